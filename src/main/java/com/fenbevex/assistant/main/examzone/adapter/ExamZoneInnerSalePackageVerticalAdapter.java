/*
 * Binds each sale package entry into one row of a vertical list: convert fills the cover image,
 * name, price and struck-through original price, and switches the book, video and bought/price
 * views on "1" flags read from the entry. Each clickable part of the row forwards the same entry
 * and bind-time position to the OnItemClickCallBack given at construction.
 * ExamZoneSalePackageAdapter builds one of these for each group whose label is not "videocourse".
 * One set of image request options serves every row, so all rows share the same placeholder and
 * error drawable.
 */
package com.fenbevex.assistant.main.examzone.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

public class ExamZoneInnerSalePackageVerticalAdapter extends BaseQuickAdapter<HomePageSalePackage.ListBean, BaseViewHolder> {
  public Context mContext;

  public OnItemClickCallBack onItemClickCallBack;

  /**
   * The same gray drawable is used while loading and on error, so a row whose image fails still
   * shows a gray block instead of nothing.
   */
  RequestOptions options = new RequestOptions()

    .placeholder(R.drawable.shape_gray_view)
    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    .error(R.drawable.shape_gray_view);

  public interface OnItemClickCallBack {
    /**
     * Receives the bound entry and the position value captured when the row was last bound.
     */
    void onClick(HomePageSalePackage.ListBean listBean, int i);
  }


  public ExamZoneInnerSalePackageVerticalAdapter(Context context, OnItemClickCallBack callBack) {
    super(com.fenbevex.assistant.R.layout.list_item_exam_zone_sale_package_inner_vertical);
    this.mContext = context;
    this.onItemClickCallBack = callBack;
  }

  /**
   * Every view state below is set in both branches, so a recycled row never keeps values from the
   * entry it showed before.
   */
  @Override
  protected void convert(BaseViewHolder baseViewHolder, final HomePageSalePackage.ListBean listBean,final int position) {
    // A null entry returns before anything is reset, so the recycled row keeps whatever the
    // previous bind set.
    if (listBean == null) {
      return;
    }
    ShapeableImageView imageView = baseViewHolder.findView(com.fenbevex.answerpracticemodule.R.id.imageView);

    if (!TextUtils.isEmpty(listBean.getImage())) {
      imageView.setVisibility(View.VISIBLE);

      ImageLoaderUtils.loadImage(listBean.getImage(), options, mContext, imageView);
    }
    else {
      // Besides hiding the view, a transparent drawable is loaded into it, so a recycled row does
      // not keep the previous entry's picture if it becomes visible again.
      imageView.setVisibility(View.GONE);
      ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_view_transparent), options, mContext, imageView);
    }
    LinearLayout innerItemLayout = (LinearLayout) baseViewHolder.findView(com.fenbevex.assistant.R.id.innerItemLayout);
    // Child views given their own click listeners take the touch themselves. That is why the four
    // views below repeat this same call, so a tap anywhere in the row reaches the callback.
    innerItemLayout.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        if(onItemClickCallBack!=null){
          onItemClickCallBack.onClick(listBean,position);
        }
      }
    });

    AppCompatTextView boughtTextView = baseViewHolder.findView(com.fenbevex.assistant.R.id.boughtTextView);

    LinearLayout priceLayout =  baseViewHolder.findView(com.fenbevex.assistant.R.id.priceLayout);
    View hasVideoCourseView=baseViewHolder.findView(com.fenbevex.assistant.R.id.hasVideoCourseView);
    View hasBookView=baseViewHolder.findView(com.fenbevex.assistant.R.id.hasBookView);
    boughtTextView.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        if(onItemClickCallBack!=null){
          onItemClickCallBack.onClick(listBean,position);
        }
      }
    });
    priceLayout.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        if(onItemClickCallBack!=null){
          onItemClickCallBack.onClick(listBean,position);
        }
      }
    });
    hasVideoCourseView.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        if(onItemClickCallBack!=null){
          onItemClickCallBack.onClick(listBean,position);
        }
      }
    });
    hasBookView.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        if(onItemClickCallBack!=null){
          onItemClickCallBack.onClick(listBean,position);
        }
      }
    });

    try{
      // Only the exact string "1" shows the book marker; null, "0" or any other value hides it.
      if("1".equals(listBean.getHas_books())){
        hasBookView.setVisibility(View.VISIBLE);
      }
      else{
        hasBookView.setVisibility(View.GONE);
      }
    }
    catch (Exception e){
      e.printStackTrace();
    }
    try{
      // The video marker follows the same rule as the book marker: only "1" shows it.
      if("1".equals(listBean.getHas_video())){
        hasVideoCourseView.setVisibility(View.VISIBLE);
      }
      else{
        hasVideoCourseView.setVisibility(View.GONE);
      }
    }
    catch (Exception e){
      e.printStackTrace();
    }

    // Unlocked "1" shows the bought label and hides the price; any other value does the reverse,
    // so exactly one of the two is visible.
    if("1".equals(listBean.getUnlocked())){
      boughtTextView.setVisibility(View.VISIBLE);
      priceLayout.setVisibility(View.GONE);
    }
    else{
      boughtTextView.setVisibility(View.GONE);
      priceLayout.setVisibility(View.VISIBLE);
    }

    // A null or empty name writes "" rather than skipping the call, so a recycled row does not
    // show the previous entry's name.
    if(!TextUtils.isEmpty(listBean.getName())){
      baseViewHolder.setText(com.fenbevex.assistant.R.id.rollNameTextView,listBean.getName());
    }
    else {
      baseViewHolder.setText(com.fenbevex.assistant.R.id.rollNameTextView,"");
    }

    if(!TextUtils.isEmpty(listBean.getPrice())){
      baseViewHolder.setText(com.fenbevex.assistant.R.id.priceTextView,listBean.getPrice());
    }
    else {
      baseViewHolder.setText(com.fenbevex.assistant.R.id.priceTextView,"");
    }

    AppCompatTextView originalPriceTextView =  baseViewHolder.findView(com.fenbevex.assistant.R.id.originalPriceTextView);
    if (!TextUtils.isEmpty(listBean.getOri_price())) {
      // setFlags replaces all paint flags with the strike-through flag instead of adding it. The
      // unit is appended to the raw value, so "99" shows as "99元".
      originalPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      baseViewHolder.setText(com.fenbevex.assistant.R.id.originalPriceTextView, listBean.getOri_price() + "元");
    }
    else {
      baseViewHolder.setText(com.fenbevex.assistant.R.id.originalPriceTextView, "");
    }

  }

}
