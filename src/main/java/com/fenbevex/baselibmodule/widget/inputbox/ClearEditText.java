/*
 * Shows a clear icon at the right end only while the box has focus and holds text, and empties the
 * box when that end is tapped. A focus listener and a text watcher both toggle the icon through
 * setClearIconVisible, which swaps only the right compound drawable. The watcher also forwards all
 * three text callbacks to the optional AfterEditTextChanged.
 */
package com.fenbevex.baselibmodule.widget.inputbox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有内容且获得焦点时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * The clear icon: the layout's drawableEnd/drawableRight, or the platform's delete icon.
     */
    private Drawable clearDrawable;
    /**
     * Mirrors the last focus change so that onTextChanged can leave the icon alone while
     * unfocused.
     */
    private boolean hasFocus;
    private AfterEditTextChanged afterEditTextChanged;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Index 2 is the end drawable in relative order; the absolute right drawable is the
        // fallback.
        clearDrawable = drawables[2] != null ? drawables[2] : getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_delete);
        }
        if (clearDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set once here
            // to its intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Hides the icon at start, including one given in the layout, until focus and text bring
        // it back.
        setClearIconVisible(false);
        // A later setOnFocusChangeListener call would replace this listener, and the icon would
        // then stop following focus.
        setOnFocusChangeListener((v, focus) -> {
            hasFocus = focus;
            Editable text = getText();
            setClearIconVisible(focus && text != null && text.length() > 0);
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (afterEditTextChanged != null) {
                    afterEditTextChanged.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While unfocused the icon is left as it is, so text set from code does not bring
                // it up.
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
                if (afterEditTextChanged != null) {
                    afterEditTextChanged.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (afterEditTextChanged != null) {
                    afterEditTextChanged.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * A tap on the right end, where the clear icon sits, empties the box.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a visible icon reacts, because a hidden icon leaves the right drawable null.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            // The hit zone is the strip between the total right padding (icon plus drawable
            // padding) and the plain right padding. For example, width 600, paddingRight 20 and
            // totalPaddingRight 80 accept x from 521 to 579.
            boolean touchable = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
            if (touchable) {
                // Clearing fires onTextChanged, which hides the icon while focused.
                setText("");
            }
        }
        // The event still goes to the superclass, so the tap is also handled as a normal touch on
        // the text field.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom drawables are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    /**
     * 隐藏清除图标（另一个输入框获得焦点时调用）
     */
    public void setClearAllDrawable() {
        setClearIconVisible(false);
    }

    /**
     * 输入的内容（去掉首尾空格），没有内容时返回空字符串
     */
    public String getCheckedText() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        return text.toString().trim();
    }

    public AfterEditTextChanged getAfterEditTextChanged() {
        return afterEditTextChanged;
    }

    public void setAfterEditTextChanged(AfterEditTextChanged afterEditTextChanged) {
        this.afterEditTextChanged = afterEditTextChanged;
    }

    /**
     * 输入内容变化的回调
     */
    public interface AfterEditTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable editable);
    }
}
