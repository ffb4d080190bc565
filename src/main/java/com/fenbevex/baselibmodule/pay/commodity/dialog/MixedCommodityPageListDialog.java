/*
 * Builds a bottom-anchored dialog that shows a paged list of package items with pull-to-refresh
 * and load-more, an optional row of category tabs, and a pay bar showing either the plain price or
 * the coupon-discounted price. The dialog fetches nothing itself. Refresh, load-more, tab
 * selection and pay taps are forwarded to OnClickCallBack, and the caller sends results back
 * through setListData, setContentInfo and setBestDiscountCouponInfo. Every constructor runs
 * initView, so all views and adapters exist before show() and the setters can be called right
 * after construction. onCreate then stretches the window to full width at the bottom of the
 * screen.
 */
package com.fenbevex.baselibmodule.pay.commodity.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageDetailsPageListResult;
import com.fenbevex.baselibmodule.javabeen.discountcoupon.BestDiscountCouponInfo;
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo;
import com.fenbevex.baselibmodule.pay.commodity.adapter.MixedCommodityDetailsPageAdapter;
import com.fenbevex.baselibmodule.pay.commodity.adapter.MixedCommoditySortAdapter;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.bigdecimal.BigDecimalUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class MixedCommodityPageListDialog extends BaseLibDialog {

    /**
     * The localChecked flags on these tab items are the only record of which tab is selected.
     */
    private MixedCommoditySortAdapter mixedCommoditySortAdapter = null;
    private Context mContext;
    private AppCompatImageView closeImageView;
    private AppCompatTextView titleTextView;
    private RecyclerView dataRecyclerView;
    /**
     * A pull-down result replaces this adapter's list, and a load-more result appends to it.
     */
    private MixedCommodityDetailsPageAdapter mixedCommodityDetailsPageAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView sortRecyclerView;
    private LinearLayout dataLayout;
    private LinearLayout discountPayLayout;//应付+优惠卷金额
    private AppCompatTextView payTextView;
    private AppCompatTextView discountTextView;//优惠卷抵扣
    private AppCompatTextView afterDiscountTextView;//优惠卷后金额
    private LinearLayout payLayout;

    /**
     * Both public constructors apply R.style.CustomDialog. The second one ignores the themeResId
     * argument.
     */
    public MixedCommodityPageListDialog(@NonNull Context context) {
        super(context,R.style.CustomDialog);
        this.mContext=context;
        initView();
    }

    public MixedCommodityPageListDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.mContext=context;
        initView();
    }

    /**
     * Keeps the superclass's default theme but builds the views the same way as the other
     * constructors.
     */
    protected MixedCommodityPageListDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext=context;
        initView();
    }

    private void initView(){
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(true);
        // Must come before any findViewById call, since every view below is looked up in this
        // layout.
        this.setContentView(com.fenbevex.baselibmodule.R.layout.dialog_show_mixed_commodity_page_list);
        closeImageView = (AppCompatImageView)findViewById(com.fenbevex.baselibmodule.R.id.closeImageView);
        titleTextView = (AppCompatTextView) findViewById(com.fenbevex.baselibmodule.R.id.titleTextView);
        // The close icon only dismisses the dialog; no callback is told.
        closeImageView.setOnClickListener(view -> dismiss());
        dataRecyclerView = (RecyclerView) findViewById(com.fenbevex.baselibmodule.R.id.dataRecyclerView);
        dataLayout=(LinearLayout) findViewById(com.fenbevex.baselibmodule.R.id.dataLayout);
        refreshLayout = (SmartRefreshLayout) findViewById(com.fenbevex.baselibmodule.R.id.refreshLayout);
        discountPayLayout = (LinearLayout) findViewById(com.fenbevex.baselibmodule.R.id.discountPayLayout);
        payTextView = (AppCompatTextView) findViewById(com.fenbevex.baselibmodule.R.id.payTextView);
        discountTextView = (AppCompatTextView) findViewById(com.fenbevex.baselibmodule.R.id.discountTextView);
        afterDiscountTextView = (AppCompatTextView) findViewById(com.fenbevex.baselibmodule.R.id.afterDiscountTextView);
        payLayout = (LinearLayout) findViewById(com.fenbevex.baselibmodule.R.id.payLayout);
        // Pay taps are forwarded to the callback. With no callback set, the tap does nothing.
        payLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if(null!= onClickCallBack){
                    onClickCallBack.onClickPay();
                }
            }
        });
        mixedCommodityDetailsPageAdapter = new MixedCommodityDetailsPageAdapter(mContext);
        mixedCommodityDetailsPageAdapter.setShowLine(true);
        RecyclerViewLinearlayoutManager linearLayoutManager = new RecyclerViewLinearlayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dataRecyclerView.setLayoutManager(linearLayoutManager);
        dataRecyclerView.setAdapter(mixedCommodityDetailsPageAdapter);

        refreshLayout.setEnableRefresh(true); //是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Re-enabling load-more here undoes the setEnableLoadMore(false) that setListData
                // applies when a load-more page comes back empty, so paging can resume after each
                // pull-down.
                refreshlayout.setEnableRefresh(true);
                refreshlayout.setEnableLoadMore(true);
                if(null!= onClickCallBack){
                    onClickCallBack.onRefresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if(null!= onClickCallBack){
                    onClickCallBack.onLoadMore();
                }
            }
        });
        // Fixes the list container at 320dp tall whatever the item count, so the RecyclerView
        // scrolls inside that fixed box.
        ViewGroup.LayoutParams layoutParams = dataLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getShowContentMaxHeight();
        dataLayout.setLayoutParams(layoutParams);
        dataRecyclerView.setScrollbarFadingEnabled(true);
        dataRecyclerView.setScrollBarFadeDuration(500);
        //标签选择
        sortRecyclerView = (RecyclerView) findViewById(com.fenbevex.baselibmodule.R.id.sortRecyclerView);
        mixedCommoditySortAdapter = new MixedCommoditySortAdapter(mContext);
        mixedCommoditySortAdapter.setOnListClickItemListener(new MixedCommoditySortAdapter.OnListClickItemListener() {
            @Override
            public void onItemClick(MixedCommodityInfo.MenuTypeBean bean, int position) {
                clickSort(bean,position);
            }
        });
        sortRecyclerView.setAdapter(mixedCommoditySortAdapter);
        RecyclerViewLinearlayoutManager linearLayoutManager1 = new RecyclerViewLinearlayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        sortRecyclerView.setLayoutManager(linearLayoutManager1);
    }

    /**
     * Tabs act as a toggle with at most one selected. Tapping the checked tab clears it; tapping
     * another tab clears every tab, then checks the tapped one. A tab with a null or empty id is
     * ignored, but the tab list is still redrawn. Example with tabs A (checked) and B: tapping B
     * leaves A false and B true and reports B's id; tapping B again leaves B false and reports "".
     */
    private void clickSort( MixedCommodityInfo.MenuTypeBean typeBean,int position){
        try{
            if(null!=mixedCommoditySortAdapter){
                if(typeBean!=null&&!TextUtils.isEmpty(typeBean.getId())){
                    if(typeBean.isLocalChecked()){
                        typeBean.setLocalChecked(false);

                    }else{
                        // If the adapter holds no data, the tapped tab stays unchecked, so the
                        // empty id is reported.
                        if(null!=mixedCommoditySortAdapter.getData()&&
                                mixedCommoditySortAdapter.getData().size()>0){
                            for (MixedCommodityInfo.MenuTypeBean data:mixedCommoditySortAdapter.getData()){
                                data.setLocalChecked(false);
                            }
                            typeBean.setLocalChecked(true);
                        }
                    }
                    if(typeBean.isLocalChecked()){
                        //回调刷新
                        if(null!=onClickCallBack){
                            onClickCallBack.onRefreshMenuId(typeBean.getId());
                        }
                    }else{
                        if(null!=onClickCallBack){
                            onClickCallBack.onRefreshMenuId("");
                        }
                    }
                }
                mixedCommoditySortAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only a bean of type "roll" with a non-empty menu_type list fills the tab row, and the row is
     * shown only with two or more tabs; a single tab is loaded but stays hidden. A "roll" bean
     * with a null or empty list leaves the previous tabs and visibility untouched. A null bean or
     * any other type hides the row and empties it.
     */
    public void setContentInfo(MixedCommodityInfo.ContentTabBean bean){
        try{
            if(null!=bean&&"roll".equals(bean.getType())){
                if(bean.getMenu_type()!=null&&bean.getMenu_type().size()>0){
                    if(bean.getMenu_type().size()>1){
                        sortRecyclerView.setVisibility(View.VISIBLE);
                    }else{
                        sortRecyclerView.setVisibility(View.GONE);
                    }
                    mixedCommoditySortAdapter.setList(bean.getMenu_type());
                }
            }else{
                sortRecyclerView.setVisibility(View.GONE);
                mixedCommoditySortAdapter.setNewInstance(new ArrayList<>());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A coupon counts only when its info, id and discount are all non-empty. In that case the
     * discount layout replaces the plain pay text.
     */
    public void setBestDiscountCouponInfo(BestDiscountCouponInfo couponInfo, MixedCommodityInfo mixedCommodityInfo){
        if(couponInfo!=null&&couponInfo.getInfo()!=null&&!TextUtils.isEmpty(couponInfo.getInfo().getId())
                &&!TextUtils.isEmpty(couponInfo.getInfo().getDiscount())){
            //表示有优惠
            discountPayLayout.setVisibility(View.VISIBLE);
            payTextView.setVisibility(View.GONE);
            discountTextView.setText("优惠券已抵扣"+couponInfo.getInfo().getDiscount()+"元");
            // If the commodity info exists but its price is empty, the after-discount text keeps
            // its previous value. Only a missing commodity or info clears it.
            if(mixedCommodityInfo!=null&&mixedCommodityInfo.getInfo()!=null){
                if(!TextUtils.isEmpty(mixedCommodityInfo.getInfo().getPrice())){
                    afterDiscountTextView.setText(
                            getDiscountValue(mixedCommodityInfo.getInfo().getPrice(),couponInfo.getInfo().getDiscount()));
                }
            }else{
                afterDiscountTextView.setText("");
            }
        }else{
            //表示没有优惠
            discountPayLayout.setVisibility(View.GONE);
            payTextView.setVisibility(View.VISIBLE);
            // Without a coupon, the pay text is the price followed by the buy label, or the buy
            // label alone when no price is available.
            if(mixedCommodityInfo!=null&&mixedCommodityInfo.getInfo()!=null&&!TextUtils.isEmpty(mixedCommodityInfo.getInfo().getPrice())){
                payTextView.setText(mixedCommodityInfo.getInfo().getPrice()+"元 立即抢购");
            }else{
                payTextView.setText("立即抢购");
            }
        }
    }

    /**
     * Subtracts the discount from the price with two decimal places through
     * BigDecimalUtils.subCheckZero. An empty price gives "", and an empty discount returns the
     * price unchanged. Any exception, such as from non-numeric text, is printed and gives "".
     */
    private String getDiscountValue(String value,String disValue){
        if(TextUtils.isEmpty(value)){
            return "";
        }
        if(TextUtils.isEmpty(disValue)){
            return value;
        }else{
            try {
                return  BigDecimalUtils.subCheckZero(value,disValue,2);
            }catch (Exception e){
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * An empty or null title clears the text rather than keeping the old title.
     */
    public void setTitleTextView(String title){
        try {
            if(titleTextView!=null){
                if(!TextUtils.isEmpty(title)){
                    titleTextView.setText(title);
                }else{
                    titleTextView.setText("");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface OnClickCallBack{
        void onRefresh();
        void onLoadMore();
        void onRefreshMenuId(String menuId);
        void onClickPay();
    }

    /**
     * Stops any running refresh or load-more animation first, so every reply ends the spinner,
     * even when listResult is null. The isPullDown flag picks between replacing and appending. A
     * pull-down result replaces the list, or empties it when there are no items. A load-more
     * result appends its items, and an empty page turns load-more off until the next pull-down
     * turns it back on.
     */
    public void setListData(CombinedPackageDetailsPageListResult listResult){
        try {
            if(dataRecyclerView!=null){
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                if(listResult!=null){
                    if(listResult.isPullDown()){
                        if(listResult.getInfo()!=null&&listResult.getInfo().size()>0){
                            mixedCommodityDetailsPageAdapter.setList(listResult.getInfo());
                        }else{
                            mixedCommodityDetailsPageAdapter.setNewInstance(new ArrayList<>());
                        }
                    }else{
                        //加载更多
                        if(listResult.getInfo()!=null&&listResult.getInfo().size()>0){
                            mixedCommodityDetailsPageAdapter.addData(listResult.getInfo());
                        }else{
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Converts 320dp to pixels. If the conversion throws, the raw value 320 is used as a pixel
     * height instead.
     */
    private int getShowContentMaxHeight(){
        int defaultHeight = 320;
        try{
            defaultHeight = DpAndPxUtils.dp2pxInt(mContext, 320);
        }catch (Exception e){
            e.printStackTrace();
        }
        return defaultHeight;
    }

    /**
     * Calls dismiss whenever the window is detached. Exceptions from either call are only printed.
     */
    @Override
    public void onDetachedFromWindow() {
        try{
            super.onDetachedFromWindow();
            dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Read each time an event fires. While it is null, refresh, load-more, tab and pay events are
     * dropped silently.
     */
    public OnClickCallBack onClickCallBack;
    public OnClickCallBack getOnClickCallBack() {
        return onClickCallBack;
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
    /**
     * Sets full width, content height and bottom gravity on the window. Exceptions are only
     * printed, so a failure leaves the theme's window layout in place.
     */
    private void setWindowProperty() {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            //窗口居底部显示
            window.setGravity(Gravity.BOTTOM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Window properties are applied after super.onCreate, which the platform calls once, when the
     * dialog is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowProperty();
    }
}
