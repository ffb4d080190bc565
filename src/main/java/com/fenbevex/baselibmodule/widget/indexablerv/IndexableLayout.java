/*
 * Lays out a full-size RecyclerView with a vertical letter bar pinned to the right edge. Once
 * setOverlayStyle_Center has been called, a centred letter overlay sits above both. The bar's
 * letters come from the adapter: setAdapter and showAllLetter both run updateLetters, which asks
 * the adapter for its index titles. Touching the bar goes through onLetterTouched, which finds the
 * title row with getTitlePosition and scrolls it to the top. Scrolling goes the other way, mapping
 * the first visible row to its group with getIndexAt to highlight the bar. Until setAdapter or
 * showAllLetter runs, the bar holds no letters and ignores touches.
 */
package com.fenbevex.baselibmodule.widget.indexablerv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 带字母索引条的列表：左边是列表，右边是索引条，触摸索引条时列表跳到对应字母的分组，
 * 并在中间（setOverlayStyle_Center）显示当前字母
 */
public class IndexableLayout extends FrameLayout {

    private final RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private final IndexBar indexBar;
    private AppCompatTextView centerOverlay;
    /**
     * Null until setAdapter; the scroll listener, updateLetters and onLetterTouched each check for
     * null before using it.
     */
    private IndexableAdapter<?> adapter;
    /**
     * When true (the default) the bar shows the full letter array, including letters no entity
     * has.
     */
    private boolean showAllLetter = true;
    private OnScrollListenerCallBack onScrollListenerCallBack;

