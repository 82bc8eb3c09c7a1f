/*
 * Builds a device group from the lights of one scene. A RecyclerView lists ScanDeviceModel rows,
 * which the user selects one by one or all at once, and the save button turns the selection into a
 * GroupModel. Outside the demo scene, device add and remove events from the shared
 * DeviceDataSource are filtered by scene id and applied to the page model's list. The model is
 * then posted back into NewGroupViewModel, whose observed page model feeds the list to the
 * adapter. Each row's locate icon flashes that light through ControlPackage on a DynamicTimerUtil.
 * The listener and timer are released in onDestroy.
 */
package com.valmelor.colbor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.databinding.NewGroupBinding;
import app.res.Dimens;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.valmelor.colbor.base.BaseActivity;
import com.valmelor.colbor.ble.DataSourceListener;
import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.ScanDeviceModel;
import com.valmelor.colbor.model.page.NewGroupPageModel;
import com.valmelor.colbor.ui.adapter.ScanRvAdapter;
import com.valmelor.colbor.utils.DynamicTimerUtil;
import com.valmelor.colbor.viewmodel.NewGroupViewModel;

import java.util.List;

public class NewGroupActivity extends BaseActivity implements View.OnClickListener, DataSourceListener {

    private ScanRvAdapter mAdapter;

    /**
     * A single timer serves the whole screen, so only one locate sequence can run at a time.
     */
    private DynamicTimerUtil mTimer;

    @Override
    public void initView() {
        ((NewGroupBinding) mBinding).setLifecycleOwner(this);
        ((NewGroupBinding) mBinding).setViewModel((NewGroupViewModel) mViewModel);
        ((NewGroupViewModel) mViewModel).setPageInitData(getIntent());

        mTimer = new DynamicTimerUtil();
        initRvAdapter();
    }


    @Override
    public void initData() {
        //监听设备事件
        if (!((NewGroupViewModel) mViewModel).getNewGroupPageModelValue().getSceneModel().isDemoScene()) {
            // Demo scenes get no live device events. onDestroy repeats this check, so it removes
            // only a listener that was actually added.
            DeviceDataSource.getInstance().addListener(this);
        }

        //监听页面数据的返回
        ((NewGroupViewModel) mViewModel).getNewGroupPageModel().observe(this, pageModel -> {
            NewGroupPageModel scanModel = (NewGroupPageModel) pageModel;
            // Every change to the page model resubmits its whole scan list. addDevice and
            // removeDevice change that same list in place and then post the model again.
            mAdapter.submitList(scanModel.getScanDevices());
        });
    }

    @Override
    public void initListener() {
        ((NewGroupBinding) mBinding).toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        ((NewGroupBinding) mBinding).contentLayout.setOnClickListener(this);
        ((NewGroupBinding) mBinding).saveButton.setOnClickListener(this);


    }


    @Override
    public int getLayoutId() {
        return LayoutIds.activity_new_group;
    }

    @Override
    public Class<NewGroupViewModel> getViewModel() {
        return NewGroupViewModel.class;
    }

    private void initRvAdapter() {
        //取消item动画
        SimpleItemAnimator supportSimpleAnimation = (DefaultItemAnimator) ((NewGroupBinding) mBinding).itemList.getItemAnimator();
        if (supportSimpleAnimation != null) {
            supportSimpleAnimation.setSupportsChangeAnimations(false);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ((NewGroupBinding) mBinding).itemList.setLayoutManager(linearLayoutManager);
        //适配器
        mAdapter = new ScanRvAdapter();
        // While the list is empty, the adapter shows the loading layout set on the next line as
        // its state view.
        mAdapter.setStateViewEnable(true);
        mAdapter.setStateViewLayout(this, LayoutIds.recyclerview_loading_view);
        // The first row gets 18dp above it, and every row gets 9dp below it.
        RecyclerView.ItemDecoration itemDecoration = new ItemDecoration(
                (int) getResources().getDimension(Dimens.dp_18),
                (int) getResources().getDimension(Dimens.dp_9));
        ((NewGroupBinding) mBinding).itemList.addItemDecoration(itemDecoration);

        //添加点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ((NewGroupViewModel) mViewModel).updateSelectDevices(position);
        });

