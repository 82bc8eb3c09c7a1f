package androidx.databinding;

/**
 * The app's entry mapper, which DataBindingUtil uses (the data-binding compiler generates it in
 * each app): it registers the app's mapper, and through it the mappers it depends on. The mapper
 * is named rather than referenced, so the runtime builds while some bindings do not yet.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.valmelor.colbor.DataBinderMapperImpl");
    }
}
