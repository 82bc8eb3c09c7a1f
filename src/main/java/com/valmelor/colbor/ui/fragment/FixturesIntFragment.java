/*
 * Shows the light list of the current scene, demo or real, in a RecyclerView with a ruler and a
 * three-option operation board. Each user action writes to the activity-scoped MainViewModel and
 * then repaints rows with refreshAllList. When an action sets isPageDataChanged, the next
 * MainPageModel emission is dropped. Other emissions recompute the all-on state, choose a selected
 * light, sync the ruler and resubmit the list. The locate button runs a DynamicTimerUtil that
 * blinks one light through ControlPackage, or only repaints its row in demo scenes.
 */
package com.valmelor.colbor.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.ble.agreement.ControlPackage;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.ui.adapter.FixturesIntRvAdapter;
import com.valmelor.colbor.utils.DynamicTimerUtil;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.FixturesIntBinding;
import androidx.navigation.Navigation;
import app.res.Dimens;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ViewIds;

public class FixturesIntFragment extends BaseDataFragment<FixturesIntBinding> {
    private FixturesIntRvAdapter mAdapter;

    private MainViewModel mMainViewModel;
    /**
     * One timer serves every row, so only one light can blink at a time; it is stopped in
     * onDestroy.
     */
    private DynamicTimerUtil mTimer;  // 定义 Timer
    /**
     * One-shot flag, set by list, ruler and board handlers, so the observer skips its next
     * emission instead of reselecting rows and resubmitting the list.
     */
    private boolean isPageDataChanged = false;

    public static FixturesIntFragment newInstance() {
        return new FixturesIntFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_fixtures_int;
    }

    @Override
    public void initData() {
        // Bound to the view lifecycle so the observer is removed when the view is destroyed.
        mMainViewModel.getMainPageModel().observe(getViewLifecycleOwner(), mainPageModel -> {
            // The flag is consumed here, so only the single emission after a local change is
            // skipped.
            if (isPageDataChanged){
                isPageDataChanged = false;
                return;
            }

            List<DeviceModel> list;
            // 演示模式
            if (mainPageModel.getCurrentScene().isDemoScene()){
                list = mainPageModel.getDemoDeviceList();
            } else {
                list = mainPageModel.getDeviceList();
            }

            // With no lights the all-on state is forced off, and the null or empty list is still
            // submitted to clear the adapter.
            if (list == null || list.isEmpty()){
                // 设置全部灯具的开关机状态值
                mMainViewModel.setAllDeviceOnOffMachineState(false);
            } else {
                // 防止全部开关状态错乱
                boolean state = false;
                // The all-on state is true if any single light is on, not only when all are.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isOnOffMachine()){
                        state = true;
                        break;
                    }
                }
                // 设置全部灯具的开关机状态值
                mMainViewModel.setAllDeviceOnOffMachineState(state);
                if (state){
                    // With one light, position 0 is stored even when that light is off; only its
                    // selected mark depends on its power state.
                    if (list.size() == 1){
                        if (list.get(0).isOnOffMachine()){
                            list.get(0).setSelected(true);
                        }
                        mMainViewModel.setDeviceListItemPosition(0);
                        mMainViewModel.setAllDeviceInt(list.get(0).getIntensity());
                        mMainViewModel.updateDeviceOperationBoardName(mContext);
                    } else {
                        // The search starts at the previously stored position and moves forward,
                        // wrapping to 0; it ends because state being true guarantees at least one
                        // light is on.
                        Integer deviceListItemPosition = mMainViewModel.getDeviceListItemPositionValue();
                        // 从上次的选中位置开始，循环查找开机的灯具
                        while (true) {
                            // 防止上次的选中位置，删除灯具后失效
                            if (deviceListItemPosition > list.size() - 1){
                                deviceListItemPosition = 0;
                            }

                            DeviceModel deviceModel = list.get(deviceListItemPosition);
                            if (deviceModel.isOnOffMachine()){
                                deviceModel.setSelected(true);

                                mMainViewModel.setDeviceListItemPosition(deviceListItemPosition);
                                mMainViewModel.setAllDeviceInt(deviceModel.getIntensity());
                                mMainViewModel.updateDeviceOperationBoardName(mContext);

                                // 找到一个即结束
                                break;
                            }
                            deviceListItemPosition = deviceListItemPosition + 1;
                        }
                    }

                    // Reads back the position just stored, so the ruler shows the selected light's
                    // intensity.
                    mBinding.ruler.setCurrentValue(list.get(mMainViewModel.getDeviceListItemPositionValue()).getIntensity());
                }

                // Index 1 is the middle "all" option (second icon below), which marks every light
                // selected.
                if (mMainViewModel.getOperationBoardIndexValue() == 1){
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(true);
                    }
                }
            }

