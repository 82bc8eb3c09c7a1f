/*
 * Draws a circular progress indicator in three layers: a background ring, a progress arc, and
 * centred percentage text, plus an optional remaining-time line below it. The three-argument
 * constructor reads every styled attribute into fields and then builds four Paint objects from
 * them, so colours, widths, text sizes and font are fixed at construction. onSizeChanged computes
 * the arc bounds that onDraw needs, and the public setters change progress, time or time
 * visibility and request a redraw.
 */
package com.valmelor.colbor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.res.StringResources;
import app.res.StyleableResources;

public class CircularProgressBar extends View {
    /**
     * progress is read against max, and time is treated as a count of seconds by drawTimeText.
     */
    private int max, progress, time;
    private boolean timeVisible = true;
    private int annulusColor, progressBarColor, textColor;
    private float annulusWidth, progressTextSize, timeTextSize;
    private int startAngle, sweepAngle;
    private RectF rectF;
    private Paint annulusPaint, pbPaint, progressTextPaint, timeTextPaint;
    private Context context;
    private String fontFamily;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    private void drawAnnulus(Canvas canvas) {
        canvas.drawArc(rectF, startAngle, sweepAngle, false, annulusPaint);
    }

    private void drawProgress(Canvas canvas) {
        // The progress arc always maps max onto a full 360 degrees from startAngle, independent of
        // the ring's sweepAngle; for example, progress 25 of max 100 gives a 90 degree arc.
        float sweepAngle = (float) progress * 360 / max;
        canvas.drawArc(rectF, startAngle, sweepAngle, false, pbPaint);
    }

    private void drawProgressText(Canvas canvas) {
        Rect bounds = new Rect();
        // The ratio is truncated rather than rounded, so progress 37 of max 200 gives 0.185 * 100
        // = 18.5, shown as "18%".
        String text = (int) (((float) progress / max) * 100) + "%";
        progressTextPaint.getTextBounds(text, 0, text.length(), bounds);
        // Text is centred horizontally by the CENTER alignment, and the baseline is dropped by
        // half the measured text height so the glyphs sit roughly in the vertical centre.
        canvas.drawText(text, getWidth() / 2F, getHeight() / 2F + bounds.height() / 2F, progressTextPaint);
    }

    private void drawTimeText(Canvas canvas) {
        Rect bounds = new Rect();
        String text;
        // Below one minute the time is shown in seconds; otherwise it is shown as whole minutes
        // rounded up by adding one after integer division, so 90 gives 2 and 120 gives 3.
        if (time < 60) {
            text = context.getString(StringResources.remainingSecondsTip, time);
        } else {
            text = context.getString(StringResources.remainingMinutesTip, time / 60 + 1);
        }
        timeTextPaint.getTextBounds(text, 0, text.length(), bounds);
        // The time line's baseline sits one text height below two thirds of the view height, under
        // the percentage text.
        canvas.drawText(text, getWidth() / 2F, getHeight() / 1.5F + bounds.height(), timeTextPaint);
    }

    /**
     * Must run after initAttrs, because every paint copies its width, colour, text size or font
     * from the fields read there; the ring and progress paints share annulusWidth so both arcs
     * line up.
     */
    private void init() {
        annulusPaint = new Paint();
        annulusPaint.setAntiAlias(true);
        annulusPaint.setDither(true);
        annulusPaint.setStyle(Paint.Style.STROKE);
        annulusPaint.setStrokeCap(Paint.Cap.ROUND);
        annulusPaint.setStrokeWidth(annulusWidth);
        annulusPaint.setColor(annulusColor);

        pbPaint = new Paint();
        pbPaint.setAntiAlias(true);
        pbPaint.setDither(true);
        pbPaint.setStyle(Paint.Style.STROKE);
        pbPaint.setStrokeCap(Paint.Cap.ROUND);
        pbPaint.setStrokeWidth(annulusWidth);
        pbPaint.setColor(progressBarColor);

        progressTextPaint = new Paint();
        progressTextPaint.setAntiAlias(true);
        progressTextPaint.setDither(true);
        progressTextPaint.setTextAlign(Paint.Align.CENTER);
        progressTextPaint.setTextSize(progressTextSize);
        progressTextPaint.setColor(textColor);
        progressTextPaint.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));

        timeTextPaint = new Paint();
        timeTextPaint.setAntiAlias(true);
        timeTextPaint.setDither(true);
        timeTextPaint.setTextAlign(Paint.Align.CENTER);
        timeTextPaint.setTextSize(timeTextSize);
        timeTextPaint.setColor(textColor);
        timeTextPaint.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // With no AttributeSet, for example from the one-argument constructor, every value below
        // falls back to its default: max 100, a full 360 degree ring, a width of 20 and colours of
        // 0.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.CircularProgress, defStyle, 0);
        max = arr.getInteger(StyleableResources.CircularProgress_max, 100);
        progress = arr.getInteger(StyleableResources.CircularProgress_progress, 0);
        time = arr.getInteger(StyleableResources.CircularProgress_time, 0);
        timeVisible = arr.getBoolean(StyleableResources.CircularProgress_timeVisible, true);
        annulusColor = arr.getColor(StyleableResources.CircularProgress_annulusColor, 0);
        annulusWidth = arr.getDimension(StyleableResources.CircularProgress_annulusWidth, 20);
        startAngle = arr.getInteger(StyleableResources.CircularProgress_startAngle, 0);
        sweepAngle = arr.getInteger(StyleableResources.CircularProgress_sweepAngle, 360);
        progressBarColor = arr.getColor(StyleableResources.CircularProgress_progressColor, 0);
        textColor = arr.getColor(StyleableResources.CircularProgress_textColor, 0);
        progressTextSize = arr.getDimension(StyleableResources.CircularProgress_progressTextSize, 0);
        timeTextSize = arr.getDimension(StyleableResources.CircularProgress_timeTextSize, 0);
        fontFamily = arr.getString(StyleableResources.CircularProgress_fontFamily);
        arr.recycle();
    }

    public int getProgress() {
        return progress;
    }

    public int getTime() {
        return time;
    }

    public boolean isTimeVisible() {
        return timeVisible;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAnnulus(canvas);
        drawProgress(canvas);
        drawProgressText(canvas);
        if (timeVisible) {
            drawTimeText(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insetting by half the stroke width keeps the full stroke inside the view, since a stroke
        // is centred on the arc's path; onDraw reads rectF, which is only created here.
        float gap = annulusWidth / 2F;
        rectF = new RectF(gap, gap, w - gap, h - gap);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setTime(int time) {
        this.time = time;
        invalidate();
    }

    public void setTimeVisible(boolean timeVisible) {
        this.timeVisible = timeVisible;
        invalidate();
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before init builds the paints from them.
     */
    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs, defStyle);
        init();
    }
}
