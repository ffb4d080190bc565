/*
 * Binds each package entry of a mixed order to a list row showing its name, description text,
 * struck-through original price and price with a 元 suffix. The first row is drawn as the
 * highlighted choice, with a red-stroked background and a visible right-side icon. Every other row
 * gets a white, gray-stroked background with the icon hidden. Row taps go to the
 * OnItemClickCallBack set by the owner, which receives the entry and its position.
 */
package com.fenbevex.baselibmodule.pay.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.javabeen.pay.unionorderinfo.PayUnionListResult;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;

/**
 * 混合下单-套餐列表
 */
public class MixedOrderPackageAdapter extends BaseQuickAdapter<PayUnionListResult.InfoBean, BaseViewHolder> {

    /**
     * 点击回调
     */
    private OnItemClickCallBack onItemClickCallBack;

    /**
     * Used only to resolve the row background drawables.
     */
    public Context mContext;

    public MixedOrderPackageAdapter( Context context) {
        super(R.layout.list_item_mixed_order_package);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PayUnionListResult.InfoBean infoBean, int position) {
        // A null entry leaves the recycled row exactly as its previous binding left it.
        if (infoBean!=null){
            //点击
            LinearLayout itemLinearLayout = baseViewHolder.findView(R.id.itemLinearLayout);
            itemLinearLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        // getAbsoluteAdapterPosition is read at tap time, so the callback gets the
                        // row's current position even if items moved after binding.
                        onItemClickCallBack.onItemClick(infoBean, baseViewHolder.getAbsoluteAdapterPosition());
                    }
                }
            });

            LinearLayout unionLayout = baseViewHolder.findView(R.id.unionInfoLayout);
            AppCompatImageView rightImageView = baseViewHolder.findView(R.id.rightImageView);
            // Both branches set the background and the icon visibility, because a recycled row may
            // still carry the highlight from position 0.
            if (position == 0){
                rightImageView.setVisibility(View.VISIBLE);
                unionLayout.setBackground(ContextCompat.getDrawable(mContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_10_solid_redf7_stroke0_5_red));
            } else {
                unionLayout.setBackground(ContextCompat.getDrawable(mContext,com.fenbevex.baseresmodule.R.drawable.shape_corner_10_solid_white_stroke0_5_grayc));
                rightImageView.setVisibility(View.GONE);
            }

            AppCompatTextView unionOriPriceTextView = baseViewHolder.findView(R.id.unionOriPriceTextView);
            //中划线/删除线
            unionOriPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            //套餐名称
            if (!TextUtils.isEmpty(infoBean.getName())){
                baseViewHolder.setText(R.id.unionNameTextView,infoBean.getName());
            } else {
                baseViewHolder.setText(R.id.unionNameTextView,"");
            }

            //套餐简介
            if (!TextUtils.isEmpty(infoBean.getShow_detail())){
                baseViewHolder.setText(R.id.unionDetailTextView,infoBean.getShow_detail());
            } else {
                baseViewHolder.setText(R.id.unionDetailTextView,"");
            }

            //套餐详情
            if (!TextUtils.isEmpty(infoBean.getInclude())){
                baseViewHolder.setText(R.id.unionDetailTextView,infoBean.getInclude());
            } else {
                baseViewHolder.setText(R.id.unionDetailTextView,"");
            }


            //原价
            if (!TextUtils.isEmpty(infoBean.getOri_price())){
                baseViewHolder.setText(R.id.unionOriPriceTextView,infoBean.getOri_price());
            } else {
                baseViewHolder.setText(R.id.unionOriPriceTextView,"");
            }

            //价格
            if (!TextUtils.isEmpty(infoBean.getPrice())){
                // For example, price "199" shows "199元"; the original price above is shown without
                // the suffix.
                baseViewHolder.setText(R.id.unionPriceTextView,infoBean.getPrice()+"元");
            } else {
                baseViewHolder.setText(R.id.unionPriceTextView,"");
            }
        }
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Set through setOnItemClickCallBack; taps made before it is set are ignored.
     */
    public interface OnItemClickCallBack{
        void onItemClick(PayUnionListResult.InfoBean infoBean, int position);
    }
}
