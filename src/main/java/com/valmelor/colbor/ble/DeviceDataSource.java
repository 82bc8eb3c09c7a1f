/*
 * Singleton registry of Bluetooth devices found by scanning, with a background sweeper that
 * expires devices not seen again. addDevice inserts a new device, or refreshes an existing one
 * matched by key and resets its delete flag to 10. Every second the sweeper calls decrementFlag on
 * each device, removes any whose flag then reads 0, and posts it to the main thread, where each
 * listener's removeDevice runs. Add and network-ID-change notifications go to listeners directly
 * on the calling thread, and OTA info is requested when the device's preset data enables it. The
 * registry also tracks one device being upgraded and a list of devices whose upgrade was declined.
 */
package com.valmelor.colbor.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.page.ControlPageModel;
import com.valmelor.colbor.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class DeviceDataSource implements DefaultLifecycleObserver {

    private static volatile DeviceDataSource mInstance;
    /**
     * Delay in seconds for scheduleWithFixedDelay, measured from the end of one sweep to the start
     * of the next.
     */
    private static final int PERIOD = 1;
    /**
     * The listener list is not guarded by the instance lock. It is iterated inside addDevice,
     * addOtaDevice and the main-thread handler.
     */
    private final List<DataSourceListener> mListener = new ArrayList<>();
    private final List<DeviceModel> mDeviceList = new ArrayList<>();
    /**
     * Holds devices whose upgrade was declined, matched by key in addOtaDevice. Entries are only
     * ever added, even onDestroy leaves them.
     */
    private final List<DeviceModel> mRejectOtaUpgradeDeviceList = new ArrayList<>();
    /**
     * Returned directly by getControlPageDataMap, and this class itself never reads or writes it.
     */
    private final HashMap<String, ControlPageModel> mControlPageDataMap = new HashMap<>();
    private final ScheduledExecutorService mExecutor;
    /**
     * Holds at most one upgrading device. addOtaDevice ignores further devices until deleteOta
     * clears this field.
     */
    private DeviceModel mOtaDeviceModel;

    /**
     * Bound to the main looper, so removeDevice callbacks run on the UI thread even though removal
     * happens on a pool thread. A message with what equal to 1 carries the removed device.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                DeviceModel model = (DeviceModel) msg.obj;
                for (DataSourceListener listener : mListener) {
                    listener.removeDevice(model);
                }
            }
        }
    };

    private DeviceDataSource() {
        mExecutor = Executors.newScheduledThreadPool(2, new TaskThreadFactory());

        // The sweep runs immediately and then repeatedly. It locks the same monitor as the
        // synchronized methods, so the list never changes mid-sweep.
        mExecutor.scheduleWithFixedDelay(() -> {
            synchronized (DeviceDataSource.this) {
                try {
                    if (mDeviceList.isEmpty()) {
                        return;
                    }
                    // The loop walks backward, so remove(i) does not shift indices still to be
                    // visited.
                    for (int i = mDeviceList.size() - 1; i >= 0; i--) {
                        DeviceModel model = mDeviceList.get(i);
                        model.decrementFlag();
                        if (model.getDeleteFlag() == 0) {
                            mDeviceList.remove(i);

                            // Listeners are notified through the handler instead of here, so their
                            // callbacks run on the main thread outside this lock.
                            Message message = new Message();
                            message.what = 1;
                            message.obj = model;
                            mHandler.sendMessage(message);
                        }
                    }
                } catch (RuntimeException e) {
                    // The exception is logged rather than rethrown because an exception escaping a
                    // fixed-delay task cancels all later sweeps.
                    LogUtil.i("sweep failed: " + e);
                }
            }
        }, 0, PERIOD, TimeUnit.SECONDS);
    }

    public static DeviceDataSource getInstance() {
        if (mInstance == null) {
            synchronized (DeviceDataSource.class) {
                if (mInstance == null) {
                    mInstance = new DeviceDataSource();
                }
            }
        }
        return mInstance;
    }

    //添加已发现的单品
    public synchronized void addDevice(DeviceModel device) {
        if (!mDeviceList.isEmpty()) {
            for (int i = 0; i < mDeviceList.size(); i++) {
                DeviceModel model = mDeviceList.get(i);
                // The key identifies a device. Any repeat sighting resets the old model's delete
                // flag to 10, even when nothing else changed.
                if (model.getKey().equals(device.getKey())) {
                    model.setDeleteFlag(10); //刷新删除标志为
                    //判断网络ID是否一致，如果不一致赋值过去
                    if (model.getNetworkID() != device.getNetworkID()) {
                        // The entry is replaced only when the network ID differs; otherwise the
                        // old model stays and listeners hear nothing. For example, a device seen
                        // with network ID 3 and then 5 is replaced, updateDevice fires and OTA
                        // info is requested. The incoming object keeps its own flag value, so the
                        // 10 just set on the old model is discarded.
                        mDeviceList.set(i, device);
                        for (DataSourceListener listener : mListener) {
                            listener.updateDevice(device);
                        }
                        if (device.getLightPresetData() != null
                                && device.getLightPresetData().isOtaEnable()) {
                            BleManager.getInstance().requestOtaInfo(device);
                        }
                    }
                    // Returning at the first key match means a device with an already-listed key
                    // is never appended twice.
                    return;
                }
            }
        }
        mDeviceList.add(device);
        for (DataSourceListener listener : mListener) {
            listener.addDevice(device);
        }
        // New devices whose preset data enables OTA get an info request, which is issued while
        // this lock is held.
        if (device.getLightPresetData() != null
                && device.getLightPresetData().isOtaEnable()) {
            BleManager.getInstance().requestOtaInfo(device);
        }
    }

    //添加监听
    public void addListener(DataSourceListener listener) {
        mListener.add(listener);
    }

    //添加正在升级的OTA设备
    public void addOtaDevice(DeviceModel model) {
        // A device whose key appears in the declined list is skipped. Otherwise the first accepted
        // device is kept and every listener's addOtaDevice is called.
        if (mOtaDeviceModel == null) {
            boolean canUpgrade = true;
            if (!mRejectOtaUpgradeDeviceList.isEmpty()) {
                for (int i = 0; i < mRejectOtaUpgradeDeviceList.size(); i++) {
                    if (mRejectOtaUpgradeDeviceList.get(i).getKey().equals(model.getKey())) {
                        canUpgrade = false;
                        break;
                    }
                }
            }
            LogUtil.i("记录正在升级的 OTA 设备：" + canUpgrade);
            if (canUpgrade) {
                mOtaDeviceModel = model;
                for (DataSourceListener listener : mListener) {
                    listener.addOtaDevice(model);
                }
            }
        }
    }

    //添加拒绝升级的设备
    public void addRejectOtaUpgradeDevice(DeviceModel model) {
        if (model != null) {
            mRejectOtaUpgradeDeviceList.add(model);
            // Declining also clears the current upgrading device, so a later addOtaDevice call can
            // record another device.
            deleteOta();
        }
    }

    //通过mac地址找到设备的
    public synchronized DeviceModel addressAcquisitionDevice(String address) {
        DeviceModel device = null;
        if (mDeviceList.isEmpty()) {
            return null;
        }
        for (int i = 0; i < mDeviceList.size(); i++) {
            DeviceModel model = mDeviceList.get(i);
            // address must not be null, because it is the receiver of equals.
            if (address.equals(model.getAddress())) {
                device = model;
                break;
            }
        }
        return device;
    }

    //通过mac地址找到 设备网络id
    public synchronized int addressFieldToObtainNetworkID(String address) {
        // Returns 0 both when the address is not listed and when the listed device's network ID is
        // 0.
        int networkID = 0;
        if (mDeviceList.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < mDeviceList.size(); i++) {
            DeviceModel model = mDeviceList.get(i);
            if (address.equals(model.getAddress())) {
                networkID = model.getNetworkID();
                break;
            }
        }
        return networkID;
    }

    //删除正在升级的设备
    public void deleteOta() {
        if (mOtaDeviceModel != null) {
            mOtaDeviceModel = null;
        }
    }

    //获取控制页面存储数据
    public HashMap<String, ControlPageModel> getControlPageDataMap() {
        return mControlPageDataMap;
    }

    //获取已发现的单品设备
    public List<DeviceModel> getDeviceList() {
        // Returns the live list that the sweeper changes under this object's lock, not a copy.
        return mDeviceList;
    }

    //设备不在已发现列表中时返回 true
    public synchronized boolean isDeviceOnline(String address) {
        boolean online = true;
        if (mDeviceList.isEmpty()) {
            return online;
        }
        for (int i = 0; i < mDeviceList.size(); i++) {
            DeviceModel model = mDeviceList.get(i);
            if (address.equals(model.getAddress())) {
                online = false;
                break;
            }
        }
        return online;
    }

    @Override
    public synchronized void onDestroy(@NonNull LifecycleOwner owner) {
        LogUtil.i("onDestroy");
        // The executor field is final and the singleton instance remains, so after shutdown no
        // sweep runs again for this instance.
        mDeviceList.clear();
        shutdown();
        // Pending removal messages are dropped, so listeners get no removeDevice call for devices
        // swept just before this point.
        mHandler.removeCallbacksAndMessages(null);
    }

    //移除监听
    public void removeListener(DataSourceListener listener) {
        mListener.remove(listener);
    }

    public void shutdown() {
        LogUtil.i("关闭线程池");
        mExecutor.shutdown();
    }

    /**
     * Re-requests OTA info for every listed device whose preset data enables OTA.
     */
    public synchronized void switchDeveloperEnvironment() {
        for (DeviceModel device : mDeviceList) {
            if (device.getLightPresetData() != null
                    && device.getLightPresetData().isOtaEnable()) {
                BleManager.getInstance().requestOtaInfo(device);
            }
        }
    }

    /**
     * Names pool threads with a running count, such as TaskThread2-1 and TaskThread2-2. Its
     * constructor is private, so only this class creates it.
     */
    public static class TaskThreadFactory implements ThreadFactory {

        private static final String THREAD_NAME_PREFIX = "TaskThread2-";
        private int threadCount;

        private TaskThreadFactory() {}

        @Override
        public Thread newThread(Runnable r) {
            this.threadCount++;
            return new Thread(r, THREAD_NAME_PREFIX + this.threadCount);
        }
    }

}
