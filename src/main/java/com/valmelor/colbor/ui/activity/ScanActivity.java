/*
 * Lists the devices found for a scene, lets the user select them, and either adds them to the
 * scene or, in a demo scene, hands them back to the caller. Device events from DeviceDataSource
 * (addDevice, updateDevice, removeDevice) change the ScanPageModel held by ScanViewModel and set
 * it back. The observer in initData then pushes the device list into the adapter and closes the
 * page with RESULT_OK once the model reports success. The listener is registered in initData and
 * removed in onDestroy under the same non-demo check. An add request starts a timeout on mHandler
 * that the success path cancels.
 */
package com.valmelor.colbor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valmelor.colbor.base.BaseActivity;
import com.valmelor.colbor.ble.DataSourceListener;
import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.ScanDeviceModel;
import com.valmelor.colbor.model.page.ScanPageModel;
import com.valmelor.colbor.ui.adapter.ScanRvAdapter;
import com.valmelor.colbor.ui.dialog.LoadingDialog;
import com.valmelor.colbor.ui.dialog.SingleDialog;
import com.valmelor.colbor.utils.DynamicTimerUtil;
import com.valmelor.colbor.viewmodel.ScanViewModel;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ScanBinding;
import app.res.Dimens;
import app.res.LayoutIds;
import app.res.StringResources;
import app.res.ViewIds;

public class ScanActivity extends BaseActivity implements View.OnClickListener, DataSourceListener {

