package scope;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * Hands out view models by scope: one shared with the activity, one kept by a fragment, or one
 * shared by the whole application for as long as the process lives.
 */
public class ViewModelScope {
    private static final ViewModelStore APPLICATION_STORE = new ViewModelStore();

    public <T extends ViewModel> T getActivityScopeViewModel(FragmentActivity activity, Class<T> modelClass) {
        return new ViewModelProvider(activity).get(modelClass);
    }

    public <T extends ViewModel> T getFragmentScopeViewModel(Fragment fragment, Class<T> modelClass) {
        return new ViewModelProvider(fragment).get(modelClass);
    }

    public <T extends ViewModel> T getApplicationScopeViewModel(Class<T> modelClass) {
        return new ViewModelProvider(APPLICATION_STORE, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }
}
