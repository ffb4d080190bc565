/*
 * Shows a bottom-anchored dialog listing a video course catalogue, with a pay button for a mixed
 * commodity. Every constructor builds all views in initView, so the setters can be called right
 * after construction and before show. When the dialog is first shown, onCreate stretches the
 * window to full width at the bottom. Callers fill the title with setTitleTextView, the chapter
 * list with setListData and the price area with setBestDiscountCouponInfo, which picks either a
 * plain price label or a coupon-discount layout. A tap on the pay area is forwarded to the
 * OnClickCallBack the caller sets.
 */
package com.fenbevex.baselibmodule.pay.commodity.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.javabeen.discountcoupon.BestDiscountCouponInfo;
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo;
import com.fenbevex.baselibmodule.javabeen.videocourse.chapter.VideoCourseChapterListResult;
import com.fenbevex.baselibmodule.pay.videocourse.adapter.VideoCourseCatalogueAdapter;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.bigdecimal.BigDecimalUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

/**
 * 混合商品视频目录-弹框
 *
 */
public class MixedCommodityVideoCatalogueDialog extends BaseLibDialog {

    private AppCompatImageView closeImageView;
    private AppCompatTextView titleTextView;
    private RecyclerView dataRecyclerView;

    /**
     * Created in initView and attached to dataRecyclerView there. The setter does not attach a
     * replacement to the list, yet setListData feeds whichever instance this field holds at that
     * moment.
     */
    private VideoCourseCatalogueAdapter videoCourseCatalogueAdapter = null;
    private LinearLayout dataLayout;
    private LinearLayout discountPayLayout;
    private AppCompatTextView payTextView;
    private AppCompatTextView discountTextView;
    private AppCompatTextView afterDiscountTextView;
    private LinearLayout payLayout;
    private Context mContext;

    private String videoCourseId;

    public String getVideoCourseId() {
        return videoCourseId;
    }

    public void setVideoCourseId(String videoCourseId) {
        this.videoCourseId = videoCourseId;
    }

    /**
     * 点击回调
     */
    public OnClickCallBack onClickCallBack;

    /**
     * Each constructor ends by calling initView, so all view fields are bound before any setter of
     * this class can run.
     */
    public MixedCommodityVideoCatalogueDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public MixedCommodityVideoCatalogueDialog(Context context, int styleId) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    protected MixedCommodityVideoCatalogueDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    public VideoCourseCatalogueAdapter getVideoCourseCatalogueAdapter() {
        return videoCourseCatalogueAdapter;
    }

