/*
 * Shows a list of EffectModel entries. Each row is inflated from the item_effect_all layout
 * through data binding, and the model is handed to the generated binding. The base adapter first
 * asks for a holder for each row, then binds that row's item into it.
 */
package com.valmelor.colbor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.EffectItemBaseBinding;
import app.res.LayoutIds;

import com.valmelor.colbor.model.EffectModel;

import com.chad.library.adapter4.BaseQuickAdapter;

public class EffectAllRvAdapter extends BaseQuickAdapter<EffectModel, EffectAllRvAdapter.VH> {

    @Override
    public VH onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // RecyclerView attaches the row view itself, so the inflater must be told not to attach it
        // to the parent.
        EffectItemBaseBinding effectItemBinding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.item_effect_all, parent, false);
        return new VH(effectItemBinding);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, EffectModel item) {
        EffectItemBaseBinding binding = holder.mBinding;
        binding.setEffectModel(item);
        // Forces the model onto the views now rather than on the next frame, so a recycled row
        // never shows the previous item.
        binding.executePendingBindings();
    }


    public static class VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /**
         * Holding the binding lets each bind reuse the inflated views without looking them up
         * again.
         */
        private final EffectItemBaseBinding mBinding;

        public VH(EffectItemBaseBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
