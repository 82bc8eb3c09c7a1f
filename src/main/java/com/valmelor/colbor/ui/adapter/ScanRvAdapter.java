/*
 * Shows ScanDeviceModel entries, one row each from the item_scan layout, through data binding. A
 * null entry in the list is skipped at bind time. Apart from that skip, binding is the same
 * set-model-then-execute step as the other simple adapters.
 */
package com.valmelor.colbor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.ScanDeviceItemBinding;
import app.res.LayoutIds;

import com.valmelor.colbor.model.ScanDeviceModel;

import com.chad.library.adapter4.BaseQuickAdapter;

public class ScanRvAdapter extends BaseQuickAdapter<ScanDeviceModel, ScanRvAdapter.VH> {

    @Override
    public VH onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        ScanDeviceItemBinding scanDeviceItemBinding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.item_scan, parent, false);
        return new VH(scanDeviceItemBinding);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, ScanDeviceModel item) {
        // A null item binds nothing, so the row keeps the views it last had; for a recycled row
        // that is the earlier device's data.
        if (item == null) return;
        ScanDeviceItemBinding binding = holder.mBinding;
        binding.setScanDevice(item);
        // Applied right away so the row shows this scan result before it is drawn, not after the
        // next frame.
        binding.executePendingBindings();
    }


    public static class VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /**
         * Stored on the holder to avoid finding views again on each bind.
         */
        private final ScanDeviceItemBinding mBinding;

        public VH(ScanDeviceItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
