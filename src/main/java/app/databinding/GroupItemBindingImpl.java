/*
 * Binds one GroupModel to a list row made of a power icon, a locate icon, a seek bar and a title.
 * setGroup stores the model, sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings later swaps the dirty mask out under the lock. If either bit is set, it reads
 * each model field once and pushes the results into the views. The constructors map the inflated
 * views into a seven-slot array and then force a full first bind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.DrawableResources;
import app.res.ViewIds;

import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.ui.BindingAdapters;

public class GroupItemBindingImpl extends GroupItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the two views that have no binding expression to slots 5 and 6 of the array mapBindings
     * fills. The bound views are found through their layout tags instead.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(ViewIds.view_line, 5);
        viewIndexMap.put(ViewIds.img_btn_more, 6);
    }
    // views
    public final ConstraintLayout rootLayout;
    // binding
    public long dirtyFlags = -1L;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared in one locked step. A setGroup that arrives while the
        // views are being updated sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupModel groupModel = this.group;
        boolean groupIsOnOffMachine = false;
        int groupIntensity;
        boolean isSelected;
        Drawable groupOnOffIconIv;
        Drawable groupFindTheLightIconIv;
        String title;
        if ((dirtyFlags & 3) != 0) {
            boolean isFindTheLight;
            String groupName;
            // A null group leaves every value at its default: switch off, intensity 0, not
            // selected and no locate highlight.
            if (groupModel != null) {
                groupName = groupModel.getGroupName();
                isSelected = groupModel.isSelected();
                groupIntensity = groupModel.getIntensity();
                groupIsOnOffMachine = groupModel.isOnOffMachine();
                isFindTheLight = groupModel.isFindTheLight();
            } else {
                isFindTheLight = false;
                groupIntensity = 0;
                groupName = null;
                isSelected = false;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= groupIsOnOffMachine ? 32 : 16;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isFindTheLight ? 8 : 4;
            }
            // Example: a group named Kitchen at intensity 40 gives the title "Kitchen  40%", with
            // two spaces. A null group name is concatenated as the text null.
            String str = groupName + "  ";
            // An off group gets the switch_selected image and an on group gets the switch_normal
            // image.
            groupOnOffIconIv = AppCompatResources.getDrawable(this.ivStatus.getContext(), groupIsOnOffMachine ? DrawableResources.btn_main_switch_normal : DrawableResources.btn_main_switch_selected);
            if (isFindTheLight) {
                groupFindTheLightIconIv = AppCompatResources.getDrawable(this.ivPrevious.getContext(), DrawableResources.btn_scene_preview_locate_selected);
            } else {
                groupFindTheLightIconIv = AppCompatResources.getDrawable(this.ivPrevious.getContext(), DrawableResources.btn_scene_preview_locate_normal);
            }
            title = str + groupIntensity + "%";
        } else {
            groupIntensity = 0;
            groupFindTheLightIconIv = null;
            title = null;
            groupOnOffIconIv = null;
            isSelected = false;
        }
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPrevious, groupFindTheLightIconIv);
            ImageViewBindingAdapter.setImageDrawable(this.ivStatus, groupOnOffIconIv);
            // The seek bar takes input only while the group is switched on. showThumb ties the
            // thumb's visibility to the selection state.
            this.seekBar.setEnabled(groupIsOnOffMachine);
            SeekBarBindingAdapter.setProgress(this.seekBar, groupIntensity);
            BindingAdapters.showThumb(this.seekBar, isSelected);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * The super constructor is given 0 observable slots, so no change notification can arrive
     * here.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Only stores the model and flags it dirty. The views change when executeBindings runs on the
     * next pass, not during this call.
     */
    @Override
    public void setGroup(GroupModel group) {
        this.group = group;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public GroupItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout, slots 1 to 4 are the bound views, and slots 5 and 6 come from
        // viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexMap));
    }
    public GroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[2], (AppCompatSeekBar) bindings[4], (AppCompatTextView) bindings[3], (View) bindings[5]);
        // Clears the markers that mapBindings used to locate each bound view.
        this.ivPrevious.setTag(null);
        this.ivStatus.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Setting bit 2 makes the first executeBindings fill every view, even before a group is
        // set.
        invalidateAll();
    }
}
