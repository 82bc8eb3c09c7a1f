/*
 * Shows a dialog that waits for one NFC tag and then carries out the single operation chosen with
 * setNfcOperationType. Some operations write to the tag: a scene-and-device record, a record for
 * the whole current device list, or a fixed app link. Others read a record that was written that
 * way and add the device, the devices or the scene it describes. Tag intents arrive through the
 * nfcIntent LiveData of MainViewModel or SettingViewModel and are stored in mIntent, so a later
 * step can rewrite the same tag. Every outcome goes through setDialogView, which shows the result
 * and dismisses the dialog two seconds later. onDismiss clears the pending handler work and both
 * ViewModels' NFC flags.
 */
package com.valmelor.colbor.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.util.Base64;

import androidx.fragment.app.DialogFragment;

import com.valmelor.colbor.base.BaseFragment;
import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.ble.agreement.ManagedPackage;
import com.valmelor.colbor.ble.queue.CommandQueue;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.enumerate.NfcOperationType;
import com.valmelor.colbor.utils.DataTypeUtil;
import com.valmelor.colbor.utils.LogUtil;
import com.valmelor.colbor.utils.OperatorUtil;
import com.valmelor.colbor.utils.SysConvertUtil;
import com.valmelor.colbor.utils.UriUtils;
import com.valmelor.colbor.viewmodel.MainViewModel;
import com.valmelor.colbor.viewmodel.SettingViewModel;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.EffectOptionBinding;
import app.res.LayoutIds;
import app.res.StringResources;
import app.res.StyleResources;

public class NfcDialog extends BaseFragment<EffectOptionBinding> {
    public static String TAG = "NfcDialog";

    private MainViewModel mMainViewModel;

    private SettingViewModel mSettingViewModel;
    /**
     * Device address as a hex string. It comes from setAddress or is parsed from a tag as four hex
     * digits, and activateNfc converts it back to a number with hexToDec.
     */
    private String mAddress;

    /**
     * Picks which branch the intent observers run. setDialogView resets it to none, so a later
     * intent does not repeat a finished operation.
     */
    private NfcOperationType mNfcOperationType = NfcOperationType.none;

    /**
     * The tag intent that was accepted. It stays set after the operation so that the device-list
     * observer and addSingleDeviceScene can rewrite the same tag through activateNfc.
     */
    private Intent mIntent;
    /**
     * Latch set on the first accepted intent. Any later tag intent is ignored for the rest of this
     * dialog's life.
     */
    private boolean isUseNfc = false;

