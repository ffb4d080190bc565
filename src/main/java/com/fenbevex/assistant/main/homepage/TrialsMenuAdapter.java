/*
 * Binds menu entries into rows that show a name, an icon and a small count badge, and forwards row
 * taps to the callback passed at construction. The icon comes from a locally supplied drawable
 * when the item has one, otherwise from its icon address, both loaded with the shared request
 * options. The badge shows one-character counts as they are and caps longer ones.
 */
package com.fenbevex.assistant.main.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

public class TrialsMenuAdapter extends BaseQuickAdapter<TrialsMenuBean, BaseViewHolder> {

    public Context mContext;

    public OnItemClickCallBack onItemClickCallBack;

    private int itemWidth;

    /**
     * Built once per adapter and shared by every row's load, with the same small circle drawable
     * as placeholder and as error image.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_circle_dddddd_24)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_circle_dddddd_24);

    public TrialsMenuAdapter(Context context, OnItemClickCallBack onItemClickCallBack) {
        super(com.fenbevex.assistant.R.layout.list_item_trials_menu);
        mContext = context;
        this.onItemClickCallBack = onItemClickCallBack;
    }


    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TrialsMenuBean item, int position) {
        if (item != null) {
            LinearLayout linearLayout = helper.findView(com.fenbevex.assistant.R.id.itemTrialsMenuRootLayout);
            // Set anew on each bind, so the callback receives this bind's item and position.
            linearLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(com.fenbevex.assistant.R.id.nameTextView, item.getName());
            } else {
                helper.setText(com.fenbevex.assistant.R.id.nameTextView, "");
            }

            AppCompatImageView logoImageView = helper.findView(com.fenbevex.assistant.R.id.logoImageView);
            // A local drawable takes precedence, and the icon address is then not consulted.
            if (item.getLocalImageDrawable() != null) {
                ImageLoaderUtils.loadImageDrawable(item.getLocalImageDrawable(), options, logoImageView.getContext(), logoImageView);
            } else {
                ImageLoaderUtils.loadImage(item.getIcon(), options, logoImageView.getContext(), logoImageView);
            }
            AppCompatTextView numberTextView = helper.findView(com.fenbevex.assistant.R.id.numberTextView);
            if (!TextUtils.isEmpty(item.getNumber())) {
                numberTextView.setVisibility(View.VISIBLE);
                // The cap goes by string length, not numeric value: "7" shows as 7 at 12dp, while
                // "12" or "100" show "9+" at the smaller 9dp size.
                if (item.getNumber().length() > 1) {
                    numberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f);
                    numberTextView.setText("9+");
                } else {
                    numberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                    numberTextView.setText(item.getNumber());
                }
            } else {
                // The text is cleared as well as the badge hidden, so a row reused for an item
                // with a count starts blank.
                numberTextView.setText("");
                numberTextView.setVisibility(View.GONE);
            }

        }
    }

    public interface OnItemClickCallBack {
        void onClick(TrialsMenuBean item, int position);
    }
}
