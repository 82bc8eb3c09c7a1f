/*
 * Draws a round board split into four 90-degree sectors, each able to carry a bitmap icon, and
 * lets the user tap a sector to pick an option or drag along the rim to turn the board. The field
 * startAngle is the shared state: onDraw reads it as the centre of sector 0, the touch handler
 * changes it while dragging, and setIcons and the snap animations reset it. A tap goes through
 * getSelectedSector, which inverts the sector layout onDraw uses, then to the listener and, when
 * switching is on, into option. Option picks the highlighted sector and the selected icon. Taps
 * and drags read mSelectIcons, so setIcons is expected before the first touch, and onSizeChanged
 * supplies the geometry everything is drawn against.
 */
package com.valmelor.colbor.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.valmelor.colbor.utils.UnitConverter;

import java.util.List;

import app.res.StyleableResources;

public class OperationBoardView extends View {

    /**
     * 背景, 扇形, operation
     */
    private int mBackgroundColor, mCircleArcColor, option = -1;

    /**
     * When false, taps still reach the listener but option is left unchanged, so the highlight
     * only moves through setOption.
     */
    private boolean isSwitchOption = true;

    private Paint mPaint, mCircleArcPaint;

    private final Context mContext;

    private OnOptionChangeListener onOptionChangeListener;

    /**
     * @param centerX : 轮盘圆心X坐标
     * @param centerY : 轮盘圆心Y坐标
     * @param mRadius : 轮盘半径
     **/
    private int centerX, centerY, mRadius;

    /**
     * 图标与圆心距离
     **/
    private int mIconDistance;

    /**
     * 图标列表
     **/
    private List<Bitmap> mSelectIcons, mUnSelectIcons;

    /**
     * 绘制扇形弧度
     **/
    private RectF mCircleBounds;

    /**
     * Touch-down position, used to tell a tap from a drag by how far the finger has travelled.
     */
    private float downX, downY;

    // 当前旋转角度
    private float startAngle = 0;

    // 4个操作模式的起始角度
    private float lockStartAngle = 0;

    // 触摸滑动时，记录上一次的角度
    private float lastTouchAngle = 0;

    // 是否沿圆周滑动
    private boolean isDragging = false;

    public OperationBoardView(Context context) {
        this(context, null);
    }

    public OperationBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OperationBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attributes are read before initPaint because the paints copy the colours. Defaults are
        // black, red, option -1 and switching on.
        initAttrs(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.OperationBoardView, defStyleAttr, 0);
        mBackgroundColor = typedArray.getColor(StyleableResources.OperationBoardView_backgroundColor, Color.BLACK);
        mCircleArcColor = typedArray.getColor(StyleableResources.OperationBoardView_circleArcColor, Color.RED);
        option = typedArray.getInt(StyleableResources.OperationBoardView_option, -1);
        isSwitchOption = typedArray.getBoolean(StyleableResources.OperationBoardView_isSwitchOption, true);
        typedArray.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(mBackgroundColor);

