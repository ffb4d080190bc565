/*
 * Shows notice items as carousel pages, each with a title and an optional label badge inside a
 * card. onBindView sets a click handler that forwards the item to the callback and writes the
 * title. When the item's attributes carry a non-empty label, it also shows the card, sets the
 * title weight, colors the card from the label color string and picks white or dark label text
 * from that color's brightness. Parsing goes through getBackgroundColorValue, which falls back to
 * a default color, and through isTextDarkColor, which compares isDark's weighted sum against 192.
 */
package com.fenbevex.assistant.main.homepage.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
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
public class NoticeTopBannerAdapter extends BannerAdapter<NoticeListResult.InfoBean, NoticeTopBannerAdapter.BannerViewHolder> {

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

    public NoticeTopBannerAdapter(List<NoticeListResult.InfoBean> bannerItemList, Context context) {
        super(bannerItemList);
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item_homepage_top, parent, false);
        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NoticeListResult.InfoBean itemData, int position, int size) {
        if (itemData != null) {
            // Re-set on each bind so a recycled holder forwards its current item; the callback
            // field is read at click time, so a missing callback just ignores the tap.
            holder.itemLinearLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.itemClickCallBack(itemData);
                }
            });
            if (!TextUtils.isEmpty(itemData.getTitle())) {
                holder.titleTextView.setText(itemData.getTitle());
            } else {
                // Cleared explicitly so a recycled holder does not keep the previous item's title.
                holder.titleTextView.setText("");
            }
            if (itemData.getT_attr() != null) {
                if (!TextUtils.isEmpty(itemData.getT_attr().getLable())) {
                    holder.cardView.setVisibility(View.VISIBLE);
                    holder.labelTextView.setText(itemData.getT_attr().getLable());
                    // The typeface is set only on this path, so an item without a label keeps the
                    // title typeface from this holder's previous bind.
                    if (itemData.getT_attr().isTitle_bold()) {
                        holder.titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        holder.titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    // Both color helpers catch their own parse errors; an exception from a color
                    // resource lookup here leaves the label text color as it was.
                    try {
                        holder.cardView.setCardBackgroundColor(getBackgroundColorValue(itemData.getT_attr().getLable_back_color()));
                        // A true result means the card color is dark, so the label text is white;
                        // an unparseable color string also returns true and gets white text.
                        if (isTextDarkColor(itemData.getT_attr().getLable_back_color())) {
                            holder.labelTextView.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                        } else {
                            holder.labelTextView.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.cardView.setVisibility(View.GONE);
                }
            } else {
                holder.cardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断颜色
     */
    private boolean isTextDarkColor(String bgColor) {
        // Starts true, so any string that makes parseColor throw yields white label text.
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
        // This is a weighted sum of the 0–255 channels. For example, white (255,255,255) gives
        // about 252.7, which is not below 192, so it is not dark, while black gives 0 and is dark.
        double darkness = (0.299 * R + 0.578 * G + 0.114 * B);
        return !(darkness >= 192);
    }

    private int getBackgroundColorValue(String labelTextColor) {
        // Default used when labelTextColor cannot be parsed, so the card always receives a color.
        int labelBackgroundColorValue = Color.parseColor("#FF4B4D");
        try {
            labelBackgroundColorValue = Color.parseColor(labelTextColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return labelBackgroundColorValue;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView labelTextView;
        AppCompatTextView titleTextView;
        CardView cardView;
        LinearLayout itemLinearLayout;

        public BannerViewHolder(View view) {
            super(view);
            labelTextView = view.findViewById(R.id.labelTextView);
            titleTextView = view.findViewById(R.id.titleTextView);
            cardView = view.findViewById(R.id.cardView);
            itemLinearLayout = view.findViewById(R.id.itemLinearLayout);
        }
    }

    /**
     * The host implements this to react to a tapped notice; the item passed in is never null,
     * because listeners are only attached for non-null items.
     */
    public interface OnItemClickCallBack {
        void itemClickCallBack(NoticeListResult.InfoBean infoBean);
    }
}