    /**
     * Arrays.asList gives a fixed-size list, so updateLetters copies it before appending data
     * titles.
     */
    private final List<String> allLetters;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute falls back to the library's default dimension, colour or drawable
        // resource, and the finally block recycles the TypedArray even if a lookup throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexableRecyclerView);
        int barWidth;
        int textColor;
        int selectedTextColor;
        float textSize;
        float textSpace;
        Drawable barBackground;
        boolean carPlate;
        try {
            barWidth = (int) a.getDimension(R.styleable.IndexableRecyclerView_indexBar_layout_width,
                    getResources().getDimension(R.dimen.default_indexBar_layout_width));
            textColor = a.getColor(R.styleable.IndexableRecyclerView_indexBar_textColor,
                    ContextCompat.getColor(context, R.color.default_indexBar_textColor));
            selectedTextColor = a.getColor(R.styleable.IndexableRecyclerView_indexBar_selectedTextColor,
                    ContextCompat.getColor(context, R.color.default_indexBar_selectedTextColor));
            textSize = a.getDimension(R.styleable.IndexableRecyclerView_indexBar_textSize,
                    getResources().getDimension(R.dimen.default_indexBar_textSize));
            textSpace = a.getDimension(R.styleable.IndexableRecyclerView_indexBar_textSpace,
                    getResources().getDimension(R.dimen.default_indexBar_textSpace));
            barBackground = a.getDrawable(R.styleable.IndexableRecyclerView_indexBar_background);
            if (barBackground == null) {
                barBackground = ContextCompat.getDrawable(context, R.drawable.dafault_indexBar_background);
            }
            carPlate = a.getBoolean(R.styleable.IndexableRecyclerView_indexBar_layout_is_car_plate, false);
        } finally {
            a.recycle();
        }
        // The car-plate attribute picks indexable_letter_remove instead of indexable_letter as the
        // full letter set.
        allLetters = Arrays.asList(getResources().getStringArray(
                carPlate ? R.array.indexable_letter_remove : R.array.indexable_letter));

        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new IndexBar(context, textColor, selectedTextColor, textSize, textSpace);
        indexBar.setBackground(barBackground);
        // With WRAP_CONTENT height, IndexBar.onMeasure sizes the bar to its letter rows, and the
        // bar is centred vertically on the end edge over the list.
        LayoutParams barParams = new LayoutParams(barWidth, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        addView(indexBar, barParams);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                if (adapter != null && first != RecyclerView.NO_POSITION) {
                    // setSelection ignores null, so the bar keeps its last highlight when no title
                    // row is found at or above the first visible row.
                    indexBar.setSelection(adapter.getIndexAt(first));
                }
                // The callback also gets NO_POSITION (-1) when nothing is visible, because the
                // check above does not guard it.
                if (onScrollListenerCallBack != null) {
                    onScrollListenerCallBack.onScroll(first);
                }
            }
        });
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // getIndexTitles works from the items, so the refreshed bar does not depend on whether the
        // adapter's own row rebuild has already run.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateLetters();
            }
        });
        // Fills the bar right away for data already in the adapter.
        updateLetters();
    }

    /**
     * true: the bar lists every letter; false: only the letters the data has.
     */
    public void showAllLetter(boolean showAllLetter) {
        this.showAllLetter = showAllLetter;
        updateLetters();
    }

    /**
     * While the index bar is touched its letter is shown large in the middle of the layout.
     */
    public void setOverlayStyle_Center() {
        // The overlay is created only once, so repeat calls do nothing; it starts GONE and
        // onLetterTouched shows it.
        if (centerOverlay == null) {
            centerOverlay = new AppCompatTextView(getContext());
            centerOverlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.indexable_bg_center_overlay));
            centerOverlay.setTextColor(Color.WHITE);
            centerOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            centerOverlay.setGravity(Gravity.CENTER);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
            centerOverlay.setVisibility(GONE);
            addView(centerOverlay, new LayoutParams(size, size, Gravity.CENTER));
        }
    }

    public void setOnScrollListenerCallBack(OnScrollListenerCallBack onScrollListenerCallBack) {
        this.onScrollListenerCallBack = onScrollListenerCallBack;
    }

    /**
     * The new manager replaces the one used by the scroll listener and onLetterTouched, which both
     * call its position methods.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * With showAllLetter the bar shows the full array, then any data title the array lacks. For
     * example, if the array had no "#" and an entity had a non-letter key, "#" would be appended
     * at the end. Without showAllLetter the bar shows only the adapter's titles, already sorted
     * A–Z then "#".
     */
    private void updateLetters() {
        List<String> present = adapter != null ? adapter.getIndexTitles() : new ArrayList<>();
        if (showAllLetter) {
            List<String> letters = new ArrayList<>(allLetters);
            for (String title : present) {
                if (!letters.contains(title)) {
                    letters.add(title);
                }
            }
            indexBar.setLetters(letters);
        } else {
            indexBar.setLetters(present);
        }
    }

    /**
     * A null letter means the finger left the bar: the overlay hides and nothing scrolls.
     */
    private void onLetterTouched(String letter) {
        if (centerOverlay != null) {
            if (letter != null) {
                centerOverlay.setText(letter);
                centerOverlay.setVisibility(VISIBLE);
            } else {
                centerOverlay.setVisibility(GONE);
            }
        }
        if (letter != null && adapter != null) {
            int position = adapter.getTitlePosition(letter);
            // A letter with no group has no title row, so getTitlePosition returns -1 and the list
            // stays where it is; this can happen when showAllLetter is true.
            if (position >= 0) {
                // Offset 0 puts the title row at the very top of the list.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * Called as the list scrolls, with the adapter position of the first visible row.
     */
    public interface OnScrollListenerCallBack {
        void onScroll(int firstVisiblePosition);
    }

    /**
     * The vertical letter column.
     */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int textColor;
        private final int selectedTextColor;
        private final float textSpace;
        /**
         * setLetters replaces this list wholesale and keeps the list passed in rather than a copy.
         */
        private List<String> letters = new ArrayList<>();
        /**
         * The highlighted letter; once set it is never reset to null.
         */
        private String selection;

        IndexBar(Context context, int textColor, int selectedTextColor, float textSize, float textSpace) {
            super(context);
            this.textColor = textColor;
            this.selectedTextColor = selectedTextColor;
            this.textSpace = textSpace;
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        void setLetters(List<String> letters) {
            this.letters = letters;
            // The measured height depends on the letter count, so a layout pass is needed and not
            // just a redraw.
            requestLayout();
            invalidate();
        }

        void setSelection(String selection) {
            // Null and unchanged selections are skipped, so scrolling within one group does not
            // redraw the bar.
            if (selection != null && !selection.equals(this.selection)) {
                this.selection = selection;
                invalidate();
            }
        }

        private float rowHeight() {
            // Drawing, measuring and touch all use this same row height: text size plus textSpace.
            return paint.getTextSize() + textSpace;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // For example, 27 letters at a 30px text size with 10px textSpace give 1080px plus
            // vertical padding; resolveSize caps this under an AT_MOST spec.
            int height = (int) (letters.size() * rowHeight()) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = getWidth() / 2f;
            float rowHeight = rowHeight();
            for (int i = 0; i < letters.size(); i++) {
                String letter = letters.get(i);
                paint.setColor(letter.equals(selection) ? selectedTextColor : textColor);
                // Ascent is negative, so subtracting half of descent plus ascent lowers the
                // baseline until the glyphs are centred in the row.
                float baseline = getPaddingTop() + i * rowHeight + rowHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
                canvas.drawText(letter, x, baseline, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // With no letters the bar declines the gesture, so touches fall through.
            if (letters.isEmpty()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Maps the touch to a row: with 5px top padding and 40px rows, y = 125 gives
                    // (125 - 5) / 40 = 3, the fourth letter.
                    int index = (int) ((event.getY() - getPaddingTop()) / rowHeight());
                    // Clamping keeps drags above or below the bar on the first or last letter.
                    index = Math.max(0, Math.min(letters.size() - 1, index));
                    setSelection(letters.get(index));
                    onLetterTouched(letters.get(index));
                    // Consuming ACTION_DOWN is what lets the view receive the following MOVE and
                    // UP events.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    onLetterTouched(null);
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
