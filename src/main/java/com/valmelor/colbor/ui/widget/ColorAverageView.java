/*
 * Fills the view with equal-width vertical colour strips, one per colour, left to right, rounding
 * the outer corners of the first and last strips. The colours come from an integer-array resource
 * named in the layout or from setColors, and nothing is drawn while there are none. Each strip's
 * shape is rebuilt in a single reused RectF and Path on every draw.
 */
package com.valmelor.colbor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.res.StyleableResources;

public class ColorAverageView extends View {
    private RectF rectF;
    private Path path;
    private Paint paint;
    /**
     * Stays null when the layout gives no colour list; setColors keeps the caller's array
     * reference.
     */
    private int[] colors;
    private float cornerRadius;

    public ColorAverageView(Context context) {
        this(context, null);
    }

    private void init() {
        rectF = new RectF();
        path = new Path();
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.ColorAverageView, defStyle, 0);
        // A resource id of 0 means the attribute was absent, and then colors is left unset.
        int colorListId = arr.getResourceId(StyleableResources.ColorAverageView_colorList, 0);
        if (colorListId != 0) {
            colors = getResources().getIntArray(colorListId);
        }
        cornerRadius = arr.getDimension(StyleableResources.ColorAverageView_cornerRadius, 20);
        arr.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
    }

    public int[] getColors() {
        return colors;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning early also avoids dividing by a column count of zero below.
        if (colors == null || colors.length == 0) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        int columnCount = colors.length;
        // Integer division drops the remainder, so a width of 100 with 3 colours gives strips of
        // 33 and leaves the rightmost pixel unpainted.
        int averageWidth = w / columnCount;
        for (int i = 0; i < columnCount; i++) {
            int left = i * averageWidth;
            rectF.set(left, 0, left + averageWidth, h);
            paint.setColor(colors[i]);
            path.reset();
            // With a single colour only this branch runs, so it also rounds the right corners.
            if (i == 0) {
                // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. This
                // rounds the left side, and the right side too when this is also the last strip.
                float right = i == columnCount - 1 ? cornerRadius : 0;
                float[] radii = {cornerRadius, cornerRadius, right, right, right, right, cornerRadius, cornerRadius};
                path.addRoundRect(rectF, radii, Path.Direction.CW);
            } else if (i == columnCount - 1) {
                // Reached only when there are at least two strips, so only the right-hand corners
                // of the last one are rounded.
                float[] radii = {0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0};
                path.addRoundRect(rectF, radii, Path.Direction.CW);
            } else {
                path.addRect(rectF, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }
    }

    /**
     * No copy is taken, so changing the array later shows up only on the next redraw.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public ColorAverageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorAverageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs, defStyle);
        initPaint();
        init();
    }
}
