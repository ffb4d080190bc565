/*
 * A bottom-anchored settings dialog that lets the user pick one of three font sizes and switch
 * dark mode on or off. Choices are stored in MMKV under "keySettingFontSize" ("1" small, "2"
 * middle, "3" large) and "keySettingDarkMode" ("0" off, "1" on). Every constructor runs initView
 * at once, which inflates the layout, colours it for the current dark mode, reads both stored
 * values, highlights the stored size and wires the listeners. A size click restyles the three
 * circles, then writes the value, reports to OnResultBack and rescales all text. The toggle writes
 * and reports dark mode the same way.
 */
package com.fenbevex.answerpracticemodule.ui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.core.content.ContextCompat;

import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

/**
 * The dialog is built in the constructor rather than in onCreate, so its views exist as soon as it
 * is constructed; onCreate only adjusts the window.
 */
public class ShowSettingDialog extends BaseLibDialog {
    private Context mContext;
    private LinearLayout dialogLayout;
    private AppCompatTextView titleTextView;
    private AppCompatTextView fontSizeTextView;
    private AppCompatTextView darkTextView;
    private AppCompatTextView fontSizeLargeTextView;
    private AppCompatTextView fontSizeMiddleTextView;
    private AppCompatTextView fontSizeSmallTextView;
    private AppCompatToggleButton darkToggleButton;
    private OnResultBack onResultBack;
    /**
     * Snapshot of the stored font size taken once in initView and never reassigned, so each click
     * is compared with the value the dialog opened with, not the previous click. The "1" default
     * matches the MMKV default read later.
     */
    private String fontSizeTag = "1";
    /**
     * Snapshot of the stored dark mode value, read once in initView; the listener compares each
     * new toggle state against it.
     */
    private String darkModeTag = "0";
    private FrameLayout dialogRootLayout;
    private View line1View;
    private View line2View;

