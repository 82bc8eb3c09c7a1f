/*
 * Bottom sheet listing the CCT effects of the current EffectPageModel in a four-column grid.
 * initView builds the list from the activity-scoped EffectFragmentViewModel, which initViewModel
 * must have fetched first. Tapping an item asks the effect view model to switch to that position
 * through the shared MainViewModel. It then sets whether MainViewModel shows the effect mode
 * switch and closes the sheet.
 */
package com.valmelor.colbor.ui.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valmelor.colbor.base.BaseBottomSheetFragment;
import com.valmelor.colbor.model.EffectModel;
import com.valmelor.colbor.model.EffectPageModel;
import com.valmelor.colbor.ui.adapter.EffectAllRvAdapter;
import com.valmelor.colbor.viewmodel.EffectFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.List;

import app.res.Dimens;
import app.res.LayoutIds;
import app.res.StyleResources;

import app.databinding.AllEffectBindingBase;

public class EffectAllDialog extends BaseBottomSheetFragment<AllEffectBindingBase> {

    public static String TAG = "EffectAllDialog";

    private MainViewModel mMainViewModel;
    private EffectFragmentViewModel mEffectFragmentViewModel;

    private void createEffectAllRvAdapter(List<EffectModel> cctEffectModels) {

        // Change animations are turned off so an item rebound after an update is not cross-faded;
        // the cast requires the list's animator to be a DefaultItemAnimator.
        SimpleItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.rvAllEffect.getItemAnimator();
        if(itemAnimator != null){
            itemAnimator.setSupportsChangeAnimations(false);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);

        mBinding.rvAllEffect.setLayoutManager(gridLayoutManager);

        EffectAllRvAdapter adapter = new EffectAllRvAdapter();
        adapter.submitList(cctEffectModels);

        // The dp_33 dimension becomes the bottom gap under every cell through the decoration added
        // below.
        int itemBottomMargin = (int) getResources().getDimension(Dimens.dp_33);
        mBinding.rvAllEffect.addItemDecoration(new EffectAllRvAdapterItemDecoration(itemBottomMargin));

        mBinding.rvAllEffect.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            mEffectFragmentViewModel.updateEffect(mMainViewModel,position);
            // The switch is shown for every position except index 4, so tapping the fifth item
            // hides it.
            mMainViewModel.setShowEffectModeSwitch(position != 4);
            dismiss();
        });

    }

    private void initRvAdapter() {
        // If no page model has been published yet, the list is left without an adapter and shows
        // nothing.
        EffectPageModel effectPageModel = mEffectFragmentViewModel.getEffectPageModel().getValue();
        if(effectPageModel == null){
            return;
        }
        createEffectAllRvAdapter(effectPageModel.getCctEffectModels());
    }

    public static EffectAllDialog newInstance() {
        return new EffectAllDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_effect_all;
    }

    @Override
    public void initView() {
        initRvAdapter();
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
        mEffectFragmentViewModel = getActivityScopeViewModel(EffectFragmentViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.EffectHsiDialog);
    }

    /**
     * Adds the same fixed bottom spacing under every item and nothing on the other sides; outRect
     * is left untouched while the list has no adapter.
     */
    public static class EffectAllRvAdapterItemDecoration extends RecyclerView.ItemDecoration {

        private final int bottomSpace;

        public EffectAllRvAdapterItemDecoration(int bottomSpace) {
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getAdapter() == null) {
                return;
            }

            outRect.bottom = bottomSpace;
        }

    }

}