    public void setVideoCourseCatalogueAdapter(VideoCourseCatalogueAdapter videoCourseCatalogueAdapter) {
        this.videoCourseCatalogueAdapter = videoCourseCatalogueAdapter;
    }

    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_show_mixed_commodity_video_catalogue);

        closeImageView = findViewById(com.fenbevex.baselibmodule.R.id.closeImageView);
        titleTextView = findViewById(com.fenbevex.baselibmodule.R.id.titleTextView);
        closeImageView.setOnClickListener(v -> dismiss());

        //初始化列表视图
        dataRecyclerView = findViewById(com.fenbevex.baselibmodule.R.id.dataRecyclerView);
        dataLayout = findViewById(com.fenbevex.baselibmodule.R.id.dataLayout);
        discountPayLayout = findViewById(com.fenbevex.baselibmodule.R.id.discountPayLayout);
        payTextView = findViewById(com.fenbevex.baselibmodule.R.id.payTextView);
        discountTextView = findViewById(com.fenbevex.baselibmodule.R.id.discountTextView);
        afterDiscountTextView = findViewById(com.fenbevex.baselibmodule.R.id.afterDiscountTextView);
        payLayout = findViewById(com.fenbevex.baselibmodule.R.id.payLayout);
        // The pay area does nothing by itself: it forwards the tap to onClickCallBack, and a tap
        // made before a callback is set is dropped.
        payLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onClickCallBack != null) {
                    onClickCallBack.onClickPay();
                }
            }
        });

        videoCourseCatalogueAdapter = new VideoCourseCatalogueAdapter(mContext);

        RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(mContext);
        recyclerViewLinearlayoutManager.setOrientation(RecyclerView.VERTICAL);
        dataRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
        dataRecyclerView.setAdapter(videoCourseCatalogueAdapter);
        //设置列表高度为最大
        ViewGroup.LayoutParams layoutParams = dataLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getShowContentMaxHeight();
        dataLayout.setLayoutParams(layoutParams);
        // Scrollbars fade out when scrolling stops, and the fade animation itself takes 500 ms.
        dataRecyclerView.setScrollbarFadingEnabled(true);
        dataRecyclerView.setScrollBarFadeDuration(500);
    }


    /**
     * 设置优惠券信息
     * @param bestDiscountCouponInfo
     * @param mixedCommodityInfo
     */
    public void setBestDiscountCouponInfo(BestDiscountCouponInfo bestDiscountCouponInfo, MixedCommodityInfo mixedCommodityInfo){
        //优惠券判断
        if (bestDiscountCouponInfo == null || bestDiscountCouponInfo.getInfo() == null
                || TextUtils.isEmpty(bestDiscountCouponInfo.getInfo().getId())
                || TextUtils.isEmpty(bestDiscountCouponInfo.getInfo().getDiscount())){
            // A coupon counts only when it has both an id and a discount string. Otherwise the
            // discount layout is hidden and the single pay label shows the price, e.g. price "99"
            // gives "99元 立即抢购", or just "立即抢购" when no price is known.
            discountPayLayout.setVisibility(View.GONE);
            payTextView.setVisibility(View.VISIBLE);
            if (mixedCommodityInfo != null && mixedCommodityInfo.getInfo() != null
                    && !TextUtils.isEmpty(mixedCommodityInfo.getInfo().getPrice())){
                payTextView.setText(mixedCommodityInfo.getInfo().getPrice()+"元 立即抢购");
            } else {
                payTextView.setText("立即抢购");
            }
        } else {
            //显示优惠
            discountPayLayout.setVisibility(View.VISIBLE);
            // With a coupon the two layouts swap. The discount line shows the coupon amount, e.g.
            // discount "10" gives "优惠券已抵扣10元", and afterDiscountTextView shows the result of
            // getDiscountValue.
            payTextView.setVisibility(View.GONE);
            String discount = bestDiscountCouponInfo.getInfo().getDiscount();
            discountTextView.setText("优惠券已抵扣"+discount+"元");
            if (mixedCommodityInfo != null && mixedCommodityInfo.getInfo() != null){
                // When commodity info exists but its price is empty, afterDiscountTextView keeps
                // the text it had from an earlier call; it is cleared only when the commodity info
                // itself is missing.
                if (!TextUtils.isEmpty(mixedCommodityInfo.getInfo().getPrice())){
                    //显示折扣
                    String price = mixedCommodityInfo.getInfo().getPrice();
                    String discountValue = getDiscountValue(price, discount);
                    afterDiscountTextView.setText(discountValue);
                }
            } else {
                afterDiscountTextView.setText("");
            }
        }
    }

    /**
     * 根据原价和折扣，获取实付
     * @return
     */
    private String getDiscountValue(String price, String discount){
        // An empty price yields an empty string and an empty discount yields the price unchanged,
        // so the subtraction runs only with two non-empty strings; e.g. ("99", "") returns "99".
        if (TextUtils.isEmpty(price)){
            return "";
        }
        if (TextUtils.isEmpty(discount)){
            return price;
        }
        try {
            // The subtraction, with scale argument 2, is done by BigDecimalUtils.subCheckZero. Any
            // exception it throws makes this method return an empty string.
            return BigDecimalUtils.subCheckZero(price,discount,2);
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitleTextView(String title) {
        try {
            if (titleTextView != null) {
                // A null or empty title clears the text, so an earlier title is not left in place.
                if (!TextUtils.isEmpty(title)) {
                    titleTextView.setText(title);
                } else {
                    titleTextView.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示数据
     *
     * @param itemResult
     */
    public void setListData(VideoCourseChapterListResult itemResult) {
        try {
            if (dataRecyclerView != null) {
                if (videoCourseCatalogueAdapter != null) {
                    // A null result, a null list or an empty list all reset the adapter to a fresh
                    // empty list, so an earlier catalogue is cleared from the screen.
                    if (itemResult != null && itemResult.getInfo() != null && itemResult.getInfo().size() > 0) {
                        videoCourseCatalogueAdapter.setList(itemResult.getInfo());
                    } else {
                        videoCourseCatalogueAdapter.setNewInstance(new ArrayList<>());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取显示列表最大高度
     *
     * @return
     */
    private int getShowContentMaxHeight() {
        try {
            // The 320 dp height is converted to pixels through DpAndPxUtils. If that throws, the
            // raw number 320 is used as a pixel height.
            return DpAndPxUtils.dp2pxInt(mContext, 320f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 320;
    }

    /**
     * 隐藏Dialog
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            // The dialog dismisses itself once its window is detached. Any exception from either
            // call is printed and not rethrown.
            super.onDetachedFromWindow();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public OnClickCallBack getOnClickCallBack() {
        return onClickCallBack;
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    /**
     * Implemented by the caller to react to the pay tap; it is invoked only from the pay area
     * listener set in initView.
     */
    public interface OnClickCallBack{
        void onClickPay();
    }

    public RecyclerView getDataRecyclerView() {
        return dataRecyclerView;
    }

    public void setDataRecyclerView(RecyclerView dataRecyclerView) {
        this.dataRecyclerView = dataRecyclerView;
    }

    /**
     * 设置窗口属性
     */
    private void setWindowProperty() {
        try {
            //获取窗口
            Window window = this.getWindow();
            //获取窗口属性
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            // 宽度全屏
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 高度自适应
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //设置窗口属性
            window.setAttributes(lp);
            // The window fills the screen width, wraps its content height and sits at the bottom
            // edge.
            window.setGravity(Gravity.BOTTOM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are applied here, on the first show, after the content view set in
        // initView is already in place.
        setWindowProperty();
    }
}