    /**
     * Passes the dialog's own R.style.CustomDialog to the superclass and builds the views
     * immediately.
     */
    public ShowSettingDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * Uses R.style.CustomDialog for the superclass theme and then builds the views the same way as
     * the one-argument constructor.
     */
    public ShowSettingDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    /**
     * Leaves the theme to the superclass, passes the cancel settings through, and then builds the
     * views; initView then calls setCancelable(true), which takes over from the cancelable flag
     * passed here.
     */
    protected ShowSettingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window attributes are set here rather than in initView because the constructors call
        // initView before onCreate runs.
        setDialogWindow();
    }

    /**
     * 设置dialog的window参数
     */
    private void setDialogWindow() {
        // Stretches the window to full width, sizes its height to the content and anchors it to
        // the bottom of the screen. A missing window is skipped, and any exception is only
        // printed.
        try {
            if (getWindow() != null) {
                WindowManager.LayoutParams wl = getWindow().getAttributes();
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.gravity = Gravity.BOTTOM;
                getWindow().setAttributes(wl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: the content view must be set before any findViewById call. The checked
     * state of the toggle is also set before its listener is attached, so this setup does not fire
     * onDarkModeChanged or write MMKV.
     */
    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_show_setting);

        line1View = findViewById(com.fenbevex.answerpracticemodule.R.id.line1View);
        line2View = findViewById(com.fenbevex.answerpracticemodule.R.id.line2View);

        titleTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.titleTextView);
        fontSizeTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.fontSizeTextView);
        darkTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.darkTextView);
        fontSizeLargeTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.fontSizeLargeTextView);
        fontSizeMiddleTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.fontSizeMiddleTextView);
        fontSizeSmallTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.fontSizeSmallTextView);
        darkToggleButton = findViewById(com.fenbevex.answerpracticemodule.R.id.darkToggleButton);
        dialogRootLayout = findViewById(com.fenbevex.answerpracticemodule.R.id.dialogRootLayout);
        dialogLayout = findViewById(com.fenbevex.answerpracticemodule.R.id.dialogLayout);

        // The dialog's own colours follow AppSettingUtils.isSettingDarkMode() as it is when the
        // dialog is built. Switching the toggle later does not restyle the open dialog.
        if (AppSettingUtils.isSettingDarkMode()) {
            //字体颜色
            titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            fontSizeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            darkTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            //布局背景
            dialogLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_10_black1a_top));

            //分割线
            line1View.setBackgroundColor(ContextCompat.getColor(mContext, R.color.greyColour666666));
            line2View.setBackgroundColor(ContextCompat.getColor(mContext, R.color.greyColour666666));
        } else {
            //字体颜色
            titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
            fontSizeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
            darkTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
            //布局背景
            dialogLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_10_white_top));

            //分割线
            line1View.setBackgroundColor(ContextCompat.getColor(mContext, R.color.greyColourDDDDDD));
            line2View.setBackgroundColor(ContextCompat.getColor(mContext, R.color.greyColourDDDDDD));
        }
        //字体大小：1-小号 2-中号 3-大号
        fontSizeTag = MMKVHelper.getSting("keySettingFontSize", "1");
        darkModeTag = MMKVHelper.getSting("keySettingDarkMode", "0");
        if ("1".equals(darkModeTag)) {//开启
            darkToggleButton.setChecked(true);
        } else {//关闭
            darkToggleButton.setChecked(false);
        }

        // Scales every text view once at open time so the dialog itself shows the stored font size
        // before anything is clicked.
        changeFontSize();

        // The selected size gets a filled blue circle with contrasting text (1A1A1A in dark mode,
        // white in light mode). The other two get outlined circles with grey or 333333 text. The
        // click listeners below repeat the same three styles.
        if ("1".equals(fontSizeTag)) {
            if (AppSettingUtils.isSettingDarkMode()) {
                //字体颜色
                fontSizeLargeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
                fontSizeMiddleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
                fontSizeSmallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1A1A1A));
                //圆形背景
                fontSizeLargeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_black1a_stroke0_5_gray999999));
                fontSizeMiddleTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_black1a_stroke0_5_gray999999));
                fontSizeSmallTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue3878dd));
            } else {
                //字体颜色
                fontSizeLargeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
                fontSizeMiddleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
                fontSizeSmallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
                //圆形背景
                fontSizeLargeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_white_stroke0_5_black));
                fontSizeMiddleTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_white_stroke0_5_black));
                fontSizeSmallTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue));
            }
        } else if ("2".equals(fontSizeTag)) {
            if (AppSettingUtils.isSettingDarkMode()) {
                //字体颜色
                fontSizeLargeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
                fontSizeMiddleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1A1A1A));
                fontSizeSmallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
                //圆形背景
                fontSizeLargeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_black1a_stroke0_5_gray999999));
                fontSizeMiddleTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue3878dd));
                fontSizeSmallTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_black1a_stroke0_5_gray999999));
            } else {
                //字体颜色
                fontSizeLargeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
                fontSizeMiddleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
                fontSizeSmallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
                //圆形背景
                fontSizeLargeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_white_stroke0_5_black));
                fontSizeMiddleTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue));
                fontSizeSmallTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_white_stroke0_5_black));
            }
        } else if ("3".equals(fontSizeTag)) {
            if (AppSettingUtils.isSettingDarkMode()) {
                //字体颜色
                fontSizeLargeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1A1A1A));
                fontSizeMiddleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
                fontSizeSmallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
                //圆形背景
                fontSizeLargeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue3878dd));
                fontSizeMiddleTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_black1a_stroke0_5_gray999999));
                fontSizeSmallTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_black1a_stroke0_5_gray999999));
            } else {
                //字体颜色
                fontSizeLargeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
                fontSizeMiddleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
                fontSizeSmallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
                //圆形背景
                fontSizeLargeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue));
                fontSizeMiddleTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_white_stroke0_5_black));
                fontSizeSmallTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_white_stroke0_5_black));
            }
        }

        // The styling runs on every click. The MMKV write, the callback and the rescale run only
        // while an OnResultBack is set, so with no listener the circle moves but nothing is saved.
        fontSizeSmallTextView.setOnClickListener(view -> {
            if (AppSettingUtils.isSettingDarkMode()) {
                //圆形背景
                fontSizeLargeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_black1a_stroke0_5_gray999999));
                fontSizeMiddleTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_black1a_stroke0_5_gray999999));
                fontSizeSmallTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue3878dd));
                //字体颜色
                fontSizeLargeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
                fontSizeMiddleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
                fontSizeSmallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1A1A1A));
            } else {
                //圆形背景
                fontSizeLargeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_white_stroke0_5_black));
                fontSizeMiddleTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_white_stroke0_5_black));
                fontSizeSmallTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue));
                //字体颜色
                fontSizeLargeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
                fontSizeMiddleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
                fontSizeSmallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            }

            if (onResultBack != null) {
                MMKVHelper.putString("keySettingFontSize", "1");//1-小号 2-中号 3-大号
                // isChanged is false only when "1" equals the snapshot taken at open. For example,
                // opening at "2" and clicking small reports true; clicking small again still
                // reports true, because fontSizeTag stays "2".
                if (TextUtils.equals("1", fontSizeTag)) {
                    onResultBack.onFontSizeChanged(false);
                } else {
                    onResultBack.onFontSizeChanged(true);
                }
                LogDebug.d("ShowSettingDialog-fontSizeSmallTextView-fontSizeTag:" + fontSizeTag + "-fontSizeTagResult:1");
                // Re-applies sizing after the new value is written, so the dialog text reflects
                // the chosen size right away.
                changeFontSize();
            }
        });

        // Same flow as the small button, but it selects the middle circle and stores "2".
        fontSizeMiddleTextView.setOnClickListener(v -> {
            if (AppSettingUtils.isSettingDarkMode()) {
                //圆形背景
                fontSizeLargeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_black1a_stroke0_5_gray999999));
                fontSizeMiddleTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue3878dd));
                fontSizeSmallTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_black1a_stroke0_5_gray999999));
                //字体颜色
                fontSizeLargeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
                fontSizeMiddleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1A1A1A));
                fontSizeSmallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            } else {
                //圆形背景
                fontSizeLargeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_white_stroke0_5_black));
                fontSizeMiddleTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue));
                fontSizeSmallTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_white_stroke0_5_black));
                //字体颜色
                fontSizeLargeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
                fontSizeMiddleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
                fontSizeSmallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
            }

            if (onResultBack != null) {
                MMKVHelper.putString("keySettingFontSize", "2");//1-小号 2-中号 3-大号
                // As with the small button, the comparison is with the size read when the dialog
                // opened, not with the last click.
                if (TextUtils.equals("2", fontSizeTag)) {
                    onResultBack.onFontSizeChanged(false);
                } else {
                    onResultBack.onFontSizeChanged(true);
                }
                LogDebug.d("ShowSettingDialog-fontSizeMiddleTextView-fontSizeTag:" + fontSizeTag + "-fontSizeTagResult:2");
                changeFontSize();
            }
        });

        // Same flow as the other two buttons, but it selects the large circle and stores "3".
        fontSizeLargeTextView.setOnClickListener(v -> {
            if (AppSettingUtils.isSettingDarkMode()) {
                //圆形背景
                fontSizeLargeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue3878dd));
                fontSizeMiddleTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_black1a_stroke0_5_gray999999));
                fontSizeSmallTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_black1a_stroke0_5_gray999999));
                //字体颜色
                fontSizeLargeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1A1A1A));
                fontSizeMiddleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
                fontSizeSmallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            } else {
                //圆形背景
                fontSizeLargeTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue));
                fontSizeMiddleTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_white_stroke0_5_black));
                fontSizeSmallTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_solid_white_stroke0_5_black));
                //字体颜色
                fontSizeLargeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
                fontSizeMiddleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
                fontSizeSmallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blackColor333333));
            }

            if (onResultBack != null) {
                MMKVHelper.putString("keySettingFontSize", "3");//1-小号 2-中号 3-大号
                // Reports false only when the dialog opened with "3" already stored.
                if (TextUtils.equals("3", fontSizeTag)) {
                    onResultBack.onFontSizeChanged(false);
                } else {
                    onResultBack.onFontSizeChanged(true);
                }
                LogDebug.d("ShowSettingDialog-fontSizeLargeTextView-fontSizeTag:" + fontSizeTag + "-fontSizeTagResult:3");
                changeFontSize();
            }
        });

        // Fires only after initView, because the initial setChecked call happens before this
        // listener is attached. Like the size buttons, it writes and reports only while an
        // OnResultBack is set.
        darkToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onResultBack != null) {
                String darkModeTagResult = "0";
                if (isChecked) {
                    darkModeTagResult = "1";
                } else {
                    darkModeTagResult = "0";
                }
                MMKVHelper.putString("keySettingDarkMode", darkModeTagResult);//0-浅色1-深色
                // Compares against darkModeTag from open time. For example, opening with "0",
                // switching on reports true, and switching off again reports false, since "0"
                // equals the snapshot.
                if (TextUtils.equals(darkModeTagResult, darkModeTag)) {
                    onResultBack.onDarkModeChanged(false);
                } else {
                    onResultBack.onDarkModeChanged(true);
                }
                LogDebug.d("ShowSettingDialog-darkToggleButton-darkModeTag:" + darkModeTag + "-darkModeTagResult:" + darkModeTagResult);
            }
        });
    }

    /**
     * 根据配置文件修改字体大小
     */
    private void changeFontSize() {
        // On the first pass, each AppCompatTextView under dialogRootLayout has its current pixel
        // size stored as its view tag. Every call then sets size = stored original +
        // getSettingFontSizeStep(), so repeated calls do not compound. For example, an original of
        // 42px with a step of 6 gives 48px on every call, not 54 and then 60. Any exception is
        // only printed.
        try {
            if (dialogRootLayout != null) {
                for (View view : AppSettingUtils.getAllChildViews(dialogRootLayout)) {
                    if (view instanceof AppCompatTextView) {
                        // Only an empty tag is filled, so a tag already present on a view, from
                        // this method or from elsewhere, is kept and passed to getTagSize as the
                        // base size.
                        if (view.getTag() == null) {
                            view.setTag(((AppCompatTextView) view).getTextSize());
                        }
                        ((AppCompatTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, getTagSize(view.getTag()) + AppSettingUtils.getSettingFontSizeStep());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unboxes a tag holding a Float into its value. A tag of any other type, or null, throws here
     * and is caught, and 15 is returned, so such a view becomes 15px plus the step.
     */
    private float getTagSize(Object tag) {
        float fontSizeFloat = 0;
        try {
            fontSizeFloat = (float) tag;
        } catch (Exception e) {
            e.printStackTrace();
            fontSizeFloat = 15;
        }

        return fontSizeFloat;
    }

    @Override
    public void onDetachedFromWindow() {
        // Calls dismiss after the superclass detach handling, so a detached dialog also runs the
        // dismiss path. Any exception from either call is only printed.
        try {
            super.onDetachedFromWindow();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the outcome of each user action. isChanged is true when the newly chosen value
     * differs from the one stored when the dialog was built, and false when they are equal.
     */
    public interface OnResultBack {
        void onFontSizeChanged(boolean isChanged);

        void onDarkModeChanged(boolean isChanged);
    }

    public OnResultBack getOnResultBack() {
        return onResultBack;
    }

    /**
     * Can be called any time after construction, because the listeners read onResultBack at click
     * time. Until it is set, clicks only restyle the dialog and persist nothing.
     */
    public void setOnResultBack(OnResultBack onResultBack) {
        this.onResultBack = onResultBack;
    }
}
