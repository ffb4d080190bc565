/*
 * Builds a row of four equal-width, single-character boxes that act as one code field. Each box's
 * watcher moves focus to the next box once it gets a character. The last box triggers
 * checkComplete, which joins all four and reports to OnCompleteListener only if none is empty. A
 * delete on an empty box clears and focuses the previous one, while resetInputBox and showKeyboard
 * move focus back to the first box or the first empty box.
 */
package com.fenbevex.baselibmodule.widget.inputbox;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码输入框：一排单字符输入框，输入一位自动跳到下一位，删除时退回上一位，输满后回调
 */
public class VerifyEditText extends LinearLayout {

    /**
     * Number of boxes (the image code has four characters).
     */
    private static final int INPUT_COUNT = 4;

    /**
     * Boxes in left-to-right order; position i in this list matches the index captured by box i's
     * listeners.
     */
    private final List<EditText> editTexts = new ArrayList<>();
    private OnCompleteListener onCompleteListener;

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < INPUT_COUNT; i++) {
            addInputBox(context, i);
        }
    }

    private void addInputBox(Context context, final int index) {
        final AppCompatEditText editText = new AppCompatEditText(context);
        // Width 0 with weight 1 splits the row evenly among the boxes.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        editText.setLayoutParams(params);
        editText.setGravity(Gravity.CENTER);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Each box is capped at one character, so a second keystroke in a full box is dropped
        // instead of spilling into the next box.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text moves focus, so clearing a box (by reset or delete) never
                // jumps forward.
                if (s.length() > 0) {
                    // editTexts.size() is read when the text changes, after all boxes exist, so it
                    // is the full count of four.
                    if (index < editTexts.size() - 1) {
                        editTexts.get(index + 1).requestFocus();
                    } else {
                        // Completion is checked only when the last box gets a character; filling
                        // an earlier box last does not trigger it.
                        checkComplete();
                    }
                }
            }
        });
        editText.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on a delete pressed in an already empty box that is not the first; a
            // delete in a box with text goes through normal editing.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && editText.getText() != null && editText.getText().length() == 0 && index > 0) {
                EditText previous = editTexts.get(index - 1);
                previous.setText("");
                previous.requestFocus();
                // Returning true consumes the key so the empty box does not handle it too.
                return true;
            }
            return false;
        });
        editTexts.add(editText);
        addView(editText);
    }

    private void checkComplete() {
        StringBuilder content = new StringBuilder();
        for (EditText editText : editTexts) {
            Editable text = editText.getText();
            if (text == null || text.length() == 0) {
                // Any empty box stops the check, so the listener only ever sees a full
                // four-character code.
                return;
            }
            content.append(text);
        }
        if (onCompleteListener != null) {
            onCompleteListener.onComplete(content.toString());
        }
    }

    /**
     * 清空所有输入框，焦点回到第一个
     */
    public void resetInputBox() {
        // Setting empty text moves no focus, so the boxes clear in place and focus then goes to
        // the first box.
        for (int i = editTexts.size() - 1; i >= 0; i--) {
            editTexts.get(i).setText("");
        }
        getFirstEditText().requestFocus();
    }

    public EditText getFirstEditText() {
        return editTexts.get(0);
    }

    /**
     * 第一个空的输入框获取焦点并弹出软键盘
     */
    public void showKeyboard() {
        // If every box is full, the last box is the target.
        EditText target = editTexts.get(editTexts.size() - 1);
        for (EditText editText : editTexts) {
            if (editText.getText() == null || editText.getText().length() == 0) {
                target = editText;
                break;
            }
        }
        target.setFocusable(true);
        target.setFocusableInTouchMode(true);
        target.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }
}
