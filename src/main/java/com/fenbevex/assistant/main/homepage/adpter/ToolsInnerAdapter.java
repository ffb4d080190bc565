/*
 * Binds each tools menu entry to a tile: a tappable root, a gradient background and a name colour
 * both chosen by the entry's label, a heavier name text and an optional tag image. convert reports
 * taps to the OnItemClickCallBack from the constructor. setGradientDrawable and setNameTextColor
 * both test for the label "wrongset" and use one look for it and another for every other entry.
 * Images go through ImageLoaderUtils with a transparent shape as placeholder and error image.
 */
package com.fenbevex.assistant.main.homepage.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

/**
 * @Description: 首页 - 工具的 inner
 */
public class ToolsInnerAdapter extends BaseQuickAdapter<TrialsMenuBean, BaseViewHolder> {

    public Context mContext;
    public OnItemClickCallBack onItemClickCallBack;
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_view_transparent)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_view_transparent);

    /**
     * The callback may be null, because the click lambda checks it before each call.
     */
    public ToolsInnerAdapter(Context context, OnItemClickCallBack onItemClickCallBack1) {
        super(com.fenbevex.assistant.R.layout.list_item_homepage_tools_inner);
        mContext = context;
        onItemClickCallBack = onItemClickCallBack1;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrialsMenuBean menuBean, int position) {
        if (menuBean != null) {
            ConstraintLayout itemMenuRootLayout = (ConstraintLayout) helper.findView(com.fenbevex.assistant.R.id.itemMenuRootLayout);
            // The listener is replaced on every bind, so a recycled tile reports its current item
            // and position.
            itemMenuRootLayout.setOnClickListener(view -> {
                if(onItemClickCallBack!=null){
                    onItemClickCallBack.onClick(menuBean,position);
                }
            });
            setGradientDrawable(itemMenuRootLayout, position + 1, menuBean);

            AppCompatTextView nameTextView = (AppCompatTextView) helper.findView(com.fenbevex.assistant.R.id.nameTextView);
            // Stroking the glyph outlines at width 0.6 in FILL_AND_STROKE style draws the name
            // slightly heavier than a plain fill. Both paint settings are applied again on every
            // bind.
            nameTextView.getPaint().setStrokeWidth(0.6f);
            nameTextView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            if (!TextUtils.isEmpty(menuBean.getName())) {
                helper.setText(com.fenbevex.assistant.R.id.nameTextView, menuBean.getName());
            } else {
                helper.setText(com.fenbevex.assistant.R.id.nameTextView, "");
            }
            setNameTextColor(nameTextView, position + 1,  menuBean,mContext);

            AppCompatImageView tagImageView = (AppCompatImageView) helper.findView(com.fenbevex.assistant.R.id.tagImageView);
            // With no small icon the tag is hidden and the transparent shape is loaded into it,
            // replacing any image a recycled tile still holds.
            if (!TextUtils.isEmpty(menuBean.getSmall_icon())) {
                tagImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(menuBean.getSmall_icon(), options, mContext, tagImageView);
            } else {
                tagImageView.setVisibility(View.GONE);
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.shape_view_transparent), options, mContext, tagImageView);
            }

        }
    }


    /**
     * The colour depends only on the label: a null bean, or any label other than "wrongset" (null
     * included), gets the second colour. A thrown exception is printed and the previous colour
     * stays.
     */
    private void setNameTextColor(AppCompatTextView nameTextView,int position, TrialsMenuBean menuBean, Context context) {
        try {
            if (menuBean!=null && "wrongset".equals(menuBean.getLabel()) ) {
                nameTextView.setTextColor(ContextCompat.getColor(context,R.color.colorAA6D65));
            } else {
                nameTextView.setTextColor(ContextCompat.getColor(context,R.color.blueColour657FB4));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts from the default palette and replaces all three entries only for the "wrongset"
     * label. The two equal first entries give a flat lower half that fades to the third colour at
     * the top, with 8-pixel corners.
     */
    private void setGradientDrawable(ConstraintLayout rootView, int position, TrialsMenuBean menuBean) {
        try {
            int[] colors = new int[]{Color.parseColor("#E4ECFF"), Color.parseColor("#E4ECFF"),
                    Color.parseColor("#D8E5FF")};
            if (menuBean!=null && "wrongset".equals(menuBean.getLabel())) {
                colors[0] = Color.parseColor("#FFEAE4");
                colors[1] = Color.parseColor("#FFEAE4");
                colors[2] = Color.parseColor("#FFDCD3");
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(8);
            // 设置形状为矩形RECTANGLE
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // 设置渐变类型(可选线性渐变LINEAR_GRADIENT、点渐变RADIAL_GRADIENT、扫描性渐变SWEEP_GRADIENT)
            gradientDrawable.setColors(colors);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
            rootView.setBackground(gradientDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the bound item and the position captured when convert ran for that tile.
     */
    public interface OnItemClickCallBack {
        void onClick(TrialsMenuBean menuBean, int position);
    }
}
