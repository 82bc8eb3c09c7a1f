// Stand-in for ZXingLite (com.king.zxing), which Maven Central does not serve here.
package com.king.zxing;

import com.google.zxing.Result;
import com.king.camera.scan.BaseCameraScanActivity;
import com.king.view.viewfinderview.ViewfinderView;

import app.res.ViewIds;

/** A camera scan screen for zxing results, with a viewfinder over the preview. */
public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity<Result> {
    protected ViewfinderView viewfinderView;

    @Override
    public void initUI() {
        // The library's id, merged into the app's ids as library ids are.
        viewfinderView = findViewById(ViewIds.viewfinderView);
        super.initUI();
    }
}
