/*
 * Routes raw touch events on a view into two platform detectors and forwards the recognized
 * gestures (pinch scale, confirmed single tap, long press, double tap) to one optional public
 * callback. The constructor builds both detectors around the listener fields. onTouch feeds every
 * event to the scale detector first, and passes it to the gesture detector only while no pinch is
 * in progress, so a two-finger scale does not also fire taps or a long press. The callback is read
 * at each gesture, so it can be set or cleared at any time after construction.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 相机手势管理，单手指点击，长按，双指微调
 */
public class CameraXPreviewViewTouchListener2 implements View.OnTouchListener {

    /**
     * Created in the constructor; because the field is public, replacing it later changes which
     * detector onTouch feeds.
     */
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    /**
     * Reports each incremental step as the ratio of the current finger span to the previous one,
     * e.g. fingers moving from 200 px to 220 px apart give 1.1; returning true makes the next
     * factor measure from this event.
     */
    public ScaleGestureDetector.OnScaleGestureListener scaleListener =
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    //手指微调的因子
                    float scaleFactor = detector.getScaleFactor();
                    if (callback != null) {
                        callback.onScale2(scaleFactor);
                    }
                    return true;
                }
            };

    public GestureDetector.SimpleOnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                // A fling is consumed with no action, and the callback has no method for it.
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return true;
                }

                // Fires only after the double-tap timeout passes with no second tap, so a double
                // tap never also produces a single-tap callback.
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (callback != null) {
                        callback.onSingleTapConfirmed2(e.getX(), e.getY());
                    }
                    return true;
                }

                // Coordinates are relative to the touched view, as in the other point callbacks.
                @Override
                public void onLongPress(MotionEvent e) {
                    if (callback != null) {
                        callback.onLongPress2(e.getX(), e.getY());
                    }
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (callback != null) {
                        callback.onDoubleTap2(e.getX(), e.getY());
                    }
                    return true;
                }
            };

    public interface GestureCallback {
        /**
         * 手指微调
         *
         * @param ratio ratio
         */
        public void onScale2(float ratio);

        /**
         * 单击
         *
         * @param x x
         * @param y y
         */
        public void onSingleTapConfirmed2(float x, float y);

        /**
         * 长按
         *
         * @param x x
         * @param y y
         */
        public void onLongPress2(float x, float y);

        /**
         * 双击
         *
         * @param x x
         * @param y y
         */
        public void onDoubleTap2(float x, float y);
    }

    /**
     * Null-checked at every use; while it is unset, gestures are recognized and then dropped.
     */
    public CameraXPreviewViewTouchListener2.GestureCallback callback;

    /**
     * Field initializers run before this body, so both detectors receive non-null listeners.
     */
    public CameraXPreviewViewTouchListener2(Context context) {
        gestureDetector = new GestureDetector(context, gestureListener);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Skipping the gesture detector mid-pinch stops the second finger from triggering taps or
        // a long press.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Consumes every event, so the view keeps receiving the rest of each sequence after DOWN.
        return true;
    }
}
