/*
 * Runs a firmware upgrade of a Bluetooth LE device. It fetches firmware info and the file over
 * HTTP, connects over GATT, enables indications, raises the MTU and sends an OTA command, then
 * streams start, data and end frames, each answered by an ACK or NAK notification. The
 * DeviceModel's OTA type is the shared state: each GATT callback reads it to decide what a reply
 * means and what to send next. One main-looper Handler runs the connection, OTA-entry and
 * per-frame timeouts; each is removed when the expected reply arrives and re-armed after the next
 * send. The connect path stops at OTADeviceReady, and loading the file with parseFile and starting
 * frames with startOtaUpgrade are left to the caller.
 */
package com.valmelor.colbor.ble.ota;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.OTAFileModel;
import com.valmelor.colbor.model.OTAInfoRequestModel;
import com.valmelor.colbor.model.OTAInfoResponseModel;
import com.valmelor.colbor.model.enumerate.OTAType;
import com.valmelor.colbor.utils.Constant;
import com.valmelor.colbor.utils.DataTypeUtil;
import com.valmelor.colbor.utils.LogUtil;
import com.valmelor.colbor.utils.OkHttpUtil;
import com.valmelor.colbor.utils.SpUtil;
import com.valmelor.colbor.utils.UuidUtil;
import com.valmelor.colbor.utils.VersioningUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static com.valmelor.colbor.utils.BleUtil.enableIndicateNotification;
import static com.valmelor.colbor.utils.BleUtil.getOTATypeInfo;
import static com.valmelor.colbor.utils.BleUtil.sendDataFrameCmd;
import static com.valmelor.colbor.utils.BleUtil.sendEndFrameCmd;
import static com.valmelor.colbor.utils.BleUtil.sendOtaCmd;
import static com.valmelor.colbor.utils.BleUtil.sendStartFrameCmd;
import static com.valmelor.colbor.utils.FileUtil.getFile;
import static com.valmelor.colbor.utils.FileUtil.saveNetworkFileToLocal;
import static com.valmelor.colbor.utils.OkHttpUtil.buildFormBody;
import static com.valmelor.colbor.utils.SysConvertUtil.decToHexZeros;

@SuppressLint("MissingPermission")
public class BleOTA {

    /**
     * Handler message codes; each is armed with sendEmptyMessageDelayed(timeoutTime) and removed
     * when the awaited step completes.
     */
    private static final int MSG_CONNECTION_TIMEOUT = 1; //连接超时
    private static final int MSG_ENTER_OTA_FAIL = 2; //进入OTA模式失败
    private static final int MSG_SEND_FRAME_TIMEOUT = 3; //发送数据超时

    private final Context mContext;
    /**
     * Set by connectDevice and nulled by close, which is why close and disconnectDevice check for
     * null.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Its OTA type is the state machine the GATT callbacks branch on; set by connectDevice and
     * downloadOtaFirmware.
     */
    private DeviceModel mDeviceModel;
    /**
     * Set only by parseFile; the size of getPartitionBytes() is the number of data frames to send.
     */
    private OTAFileModel mOtaFileModel;
    private BleOTACallback mCallback;
    /**
     * One-byte frame counter that wraps from 255 back to 0, while index counts acknowledged data
     * frames without wrapping.
     */
    private int frameNumber = 0; //包号
    private int index = 0; //当前下标
    /**
     * Milliseconds, shared by all three timeouts.
     */
    private int timeoutTime = 8000; //超时时间
    /**
     * Decremented on each NAK and reset to defaultRetryCount on ACK; with 3, a frame is resent
     * three times and the fourth NAK disconnects.
     */
    private int retryCount = 3; //重试次数
    private int defaultRetryCount = 3; //默认重试次数

    public BleOTA(Context context) {
        mContext = context;
    }

