package com.tz.scenes.impl.ui.swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's content and lets it be dragged to the right: let go past the sensitivity's
 * share of the width (or flung), the content slides out and the listeners hear a fraction of 1;
 * otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public interface SwipeListener {
        void onSwipe(float fraction, float rawOffset);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private float sensitivity = 0.5f;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** The share of the width (0..1) past which a let-go drag closes the page. */
    public void setSwipeSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            int width = getWidth();
            float fraction = width == 0 ? 0f : (float) left / width;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onSwipe(fraction, left);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = getWidth();
            boolean close = xvel > dragHelper.getMinVelocity() || releasedChild.getLeft() > width * sensitivity;
            dragHelper.settleCapturedViewAt(close ? width : 0, 0);
            invalidate();
        }
    }
}
