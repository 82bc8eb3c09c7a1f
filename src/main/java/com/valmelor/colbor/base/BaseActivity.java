/*
 * Base activity that inflates a data-binding layout, obtains a ViewModel, registers a Bluetooth
 * advertise listener, and then calls the subclass hooks initView, initData and initListener from
 * onCreate, in that order. Subclasses supply the layout id and the ViewModel class. The cast to VM
 * is unchecked, so getViewModel must return a class assignable to VM. The class also offers a
 * check that, for certain device models on old firmware, shows a dialog sending the user to a
 * separate app, identified by its package name, to upgrade.
 */
package com.valmelor.colbor.base;

import android.bluetooth.le.AdvertiseSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.language.MultiLanguages;
import com.valmelor.colbor.ble.BleManager;
import com.valmelor.colbor.ble.advertiser.BleAdvertiseListener;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.ui.dialog.GeneralDialog;
import com.valmelor.colbor.ui.dialog.OnClickListener;
import com.valmelor.colbor.utils.AppUtil;

import app.res.StringResources;

import java.lang.ref.WeakReference;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {
    protected Context mContext;
    public V mBinding;
    public VM mViewModel;
    /**
     * One dialog instance is reused for every check, and its visibility test keeps a second copy
     * from being shown while one is already on screen.
     */
    public GeneralDialog mOtaUpgradeDialog = GeneralDialog.newInstance();

    @Override
    public void attachBaseContext(Context mContext) {
        super.attachBaseContext(MultiLanguages.attach(mContext));
    }

    /**
     * @description：当前设备是否需要进行 OTA 升级
     */
    public void doesTheDeviceRequireOTAUpgrade(DeviceModel model) {
        // The two model groups use different firmware ceilings, and only hardware revision 1
        // qualifies. For example, a model 10105 device with hardware 1 and firmware 2 gets the
        // prompt, while the same device on firmware 3 does not. Any other model ID never prompts.
        if (model.getModelID() == 10105 || model.getModelID() == 40411) {
            if (model.getHardware() == 1 && model.getFirmware() <= 2 && !mOtaUpgradeDialog.isDialogVisible()) {
                mOtaUpgradeDialog.setMessage(String.format(getString(StringResources.otaUpgrade), model.getDeviceName())).setPositiveButton(new OnClickListener() {
                    @Override
                    public void onClick() {
                        // The button opens the companion app when it is installed, and otherwise
                        // opens its store page.
                        if (AppUtil.isAppInstalled(getApplicationContext(), "com.valmelor.edgemax")) {
                            AppUtil.launchApp(getApplicationContext(), "com.valmelor.edgemax");
                        } else {
                            AppUtil.launchAppStore(getApplicationContext(), "com.valmelor.edgemax");
                        }
                    }
                }).showNow(getSupportFragmentManager(), GeneralDialog.TAG);
            }
        } else if (model.getModelID() == 10122 || model.getModelID() == 40409 || model.getModelID() == 40412) {
            // Same flow as the first branch, except the firmware ceiling is 4, so firmware 1
            // through 4 on hardware 1 triggers the prompt.
            if (model.getHardware() == 1 && model.getFirmware() <= 4 && !mOtaUpgradeDialog.isDialogVisible()) {
                mOtaUpgradeDialog.setMessage(String.format(getString(StringResources.otaUpgrade), model.getDeviceName())).setPositiveButton(new OnClickListener() {
                    @Override
                    public void onClick() {
                        if (AppUtil.isAppInstalled(getApplicationContext(), "com.valmelor.edgemax")) {
                            AppUtil.launchApp(getApplicationContext(), "com.valmelor.edgemax");
                        } else {
                            AppUtil.launchAppStore(getApplicationContext(), "com.valmelor.edgemax");
                        }
                    }
                }).showNow(getSupportFragmentManager(), GeneralDialog.TAG);
            }
        }
    }

    public void jumpActivity(Class<?> cls) {
        // mContext is assigned only in onCreate, so calling this earlier builds the intent with a
        // null context.
        startActivity(new Intent(mContext, cls));
    }

    public abstract int getLayoutId();

    /**
     * The class returned here is passed to ViewModelProvider with this activity as owner, so the
     * same ViewModel instance survives configuration changes.
     */
    public abstract Class getViewModel();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout is set before any hook runs, so initView, initData and initListener can all
        // rely on mBinding being present.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewModel = (VM) new ViewModelProvider(this).get(getViewModel());
        // The long-lived manager singleton receives only a weak wrapper, so it does not keep this
        // activity's listener alive. Because the field is read here, a subclass must assign
        // bleAdvertiseListener before super.onCreate for its own listener to be used.
        BleManager.getInstance().setBleAdvertiseListener(weakListener(bleAdvertiseListener));
        initView();
        initData();
        initListener();
    }

    /**
     * Static, so the returned wrapper captures only the weak reference and never the enclosing
     * activity.
     */
    private static BleAdvertiseListener weakListener(BleAdvertiseListener target) {
        final WeakReference<BleAdvertiseListener> ref = new WeakReference<>(target);
        return new BleAdvertiseListener() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                // Each callback re-reads the reference and silently drops the event once the
                // listener has been collected.
                BleAdvertiseListener l = ref.get();
                if (l != null) l.onStartSuccess(settingsInEffect);
            }

            @Override
            public void onStartFailure(int errorCode) {
                BleAdvertiseListener l = ref.get();
                if (l != null) l.onStartFailure(errorCode);
            }
        };
    }

    /**
     * Default listener with empty callbacks. Replacing this field after onCreate does not change
     * what the manager calls.
     */
    public BleAdvertiseListener bleAdvertiseListener = new BleAdvertiseListener() {

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        }

        @Override
        public void onStartFailure(int errorCode) {
        }
    };
}
