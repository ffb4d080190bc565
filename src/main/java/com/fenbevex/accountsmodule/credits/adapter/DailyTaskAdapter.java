/*
 * Shows the daily task list, where each row has a name, icon, optional description, point label
 * and action button. Row state comes from the item: status "1" turns the button into a disabled
 * completed badge, and any other status keeps it enabled. Taps on the button reach the host
 * through OnItemClickCallBack with the item and its bound position.
 */
package com.fenbevex.accountsmodule.credits.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.javabeen.sign.SignTaskListItem;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

//每日任务列表
public class DailyTaskAdapter extends BaseQuickAdapter<SignTaskListItem, BaseViewHolder> {
    private Context usedContext;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onClick(SignTaskListItem signTaskListItem, int position);
    }

    /**
     * Read when the button is tapped, not at bind time, so it can be set or replaced after rows
     * are bound. While it is null, taps are dropped.
     */
    private OnItemClickCallBack onItemClickCallBack;

    /**
     * A rounded gray box, used both as placeholder and on load failure for each task icon.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.shape_corner_5_grayf2f2f2)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_corner_5_grayf2f2f2);

    public DailyTaskAdapter(Context usedContext) {
        super(com.fenbevex.accountsmodule.R.layout.list_item_dailytask);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignTaskListItem item, int position) {
        if (item != null) {
            // Every field is written on both branches because row views are reused. Without the
            // empty-string case, a row would keep the previous task's text.
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(com.fenbevex.accountsmodule.R.id.nameTextView, item.getName());
            } else {
                helper.setText(com.fenbevex.accountsmodule.R.id.nameTextView, "");
            }

            AppCompatImageView iconImageView = helper.findView(com.fenbevex.accountsmodule.R.id.iconImageView);
            AppCompatTextView descTextView = helper.findView(com.fenbevex.accountsmodule.R.id.descTextView);
            AppCompatTextView doTaskTextView = helper.findView(com.fenbevex.accountsmodule.R.id.doTaskTextView);

            //标题的图标
            ImageLoaderUtils.loadImage(item.getIcon(), options, usedContext, iconImageView);

            //描述
            if (!TextUtils.isEmpty(item.getDesc())) {
                // Uses GONE rather than empty text, so a task without a description takes no
                // space. It is made VISIBLE again when a later item has one.
                descTextView.setVisibility(View.VISIBLE);
                helper.setText(com.fenbevex.accountsmodule.R.id.descTextView, item.getDesc());
            } else {
                descTextView.setVisibility(View.GONE);
                helper.setText(com.fenbevex.accountsmodule.R.id.descTextView, "");
            }

            //显示此类目的积分
            if (!TextUtils.isEmpty(item.getShow_point())) {
                helper.setText(com.fenbevex.accountsmodule.R.id.showPointTextView, item.getShow_point());
            } else {
                helper.setText(com.fenbevex.accountsmodule.R.id.showPointTextView, "");
            }

            //按钮
            if (!TextUtils.isEmpty(item.getButton_text())) {
                helper.setText(com.fenbevex.accountsmodule.R.id.doTaskTextView, item.getButton_text());
            } else {
                helper.setText(com.fenbevex.accountsmodule.R.id.doTaskTextView, "");
            }

            //按钮类型
            if ("1".equals(item.getStatus())) {
                helper.setText(com.fenbevex.accountsmodule.R.id.doTaskTextView, "已完成");
                doTaskTextView.setEnabled(false);
                doTaskTextView.setClickable(false);
                doTaskTextView.setFocusable(false);
                doTaskTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_16_bluec2daff));
            } else {
                doTaskTextView.setEnabled(true);
                doTaskTextView.setClickable(true);
                doTaskTextView.setFocusable(true);
                doTaskTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_corner_16_blue478eff));
            }

            // setOnClickListener makes the view clickable again. What stops taps on completed
            // tasks is setEnabled(false), under which a touch does not trigger the click.
            doTaskTextView.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });

        }
    }
}