            mAdapter.submitList(list);
        });
    }

    @Override
    public void initView() {
        // The binding reads mMainViewModel, so initViewModel must already have run.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.setViewModel(mMainViewModel);
        mBinding.setClickProxy(new ClickProxy());
        mBinding.setLongClickProxy(new LongClickProxy());
        // Created before initRvAdapter, whose locate handler uses it.
        mTimer = new DynamicTimerUtil();

        initRvAdapter();
        initOperatingPlatform();
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
    }

    @Override
    public void initListener() {

    }

    private void initOperatingPlatform(){
        // Icon order gives board indexes 0, 1 and 2; normal and selected lists must stay in the
        // same order.
        ArrayList<Bitmap> multiChoiceBgNormalList = new ArrayList<>(Arrays.asList(
                BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_up_normal),
                BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_all_noraml),
                BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_down_normal)
        ));
        ArrayList<Bitmap> multiChoiceBgSelectedList = new ArrayList<>(Arrays.asList(
                BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_up_selected),
                BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_all_selected),
                BitmapFactory.decodeResource(getResources(), DrawableResources.btn_control_down_selected)
        ));
        mBinding.operationBoard.setIcons(multiChoiceBgNormalList, multiChoiceBgSelectedList);
        // 操作板切换
        mBinding.operationBoard.setOnOptionChangeListener(index -> {
            isPageDataChanged = true;
            mMainViewModel.updateDeviceOperationBoardIndex(index);
            mMainViewModel.updateDeviceOperationBoardName(mContext);
            mBinding.ruler.setCurrentValue(mMainViewModel.getAllDeviceIntValue());
            refreshAllList();
        });

        // A ruler change goes to the ViewModel as an intensity for the board's target, and rows
        // are only repainted.
        mBinding.ruler.setOnScaleChangeListener(value -> {
            isPageDataChanged = true;
            mMainViewModel.updateDeviceRulerIntensity(value);
            refreshAllList();
        });
    }

    private void initRvAdapter(){
        // 防止数据回落未闪烁
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mBinding.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // Adds top space above the first row only.
        mBinding.recyclerView.addItemDecoration(new ItemDecoration((int) mContext.getResources().getDimension(Dimens.dp_18)));

        mAdapter = new FixturesIntRvAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        // Stores the tapped light as current and moves to the device screen; the flag stops the
        // observer reacting to that store.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceModel item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            isPageDataChanged = true;
            mMainViewModel.updateCurrentDevice(item);
            Navigation.findNavController(requireActivity(), ViewIds.nav_host_main)
                    .navigate(ViewIds.action_deviceListFragment_to_deviceFragment);
        });

        mAdapter.addOnItemChildClickListener(ViewIds.iv_fixtures_locate, (adapter, view, position) -> {
            DeviceModel item = adapter.getItem(position);
            if (item == null) {
                return;
            }

            // A tap while blinking is running is ignored rather than restarting the timer.
            if (mTimer.isRunning()) {
                return;
            }

            // 启动定时器
            mTimer.initializeAndStart(currentCount -> {
                // Item state and adapter updates are posted to the UI thread.
                requireActivity().runOnUiThread(() -> {
                    // Ticks are counted from 1: counts 1 and 3 send 100, counts 2 and 4 send 0,
                    // and count 5 sends the light's saved intensity.
                    int count = currentCount + 1;
                    // The fifth tick ends the blink by clearing the flag and, outside demo scenes,
                    // restoring the saved intensity.
                    if (count == 5) {
                        item.setFindTheLight(false);
                        // 演示场景
                        if (!mMainViewModel.getMainPageModelValue().getCurrentScene().isDemoScene()){
                            // 找灯关灯
                            ControlPackage.getInstance().setSingleInt(item.getNetworkID(), item.getAddress(), item.getIntensity());
                        }
                    } else {

                        if (count % 2 == 1) {
                            item.setFindTheLight(true);
                            // 演示场景
                            if (mMainViewModel.getMainPageModelValue().getCurrentScene().isDemoScene()){
                                mAdapter.notifyItemChanged(position);
                                return;
                            }
                            // 找灯开灯
                            ControlPackage.getInstance().setSingleInt(item.getNetworkID(), item.getAddress(), 100);
                        } else {
                            item.setFindTheLight(false);
                            // 演示场景
                            if (mMainViewModel.getMainPageModelValue().getCurrentScene().isDemoScene()){
                                mAdapter.notifyItemChanged(position);
                                return;
                            }
                            // 找灯关灯
                            ControlPackage.getInstance().setSingleInt(item.getNetworkID(), item.getAddress(), 0);
                        }
                    }

                    mAdapter.notifyItemChanged(position);

                });
            });
        });
        
        // Short tap passes false and the long press below passes true; both update the board name
        // and repaint rows.
        mAdapter.addOnItemChildClickListener(ViewIds.img_btn_switch, (adapter, view, position) -> {
            isPageDataChanged = true;
            mMainViewModel.updateDeviceOnOffMachineState(position, false);
            mMainViewModel.updateDeviceOperationBoardName(mContext);
            refreshAllList();
        });

        mAdapter.addOnItemChildLongClickListener(ViewIds.img_btn_switch, (adapter, view, position) -> {
            isPageDataChanged = true;
            mMainViewModel.updateDeviceOnOffMachineState(position, true);
            mMainViewModel.updateDeviceOperationBoardName(mContext);
            refreshAllList();
            // Returning true marks the long press as handled.
            return true;
        });

        mAdapter.setOnSeekBarChangeListener(new FixturesIntRvAdapter.SeekBarChangeListener() {

            @Override
            public void onSeekBarChanged(int position, int progress, boolean fromUser) {
                // Only user drags are handled, so programmatic progress changes do not write back
                // to the ViewModel.
                if (fromUser) {
                    isPageDataChanged = true;

                    mMainViewModel.updateDeviceIntensity(position, progress);
                    mMainViewModel.updateDeviceOperationBoardName(mContext);
                    // The ruler follows the dragged light's new value.
                    mBinding.ruler.setCurrentValue(progress);

                    refreshAllList();
                }
            }

            @Override
            public void onSeekBarStop() {

            }
        });
        
        mAdapter.addOnItemChildClickListener(ViewIds.img_btn_more, (adapter, view, position) -> {
            DeviceModel item = adapter.getItem(position);
            if (item == null) {
                return;
            }

            // The hosting activity must implement FixturesListener or this cast throws
            // ClassCastException; a detached fragment gets null and does nothing.
            FixturesListener listener = (FixturesListener) getActivity();
            if (listener != null){
                listener.showModifyDeviceDialog(item, position);
            }
        });
    }

    /**
     * Repaints each row index of whichever list the current scene uses, without submitting a new
     * list.
     */
    private void refreshAllList(){

        MainPageModel model = mMainViewModel.getMainPageModelValue();
        boolean isDemoPage = model.getCurrentScene().isDemoScene();
        if (isDemoPage){
            for (int i = 0; i < model.getDemoDeviceList().size(); i++) {
                mAdapter.notifyItemChanged(i);
            }
        } else {
            for (int i = 0; i < model.getDeviceList().size(); i++) {
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Bound through data binding; the all-lights short click passes false.
     */
    public class ClickProxy{
        public void allDeviceOnOffMachine(boolean checked) {
            mMainViewModel.updateAllDeviceOnOffMachineState(checked, false);
            refreshAllList();
        }
    }

    public class LongClickProxy{
        /**
         * The long-click variant passes true and returns true to mark the press handled.
         */
        public boolean allDeviceOnOffMachine(View view, boolean checked) {
            mMainViewModel.updateAllDeviceOnOffMachineState(checked, true);
            refreshAllList();
            return true;
        }
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {

        private final int firstTopSpace;
        public ItemDecoration(int firstTopSpace){
            this.firstTopSpace = firstTopSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the view at layout position 0 gets the offset; the other rows keep zero
            // offsets.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = firstTopSpace;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView created the timer.
        if (mTimer != null) {
            mTimer.stop();
        }
    }
}
