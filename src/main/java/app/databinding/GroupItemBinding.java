/*
 * Declares the views and the group variable for a group row binding. The constructor passes the
 * root and the local field count to ViewDataBinding, then stores six child views in final fields.
 * Concrete subclasses must implement setGroup.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.model.GroupModel;

public abstract class GroupItemBinding extends ViewDataBinding {

    public GroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               androidx.appcompat.widget.AppCompatImageView ivPrevious, androidx.appcompat.widget.AppCompatImageView ivNext, androidx.appcompat.widget.AppCompatImageView ivStatus,
                               androidx.appcompat.widget.AppCompatSeekBar seekBar,
                               androidx.appcompat.widget.AppCompatTextView tvTitle, android.view.View divider) {
        // The local field count tells ViewDataBinding how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPrevious = ivPrevious;
        this.ivNext = ivNext;
        this.ivStatus = ivStatus;
        this.seekBar = seekBar;
        this.tvTitle = tvTitle;
        this.divider = divider;
    }

    public abstract void setGroup(GroupModel group);

    public final AppCompatImageView ivPrevious;
    public final AppCompatImageView ivNext;
    public final AppCompatImageView ivStatus;
    public final AppCompatSeekBar seekBar;
    public final AppCompatTextView tvTitle;
    public final View divider;

    /**
     * Mutable, unlike the view fields, and null until assigned.
     */
    public GroupModel group;
}
