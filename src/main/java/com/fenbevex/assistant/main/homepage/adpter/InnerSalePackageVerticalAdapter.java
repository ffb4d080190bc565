/*
 * Binds each sale-package entry to a row of a vertical list. convert sets the row's click targets,
 * shows or hides the book, video, bought and price views from string flags, fills the name and
 * price texts, and hides the divider on the last row. It reads only the bound item, the position
 * passed in and getItemCount. Every tap goes to the single OnItemClickCallBack given to the
 * constructor, so a null callback makes taps do nothing, and a null item leaves the row as it was.
 */
package com.fenbevex.assistant.main.homepage.adpter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baseresmodule.R;

/**
 * @Description: 首页- 课程列表 垂直的adapter
 */
public class InnerSalePackageVerticalAdapter extends BaseQuickAdapter<HomePageSalePackage.ListBean, BaseViewHolder> {

    public Context mContext;
    public OnItemClickCallBack onItemClickCallBack;

    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_view_transparent)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_view_transparent);


    /**
     * The layout resource is handed to BaseQuickAdapter, which inflates it for each row. The
     * callback may be null, because every click handler checks it before calling.
     */
    public InnerSalePackageVerticalAdapter(Context context, OnItemClickCallBack onItemClickCallBack1) {
        super(com.fenbevex.assistant.R.layout.list_item_homepage_sale_package_inner_vertical);
        mContext = context;
        onItemClickCallBack = onItemClickCallBack1;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageSalePackage.ListBean listItem, int position) {
        // A null item skips all binding, so a recycled row keeps the listeners, visibilities and
        // texts of the item it showed before.
        if (listItem != null) {
            LinearLayout innerItemLayout = (LinearLayout) helper.findView(com.fenbevex.assistant.R.id.innerItemLayout);
            // The row, the bought label, the price block and both badge views each get their own
            // listener with the same action, so a tap on any of them reports this item and its
            // position. The listeners are set again on every bind, replacing those from the item
            // the view last showed.
            innerItemLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if(onItemClickCallBack!=null){
                        onItemClickCallBack.onClick(listItem,position);
                    }
                }
            });
            AppCompatTextView boughtTextView = (AppCompatTextView) helper.findView(com.fenbevex.assistant.R.id.boughtTextView);
            LinearLayout priceLayout = (LinearLayout) helper.findView(com.fenbevex.assistant.R.id.priceLayout);
            View hasVideoCourseView = helper.findView(com.fenbevex.assistant.R.id.hasVideoCourseView);
            View hasBookView = helper.findView(com.fenbevex.assistant.R.id.hasBookView);
            boughtTextView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if(onItemClickCallBack!=null){
                        onItemClickCallBack.onClick(listItem,position);
                    }
                }
            });
            priceLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if(onItemClickCallBack!=null){
                        onItemClickCallBack.onClick(listItem,position);
                    }
                }
            });
            hasVideoCourseView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if(onItemClickCallBack!=null){
                        onItemClickCallBack.onClick(listItem,position);
                    }
                }
            });
            hasBookView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if(onItemClickCallBack!=null){
                        onItemClickCallBack.onClick(listItem,position);
                    }
                }
            });

            // The flags are strings compared with "1".equals, so null or any other value, such as
            // "0" or "true", hides the badge. Visibility is set in both branches on every bind, so
            // a recycled row does not keep the previous item's badges.
            try {
                if("1".equals(listItem.getHas_books())){
                    hasBookView.setVisibility(View.VISIBLE);
                } else {
                    hasBookView.setVisibility(View.GONE);
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            try {
                if("1".equals(listItem.getHas_video())){
                    hasVideoCourseView.setVisibility(View.VISIBLE);
                }else {
                    hasVideoCourseView.setVisibility(View.GONE);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            // The bought label and the price block are exclusive: an unlocked value of "1" shows
            // the bought label and hides the price, and any other value, null included, does the
            // reverse.
            if("1".equals(listItem.getUnlocked())){
                boughtTextView.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
            } else {
                boughtTextView.setVisibility(View.GONE);
                priceLayout.setVisibility(View.VISIBLE);
            }
            // An empty or null name is written as "" rather than skipped, which clears text left
            // over from a recycled row.
            if (!TextUtils.isEmpty(listItem.getName())) {
                helper.setText(com.fenbevex.assistant.R.id.rollNameTextView, listItem.getName());
            } else {
                helper.setText(com.fenbevex.assistant.R.id.rollNameTextView, "");
            }
            if (!TextUtils.isEmpty(listItem.getPrice())) {
                helper.setText(com.fenbevex.assistant.R.id.priceTextView, listItem.getPrice());
            } else {
                helper.setText(com.fenbevex.assistant.R.id.priceTextView, "");
            }
            AppCompatTextView originalPriceTextView = (AppCompatTextView) helper.findView(com.fenbevex.assistant.R.id.originalPriceTextView);
            // A non-empty original price is drawn struck through with 元 appended, so "199" shows
            // as "199元". setFlags sets the paint's flags to the strike-through flag alone. When
            // the price is empty the flag stays set, but the view shows no text.
            if (!TextUtils.isEmpty(listItem.getOri_price())) {
                originalPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(com.fenbevex.assistant.R.id.originalPriceTextView, listItem.getOri_price()+"元");
            } else {
                helper.setText(com.fenbevex.assistant.R.id.originalPriceTextView, "");
            }

            View bottomLineView = helper.findView(com.fenbevex.assistant.R.id.bottomLineView);
            // The divider is hidden only on the last row by getItemCount. With 5 items, position 4
            // gives 4 + 1 == 5 and hides it, while positions 0 to 3 show it.
            if (position + 1 == getItemCount()) {
                bottomLineView.setVisibility(View.GONE);
            } else {
                bottomLineView.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Receives the bound item and the position captured when convert ran for that row.
     */
    public interface OnItemClickCallBack {
        void onClick(HomePageSalePackage.ListBean listItem, int position);
    }
}