    /**
     * Bound to the main looper, so timeouts and the delayed data-frame sends run on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_CONNECTION_TIMEOUT) {
                // close() also drops every pending message and resets the counters.
                updateDeviceState(OTAType.ConnectionFailed, getOTATypeInfo(OTAType.ConnectionFailed));
                close();
            } else if (msg.what == MSG_ENTER_OTA_FAIL) {
                // Only reports; the connection stays open.
                updateDeviceState(OTAType.EnterOTAFail, getOTATypeInfo(OTAType.EnterOTAFail));
            } else if (msg.what == MSG_SEND_FRAME_TIMEOUT) {
                // The disconnect callback then reports UpgradingFailure, because the state is
                // still one of the frame-sending states.
                disconnectDevice();
            }
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Next step is onServicesDiscovered.
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                updateDeviceState(OTAType.ServicesDiscovering, getOTATypeInfo(OTAType.ServicesDiscovering));
                mBluetoothGatt.discoverServices();  //发现服务
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                LogUtil.i("连接断开");
                // Closing first resets counters and drops pending frames and timeouts; the state
                // at the drop then picks the failure: frame transfer gives UpgradingFailure, setup
                // gives ConnectionFailed, and any other state, such as EndFrameSendFinish after
                // success, reports nothing new.
                close();
                if (mDeviceModel.getOtaType() == OTAType.StartOTAUpgrade || mDeviceModel.getOtaType() == OTAType.StartFrameSendFinish || mDeviceModel.getOtaType() == OTAType.DataFrameSendFinish) {
                    mHandler.removeMessages(MSG_SEND_FRAME_TIMEOUT); //移除超时
                    updateDeviceState(OTAType.UpgradingFailure, getOTATypeInfo(OTAType.UpgradingFailure));
                } else if (mDeviceModel.getOtaType() == OTAType.Connecting || mDeviceModel.getOtaType() == OTAType.ServicesDiscovering || mDeviceModel.getOtaType() == OTAType.EnableNotifications) {
                    mHandler.removeMessages(MSG_CONNECTION_TIMEOUT); //移除超时
                    updateDeviceState(OTAType.ConnectionFailed, getOTATypeInfo(OTAType.ConnectionFailed));
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                updateDeviceState(OTAType.EnableNotifications, getOTATypeInfo(OTAType.EnableNotifications));
                // Success continues in onDescriptorWrite once the descriptor write completes; high
                // priority is requested whether or not enabling worked.
                boolean result = enableIndicateNotification(gatt);
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                if (!result) {
                    gatt.disconnect(); //断开连接
                }
            } else {
                gatt.disconnect(); //断开连接
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            String UUID = characteristic.getUuid().toString().toUpperCase();
            // Both sides are uppercased so the comparison ignores case of the 128-bit form built
            // from the 16-bit constant.
            String NOTIFICATION_UUID = UuidUtil.convert16To128(Constant.CHARACTERISTIC_UUID).toString().toUpperCase();

            if (NOTIFICATION_UUID.equals(UUID)) {
                byte[] value = characteristic.getValue();
                if (value != null) {
                    // Replies must hold at least 12 bytes: index 9 carries the OTA-entry code and
                    // index 11 the ACK or NAK.
                    int[] bytes = DataTypeUtil.bytesToInts(value);
                    // The 0x06 is only honoured while waiting for OTA entry, so the entry timeout
                    // is cancelled only here.
                    if (bytes[9] == 0x06 && mDeviceModel.getOtaType() == OTAType.AppDeviceReady) {
                        mHandler.removeMessages(MSG_ENTER_OTA_FAIL); //移除超时
                        updateDeviceState(OTAType.OTADeviceReady, getOTATypeInfo(OTAType.OTADeviceReady));
                    } else if (mDeviceModel.getOtaType() == OTAType.StartOTAUpgrade) { //发送开始帧
                        mHandler.removeMessages(MSG_SEND_FRAME_TIMEOUT); //移除超时
                        // decToHexZeros gives two lowercase hex digits, e.g. 10 becomes "0a",
                        // which is compared with the ACK and NAK constants.
                        if (Constant.F_ACK.equals(decToHexZeros("%02x", bytes[11]))) {
                            if (retryCount != defaultRetryCount) {
                                retryCount = defaultRetryCount; //初始默认次数
                            }
                            updateDeviceState(OTAType.StartFrameSendFinish, getOTATypeInfo(OTAType.StartFrameSendFinish));
                            // First data frame goes out with index 0 and frameNumber 0;
                            // dataFrameStartTime anchors the remaining-time estimate.
                            sendDataFrame(gatt);
                            dataFrameStartTime = System.currentTimeMillis();
                            mHandler.sendEmptyMessageDelayed(MSG_SEND_FRAME_TIMEOUT, timeoutTime); //发送超时
                        } else if (Constant.F_NAK.equals(decToHexZeros("%02x", bytes[11]))) {
                            if (retryCount == 0) {
                                disconnectDevice(); //断开设备
                                return;
                            }
                            retryCount--;
                            // startOtaUpgrade resends the start frame and re-arms the frame
                            // timeout itself.
                            startOtaUpgrade(); //发送开始帧数据包
                        }
                    } else if (mDeviceModel.getOtaType() == OTAType.StartFrameSendFinish) { // 发送数据帧
                        mHandler.removeMessages(MSG_SEND_FRAME_TIMEOUT); //移除超时
                        if (Constant.F_ACK.equals(decToHexZeros("%02x", bytes[11]))) {
                            if (retryCount != defaultRetryCount) {
                                retryCount = defaultRetryCount; //初始默认次数
                            }
                            // Both counters advance only on ACK, so the next sendDataFrame picks
                            // the following partition.
                            frameNumber++;
                            if (frameNumber > 255) {
                                frameNumber = 0;
                            }
                            index++;
                            int totalSize = mOtaFileModel.getPartitionBytes().size();
                            // Integer percent; with 250 frames, index 3 and 4 give 1, index 5
                            // gives 2, so averageTime is re-measured while progress is 1; with 50
                            // frames the first ACK already gives 2, averageTime stays 0 and
                            // surplus reports 0.
                            int progress = index * 100 / totalSize;
                            if (progress == 1) {
                                averageTime = (System.currentTimeMillis() - dataFrameStartTime) / index;
                            }
                            // Remaining seconds: (totalSize − index) × averageTime / 1000, e.g.
                            // 250 frames at 40 ms each with index 5 gives 9800 / 1000 = 9.
                            int surplus = (int) (totalSize * averageTime - averageTime * index) / 1000;
                            // Unlike updateDeviceState, this does not check for a null callback,
                            // so one must be set before frames flow.
                            mCallback.onOtaProgress(progress, surplus);
                            if (index == mOtaFileModel.getPartitionBytes().size()) {
                                updateDeviceState(OTAType.DataFrameSendFinish, getOTATypeInfo(OTAType.DataFrameSendFinish));
                                sendEndFrameCmd(gatt, mDeviceModel, mOtaFileModel);
                                mHandler.sendEmptyMessageDelayed(MSG_SEND_FRAME_TIMEOUT, timeoutTime); //发送超时
                            } else {
                                sendDataFrame(gatt);
                                mHandler.sendEmptyMessageDelayed(MSG_SEND_FRAME_TIMEOUT, timeoutTime); //发送超时
                            }
                        } else if (Constant.F_NAK.equals(decToHexZeros("%02x", bytes[11]))) {
                            if (retryCount == 0) {
                                disconnectDevice(); //断开设备
                                return;
                            }
                            retryCount--;
                            // index and frameNumber are unchanged, so the same frame is resent.
                            sendDataFrame(gatt);
                            mHandler.sendEmptyMessageDelayed(MSG_SEND_FRAME_TIMEOUT, timeoutTime); //发送超时
                        }
                    } else if (mDeviceModel.getOtaType() == OTAType.DataFrameSendFinish) { // 发送结束帧
                        mHandler.removeMessages(MSG_SEND_FRAME_TIMEOUT); //移除超时
                        if (Constant.F_ACK.equals(decToHexZeros("%02x", bytes[11]))) {
                            if (retryCount != defaultRetryCount) {
                                retryCount = defaultRetryCount; //初始默认次数
                            }
                            updateDeviceState(OTAType.EndFrameSendFinish, getOTATypeInfo(OTAType.EndFrameSendFinish));
                            // The disconnect callback sees EndFrameSendFinish and reports no
                            // failure.
                            disconnectDevice(); //断开设备
                            mCallback.onOtaFinish(mDeviceModel);
                        } else if (Constant.F_NAK.equals(decToHexZeros("%02x", bytes[11]))) {
                            if (retryCount == 0) {
                                disconnectDevice(); //断开设备
                                return;
                            }
                            retryCount--;
                            sendEndFrameCmd(gatt, mDeviceModel, mOtaFileModel);
                            mHandler.sendEmptyMessageDelayed(MSG_SEND_FRAME_TIMEOUT, timeoutTime); //发送超时
                        }
                    }
                }
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        }

        // Fields of the callback object rather than of BleOTA, so close() does not reset them.
        private long dataFrameStartTime, averageTime;

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Failure is only logged; the connection timeout then ends the attempt.
                gatt.requestMtu(517);
            } else {
                // 写入描述符失败
                LogUtil.e("通知开启失败：" + status);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The MTU reply ends the connection phase: the connection timeout is cancelled and
                // the OTA-entry timeout takes over until the 0x06 reply.
                mHandler.removeMessages(MSG_CONNECTION_TIMEOUT); //移除超时
                updateDeviceState(OTAType.AppDeviceReady, getOTATypeInfo(OTAType.AppDeviceReady));
                sendOtaCmd(gatt, mDeviceModel); //请求 Mtu 成功，发送 OTA 命令
                mHandler.sendEmptyMessageDelayed(MSG_ENTER_OTA_FAIL, timeoutTime); //超时处理
            }
        }
    };

    /**
     * Does nothing when no GATT is held; otherwise resets counters and retries and removes all
     * handler work, including queued data-frame sends.
     */
    private void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            frameNumber = 0;
            index = 0;
            retryCount = defaultRetryCount;
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void sendDataFrame(BluetoothGatt gatt) {
        // 延迟 10 毫秒发送数据帧
        mHandler.postDelayed(() -> sendDataFrameCmd(gatt, mDeviceModel, mOtaFileModel, frameNumber, index), 10);
    }

