/*
 * Lists GroupModel items, each with a SeekBar. Slider changes and releases are relayed to one
 * optional SeekBarChangeListener, keyed by the row's current adapter position. It hides the
 * divider under the final row. The structure matches the fixtures adapter; only the model, layout
 * and binding differ.
 */
package com.valmelor.colbor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.databinding.GroupItemBinding;
import app.res.LayoutIds;

import com.valmelor.colbor.model.GroupModel;

import com.chad.library.adapter4.BaseQuickAdapter;

public class GroupIntRvAdapter extends BaseQuickAdapter<GroupModel, GroupIntRvAdapter.VH> {
    /**
     * Optional. A null value means slider events are dropped, because every callback checks it
     * before calling.
     */
    private SeekBarChangeListener seekBarChangeListener;

    public void setOnSeekBarChangeListener(SeekBarChangeListener l) {
        this.seekBarChangeListener = l;
    }

    @Override
    public VH onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        GroupItemBinding binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.item_group, parent, false);
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, GroupModel item) {
        GroupItemBinding binding = holder.mBinding;
        binding.setGroup(item);
        // Set on each bind so a recycled row stops reporting for the group it showed before; the
        // new listener replaces the old one.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBarChangeListener !=null ) {
                    // The adapter position is fetched when the event happens, so moves after
                    // binding are reflected; it is NO_POSITION (-1) for a removed row.
                    seekBarChangeListener.onSeekBarChanged(holder.getBindingAdapterPosition(),progress,fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBarChangeListener !=null ) {
                    // The release carries no position or value, so the receiver relies on the last
                    // change it saw.
                    seekBarChangeListener.onSeekBarStop();
                }
            }
        });
        // No divider below the last item
        if (position == getItems().size()-1){
            binding.divider.setVisibility(View.GONE);
        }else {
            binding.divider.setVisibility(View.VISIBLE);
        }
        // Runs after the listener is attached, so progress set through the binding reaches
        // onProgressChanged with fromUser false.
        binding.executePendingBindings();

    }


    public static class VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private final GroupItemBinding mBinding;

        public VH(GroupItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface SeekBarChangeListener {
        /**
         * pos is the row's binding adapter position, value the progress, and user marks
         * touch-driven changes.
         */
        void onSeekBarChanged(int pos, int value, boolean user);

        void onSeekBarStop();
    }
}
