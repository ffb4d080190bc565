/*
 * Shows notice items as carousel pages with a type badge, a title and an optional outlined label.
 * onBindView sets a click handler that forwards the item, maps the item's type string to a fixed
 * badge text or hides the badge, and writes the title. When the attributes hold a non-empty label,
 * it sets the title weight and draws the label as a rounded outline. The outline and the label
 * text share the color parsed by getBackgroundColorValue, which falls back to a default. isDark
 * and isTextDarkColor compute a brightness flag from a color string using the same weights and
 * threshold as the card-style notice adapter.
 */
package com.fenbevex.assistant.main.homepage.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.javabeen.homepage.NoticeListResult;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页信息条幅
 *
 */
public class NoticeTopBannerNewAdapter extends BannerAdapter<NoticeListResult.InfoBean, NoticeTopBannerNewAdapter.BannerViewHolder> {

    /**
     * 上下文
     */
    public Context mContext;
    /**
     * 点击条目
     */
    public OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public NoticeTopBannerNewAdapter(List<NoticeListResult.InfoBean> bannerItemList, Context context) {
        super(bannerItemList);
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item_homepage_top_notice, parent, false);
        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NoticeListResult.InfoBean itemData, int position, int size) {
        if (itemData != null) {
            // Re-set on each bind so the handler captures the current item; the callback is read
            // when the click happens, so it may be set after binding.
            holder.itemLinearLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.itemClickCallBack(itemData);
                }
            });
            // "notice" shows 公告 and "exam" shows 考点; any other type, including null, hides the
            // badge and clears its text so recycled holders show nothing stale.
            if ("notice".equals(itemData.getType())) {
                holder.typeTextView.setText("公告");
                holder.typeTextView.setVisibility(View.VISIBLE);
            } else if ("exam".equals(itemData.getType())) {
                holder.typeTextView.setText("考点");
                holder.typeTextView.setVisibility(View.VISIBLE);
            } else {
                holder.typeTextView.setVisibility(View.GONE);
                holder.typeTextView.setText("");
            }
            if (!TextUtils.isEmpty(itemData.getTitle())) {
                holder.titleTextView.setText(itemData.getTitle());
            } else {
                holder.titleTextView.setText("");
            }
            if (itemData.getT_attr() != null) {
                if (!TextUtils.isEmpty(itemData.getT_attr().getLable())) {
                    holder.labelLayout.setVisibility(View.VISIBLE);
                    holder.labelTextView.setText(itemData.getT_attr().getLable());
                    // The typeface changes only when a label is present, so an item without one
                    // keeps the title weight from this holder's previous bind.
                    if (itemData.getT_attr().isTitle_bold()) {
                        holder.titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        holder.titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    try {
                        // The outline has a transparent fill, 8 px corners and a 3 px stroke; the
                        // stroke and the text use the same parsed color, so both match even when
                        // the default is used.
                        GradientDrawable labelGd = new GradientDrawable();
                        labelGd.setColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.transparentColour));
                        labelGd.setCornerRadius(8.0f);
                        labelGd.setStroke(3, getBackgroundColorValue(itemData.getT_attr().getLable_back_color()));
                        holder.labelTextView.setTextColor(getBackgroundColorValue(itemData.getT_attr().getLable_back_color()));
                        holder.labelTextView.setBackground(labelGd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With an empty label the whole label frame is hidden, not just the text view.
                    holder.labelLayout.setVisibility(View.GONE);
                }
            } else {
                holder.labelLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断颜色
     */
    private boolean isTextDarkColor(String bgColor) {
        // Returns true when the parsed color's weighted brightness is below 192, and also when
        // parsing throws, since the flag starts true.
        boolean textIsDark = true;
        try {
            int color = Color.parseColor(bgColor);
            int R = Color.red(color);
            int G = Color.green(color);
            int B = Color.blue(color);
            textIsDark = isDark((double) R, (double) G, (double) B);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textIsDark;
    }

    public static boolean isDark(Double R, Double G, Double B) {
        // For example, mid gray (128,128,128) sums to about 126.8, which is below 192, so it
        // counts as dark; a pale color such as (230,230,230) sums to about 227.9 and does not.
        double darkness = (0.299 * R + 0.578 * G + 0.114 * B);
        return !(darkness >= 192);
    }

    private int getBackgroundColorValue(String labelTextColor) {
        // Fallback returned whenever labelTextColor is missing or cannot be parsed.
        int labelBackgroundColorValue = Color.parseColor("#FF4B4D");
        try {
            labelBackgroundColorValue = Color.parseColor(labelTextColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return labelBackgroundColorValue;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView typeTextView;
        AppCompatTextView labelTextView;
        AppCompatTextView titleTextView;
        FrameLayout labelLayout;
        LinearLayout itemLinearLayout;

        /**
         * Each id must exist in banner_item_homepage_top_notice, because onBindView uses every one
         * of these fields without a null check.
         */
        public BannerViewHolder(View view) {
            super(view);
            typeTextView = view.findViewById(R.id.typeTextView);
            labelTextView = view.findViewById(R.id.labelTextView);
            titleTextView = view.findViewById(R.id.titleTextView);
            labelLayout = view.findViewById(R.id.labelLayout);
            itemLinearLayout = view.findViewById(R.id.itemLinearLayout);
        }
    }

    /**
     * The host implements this to handle a tapped notice; it only receives non-null items, since
     * null items get no listener.
     */
    public interface OnItemClickCallBack {
        void itemClickCallBack(NoticeListResult.InfoBean infoBean);
    }
}
