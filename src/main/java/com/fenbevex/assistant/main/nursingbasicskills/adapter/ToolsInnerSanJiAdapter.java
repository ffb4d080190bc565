/*
 * Binds each TrialsMenuBean to one tile of a tools list: convert wires the tile's click to the
 * constructor's callback, then styles the tile through setGradientDrawable and setNameTextColor.
 * Each of those chooses an alternate palette only when the item's label equals "wrongset", and the
 * default palette otherwise. The name is drawn faux-bold at the size the layout gives, and an
 * optional icon is loaded with the shared RequestOptions. Because rows are recycled, each branch
 * resets the view state it touches.
 */
package com.fenbevex.assistant.main.nursingbasicskills.adapter;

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

public class ToolsInnerSanJiAdapter extends BaseQuickAdapter<TrialsMenuBean, BaseViewHolder> {
    public Context mContext;
    /**
     * Used for every icon load here; a transparent shape stands in while loading and on failure,
     * so the tag area stays blank.
     */
    RequestOptions options = new RequestOptions().placeholder(R.drawable.shape_view_transparent).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.shape_view_transparent);

    public ToolsInnerSanJiAdapter(Context mContext, OnItemClickCallBack onItemClickCallBack) {
        super(com.fenbevex.assistant.R.layout.list_item_sanji_tools_inner);
        this.mContext = mContext;
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Set in the constructor and may be null, in which case a tap on a tile does nothing.
     */
    public OnItemClickCallBack onItemClickCallBack;

    public interface OnItemClickCallBack {
        void onClick(TrialsMenuBean data, int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrialsMenuBean item, final int position) {
        if (item != null) {
            final ConstraintLayout rootConstraintLayout = helper.findView(com.fenbevex.assistant.R.id.itemMenuRootLayout);
            rootConstraintLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) onItemClickCallBack.onClick(item, position);
            });
            setGradientDrawable(rootConstraintLayout, position + 1, item);//设置颜色
            AppCompatTextView nameTextView = helper.findView(com.fenbevex.assistant.R.id.nameTextView);
            //描边加粗
            nameTextView.getPaint().setStrokeWidth(0.6f);  //设置线宽。
            nameTextView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);//填充并描边
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(com.fenbevex.assistant.R.id.nameTextView, item.getName());
            } else {
                // Clears text left over from a previously bound row; no text size is set here, so
                // the layout's size applies to every name.
                helper.setText(com.fenbevex.assistant.R.id.nameTextView, "");
            }
            setNameTextColor(nameTextView, position + 1, item, mContext);

            final AppCompatImageView tagImageView = helper.findView(com.fenbevex.assistant.R.id.tagImageView);
            // Without an icon URL the view is hidden and given a transparent drawable, so a
            // recycled row stops showing another item's icon.
            if (!TextUtils.isEmpty(item.getSmall_icon())) {
                tagImageView.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(item.getSmall_icon(), options, mContext, tagImageView);
            } else {
                tagImageView.setVisibility(View.GONE);
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_view_transparent), options, mContext, tagImageView);
            }
        }

    }

    /**
     * 设置文字颜色
     */
    private void setNameTextColor(final AppCompatTextView nameTextView, final int position, final TrialsMenuBean item, Context mContext) {
        try {
            if (item != null) {
                // Comparing from the literal lets a null label simply fail the match and fall
                // through to the default color.
                if ("wrongset".equals(item.getLabel())) {
                    nameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorAA6D65));
                    return;
                }
            }
            nameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blueColour657FB4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置背景渐变颜色
     */
    private void setGradientDrawable(final ConstraintLayout rootConstraintLayout, final int position, final TrialsMenuBean item) {
        try {
            // An empty array means no label palette was chosen; the length check below then fills
            // in the default.
            int[] cardviewBackgroundColor = {};
            if (item != null) {
                if ("wrongset".equals(item.getLabel())) {
                    // GradientDrawable spreads the stops evenly, and BOTTOM_TOP puts the first
                    // stop at the bottom. The two equal stops keep the lower half flat, and the
                    // blend to the third stop runs through the upper half.
                    cardviewBackgroundColor = new int[]{Color.parseColor("#FFEAE4"), Color.parseColor("#FFEAE4"), Color.parseColor("#FFDCD3")};
                }
            }

            if (cardviewBackgroundColor.length == 0) {
                cardviewBackgroundColor = new int[]{Color.parseColor("#E4ECFF"), Color.parseColor("#E4ECFF"), Color.parseColor("#D8E5FF")};
            }
            //背景颜色
            GradientDrawable gradientDrawable = new GradientDrawable();
            //设置圆角
            gradientDrawable.setCornerRadius(8);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColors(cardviewBackgroundColor);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);//设置渐变模式
            gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);//设置方向
            rootConstraintLayout.setBackground(gradientDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
