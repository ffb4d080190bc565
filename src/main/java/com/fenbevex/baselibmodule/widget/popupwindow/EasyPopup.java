/*
 * Collects popup settings through chained setters, builds the PopupWindow from them in
 * createPopup, and places it relative to an anchor in showAtAnchorView. createPopup inflates the
 * layout unless a content view is already set, then applies size, animation, focus and
 * outside-touch settings. Later setter calls reach an existing window only through the next
 * createPopup, except widthFull and heightFull, which showAtAnchorView also reads.
 * showAtAnchorView creates the popup on first use, measures the content and turns the gravity
 * constants into offsets for a drop-down below the anchor.
 */
package com.fenbevex.baselibmodule.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.core.widget.PopupWindowCompat;

/**
 * PopupWindow的封装：先用setXxx设置布局、动画、宽高、焦点，再createPopup()创建，
 * 最后showAtAnchorView()显示在锚点View的相对位置
 */
public class EasyPopup {

    /**
     * Vertical positions for showAtAnchorView.
     */
    public static final int VERTICAL_CENTER = 0;
    public static final int VERTICAL_ABOVE = 1;
    public static final int VERTICAL_BELOW = 2;
    public static final int VERTICAL_ALIGN_TOP = 3;
    public static final int VERTICAL_ALIGN_BOTTOM = 4;
    /**
     * Horizontal positions for showAtAnchorView.
     */
    public static final int HORIZONTAL_CENTER = 0;
    public static final int HORIZONTAL_LEFT = 1;
    public static final int HORIZONTAL_RIGHT = 2;
    public static final int HORIZONTAL_ALIGN_LEFT = 3;
    public static final int HORIZONTAL_ALIGN_RIGHT = 4;

    protected Context mContext;
    protected View mContentView;
    protected PopupWindow mPopupWindow;

    private int layoutId;
    /**
     * -1 means no animation style is set on the window.
     */
    private int animationStyle = -1;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private boolean widthFull;
    private boolean heightFull;
    private PopupWindow.OnDismissListener onDismissListener;

    public EasyPopup(Context context) {
        this.mContext = context;
    }

    public EasyPopup setContentView(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setAnimationStyle(@StyleRes int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    /**
     * true: the popup takes the focus and a touch outside it dismisses it.
     */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusable = enable;
        this.outsideTouchable = enable;
        return this;
    }

    public EasyPopup setWidthFull(boolean widthFull) {
        this.widthFull = widthFull;
        return this;
    }

    public EasyPopup setHeighFull(boolean heightFull) {
        this.heightFull = heightFull;
        return this;
    }

    /**
     * Builds the PopupWindow from the settings made so far; subclasses set their layout before
     * calling super and look up their views after it.
     */
    @SuppressWarnings("unchecked")
    public <T extends EasyPopup> T createPopup() {
        // A content view set before this call is kept, so a subclass can supply its own view; with
        // neither a view nor a layout id the window gets a null content view.
        if (mContentView == null && layoutId != 0) {
            // Inflating with a null root drops the root view's layout params; the popup size comes
            // from widthFull and heightFull instead.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        }
        mPopupWindow = new PopupWindow(mContentView,
                widthFull ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                heightFull ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != -1) {
            mPopupWindow.setAnimationStyle(animationStyle);
        }
        mPopupWindow.setFocusable(focusable);
        mPopupWindow.setOutsideTouchable(outsideTouchable);
        // A background is needed for touches outside to reach the popup's dismiss handling.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The wrapper reads onDismissListener when the popup closes, so a listener set after
        // createPopup is still called.
        mPopupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        // Unchecked cast: T must match the actual class of this object, or the caller gets a
        // ClassCastException.
        return (T) this;
    }

    /**
     * Shows the popup next to the anchor.
     *
     * @param vertGravity  VERTICAL_* (2 = below the anchor)
     * @param horizGravity HORIZONTAL_* (0 = centred on the anchor)
     * @param x            extra horizontal offset in px
     * @param y            extra vertical offset in px
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (mPopupWindow == null) {
            createPopup();
        }
        if (mContentView != null) {
            // UNSPECIFIED specs give the content's natural size, which the offsets below need
            // before the window has been laid out.
            mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        // A full-width popup is taken to be as wide as the anchor's root view.
        int width = widthFull ? anchor.getRootView().getWidth() : (mContentView != null ? mContentView.getMeasuredWidth() : 0);
        int height = heightFull ? anchor.getRootView().getHeight() : (mContentView != null ? mContentView.getMeasuredHeight() : 0);
        // showAsDropDown puts the popup's top just below the anchor, so every vertical case shifts
        // y from there. For example, ABOVE with a 200px popup and a 50px anchor subtracts 250, so
        // the popup's bottom meets the anchor's top.
        switch (vertGravity) {
            case VERTICAL_ABOVE:
                y -= height + anchor.getHeight();
                break;
            case VERTICAL_ALIGN_BOTTOM:
                y -= height;
                break;
            case VERTICAL_CENTER:
                // With the same sizes this subtracts 25 + 100, centring the popup on the anchor's
                // middle.
                y -= anchor.getHeight() / 2 + height / 2;
                break;
            case VERTICAL_ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case VERTICAL_BELOW:
            default:
                break;
        }
        // x starts at the anchor's left edge; CENTER with a 300px anchor and a 100px popup adds
        // 150 - 50 = 100.
        switch (horizGravity) {
            case HORIZONTAL_LEFT:
                x -= width;
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                // Lines the popup's right edge up with the anchor's right edge.
                x -= width - anchor.getWidth();
                break;
            case HORIZONTAL_CENTER:
                x += anchor.getWidth() / 2 - width / 2;
                break;
            case HORIZONTAL_RIGHT:
                x += anchor.getWidth();
                break;
            case HORIZONTAL_ALIGN_LEFT:
            default:
                break;
        }
        PopupWindowCompat.showAsDropDown(mPopupWindow, anchor, x, y, Gravity.NO_GRAVITY);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void dismiss() {
        // Does nothing before createPopup has run.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
