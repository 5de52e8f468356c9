/*
 * Shows an image that darkens while pressed. A touch down lays the mask color over the current
 * drawable, and release or cancel removes it again; each change schedules a redraw on the next
 * animation frame. Detaching from the window drops the drawable.
 */
package net.xk.douya.view.ninegridview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

public class ImageViewWrapper extends AppCompatImageView {
    /**
     * ARGB color drawn with SRC_OVER on top of the image, so an alpha of 0x88 lets the picture
     * show through. It is read only on ACTION_DOWN, so a new value shows from the next press.
     */
    public int mMaskColor = 0x88000000;

    public ImageViewWrapper(Context context) {
        this(context, null);
    }

    public ImageViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaskColor() {
        return mMaskColor;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setImageDrawable(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawableOnDown = getDrawable();
                if (drawableOnDown != null) {
                    drawableOnDown.setColorFilter(mMaskColor, PorterDuff.Mode.SRC_OVER);
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable drawableOnUp = getDrawable();
                if (drawableOnUp != null) {
                    drawableOnUp.clearColorFilter();
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                break;
            default:
                break;
        }
        // The super call still runs for every event, which keeps the base view's click handling;
        // the mask code never consumes an event itself.
        return super.onTouchEvent(event);
    }

    public void setMaskColor(int maskColor) {
        mMaskColor = maskColor;
        invalidate();
    }
}
