/*
 * Runs the app's main screen: a row of one-letter scene tabs, a pager with fixtures and groups
 * pages, and dialogs for scenes, groups and devices that pass user choices to MainViewModel.
 * Device changes from DeviceDataSource and OTA state from BleManager arrive through listener
 * callbacks, which edit the shared MainPageModel and post it back so the observer in initData
 * rebuilds the tabs. NFC tags reach onNewIntent through foreground dispatch, which is active only
 * between onResume and onPause, and are handed to the view model while an NFC dialog is flagged as
 * open. Shared lighting profiles arrive as ACTION_SEND intents, at launch or later, and are
 * imported while the command queue limit is raised. Bluetooth scanning starts only once runtime
 * permissions and the Bluetooth and location switches are all on.
 */
package com.valmelor.colbor.ui.activity;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.king.camera.scan.CameraScan;
import com.valmelor.colbor.base.BaseActivity;
import com.valmelor.colbor.base.BaseDataFragment;
import com.valmelor.colbor.ble.BleManager;
import com.valmelor.colbor.ble.DataSourceListener;
import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.ble.ota.BleOTACallback;
import com.valmelor.colbor.ble.queue.CommandQueue;
import com.valmelor.colbor.ble.scan.IReceiverCallback;
import com.valmelor.colbor.ble.scan.ScanReceiver;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.LightConfigureModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.QRCodeModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.model.enumerate.FanModeType;
import com.valmelor.colbor.model.enumerate.NfcOperationType;
import com.valmelor.colbor.model.enumerate.OTAType;
import com.valmelor.colbor.ui.adapter.SceneVp2Adapter;
import com.valmelor.colbor.ui.dialog.AddFixturesDialog;
import com.valmelor.colbor.ui.dialog.EditDialog;
import com.valmelor.colbor.ui.dialog.FanModeDialog;
import com.valmelor.colbor.ui.dialog.GeneralDialog;
import com.valmelor.colbor.ui.dialog.LoadingDialog;
import com.valmelor.colbor.ui.dialog.ModifyFixturesDialog;
import com.valmelor.colbor.ui.dialog.ModifyGroupDialog;
import com.valmelor.colbor.ui.dialog.ModifySceneDialog;
import com.valmelor.colbor.ui.dialog.NfcDialog;
import com.valmelor.colbor.ui.dialog.OnClickListener;
import com.valmelor.colbor.ui.dialog.PrivacyPolicyDialog;
import com.valmelor.colbor.ui.dialog.QRCodeDialog;
import com.valmelor.colbor.ui.fragment.FixturesListener;
import com.valmelor.colbor.ui.fragment.GroupListener;
import com.valmelor.colbor.ui.fragment.SceneFixturesFragment;
import com.valmelor.colbor.ui.fragment.SceneGroupFragment;
import com.valmelor.colbor.utils.JsonValidatorUtil;
import com.valmelor.colbor.utils.LogUtil;
import com.valmelor.colbor.utils.Constant;
import com.valmelor.colbor.utils.SpUtil;
import com.valmelor.colbor.utils.SwapPositionUtil;
import com.valmelor.colbor.utils.SysConvertUtil;
import com.valmelor.colbor.utils.SystemSettingUtil;
import com.valmelor.colbor.viewmodel.MainViewModel;

