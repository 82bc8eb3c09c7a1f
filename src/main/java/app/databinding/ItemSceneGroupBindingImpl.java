/*
 * Binds a list item's group name and the icon on btnDelete to a GroupModel handed in through
 * setGroupModel(). The setter marks bit 0x1 and requests a rebind. executeBindings() then reads
 * the name and the isFindTheLight flag, picks the selected or normal icon from that flag, and
 * writes both views. Nothing is observed, so only setGroupModel() or invalidateAll() cause
 * updates.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.GroupModel;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.res.DrawableResources;
import app.res.ViewIds;

public class ItemSceneGroupBindingImpl extends DeviceItemBindingBase {

    /**
     * The layout has no included sub-layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * img_btn_group_more has an id but no binding expression, so it is mapped into slot 3 and only
     * stored by the base class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.img_btn_group_more, 3);
    }

    public final ConstraintLayout rootLayout;
    // Bit mask of the bindings that still have to be executed.
    public long dirtyFlags = -1L;

    /**
     * Maps the item's views into four slots: root 0, btnDelete 1, tvGroupName 2 and the more
     * button 3.
     */
    public ItemSceneGroupBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable slots, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public void setGroupModel(GroupModel groupModel) {
        // Bit 0x1 alone is enough, because executeBindings() updates both views together under the
        // mask 3.
        this.groupModel = groupModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 requests a full rebind. Together with the groupModel bit 0x1 it forms the
            // mask 3 that executeBindings() tests.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public ItemSceneGroupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 means no LiveData or observable slots. The casts follow the slot order from
        // mapBindings().
        super(bindingComponent, view, 0, (AppCompatImageButton) bindings[1], (AppCompatImageButton) bindings[3], (AppCompatTextView) bindings[2]);
        this.btnDelete.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGroupName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        String name;
        Drawable drawable;
        boolean findTheLight;
        // Read and clear under the lock so a setGroupModel call made during executeBindings() is kept for the
        // next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String groupName = null;
        GroupModel groupModel = this.groupModel;
        // Mask 3 is the groupModel bit or a full rebind. A null model gives a null name and counts
        // as not finding the light.
        if ((3 & dirty) != 0) {
            if (groupModel != null) {
                name = groupModel.getGroupName();
                findTheLight = groupModel.isFindTheLight();
            } else {
                name = null;
                findTheLight = false;
            }
            if ((dirty & 3) != 0) {
                dirty |= findTheLight ? 8L : 4L;
            }
            // isFindTheLight picks between the selected and the normal icon, so a null model shows
            // the normal one.
            if (findTheLight) {
                drawable = AppCompatResources.getDrawable(this.btnDelete.getContext(), DrawableResources.btn_scene_preview_locate_selected);
            } else {
                drawable = AppCompatResources.getDrawable(this.btnDelete.getContext(), DrawableResources.btn_scene_preview_locate_normal);
            }
            groupName = name;
        } else {
            drawable = null;
        }
        // Name and icon are always written together, so a new model replaces both even when only
        // one of them changed.
        if ((3 & dirty) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnDelete, drawable);
            TextViewBindingAdapter.setText(this.tvGroupName, groupName);
        }
    }
}
