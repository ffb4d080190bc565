/*
 * Shows a narrow panel of playback-speed labels at the right edge of the screen; most of its logic
 * concerns window placement and focus handling in show(). The isLarge value, fixed at
 * construction, chooses the placement. When it is true, the panel is centred vertically and uses
 * immersive system bars. Otherwise it hangs from the top with a 96-pixel offset. setSpeedValue
 * marks one label with the highlight colour and paints the rest white. The selection callback is
 * held in a field with a getter and a setter.
 */
package com.fenbevex.baselibmodule.pay.videocourse.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

@Deprecated()
public class VideoPlaySpeedDialog extends BaseLibDialog {
    /**
     * Supplies the colours in setSpeedValue and the dp conversion for the width.
     */
    private Context mContext;
    /**
     * Six labels, looked up once in initView. setSpeedValue expects all six to be non-null.
     */
    private AppCompatTextView video_speed_two, video_speed_point_five, video_speed_point_two_five, video_speed_original, video_speed_three_fourths, video_speed_half;
    private OnVideoSpeedSelected onVideoSpeedSelected;
    private Boolean isLarge = false;
    interface OnVideoSpeedSelected {
        float onVideoSpeedSelected(float speed);
    }

    /**
     * isLarge is a boxed Boolean and is auto-unboxed in show() and setLayoutByScreenMode(); the
     * other constructors leave it false.
     */
    public VideoPlaySpeedDialog(@NonNull Context context, Boolean isLarge) {
        super(context, R.style.CustomDialogWindowAnimationAnimRightNotDim);
        mContext = context;
        // Passing null stores null here, so show() fails while unboxing inside its try block: the
        // exception is printed and the dialog never appears.
        this.isLarge = isLarge;
        initView();
    }

    /**
     * Leaves isLarge false, so this dialog uses the top-anchored layout without immersive flags.
     */
    public VideoPlaySpeedDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialogWindowAnimationAnimRightNotDim);
        mContext = context;
        initView();
    }

    /**
     * Also leaves isLarge false.
     */
    protected VideoPlaySpeedDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    /**
     * setContentView must come before the lookups, because findViewById searches the inflated
     * content.
     */
    private void initView() {
        this.setCancelable(true);//触摸外部是否消失
        this.setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_speed_video_play);

        video_speed_two = findViewById(com.fenbevex.baselibmodule.R.id.video_speed_two);
        video_speed_point_five = findViewById(com.fenbevex.baselibmodule.R.id.video_speed_point_five);
        video_speed_point_two_five = findViewById(com.fenbevex.baselibmodule.R.id.video_speed_point_two_five);
        video_speed_original = findViewById(com.fenbevex.baselibmodule.R.id.video_speed_original);
        video_speed_three_fourths = findViewById(com.fenbevex.baselibmodule.R.id.video_speed_three_fourths);
        video_speed_half = findViewById(com.fenbevex.baselibmodule.R.id.video_speed_half);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //去掉Dialog顶部间距，顶满屏幕
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the highlighted label by band: up to 0.5 half, then up to 0.75 three_fourths, up to
     * 1.0 original, up to 1.25 point_two_five, up to 1.5 point_five, and 2.0 or more two. Each
     * band repaints all six labels, so exactly one is highlighted. A speed between 1.5 and 2.0,
     * such as 1.75, or NaN matches no band and keeps the previous colours. Example: 0.6 falls
     * above 0.5 and at or below 0.75, so video_speed_three_fourths is highlighted.
     */
    private void setSpeedValue(float speed) {
        if (speed <= 0.5f) {
            video_speed_half.setTextColor(ContextCompat.getColor(mContext, R.color.color00F2FFBase));
            video_speed_three_fourths.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_original.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_point_two_five.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_point_five.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_two.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
        }
        if (speed <= 0.75f && speed > 0.5f) {
            video_speed_half.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_three_fourths.setTextColor(ContextCompat.getColor(mContext, R.color.color00F2FFBase));
            video_speed_original.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_point_two_five.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_point_five.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_two.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
        }
        if (speed <= 1.0f && speed > 0.75f) {
            video_speed_half.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_three_fourths.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_original.setTextColor(ContextCompat.getColor(mContext, R.color.color00F2FFBase));
            video_speed_point_two_five.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_point_five.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_two.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
        }
        if (speed <= 1.25f && speed > 1.0f) {
            video_speed_half.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_three_fourths.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_original.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_point_two_five.setTextColor(ContextCompat.getColor(mContext, R.color.color00F2FFBase));
            video_speed_point_five.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_two.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
        }
        if (speed <= 1.5f && speed > 1.25f) {
            video_speed_half.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_three_fourths.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_original.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_point_two_five.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_point_five.setTextColor(ContextCompat.getColor(mContext, R.color.color00F2FFBase));
            video_speed_two.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
        }
        if (speed >= 2.0f) {
            video_speed_half.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_three_fourths.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_original.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_point_two_five.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_point_five.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColour));
            video_speed_two.setTextColor(ContextCompat.getColor(mContext, R.color.color00F2FFBase));
        }
    }


    public VideoPlaySpeedDialog.OnVideoSpeedSelected getOnVideoSpeedSelected() {
        return onVideoSpeedSelected;
    }

    /**
     * Replaces any earlier callback; null is stored as given.
     */
    public void setOnVideoSpeedSelected(VideoPlaySpeedDialog.OnVideoSpeedSelected onVideoSpeedSelected) {
        this.onVideoSpeedSelected = onVideoSpeedSelected;
    }


    @Override
    public void show() {
        try {
            setLayoutByScreenMode();
            // The window stays non-focusable while super.show() attaches it, so showing it does
            // not take focus. Only large mode then applies the immersive flags, before focus is
            // restored by clearing the flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            //顺序很重要
            super.show();
            if (isLarge){
                //这个会自动消失所以这里需要隐藏，任何调用super.show.都会消失
                fullScreenImmersive(getWindow().getDecorView());
            }
            //顺序很重要
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * show() calls this every time, so the placement always follows isLarge.
     */
    public void setLayoutByScreenMode() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // In large mode the panel is centred on the right edge with no offset. Otherwise it hangs
        // from the top with y = 96, which is measured in pixels from the gravity edge.
        if (isLarge){
            lp.y = 0;
            lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        }else {
            lp.y = 96;//距离顶部Y方向
            lp.gravity = Gravity.RIGHT | Gravity.TOP;
        }
        // The height follows the labels, while the width is fixed at 160 dp in both modes.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = DpAndPxUtils.dp2pxInt(mContext, 160.0f);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Hides the status and navigation bars and lays content out beneath them. With the sticky
     * flag, a swipe shows the bars only temporarily.
     */
    private void fullScreenImmersive(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Detaching the window ends the dialog through dismiss(). Any exception is printed and
            // swallowed.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
