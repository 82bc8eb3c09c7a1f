/*
 * Draws a square dial whose upper-right quarter is split into two 45° columns of seven concentric,
 * colored and labeled ring bands, and turns a tap on a band into a callback carrying a label, a
 * color and a CCT value. onSizeChanged derives the ring radii from the view radius, the outer
 * margin and the center-hole radius read in initAttrs; onDraw paints the disc, wedges and curved
 * labels from the parallel lists built in initData. On touch-up the ring is found by distance and
 * the column by angle, then the view hides itself. The setVisibility override animates showing and
 * reports each visibility change to the listener.
 */
package com.valmelor.colbor.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;

import com.valmelor.colbor.utils.UnitConverter;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.res.ColorRes;
import app.res.Dimens;
import app.res.StringResources;
import app.res.StyleableResources;

public class GelView extends View {

    /**
     * Same center as centerX/centerY, kept as a PointF for the distance test in handleTouchEvent.
     */
    private PointF centerPoint;

    /**
     * String resource ids per ring, index 0 being the outermost band; the size of ctbTitles sets
     * the ring count in every geometry and drawing loop, so every other per-ring list needs at
     * least that many entries.
     */
    private ArrayList<Integer> ctbTitles, ctoTitles;

    /**
     * CCT value reported to the listener for the ring at the same index.
     */
    private ArrayList<Integer> ctbCctValues, ctoCctValues;

    /**
     * Color strings are parsed with Color.parseColor on every draw and tap, so each entry must be
     * in a format it accepts or that call throws IllegalArgumentException.
     */
    private ArrayList<String> ctbTitleColors, ctoTitleColors, ctbBgColors, ctoBgColors;

    private int centerX, centerY, bgColor;

    /**
     * mViewRadius is half the shorter side and sectorDistance the width of one ring band; the
     * other two come from attributes, already in pixels.
     */
    private float mViewRadius, sectorDistance, centerCircleRadius, innerAndOuterCirclesDistance;

    /**
     * Ring boundary radii from outside in, one more entry than there are rings, so ring i lies
     * between entries i and i+1.
     */
    private final ArrayList<Float> sectorRadiusList = new ArrayList<>();

    /**
     * Circle around the center hole, clipped out of the disc and wedges so nothing is painted
     * inside it.
     */
    private Path centerCirclePath;

    private Paint textPaint, bgPaint, fanPaint;

    private Animation scaleShowAnimation;

    /**
     * May be null; a tap then only hides the view.
     */
    private OnGelClickListener listener;

    public GelView(Context context) {
        this(context, null);
    }

