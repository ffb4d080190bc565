/*
 * Floating container that takes all touches from its children, follows the finger once a gesture
 * passes the touch slop, and on release slides horizontally to the nearer side of its parent.
 * onTouchEvent keeps the gesture state in the raw-coordinate fields and in moved, which decides
 * between snapping after a drag and reporting a click.
 */
package com.fenbevex.assistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 可拖动的悬浮按钮，松手后贴到最近的左右边缘；没有拖动的点击交给回调
 */
public class FloatButtonLayout extends FrameLayout {

    private OnMoveClickCallBK callback;
    /**
     * Distance in pixels a finger may travel from the down point before the gesture counts as a
     * drag, scaled for screen density.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean moved;

    public FloatButtonLayout(@NonNull Context context) {
        this(context, null);
    }

    public FloatButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setCallback(OnMoveClickCallBK callback) {
        this.callback = callback;
    }

    /**
     * 按钮中心是否在父布局的左半边
     */
    public boolean onLeftSide() {
        View parent = (View) getParent();
        if (parent == null) {
            return false;
        }
        return getX() + getWidth() / 2f < parent.getWidth() / 2f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拖动和点击都由本控件处理，子控件不单独响应
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastRaw is updated on every move, so distance covered before the slop is crossed
                // is never applied. For example, with a slop of 8 and a down at x 100, moves to
                // 105 and then 110 shift the view by only 5 pixels.
                if (!moved && (Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                    moved = true;
                }
                if (moved) {
                    moveBy(event.getRawX() - lastRawX, event.getRawY() - lastRawY);
                }
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    stickToSide();
                } else if (callback != null) {
                    callback.onClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    stickToSide();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        float x = getX() + dx;
        float y = getY() + dy;
        if (parent != null) {
            // Keeps the view inside the parent. For example, a parent width of 1080 and a view
            // width of 150 limit x to 0..930; if the view is wider than the parent, x ends at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    //贴边
    private void stickToSide() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // The target comes from the view's center. A view at x 400 with width 150 in a 1080 parent
        // has center 475 < 540, so it goes to 0. Only x animates; y stays where the drag left it.
        float targetX = onLeftSide() ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(200).start();
    }

    /**
     * 点击回调（拖动不触发）
     */
    public interface OnMoveClickCallBK {
        void onClick();
    }
}
