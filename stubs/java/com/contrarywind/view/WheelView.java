// Stand-in for WheelView (com.contrarywind:wheelview, not served here): a vertical wheel of the adapter's items with the
// current one in the middle between two divider lines. Dragging turns it (settling on the item nearest the middle),
// a tap on an item above or below turns it to that item; a change of item made by the user goes to the listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /** Items drawn: the current one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorCenter = 0xFF2A2A2A;
    /**
     * Fixed grey with no setter, unlike the library's WheelView, which lets setTextColorOut change
     * the colour of the items outside the middle.
     */
    private final int textColorOut = 0xFFA8A8A8;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    /** How far the wheel is dragged from the current item, in pixels (down is positive). */
    private float dragOffset;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
            requestLayout();
            invalidate();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Item height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            // Any positive multiplier is kept as given, while the library's WheelView limits it to
            // the range 1.0 to 4.0.
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        dragOffset = 0;
        currentItem = clamp(currentItem);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** Shows the item at index in the middle (the listener is not called). */
    public void setCurrentItem(int currentItem) {
        dragOffset = 0;
        this.currentItem = clamp(currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        return count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
    }

    private String label(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        // Integer items are shown by toString here, while the library pads 0 to 9 to two digits,
        // such as 05.
        return item == null ? "" : item.toString();
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return Math.max(metrics.descent - metrics.ascent, textPaint.getTextSize()) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int wanted = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        int shift = Math.round(dragOffset / itemHeight);
        float rest = dragOffset - shift * itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem - shift + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + rest;
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? textColorCenter : textColorOut);
            canvas.drawText(label(index), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset += event.getY() - lastY;
                    if (!cyclic) {
                        // the first item can come down to the middle, the last one up to it, no further
                        dragOffset = Math.max(-(count() - 1 - currentItem) * itemHeight, Math.min(currentItem * itemHeight, dragOffset));
                    }
                    invalidate();
                }
                lastY = event.getY();
                return true;
            // A release settles at once on the nearest item and ignores the swipe's speed, unlike
            // the library, which flings on a fast swipe and animates the settling.
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    target = currentItem - Math.round(dragOffset / itemHeight);
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = currentItem + Math.round((event.getY() - centerY) / itemHeight);
                    performClick();
                }
                select(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void select(int target) {
        int count = count();
        dragOffset = 0;
        int index = cyclic ? ((target % count) + count) % count : clamp(target);
        boolean changed = index != currentItem;
        currentItem = index;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            // The listener is called at once here, while the library posts the call with a 200 ms
            // delay.
            onItemSelectedListener.onItemSelected(index);
        }
    }
}