        mCircleArcPaint = new Paint();
        mCircleArcPaint.setAntiAlias(true);
        mCircleArcPaint.setDither(true);
        mCircleArcPaint.setStyle(Paint.Style.FILL);
        mCircleArcPaint.setStrokeWidth(2);
        mCircleArcPaint.setColor(mCircleArcColor);
    }

    public int getOption() {
        return option;
    }

    public boolean isSwitchOption() {
        return isSwitchOption;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackgroundCircle(canvas);
        // Only the background is drawn until setIcons supplies a non-empty list. After that all
        // four sectors are laid out whatever the icon count, and icons are drawn only for indices
        // the list covers.
        if (mSelectIcons != null && !mSelectIcons.isEmpty()) {
            for (int i = 0; i < 4; i++) {
                // Sector i is centred i quarter turns past startAngle, and the local startAngle
                // shadows the field to hold the sector's start edge. Example: startAngle 270 puts
                // sector 0 at 225 to 315, the top quarter, since canvas angles run clockwise from
                // the positive x axis.
                float sectorCenter = startAngle + i * 90;
                float startAngle = sectorCenter - 45;
                drawCircleArc(canvas, i, startAngle, 90);
                if (i < mSelectIcons.size() && mSelectIcons.get(i) != null) {
                    drawIcon(canvas, i, sectorCenter);
                }
            }

        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = getWidth();
        int height = getHeight();

        // The board is the largest circle centred in the view, and mCircleBounds is its bounding
        // square, used for the sector arcs.
        centerX = width / 2;
        centerY = height / 2;
        mRadius = Math.min(width, height) / 2;

        // 根据mRadius，设置icon与中心点距离
        int nextMinSize = UnitConverter.dpToPx(mContext, 24);
        // Icons sit midway between a 24 dp inner ring and the rim. Example: radius 200 px with 24
        // dp at 72 px gives (200 - 72) / 2 + 72 = 136 px.
        mIconDistance = (mRadius - nextMinSize) / 2 + nextMinSize;

        // 设置绘制的扇形的半径
        mCircleBounds = new RectF(centerX - mRadius, centerY - mRadius, centerX + mRadius, centerY + mRadius);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float touchAngle = getTouchAngle(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                performClick();
                downX = x;
                downY = y;
                lastTouchAngle = touchAngle;
                isDragging = false;
                // The parent is kept from intercepting for the whole gesture, so a scrolling
                // container cannot take over a drag around the rim. It is released on ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // 判断是否滑动
                float distance = (float) Math.sqrt((x - downX) * (x - downX) + (y - downY) * (y - downY));
                // Once the finger has moved more than 30 px from the down point, the gesture stays
                // a drag until the next down, even if the finger comes back.
                if (distance > 30) {
                    isDragging = true;
                }
                // While dragging, the board turns by the change in touch angle since the previous
                // move, and startAngle is kept in [0, 360).
                if (isDragging) {
                    // 滑动中，更新startAngle
                    float angleChange = touchAngle - lastTouchAngle;
                    // 处理角度跨越360度的情况
                    if (angleChange > 180) {
                        // The step is wrapped into -180..180 so crossing the 0/360 seam does not
                        // spin the board the long way. Example: last 350 and now 10 gives -340,
                        // corrected to +20.
                        angleChange -= 360;
                    } else if (angleChange < -180) {
                        angleChange += 360;
                    }
                    // Java's % keeps the sign of the dividend, so a negative result is lifted by
                    // 360 below.
                    startAngle = (startAngle + angleChange) % 360;
                    if (startAngle < 0) {
                        startAngle = startAngle + 360;
                    }
                    lastTouchAngle = touchAngle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!isDragging) {
                    // 点击事件
                    int selectedSector = getSelectedSector(x, y);
                    // Sectors 0 to 3 always exist, but only those with an icon are selectable, so
                    // with two icons a tap on sector 2 or 3 is ignored. The listener hears every
                    // valid tap, including one on the option already chosen.
                    if (selectedSector < mSelectIcons.size()) {
                        if (onOptionChangeListener != null) {
                            onOptionChangeListener.onOptionChange(selectedSector);
                        }
                        if (isSwitchOption && selectedSector != option) {
                            option = selectedSector;
                            invalidate();
                        }
                    }
                }else {
                    // After a drag, a board of exactly four icons snaps to the nearest quarter
                    // turn. Any other count springs back to its fixed rest angle.
                    if (mSelectIcons.size() == 4) {
                        // 滑动结束，动画滚动至就近角度
                        animateToNearestAngle();
                    }else {
                        // 重置初始角度
                        animateReset();
                    }
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * atan2 with the screen's downward y gives clockwise degrees in (-180, 180], matching canvas
     * arc angles, and adding 360 before % maps that to [0, 360). Example: a touch straight below
     * the centre gives 90.
     */
    private float getTouchAngle(float x, float y) {
        // 触点相对于圆心的角度
        float dx = x - centerX;
        float dy = y - centerY;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        // 补偿为[0, 360)
        angle = (angle + 360) % 360;
        return angle;
    }

    /**
     * Rounds startAngle to a multiple of 90, and the 45-degree midpoints go to the lower target.
     * Example: 100 snaps to 90, 320 snaps to 0, 135 snaps to 90.
     */
    private void animateToNearestAngle() {
        // 目标角度
        float targetAngle = (startAngle % 360 + 360) % 360;
        if (targetAngle <= 45 || targetAngle > 315) {
            targetAngle = 0;
        } else if (targetAngle > 45 && targetAngle <= 135) {
            targetAngle = 90;
        } else if (targetAngle > 135 && targetAngle <= 225) {
            targetAngle = 180;
        } else {
            targetAngle = 270;
        }
        animateAngleChange(targetAngle);
    }

    /**
     * Returns to the rest angle setIcons uses when the count is not four: 0 for one icon, 315 for
     * two, otherwise 270.
     */
    private void animateReset() {
        animateAngleChange(mSelectIcons.size() == 1 ? 0 : mSelectIcons.size() == 2 ? 315 : 270);
    }

    private void animateAngleChange(float targetAngle) {
        // 计算最短路径, 确定是否跨0度
        float shortestAngle = getShortestAngle(startAngle, targetAngle);
        // The animation runs from startAngle to startAngle plus the signed shortest turn, so its
        // end can fall outside [0, 360), for example 350 to 360. The update listener wraps each
        // frame back into range.
        final float finalAngle = startAngle + shortestAngle;
        ValueAnimator animator = ValueAnimator.ofFloat(startAngle, finalAngle);
        animator.setDuration(10);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            startAngle = (float) animation.getAnimatedValue();
            startAngle = (startAngle + 360) % 360;
            // 重置为 0
            if (startAngle == 360) {
                startAngle = 0;
            }
            // Only a four-icon board remembers its settled angle, so setIcons can restore it when
            // the icons are replaced.
            if (mSelectIcons.size() == 4) {
                lockStartAngle = startAngle;
            }
            invalidate();
        });
        animator.start();
    }

    /**
     * Returns the signed turn in (-180, 180] from one angle in [0, 360) to another, where positive
     * is clockwise. Example: 350 to 0 gives +10, while 10 to 270 gives 260, which becomes -100.
     */
    private float getShortestAngle(float from, float to) {
        float diff = (to - from + 360) % 360;
        if (diff > 180) {
            // 顺时针旋转超过180度，则逆时针旋转更近
            diff -= 360;
        }
        return diff;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The selected list decides the layout and supplies icon sizes. The unselected list is indexed
     * the same way in drawIcon, so it needs an entry for each index drawn. Four or more icons (and
     * zero) reuse lockStartAngle, and a value of 0 there reads as unset and falls back to 270.
     * Three icons start at 270, two at 315 and one at 0.
     */
    public void setIcons(List<Bitmap> unSelectIcons, List<Bitmap> selectIcons) {
        this.mUnSelectIcons = unSelectIcons;
        this.mSelectIcons = selectIcons;
        switch (mSelectIcons.size()) {
            default:
                if (lockStartAngle == 0) {
                    startAngle = 270;
                    lockStartAngle = 270;
                }else {
                    startAngle = lockStartAngle;
                }
                break;
            case 3:
                startAngle = 270;
                break;
            case 2:
                startAngle = 315;
                break;
            case 1:
                startAngle = 0;
                break;
        }
        invalidate();
    }

    /**
     * 通过TouchEvent位置计算是选择扇形区域
     **/
    private int getSelectedSector(float x, float y) {

        float touchAngle = getTouchAngle(x, y);

        // startAngle是第0个扇形的中心角度，扇形区间为(-45, 45)
        float sectorAngle = 90f; // 每个象限的角度
        // Shifting by half a sector makes each sector's range start at 0 within its 90 degrees, so
        // integer division gives the index 0 to 3. Example: startAngle 270 and a touch at 0 give
        // (0 - 270 + 360 + 45) % 360 = 135, index 1, the sector centred at 0.
        float adjustedAngle = (touchAngle - startAngle + 360 + sectorAngle / 2) % 360;
        return (int) (adjustedAngle / sectorAngle);
    }

    private void drawBackgroundCircle(Canvas canvas) {
        canvas.save();
        canvas.drawCircle(centerX, centerY, mRadius, mPaint);
        canvas.restore();
    }


    private void drawCircleArc(Canvas canvas, int i, float startAngle, float sweepAngle) {
        canvas.save();
        // Every sector is drawn, but only the one at option gets the arc colour and the rest use
        // transparent paint, so moving the highlight needs only a redraw.
        mCircleArcPaint.setColor(i == option ? mCircleArcColor : Color.TRANSPARENT);
        canvas.drawArc(mCircleBounds, startAngle, sweepAngle, true, mCircleArcPaint);
        canvas.restore();
    }


    private void drawIcon(Canvas canvas, int i, float angle) {
        // The icon centre lies on the sector's bisector at mIconDistance. The local centerX and
        // centerY shadow the board-centre fields.
        float centerX = (float) (this.centerX + mIconDistance * Math.cos(Math.toRadians(angle)));
        float centerY = (float) (this.centerY + mIconDistance * Math.sin(Math.toRadians(angle)));

        float width = mSelectIcons.get(i).getWidth() / 2.0f;
        float height = mSelectIcons.get(i).getHeight() / 2.0f;

        canvas.save();

        // 中心
        canvas.translate(centerX, centerY);

        // icon顶部与圆心始终垂直(90度)，斜角则为45度
        float rotate = mSelectIcons.size() == 2 ? 45 : 90;
        // Every icon gets the same rotation, startAngle plus 90, or plus 45 with two icons. At the
        // rest angles 270 and 315 this totals 360, so the icons stand upright.
        canvas.rotate(startAngle + rotate);

        // The bitmap comes from the selected list for option's sector and from the unselected list
        // otherwise. It is centred using the selected bitmap's half-size in both cases.
        canvas.drawBitmap((i == option ? mSelectIcons : mUnSelectIcons).get(i), -width, -height, mPaint);
        canvas.restore();
    }

    public void setOnOptionChangeListener(OnOptionChangeListener onOptionChangeListener) {
        this.onOptionChangeListener = onOptionChangeListener;
    }

    public void setOption(int option) {
        // Indices at or above the icon count are ignored. Negative values pass and clear the
        // highlight, and the icon list must already be set.
        if (option < mSelectIcons.size()) {
            this.option = option;
            invalidate();
        }
    }

    public void setSwitchOption(boolean switchOption) {
        isSwitchOption = switchOption;
    }

    public interface OnOptionChangeListener {
        void onOptionChange(int i);
    }
}
