/*
 * Displays PresetValueModel entries in rows inflated from item_preset_value. Each row is filled by
 * setting its model on the data binding. Rows carry no listeners, so clicks can only come from the
 * base adapter.
 */
package com.valmelor.colbor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.PresetValueBinding;
import app.res.LayoutIds;

import com.valmelor.colbor.model.PresetValueModel;

import com.chad.library.adapter4.BaseQuickAdapter;

public class PresetValueRvAdapter extends BaseQuickAdapter<PresetValueModel, PresetValueRvAdapter.VH> {

    @Override
    public VH onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, since RecyclerView places the view in the
        // parent itself.
        PresetValueBinding presetValueBinding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.item_preset_value, parent, false);
        return new VH(presetValueBinding);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, PresetValueModel item) {
        PresetValueBinding binding = holder.mBinding;
        binding.setPresetValue(item);
        // Pushes the bound preset to the views immediately, so a reused row is correct on its
        // first draw.
        binding.executePendingBindings();
    }


    public static class VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /**
         * Inflated once per holder and kept for every later bind of that row.
         */
        private final PresetValueBinding mBinding;

        public VH(PresetValueBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