    /**
     * Uses autoConnect false, and when VersioningUtil.isAndroid8() holds, LE transport with the 2M
     * PHY; the GATT is stored on the device model because startOtaUpgrade reads it from there.
     */
    public void connectDevice(DeviceModel deviceModel) {
        mDeviceModel = deviceModel;
        updateDeviceState(OTAType.Connecting, getOTATypeInfo(OTAType.Connecting));
        if (VersioningUtil.isAndroid8()) {
            mBluetoothGatt = deviceModel.getDevice().connectGatt(mContext, false, gattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_2M_MASK);
        } else {
            mBluetoothGatt = deviceModel.getDevice().connectGatt(mContext, false, gattCallback);
        }
        deviceModel.setGatt(mBluetoothGatt);
        mHandler.sendEmptyMessageDelayed(MSG_CONNECTION_TIMEOUT, timeoutTime); //连接超时处理
    }

    /**
     * Asynchronous; cleanup and failure reporting happen in onConnectionStateChange.
     */
    public void disconnectDevice() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    /**
     * Chains two OkHttp requests: the info POST, then the firmware download saved as
     * OtaFirmware.hex, after which connectDevice runs on the OkHttp callback thread.
     */
    public void downloadOtaFirmware(DeviceModel deviceModel) {
        mDeviceModel = deviceModel;

        try {
            Gson gson = new Gson();
            // String concatenation turns a null value into "null".
            String clientId = "" + deviceModel.getModelID();
            String model = "" + deviceModel.getHardware();
            // The "test" label is sent only when the developer-environment preference is on.
            String label = SpUtil.getBoolean(mContext, Constant.SP_DEVELOPER_ENVIRONMENT, false) ? "test" : "";
            OTAInfoRequestModel.Obj obj = new OTAInfoRequestModel.Obj(clientId, model, label);
            RequestBody formBody = buildFormBody(new String[]{"post_obj", gson.toJson(new OTAInfoRequestModel(obj))});
            OkHttpUtil.getInstance().sendRequest(productionUrl(), formBody, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.e("网络请求 Ota 信息失败：" + e);
                    updateDeviceState(OTAType.NetworkFailure, getOTATypeInfo(OTAType.NetworkFailure));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        LogUtil.i("网络请求 Ota 信息成功");
                        ResponseBody responseBody = response.body();
                        // A missing body returns without any state update.
                        if (responseBody == null) return;
                        String json = responseBody.string();
                        OTAInfoResponseModel model = new Gson().fromJson(json, OTAInfoResponseModel.class);
                        if (model.getObj().getFirmwareUrl() != null) {
                            LogUtil.i("Ota 数据：" + model);
                            deviceModel.setOtaInfoResponseModel(model);
                            OkHttpUtil.getInstance().sendRequest(model.getObj().getFirmwareUrl(), new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    LogUtil.e("下载 OTA 固件，请求失败：" + e);
                                    updateDeviceState(OTAType.NetworkFailure, getOTATypeInfo(OTAType.NetworkFailure));
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    if (response.isSuccessful()) {
                                        LogUtil.i("下载 OTA 成功");
                                        if (saveNetworkFileToLocal(mContext, response, "OtaFirmware.hex")) {
                                            LogUtil.i("连接设备");
                                            connectDevice(deviceModel);
                                        } else {
                                            LogUtil.i("保存失败");
                                            updateDeviceState(OTAType.NetworkFailure, getOTATypeInfo(OTAType.NetworkFailure));
                                        }
                                    } else {
                                        response.close();
                                        updateDeviceState(OTAType.NetworkFailure, getOTATypeInfo(OTAType.NetworkFailure));
                                    }
                                }
                            });
                        } else {
                            // A null firmware URL means there is nothing newer to install.
                            updateDeviceState(OTAType.LatestFirmware, getOTATypeInfo(OTAType.LatestFirmware));
                        }
                    } else {
                        // A server error ends the wait like a failed request does.
                        response.close();
                        updateDeviceState(OTAType.NetworkFailure, getOTATypeInfo(OTAType.NetworkFailure));
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e("异常消息：" + e);
        }
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getTimeoutTime() {
        return timeoutTime;
    }

