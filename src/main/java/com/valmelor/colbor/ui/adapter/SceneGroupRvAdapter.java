/*
 * Lists GroupModel entries in rows inflated from item_scene_group. The model is set on the
 * generated binding for each row, and the row only displays it. No sliders or dividers are
 * handled, unlike the group adapter.
 */
package com.valmelor.colbor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.DeviceItemBindingBase;
import app.res.LayoutIds;

import com.valmelor.colbor.model.GroupModel;

import com.chad.library.adapter4.BaseQuickAdapter;

public class SceneGroupRvAdapter extends BaseQuickAdapter<GroupModel, SceneGroupRvAdapter.VH> {

    @Override
    public VH onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // RecyclerView adds the row to the parent itself, so attachToParent is false.
        DeviceItemBindingBase deviceItemBindingBase = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.item_scene_group, parent, false);
        return new VH(deviceItemBindingBase);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, GroupModel item) {
        DeviceItemBindingBase binding = holder.mBinding;
        binding.setGroupModel(item);
        // Forces the group's values onto the row immediately, so a reused row does not first show
        // the old group.
        binding.executePendingBindings();
    }


    public static class VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /**
         * Kept on the holder so each bind can reach the row's views without looking them up.
         */
        private final DeviceItemBindingBase mBinding;

        public VH(DeviceItemBindingBase binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