        //查找
        mAdapter.addOnItemChildClickListener(ViewIds.iv_fixtures_locate, (adapter, view, position) -> {

            if (adapter.getItem(position) != null) {

                ScanDeviceModel scanDeviceModel = adapter.getItem(position);
                DeviceModel deviceModel = scanDeviceModel.getDeviceModel();

                // A tap while a locate sequence is running, for this row or any other, is ignored.
                if (!mTimer.isRunning()) {
                    mTimer.initializeAndStart((step) -> runOnUiThread(() -> {
                        // For step + 1 of 1 and 3, the row is marked lit and intensity 100 is
                        // sent. For 2 and 4, it is unmarked and 0 is sent. At 5, the mark is
                        // cleared and the device's own intensity is restored.
                        if (step + 1 == 5) {
                            //停止
                            scanDeviceModel.setFindTheLight(false);
                            ControlPackage.getInstance().setSingleInt(deviceModel.getNetworkID(), deviceModel.getAddress(), deviceModel.getIntensity());
                        } else {
                            //开启 关闭
                            scanDeviceModel.setFindTheLight((step + 1) % 2 == 1);
                            ControlPackage.getInstance().setSingleInt(deviceModel.getNetworkID(), deviceModel.getAddress(), (step + 1) % 2 == 1 ? 100 : 0);
                        }
                        // Redraws only the tapped row so it shows the new lit state.
                        mAdapter.notifyItemChanged(position);
                    }));

                }
            }

        });

        ((NewGroupBinding) mBinding).itemList.setAdapter(mAdapter);
    }

    //创建空间间隔
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        //据顶部距离
        private final int firstTopSpace;

        //据底部距离
        private final int bottomSpace;

        public ItemDecoration(int firstTopSpace, int bottomSpace) {
            this.firstTopSpace = firstTopSpace;
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            //判断是不是第一个item
            int itemPosition = parent.getChildLayoutPosition(view);
            // The position is read per child, so only the row at position 0 gets the extra top
            // gap.
            if (itemPosition == 0) {
                outRect.top = firstTopSpace;
            }
            outRect.bottom = bottomSpace;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.llSelectAll) {
            ((NewGroupViewModel) mViewModel).updateSelectAllDevicesState();
        } else if (viewId == ViewIds.btnSetupGroup) {
            // When the page is not for a new group, save simply closes the screen without setting
            // a result.
            if(((NewGroupViewModel) mViewModel).getNewGroupPageModelValue().isNewGroup()) {
                // The group is built and stored first. The same object is then returned to the
                // caller as the GROUP extra, with IS_ADD_STATE set to true.
                GroupModel groupModel = ((NewGroupViewModel) mViewModel).createGroup(this);
                ((NewGroupViewModel) mViewModel).insertGroup(this, groupModel);

                Intent intent = new Intent();
                intent.putExtra("IS_ADD_STATE", true);
                intent.putExtra("GROUP", groupModel);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!((NewGroupViewModel) mViewModel).getNewGroupPageModelValue().getSceneModel().isDemoScene()) {
            DeviceDataSource.getInstance().removeListener(this);
        }

        // The guard covers an onDestroy that runs before initView has created the timer.
        if (mTimer != null) {
            mTimer.stop();
        }
    }

    @Override
    public void addDevice(DeviceModel deviceModel) {
        //防止数据串联
        NewGroupPageModel pageModel = ((NewGroupViewModel) mViewModel).getNewGroupPageModelValue();
        // The scene id is compared with the device's network id, and events for devices of any
        // other network are dropped.
        if (pageModel.getSceneModel().getSceneId() != deviceModel.getNetworkID())
            return;

        // New rows start selected while select-all is on, so they join the current selection.
        pageModel.getScanDevices().add(new ScanDeviceModel(pageModel.isSelectAllDevices(), deviceModel));
        ((NewGroupViewModel) mViewModel).setNewGroupPageModel(pageModel);
    }

    @Override
    public void addOtaDevice(DeviceModel deviceModel) {

    }

    @Override
    public void removeDevice(DeviceModel deviceModel) {
        //防止数据串联
        NewGroupPageModel pageModel = ((NewGroupViewModel) mViewModel).getNewGroupPageModelValue();
        if (pageModel.getSceneModel().getSceneId() != deviceModel.getNetworkID())
            return;

        List<ScanDeviceModel> scanDeviceModels = pageModel.getScanDevices();
        // Devices are matched by key and only the first match is removed. The page model is posted
        // again even if nothing matched.
        for (int i = 0; i < scanDeviceModels.size(); i++) {
            if (scanDeviceModels.get(i).getDeviceModel().getKey().equals(deviceModel.getKey())) {
                scanDeviceModels.remove(i);
                break;
            }
        }
        ((NewGroupViewModel) mViewModel).setNewGroupPageModel(pageModel);
    }

    @Override
    public void updateDevice(DeviceModel deviceModel) {

    }

}
