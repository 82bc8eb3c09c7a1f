/*
 * Binds a list of EffectModel entries to rows built from the item_effect layout. Each row gets its
 * model through the generated binding. It has no listeners or extra state, so rows only display
 * data.
 */
package com.valmelor.colbor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.EffectDetailBinding;
import app.res.LayoutIds;

import com.valmelor.colbor.model.EffectModel;

import com.chad.library.adapter4.BaseQuickAdapter;

public class EffectRvAdapter extends BaseQuickAdapter<EffectModel, EffectRvAdapter.VH> {

    @Override
    public VH onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // The row is not attached here because RecyclerView adds it to the parent when it lays the
        // row out.
        EffectDetailBinding effectItemBinding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.item_effect, parent, false);
        return new VH(effectItemBinding);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, EffectModel item) {
        EffectDetailBinding binding = holder.mBinding;
        binding.setEffectModel(item);
        // Applied at once so that a row reused for another effect is updated before it is drawn,
        // instead of briefly showing stale values.
        binding.executePendingBindings();
    }


    public static class VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /**
         * Created once per row in the holder and reused on every bind.
         */
        private final EffectDetailBinding mBinding;

        public VH(EffectDetailBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
