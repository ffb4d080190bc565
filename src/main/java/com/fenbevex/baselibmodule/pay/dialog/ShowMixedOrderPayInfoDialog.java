/*
 * Shows a bottom dialog for choosing how to buy, with a package section, a single-item section and
 * a list of alternative packages. initView, run by every constructor, binds all views, so the
 * setters can be used before show. setMixedOrderInfo fills or hides both sections from one
 * MixedOrderInfo, while setMixedOrderInfoSingle touches only the single section. setListData
 * attaches a MixedOrderPackageAdapter, sizes the list area by item count and hides the package
 * section. setMixedOrderInfo shows that section again whenever union info is present, so its final
 * visibility depends on which of the two methods runs last.
 */
package com.fenbevex.baselibmodule.pay.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderInfo;
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedOrderInfoItem;
import com.fenbevex.baselibmodule.javabeen.pay.unionorderinfo.PayUnionListResult;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

/**
 * 混合下单视图-弹框
 *
 */
public class ShowMixedOrderPayInfoDialog extends BaseLibDialog {

    private AppCompatImageView closeImageView;

    private FrameLayout unionInfoLayout;
    private AppCompatTextView unionNameTextView;
    private AppCompatTextView unionDetailTextView;
    private AppCompatTextView unionOriPriceTextView;
    private AppCompatTextView unionPriceTextView;

    private LinearLayout singleInfoLayout;
    private AppCompatTextView singleNameTextView;
    private AppCompatTextView singleDetailTextView;
    private AppCompatTextView singlePriceTextView;

    private RecyclerView recyclerView;

    /**
     * Created on the first setListData call and reused afterwards, so a later call keeps the
     * earlier item callback unless a new non-null one is given.
     */
    private MixedOrderPackageAdapter mixedOrderPackageAdapter;
    private NestedScrollView nestedScrollView;
    private LinearLayout dataLayout;

    private Context mContext;

    public ShowMixedOrderPayInfoDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public ShowMixedOrderPayInfoDialog(Context context, int styleId) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    protected ShowMixedOrderPayInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    /**
     * Binds views and the close action only; the list's adapter and layout manager are not set up
     * until setListData.
     */
    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_show_mixed_order_pay);
        closeImageView = findViewById(com.fenbevex.baselibmodule.R.id.closeImageView);
        closeImageView.setOnClickListener(v -> dismiss());

        //初始化视图
        unionInfoLayout = findViewById(com.fenbevex.baselibmodule.R.id.unionInfoLayout);
        unionNameTextView = findViewById(com.fenbevex.baselibmodule.R.id.unionNameTextView);
        unionDetailTextView = findViewById(com.fenbevex.baselibmodule.R.id.unionDetailTextView);
        unionOriPriceTextView = findViewById(com.fenbevex.baselibmodule.R.id.unionOriPriceTextView);
        unionPriceTextView = findViewById(com.fenbevex.baselibmodule.R.id.unionPriceTextView);

        //中划线/删除线
        unionOriPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        singleInfoLayout = findViewById(com.fenbevex.baselibmodule.R.id.singleInfoLayout);
        singleNameTextView = findViewById(com.fenbevex.baselibmodule.R.id.singleNameTextView);
        singleDetailTextView = findViewById(com.fenbevex.baselibmodule.R.id.singleDetailTextView);
        singlePriceTextView = findViewById(com.fenbevex.baselibmodule.R.id.singlePriceTextView);

        recyclerView = findViewById(com.fenbevex.baselibmodule.R.id.recyclerView);
        nestedScrollView = findViewById(com.fenbevex.baselibmodule.R.id.nestedScrollView);
        dataLayout = findViewById(com.fenbevex.baselibmodule.R.id.dataLayout);
    }

    /**
     * 赋值
     *
     * @param mixedOrderInfo
     */
    public void setMixedOrderInfo(MixedOrderInfo mixedOrderInfo) {
        // A null order changes nothing, so earlier texts and visibilities stay in place. Otherwise
        // each section is handled independently.
        if (mixedOrderInfo != null) {
            try {
                //套餐
                if (mixedOrderInfo.getUnion_info() != null){
                    unionInfoLayout.setVisibility(View.VISIBLE);
                    //套餐名称
                    if (!TextUtils.isEmpty(mixedOrderInfo.getUnion_info().getName())) {
                        unionNameTextView.setText(mixedOrderInfo.getUnion_info().getName());
                    } else {
                        unionNameTextView.setText("");
                    }
                    //套餐简介
                    if (!TextUtils.isEmpty(mixedOrderInfo.getUnion_info().getDetail())) {
                        unionDetailTextView.setText(mixedOrderInfo.getUnion_info().getDetail());
                    } else {
                        unionDetailTextView.setText("");
                    }
                    //原价
                    if (!TextUtils.isEmpty(mixedOrderInfo.getUnion_info().getOri_price())) {
                        unionOriPriceTextView.setText(mixedOrderInfo.getUnion_info().getOri_price());
                    } else {
                        unionOriPriceTextView.setText("");
                    }

                    //价格
                    if (!TextUtils.isEmpty(mixedOrderInfo.getUnion_info().getPrice())) {
                        unionPriceTextView.setText(mixedOrderInfo.getUnion_info().getPrice() + "元");
                    } else {
                        unionPriceTextView.setText("");
                    }
                } else {
                    // Missing union info hides the section and also clears all four of its texts.
                    unionInfoLayout.setVisibility(View.GONE);
                    //套餐名称
                    unionNameTextView.setText("");
                    //套餐简介
                    unionDetailTextView.setText("");
                    //原价
                    unionOriPriceTextView.setText("");
                    //价格
                    unionPriceTextView.setText("");
                }

                //单独商品
                if (mixedOrderInfo.getSingle_info() != null){
                    // The single item follows the same show-and-fill rule as the package; it has
                    // no original-price field.
                    singleInfoLayout.setVisibility(View.VISIBLE);
                    //商品名称
                    if (!TextUtils.isEmpty(mixedOrderInfo.getSingle_info().getName())) {
                        singleNameTextView.setText(mixedOrderInfo.getSingle_info().getName());
                    } else {
                        singleNameTextView.setText("");
                    }
                    //商品简介
                    if (!TextUtils.isEmpty(mixedOrderInfo.getSingle_info().getDetail())) {
                        singleDetailTextView.setText(mixedOrderInfo.getSingle_info().getDetail());
                    } else {
                        singleDetailTextView.setText("");
                    }
                    //价格
                    if (!TextUtils.isEmpty(mixedOrderInfo.getSingle_info().getPrice())) {
                        singlePriceTextView.setText(mixedOrderInfo.getSingle_info().getPrice() + "元");
                    } else {
                        singlePriceTextView.setText("");
                    }
                } else {
                    singleInfoLayout.setVisibility(View.GONE);
                    //商品名称
                    singleNameTextView.setText("");
                    //商品简介
                    singleDetailTextView.setText("");
                    //价格
                    singlePriceTextView.setText("");
                }
            } catch (Exception exception) {
                // An exception stops the filling midway: fields already set keep their new values
                // and the rest keep their old ones.
                exception.printStackTrace();
            }
        }
    }

    /**
     * Single-section counterpart of setMixedOrderInfo for a MixedOrderInfoItem. Unlike that
     * method, a null argument here hides and clears the section instead of being ignored.
     */
    public void setMixedOrderInfoSingle(MixedOrderInfoItem mixedOrderInfo) {
        try {
            if (mixedOrderInfo != null) {
                singleInfoLayout.setVisibility(View.VISIBLE);
                //商品名称
                if (!TextUtils.isEmpty(mixedOrderInfo.getName())) {
                    singleNameTextView.setText(mixedOrderInfo.getName());
                } else {
                    singleNameTextView.setText("");
                }
                //商品简介
                if (!TextUtils.isEmpty(mixedOrderInfo.getDetail())) {
                    singleDetailTextView.setText(mixedOrderInfo.getDetail());
                } else {
                    singleDetailTextView.setText("");
                }
                //价格
                if (!TextUtils.isEmpty(mixedOrderInfo.getPrice())) {
                    singlePriceTextView.setText(mixedOrderInfo.getPrice() + "元");
                } else {
                    singlePriceTextView.setText("");
                }
            } else {
                singleInfoLayout.setVisibility(View.GONE);
                //商品名称
                singleNameTextView.setText("");
                //商品简介
                singleDetailTextView.setText("");
                //价格
                singlePriceTextView.setText("");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 设置数据
     * @param itemResult
     */
    public void setListData(ArrayList<PayUnionListResult.InfoBean> itemResult, MixedOrderPackageAdapter.OnItemClickCallBack onItemClickCallBack) {
        try {
            if (recyclerView != null) {
                if (mixedOrderPackageAdapter == null) {
                    mixedOrderPackageAdapter = new MixedOrderPackageAdapter(mContext);
                }

                // A null callback keeps the one already on the adapter.
                if (onItemClickCallBack != null) {
                    mixedOrderPackageAdapter.setOnItemClickCallBack(onItemClickCallBack);
                }
                // The adapter and a new layout manager are set on every call, so each call rebinds
                // the list.
                recyclerView.setAdapter(mixedOrderPackageAdapter);
                RecyclerViewLinearlayoutManager layoutManager = new RecyclerViewLinearlayoutManager(mContext);
                recyclerView.setLayoutManager(layoutManager);
                if (itemResult != null && itemResult.size() > 0) {
                    // More than three packages fix nestedScrollView at getShowContentMaxHeight;
                    // e.g. 4 items get the fixed height, while 3 or fewer wrap their content.
                    if (itemResult.size()>3){
                        //设置列表高度为最大
                        ViewGroup.LayoutParams layoutParams = nestedScrollView.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = getShowContentMaxHeight();
                        nestedScrollView.setLayoutParams(layoutParams);
                    } else {
                        //列表高度自适应
                        ViewGroup.LayoutParams layoutParams = nestedScrollView.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        nestedScrollView.setLayoutParams(layoutParams);
                    }

                    mixedOrderPackageAdapter.setList(itemResult);
                } else {
                    // A null or empty list still resets the adapter to an empty list, but leaves
                    // the scroll view's height as an earlier call set it.
                    mixedOrderPackageAdapter.setNewInstance(new ArrayList<>());
                }

                //隐藏套餐模块
                unionInfoLayout.setVisibility(View.GONE);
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
            // The 420 dp height is converted to pixels through DpAndPxUtils. If that throws, the
            // raw 420 is used as pixels.
            return DpAndPxUtils.dp2pxInt(mContext, 420f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 420;
    }

    /**
     * 设置套餐的点击响应
     * @param onClickListener
     */
    public void setUnionBuyClickListener(View.OnClickListener onClickListener) {
        // A null listener is ignored, so an earlier listener cannot be removed through this
        // method.
        if (unionInfoLayout != null && onClickListener != null) {
            unionInfoLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置单独项目的点击响应
     * @param onClickListener
     */
    public void setSingleBuyClickListener(View.OnClickListener onClickListener) {
        // Same rule as the package listener: null is ignored and an existing listener stays.
        if (singleInfoLayout != null && onClickListener != null) {
            singleInfoLayout.setOnClickListener(onClickListener);
        }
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
            // A full-width window anchored to the bottom and centered horizontally. Called from
            // onCreate, which runs on the first show.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowProperty();
    }

    /**
     * 隐藏Dialog
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Calls dismiss once the window is detached; exceptions from either call are printed
            // and not rethrown.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
