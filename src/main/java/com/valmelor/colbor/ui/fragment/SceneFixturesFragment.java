/*
 * Lists the devices of the current scene and handles taps on them. initData observes the
 * activity-scoped MainViewModel's page model and pushes either the demo or the real device list
 * into the adapter. That observer relies on mAdapter, which initView creates. Tapping a row makes
 * that device current and routes to the device page. The locate button blinks the fixture through
 * one shared timer, and the more button asks the host activity for an edit dialog.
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
import app.databinding.RefreshListBinding;

import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.ui.adapter.SceneFixturesRvAdapter;
import com.valmelor.colbor.utils.DynamicTimerUtil;
import com.valmelor.colbor.viewmodel.MainViewModel;

public class SceneFixturesFragment extends BaseDataFragment<RefreshListBinding> {

    private MainViewModel mMainViewModel;
    private SceneFixturesRvAdapter mAdapter;
    /**
     * One timer shared by every row, so only one fixture can blink at a time; it is stopped in
     * onDestroy.
     */
    private DynamicTimerUtil mTimer;

    public static SceneFixturesFragment newInstance() {
        return new SceneFixturesFragment();
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_scene_fixtures;
    }

    @Override
    public void initData() {
        // Each page-model emission replaces the whole list; a demo scene shows its demo devices
        // instead of the real ones.
        mMainViewModel.getMainPageModel().observe(getViewLifecycleOwner(), main -> {
            if (main.getCurrentScene().isDemoScene()) {
                mAdapter.submitList(main.getDemoDeviceList());
            } else {
                mAdapter.submitList(main.getDeviceList());
            }
        });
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
        // Each blink tick calls notifyItemChanged, so change animations are switched off to stop
        // the row cross-fading on every tick.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.list.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mBinding.list.setLayoutManager(manager);
        // Dimension resources come back as float pixels and are truncated to int; the first row
        // gets the dp_8 gap above it and every row gets the dp_9 gap below.
        mBinding.list.addItemDecoration(new ItemDecoration((int) mContext.getResources().getDimension(Dimens.dp_8), (int) mContext.getResources().getDimension(Dimens.dp_9)));
        mAdapter = new SceneFixturesRvAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceModel device = adapter.getItem(position);
            if (device == null) return;
            // The drawer is closed and the device is stored in the shared view model before
            // navigating, so the selection is already set when the device page shows.
            mMainViewModel.setDrawerState(false);
            mMainViewModel.updateCurrentDevice(device);
            //navigate to Device fragment
            NavController navController = Navigation.findNavController(requireActivity(), ViewIds.nav_host_main);
            NavDestination destination = navController.getCurrentDestination();
            // With no current destination, or one that is neither the list nor the device page,
            // the tap only updates the selection.
            if (destination != null) {
                int destinationId = destination.getId();
                if (destinationId == ViewIds.deviceListFragment) {
                    navController.navigate(ViewIds.action_deviceListFragment_to_deviceFragment);
                } else if (destinationId == ViewIds.deviceFragment) {
                    // When the device page is already open it is popped first, then the same
                    // action runs again to open it for the newly chosen device.
                    Navigation.findNavController(requireActivity(), ViewIds.nav_host_main).popBackStack();
                    navController.navigate(ViewIds.action_deviceListFragment_to_deviceFragment);
                }
            }
        });
        mAdapter.addOnItemChildClickListener(ViewIds.iv_fixtures_locate, (adapter, view, position) -> {
            DeviceModel device = adapter.getItem(position);
            // Taps during a running blink are ignored, so a second row can't start its own
            // sequence.
            if (device == null || mTimer.isRunning()) return;
            // The tick is run on the UI thread because it changes the model and notifies the
            // adapter.
            mTimer.initializeAndStart(number -> requireActivity().runOnUiThread(() -> {
                // Trace: number 0 gives count 1, which is odd, so on at 100; 1 gives 2, off at 0;
                // 2 gives on; 3 gives off; 4 gives 5, which ends the sequence.
                int count = number + 1;
                if (count == 5) {
                    // 5 times flashing ends
                    device.setFindTheLight(false);
                    //刷新下发数据
                    if (!mMainViewModel.getMainPageModelValue().getCurrentScene().isDemoScene()) {
                        // Restores the device's own stored intensity instead of leaving it at the
                        // last blink level.
                        ControlPackage.getInstance().setSingleInt(device.getNetworkID(), device.getAddress(), device.getIntensity());
                    }
                } else {
                    device.setFindTheLight(count % 2 == 1);
                    // A demo scene only toggles the on-screen flag and sends nothing to the
                    // fixture.
                    if (!mMainViewModel.getMainPageModelValue().getCurrentScene().isDemoScene()) {
                        ControlPackage.getInstance().setSingleInt(device.getNetworkID(), device.getAddress(), count % 2 == 1 ? 100 : 0);
                    }
                }
                mAdapter.notifyItemChanged(position);
            }));
        });
        mAdapter.addOnItemChildClickListener(ViewIds.img_btn_fixtures_more, (adapter, view, position) -> {
            DeviceModel device = adapter.getItem(position);
            if (device == null) return;
            // The host activity must implement FixturesListener, or this cast throws; it is
            // skipped when the fragment is detached and getActivity is null.
            FixturesListener listener = (FixturesListener) getActivity();
            if (listener != null) {
                listener.showModifyDeviceDialog(device, position);
            }
        });
        mBinding.list.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) mTimer.stop();
    }

    /**
     * Spacing for list rows, with extra space above the first row only.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        private final int firstTopSpace;
        private final int bottomSpace;

        public ItemDecoration(int firstTopSpace, int bottomSpace) {
            this.firstTopSpace = firstTopSpace;
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = firstTopSpace;
            }
            outRect.bottom = bottomSpace;
        }
    }
}