    /**
     * The firmware server's Production.action; the system property "colbor.firmware.url" points it
     * at another server, e.g. the stand-in in stubs/firmware-server (README).
     */
    private static String productionUrl() {
        // Read on every call, so changing the property affects the next request.
        return System.getProperty("colbor.firmware.url", "http://smart.vendor.example/Production.action");
    }

    /**
     * When getFile finds nothing for ".hex", mOtaFileModel keeps its previous value, possibly
     * null.
     */
    public void parseFile() {
        File otaFile = getFile(mContext, ".hex");
        if (otaFile == null) return;
        mOtaFileModel = new OTAFileModel(otaFile);
    }

    /**
     * Sends the same info request as downloadOtaFirmware but only stores the result on the device
     * model; an unsuccessful HTTP status leaves the earlier value in place.
     */
    public void requestOtaInfo(DeviceModel deviceModel) {
        try {
            Gson gson = new Gson();
            String clientId = "" + deviceModel.getModelID();
            String model = "" + deviceModel.getHardware();
            String label = SpUtil.getBoolean(mContext, Constant.SP_DEVELOPER_ENVIRONMENT, false) ? "test" : "";
            OTAInfoRequestModel.Obj obj = new OTAInfoRequestModel.Obj(clientId, model, label);
            RequestBody formBody = buildFormBody(new String[]{"post_obj", gson.toJson(new OTAInfoRequestModel(obj))});
            OkHttpUtil.getInstance().sendRequest(productionUrl(), formBody, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deviceModel.setOtaInfoResponseModel(null);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) return;
                        String json = responseBody.string();
                        OTAInfoResponseModel model = new Gson().fromJson(json, OTAInfoResponseModel.class);
                        if (model.getObj().getFirmwareUrl() != null) {
                            deviceModel.setOtaInfoResponseModel(model);
                        } else {
                            deviceModel.setOtaInfoResponseModel(null);
                        }
                    } else {
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e("异常消息：" + e);
        }
    }

