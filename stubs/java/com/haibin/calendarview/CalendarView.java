// Stand-in for CalendarView (com.haibin.calendarview, not served here): a month grid of 7 columns (Sunday first) under
// a weekday header, showing one month at a time within a selectable date range. It marks today, the selected day and
// the days of the scheme map (keyed by Calendar.toString()); a tap on a day selects it, or reports it as out of range.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * A single View that draws one month flat, unlike the library's CalendarView, a layout that holds
 * a ViewPager of month pages, a week bar and a year view.
 */
public class CalendarView extends View {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;
    private static final int ACCENT_COLOR = 0xFF3F8CFF;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    /** Range bounds as yyyyMMdd numbers. */
    private int minDate = 0;
    private int maxDate = Integer.MAX_VALUE;
    private Calendar selected;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener onMonthChangeListener;
    private OnCalendarSelectListener onCalendarSelectListener;

    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float headerHeight;
    private final float defaultRowHeight;
    private final int touchSlop;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View. None of the library's calendar attributes, such as colours
     * or text sizes, are read from them.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = day(curYear, curMonth, curDay);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        weekPaint.setColor(0xFF999999);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = 36 * density;
        defaultRowHeight = 48 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    /** Only days from min to max (both included) can be selected, and only their months can be shown. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minDate = key(minYear, minYearMonth, minYearDay);
        maxDate = key(maxYear, maxYearMonth, maxYearDay);
        if (selected != null && !inRange(selected)) {
            selected = null;
        }
        int shown = shownYear * 100 + shownMonth;
        if (shown < minDate / 100) {
            showMonth(minYear, minYearMonth);
        } else if (shown > maxDate / 100) {
            showMonth(maxYear, maxYearMonth);
        }
        invalidate();
    }

    /** Marks the days in the map (its keys are the days' Calendar.toString()), replacing the previous marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        if (selected != null) {
            selected = day(selected.getYear(), selected.getMonth(), selected.getDay());
        }
        invalidate();
    }

    /** Shows the current month and selects today, if it is in range. */
    public void scrollToCurrent() {
        showMonth(curYear, curMonth);
        Calendar today = day(curYear, curMonth, curDay);
        if (inRange(today)) {
            selected = today;
            invalidate();
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarSelect(today, false);
            }
        }
    }

    /** Shows the previous month, unless the range starts in the month shown. */
    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored here and in scrollToNext. The month changes without the page
        // animation the library shows when it is true.
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        if (year * 100 + month >= minDate / 100) {
            showMonth(year, month);
        }
    }

    /** Shows the next month, unless the range ends in the month shown. */
    public void scrollToNext(boolean smoothScroll) {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        if (year * 100 + month <= maxDate / 100) {
            showMonth(year, month);
        }
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private boolean inRange(Calendar calendar) {
        int key = key(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        return key >= minDate && key <= maxDate;
    }

    /** A day of the grid, carrying its scheme mark if the scheme map has one. */
    private Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    /** Column (0 = Sunday) of the shown month's first day. */
    private int firstColumn() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInShownMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float rowHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom() - headerHeight) / ROWS;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int wanted = (int) (getPaddingTop() + getPaddingBottom() + headerHeight + ROWS * defaultRowHeight);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    private static boolean isDark(int color) {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) < 128;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable background = getBackground();
        boolean darkBackground = background instanceof ColorDrawable && isDark(((ColorDrawable) background).getColor());
        int textColor = darkBackground ? 0xFFEEEEEE : 0xFF333333;
        int outOfRangeColor = darkBackground ? 0xFF555555 : 0xFFCCCCCC;
        float cellWidth = cellWidth();
        float rowHeight = rowHeight();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int column = 0; column < 7; column++) {
            float x = left + cellWidth * column + cellWidth / 2;
            canvas.drawText(WEEK_DAYS[column], x, top + headerHeight / 2 - (weekPaint.ascent() + weekPaint.descent()) / 2, weekPaint);
        }
        int firstColumn = firstColumn();
        int days = daysInShownMonth();
        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        // Only the shown month's days are drawn, so the cells before day 1 and after the last day
        // stay blank, while the library's all-month mode fills them with the neighbouring months'
        // days.
        for (int d = 1; d <= days; d++) {
            int cell = firstColumn + d - 1;
            float x = left + cellWidth * (cell % 7) + cellWidth / 2;
            float y = top + headerHeight + rowHeight * (cell / 7) + rowHeight / 2;
            Calendar calendar = day(shownYear, shownMonth, d);
            boolean isSelected = selected != null && selected.toString().equals(calendar.toString());
            boolean isToday = shownYear == curYear && shownMonth == curMonth && d == curDay;
            if (isSelected) {
                markPaint.setColor(ACCENT_COLOR);
                canvas.drawCircle(x, y, radius, markPaint);
                dayPaint.setColor(Color.WHITE);
            } else if (!inRange(calendar)) {
                dayPaint.setColor(outOfRangeColor);
            } else {
                dayPaint.setColor(isToday ? ACCENT_COLOR : textColor);
            }
            dayPaint.setTypeface(isToday ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(d), x, y - (dayPaint.ascent() + dayPaint.descent()) / 2, dayPaint);
            if (calendar.getScheme() != null) {
                int markColor = calendar.getSchemeColor() == 0 ? ACCENT_COLOR : calendar.getSchemeColor();
                if (isSelected || (darkBackground && isDark(markColor))) {
                    markColor = isSelected ? Color.WHITE : textColor;
                }
                markPaint.setColor(markColor);
                // The scheme shows only as a small dot and its text is never drawn, unlike the
                // library's default month view, which draws the scheme text in the cell.
                canvas.drawCircle(x, y + radius * 0.65f, radius * 0.1f + 1, markPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Only a tap is handled, and a horizontal swipe does not change the month, unlike
                // the library, where the months are pages a user swipes between.
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    tapAt(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private void tapAt(float x, float y) {
        float cellWidth = cellWidth();
        float rowHeight = rowHeight();
        float gridY = y - getPaddingTop() - headerHeight;
        float gridX = x - getPaddingLeft();
        if (cellWidth <= 0 || rowHeight <= 0 || gridX < 0 || gridY < 0) {
            return;
        }
        int column = (int) (gridX / cellWidth);
        int row = (int) (gridY / rowHeight);
        if (column > 6 || row >= ROWS) {
            return;
        }
        int d = row * 7 + column - firstColumn() + 1;
        if (d < 1 || d > daysInShownMonth()) {
            return;
        }
        Calendar calendar = day(shownYear, shownMonth, d);
        if (!inRange(calendar)) {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selected = calendar;
        invalidate();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }
}