import app.databinding.MainActivityBinding;
import app.res.ColorRes;
import app.res.Dimens;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.StringResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity<MainActivityBinding, MainViewModel> implements DataSourceListener, BleOTACallback, FixturesListener, GroupListener {

    /**
     * Filled in onStart and stays null on hardware without NFC, so every NFC action checks it for
     * null, then checks isEnabled, before it opens an NfcDialog.
     */
    private NfcAdapter mNfcAdapter;
    /**
     * Registered in initLocalReceiver and unregistered in onDestroy; both of its callbacks only
     * write a log line.
     */
    ScanReceiver receiver = new ScanReceiver();
    /**
     * Shared by every CellTouchListener: true while a floating copy of a scene tab follows the
     * finger. While it is true, move events drag the copy and are no longer tested for direction.
     */
    private boolean isCreatedView = false;
    /**
     * Also shared by all tab listeners: set once a drag is judged mostly vertical, so the rest of
     * that gesture is left to the parent layout. Each ACTION_DOWN clears it.
     */
    private boolean isSlideUpAndDown = false;
    /**
     * Bound to the main looper, so the delayed steps that end a profile import run on the UI
     * thread, where dialogs and the view model may be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 扫描添加灯具
     */
    public final ActivityResultLauncher<Intent> mStarScanActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // 获取 Intent 数据
        Intent data = result.getData();
        // A cancelled scan or one without result data leaves the screen as it is. On success the
        // pager goes to page 0, the fixtures page built in initAdapter, before the view model
        // processes the new devices.
        if (result.getResultCode() == RESULT_OK && data != null) {
            mBinding.toolbarBinding.viewPager.setCurrentItem(0);
            mViewModel.scanPageResultDataProcessing(this, data);
        }
    });

    /**
     * 添加分组
     */
    public final ActivityResultLauncher<Intent> mStarNewGroupActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // 获取 Intent 数据
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            // Page 1 is the group page, so the pager shows the list that is about to get the new
            // group.
            mBinding.toolbarBinding.viewPager.setCurrentItem(1);
            mViewModel.newGroupPageResultDataProcessing(this, data);
        }
    });

    /**
     * 扫二维码
     */
    public final ActivityResultLauncher<Intent> mStarQRCodeScanActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // 获取 Intent 数据
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            // A null result or text that fails the QR JSON check stops here with a toast, so Gson
            // below only ever parses text that passed the validator.
            String value = CameraScan.parseScanResult(data);
            if (value == null || !JsonValidatorUtil.isValidQRCodeJson(value)) {
                Toaster.show(getString(StringResources.invalidQRCode));
                return;
            }
            Gson gson = new Gson();
            QRCodeModel qrCodeModel = gson.fromJson(value, QRCodeModel.class);
            String colorName = qrCodeModel.getName();
            // The scene id in the code is formatted as a four-digit hex string, its parts are
            // reordered by SwapPositionUtil, and the result is parsed back to decimal. Only that
            // decimal value is used as the scene id from here on.
            String sceneId = SysConvertUtil.decToHexZeros("%04x", qrCodeModel.getSsid());
            sceneId = SwapPositionUtil.swapSubstrings(sceneId);
            int sceneIdDec = SysConvertUtil.hexToDec(sceneId);
            // A scene that is already in the list is selected instead of added again, and the
            // toast shows the id. This keeps one scan from creating a duplicate scene.
            if (mViewModel.doesTheSceneListHaveTheSameScene(sceneIdDec)) {
                mViewModel.selectScene(mContext, sceneIdDec);
                Toaster.show(getString(StringResources.sceneExists, sceneIdDec));
                return;
            }
            // The true flag marks the new scene as coming from a QR code, unlike createScene in
            // ClickProxy, which passes false, 0 and null. refreshDeviceList then loads the devices
            // that belong to the new id.
            mViewModel.insertScene(mContext, true, sceneIdDec, colorName);
            mViewModel.refreshDeviceList(sceneIdDec);
        }
    });

    /**
     * The result is ignored: the system dialog only has to be shown. The launcher is a field
     * because registerForActivityResult has to be called before the activity is started.
     */
    public final ActivityResultLauncher<Intent> mEnableBluetooth = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    });

    /**
     * The location settings screen gives no useful result, so the callback is empty. Whether
     * location is on is checked again on the next call to checkPermissions or startBleScan.
     */
    public final ActivityResultLauncher<Intent> mEnableLocation = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    });

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A language change sends an intent with this extra, and recreate reloads every string.
        // The checks below still run on the old instance.
        if (intent.hasExtra("LANGUAGE_CODE")) {
            recreate();
        }
        // The flag is set just before any NfcDialog is shown. A tag that arrives while it is set
        // is stored on the view model together with the intent, and tags that arrive with no
        // dialog open are ignored.
        if (mViewModel.getShowNfcDialogValue()) {
            mViewModel.setUseNfc(true);
            mViewModel.setNfcIntent(intent);
        }
        // 解析 Intent
        if (Intent.ACTION_SEND.equals(intent.getAction()) && intent.getType() != null) {
            // The queue limit goes from 3 to 1000 so the import can queue all of its commands at
            // once. After count * 250 ms it goes back to 3, the loading dialog is dismissed and
            // the configure model is reset. For example, 8 commands give a 2000 ms wait.
            LoadingDialog.newInstance().show(getSupportFragmentManager(), LoadingDialog.TAG);
            CommandQueue.getInstance().setMaxLength(1000);
            int count = mViewModel.receiveLightingProfile(intent, mContext);
            mHandler.postDelayed(() -> {
                CommandQueue.getInstance().setMaxLength(3);
                LoadingDialog.newInstance().dismiss();
                mViewModel.setLightConfigureModel(new LightConfigureModel());
            }, count * 250L);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 初始化 NFC
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // 设备不支持 NFC
        if (mNfcAdapter == null) {
            LogUtil.i("NFC is not available");
        } else if (!mNfcAdapter.isEnabled()) {
            // NFC 功能未启用
            LogUtil.i("NFC not supported");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 注册监听
        BleManager.getInstance().setBleOtaCallback(this);
        if (mNfcAdapter != null) {
            // 设置前台分发
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_MUTABLE);
            // Null filters and tech lists make this activity receive every tag while it is in the
            // foreground. Android allows foreground dispatch only while the activity is resumed,
            // which is why it is paired with onPause.
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mNfcAdapter != null) {
            // 当 Activity 暂停时，停止前台分发
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private TextView createTextView(Context context, int position, SceneModel sceneModel) {
        // The sp dimension is read as pixels, so the text size is set with COMPLEX_UNIT_PX and is
        // not scaled a second time.
        float textSize = context.getResources().getDimensionPixelSize(Dimens.sp_26);
        AppCompatTextView textView = new AppCompatTextView(context);
        // The tab shows only the first character of the scene name, so a scene name must never be
        // empty, or substring throws.
        textView.setText(sceneModel.getSceneName().substring(0, 1));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        textView.setBackground(ContextCompat.getDrawable(context, DrawableResources.selector_item_scenes));
        // Each tab gets its own listener with its list position and scene. Taps, drags and deletes
        // all rely on that position matching the scene list order, which the view model keeps.
        textView.setOnTouchListener(new CellTouchListener(position, sceneModel));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private void initAdapter() {
        SceneVp2Adapter sceneVp2Adapter = new SceneVp2Adapter(this);
        // The order here fixes the page numbers used by the result launchers: fixtures at 0,
        // groups at 1. The tab titles below follow the same order.
        List<BaseDataFragment<?>> fragments = Arrays.asList(SceneFixturesFragment.newInstance(), SceneGroupFragment.newInstance());
        sceneVp2Adapter.setFragmentList(new ArrayList<>(fragments));
        mBinding.toolbarBinding.viewPager.setAdapter(sceneVp2Adapter);
        // 将viewpager和tablayout关联起来，使他们有联系
        new TabLayoutMediator(mBinding.toolbarBinding.tabLayout, mBinding.toolbarBinding.viewPager,
                (tab, position) -> tab.setText(getString(position == 0 ? StringResources.fixtures : StringResources.group))).attach();
    }

    private void initLocalReceiver() {
        // 定义广播接收者的监听事件
        receiver.setCallback(new IReceiverCallback() {
            // 实现对应回调方法
            @Override
            public void bluetoothClose() {
                LogUtil.i("蓝牙关闭");
            }

            @Override
            public void locationClose() {
                LogUtil.i("位置关闭");
            }
        });
        // 监听某个广播事件
        IntentFilter filter = new IntentFilter();
        // Bluetooth state changes and location provider changes both go to the same receiver. What
        // it reports is decided by ScanReceiver, and the callback here only logs.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); //监听蓝牙开关
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION); //监听位置开关
        // 注册广播接收者
        registerReceiver(receiver, filter);
    }

    private void showAddFixturesDialog() {
        DialogFragment addFixturesDialog = AddFixturesDialog.newInstance();
        ((AddFixturesDialog) addFixturesDialog).setOnDialogButtonListener(new AddFixturesDialog.OnDialogButtonListener() {
            @Override
            public void onClickNewFixtures() {
                Intent intent = new Intent(MainActivity.this, ScanActivity.class);
                // ScanActivity gets whether the current scene is the demo and its id, so new
                // fixtures are added to that scene. The result comes back through
                // mStarScanActivity.
                intent.putExtra("IS_DEMO_SCENE", mViewModel.getMainPageModelValue().getCurrentScene().isDemoScene());
                intent.putExtra("SCENE_ID", mViewModel.getMainPageModelValue().getCurrentScene().getSceneId());
                mStarScanActivity.launch(intent);
            }

            @Override
            public void onClickNewGroup() {
                MainPageModel mainPageModel = mViewModel.getMainPageModelValue();
                // The demo scene has its own device list. A group can only be built from devices,
                // so an empty list stops with a tip.
                List<DeviceModel> deviceList = mainPageModel.getCurrentScene().isDemoScene() ? mainPageModel.getDemoDeviceList() : mainPageModel.getDeviceList();
                if (deviceList.isEmpty()) {
                    Toaster.show(StringResources.newGroupTip);
                    return;
                }
                Intent intent = new Intent(MainActivity.this, NewGroupActivity.class);
                intent.putExtra("SCENE", mainPageModel.getCurrentScene());
                // The cast needs the model to hold an ArrayList of Parcelable devices; any other
                // List type throws a ClassCastException here.
                intent.putParcelableArrayListExtra("DEVICE_LIST", (ArrayList<? extends Parcelable>) deviceList);
                mStarNewGroupActivity.launch(intent);
            }

            @Override
            public void onClickNfcNewFixtures() {
                SceneModel sceneModel = mViewModel.getMainPageModelValue().getCurrentScene();
                // Adding a device by NFC is refused in the demo scene, and then when the hardware
                // is missing or switched off. The view model flag is set only after all three
                // checks pass, just before the dialog opens.
                if (sceneModel.isDemoScene()) {
                    Toaster.show(StringResources.demoSceneNfcAddDeviceTip);
                    return;
                }
                if (mNfcAdapter == null) {
                    Toaster.show(getString(StringResources.nfcIsNotAvailable));
                    return;
                }
                if (!mNfcAdapter.isEnabled()) {
                    Toaster.show(getString(StringResources.pleaseEnableNfc));
                    return;
                }
                mViewModel.setShowNfcDialog(true);
                NfcDialog.newInstance()
                        .setNfcOperationType(NfcOperationType.addDevice)
                        .show(getSupportFragmentManager(), NfcDialog.TAG);
            }
        });
        addFixturesDialog.show(getSupportFragmentManager(), AddFixturesDialog.TAG);
    }

    private void showModifySceneDialog() {
        SceneModel sceneModel = mViewModel.getMainPageModelValue().getCurrentScene();
        // The demo scene cannot be renamed, exported, shared or deleted. All of these actions sit
        // behind this one check before the dialog opens.
        if (sceneModel.isDemoScene()) {
            Toaster.show(StringResources.demoSceneEditTip);
            return;
        }
        DialogFragment modifySceneDialog = ModifySceneDialog.newInstance();
        ((ModifySceneDialog) modifySceneDialog).setOnClickListener(new ModifySceneDialog.OnClickListener() {
            @Override
            public void onRenameScene() {
                DialogFragment editDialog = EditDialog.newInstance();
                ((EditDialog) editDialog).setTitle(getString(StringResources.renameScene))
                        .setEditText(mViewModel.getMainPageModelValue().getCurrentScene().getSceneName())
                        .setPositiveButton(new OnClickListener() {
                            @Override
                            public void onClick(String newText) {
                                // A null result from the edit dialog is dropped, so the scene
                                // keeps its old name.
                                if (newText != null) {
                                    mViewModel.updateScene(MainActivity.this, newText);
                                }
                            }
                        })
                        .show(getSupportFragmentManager(), EditDialog.TAG);
            }

            @Override
            public void onCreateAConfigFile() {
                // When isSceneHasDevice reports true, the export stops with a tip. Otherwise
                // shareLightingProfile builds the profile and shares it.
                if (mViewModel.isSceneHasDevice()) {
                    Toaster.show(StringResources.exportTip);
                    return;
                }
                mViewModel.shareLightingProfile(mContext);
            }

            @Override
            public void onTemporarilyShare() {
                DialogFragment qrCodeDialog = QRCodeDialog.newInstance();
                ((QRCodeDialog) qrCodeDialog).show(getSupportFragmentManager(), QRCodeDialog.TAG);
            }

            @Override
            public void onDeleteScene() {
                // The message shows the scene name, with the localized shared marker added when
                // the scene is a shared one.
                SceneModel sceneModel = mViewModel.getMainPageModelValue().getCurrentScene();
                // 通用对话框
                DialogFragment generalDialog = GeneralDialog.newInstance();
                // 设置显示的数据并设置对话框回调接口
                ((GeneralDialog) generalDialog)
                        .setMessage(String.format(getString(StringResources.deleteSceneConfirmation), sceneModel.getSceneName() + (sceneModel.isShareScene() ? getString(StringResources.shared) : "")))
                        .setPositiveButton(getString(StringResources.delete), new OnClickListener() {
                            @Override
                            public void onClick() {
                                // 删除场景
                                mViewModel.deleteScene(MainActivity.this);
                            }
                        })
                        .show(getSupportFragmentManager(), EditDialog.TAG);
            }

            @Override
            public void syncAllDevicesToNfc() {
                SceneModel sceneModel = mViewModel.getMainPageModelValue().getCurrentScene();
                // The sync uses the demo device list or the real device list, just as the
                // new-group action does. An empty list stops before any NFC check is made.
                List<DeviceModel> deviceList = sceneModel.isDemoScene() ? mViewModel.getMainPageModelValue().getDemoDeviceList() : mViewModel.getMainPageModelValue().getDeviceList();
                if (deviceList.isEmpty()) {
                    Toaster.show("请添加设备");
                    return;
                }
                if (mNfcAdapter == null) {
                    Toaster.show(getString(StringResources.nfcIsNotAvailable));
                    return;
                }
                if (!mNfcAdapter.isEnabled()) {
                    Toaster.show(getString(StringResources.pleaseEnableNfc));
                    return;
                }
                // The flag must be set before the dialog opens, so that onNewIntent hands the next
                // tag to the view model.
                mViewModel.setShowNfcDialog(true);
                NfcDialog.newInstance()
                        .setNfcOperationType(NfcOperationType.syncAllDevicesToNfc)
                        .show(getSupportFragmentManager(), NfcDialog.TAG);
            }
        });
        // 显示对话框
        modifySceneDialog.show(getSupportFragmentManager(), ModifySceneDialog.TAG);
    }

    /**
     * 显示隐私权政策对话框
     */
    private void showPrivacyPolicyDialog() {
        // 是否同意隐私权政策
        boolean isAgreeToThePrivacyPolicy = SpUtil.getBoolean(this, Constant.SP_AGREE_TO_THE_PRIVACY_POLICY, false);
        // On first run the dialog is shown and scanning does not start from here. After agreement
        // has been stored, every later launch goes straight to startBleScan.
        if (!isAgreeToThePrivacyPolicy) {
            DialogFragment dialogFragment = PrivacyPolicyDialog.newInstance();
            ((PrivacyPolicyDialog) dialogFragment)
                    .setOnDialogButtonListener(new PrivacyPolicyDialog.OnClickListener() {
                        @Override
                        public void onAgreeClick(boolean isChecked) {
                            // Agreement is saved only when the checkbox is ticked. Without the
                            // tick a toast is shown and nothing is saved, so the dialog appears
                            // again on the next launch.
                            if (isChecked) {
                                SpUtil.putBoolean(MainActivity.this, Constant.SP_AGREE_TO_THE_PRIVACY_POLICY, true);
                            } else {
                                Toaster.show(StringResources.agreePrivacyPolicy);
                            }
                        }

                        @Override
                        public void onDisagreeClick() {
                            // Refusing the policy closes the main screen.
                            finish();
                        }
                    }).show(getSupportFragmentManager(), PrivacyPolicyDialog.TAG);
        } else {
            startBleScan();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public class CellTouchListener implements View.OnTouchListener {
        private final int index;
        private AppCompatTextView colorCellView;
        private float downX;
        private float downY;
        /**
         * The scene this tab was built for. dslTabLayoutAddTab keeps the views while the count of
         * scenes stays the same, so after a reorder this may be an older scene than the one at
         * this position.
         */
        private final SceneModel sceneModel;
        private final GestureDetector gestureDetector;

        public CellTouchListener(int position, SceneModel sceneModel) {
            this.index = position;
            this.sceneModel = sceneModel;
            // 初始化手势检测器
            gestureDetector = new GestureDetector(mContext, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 处理手势
            gestureDetector.onTouchEvent(event);
            // 处理触摸事件
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // Returning true here keeps the later events of this gesture coming to this
                    // listener, and the parent is told not to intercept until the direction is
                    // known.
                    isSlideUpAndDown = false;
                    mBinding.toolbarBinding.sceneTabLayout.requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    float moveY = event.getY();
                    // 计算水平和垂直滑动的距离
                    float deltaX = moveX - downX;
                    float deltaY = moveY - downY;
                    // 判断是否为水平滑动更大
                    if (!isCreatedView && !isSlideUpAndDown) {
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            AppCompatTextView textView = (AppCompatTextView) v;
                            // 判断移动方向是否超出当前 View 范围
                            if (isOutsideView(textView, event.getRawX())) {
                                // 覆盖父类的拦截
                                mBinding.toolbarBinding.sceneTabLayout.requestDisallowInterceptTouchEvent(true);
                                // 水平滑动超出范围，显示图层
                                createColorCellView(textView, event.getRawX(), event.getRawY());
                                isCreatedView = true;
                            }
                        } else {
                            isSlideUpAndDown = true;
                            // 允许父控件继续拦截事件
                            mBinding.toolbarBinding.sceneTabLayout.requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        // 移动图层
                        CellTouchListener.this.moveColorCellView(event.getRawX(), event.getRawY());
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Up and cancel both give interception back to the parent and drop any
                    // floating copy. A drop only leads to the delete prompt when a copy was
                    // actually created.
                    mBinding.toolbarBinding.sceneTabLayout.requestDisallowInterceptTouchEvent(false);
                    // ACTION_UP 或取消事件
                    removeColorCellView();
                    return true;
            }
            return false;
        }

        public class GestureListener extends GestureDetector.SimpleOnGestureListener {
            private GestureListener() {
            }

            @Override //单击事件
            public boolean onSingleTapUp(MotionEvent e) {
                // Tapping the tab of the scene that is already current does nothing. Any other tab
                // asks the view model to switch to that index.
                if (index != mViewModel.getMainPageModelValue().getCurrentSceneIndex()) {
                    mViewModel.updateCurrentScene(getMainActivity(), index);
                }
                return true;
            }
        }

        /**
         * 创建图层
         */
        private void createColorCellView(AppCompatTextView view, float rawX, float rawY) {
            // The copy is added to the window content frame, not to the tab layout, so it can be
            // dragged over the whole screen.
            ViewGroup rootView = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
            colorCellView = new AppCompatTextView(mContext);
            colorCellView.setText(view.getText());
            // The copy uses the selected look with white text only when it was lifted from the
            // current scene. Other scenes use silver grey text.
            if (index == mViewModel.getMainPageModelValue().getCurrentSceneIndex()) {
                colorCellView.setSelected(true);
                colorCellView.setTextColor(ContextCompat.getColor(mContext, ColorRes.white));
            } else {
                colorCellView.setTextColor(ContextCompat.getColor(mContext, ColorRes.silver_grey));
            }
            colorCellView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(Dimens.sp_40));
            colorCellView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            colorCellView.setBackground(ContextCompat.getDrawable(mContext, DrawableResources.selector_item_scenes));
            colorCellView.setGravity(Gravity.CENTER);
            int originalWidth = view.getLayoutParams().width;
            int originalHeight = view.getLayoutParams().height;
            // The copy is 1.5 times the tab's layout size. The 0.75 factors below are half of that
            // size, which puts the copy's center under the finger. Example: a 48 px tab gives a 72
            // px copy with its left margin at rawX minus 36.
            int newWidth = (int) (1.5 * originalWidth);
            int newHeight = (int) (1.5 * originalHeight);
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(newWidth, newHeight);
            ((FrameLayout.LayoutParams) layoutParams).leftMargin = (int) (rawX - (view.getWidth() * 0.75));
            ((FrameLayout.LayoutParams) layoutParams).topMargin = (int) (rawY - (view.getHeight() * 0.75));
            colorCellView.setLayoutParams(layoutParams);
            rootView.addView(colorCellView);
        }

        /**
         * 移动图层
         */
        private void moveColorCellView(float rawX, float rawY) {
            if (colorCellView != null) {
                // 移动图层
                colorCellView.setX(rawX - (float) colorCellView.getWidth() / 2);
                colorCellView.setY(rawY - (float) colorCellView.getHeight() / 2);
            }
        }

        /**
         * 检查移动方向是否超出当前 View 范围
         */
        private boolean isOutsideView(AppCompatTextView view, float x) {
            // Example: a tab at screen X 100 and 48 px wide is left when X drops below 100 or goes
            // above 148. Only X is tested; Y is never checked.
            float viewWidth = view.getWidth();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int viewX = location[0];
            return x < viewX || x > viewX + viewWidth;
        }

        /**
         * 删除图层
         */
        private void removeColorCellView() {
            // The shared drag flag is cleared before the view goes, so the next gesture on any tab
            // starts with a direction check. The release step then runs once, because
            // colorCellView is cleared.
            if (colorCellView != null) {
                ViewGroup rootView = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
                if (isCreatedView) {
                    isCreatedView = false;
                }
                rootView.removeView(colorCellView);
                colorCellView = null;
                handleCellRelease();
            }
        }

        private void handleCellRelease() {
            // Position 0 is the demo scene, which cannot be deleted. Dropping its tab only shows a
            // tip.
            if (index == 0) {
                Toaster.show(StringResources.deleteDemoSceneTip);
                return;
            }
            // 删除对话框
            DialogFragment dialog = GeneralDialog.newInstance();
            // 设置显示的数据并设置对话框回调接口
            ((GeneralDialog) dialog).setMessage(String.format(getString(StringResources.deleteSceneConfirmation), sceneModel.getSceneName() + (sceneModel.isShareScene() ? getString(StringResources.shared) : "")))
                    .setPositiveButton(getString(StringResources.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            // 删除场景
                            mViewModel.deleteScene(getMainActivity(), index, sceneModel);
                        }
                    }).show(getSupportFragmentManager(), EditDialog.TAG);
        }

        final MainActivity getMainActivity() {
            // Gives the nested gesture listener and the dialog callbacks the outer activity to
            // pass to the view model.
            return MainActivity.this;
        }
    }

    @Override
    public void showModifyGroupDialog(GroupModel groupModel, int sceneId, int position) {
        DialogFragment modifyGroupDialog = ModifyGroupDialog.newInstance();
        ((ModifyGroupDialog) modifyGroupDialog)
                .setTitle("# " + groupModel.getGroupName())
                .setFanModeName(groupModel.getFanMode())
                .setOnClickListener(new ModifyGroupDialog.OnClickListener() {
                    @Override
                    public void onRenameGroup() {
                        DialogFragment editDialog = EditDialog.newInstance();
                        ((EditDialog) editDialog).setTitle(getString(StringResources.renameGroup))
                                .setEditText(groupModel.getGroupName())
                                .setPositiveButton(new OnClickListener() {
                                    @Override
                                    public void onClick(String newText) {
                                        // Unlike the scene rename, the text is passed on without a
                                        // null check.
                                        mViewModel.updateGroup(MainActivity.this, sceneId, groupModel, newText);
                                    }
                                })
                                .show(getSupportFragmentManager(), EditDialog.TAG);
                    }

                    @Override
                    public void onFanMode() {
                        DialogFragment fanModeDialog = FanModeDialog.newInstance()
                                .setFanModeVersion(groupModel.getFanModeVersion());
                        ((FanModeDialog) fanModeDialog)
                                .setOnDialogButtonListener(new FanModeDialog.OnDialogButtonListener() {
                                    @Override
                                    public void onQuietMode() {
                                        // Each of the three buttons maps to one FanModeType for
                                        // the whole group in this scene.
                                        mViewModel.updateGroupFanMode(sceneId, groupModel, FanModeType.QuietMode);
                                    }

                                    @Override
                                    public void onSmartMode() {
                                        mViewModel.updateGroupFanMode(sceneId, groupModel, FanModeType.SmartMode);
                                    }

                                    @Override
                                    public void onPerformanceMode() {
                                        mViewModel.updateGroupFanMode(sceneId, groupModel, FanModeType.PerformanceMode);
                                    }
                                })
                                .show(getSupportFragmentManager(), FanModeDialog.TAG);
                    }

                    @Override
                    public void onDeleteGroup() {
                        DialogFragment generalDialog = GeneralDialog.newInstance();
                        ((GeneralDialog) generalDialog)
                                .setMessage(String.format(getString(StringResources.deleteGroupConfirmation), groupModel.getGroupName()))
                                .setPositiveButton(getString(StringResources.delete), new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        mViewModel.deleteGroup(MainActivity.this, groupModel, position);
                                    }
                                })
                                .show(getSupportFragmentManager(), EditDialog.TAG);
                    }
                })
                .show(getSupportFragmentManager(), ModifySceneDialog.TAG);
    }

    @Override
    public void showModifyDeviceDialog(DeviceModel deviceModel, int position) {
        DialogFragment modifyFixturesDialog = ModifyFixturesDialog.newInstance();
        ((ModifyFixturesDialog) modifyFixturesDialog)
                .setTitle("# " + deviceModel.getDeviceName())
                .setFanModeName(deviceModel.getFanMode())
                .setNfcEnable(deviceModel.getLightPresetData() != null && deviceModel.getLightPresetData().isNfcEnable())
                .setOtaEnable(deviceModel.getLightPresetData() != null && deviceModel.getLightPresetData().isOtaEnable())
                .setNewVersionEnable(deviceModel.getOtaInfoResponseModel() != null && !(deviceModel.getFirmware() + "").equals(deviceModel.getOtaInfoResponseModel().getObj().getFirmwareVersion()))
                .setFirmwareVersion(deviceModel.getOtaInfoResponseModel() != null ? deviceModel.getOtaInfoResponseModel().getObj().getFirmwareVersion() : "")
                .setOnClickListener(new ModifyFixturesDialog.OnClickListener() {
                    @Override
                    public void onRenameFixtures() {
                        DialogFragment editDialog = EditDialog.newInstance();
                        ((EditDialog) editDialog).setTitle(getString(StringResources.renameFixture))
                                .setEditText(deviceModel.getDeviceName())
                                .setPositiveButton(new OnClickListener() {
                                    @Override
                                    public void onClick(String newText) {
                                        mViewModel.insertDevice(MainActivity.this, deviceModel, newText);
                                    }
                                });
                        editDialog.show(getSupportFragmentManager(), EditDialog.TAG);
                    }

                    @Override
                    public void onFirmwareUpdate() {
                        // The loading dialog stays open until BleManager reports an OTA state
                        // through onOtaTypeChange, which dismisses it.
                        LoadingDialog.newInstance().show(getSupportFragmentManager(), LoadingDialog.TAG);
                        BleManager.getInstance().downloadOtaFirmware(deviceModel);
                    }

                    @Override
                    public void onFanMode() {
                        DialogFragment fanModeDialog = FanModeDialog.newInstance()
                                .setFanModeVersion(deviceModel.getLightPresetData() != null ? deviceModel.getLightPresetData().getFanModeVersion() : 0);
                        ((FanModeDialog) fanModeDialog)
                                .setOnDialogButtonListener(new FanModeDialog.OnDialogButtonListener() {

                                    @Override
                                    public void onQuietMode() {
                                        mViewModel.updateDeviceFanMode(deviceModel, FanModeType.QuietMode);
                                    }

                                    @Override
                                    public void onSmartMode() {
                                        mViewModel.updateDeviceFanMode(deviceModel, FanModeType.SmartMode);
                                    }

                                    @Override
                                    public void onPerformanceMode() {
                                        mViewModel.updateDeviceFanMode(deviceModel, FanModeType.PerformanceMode);
                                    }
                                })
                                .show(getSupportFragmentManager(), FanModeDialog.TAG);
                    }

                    @Override
                    public void onDeleteFixtures() {
                        DialogFragment generalDialog = GeneralDialog.newInstance();
                        ((GeneralDialog) generalDialog)
                                .setMessage(String.format(getString(StringResources.deleteFixtureConfirmation), deviceModel.getDeviceName()))
                                .setPositiveButton(getString(StringResources.delete), new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        mViewModel.deleteDevice(deviceModel, position);
                                    }
                                })
                                .show(getSupportFragmentManager(), EditDialog.TAG);
                    }

                    @Override
                    public void onActivateNfc() {
                        if (mNfcAdapter == null) {
                            Toaster.show(getString(StringResources.nfcIsNotAvailable));
                            return;
                        }
                        if (!mNfcAdapter.isEnabled()) {
                            Toaster.show(getString(StringResources.pleaseEnableNfc));
                            return;
                        }
                        mViewModel.setShowNfcDialog(true);
                        NfcDialog.newInstance()
                                .setNfcOperationType(NfcOperationType.activateNfc)
                                .setAddress(deviceModel.getAddress())
                                .show(getSupportFragmentManager(), NfcDialog.TAG);
                    }
                })
                .show(getSupportFragmentManager(), ModifySceneDialog.TAG);
    }

    /**
     * 请求蓝牙权限
     */
    public void requestBluetoothPermission() {
        XXPermissions.with(this)
                .permission(Permission.Group.BLUETOOTH)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted, boolean allGranted) {
                        // Success is only logged. Scanning is not started from here, so the user
                        // has to start it again, for example through addFixtures or nfcAddScene.
                        if (allGranted) {
                            LogUtil.i("蓝牙权限成功授权");
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean never) {
                        // When the permission was denied for good, the user is offered the system
                        // settings page for the denied permissions. A plain denial is only logged.
                        if (never) {
                            LogUtil.i("被永久拒绝授权，请手动授予蓝牙权限");
                            DialogFragment generalDialog = GeneralDialog.newInstance();
                            ((GeneralDialog) generalDialog)
                                    .setMessage(getString(StringResources.bluetoothPermission))
                                    .setPositiveButton(new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            // 如果是被拒绝授权，则跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(MainActivity.this, denied);
                                        }
                                    }).show(getSupportFragmentManager(), GeneralDialog.TAG);
                        } else {
                            LogUtil.i("获取蓝牙权限失败");
                        }
                    }
                });
    }

    /**
     * 请求定位权限
     */
    public void requestLocationPermission() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted, boolean allGranted) {
                        // Same flow as the Bluetooth request, for fine location on systems below
                        // API 31.
                        if (allGranted) {
                            LogUtil.i("位置权限成功授权");
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean never) {
                        if (never) {
                            LogUtil.i("被永久拒绝授权，请手动授予位置权限");
                            DialogFragment generalDialog = GeneralDialog.newInstance();
                            ((GeneralDialog) generalDialog)
                                    .setMessage(getString(StringResources.locationPermission))
                                    .setPositiveButton(new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            // 如果是被拒绝授权，则跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(MainActivity.this, denied);
                                        }
                                    }).show(getSupportFragmentManager(), GeneralDialog.TAG);
                        } else {
                            LogUtil.i("获取位置权限失败");
                        }
                    }
                });
    }

    /**
     * 监测权限，是否开启蓝牙，是否开启定位
     */
    public boolean checkPermissions() {
        // 蓝牙权限(SDK >= 31)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 the Bluetooth permission group is checked; older systems need fine
            // location for BLE scans. A missing permission shows an explaining dialog whose button
            // starts the request, and the method returns false.
            if (!XXPermissions.isGranted(this, Permission.Group.BLUETOOTH)) {
                DialogFragment generalDialog = GeneralDialog.newInstance();
                // 设置显示的数据并设置对话框回调接口
                ((GeneralDialog) generalDialog)
                        .setMessage(getString(StringResources.bluetoothConnectionPermissionInfo))
                        .setPositiveButton(new OnClickListener() {
                            @Override
                            public void onClick() {
                                requestBluetoothPermission();
                            }
                        }).show(getSupportFragmentManager(), GeneralDialog.TAG);
                return false;
            }
        } else {
            // 定位权限(SDK < 31)
            if (!XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
                DialogFragment generalDialog = GeneralDialog.newInstance();
                // 设置显示的数据并设置对话框回调接口
                ((GeneralDialog) generalDialog)
                        .setMessage(getString(StringResources.locationPermissionInfo))
                        .setPositiveButton(new OnClickListener() {
                            @Override
                            public void onClick() {
                                requestLocationPermission();
                            }
                        }).show(getSupportFragmentManager(), GeneralDialog.TAG);
                return false;
            }
        }
        // 蓝牙
        if (!SystemSettingUtil.isOpenBluetooth(this)) {
            DialogFragment generalDialog = GeneralDialog.newInstance();
            // 设置显示的数据并设置对话框回调接口
            ((GeneralDialog) generalDialog)
                    .setMessage(getString(StringResources.openBluetooth))
                    .setPositiveButton(new OnClickListener() {
                        @Override
                        public void onClick() {
                            mEnableBluetooth.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                        }
                    }).show(getSupportFragmentManager(), GeneralDialog.TAG);
            return false;
        }
        // 定位
        if (!SystemSettingUtil.isOpenLocation(this)) {
            DialogFragment generalDialog = GeneralDialog.newInstance();
            // 设置显示的数据并设置对话框回调接口
            ((GeneralDialog) generalDialog)
                    .setMessage(getString(StringResources.openLocation))
                    .setPositiveButton(new OnClickListener() {
                        @Override
                        public void onClick() {
                            mEnableLocation.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    }).show(getSupportFragmentManager(), GeneralDialog.TAG);
            return false;
        }
        // True only when all four checks pass in this call.
        return true;
    }

    /**
     * 请求相机权限
     */
    public void requestCameraPermission() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted, boolean allGranted) {
                        if (allGranted) {
                            // Once the camera is granted, the scanner opens at once, so the user
                            // does not have to tap again.
                            mStarQRCodeScanActivity.launch(new Intent(MainActivity.this, QRCodeScanActivity.class));
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean never) {
                        // A denial that can still be asked again does nothing; only a permanent
                        // denial opens the settings page.
                        if (never) {
                            // 如果是被拒绝授权，则跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(MainActivity.this, denied);
                        }
                    }
                });
    }

    /**
     * Set on the binding in initView, so the layout's click handlers call these methods.
     */
    public class ClickProxy {
        public void scanQr() {
            // Without the camera permission, an explaining dialog comes first, and its button
            // leads to requestCameraPermission.
            if (!XXPermissions.isGranted(mContext, Permission.CAMERA)) {
                DialogFragment generalDialog = GeneralDialog.newInstance();
                // 设置显示的数据并设置对话框回调接口
                ((GeneralDialog) generalDialog)
                        .setMessage(getString(StringResources.cameraPermissionInfo))
                        .setPositiveButton(new OnClickListener() {
                            @Override
                            public void onClick() {
                                requestCameraPermission();
                            }
                        }).show(getSupportFragmentManager(), GeneralDialog.TAG);
                return;
            }
            mStarQRCodeScanActivity.launch(new Intent(MainActivity.this, QRCodeScanActivity.class));
        }

        public void modifyScene() {
            showModifySceneDialog();
        }

        public void createScene() {
            // A plain new scene: false marks it as not from a QR code, and 0 and null leave the id
            // and name to the view model.
            mViewModel.insertScene(MainActivity.this, false, 0, null);
        }

        public void nfcAddScene() {
            // 是否具备所需权限
            boolean isTherePermission = checkPermissions();
            // 如果权限都满足则启动蓝牙扫描
            startBleScan();
            if (isTherePermission) {
                if (mNfcAdapter == null) {
                    Toaster.show(getString(StringResources.nfcIsNotAvailable));
                    return;
                }
                if (!mNfcAdapter.isEnabled()) {
                    Toaster.show(getString(StringResources.pleaseEnableNfc));
                    return;
                }
                mViewModel.setShowNfcDialog(true);
                // The flag is set before the dialog so onNewIntent sends the tag to the view model
                // as an add-scene action.
                NfcDialog.newInstance().setNfcOperationType(NfcOperationType.addScene).show(getSupportFragmentManager(), NfcDialog.TAG);
            }
        }

        public void addFixtures() {
            // 是否具备所需权限
            boolean isTherePermission = checkPermissions();
            // 如果权限都满足则启动蓝牙扫描
            startBleScan();
            if (isTherePermission) {
                showAddFixturesDialog();
            }
        }

        /**
         * 跳转到设置页面
         */
        public void jumpSettingPage() {
            jumpActivity(SettingActivity.class);
        }

        public void modifyDeviceOrGroup() {
            MainPageModel mainPageModel = mViewModel.getMainPageModelValue();
            SceneModel currentScene = mainPageModel.getCurrentScene();
            // The view model tracks whether the selected item is a device or a group. The list
            // position is passed on so a later delete can remove the right row.
            if (mViewModel.isDeviceOrGroupValue()) {
                //设备
                DeviceModel deviceModel = mainPageModel.getCurrentDevice();
                showModifyDeviceDialog(deviceModel, mViewModel.getDeviceListItemPositionValue());
            } else {
                //分组
                GroupModel groupModel = mainPageModel.getCurrentGroup();
                showModifyGroupDialog(groupModel, currentScene.getSceneId(), mViewModel.getGroupListItemPositionValue());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_main;
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public void initData() {
        // The listener is removed again in onDestroy, so device callbacks stop when the activity
        // goes away.
        DeviceDataSource.getInstance().addListener(this);
        initLocalReceiver();
        Intent receivedIntent = getIntent();
        // A profile shared at launch is imported after a 2000 ms delay, and then the same count *
        // 250 ms restore as in onNewIntent follows. Example: 4 commands put the reset 3000 ms
        // after this point.
        if (Intent.ACTION_SEND.equals(receivedIntent.getAction()) && receivedIntent.getType() != null) {
            LoadingDialog.newInstance().show(getSupportFragmentManager(), LoadingDialog.TAG);
            CommandQueue.getInstance().setMaxLength(1000);
            mHandler.postDelayed(() -> {
                int count = mViewModel.receiveLightingProfile(receivedIntent, mContext);
                mHandler.postDelayed(() -> {
                    CommandQueue.getInstance().setMaxLength(3);
                    LoadingDialog.newInstance().dismiss();
                    mViewModel.setLightConfigureModel(new LightConfigureModel());
                }, count * 250L);
            }, 2000);
        }
        //监听对象
        mViewModel.getMainPageModel().observe(this, baseModel -> {
            MainPageModel mainPageModel = baseModel;
            // The selection is set before the tabs are rebuilt, and again after, because
            // rebuilding removes and adds every tab view.
            mBinding.toolbarBinding.sceneTabLayout.setCurrentItem(mainPageModel.getCurrentSceneIndex(), true, false);
            // 添加 Tab 项
            DslTabLayout dslTabLayout = mBinding.toolbarBinding.sceneTabLayout;
            dslTabLayoutAddTab(dslTabLayout, mainPageModel.getSceneList());
            mBinding.toolbarBinding.sceneTabLayout.setCurrentItem(mainPageModel.getCurrentSceneIndex(), true, false);
        });
    }

    public void dslTabLayoutAddTab(DslTabLayout dslTabLayout, List<SceneModel> sceneModelArrayList) {
        // Tabs are rebuilt only when the number of scenes differs from the number of tab views.
        // Changes that keep the count reuse the existing views, along with the position and scene
        // each view's touch listener was built with; only the letters follow a rename.
        if (dslTabLayout.getChildCount() == sceneModelArrayList.size()) {
            for (int i = 0; i < sceneModelArrayList.size(); i++) {
                ((TextView) dslTabLayout.getChildAt(i)).setText(sceneModelArrayList.get(i).getSceneName().substring(0, 1));
            }
            return;
        }
        Context context = dslTabLayout.getContext();
        // 宽高
        int size = (int) context.getResources().getDimension(Dimens.dp_48);
        dslTabLayout.removeAllViews();
        for (int i = 0; i < sceneModelArrayList.size(); i++) {
            TextView itemView = createTextView(context, i, sceneModelArrayList.get(i));
            dslTabLayout.addView(itemView, size, size);
        }
    }

    @Override
    public void initListener() {
        // Only opening is recorded here. Closing with the back key is recorded in onKeyDown.
        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            // 抽屉被打开
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                mViewModel.setDrawerState(true);
            }

            // 抽屉被关闭
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // 设置长按监听器
        mBinding.toolbarBinding.settingButton.setOnLongClickListener((v) -> {
            // 在这里处理长按事件
            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
            // This extra opens the settings page with its developer options shown.
            intent.putExtra("DEVELOPER_ENVIRONMENT_VISIBLE", true);
            startActivity(intent);
            // Returning true consumes the long press, so the button's normal click action does
            // not run when the finger lifts.
            return true; // 返回true表示事件被消费，不会再触发点击事件
        });
    }

    @Override
    public void initView() {
        // set up toolBar
        setSupportActionBar(mBinding.toolbar);
        // The binding needs a lifecycle owner for its LiveData expressions to update. The view
        // model and click proxy must be set before the layout's bindings run.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);
        mBinding.setClickProxy(new ClickProxy());
        // life cycles
        getLifecycle().addObserver(DeviceDataSource.getInstance());
        // 设置页面刚刚初始化，会执行其逻辑
        mViewModel.setPageInitData(this);
        // The saved tab index picks the scene tab shown first; 0 is used when nothing was saved.
        mBinding.toolbarBinding.sceneTabLayout.setTabDefaultIndex(
                SpUtil.getInt(mContext, Constant.SP_SCENE_TAB_INDEX, 0));
        //初始化Adapter
        initAdapter();
        //隐私权政策
        showPrivacyPolicyDialog();
    }

    @Override
    public void addDevice(DeviceModel deviceModel) {
        // Each new device is first checked for a needed OTA upgrade, whichever scene it belongs
        // to.
        doesTheDeviceRequireOTAUpgrade(deviceModel);
        MainPageModel mainPageModel = mViewModel.getMainPageModelValue();
        List<DeviceModel> deviceModels = mainPageModel.getDeviceList();
        // A device is added only when a real scene is shown and the device's network id equals
        // that scene's id. The changed model is posted again so the observers refresh.
        if (!mainPageModel.getCurrentScene().isDemoScene() && deviceModel.getNetworkID() == mainPageModel.getCurrentScene().getSceneId()) {
            //设备
            deviceModels.add(deviceModel);
            mViewModel.setMainPageModel(mainPageModel);
        }
    }

    @Override
    public void updateDevice(DeviceModel deviceModel) {
        MainPageModel mainPageModel = mViewModel.getMainPageModelValue();
        List<DeviceModel> deviceModels = mainPageModel.getDeviceList();
        boolean isThereIs = false;
        for (int i = 0; i < deviceModels.size(); i++) {
            // Devices are matched by key. A match with network id 65535, or with a scene other
            // than the current one, is removed; any other match is replaced with the new data.
            if (deviceModels.get(i).getKey().equals(deviceModel.getKey())) {
                isThereIs = true;
                // 65535 表示设备不属于任何场景
                if (deviceModel.getNetworkID() == 65535 ||
                        deviceModel.getNetworkID() != mainPageModel.getCurrentScene().getSceneId()) {
                    //设备
                    deviceModels.remove(i);
                } else {
                    //设备
                    deviceModels.set(i, deviceModel);
                }
                break;
            }
        }
        // An unknown device is added only when its network id equals the current scene id.
        // Example: with scene 5 shown, a new device on network 5 is added and one on network 7 is
        // ignored.
        if (!isThereIs && deviceModel.getNetworkID() == mainPageModel.getCurrentScene().getSceneId()) {
            //设备
            deviceModels.add(deviceModel);
        }
        // The model is posted even when nothing changed, so any update refreshes the observers.
        mViewModel.setMainPageModel(mainPageModel);
    }

    @Override
    public void removeDevice(DeviceModel deviceModel) {
        MainPageModel mainPageModel = mViewModel.getMainPageModelValue();
        List<DeviceModel> deviceModels = mainPageModel.getDeviceList();
        for (int i = 0; i < deviceModels.size(); i++) {
            // While the demo scene is shown nothing is removed. Otherwise only the first entry
            // with the same key is taken out, and the model is posted only when that happens.
            if (!mainPageModel.getCurrentScene().isDemoScene() &&
                    deviceModels.get(i).getKey().equals(deviceModel.getKey())) {
                //设备
                deviceModels.remove(i);
                mViewModel.setMainPageModel(mainPageModel);
                break;
            }
        }
    }

    /**
     * 开始蓝牙扫描
     */
    public void startBleScan() {
        // 是否具备所需权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The same checks as checkPermissions, but with no dialogs: any missing permission or
            // switch just returns. This lets callers call it whenever they like.
            if (!XXPermissions.isGranted(MainActivity.this, Permission.Group.BLUETOOTH)) {
                return;
            }
        } else {
            // 定位权限(SDK < 31)
            if (!XXPermissions.isGranted(MainActivity.this, Permission.ACCESS_FINE_LOCATION)) {
                return;
            }
        }
        // 蓝牙和定位设置是否处于开启状态
        if (!SystemSettingUtil.isOpenBluetooth(MainActivity.this) ||
                !SystemSettingUtil.isOpenLocation(MainActivity.this)) {
            return;
        }
        // The scan is stopped in onDestroy.
        BleManager.getInstance().startScan();
    }

    @Override
    public void onOtaProgress(int persent, int otaTime) {
    }

    @Override
    public void onOtaFinish(DeviceModel deviceModel) {
    }

    @Override
    public void onOtaTypeChange(DeviceModel deviceModel) {
        // Runs on the UI thread, so the dialog and the toasts are handled on the main thread
        // whatever thread BleManager reports from.
        runOnUiThread(() -> {
            // Each outcome closes the loading dialog opened by onFirmwareUpdate or addOtaDevice.
            // Failures and an already up-to-date device show a toast; a ready device opens the
            // upgrade page.
            LoadingDialog.newInstance().dismiss();
            if (deviceModel.getOtaType() == OTAType.NetworkFailure) {
                Toaster.show(getString(StringResources.networkFailure));
            } else if (deviceModel.getOtaType() == OTAType.LatestFirmware) {
                Toaster.show(getString(StringResources.latestFirmware));
            } else if (deviceModel.getOtaType() == OTAType.ConnectionFailed) {
                Toaster.show(getString(StringResources.connectFailure));
            } else if (deviceModel.getOtaType() == OTAType.EnterOTAFail) {
                Toaster.show(getString(StringResources.enterOTAFail));
            } else if (deviceModel.getOtaType() == OTAType.OTADeviceReady) {
                // 跳转固件升级页面
                jumpActivity(UpgradeActivity.class);
            }
        });
    }

    @Override
    public void addOtaDevice(DeviceModel deviceModel) {
        // 创建对话框
        DialogFragment generalDialog = GeneralDialog.newInstance();
        // 设置显示的数据并设置对话框回调接口
        ((GeneralDialog) generalDialog)
                .setMessage(getString(StringResources.detectOTAUpgrades))
                .setNegativeButton(getString(StringResources.later), new OnClickListener() {
                    @Override
                    public void onClick() {
                        // "Later" puts the device on the data source's list of refused upgrades.
                        DeviceDataSource.getInstance().addRejectOtaUpgradeDevice(deviceModel);
                    }
                })
                .setPositiveButton(getString(StringResources.continues), new OnClickListener() {
                    @Override
                    public void onClick() {
                        // "Continue" starts the same download as the device dialog's firmware
                        // update, with the loading dialog open until onOtaTypeChange runs.
                        LoadingDialog.newInstance().show(getSupportFragmentManager(), LoadingDialog.TAG);
                        BleManager.getInstance().downloadOtaFirmware(deviceModel);
                    }
                }).show(getSupportFragmentManager(), GeneralDialog.TAG);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果抽屉视图打开了，就拦截返回事件
            if (mBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
                // 拦截返回按键事件
                mViewModel.setDrawerState(false);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the setup from initData, onResume and the BLE actions: the device listener, the
        // scan, the OTA callback and the broadcast receiver.
        DeviceDataSource.getInstance().removeListener(this);
        BleManager.getInstance().stopScan();
        BleManager.getInstance().setBleOtaCallback(null);
        unregisterReceiver(receiver);
    }
}
