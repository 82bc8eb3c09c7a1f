/*
 * Shows a circular hue/saturation picker: a background drawable with a white ring marker that the
 * user drags around. Angle around the centre maps to hue, and distance from the centre maps to
 * saturation, capped at the usable radius of half the width minus dp28. Dragging recomputes the
 * marker position and reports the HSV colour to the listener. The setters and onSizeChanged run
 * the reverse mapping from hue and saturation to a marker position, and the setters only do that
 * once onSizeChanged has given the view a centre.
 */
package com.valmelor.colbor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.res.Dimens;
import app.res.DrawableResources;
import app.res.StyleableResources;

public class ColorPickerView extends View {
    /**
     * Marker centre in view coordinates, updated in place by touch, the setters and onSizeChanged.
     */
    private final PointF mCirclePoint = new PointF();
    private PointF mCenterPoint;
    private Paint mPaint;
    private Drawable backgroundDrawable;
    private OnColorPickedListener onColorPickedListener;

    /**
     * Set only from attributes and the setters; dragging reports its values to the listener
     * without storing them here.
     */
    private float mHue, mSaturation;
    private int dp2, dp12, dp28;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    /**
     * Negating the angle and then subtracting y cancels out, so the point lies along the same
     * screen-space direction (y grows downward) that calculateRadianInCircle measured.
     */
    private PointF calculatePointInCircle(PointF circleCenter, float radius, float radian) {
        //直角坐标系与Android坐标系的差距
        radian = (float) (2 * Math.PI - radian);
        float x = radius * (float) Math.cos(radian);
        float y = radius * (float) Math.sin(radian);
        PointF point = new PointF(circleCenter.x + x, circleCenter.y - y);
        return point;
    }

    private static float calculateRadianInCircle(PointF circleCenter, PointF touchedPoint) {
        //得到的弧度范围：（-PI, +PI）
        float radian = (float) Math.atan2(touchedPoint.y - circleCenter.y, touchedPoint.x - circleCenter.x);
        //将弧度范围转换为（0，2 * PI）
        if (radian < 0) {
            radian = (float) (2 * Math.PI + radian);
        }
        return radian;
    }

    private static float distanceFromPointA(PointF point1, PointF point2) {
        return (float) Math.sqrt(Math.pow(point1.x - point2.x, 2) + Math.pow(point1.y - point2.y, 2));
    }

    private void handleTouchEvent(PointF point) {
        float distance = distanceFromPointA(point, mCenterPoint);
        // Clamps the marker to the usable radius, so the saturation derived from it never exceeds
        // 100.
        distance = Math.min(getWidth() * 0.5F - dp28, distance);
        float radian = calculateRadianInCircle(mCenterPoint, point);
        PointF calculatedPoint = calculatePointInCircle(mCenterPoint, distance, radian);
        mCirclePoint.set(calculatedPoint);
        float angle = radianToAngle(radian);
        // Turns the clockwise screen angle into hue as 540 minus the angle, wrapped: a touch to
        // the right (angle 0) gives 540, wrapped to hue 180; a touch straight below (angle 90)
        // gives hue 90; a touch to the left (angle 180) gives hue 360.
        float hue = 360 - angle + 180;
        hue = hue > 360 ? hue - 360 : hue;
        float saturation = radiusToSaturation(distance);
        // Saturation is held as 0 to 100 but HSV needs 0 to 1, and value is fixed at full
        // brightness.
        int color = Color.HSVToColor(new float[]{hue, saturation / 100, 1});
        if (onColorPickedListener != null) {
            onColorPickedListener.onColorPicked(color, hue, saturation);
        }
    }

