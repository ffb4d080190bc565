/*
 * Shows a dialog holding a swipeable banner of advertising images plus a close image that
 * dismisses it. Every constructor calls initView at once, so the close button and banner exist
 * before setBannerListData is called. That method builds a fresh adapter from the result's info
 * list, routes item taps to the registered OnBannerItemClickCallBack, and sets the indicator and
 * auto-looping from the item count. The callback is read at tap time, so it may be set before or
 * after the data. The dialog also dismisses itself when its window detaches.
 */
package com.fenbevex.assistant.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem;
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingListResult;
import com.fenbevex.baselibmodule.utils.advertising.HomePopupBannerAdapter;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

/**
 * @description 首页弹窗广告
 */


public class HomePopupAdvertisingDialog extends BaseLibDialog {

    private Context context;
    private AppCompatImageView closeImageView;
    private Banner homePopupBanner;
    private HomePopupBannerAdapter homePopupBannerAdapter;
    private OnBannerItemClickCallBack onBannerItemClickCallBack;

    public HomePopupAdvertisingDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    /**
     * Passes the CustomDialog style whatever themeResId holds, so both public constructors give
     * the same look.
     */
    public HomePopupAdvertisingDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    /**
     * This constructor uses the superclass's theme handling rather than CustomDialog, and initView
     * later sets the dialog non-cancelable, overriding the cancelable argument.
     */
    protected HomePopupAdvertisingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs from the constructor, before onCreate; calling setContentView here is what lets
     * findViewById return the views straight away.
     */
    private void initView() {
        // Back presses and touches outside the window leave the dialog open, so the close image or
        // a dismiss call is needed to remove it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.assistant.R.layout.dialog_home_popup);

        closeImageView = findViewById(com.fenbevex.assistant.R.id.closeImageView);
        closeImageView.setOnClickListener(view -> {
            dismiss();
        });
        homePopupBanner = findViewById(com.fenbevex.assistant.R.id.homePopupBanner);
    }

    /**
     * Needs a non-null result with at least one info item; a null result, a null list or an empty
     * list makes the dialog dismiss itself instead. Any exception while building the banner is
     * printed and swallowed. Each call replaces the previous adapter with a new one built from the
     * list.
     */
    public void setBannerListData(AdvertisingListResult advertisingListResult) {
        try {
            if (advertisingListResult != null && advertisingListResult.getInfo() != null && advertisingListResult.getInfo().size() > 0) {
                homePopupBannerAdapter = new HomePopupBannerAdapter(advertisingListResult.getInfo(), context);
                // Taps that deliver a null item are dropped, as are taps made while no callback is
                // registered.
                homePopupBannerAdapter.setOnItemClickCallBack(result -> {
                    if (result != null && onBannerItemClickCallBack != null) {
                        onBannerItemClickCallBack.itemBannerClickCallBack(result);
                    }
                });
                homePopupBanner.setAdapter(homePopupBannerAdapter);
                // With exactly one item there is nothing to page through, so the indicator is
                // removed and looping turned off. With two or more, a rectangle indicator is added
                // and the banner loops automatically.
                if (advertisingListResult.getInfo().size() == 1) {
                    homePopupBanner.removeIndicator();
                    homePopupBanner.isAutoLoop(false);
                } else {
                    homePopupBanner.setIndicator(new RectangleIndicator(context));
                    //设置指示器的宽
                    homePopupBanner.setIndicatorNormalWidth(BannerUtils.dp2px(10));
                    // Normal and selected widths are both 10dp, so the current page is marked by
                    // the indicator's selected colour rather than by its width.
                    homePopupBanner.setIndicatorSelectedWidth(BannerUtils.dp2px(10));
                    //设置指示器的高
                    homePopupBanner.setIndicatorHeight(BannerUtils.dp2px(2));
                    //设置指示器四周边距
                    homePopupBanner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, 20));
                    //设置指示器之间的间隔
                    homePopupBanner.setIndicatorSpace(BannerUtils.dp2px(10));
                    //设置指示器圆角大小
                    homePopupBanner.setIndicatorRadius(BannerUtils.dp2px(1));
                    //设置指示器的位置
                    homePopupBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                    homePopupBanner.isAutoLoop(true);

                }
            } else {
                this.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wraps both the superclass call and dismiss in a try so an exception while tearing down the
     * window is printed, not thrown.
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            this.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the tapped AdvertisingItem; the adapter callback above filters out null items
     * before this is called.
     */
    public interface OnBannerItemClickCallBack {
        public void itemBannerClickCallBack(AdvertisingItem data);
    }

    public OnBannerItemClickCallBack getOnBannerItemClickCallBack() {
        return onBannerItemClickCallBack;
    }

    public void setOnBannerItemClickCallBack(OnBannerItemClickCallBack onBannerItemClickCallBack) {
        this.onBannerItemClickCallBack = onBannerItemClickCallBack;
    }
}
