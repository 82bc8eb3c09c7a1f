// Stand-in for ViewfinderView (com.king.view.viewfinderview, part of ZXingLite), which Maven Central
// does not serve here.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Drawn over the camera preview; marks the points where a code was found. */
public class ViewfinderView extends View {
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Point> resultPoints = new ArrayList<>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.GREEN);
    }

    public void showResultPoints(List<Point> points) {
        resultPoints.clear();
        resultPoints.addAll(points);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 10 * getResources().getDisplayMetrics().density;
        for (Point point : resultPoints) {
            canvas.drawCircle(point.x, point.y, radius, pointPaint);
        }
    }
}
