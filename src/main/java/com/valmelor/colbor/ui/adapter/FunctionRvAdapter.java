/*
 * Renders a mixed list of FunctionModel items, picking one of four row layouts from each item's
 * getItemType(). The constructor registers a create-and-bind pair for each type, chained on the
 * adapter, and a view-type callback that returns the item's own type. The seek-bar rows forward
 * start, change and stop events to one shared SeekBarChangeListener. Those events carry the
 * SeekBar and the row's current adapter position. The seek-bar rows also hide a grey circle on the
 * last row of the list. The color, police-light and gel rows only bind their model and have no
 * listeners.
 */
package com.valmelor.colbor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.databinding.FunctionItemBinding;
import app.databinding.FunctionSeekBarBinding;
import app.databinding.ItemFunctionBinding;
import app.databinding.FunctionDetailBinding;
import app.res.LayoutIds;

import com.valmelor.colbor.model.FunctionModel;

import java.util.List;

import com.chad.library.adapter4.BaseMultiItemAdapter;

public class FunctionRvAdapter extends BaseMultiItemAdapter<FunctionModel> {
    /**
     * Null until setOnSeekBarChangeListener is called. Each seek-bar callback checks it when it
     * fires, so events before then are ignored, and a listener set later also serves rows that are
     * already bound.
     */
    private SeekBarChangeListener seekBarChangeListener;
    public FunctionRvAdapter( List<? extends FunctionModel> items) {
        super(items);
        // Each addItemType call maps one view type constant to the code that inflates and binds
        // that kind of row. The calls return the adapter, which is why they can be chained.
        addItemType(FunctionModel.ITEM_FUNCTION_SEEKBAR, new OnMultiItemAdapterListener<FunctionModel, ItemFunctionSeekBarVH>() {
            @Override
            public ItemFunctionSeekBarVH onCreate(Context context, ViewGroup parent, int viewType) {
                FunctionSeekBarBinding binding = androidx.databinding.DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        LayoutIds.item_function_seekbar, parent, false);
                return new ItemFunctionSeekBarVH(binding);
            }

            @Override
            public void onBind(ItemFunctionSeekBarVH holder, int viewPosition, FunctionModel data) {
                FunctionSeekBarBinding binding = holder.binding;
                binding.setFunctionModel(data);
                // Replaced on every bind because a SeekBar keeps a single listener. Without this,
                // a recycled row would keep reporting the position of the item it showed before.
                binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                        if (seekBarChangeListener!=null) {
                            // The SeekBar is passed along so one listener can tell rows apart. The
                            // position is looked up at event time and is NO_POSITION (-1) if the
                            // row is no longer in the adapter.
                            seekBarChangeListener.onSeekBarChanged(seekBar,holder.getBindingAdapterPosition(),progress,b);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        if (seekBarChangeListener!=null) {
                            // Unlike the fixtures and group adapters, the start of a drag is
                            // reported here, with the row's position.
                            seekBarChangeListener.onSeekBarStart(seekBar,holder.getBindingAdapterPosition());
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (seekBarChangeListener!=null) {
                            seekBarChangeListener.onSeekBarStop(seekBar);
                        }
                    }
                });
                // Hidden for the last item of the list
                if (viewPosition == getItems().size()-1){
                    binding.greyCircleView.setVisibility(View.GONE);
                }else {
                    binding.greyCircleView.setVisibility(View.VISIBLE);
                }
                binding.executePendingBindings();
            }
        }).addItemType(FunctionModel.ITEM_FUNCTION_COLOR, new OnMultiItemAdapterListener<FunctionModel, ItemFunctionColorVH>() {
            @Override
            public ItemFunctionColorVH onCreate(Context context, ViewGroup parent, int viewType) {
                FunctionItemBinding binding = androidx.databinding.DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        LayoutIds.item_function_color, parent, false);
                return new ItemFunctionColorVH(binding);
            }

            @Override
            public void onBind(ItemFunctionColorVH holder, int viewPosition, FunctionModel data) {
                FunctionItemBinding binding = holder.binding;
                binding.setFunctionModel(data);
                binding.executePendingBindings();
            }
        }).addItemType(FunctionModel.ITEM_FUNCTION_POLICE_LIGHT, new OnMultiItemAdapterListener<FunctionModel, ItemFunctionPoliceLightVH>() {
            @Override
            public ItemFunctionPoliceLightVH onCreate(Context context, ViewGroup parent, int viewType) {
                FunctionDetailBinding binding = androidx.databinding.DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        LayoutIds.item_function_police_light, parent, false);
                return new ItemFunctionPoliceLightVH(binding);
            }

            @Override
            public void onBind(ItemFunctionPoliceLightVH holder, int viewPosition, FunctionModel data) {
                FunctionDetailBinding binding = holder.binding;
                binding.setFunctionModel(data);
                binding.executePendingBindings();
            }
        }).addItemType(FunctionModel.ITEM_FUNCTION_GEL, new OnMultiItemAdapterListener<FunctionModel, ItemFunctionGelVH>() {
            @Override
            public ItemFunctionGelVH onCreate(Context context, ViewGroup parent, int viewType) {
                // The gel row uses ItemFunctionBinding, a different generated binding from the
                // color row's FunctionItemBinding.
                ItemFunctionBinding binding = androidx.databinding.DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        LayoutIds.item_function_gel, parent, false);
                return new ItemFunctionGelVH(binding);
            }

            @Override
            public void onBind(ItemFunctionGelVH holder, int viewPosition, FunctionModel data) {
                ItemFunctionBinding binding = holder.binding;
                binding.setFunctionModel(data);
                binding.executePendingBindings();
            }
        }).onItemViewType((position, itemList) -> itemList.get(position).getItemType());
    }

    public void setOnSeekBarChangeListener( SeekBarChangeListener l) {
        this.seekBarChangeListener = l;
    }

    public static class ItemFunctionSeekBarVH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /**
         * Package-visible so the onBind code in the constructor can read it directly.
         */
        FunctionSeekBarBinding binding;

        public ItemFunctionSeekBarVH(FunctionSeekBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ItemFunctionColorVH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        FunctionItemBinding binding;

        public ItemFunctionColorVH(FunctionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ItemFunctionPoliceLightVH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        FunctionDetailBinding binding;

        public ItemFunctionPoliceLightVH(FunctionDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    public static class ItemFunctionGelVH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        ItemFunctionBinding binding;

        public ItemFunctionGelVH(ItemFunctionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface SeekBarChangeListener {
        /**
         * pos is the binding adapter position and value the slider progress. user is true only for
         * changes made by touch.
         */
        void onSeekBarChanged(SeekBar seekBar, int pos, int value, boolean user);

        /**
         * Sent when a drag begins, together with the row's position at that moment.
         */
        void onSeekBarStart(SeekBar seekBar, int pos);
        void onSeekBarStop(SeekBar seekBar);
    }
}