    public GelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All setup finishes before the first layout, because onSizeChanged needs ctbTitles and
     * centerCirclePath and onDraw needs the paints.
     */
    public GelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
        initData();
        initPaint(context);
        initAnimator();
        init();
    }

    /**
     * Plain Euclidean distance between the two points.
     */
    private static float distanceFromPointA(PointF a, PointF b) {
        return (float) Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        Resources.Theme theme = context.getTheme();
        // Falls back to the given color and dimension resources when an attribute is unset;
        // getDimension returns pixels.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, StyleableResources.GelView, defStyleAttr, 0);
        try {
            bgColor = typedArray.getColor(StyleableResources.GelView_backgroundColor, ContextCompat.getColor(context, ColorRes.pitch_black70));
            centerCircleRadius = typedArray.getDimension(StyleableResources.GelView_centerCircleRadius, getResources().getDimension(Dimens.dp_59));
            innerAndOuterCirclesDistance = typedArray.getDimension(StyleableResources.GelView_innerAndOuterCirclesDistance, getResources().getDimension(Dimens.dp_22));
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            typedArray.recycle();
        }
    }

    private void initData() {
        // Ring order from outside in: five rings with their own labels, then the column label (ctb
        // or cto), then without, which the innermost ring shows once across both columns.
        final List<Integer> ctbTitlesList = Arrays.asList(StringResources.full, StringResources.threeQuarters, StringResources.half, StringResources.quarter, StringResources.oneEighth, StringResources.ctb, StringResources.without);
        ctbTitles = new ArrayList<>(ctbTitlesList);
        final List<Integer> ctoTitlesList = Arrays.asList(StringResources.full, StringResources.threeQuarters, StringResources.half, StringResources.quarter, StringResources.oneEighth, StringResources.cto, StringResources.without);
        ctoTitles = new ArrayList<>(ctoTitlesList);
        // The last two values in each CCT list are equal, so the two innermost rings report the
        // same value.
        final List<Integer> ctbCctValuesList = Arrays.asList(5500, 4700, 4200, 3500, 3300, 3000, 3000);
        ctbCctValues = new ArrayList<>(ctbCctValuesList);
        final List<Integer> ctoCctValuesList = Arrays.asList(3200, 3500, 3700, 4500, 5300, 6200, 6200);
        ctoCctValues = new ArrayList<>(ctoCctValuesList);

        // Entry 6 is the color of the single title drawn for the innermost ring.
        final List<String> ctbTitleColorsList = Arrays.asList("#A8BEFF", "#003FFF", "#265CFF", "#527DFF", "#7D9EFF", "#A8BEFF", "#616366");
        ctbTitleColors = new ArrayList<>(ctbTitleColorsList);

        final List<String> ctoTitleColorsList = Arrays.asList("#FFCCA8", "#FF6A00", "#FF8026", "#FF9A52", "#FFB37D", "#FFCCA8", "#616366");
        ctoTitleColors = new ArrayList<>(ctoTitleColorsList);

        // Fill colors also sent to the listener as the tapped color; both lists end in the same
        // two entries, so the inner rings look alike in both columns.
        final List<String> ctbBgColorsList = Arrays.asList("#265CFF", "#527DFF", "#7D9EFF", "#A8BEFF", "#D4DFFF", "#FFFFFF", "#FFFFFF");
        ctbBgColors = new ArrayList<>(ctbBgColorsList);

        final List<String> ctoBgColorsList = Arrays.asList("#FF8026", "#FF9A52", "#FFB37D", "#FFCCA8", "#FFE5D3", "#FFFFFF", "#FFFFFF");
        ctoBgColors = new ArrayList<>(ctoBgColorsList);
    }


    private void initPaint(Context context) {
        // Fills the background disc; its color is replaced with bgColor on each draw.
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setColor(Color.WHITE);
        bgPaint.setStrokeWidth(2);
        bgPaint.setStyle(Paint.Style.FILL);

        // Recolored before every wedge in drawSector.
        fanPaint = new Paint();
        fanPaint.setAntiAlias(true);
        fanPaint.setDither(true);
        fanPaint.setColor(Color.WHITE);
        fanPaint.setStrokeWidth(2);
        fanPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(Color.WHITE);
        // 12 sp converted to pixels; CENTER alignment with a zero hOffset centers each label along
        // its arc in drawTextOnPath.
        textPaint.setTextSize(UnitConverter.spToPx(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    private void initAnimator() {

        // Grows from zero to full size about the view's own center over 300 ms.
        scaleShowAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleShowAnimation.setDuration(300);

        // Elevation stays 0 while the scale runs and becomes 1 when it ends.
        scaleShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setZ(0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setZ(1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void init() {
        // Empty until onSizeChanged adds the center circle to it.
        centerCirclePath = new Path();
    }

    private void drawBackgroundCircle(Canvas canvas) {
        // save/restore keeps the clip local; clipping out the center path leaves a hole of
        // centerCircleRadius in the filled disc of radius mViewRadius.
        canvas.save();
        bgPaint.setColor(bgColor);
        canvas.clipPath(centerCirclePath, Region.Op.DIFFERENCE);
        canvas.drawCircle(centerX, centerY, mViewRadius, bgPaint);
        canvas.restore();
    }

    private void drawSector(Canvas canvas) {
        // Wedges are painted outermost first, so each smaller wedge covers the inner part of the
        // previous one and only a band between two boundary radii of each color stays visible.
        canvas.save();
        for (int i = 0; i < ctbTitles.size(); i++) {
            // Same value as sectorRadiusList[i] when the view gets the size onMeasure asks for.
            float r = (getResources().getDimension(Dimens.dp_592) / 2) - innerAndOuterCirclesDistance - (sectorDistance * i);
            RectF rectF = new RectF(centerX - r, centerY - r, centerX + r, centerY + r);

            fanPaint.setColor(Color.parseColor(ctbBgColors.get(i)));
            canvas.clipPath(centerCirclePath, Region.Op.DIFFERENCE);
            // Angles run clockwise from 3 o'clock, so 270–315 is the ctb half of the upper-right
            // quarter and 315–360 the cto half; useCenter true draws a pie slice rather than an
            // outline arc.
            canvas.drawArc(rectF, 270, 45, true, fanPaint);

            fanPaint.setColor(Color.parseColor(ctoBgColors.get(i)));
            canvas.drawArc(rectF, 315, 45, true, fanPaint);
        }
        canvas.restore();
    }

    private void drawText(Canvas canvas) {
        for (int i = 0; i < ctbTitles.size(); i++) {
            float r = getResources().getDimension(Dimens.dp_592) / 2 - innerAndOuterCirclesDistance - (sectorDistance * i);
            RectF rectF = new RectF(centerX - r, centerY - r, centerX + r, centerY + r);

            Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
            textPaint.getFontMetrics(fontMetrics);
            // original is the midpoint of ascent and descent relative to the baseline, negative
            // for typical fonts; a vOffset of half a band minus it puts the glyphs' vertical
            // middle on the band's middle, inward from the arc.
            float original = (fontMetrics.descent + fontMetrics.ascent) / 2;

            // Every ring except the innermost gets one label per column, each on its own 45° arc.
            if (i < ctbTitles.size() - 1) {

                Path ctbTitlePath = new Path();
                ctbTitlePath.addArc(rectF, 270, 45);
                textPaint.setColor(Color.parseColor(ctbTitleColors.get(i)));
                canvas.drawTextOnPath(getContext().getString(ctbTitles.get(i)), ctbTitlePath, 0, sectorDistance / 2 - original, textPaint);

                Path ctoTitlePath = new Path();
                ctoTitlePath.addArc(rectF, 315, 45);
                textPaint.setColor(Color.parseColor(ctoTitleColors.get(i)));
                canvas.drawTextOnPath(getContext().getString(ctoTitles.get(i)), ctoTitlePath, 0, sectorDistance / 2 - original, textPaint);
            } else {
                // the last ring spans both quadrants with a single title
                Path ctbTitlePath = new Path();
                ctbTitlePath.addArc(rectF, 270, 90);
                textPaint.setColor(Color.parseColor(ctbTitleColors.get(i)));
                canvas.drawTextOnPath(getContext().getString(ctbTitles.get(i)), ctbTitlePath, 0, sectorDistance / 2 - original, textPaint);
            }
        }
    }

    /**
     * Turns a release point in view coordinates into a band selection, and ends by hiding the view
     * on every path, whether or not a band was hit.
     */
    private void handleTouchEvent(float x, float y) {
        float distance = distanceFromPointA(new PointF(x, y), centerPoint);

        // Touches outside the disc or inside the center hole dismiss the dial without a callback.
        if ((distance > mViewRadius) || (distance < centerCircleRadius)) {
            setVisibility(GONE);
        } else {
            int num = -1;

            // find the ring the touch point lies in
            for (int i = 0; i < sectorRadiusList.size(); i++) {
                // Strict comparisons, so a touch exactly on a boundary matches no ring. Example
                // with radius 300, margin 20 and center radius 70: sectorDistance is 30 and the
                // list holds 280, 250, …, 70, so a touch 235 px from the center falls between 250
                // and 220 and gives num 1.
                if (sectorRadiusList.get(i) > distance && sectorRadiusList.get(i + 1) < distance) {
                    num = i;
                    break;
                }
            }

            // A touch in the outer margin beyond the outermost ring selects nothing.
            if (num < 0) {
                setVisibility(GONE);
                return;
            }

            // atan2 on screen coordinates gives a clockwise angle from 3 o'clock in (-180, 180];
            // adding 360 and taking the remainder maps it to [0, 360), matching drawArc. Example:
            // a touch straight above the center gives -90, which becomes 270, the start of the ctb
            // column.
            double rad = Math.atan2(y - centerY, x - centerX);
            float angle = (float) Math.toDegrees(rad);
            angle = (angle + 360) % 360;

            // Exactly 315 counts as ctb; angles outside 270–360 call no listener but the view
            // still hides below.
            if (angle >= 270 && angle <= 315) {
                if (listener != null) {
                    String cctString = getContext().getString(StringResources.ctb);

                    // Rings 0–4 append their own title to the column label; rings 5 and 6 both
                    // append the without string.
                    if (num < 5) {
                        cctString += " " + getContext().getString(ctbTitles.get(num));
                    } else {
                        cctString += " " + getContext().getString(StringResources.without);
                    }

                    // Color and CCT are the tapped band's fill color and value at the same index.
                    listener.onClick(cctString, Color.parseColor(ctbBgColors.get(num)), ctbCctValues.get(num));
                }
            } else if (angle > 315 && angle <= 360) {
                if (listener != null) {
                    String cctString = getContext().getString(StringResources.cto);

                    if (num < 5) {
                        cctString += " " + getContext().getString(ctoTitles.get(num));
                    } else {
                        cctString += " " + getContext().getString(StringResources.without);
                    }

                    listener.onClick(cctString, Color.parseColor(ctoBgColors.get(num)), ctoCctValues.get(num));
                }
            }
            setVisibility(GONE);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Labels are drawn last so they sit on top of the wedges, which sit on top of the disc.
        super.onDraw(canvas);
        drawBackgroundCircle(canvas);
        drawSector(canvas);
        drawText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent constraints are ignored: both sides are set to the same dimension resource in
        // pixels, so the view measures as a square of that size.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec((int) getResources().getDimension(Dimens.dp_592), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) getResources().getDimension(Dimens.dp_592), MeasureSpec.EXACTLY));
    }

    @SuppressLint("CanvasSize")
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Integer halves round the center down for odd sizes, while mViewRadius keeps the
        // fraction.
        centerX = w / 2;
        centerY = h / 2;

        centerPoint = new PointF(centerX, centerY);

        mViewRadius = Math.min(w, h) / 2f;

        // The space between the outer margin and the center hole is split evenly among the rings.
        sectorDistance = (mViewRadius - innerAndOuterCirclesDistance - centerCircleRadius) / ctbTitles.size();

        // Entry i is the outer edge of ring i; the final entry works out to exactly
        // centerCircleRadius.
        for (int i = 0; i < ctbTitles.size() + 1; i++) {
            float sectorRadiusItem = mViewRadius - (innerAndOuterCirclesDistance + sectorDistance * i);
            sectorRadiusList.add(sectorRadiusItem);
        }
        centerCirclePath.addCircle(centerX, centerY, centerCircleRadius, Path.Direction.CCW);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // DOWN stops the parent from intercepting, so a scrolling container cannot take the
            // gesture; the choice is made only on UP from the release position.
            case MotionEvent.ACTION_DOWN:
                performClick();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:

                handleTouchEvent(event.getX(), event.getY());

                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setOnGelClickListener(OnGelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Each show restarts the scale animation and reports true; any other value reports false.
        // Taps hide the view through this method, so the listener hears onState(false) right after
        // onClick.
        if (visibility == VISIBLE) {
            startAnimation(scaleShowAnimation);
            if (listener != null) {
                listener.onState(true);
            }
        } else if (listener != null) {
            listener.onState(false);
        }
    }

    /**
     * onClick gets the composed label, the band's fill color as an ARGB int and its CCT value;
     * onState gets true when shown and false when hidden.
     */
    public interface OnGelClickListener {

        void onClick(String title, int color, int cctValue);

        void onState(boolean state);
    }
}