    private void init(Context context) {
        dp2 = (int) getResources().getDimension(Dimens.dp_2);
        dp12 = (int) getResources().getDimension(Dimens.dp_12);
        dp28 = (int) getResources().getDimension(Dimens.dp_28);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp2);
        mPaint.setColor(Color.WHITE);
        backgroundDrawable = ContextCompat.getDrawable(context, DrawableResources.bg_periphral_detail_circle_panel);
    }

    private float radiusToSaturation(float radius) {
        // The inverse of saturationToRadius: the capped usable radius is saturation 100, and the
        // centre is 0.
        return radius / (getWidth() * 0.5F - dp28) * 100;
    }

    private float saturationToRadius(float saturation) {
        return saturation * (getWidth() * 0.5F - dp28) / 100;
    }

    private float angleToRadian(float angle) {
        return angle * (float) Math.PI / 180;
    }

    private float radianToAngle(float radian) {
        return radian / (float) Math.PI * 180;
    }

    public float getHue() {
        return mHue;
    }

    public float getSaturation() {
        return mSaturation;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (backgroundDrawable != null) {
            // The panel is inset by dp28 on each side, the same margin subtracted from the usable
            // radius, so the marker's range stays inside the panel.
            backgroundDrawable.setBounds(dp28, dp28, getWidth() - dp28, getHeight() - dp28);
            backgroundDrawable.draw(canvas);
        }
        canvas.drawCircle(mCirclePoint.x, mCirclePoint.y, dp12 - dp2, mPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterPoint = new PointF(w * 0.5F, h * 0.5F);
        // Hue 0 with saturation 0 places the marker at the centre; any other pair is placed with
        // the same reverse mapping as the setters, which covers values set before the view had a
        // size.
        if (mHue == 0 && mSaturation == 0) {
            mCirclePoint.set(mCenterPoint.x, mCenterPoint.y);
        } else {
            // The same 540-minus-value rule as in handleTouchEvent, which is its own inverse
            // modulo 360; for example hue 180 gives 360, pointing right, where a touch to the
            // right produced hue 180.
            float angle = 360 - mHue + 180;
            angle = angle > 360 ? angle - 360 : angle;
            float radian = angleToRadian(angle);
            float distance = saturationToRadius(mSaturation);
            PointF calculatedPoint = calculatePointInCircle(mCenterPoint, distance, radian);
            mCirclePoint.set(calculatedPoint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps this view receiving the rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                performClick();
                // Stops a parent container from taking over the drag; the block is lifted on
                // ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            // Only movement repositions the marker and reports a colour; a tap without movement
            // changes nothing.
            case MotionEvent.ACTION_MOVE:
                float touchedX = event.getX();
                float touchedY = event.getY();
                handleTouchEvent(new PointF(touchedX, touchedY));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setCirclePointLocation(float hue, float saturation) {
        mHue = hue;
        mSaturation = saturation;
        // Before the first size change there is no centre, so the values are only stored and
        // onSizeChanged places the marker later.
        if (mCenterPoint == null) {
            return;
        }
        float angle = 360 - mHue + 180;
        angle = angle > 360 ? angle - 360 : angle;
        float radian = angleToRadian(angle);
        float distance = saturationToRadius(mSaturation);
        PointF calculatedPoint = calculatePointInCircle(mCenterPoint, distance, radian);
        mCirclePoint.set(calculatedPoint);
        invalidate();
    }

    public void setHue(float hue) {
        mHue = hue;
        if (mCenterPoint == null) {
            return;
        }
        float angle = 360 - mHue + 180;
        angle = angle > 360 ? angle - 360 : angle;
        float radian = angleToRadian(angle);
        float distance = saturationToRadius(mSaturation);
        PointF calculatedPoint = calculatePointInCircle(mCenterPoint, distance, radian);
        mCirclePoint.set(calculatedPoint);
        invalidate();
    }

    public void setOnColorPickedListener(OnColorPickedListener onColorPickedListener) {
        this.onColorPickedListener = onColorPickedListener;
    }

    public void setSaturation(float saturation) {
        mSaturation = saturation;
        if (mCenterPoint == null) {
            return;
        }
        float angle = 360 - mHue + 180;
        angle = angle > 360 ? angle - 360 : angle;
        float radian = angleToRadian(angle);
        float distance = saturationToRadius(mSaturation);
        PointF calculatedPoint = calculatePointInCircle(mCenterPoint, distance, radian);
        mCirclePoint.set(calculatedPoint);
        invalidate();
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Hue and saturation from attributes default to 0, which onSizeChanged treats as the centred
     * marker.
     */
    public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.ColorPickerView, defStyle, 0);
        mHue = arr.getFloat(StyleableResources.ColorPickerView_hue, 0);
        mSaturation = arr.getFloat(StyleableResources.ColorPickerView_saturation, 0);
        arr.recycle();
        init(context);
    }

    /**
     * Receives the packed colour plus the hue (degrees) and saturation (0 to 100) it was built
     * from.
     */
    public interface OnColorPickedListener {
        void onColorPicked(int color, float hue, float saturation);
    }
}
