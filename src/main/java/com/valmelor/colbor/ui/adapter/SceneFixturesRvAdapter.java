/*
 * Lists DeviceModel entries in rows inflated from item_scene_fixtures. Each row shows its device
 * through the generated binding and nothing else. It adds no slider or divider handling, unlike
 * the fixtures adapter.
 */
package com.valmelor.colbor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.DeviceItemBinding;
import app.res.LayoutIds;

import com.valmelor.colbor.model.DeviceModel;

import com.chad.library.adapter4.BaseQuickAdapter;

public class SceneFixturesRvAdapter extends BaseQuickAdapter<DeviceModel, SceneFixturesRvAdapter.VH> {

    @Override
    public VH onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView attaches the row when it lays it
        // out.
        DeviceItemBinding binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.item_scene_fixtures, parent, false);
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, DeviceModel item) {
        DeviceItemBinding binding = holder.mBinding;
        binding.setDeviceModel(item);
        // Evaluated now so a recycled row swaps to the new device before drawing.
        binding.executePendingBindings();
    }


    public static class VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /**
         * One binding per holder, reused by every later bind.
         */
        private final DeviceItemBinding mBinding;

        public VH(DeviceItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
