/*
 * Makes the stock seek bar vertical by swapping width and height when measuring and sizing, and by
 * rotating the canvas before the parent draws, so the parent lays out and paints a horizontal bar
 * in the swapped box. Touch handling is replaced with a mapping in which the top edge is maximum
 * progress, and each change is reported to an optional listener.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {
    public VerticalSeekBar(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas c) {
        // 旋转画布，纵向绘制进度条
        c.rotate(-90);
        // After the -90 rotation, this shift puts the bar's start at the bottom edge and its end
        // at the top.
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec,
                                       int heightMeasureSpec) {
        // 交换宽高进行测量
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // For example, a 40x300 slot is measured as 300x40 and then reported back as 40x300.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passing swapped sizes lets the parent size its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 顶部为最大进度
                setProgress(getMax()
                        - (int) (getMax() * event.getY() / getHeight()));
                if (progressListener != null) {
                    progressListener.onProgressChanged(getProgress());
                }
                // Reapplies the swapped size so the parent recomputes its thumb position for the
                // new progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
        }
        // Returns true for UP and other actions too, although they change nothing.
        return true;
    }

    public OnProgressChangedListener progressListener;

    public interface OnProgressChangedListener {
        public void onProgressChanged(int process);
    }

    public void setOnProgressChanged(OnProgressChangedListener listener) {
        this.progressListener = listener;
    }
}
