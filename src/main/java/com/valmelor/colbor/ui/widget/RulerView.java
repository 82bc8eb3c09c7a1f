/*
 * Draws a horizontal ruler of evenly spaced ticks and turns the view's horizontal scroll offset
 * into a selected value, where the tick under the view's centre is current. Dragging scrolls by
 * the finger's movement within 0 to mRightXAxis, and a fast release hands off to a Scroller whose
 * steps computeScroll applies. Each redraw recomputes the value from getScrollX and tells the
 * listener when a touch-driven gesture changes it. setCurrentValue goes the other way: it clamps a
 * value to the range and scrolls to its tick without notifying.
 */
package com.valmelor.colbor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import app.res.StyleableResources;

public class RulerView extends View {

    /**
     * @mScaleSpacing           刻度线之间的距离
     * @mScaleHeight            刻度线高度
     * @mScaleColor             刻度线颜色
     * @mScaleStrokeWidth       刻度线宽度
     * @mScaleStartValue        刻度初始值
     * @mScaleEndValue          刻度结束值
     * @mScalePaint             刻度线画笔
     * @mWidth                  控件宽度
     * @mHeight                 控件高度
     * @mLastValue              记录上一次值
     * @mLeftXAxis              控制滑动时，View移动的左边界
     * @mRightXAxis             控制滑动时，View移动的右边界
     * @mScroller               View弹力滑动效果
     * @mViewConfiguration      View弹力距离
     * @mVelocityTracker        测量滑动速度
     * @isSlide                 是否滑动
     * @mCallbackCache          回调接口缓存数据
     * @mMiddleSpaceValueSpace  设置多大间隔间距的值为中线值
     * @onScaleChangeListener   给外界提供的回调接口
     * @mScaleInitValue         该值作为标尺中线的初始值
     **/
    private float mScaleSpacing = 100, mScaleHeight, mWidth, mHeight, mLastValue = -1,
            mLeftXAxis = -1, mRightXAxis = -1;
    private Paint mScalePaint;
    private int mScaleColor, mScaleStrokeWidth, mScaleStartValue, mScaleEndValue;
    private int mScaleInitValue = -1;
    private Scroller mScroller;
    private ViewConfiguration mViewConfiguration;
    private VelocityTracker mVelocityTracker;
    private boolean isSlide;
    /**
     * 回调接口缓存数据
     */
    private String mCallbackCache = String.valueOf(-1);

    /**
     * 设置多大间隔间距的值为中线值
     */
    private int mMiddleSpaceValueSpace = 5;
    private OnScaleChangeListener onScaleChangeListener;

