/*
 * Shows the current scene's lighting groups as a list and lets the user dim, switch, open and
 * locate them. It works through the activity-scoped MainViewModel and, for locating, sends
 * commands directly. An observer on the main page model fills the adapter, derives the all-groups
 * on/off state, and syncs row selection and the ruler. Each local edit sets isPageDataChanged
 * first, so the observer skips the next emission once; refreshAllList then rebinds every row in
 * place. The locate button drives a DynamicTimerUtil that flashes one group, and onDestroy stops
 * it.
 */
package com.valmelor.colbor.ui.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.databinding.GroupIntFragmentBinding;
import app.res.Dimens;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.ui.adapter.GroupIntRvAdapter;
import com.valmelor.colbor.utils.DynamicTimerUtil;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.navigation.Navigation;

/**
 * 分组调光页面
 */
public class GroupIntFragment extends BaseDataFragment<GroupIntFragmentBinding> {

    // Operation board index that selects every group
    private static final int GROUP_INT_OPERATE_MODE_OF_GROUP = 1;

    /**
     * Built in initRvAdapter, and the observer in initData submits lists to it, so initView must
     * run before that observer first fires.
     */
    private GroupIntRvAdapter mAdapter;

    private MainViewModel mMainViewModel;

    /**
     * Set just before a local edit updates the view model. The observer then skips exactly one
     * emission and clears the flag, so the list and ruler are not reset from data this page just
     * produced.
     */
    private boolean isPageDataChanged = false;

    /**
     * Drives the locate flash. Only one flash runs at a time, and onDestroy stops it.
     */
    private DynamicTimerUtil mTimer;

    public static GroupIntFragment newInstance() {
        return new GroupIntFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_group_int;
    }

    @Override
    public void initData() {
        // Observed with the view lifecycle owner, so the callback stops when the view is destroyed
        // even if the fragment lives on.
        mMainViewModel.getMainPageModel().observe(getViewLifecycleOwner(), pageData -> {
            MainPageModel data = pageData;
            if (isPageDataChanged) {
                isPageDataChanged = false;
                return;
            }
            List<GroupModel> groupList = data.getCurrentScene().getGroupList();
            mAdapter.submitList(groupList);

            // A null or empty list forces the all-groups state to off and skips selection and
            // ruler sync.
            if (groupList == null || groupList.isEmpty()) {
                mMainViewModel.setAllGroupOnOffMachineState(false);
                return;
            }

            // The all-groups state is on if any single group is on. For states off, on, off, the
            // loop breaks at the second group with true.
            boolean allGroupOnOffMachineState = false;
            for (int i = 0; i < groupList.size(); i++) {
                if (groupList.get(i).isOnOffMachine()) {
                    allGroupOnOffMachineState = true;
                    break;
                }
            }
            mMainViewModel.setAllGroupOnOffMachineState(allGroupOnOffMachineState);
            // Selection and the ruler are synced only when some group is on; otherwise the
            // previous selection flags stay as they are.
            if (allGroupOnOffMachineState) {
                for (int i = 0; i < groupList.size(); i++) {
                    // The group at the stored list position is marked selected, and its intensity
                    // becomes the all-groups intensity. When the board index equals the all-groups
                    // mode, every group is marked selected too. Flags are only set to true here,
                    // never cleared.
                    if (i == mMainViewModel.getGroupListItemPositionValue()) {
                        groupList.get(i).setSelected(true);
                        mMainViewModel.setAllGroupInt(groupList.get(i).getIntensity());
                    }
                    if (mMainViewModel.getGroupOperationBoardIndexValue() == GROUP_INT_OPERATE_MODE_OF_GROUP) {
                        groupList.get(i).setSelected(true);
                    }
                }
                // The stored position is used directly as an index, so it must lie inside the
                // list.
                mBinding.rulerView.setCurrentValue(groupList.get(mMainViewModel.getGroupListItemPositionValue()).getIntensity());
            }
        });
    }

    @Override
    public void initView() {
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.setMainViewModel(mMainViewModel);
        mBinding.setClickProxy(new ClickProxy());
        mBinding.setLongClickProxy(new LongClickProxy());
        // Created before the adapter, because the adapter's locate listener reads it.
        mTimer = new DynamicTimerUtil();
        initRvAdapter();
        initOperatingPlatform();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
    }