    private static final int MSG_DISMISS = 1;
    private static final int MSG_ADD_DEVICE_FAILED = 2;
    /**
     * Runs on the main looper, so the delayed dismiss and the add-device timeout can touch the
     * view binding safely.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DISMISS:
                    // 消失
                    dismiss();
                    break;
                case MSG_ADD_DEVICE_FAILED:
                    // Fires 10 s after addSingleDevice sends its commands, unless the device-list
                    // observer removes it first because the device appeared.
                    setDialogView(false, getString(StringResources.noNFCDetected));
                    break;
            }
        }
    };

    public static NfcDialog newInstance() {
        return new NfcDialog();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_nfc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.GeneralDialogExternallyClickable);
    }

    @Override
    public void initView() {
        // Starts on the prompt pane. The loading pane and the result pane stay hidden until a tag
        // arrives.
        setViewShow(true, false, false);
    }

    @Override
    public void initViewModel() {
        mMainViewModel = getActivityScopeViewModel(MainViewModel.class);
        mSettingViewModel = getActivityScopeViewModel(SettingViewModel.class);
    }

    @Override
    public void initViewObservable() {
        mMainViewModel.getNfcIntent().observe(getViewLifecycleOwner(), intent -> {
            // Both ViewModel flags must be on, and no tag may have been taken yet. Only the first
            // tag read while the dialog is shown gets processed.
            if (mMainViewModel.getUseNfcValue() && mMainViewModel.getShowNfcDialogValue() && !isUseNfc) {
                mIntent = intent;
                isUseNfc = true;
                // From here until setDialogView shows the result, the user cannot cancel the
                // dialog while the tag is being read or written.
                setCancelable(false);
                setViewShow(false, true, false);
                // activateNfc and syncAllDevicesToNfc return a result that is shown here.
                // addDevice and addScene call setDialogView themselves.
                if (mNfcOperationType == NfcOperationType.activateNfc) {
                    boolean success = activateNfc(mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneId());
                    setDialogView(success, getString(success ? StringResources.activationSuccessful : StringResources.activationFailed));
                } else if (mNfcOperationType == NfcOperationType.addDevice) {
                    addDevice();
                } else if (mNfcOperationType == NfcOperationType.addScene) {
                    addScene();
                } else if (mNfcOperationType == NfcOperationType.syncAllDevicesToNfc) {
                    boolean success = syncAllDevicesToNfc(mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneId());
                    setDialogView(success, success ? "写入成功" : "写入失败");
                }
            }
        });
        mMainViewModel.getMainPageModel().observe(getViewLifecycleOwner(), mainPageModel -> {
            // Completes addSingleDevice. Once a tag has been accepted and the refreshed device
            // list contains mAddress, the device counts as added. It cancels the timeout, writes
            // the scene-and-device record back to the tag and reports success.
            if (mIntent != null && mMainViewModel.getUseNfcValue() && mMainViewModel.getShowNfcDialogValue()) {
                List<DeviceModel> deviceList = mainPageModel.getDeviceList();
                if (deviceList == null || deviceList.isEmpty()) {
                    return;
                }
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).getAddress().equals(mAddress)) {
                        // Without this, the 10 s timeout would replace the success view with a
                        // not-detected message.
                        mHandler.removeMessages(MSG_ADD_DEVICE_FAILED);
                        activateNfc(mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneId());
                        setDialogView(true, getString(StringResources.addSuccessful));
                    }
                }
            }
        });
        mSettingViewModel.getNfcIntent().observe(getViewLifecycleOwner(), intent -> {
            if (mSettingViewModel.getUseNfcValue() && mSettingViewModel.getShowNfcDialogValue() && !isUseNfc) {
                mIntent = intent;
                isUseNfc = true;
                setCancelable(false);
                setViewShow(false, true, false);
                if (mNfcOperationType == NfcOperationType.downloadLink) {
                    boolean success = downloadLink();
                    setDialogView(success, success ? "写入成功" : "写入失败");
                }
            }
        });
    }

    //设置dialog文本
    private void setDialogView(boolean succeed, String text) {
        // Switches to the result pane. The binding's success and title fields drive its icon and
        // text.
        setViewShow(false, false, true);
        // Marks the operation as finished, so the observers do not run it again.
        mNfcOperationType = NfcOperationType.none;
        mBinding.setSuccess(succeed);
        mBinding.setTitle(text);
        // Auto-dismiss. onDismiss drops this message too if the user closes the dialog first.
        mHandler.sendEmptyMessageDelayed(MSG_DISMISS, 2000);
    }

    //设置dialog内布局显示
    private void setViewShow(boolean visible, boolean loading, boolean checked) {
        mBinding.setVisible(visible);
        mBinding.setLoading(loading);
        mBinding.setChecked(checked);
    }

    //同步全部设备数据到标签
    private boolean syncAllDevicesToNfc(int newSceneID) {
        Tag tag = mIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Grows by one entry per device: low address byte, high address byte, name length, then
        // the name bytes.
        byte[] unsignedBytes = new byte[]{};
        List<DeviceModel> devices = mMainViewModel.getMainPageModelValue().getDeviceList();
        int length = devices.size();
        for (int i = 0; i < length; i++) {
            // getBytes uses the platform charset, so the length byte counts encoded bytes, not
            // characters.
            byte[] deviceName = devices.get(i).getDeviceName().getBytes();
            // Each length is cast to one byte, which keeps only its low 8 bits, so the reader sees
            // values modulo 256.
            byte[] bytes = new byte[]{
                    (byte) OperatorUtil.bitwiseAndOperator(SysConvertUtil.hexToDec(devices.get(i).getAddress()), 0xFF),
                    (byte) OperatorUtil.shiftRightByBitOperator(SysConvertUtil.hexToDec(devices.get(i).getAddress()), 8),
                    (byte) deviceName.length
            };
            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                outputStream.write(unsignedBytes);
                outputStream.write(bytes);
                outputStream.write(deviceName);
                unsignedBytes = outputStream.toByteArray();
            } catch (Exception e) {
                LogUtil.e("异常消息：" + e);
                return false;
            }
        }
        byte[] unsignedBytes1 = mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneName().getBytes();
        // Scene block: low id byte, high id byte, scene name length. The scene name follows it,
        // then the device count, then the entries. isDeviceListInBounds and addAllDevice read this
        // layout back from byte 3 on.
        byte[] unsignedBytes2 = new byte[]{
                (byte) OperatorUtil.bitwiseAndOperator(newSceneID, 0xFF),
                (byte) OperatorUtil.shiftRightByBitOperator(newSceneID, 8),
                (byte) unsignedBytes1.length
        };
        byte[] resultBytes;
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            outputStream.write(unsignedBytes2);
            outputStream.write(unsignedBytes1);
            // Device count, cast to a byte like every other length here.
            outputStream.write(new byte[]{(byte) length});
            outputStream.write(unsignedBytes);
            resultBytes = outputStream.toByteArray();
        } catch (Exception e) {
            LogUtil.e("异常消息：" + e);
            return false;
        }
        byte[] newBytes;
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            // Header of three bytes. Byte 1 is 0x02, so readers treat the tag as a multi-device
            // tag. Byte 2 is the payload length. Example: scene name "Home" with one device named
            // "Lamp" gives 3+4+1+(3+4)=15 payload bytes, so 18 bytes in all.
            outputStream.write(new byte[]{0x01, 0x02, (byte) resultBytes.length});
            outputStream.write(resultBytes);
            newBytes = outputStream.toByteArray();
        } catch (Exception e) {
            LogUtil.e("异常消息：" + e);
            return false;
        }
        LogUtil.i("newBytes: " + Arrays.toString(newBytes));
        // NO_WRAP keeps the Base64 text on one line, so it can sit in one URI query parameter.
        String content = Base64.encodeToString(newBytes, Base64.NO_WRAP);
        LogUtil.i("content: " + content);
        Map<String, String> param = new HashMap<>();
        param.put("content", content);
        String data = UriUtils.buildUri("vendorapp://www.vendor.example/nfc", param);
        // An Android Application Record naming this package. Android then opens this app when the
        // tag is scanned, and the URI record carries the data.
        NdefRecord androidRecord = NdefRecord.createApplicationRecord(mContext.getPackageName());
        NdefRecord uriRecord = NdefRecord.createUri(data);
        // The URI record goes first, because Android matches intent filters against the first
        // record of a tag's message.
        NdefMessage ndefMessage = new NdefMessage(new NdefRecord[]{uriRecord, androidRecord});
        try {
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                ndef.connect();
                try {
                    // Returns false before writing if the tag is read-only or too small for the
                    // encoded message. The finally block still closes the connection.
                    if (!ndef.isWritable()) {
                        return false;
                    }
                    int size = ndefMessage.toByteArray().length;
                    if (ndef.getMaxSize() < size) {
                        return false;
                    }
                    ndef.writeNdefMessage(ndefMessage);
                } finally {
                    ndef.close();
                }
                return true;
            } else {
                // A tag that is not yet NDEF-formatted gets formatted with the message written in
                // the same step. If the tag supports neither technology, the final return false is
                // reached.
                NdefFormatable ndefFormatable = NdefFormatable.get(tag);
                if (ndefFormatable != null) {
                    ndefFormatable.connect();
                    ndefFormatable.format(ndefMessage);
                    ndefFormatable.close();
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e("异常消息：" + e);
            return false;
        }
        return false;
    }

    //添加设备
    private void addDevice() {
        // Only the first NDEF message of the intent is read.
        Parcelable[] rawMsgs = mIntent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawMsgs != null && rawMsgs.length > 0) {
            NdefMessage msg = (NdefMessage) rawMsgs[0];
            NdefRecord[] records = msg.getRecords();
            if (records == null) {
                setDialogView(false, getString(StringResources.readingNFCFailed));
                return;
            }
            for (NdefRecord record : records) {
                // Only a well-known URI record is parsed. Records of other types are skipped,
                // except an empty record, which ends the read as a failure.
                if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN) {
                    if (Arrays.equals(record.getType(), NdefRecord.RTD_URI)) {
                        // Base64 text can contain '+'. Escaping it as %2B stops a query decoder
                        // that turns '+' into a space from corrupting the content parameter.
                        Uri scheme = Uri.parse(new String(record.getPayload()).replace("+", "%2B"));
                        String content = UriUtils.getUriParameters(scheme, "content");
                        if (content == null) {
                            setDialogView(false, getString(StringResources.readingNFCFailed));
                            return;
                        }
                        byte[] bytes = Base64.decode(content, Base64.DEFAULT);
                        if (bytes.length < 2) {
                            setDialogView(false, getString(StringResources.readingNFCFailed));
                            return;
                        }
                        // Byte 1 picks the layout: 0x01 is the single-device record from
                        // activateNfc, and any other value is read as the multi-device layout from
                        // syncAllDevicesToNfc.
                        if (DataTypeUtil.byteToInt(bytes[1]) == 0x01) {
                            //单个设备
                            addSingleDevice(bytes);
                        } else {
                            addAllDevice(bytes);
                        }
                        return;
                    }
                } else if (record.getTnf() == NdefRecord.TNF_EMPTY) {
                    setDialogView(false, getString(StringResources.readingNFCFailed));
                    return;
                }
            }
            // Reached when the message has no URI record at all.
            setDialogView(false, getString(StringResources.readingNFCFailed));
        } else {
            setDialogView(false, getString(StringResources.readingNFCFailed));
        }
    }

    //添加设备场景
    private void addScene() {
        // Same tag parsing as addDevice. The difference is that the record is used to join the
        // scene it names, not just to add its devices.
        Parcelable[] rawMsgs = mIntent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawMsgs != null && rawMsgs.length > 0) {
            NdefMessage msg = (NdefMessage) rawMsgs[0];
            NdefRecord[] records = msg.getRecords();
            for (NdefRecord record : records) {
                if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN) {
                    if (Arrays.equals(record.getType(), NdefRecord.RTD_URI)) {
                        Uri scheme = Uri.parse(new String(record.getPayload()).replace("+", "%2B"));
                        String content = UriUtils.getUriParameters(scheme, "content");
                        if (content == null) {
                            setDialogView(false, getString(StringResources.readingNFCFailed));
                            return;
                        }
                        byte[] bytes = Base64.decode(content, Base64.DEFAULT);
                        if (bytes.length < 2) {
                            setDialogView(false, getString(StringResources.readingNFCFailed));
                            return;
                        }
                        if (DataTypeUtil.byteToInt(bytes[1]) == 0x01) {
                            //单个设备
                            addSingleDeviceScene(bytes);
                        } else {
                            addAllDeviceScene(bytes);
                        }
                        return;
                    }
                } else if (record.getTnf() == NdefRecord.TNF_EMPTY) {
                    setDialogView(false, getString(StringResources.readingNFCFailed));
                    return;
                }
            }
            setDialogView(false, getString(StringResources.readingNFCFailed));
        } else {
            setDialogView(false, getString(StringResources.readingNFCFailed));
        }
    }

    //单个设备加入到另一个场景
    private void addSingleDeviceScene(byte[] bytes) {
        // The single-device layout needs bytes 3 to 7 (scene id, address, name length) plus a name
        // that fits. Example: a 12-byte payload can hold a name of at most 4 bytes.
        if (bytes.length < 8 || DataTypeUtil.byteToInt(bytes[7]) > bytes.length - 8) {
            setDialogView(false, getString(StringResources.readingNFCFailed));
            return;
        }
        // Scene id from bytes 3 and 4, where activateNfc put the low and high parts.
        int newSceneID = OperatorUtil.firstShiftLeftOrOperation(DataTypeUtil.byteToInt(bytes[4]), DataTypeUtil.byteToInt(bytes[3]), 8);
        // Address from bytes 5 and 6, formatted as four zero-padded hex digits so it can be
        // compared with stored addresses.
        mAddress = SysConvertUtil.decToHexZeros("%04x", OperatorUtil.firstShiftLeftOrOperation(DataTypeUtil.byteToInt(bytes[6]), DataTypeUtil.byteToInt(bytes[5]), 8));
        // When DeviceDataSource reports the device online, the join stops with the deviceOffTip
        // message.
        if (DeviceDataSource.getInstance().isDeviceOnline(mAddress)) {
            setDialogView(false, getString(StringResources.deviceOffTip));
            return;
        }
        // The device's network id is used as the scene id. The values 0 and 0xFFFF are both
        // treated as "not in a scene".
        int addressFieldToObtainNetworkID = DeviceDataSource.getInstance().addressFieldToObtainNetworkID(mAddress);
        if (addressFieldToObtainNetworkID == 0 || addressFieldToObtainNetworkID == 0xFFFF) {
            setDialogView(false, getString(StringResources.notJoinScene));
            return;
        }
        // The scene already exists, so it is selected and the dialog reports success without
        // inserting it again.
        if (mMainViewModel.doesTheSceneListHaveTheSameScene(addressFieldToObtainNetworkID)) {
            mMainViewModel.selectScene(mContext, addressFieldToObtainNetworkID);
            setDialogView(true, getString(StringResources.sceneExists, addressFieldToObtainNetworkID));
            return;
        }
        byte[] sceneNameBytes = new byte[DataTypeUtil.byteToInt(bytes[7])];
        // Despite its name, this is the start offset of the scene name: the name takes the last
        // byte-7 bytes of the payload.
        int sceneNameLength = bytes.length - DataTypeUtil.byteToInt(bytes[7]);
        System.arraycopy(bytes, sceneNameLength, sceneNameBytes, 0, DataTypeUtil.byteToInt(bytes[7]));
        String sceneName = new String(sceneNameBytes);
        mMainViewModel.insertScene(mContext, true, addressFieldToObtainNetworkID, sceneName);
        mMainViewModel.refreshDeviceList(addressFieldToObtainNetworkID);
        // When the tag's scene id differs from the device's network id, the tag is rewritten with
        // the network id. The scene name is taken from the current scene and the address from
        // mAddress.
        if (newSceneID != addressFieldToObtainNetworkID) {
            activateNfc(addressFieldToObtainNetworkID);
        }
        setDialogView(true, getString(StringResources.joinSuccessful));
    }

    //单个设备
    private void addSingleDevice(byte[] bytes) {
        // Only the address in bytes 5 and 6 is read, so seven bytes are enough here.
        if (bytes.length < 7) {
            setDialogView(false, getString(StringResources.readingNFCFailed));
            return;
        }
        mAddress = SysConvertUtil.decToHexZeros("%04x", OperatorUtil.firstShiftLeftOrOperation(DataTypeUtil.byteToInt(bytes[6]), DataTypeUtil.byteToInt(bytes[5]), 8));
        if (DeviceDataSource.getInstance().isDeviceOnline(mAddress)) {
            setDialogView(false, getString(StringResources.deviceOffTip));
            return;
        }
        // A device that is already in the list is refused rather than added twice.
        if (mMainViewModel.doesTheDeviceListHaveTheSameDevice(mAddress)) {
            setDialogView(false, getString(StringResources.addFixturesFailTip));
            return;
        }
        // Both commands use the current scene id. Success is not known here: it comes later
        // through the device-list observer or through the timeout below.
        ManagedPackage.getInstance().addSingleDevicesToTheCluster(mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneId(), mAddress);
        ManagedPackage.getInstance().forcedSharingSingleDevices(mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneId(), mAddress);
        // If the device has not shown up in the list within 10 s, the handler reports that no NFC
        // was detected.
        mHandler.sendEmptyMessageDelayed(MSG_ADD_DEVICE_FAILED, 10 * 1000);
    }

    //多个设备
    private void addAllDevice(byte[] bytes) {
        // Checks every length byte before anything is parsed, so the index arithmetic below stays
        // inside the array.
        if (!isDeviceListInBounds(bytes)) {
            setDialogView(false, getString(StringResources.readingNFCFailed));
            return;
        }
        // Index of the device-count byte, just after the scene name, whose length is in byte 5.
        int addressNumberIndex = DataTypeUtil.byteToInt(bytes[5]) + 6;
        int length = DataTypeUtil.byteToInt(bytes[addressNumberIndex]);
        // Widens the command queue to two commands per device plus one. Example: 3 devices give 7.
        // The delayed task resets it to 3.
        CommandQueue.getInstance().setMaxLength(length * 2 + 1);
        for (int i = 0; i < length; i++) {
            String address = SysConvertUtil.decToHexZeros("%04x", OperatorUtil.firstShiftLeftOrOperation(DataTypeUtil.byteToInt(bytes[addressNumberIndex + 2]), DataTypeUtil.byteToInt(bytes[addressNumberIndex + 1]), 8));
            addressNumberIndex += 3;
            byte[] deviceNameBytes = new byte[DataTypeUtil.byteToInt(bytes[addressNumberIndex])];
            addressNumberIndex += 1;
            System.arraycopy(bytes, addressNumberIndex, deviceNameBytes, 0, DataTypeUtil.byteToInt(bytes[addressNumberIndex - 1]));
            // the next entry starts right after this name, one byte before its address
            addressNumberIndex += DataTypeUtil.byteToInt(bytes[addressNumberIndex - 1]) - 1;
            String deviceName = new String(deviceNameBytes);
            // A device that DeviceDataSource already knows is stored under the name read from the
            // tag.
            DeviceModel deviceModel = DeviceDataSource.getInstance().addressAcquisitionDevice(address);
            if (deviceModel != null) {
                mMainViewModel.insertDevice(mContext, deviceModel, deviceName);
            }
            // The cluster and sharing commands are sent only when the device is not online and not
            // already in the list.
            if (!DeviceDataSource.getInstance().isDeviceOnline(address) && !mMainViewModel.doesTheDeviceListHaveTheSameDevice(address)) {
                ManagedPackage.getInstance().addSingleDevicesToTheCluster(mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneId(), address);
                ManagedPackage.getInstance().forcedSharingSingleDevices(mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneId(), address);
            }
        }
        // Success is reported after one second per device, which gives the queued commands time to
        // go out. With zero devices the callback runs right away.
        mHandler.postDelayed(() -> {
            CommandQueue.getInstance().setMaxLength(3);
            setDialogView(true, getString(StringResources.addSuccessful));
        }, length * 1000L);
    }

    //多个设备数据加入到另一个场景
    private void addAllDeviceScene(byte[] bytes) {
        if (!isDeviceListInBounds(bytes)) {
            setDialogView(false, getString(StringResources.readingNFCFailed));
            return;
        }
        int newSceneID = OperatorUtil.firstShiftLeftOrOperation(DataTypeUtil.byteToInt(bytes[4]), DataTypeUtil.byteToInt(bytes[3]), 8);
        // The scene id from bytes 3 and 4 already exists, so it is selected and nothing is
        // inserted.
        if (mMainViewModel.doesTheSceneListHaveTheSameScene(newSceneID)) {
            mMainViewModel.selectScene(mContext, newSceneID);
            setDialogView(true, getString(StringResources.sceneExists, newSceneID));
            return;
        }
        // The scene name starts at byte 6, and its length is in byte 5.
        byte[] sceneNameBytes = new byte[DataTypeUtil.byteToInt(bytes[5])];
        System.arraycopy(bytes, 6, sceneNameBytes, 0, DataTypeUtil.byteToInt(bytes[5]));
        String SceneName = new String(sceneNameBytes);
        mMainViewModel.insertScene(mContext, true, newSceneID, SceneName);
        mMainViewModel.refreshDeviceList(newSceneID);
        // Unlike addAllDevice, this only records known devices under the new scene and sends no
        // device commands.
        int addressNumberIndex = DataTypeUtil.byteToInt(bytes[5]) + 6;
        int length = DataTypeUtil.byteToInt(bytes[addressNumberIndex]);
        for (int i = 0; i < length; i++) {
            String address = SysConvertUtil.decToHexZeros("%04x", OperatorUtil.firstShiftLeftOrOperation(DataTypeUtil.byteToInt(bytes[addressNumberIndex + 2]), DataTypeUtil.byteToInt(bytes[addressNumberIndex + 1]), 8));
            addressNumberIndex += 3;
            byte[] deviceNameBytes = new byte[DataTypeUtil.byteToInt(bytes[addressNumberIndex])];
            addressNumberIndex += 1;
            System.arraycopy(bytes, addressNumberIndex, deviceNameBytes, 0, DataTypeUtil.byteToInt(bytes[addressNumberIndex - 1]));
            // the next entry starts right after this name, one byte before its address
            addressNumberIndex += DataTypeUtil.byteToInt(bytes[addressNumberIndex - 1]) - 1;
            String deviceName = new String(deviceNameBytes);
            DeviceModel deviceModel = DeviceDataSource.getInstance().addressAcquisitionDevice(address);
            if (deviceModel != null) {
                mMainViewModel.insertDevice(mContext, deviceModel, deviceName);
            }
        }
        setDialogView(true, getString(StringResources.joinSuccessful));
    }

    //检查多设备数据的长度是否完整
    private boolean isDeviceListInBounds(byte[] bytes) {
        // Needs at least bytes 0 to 5, because byte 5 holds the scene name length.
        if (bytes.length < 6) {
            return false;
        }
        // Position of the device count. index then walks to the last byte of each entry, which is
        // the byte just before the next entry's address.
        int index = DataTypeUtil.byteToInt(bytes[5]) + 6;
        if (index >= bytes.length) {
            return false;
        }
        int count = DataTypeUtil.byteToInt(bytes[index]);
        for (int i = 0; i < count; i++) {
            // The entry's two address bytes and its name length byte must all exist.
            if (index + 3 >= bytes.length) {
                return false;
            }
            int nameLength = DataTypeUtil.byteToInt(bytes[index + 3]);
            // The name occupies index+4 up to index+3+nameLength. Example: index 8 with a name
            // length of 3 needs at least 15 bytes.
            if (index + 4 + nameLength > bytes.length) {
                return false;
            }
            // Moves to the last byte of this entry's name, matching how addAllDevice advances.
            index += 3 + nameLength;
        }
        return true;
    }

    //保存链接
    private boolean downloadLink() {
        Tag tag = mIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // The tag gets only this URI record, with no application record, so scanning it opens the
        // link and not this app.
        String content = "https://link.vendor.example/app";
        NdefRecord uriRecord = NdefRecord.createUri(content);
        NdefMessage ndefMessage = new NdefMessage(new NdefRecord[]{uriRecord});
        try {
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                ndef.connect();
                try {
                    if (!ndef.isWritable()) {
                        return false;
                    }
                    int size = ndefMessage.toByteArray().length;
                    if (ndef.getMaxSize() < size) {
                        return false;
                    }
                    ndef.writeNdefMessage(ndefMessage);
                } finally {
                    ndef.close();
                }
                return true;
            } else {
                NdefFormatable ndefFormatable = NdefFormatable.get(tag);
                if (ndefFormatable != null) {
                    ndefFormatable.connect();
                    ndefFormatable.format(ndefMessage);
                    ndefFormatable.close();
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e("异常消息：" + e);
            return false;
        }
        return false;
    }

    //激活标签
    private boolean activateNfc(int sceneId) {
        LogUtil.i("激活 NFC ：" + mIntent.getAction());
        Tag tag = mIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // The name comes from the current scene, whatever sceneId is passed in.
        byte[] unsignedBytes = mMainViewModel.getMainPageModelValue().getCurrentScene().getSceneName().getBytes();
        // Low and high parts of the scene id and of mAddress, then the name length. mAddress must
        // be a hex string for hexToDec.
        byte[] bytes = new byte[]{
                (byte) OperatorUtil.bitwiseAndOperator(sceneId, 0xFF),
                (byte) OperatorUtil.shiftRightByBitOperator(sceneId, 8),
                (byte) OperatorUtil.bitwiseAndOperator(SysConvertUtil.hexToDec(mAddress), 0xFF),
                (byte) OperatorUtil.shiftRightByBitOperator(SysConvertUtil.hexToDec(mAddress), 8),
                (byte) unsignedBytes.length
        };
        byte[] newBytes;
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            // Byte 1 is 0x01, which marks a single-device tag. Byte 2 is the payload length, 5 +
            // the name bytes. Example: "Home" gives 9, so the record is 12 bytes in all.
            outputStream.write(new byte[]{0x01, 0x01, (byte) (bytes.length + unsignedBytes.length)});
            outputStream.write(bytes);
            outputStream.write(unsignedBytes);
            newBytes = outputStream.toByteArray();
        } catch (Exception e) {
            LogUtil.e("异常消息：" + e);
            return false;
        }
        LogUtil.i("newBytes: " + Arrays.toString(newBytes));
        String content = Base64.encodeToString(newBytes, Base64.NO_WRAP);
        Map<String, String> param = new HashMap<>();
        param.put("content", content);
        String data = UriUtils.buildUri("vendorapp://www.vendor.example/nfc", param);
        NdefRecord androidRecord = NdefRecord.createApplicationRecord(mContext.getPackageName());
        NdefRecord uriRecord = NdefRecord.createUri(data);
        NdefMessage ndefMessage = new NdefMessage(new NdefRecord[]{uriRecord, androidRecord});
        try {
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                LogUtil.i("标签支持 NDEF");
                ndef.connect();
                try {
                    if (!ndef.isWritable()) {
                        LogUtil.i("标签不支持写入");
                        return false;
                    }
                    int size = ndefMessage.toByteArray().length;
                    if (ndef.getMaxSize() < size) {
                        LogUtil.i("写入内容过大");
                        return false;
                    }
                    ndef.writeNdefMessage(ndefMessage);
                } finally {
                    ndef.close();
                }
                LogUtil.i("激活成功");
                return true;
            } else {
                NdefFormatable ndefFormatable = NdefFormatable.get(tag);
                if (ndefFormatable != null) {
                    ndefFormatable.connect();
                    ndefFormatable.format(ndefMessage);
                    ndefFormatable.close();
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e("异常消息：" + e);
            return false;
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops the pending dismiss, the add-device timeout and the delayed multi-device result,
        // so none of them touches a closed dialog.
        mHandler.removeCallbacksAndMessages(null);
        // The ViewModels are null if initViewModel never ran. Clearing the flags makes the intent
        // observers ignore any further tags.
        if (mMainViewModel != null) {
            mMainViewModel.setUseNfc(false);
            mMainViewModel.setShowNfcDialog(false);
        }
        if (mSettingViewModel != null) {
            mSettingViewModel.setUseNfc(false);
            mSettingViewModel.setShowNfcDialog(false);
        }
    }

    /**
     * Returns this so calls can be chained. The address must be set before the dialog is shown,
     * because activateNfc and the device-list observer read it.
     */
    public NfcDialog setAddress(String address) {
        this.mAddress = address;
        return this;
    }

    /**
     * Returns this. Without this call the type stays none and an accepted tag is taken without any
     * operation running.
     */
    public NfcDialog setNfcOperationType(NfcOperationType nfcOperationType) {
        this.mNfcOperationType = nfcOperationType;
        return this;
    }
}