    public int getScaleEndValue() {
        return mScaleEndValue;
    }

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
        initPaint();
        init(context);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.RulerView, defStyleAttr, 0);
        mScaleInitValue = typedArray.getInt(StyleableResources.RulerView_initValue, -1);
        // Attribute defaults are 50 px tick spacing, 20 px tick height, a 5 px stroke and the
        // range 0 to 30, all dimensions in pixels.
        mScaleSpacing = typedArray.getDimension(StyleableResources.RulerView_scaleSpace, 50);
        mScaleColor = typedArray.getColor(StyleableResources.RulerView_scaleLineColor, 0xFF888888);
        mScaleHeight = typedArray.getDimension(StyleableResources.RulerView_scaleHeight, 20);
        mScaleStrokeWidth = (int) typedArray.getDimension(StyleableResources.RulerView_scaleStrokeWidth, 5);
        mScaleStartValue = typedArray.getInt(StyleableResources.RulerView_scaleStartValue, 0);
        mScaleEndValue = typedArray.getInt(StyleableResources.RulerView_scaleEndValue, 30);
        // setCurrentValue runs before init but only posts its scroll. The start, end and spacing
        // it uses have already been read above.
        if (typedArray.hasValue(StyleableResources.RulerView_initValue)) {
            setCurrentValue(mScaleInitValue);
        }
        typedArray.recycle();
    }

    private void initPaint() {
        mScalePaint = new Paint();
        mScalePaint.setAntiAlias(true);
        mScalePaint.setDither(true);
        mScalePaint.setStyle(Paint.Style.FILL);
        // Stroke width is fixed here, and only the colour changes per tick in drawScale.
        mScalePaint.setStrokeWidth(mScaleStrokeWidth);
        mScalePaint.setColor(mScaleColor);
    }

    private void init(Context context) {
        mLeftXAxis = -mScaleSpacing * (mScaleInitValue - mScaleStartValue);
        // Right scroll limit. With start 0, end 30 and spacing 50 this is 1500, the point where
        // tick 30 reaches the centre.
        mRightXAxis = mScaleSpacing * Math.abs(mScaleEndValue - mScaleStartValue);
        mScroller = new Scroller(context);
        mViewConfiguration = ViewConfiguration.get(context);
    }


    @Override
    public void computeScroll() {
        // Each frame of a fling moves the scroll to the Scroller's position and requests another
        // frame until the fling ends. The redraw also refreshes the value.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawScale(canvas);
    }


    //偏移X坐标
    float onTouchLocationX = 0;//上一次触摸点的X坐标
    float offsetX = 0;//x轴的滑动距离

    //上一次X轴位置
    float lastMoveX = 0;

    /**
     * 画标尺刻度线
     *
     * @param canvas Canvas
     */
    private void drawScale(Canvas canvas) {
        canvas.save();
        // Moving the origin to the horizontal centre puts tick 0 there at scroll 0, so the tick
        // under the centre is scrollX / spacing ticks along.
        canvas.translate(mWidth / 2, 0);
        float floatX = 0, stopY = mHeight - mScaleHeight;
        //开始画线
        for (int i = 0; i <= Math.abs(mScaleEndValue - mScaleStartValue); i++) {
            if (i % mMiddleSpaceValueSpace == 0) {
                mScalePaint.setColor(Color.WHITE);
            } else {
                mScalePaint.setColor(mScaleColor);
            }
            canvas.drawLine(floatX, mHeight, floatX, stopY, mScalePaint);
            floatX = floatX + mScaleSpacing;
        }
        // Reading the value while drawing means every drag or fling step updates it without a
        // separate scroll listener.
        getCurrentValue();
        canvas.restore();
    }


    /**
     * 获取当前对应的值
     */
    private void getCurrentValue() {
        final int currentValue;
        //计算出每次移动了多少
        float value = getScrollX();
        // Truncation keeps a tick current until the next one reaches the centre. Example: spacing
        // 50 and scrollX 175 give 3, so the value is 3 for a range starting at 0, or 27 for a
        // range from 30 down to 0.
        int firstValue = (int) (value / mScaleSpacing);
        if (mScaleStartValue < mScaleEndValue) {
            currentValue = mScaleStartValue + firstValue;
        } else {
            currentValue = mScaleStartValue - firstValue;
        }
        // isSlide is set on touch-down and cleared by setCurrentValue, so only user gestures reach
        // the listener, and only when the value differs from the last one. mLastValue is updated
        // either way.
        if (isSlide && currentValue != mLastValue) {
            if (onScaleChangeListener != null) onScaleChangeListener.onScaleChange(currentValue);
        }
        mLastValue = currentValue;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is created on the first touch and kept, collecting every event for the
        // release velocity.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                performClick();
                isSlide = true;
                // A new touch stops a running fling so the finger takes over from where the ruler
                // is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                onTouchLocationX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                // Moving the finger left gives a positive step, which scrolls toward higher
                // offsets and later ticks.
                int moveX = (int) (onTouchLocationX - currentX);
                // A step that would pass either end pins the scroll to that end. The anchor point
                // is not advanced then, so the next step is measured from the last unclamped
                // position.
                if (getScrollX() + moveX < 0) {//控制左边界
                    scrollTo(0, 0);
                    return true;
                } else if (getScrollX() + moveX > mRightXAxis) {//控制右边界
                    scrollTo((int) mRightXAxis, 0);
                    return true;
                }
                scrollBy(moveX, 0);
                onTouchLocationX = currentX;
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second. It is negated for the fling because a
                // rightward swipe must lower scrollX, and the fling is held to the same 0 to
                // mRightXAxis range.
                mVelocityTracker.computeCurrentVelocity(1000);
                int xVelocity = (int) mVelocityTracker.getXVelocity();
                if (Math.abs(xVelocity) > mViewConfiguration.getScaledMinimumFlingVelocity()) {
                    //超过最小fling速率时惯性滑动
                    mScroller.fling(getScrollX(), 0, -xVelocity, 0, 0, (int) mRightXAxis, 0, 0);
                    invalidate();
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        // Moves and releases fall through to View's own handling, and since the down already
        // returned true the view keeps receiving the gesture.
        return super.onTouchEvent(event);


    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setOnScaleChangeListener(OnScaleChangeListener onScaleChangeListener) {
        this.onScaleChangeListener = onScaleChangeListener;
    }

    /**
     * The value is clamped to the range before conversion, so out-of-range input lands on the
     * nearest end and fractions are dropped. Example: start 0, end 30, spacing 50 and value 42
     * scroll to 1500, while a range of 30 down to 0 with value 12 scrolls 18 ticks, to 900.
     */
    public void setCurrentValue(float value) {
        isSlide = false;
        int move;
        if (mScaleStartValue < mScaleEndValue) {
            move = (int) (Math.min(mScaleEndValue, Math.max(mScaleStartValue, value)) - mScaleStartValue);
        } else {
            move = (int) (mScaleStartValue - Math.min(mScaleStartValue, Math.max(mScaleEndValue, value)));
        }
        float positionX = move * mScaleSpacing;
        // Posting queues the scroll on the view's message queue, which also covers calls made
        // before the view is attached.
        post(() -> scrollTo((int) positionX, 0));
    }

    /**
     * Changing the end moves the right scroll limit and the drawn range with it. The current
     * scroll position is not touched.
     */
    public void setScaleEndValue(int value) {
        mScaleEndValue = value;
        mRightXAxis = mScaleSpacing * Math.abs(mScaleEndValue - mScaleStartValue);
        invalidate();
    }

    public interface OnScaleChangeListener {
        void onScaleChange(int value);
    }
}