    public void setBleOtaCallback(BleOTACallback bleOtaCallback) {
        mCallback = bleOtaCallback;
    }

    /**
     * Both fields are set because each ACK restores retryCount from defaultRetryCount.
     */
    public void setRetryCount(int count) {
        retryCount = count;
        defaultRetryCount = count;
    }

    public void setTimeoutTime(int time) {
        timeoutTime = time;
    }

    /**
     * Needs parseFile to have run and connectDevice to have stored the GATT; also reused for
     * start-frame retries on NAK.
     */
    public void startOtaUpgrade() {
        updateDeviceState(OTAType.StartOTAUpgrade, getOTATypeInfo(OTAType.StartOTAUpgrade));
        sendStartFrameCmd(mDeviceModel.getGatt(), mDeviceModel, mOtaFileModel);
        mHandler.sendEmptyMessageDelayed(MSG_SEND_FRAME_TIMEOUT, timeoutTime); //发送超时
    }

    /**
     * Without a device model this only logs; the callback is optional.
     */
    public void updateDeviceState(OTAType type, String msg) {
        LogUtil.i("设备状态：" + type + "，信息：" + msg);
        if (mDeviceModel != null) {
            mDeviceModel.setOtaType(type);
            mDeviceModel.setOtaMsg(msg);
            if (mCallback != null) {
                mCallback.onOtaTypeChange(mDeviceModel);
            }
        }
    }
}
