/*
 * Shows a bitmap drawable scaled uniformly to fit and centered in the view, draws a picker icon
 * over it, and reports the hue and saturation under the picker. onDraw recomputes the scale and
 * image offsets on each frame and stores them; grabColor uses them to map a view point back to a
 * bitmap pixel. Dragging moves the picker and samples the finger position on each move, while
 * isImageUpdate recenters the picker and can make the next draw sample the center.
 */
package com.valmelor.colbor.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.res.Dimens;
import app.res.DrawableResources;

public class ImageGrabColorView extends AppCompatImageView {

    private int viewWidth, viewHeight;

    /**
     * Bitmap size in pixels, taken on the last bitmap draw.
     */
    private int mImageWidth, mImageHeight;

    private int mColorPickerWidth, mColorPickerHeight;
    /**
     * Top-left corner of the scaled image inside the view; together with mImageScale these map
     * view points to bitmap pixels.
     */
    private int mImageLeft, mImageTop;

    private Matrix mMatrix;

    private Bitmap mColorPickerBitmap;
    private Bitmap mImageBitmap;

    /**
     * Top-left corner of the picker icon in view coordinates; the sampled point is its center.
     */
    private float mColorPickerX, mColorPickerY;

    /**
     * While true, the next onDraw with a bitmap samples the picker center once and clears it;
     * starting true makes the first drawn image get sampled.
     */
    private boolean isUpdateImage = true;

    float mImageScale;

    private OnPictureColorListener onPictureColorListener;

    public ImageGrabColorView(Context context) {
        this(context, null);
    }

    public ImageGrabColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageGrabColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The picker icon is decoded once and scaled to a square of this dimension; onSizeChanged
        // reads its size back from the scaled bitmap.
        int colorPickerSize = (int) getResources().getDimension(Dimens.dp_39);

