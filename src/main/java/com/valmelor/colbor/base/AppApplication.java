/*
 * Sets up app-wide services when the process starts. The base context is wrapped by the language
 * library, and onCreate then initializes toasts, the Bluetooth manager singleton and the language
 * library.
 */
package com.valmelor.colbor.base;

import android.app.Application;
import android.content.Context;

import com.hjq.language.MultiLanguages;
import com.hjq.toast.Toaster;
import com.valmelor.colbor.ble.BleManager;

public class AppApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(MultiLanguages.attach(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化吐司
        Toaster.init(this);
        //初始化蓝牙sdk
        BleManager.getInstance().init(this);
        //初始化语言
        MultiLanguages.init(this);//初始化
    }
}
