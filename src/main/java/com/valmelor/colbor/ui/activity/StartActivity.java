/*
 * Splash screen. It shows its layout for 1500 ms, then starts MainActivity and finishes itself,
 * ignoring the back key while it waits.
 */
package com.valmelor.colbor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import app.res.LayoutIds;

public class StartActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_start);
        // This Handler is created on the main thread during onCreate, so the delayed start runs on
        // the UI thread.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(StartActivity.this, MainActivity.class));
            finish();
        }, 1500);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;  // 消费该事件，不将其传递给系统或其他类的事件处理程序
        }
        return super.onKeyUp(keyCode, event);
    }
}