        mMatrix = new Matrix();
        mColorPickerBitmap = BitmapFactory.decodeResource(getResources(), DrawableResources.icon_peripheral_detail_image_picker_focus);
        mColorPickerBitmap = Bitmap.createScaledBitmap(mColorPickerBitmap, colorPickerSize, colorPickerSize, false);
    }

    public void grabColor(float eventX, float eventY) {
        // map view coordinates back to bitmap pixels
        int mImageX = Math.round((eventX - mImageLeft) / mImageScale);
        // Example: a 400×300 view with an 800×400 bitmap gives scale 0.5, left 0 and top 50, so a
        // touch at (200, 150) reads pixel (400, 200).
        int mImageY = Math.round((eventY - mImageTop) / mImageScale);

        // Clamping makes touches in the empty border read the nearest edge pixel instead of making
        // getPixel throw.
        int boundedX = Math.max(0, Math.min(mImageWidth - 1, mImageX));
        int boundedY = Math.max(0, Math.min(mImageHeight - 1, mImageY));

        int pixel = mImageBitmap.getPixel(boundedX, boundedY);

        // Alpha is dropped so the HSV comes from the RGB channels alone.
        int opaquePixel = Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel));

        float[] hsv = new float[3];
        Color.colorToHSV(opaquePixel, hsv);

        // Hue is rounded to whole degrees and saturation to a percentage. Example: pixel (128, 64,
        // 64) gives hue 0 and saturation 50, reported as a color near (255, 128, 128).
        int hueValue = Math.round(hsv[0]);

        int saturationValue = Math.round(hsv[1] * 100);

        // reported color always uses full brightness
        int color = Color.HSVToColor(new float[]{hueValue, saturationValue / 100.0f, 1.0f});

        if (onPictureColorListener != null) {
            onPictureColorListener.onPictureColor(color, hueValue, saturationValue);
        }
    }

    /**
     * Recenters the picker; with true the next draw samples the new center, with false it only
     * moves the icon.
     */
    public void isImageUpdate(boolean isImageUpdate) {
        this.isUpdateImage = isImageUpdate;
        mColorPickerX = (viewWidth - mColorPickerWidth) * 0.5f;
        mColorPickerY = (viewHeight - mColorPickerHeight) * 0.5f;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Non-bitmap drawables or a view with no size fall back to normal ImageView drawing and
        // skip the fit calculation.
        if (!(drawable instanceof BitmapDrawable) || getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
        } else {
            mImageBitmap = ((BitmapDrawable) drawable).getBitmap();
            if (mImageBitmap == null) {
                return;
            }
            mImageWidth = mImageBitmap.getWidth();
            mImageHeight = mImageBitmap.getHeight();
            float mImageScaleX = (float) viewWidth / mImageWidth;
            float mImageScaleY = (float) viewHeight / mImageHeight;
            // The smaller ratio makes the whole bitmap fit; the leftover space is split evenly on
            // both sides.
            mImageScale = Math.min(mImageScaleX, mImageScaleY);
            int scaledImageWidth = Math.round(mImageWidth * mImageScale);
            int scaledImageHeight = Math.round(mImageHeight * mImageScale);
            mImageLeft = (viewWidth - scaledImageWidth) / 2;
            mImageTop = (viewHeight - scaledImageHeight) / 2;
            // Scale first, then translate, so the offset stays in view pixels instead of being
            // scaled as well.
            mMatrix.reset();
            mMatrix.postScale(mImageScale, mImageScale);
            mMatrix.postTranslate(mImageLeft, mImageTop);
            canvas.drawBitmap(mImageBitmap, mMatrix, null);
        }
        if (mColorPickerBitmap != null) {
            canvas.drawBitmap(mColorPickerBitmap, mColorPickerX, mColorPickerY, null);
        }
        // Runs after the geometry above is updated, so grabColor maps with this frame's scale and
        // offsets.
        if (isUpdateImage && mImageBitmap != null) {
            isUpdateImage = false;
            grabColor(mColorPickerX + mColorPickerWidth * 0.5f, mColorPickerY + mColorPickerHeight * 0.5f);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // The picker starts centered; its size is the scaled icon's.
        mColorPickerWidth = mColorPickerBitmap.getWidth();
        mColorPickerHeight = mColorPickerBitmap.getHeight();

        mColorPickerX = (viewWidth - mColorPickerWidth) * 0.5f;
        mColorPickerY = (viewHeight - mColorPickerHeight) * 0.5f;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // DOWN only stops the parent from intercepting; the picker moves only on MOVE events.
            case MotionEvent.ACTION_DOWN:
                performClick();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = event.getX();
                float eventY = event.getY();

                mColorPickerX = eventX - mColorPickerWidth * 0.5f;
                mColorPickerY = eventY - mColorPickerHeight * 0.5f;

                // Clamps the picker so its center stays roughly within the fitted image: between
                // mImageLeft and viewWidth − mImageLeft across, mImageTop and viewHeight −
                // mImageTop down.
                mColorPickerX = Math.max(0.0f - mColorPickerWidth * 0.5f + mImageLeft, Math.min(viewWidth - mColorPickerWidth * 0.5f - mImageLeft, mColorPickerX));
                mColorPickerY = Math.max(0.0f - mColorPickerHeight * 0.5f + mImageTop, Math.min(viewHeight - mColorPickerHeight * 0.5f - mImageTop, mColorPickerY));

                // Samples the raw finger position rather than the clamped picker center; grabColor
                // clamps to the bitmap edge on its own.
                grabColor(eventX, eventY);

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setOnPictureColorListener(OnPictureColorListener onPictureColorListener) {
        this.onPictureColorListener = onPictureColorListener;
    }

    /**
     * onPictureColor receives the full-brightness color, the hue in degrees and the saturation in
     * percent.
     */
    public interface OnPictureColorListener {

        void onPictureColor(int color, int hue, int saturation);
    }
}