    /**
     * Created by initRvAdapter during initView; the observer in initData calls submitList on it,
     * so initView must have run before the page model first emits.
     */
    private ScanRvAdapter mAdapter;
    /**
     * One timer shared by every row, so at most one locate-flash sequence runs at a time;
     * onDestroy stops it.
     */
    private DynamicTimerUtil mTimer;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_scan;
    }

    @Override
    public Class<ScanViewModel> getViewModel() {
        return ScanViewModel.class;
    }

    @Override
    public void initData() {
        // Demo scenes get no live device events; only real scenes subscribe.
        if(!((ScanViewModel) mViewModel).getScanPageModelValue().isDemoScene()) {
            DeviceDataSource.getInstance().addListener(this);
        }
        ((ScanViewModel) mViewModel).getScanPageModel().observe(this, scanPageModel -> {
            // updateDevice sets this flag when a device reports the scene's network ID. Removing
            // the pending timeout first keeps the failure dialog from firing after the page has
            // already closed with its result.
            if(scanPageModel.isAddDeviceSuccess()) {
                mHandler.removeMessages(MSG_ADD_DEVICE_FAILED);
                Intent addDevices = new Intent();
                addDevices.putExtra("IS_ADD_STATE", true);
                setResult(RESULT_OK, addDevices);
                finish();
            }
            // Runs on every emission, so each change made by the device callbacks reaches the list
            // here.
            mAdapter.submitList(scanPageModel.getScanDevices());
        });
    }

    @Override
    public void initListener() {
        ((ScanBinding) mBinding).toolbar.setNavigationOnClickListener(v -> finish());
        // In activity_scan these are the views with the ids onClick tests: llBottomBar is the
        // select-all row (ll_select_all), btnFlash the add button (btn_add_device).
        ((ScanBinding) mBinding).llBottomBar.setOnClickListener(this);
        ((ScanBinding) mBinding).btnFlash.setOnClickListener(this);
    }

    @Override
    public void initView() {
        ((ScanBinding) mBinding).setLifecycleOwner(this);
        ((ScanBinding) mBinding).setScanViewModel((ScanViewModel) mViewModel);
        ((ScanViewModel) mViewModel).setPageInitData(getIntent());
        mTimer = new DynamicTimerUtil();
        initRvAdapter();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.ll_select_all) {
            ((ScanViewModel) mViewModel).updateSelectAllDevicesState();
        } else if(id == ViewIds.btn_add_device) {
            // When the page is not in add mode, the button only closes it.
            if (((ScanViewModel) mViewModel).getScanPageModelValue().isAddDevice()) {
                if (((ScanViewModel) mViewModel).getScanPageModelValue().isDemoScene()) {
                    Intent addDevices = new Intent();
                    addDevices.putExtra("IS_ADD_STATE", true);
                    // A demo scene does not wait for devices; the current selection goes back to
                    // the caller in the result intent.
                    addDevices.putParcelableArrayListExtra("DEVICE_LIST", (ArrayList<? extends Parcelable>) ((ScanViewModel) mViewModel).getSelectDevices());
                    setResult(RESULT_OK, addDevices);
                    finish();
                } else {
                    ((ScanViewModel) mViewModel).addDeviceToScene();
                    // The loading dialog stays up until either the observer sees success and
                    // finishes, or the timeout message dismisses it.
                    mLoadingDialog = LoadingDialog.newInstance();
                    mLoadingDialog.show(getSupportFragmentManager(), LoadingDialog.TAG);
                    mHandler.sendEmptyMessageDelayed(MSG_ADD_DEVICE_FAILED, ADD_DEVICE_TIMEOUT);
                }
            } else {
                finish();
            }
        }
    }

    /**
     * 3 * 1000 = 3000 ms between the add request and the failure dialog.
     */
    private static final int ADD_DEVICE_TIMEOUT = 3 * 1000;
    private LoadingDialog mLoadingDialog;

    private static final int MSG_ADD_DEVICE_FAILED = 1;
    /**
     * Bound to the main looper, so handleMessage can dismiss and show dialogs directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ADD_DEVICE_FAILED) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                // The page stays open after the failure dialog, so the add button can be pressed
                // again.
                SingleDialog.newInstance()
                        .setMessage(getString(StringResources.addFixturesFailTip))
                        .show(getSupportFragmentManager(), SingleDialog.TAG);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Clearing pending messages keeps a still-queued timeout from showing a dialog for a
            // destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if(!((ScanViewModel) mViewModel).getScanPageModelValue().isDemoScene()) {
            DeviceDataSource.getInstance().removeListener(this);
        }
        if(mTimer != null) {
            mTimer.stop();
        }
    }

    @Override
    public void addDevice(DeviceModel addDevice) {
        doesTheDeviceRequireOTAUpgrade(addDevice);
        ScanPageModel scanPageModel = ((ScanViewModel) mViewModel).getScanPageModelValue();
        // A device that already belongs to this scene is not offered for adding.
        if(scanPageModel.getSceneId() == addDevice.getNetworkID()) {
            // 当前场景下的设备被添加了，不用考虑
            return;
        }
        // 没有添加在当前场景下
        // 设备可能没有被添加到列表中
        List<ScanDeviceModel> scanDevices = scanPageModel.getScanDevices();
        // The new row takes the current select-all flag, so it starts checked when select-all is
        // on.
        scanDevices.add(new ScanDeviceModel(scanPageModel.isSelectAllDevices(), addDevice));
        ((ScanViewModel) mViewModel).setScanPageModel(scanPageModel);
    }

    @Override
    public void addOtaDevice(DeviceModel addOTADevice) {

    }

    @Override
    public void updateDevice(@NonNull DeviceModel deviceModel) {
        // 更新整个列表中的设备
        ScanPageModel scanPageModel = ((ScanViewModel) mViewModel).getScanPageModelValue();

        // Only devices reporting network ID 0xFFFF are appended, and only if no row has the same
        // key. Updates with any other network ID leave the list as it is.
        if(deviceModel.getNetworkID() == 0xFFFF) {
            // 列表中还没有这个设备时，添加到列表后面
            boolean find = false;
            List<ScanDeviceModel> scanDevices = scanPageModel.getScanDevices();
            for (int i = 0; i < scanDevices.size(); i++) {
                if(scanDevices.get(i).getDeviceModel().getKey().equals(deviceModel.getKey())) {
                    find = true;
                    break;
                }
            }
            if(!find) {
                scanPageModel.getScanDevices().add(new ScanDeviceModel(scanPageModel.isSelectAllDevices(), deviceModel));
            }
        }
        // This check is independent of the branch above. A device reporting the scene's own
        // network ID is what completes an add request started in onClick.
        if(deviceModel.getNetworkID() == scanPageModel.getSceneId()) {
            // 设备已添加到当前场景
            scanPageModel.setAddDeviceSuccess(true);
        }
        ((ScanViewModel) mViewModel).setScanPageModel(scanPageModel);
    }

    @Override
    public void removeDevice(DeviceModel removeDevice) {
        ScanPageModel scanPageModel = ((ScanViewModel) mViewModel).getScanPageModelValue();
        // Devices in the current scene are never removed from the list by this callback.
        if(scanPageModel.getSceneId() == removeDevice.getNetworkID()) {
            return;
        }
        List<ScanDeviceModel> scanDevices = scanPageModel.getScanDevices();
        // Stops at the first row whose key matches, so at most one row is removed per event.
        for (int i = 0; i < scanDevices.size(); i++) {
            if(scanDevices.get(i).getDeviceModel().getKey().equals(removeDevice.getKey())) {
                scanDevices.remove(i);
                break;
            }
        }
        ((ScanViewModel) mViewModel).setScanPageModel(scanPageModel);
    }
    private void initRvAdapter() {
        // 去除RecyclerView的item动画，防止点击之后展示变化的动画
        SimpleItemAnimator itemAnimator = (DefaultItemAnimator) ((ScanBinding) mBinding).recyclerHistory.getItemAnimator();
        if(itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((ScanBinding) mBinding).recyclerHistory.setLayoutManager(layoutManager);

        mAdapter = new ScanRvAdapter();
        // 加载中布局
        mAdapter.setStateViewEnable(true);
        // This layout is the adapter's state view while the list has nothing to show.
        mAdapter.setStateViewLayout(this, LayoutIds.recyclerview_loading_view);
        // Item间距
        ItemDecoration itemDecoration = new ItemDecoration(
                (int) getResources().getDimension(Dimens.dp_18),
                (int) getResources().getDimension(Dimens.dp_9)
        );
        ((ScanBinding) mBinding).recyclerHistory.addItemDecoration(itemDecoration);

        // Only the tapped position is passed on; the view model decides the row's new selection
        // state.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ((ScanViewModel) mViewModel).updateSelectDevices(position);
        });

        mAdapter.addOnItemChildClickListener(ViewIds.iv_fixtures_locate, (adapter, view, position) -> {
            ScanDeviceModel item = adapter.getItem(position);
            if(item == null) {
                return;
            }
            DeviceModel deviceModel = item.getDeviceModel();
            // Taps on any row are ignored while a sequence is running, so two flashes never
            // interleave commands.
            if (mTimer.isRunning()) {
                return;
            }
            // Each timer tick is posted to the UI thread, because it changes the item and notifies
            // the adapter.
            mTimer.initializeAndStart(count -> ScanActivity.this.runOnUiThread(() -> {
                // Trace: count 0 gives flashCount 1 (odd), so the light is on at 100. Count 1
                // gives 2, so it is off at 0. Counts 2 and 3 repeat this. Count 4 gives 5, which
                // clears the flag and restores the device's stored intensity.
                int flashCount = count + 1;
                if(flashCount == 5) {
                    // 完成了循环，不继续了
                    item.setFindTheLight(false);
                    // 非示范场景就发送指令设置灯光
                    if(!((ScanViewModel) mViewModel).getScanPageModelValue().isDemoScene()) {
                        ControlPackage.getInstance().setSingleInt(deviceModel.getNetworkID(),
                                deviceModel.getAddress(), deviceModel.getIntensity());
                    }
                } else {
                    item.setFindTheLight((flashCount % 2 == 1));
                    // 非示范场景就发送指令设置灯光
                    if(!((ScanViewModel) mViewModel).getScanPageModelValue().isDemoScene()) {
                        ControlPackage.getInstance().setSingleInt(deviceModel.getNetworkID(),
                                deviceModel.getAddress(), ((flashCount % 2 == 1)) ? 100 : 0);
                    }
                }
                // Uses the position captured at tap time, so the row that gets redrawn is the one
                // that was tapped.
                mAdapter.notifyItemChanged(position);
            }));

        });

        ((ScanBinding) mBinding).recyclerHistory.setAdapter(mAdapter);
    }

    /**
     * Adds a top gap only above the first row and the same bottom gap under every row, so the
     * spacing between rows equals bottomSpace.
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
            // Layout position 0 is the first item in the adapter, not the first child view that
            // happens to be visible.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = firstTopSpace;
            }
            outRect.bottom = bottomSpace;
        }
    }
}
