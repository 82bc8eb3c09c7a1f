/*
 * Lists the groups of the current scene and mirrors the device list's behaviour for groups.
 * initData observes the activity-scoped MainViewModel and submits the current scene's group list
 * to the adapter, which initView must already have built. Tapping a group makes it current and
 * opens the device page. The locate button blinks the whole group through one shared timer, and
 * the more button hands the group, its scene id and its position to the host activity's edit
 * dialog.
 */
package com.valmelor.colbor.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.Dimens;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.databinding.FixturesLayoutBinding;

import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.ui.adapter.SceneGroupRvAdapter;
import com.valmelor.colbor.utils.DynamicTimerUtil;
import com.valmelor.colbor.viewmodel.MainViewModel;

public class SceneGroupFragment extends BaseDataFragment<FixturesLayoutBinding> {

    private MainViewModel mMainViewModel;
    private SceneGroupRvAdapter mAdapter;
    /**
     * A single timer for all rows; while it runs, locate taps on any group are ignored.
     */
    private DynamicTimerUtil mTimer;

    public static SceneGroupFragment newInstance() {
        return new SceneGroupFragment();
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_scene_group;
    }

    @Override
    public void initData() {
        // Groups come from the current scene; unlike the fixture list there is no separate demo
        // list.
        mMainViewModel.getMainPageModel().observe(getViewLifecycleOwner(), main -> mAdapter.submitList(main.getCurrentScene().getGroupList()));
    }

    @Override
    public void initView() {
        mTimer = new DynamicTimerUtil();
        initRvAdapter();
    }

    @Override
    public void initListener() {

    }

    private void initRvAdapter() {
        // Change animations are disabled because notifyItemChanged fires on every blink tick.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.mRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mBinding.mRecyclerView.setLayoutManager(manager);
        // The first row gets the dp_8 gap on top; every row gets the dp_9 gap at the bottom, both
        // truncated to whole pixels.
        mBinding.mRecyclerView.addItemDecoration(new ItemDecoration((int) mContext.getResources().getDimension(Dimens.dp_8), (int) mContext.getResources().getDimension(Dimens.dp_9)));
        mAdapter = new SceneGroupRvAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GroupModel group = adapter.getItem(position);
            if (group == null) return;
            mMainViewModel.setDrawerState(false);
            // The group is stored before navigating, so the device page finds it already selected.
            mMainViewModel.updateCurrentGroup(group);
            //navigate to Device fragment
            NavController navController = Navigation.findNavController(requireActivity(), ViewIds.nav_host_main);
            NavDestination destination = navController.getCurrentDestination();
            if (destination != null) {
                int destinationId = destination.getId();
                if (destinationId == ViewIds.deviceListFragment) {
                    navController.navigate(ViewIds.action_deviceListFragment_to_deviceFragment);
                } else if (destinationId == ViewIds.deviceFragment) {
                    // An open device page is popped and then reopened, so it shows the group that
                    // was just chosen.
                    Navigation.findNavController(requireActivity(), ViewIds.nav_host_main).popBackStack();
                    navController.navigate(ViewIds.action_deviceListFragment_to_deviceFragment);
                }
            }
        });
        mAdapter.addOnItemChildClickListener(ViewIds.img_btn_group_locate, (adapter, view, position) -> {
            GroupModel group = adapter.getItem(position);
            // A running blink blocks new locate taps.
            if (group == null || mTimer.isRunning()) return;
            // The scene id is read once at tap time, so every tick addresses that scene even if
            // the current scene changes mid-sequence.
            int sceneId = mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneId();
            mTimer.initializeAndStart(number -> requireActivity().runOnUiThread(() -> {
                // Ticks 0 to 3 give counts 1 to 4, so odd counts send 100 and even counts send 0;
                // tick 4 gives count 5, which restores the group.
                int count = number + 1;
                if (count == 5) {
                    // 5 times flashing ends
                    group.setFindTheLight(false);
                    //刷新下发数据
                    if (!mMainViewModel.getMainPageModelValue().getCurrentScene().isDemoScene()) {
                        // The group's stored intensity is sent back so it leaves the blink at its
                        // normal level.
                        ControlPackage.getInstance().setGroupInt(sceneId, group.getGroupId(), group.getIntensity());
                    }
                } else {
                    group.setFindTheLight(count % 2 == 1);
                    // Demo scenes are checked on every tick, and while in demo only the row's flag
                    // changes.
                    if (!mMainViewModel.getMainPageModelValue().getCurrentScene().isDemoScene()) {
                        ControlPackage.getInstance().setGroupInt(sceneId, group.getGroupId(), count % 2 == 1 ? 100 : 0);
                    }
                }
                mAdapter.notifyItemChanged(position);
            }));
        });
        mAdapter.addOnItemChildClickListener(ViewIds.img_btn_group_more, (adapter, view, position) -> {
            GroupModel group = adapter.getItem(position);
            if (group == null) return;
            // Casting getActivity requires the host to implement GroupListener; a null activity
            // skips the dialog.
            GroupListener listener = (GroupListener) getActivity();
            if (listener != null) {
                listener.showModifyGroupDialog(group, mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneId(), position);
            }
        });
        mBinding.mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps further ticks from touching the activity and adapter after
        // the fragment is destroyed.
        if (mTimer != null) mTimer.stop();
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        private final int firstTopSpace;
        private final int bottomSpace;

        public ItemDecoration(int firstTopSpace, int bottomSpace) {
            this.firstTopSpace = firstTopSpace;
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the view at adapter layout position 0 gets the top offset.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = firstTopSpace;
            }
            outRect.bottom = bottomSpace;
        }
    }
}
