/*
 * Lists DeviceModel items, each row with a brightness SeekBar. Slider moves are forwarded to one
 * shared SeekBarChangeListener along with the row's current adapter position. A divider is drawn
 * under every row except the last. The listener can be set at any time, and rows bound before it
 * was set still report to it, because each callback reads the field when it fires.
 */
package com.valmelor.colbor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.databinding.DeviceDetailBinding;
import app.res.LayoutIds;

import com.valmelor.colbor.model.DeviceModel;

import com.chad.library.adapter4.BaseQuickAdapter;

public class FixturesIntRvAdapter extends BaseQuickAdapter<DeviceModel, FixturesIntRvAdapter.VH> {
    /**
     * May be null. Each callback checks it at call time, so slider events before it is set are
     * simply dropped.
     */
    private SeekBarChangeListener seekBarChangeListener;

    public void setOnSeekBarChangeListener(SeekBarChangeListener l) {
        this.seekBarChangeListener = l;
    }

    @Override
    public VH onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        DeviceDetailBinding binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.item_fixtures, parent, false);
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, DeviceModel item) {
        DeviceDetailBinding binding = holder.mBinding;
        binding.setDevice(item);
        // A SeekBar holds one change listener, so setting it on every bind replaces the one left
        // by the row's previous item. It is attached before executePendingBindings, so any
        // progress the binding pushes arrives with fromUser false.
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBarChangeListener !=null ) {
                    // The position is read when the event fires rather than captured at bind time,
                    // so it stays right after items move; it can be NO_POSITION (-1) once the row
                    // has been removed.
                    seekBarChangeListener.onSeekBarChanged(holder.getBindingAdapterPosition(),progress,fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBarChangeListener !=null ) {
                    // Only the release is reported, without a position, so the receiver must
                    // remember the row from the earlier change events.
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
        // Run last so the divider and listener changes and the device data all land before the row
        // is drawn.
        binding.executePendingBindings();
    }


    public static class VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private final DeviceDetailBinding mBinding;

        public VH(DeviceDetailBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface SeekBarChangeListener {
        /**
         * pos is the binding adapter position, value the slider progress, and user whether the
         * change came from a touch.
         */
        void onSeekBarChanged(int pos, int value, boolean user);

        void onSeekBarStop();
    }
}