    private void initOperatingPlatform() {
        // The normal and selected icon lists share the order up, all, down, so board index 1 is
        // the all-groups entry that matches GROUP_INT_OPERATE_MODE_OF_GROUP.
        mBinding.operationBoard.setIcons(new ArrayList<>(Arrays.asList(
                        BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_up_normal),
                        BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_all_noraml),
                        BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_down_normal))),
                new ArrayList<>(Arrays.asList(
                        BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_up_selected),
                        BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_all_selected),
                        BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_down_selected))));
        // A board change does not set isPageDataChanged, so if it causes a page model emission,
        // the observer handles that emission normally.
        mBinding.operationBoard.setOnOptionChangeListener(index -> {
            mMainViewModel.updateGroupOperationBoardIndex(index);
            refreshAllList();
        });
        // The page is marked as the source of the change before the scale is handed to the view
        // model.
        mBinding.rulerView.setOnScaleChangeListener(scale -> {
            isPageDataChanged = true;
            mMainViewModel.updateGroupRulerIntensity(scale);
            refreshAllList();
        });
    }

    private void initRvAdapter() {
        // Change animations are turned off because refreshAllList calls notifyItemChanged on every
        // row, and the default animator would crossfade each one.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // The dp_18 dimension is read in pixels and truncated to int.
        mBinding.recyclerView.addItemDecoration(new ItemDecoration((int) mContext.getResources().getDimension(Dimens.dp_18)));
        mAdapter = new GroupIntRvAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GroupModel groupModel = adapter.getItem(position);
            if (groupModel == null) {
                return;
            }
            // Set before updateCurrentGroup, so any emission that update causes does not rebuild
            // this list while navigating to the device page.
            isPageDataChanged = true;
            mMainViewModel.updateCurrentGroup(groupModel);
            Navigation.findNavController(requireActivity(), ViewIds.nav_host_main).navigate(ViewIds.action_deviceListFragment_to_deviceFragment);
        });
        mAdapter.addOnItemChildClickListener(ViewIds.img_btn_group_locate, (adapter, view, position) -> {
            GroupModel groupModel = adapter.getItem(position);
            // A second locate tap is ignored while the timer runs, even when it is for a different
            // group.
            if (groupModel == null || mTimer.isRunning()) {
                return;
            }
            // The scene id is captured once, so every flash command targets the scene that was
            // current at tap time.
            int sceneId = mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneId();
            // Each tick is posted to the UI thread because it changes the model and the adapter.
            // With tick = interval + 1, ticks 1 and 3 send 100 and ticks 2 and 4 send 0. Tick 5
            // clears the flag and resends the group's own intensity. Demo scenes only toggle the
            // flag and send no commands.
            mTimer.initializeAndStart(interval -> requireActivity().runOnUiThread(() -> {
                int tick = interval + 1;
                if (tick == 5) {
                    groupModel.setFindTheLight(false);
                    if (!mMainViewModel.getMainPageModelValue().getCurrentScene().isDemoScene()) {
                        ControlPackage.getInstance().setGroupInt(sceneId, groupModel.getGroupId(), groupModel.getIntensity());
                    }
                } else {
                    groupModel.setFindTheLight(tick % 2 == 1);
                    if (!mMainViewModel.getMainPageModelValue().getCurrentScene().isDemoScene()) {
                        ControlPackage.getInstance().setGroupInt(sceneId, groupModel.getGroupId(), tick % 2 == 1 ? 100 : 0);
                    }
                }
                // Only this row is rebound, using the position captured at tap time.
                mAdapter.notifyItemChanged(position);
            }));
        });
        mAdapter.addOnItemChildClickListener(ViewIds.img_btn_switch, (adapter, view, position) -> {
            GroupModel groupModel = adapter.getItem(position);
            if (groupModel == null) {
                return;
            }
            isPageDataChanged = true;
            // A short click passes false as the last argument; the long press below passes true.
            mMainViewModel.updateGroupOnOffMachineState(groupModel, position, false);
            refreshAllList();
        });
        mAdapter.addOnItemChildLongClickListener(ViewIds.img_btn_switch, (adapter, view, position) -> {
            GroupModel groupModel = adapter.getItem(position);
            if (groupModel == null) {
                // The long press is reported as handled even when there is no item.
                return true;
            }
            isPageDataChanged = true;
            mMainViewModel.updateGroupOnOffMachineState(groupModel, position, true);
            refreshAllList();
            return true;
        });
        mAdapter.setOnSeekBarChangeListener(new GroupIntRvAdapter.SeekBarChangeListener() {
            @Override
            public void onSeekBarChanged(int groupIndex, int progress, boolean fromUser) {
                // Only user drags are applied; progress set from code is ignored.
                if (fromUser) {
                    isPageDataChanged = true;
                    mMainViewModel.updateGroupIntensity(groupIndex, progress);
                    // The ruler is set here by hand because the observer skips the emission this
                    // edit may cause.
                    mBinding.rulerView.setCurrentValue(progress);
                    refreshAllList();
                }
            }

            @Override
            public void onSeekBarStop() {

            }
        });
        mAdapter.addOnItemChildClickListener(ViewIds.img_btn_more, (adapter, view, position) -> {
            GroupModel groupModel = adapter.getItem(position);
            if (groupModel == null) {
                return;
            }
            // The host activity must implement GroupListener, or this cast throws
            // ClassCastException. A null activity skips the dialog.
            GroupListener groupListener = (GroupListener) getActivity();
            if (groupListener != null) {
                groupListener.showModifyGroupDialog(groupModel, mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneId(), position);
            }
        });
    }

    /**
     * Counts rows from the view model's group list rather than from the adapter, so both lists
     * must have the same size.
     */
    private void refreshAllList() {
        MainPageModel mainPageModel = mMainViewModel.getMainPageModelValue();
        for (int i = 0; i < mainPageModel.getCurrentScene().getGroupList().size(); i++) {
            mAdapter.notifyItemChanged(i);
        }
    }

    /**
     * Set on the binding in initView and called from the layout. A short press passes false as the
     * view model's last argument.
     */
    public class ClickProxy {

        public void allGroupOnOffMachine(boolean onOffMachineState) {
            mMainViewModel.updateAllGroupOnOffMachineState(onOffMachineState, false);
            refreshAllList();
        }
    }

    /**
     * Long-press counterpart of ClickProxy. It passes true as the last argument and reports the
     * press as handled.
     */
    public class LongClickProxy {

        public boolean allGroupOnOffMachine(View view, boolean onOffMachineState) {
            mMainViewModel.updateAllGroupOnOffMachineState(onOffMachineState, true);
            refreshAllList();
            return true;
        }
    }

    /**
     * Adds firstTopSpace pixels above the row at layout position 0 only; this decoration sets no
     * offset for other rows.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {

        private final int firstTopSpace;

        public ItemDecoration(int firstTopSpace) {
            this.firstTopSpace = firstTopSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = firstTopSpace;
            }
        }
    }

    /**
     * Stopping the timer here keeps ticks from touching the adapter or sending commands after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.stop();
        }
    }

}
