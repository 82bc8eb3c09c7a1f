/*
 * Binds one color function row from a `FunctionModel`. A locked row shows the color model's title
 * on a grey, disabled button. An unlocked row tints the button with the model color and shows
 * either a random label or a hue and saturation line. The divider is hidden on the last item. No
 * LiveData is observed, so only `setFunctionModel` (bit 1) and `invalidateAll` (bit 2) trigger a
 * rebind. `executeBindings` ORs derived bits into its local flag copy to pick which branch values
 * to fetch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.ColorRes;
import app.res.StringResources;
import app.res.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.valmelor.colbor.model.FunctionModel;
import com.valmelor.colbor.model.IndicatingColorModel;
import com.valmelor.colbor.model.base.BaseIndicatingModel;
import com.valmelor.colbor.model.enumerate.EffectRandomType;

public class ItemFunctionColorBinding extends FunctionItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * The initial -1 is overwritten with 2 by the constructor's `invalidateAll`.
     */
    public long dirtyFlags = -1L;
    public ItemFunctionColorBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 4 and 5 are found by view id through `sViewsWithIds`, the rest by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
}
    public ItemFunctionColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Zero observable fields, which is why `onFieldChange` has no cases.
        super(bindingComponent, root, 0
            ,(MaterialButton) bindings[3]
            ,(ConstraintLayout) bindings[4]
            ,(AppCompatImageView) bindings[5]
            ,(AppCompatTextView) bindings[2]
            ,(View) bindings[1]
            );
    this.button.setTag(null);
    this.rootLayout=(ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
}
    @Override
    public void executeBindings(){
    long dirtyFlags=0;
    synchronized(this){
        dirtyFlags=this.dirtyFlags;
        this.dirtyFlags=0;
    }
    boolean functionModelIsLock=false;
    boolean functionModelIsNotLock=false;
    BaseIndicatingModel functionModelSeekBarModel=null;
    boolean functionModelSeekBarModelIsLastItem=false;
    int functionModelSeekBarModelIsLastItemViewGONEViewVISIBLE=0;
    int functionModelColorModelColor=0;
    java.lang.String titleTextColorTitleText=null;
    IndicatingColorModel colorModel=null;
    EffectRandomType effectRandomType=null;
    java.lang.String colorModelColorModelAndroidStringRandom=null;
    int colorModelEffectRandomTypeEffectRandomTypeSelected=0;
    int colorModelHue=0;
    int colorModelSat=0;
    FunctionModel functionModel=this.functionModel;
    // Mask 3 covers a new function model or a full invalidation; every derived bit below is set
    // only inside this pass's local copy.
    if((dirtyFlags&3L)!=0){
    if(functionModel!=null){
    functionModelSeekBarModel=functionModel.getSeekBarModel();
    functionModelIsLock=functionModel.isLock();
}
    // locked: title (128) is needed; unlocked: color (256) and random type (64)
    if(functionModelIsLock){
    dirtyFlags|=640L;
}
    else{
    dirtyFlags|=320L;
}
    if(functionModelSeekBarModel!=null){
    functionModelSeekBarModelIsLastItem=functionModelSeekBarModel.isLastItem();
}
    // Bit 8 or 4 records the last-item branch; only the GONE/VISIBLE result below is used when
    // binding.
    if(functionModelSeekBarModelIsLastItem){
    dirtyFlags|=8L;
}
    else{
    dirtyFlags|=4L;
}
    functionModelIsNotLock=!functionModelIsLock;
    functionModelSeekBarModelIsLastItemViewGONEViewVISIBLE=functionModelSeekBarModelIsLastItem?View.GONE:View.VISIBLE;
}
    // Mask 448 is 64 + 128 + 256, so the color model is fetched only when a lock branch needs its
    // color, title or random type.
    if((dirtyFlags&448L)!=0){
    if(functionModel!=null){
    colorModel=functionModel.getColorModel();
}
    if((dirtyFlags&256L)!=0){
    if(colorModel!=null){
    functionModelColorModelColor=colorModel.getColor();
}
}
    if((dirtyFlags&128L)!=0){
    if(colorModel!=null){
    titleTextColorTitleText=colorModel.getTitle();
}
}
    if((dirtyFlags&64L)!=0){
    if(colorModel!=null){
    effectRandomType=colorModel.getEffectRandomType();
}
    // A null color model leaves `effectRandomType` null, which differs from
    // `EffectRandomTypeSelected`, so the hue and saturation branch is taken.
    colorModelEffectRandomTypeEffectRandomTypeSelected=effectRandomType==EffectRandomType.EffectRandomTypeSelected?1:0;
    // random selection shows the random text (32), otherwise hue and saturation (16)
    if(colorModelEffectRandomTypeEffectRandomTypeSelected!=0){
    dirtyFlags|=32L;
}
    else{
    dirtyFlags|=16L;
}
}
}
    // The `else` pairs with the outer mask test: a locked row overrides the color with the grey
    // resource, an unlocked row keeps `getColor()`, and the color is reset to 0 only when bits 1
    // and 2 are both clear.
    if((dirtyFlags&3L)!=0){
    if(functionModelIsLock){
    functionModelColorModelColor=ViewDataBinding.getColorFromResource(this.button,ColorRes.graphite_grey);
}
}
    else{
    functionModelColorModelColor=0;
}
    // Example: hue 120 and saturation 50 give the hue string, ": 120", four spaces, the saturation
    // string, ": 50%".
    if((dirtyFlags&16L)!=0){
    if(colorModel!=null){
    colorModelHue=colorModel.getHue();
    colorModelSat=colorModel.getSat();
}
    String hueText=this.titleText.getResources().getString(StringResources.hue)+':'+ ' '+colorModelHue;
    String hueWithGap=hueText+ ' ' + ' ' + ' ' + ' ';
    String saturationLabel=hueWithGap+this.titleText.getResources().getString(StringResources.saturation);
    String saturationSeparator=saturationLabel+':'+ ' ';
    String saturationValue=saturationSeparator+colorModelSat;
    String saturationPercent=saturationValue+'%';
    colorModelColorModelAndroidStringRandom=saturationPercent;
}
    // A random row replaces the hue text with the `random` string; otherwise the hue and
    // saturation text built above is kept.
    if((dirtyFlags&64L)!=0){
    if(colorModelEffectRandomTypeEffectRandomTypeSelected!=0){
    colorModelColorModelAndroidStringRandom=this.titleText.getResources().getString(StringResources.random);
}
}
    else{
    // Reached when bit 64 is clear, which in this pass means the row is locked; the locked row
    // then takes its title in the choice below.
    colorModelColorModelAndroidStringRandom=null;
}
    // Locked rows show the color model title; unlocked rows show the random or hue and saturation
    // text.
    java.lang.String titleTextValue=(dirtyFlags&3L)!=0?(functionModelIsLock?titleTextColorTitleText:colorModelColorModelAndroidStringRandom):null;
    if((dirtyFlags&3L)!=0){
    // The tint call is made only when the build SDK is 21 or higher, where `setBackgroundTintList`
    // is available on the view.
    if(ViewDataBinding.getBuildSdkInt()>=21){
    this.button.setBackgroundTintList(Converters.convertColorToColorStateList(functionModelColorModelColor));
}
    // The button is enabled only for unlocked rows.
    this.button.setEnabled(functionModelIsNotLock);
    TextViewBindingAdapter.setText(this.titleText, titleTextValue);
    this.divider.setVisibility(functionModelSeekBarModelIsLastItemViewGONEViewVISIBLE);
}
}
        @Override
        public boolean hasPendingBindings(){
        synchronized(this){
        if(dirtyFlags!=0){
        return true;
    }
}
        return false;
    }
            @Override
            public void invalidateAll(){
            synchronized(this){
            // Bit 2 falls inside mask 3, so an invalidation recomputes the whole row.
            dirtyFlags=2;
        }
            requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
            // No observable fields exist, so every id reports no change.
            switch (localFieldId) {
                    default :
                    return false;
            }
    }
    @Override
    public void setFunctionModel(FunctionModel functionModel){
            this.functionModel=functionModel;
            synchronized(this){
            // Bit 1 marks a new function model; `executeBindings` reads `this.functionModel` on
            // the next pass.
            dirtyFlags|=1;
        }
            notifyPropertyChanged(15);
            super.requestRebind();
    }
    static{
            // No included layouts; only the constraint layout and the grey circle are looked up by
            // id.
            sIncludes=null;
            sViewsWithIds=new SparseIntArray();
            sViewsWithIds.put(ViewIds.cl_function_color,4);
            sViewsWithIds.put(ViewIds.iv_grey_circle,5);
    }

}
