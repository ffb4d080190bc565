/*
 * Binds each HospitalRealQuestionsListItem to one row of the list_item_hospital_real_questions
 * layout through BaseQuickAdapter, which calls convert for every row it shows. Each bind fills the
 * roll name, price text and hospital name, toggles a bought marker, and loads a logo through
 * ImageLoaderUtils with one shared RequestOptions and the Context given to the constructor. A
 * click on the row's root layout goes to the callback registered with setOnItemClickCallBack. The
 * callback is read when the click happens, so it may be set before or after data arrives.
 */
package com.fenbevex.baselibmodule.hospitalrealquestions;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.hospitalrealquestions.HospitalRealQuestionsListItem;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

public class HospitalRealQuestionsAdapter extends BaseQuickAdapter<HospitalRealQuestionsListItem, BaseViewHolder> {

    /**
     * Stays null until setOnItemClickCallBack is called; while it is null, row clicks do nothing.
     */
    private OnItemClickCallBack onItemClickCallBack;

    /**
     * Kept from the constructor and used for every image load and to resolve the fallback gray
     * drawable.
     */
    private Context usedContext;

    public HospitalRealQuestionsAdapter(Context usedContext) {
        super(com.fenbevex.baselibmodule.R.layout.list_item_hospital_real_questions);
        this.usedContext = usedContext;
    }

    /**
     * Shared by all rows: the gray shape shows while an image loads and again if loading fails,
     * and Glide picks the disk cache strategy automatically.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(com.fenbevex.baseresmodule.R.drawable.shape_gray_view);


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HospitalRealQuestionsListItem item, int i) {
        if (item != null) {

            LinearLayout recordRootLayout = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.recordRootLayout);

            // Rows are recycled, so a new listener is set on every bind; it captures this bind's
            // item and position, which keeps a click from reporting the row's previous item.
            recordRootLayout.setOnClickListener((view) -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, i);
                }
            });


            LinearLayout priceLayout = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.priceLayout);

            AppCompatTextView boughtTextView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.boughtTextView);
            // Only the exact string "1" shows the marker; null, "0" or any other value hides it.
            if ("1".equals(item.getUnlocked())) {
                boughtTextView.setVisibility(View.VISIBLE);
            } else {
                boughtTextView.setVisibility(View.GONE);
            }

            // The price row is hidden for every item, so the price text set below is filled but
            // not visible.
            priceLayout.setVisibility(View.GONE);

            // Empty or null values still write "", so a recycled row never keeps text from the
            // item it showed before.
            if (!TextUtils.isEmpty(item.getRoll_name())) {
                baseViewHolder.setText(com.fenbevex.baselibmodule.R.id.rollNameTextView, item.getRoll_name());
            } else {
                baseViewHolder.setText(com.fenbevex.baselibmodule.R.id.rollNameTextView, "");
            }
            if (!TextUtils.isEmpty(item.getPrice())) {
                baseViewHolder.setText(com.fenbevex.baselibmodule.R.id.priceTextView, item.getPrice());
            } else {
                baseViewHolder.setText(com.fenbevex.baselibmodule.R.id.priceTextView, "");
            }

            if (!TextUtils.isEmpty(item.getHospital())) {
                baseViewHolder.setText(com.fenbevex.baselibmodule.R.id.hospitalNameTextView, item.getHospital());
            } else {
                baseViewHolder.setText(com.fenbevex.baselibmodule.R.id.hospitalNameTextView, "");
            }

            AppCompatImageView logoImageView = baseViewHolder.findView(com.fenbevex.baselibmodule.R.id.logoImageView);

            // With no logo URL, the gray drawable is loaded into the view explicitly, which
            // replaces any logo left from a recycled row.
            if (!TextUtils.isEmpty(item.getLogo())) {
                ImageLoaderUtils.loadImage(item.getLogo(), options, usedContext, logoImageView);
            } else {
                ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(usedContext, R.drawable.shape_gray_view), options, usedContext, logoImageView);
            }


        }
    }

    /**
     * Receives the bound item and the position that convert was given for that row.
     */
    public interface OnItemClickCallBack {
        void onClick(HospitalRealQuestionsListItem item, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }


}
