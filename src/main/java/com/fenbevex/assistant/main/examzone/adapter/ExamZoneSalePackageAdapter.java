/*
 * Renders each sale package group as a header with its name, item count and a "more" link,
 * followed by an inner vertical list of the group's entries. convert chooses the inner adapter by
 * label: "videocourse" gets an ExamZoneVideoCourseAdapter and a hidden link and count, while any
 * other label gets an ExamZoneInnerSalePackageVerticalAdapter. Clicks from either inner adapter
 * are turned into calls on this adapter's OnItemClickCallBack. Each call carries the outer row's
 * adapter position, read at tap time, instead of the inner index. landscapeWidth and showVideoMore
 * are only stored and returned through their accessors.
 */
package com.fenbevex.assistant.main.examzone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage;
import com.fenbevex.baselibmodule.pay.videocourse.adapter.ExamZoneVideoCourseAdapter;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

public class ExamZoneSalePackageAdapter extends BaseQuickAdapter<HomePageSalePackage.InfoBean, BaseViewHolder> {
  public Context mContext;

  public OnItemClickCallBack onItemClickCallBack;

  private int landscapeWidth;

  private boolean showVideoMore = true;

  public int getLandscapeWidth() {
    return landscapeWidth;
  }

  public void setLandscapeWidth(int landscapeWidth) {
    this.landscapeWidth = landscapeWidth;
  }

  RequestOptions options = new RequestOptions()

    .placeholder(R.mipmap.img_hgb_yyzt)
    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    .error(R.mipmap.img_hgb_yyzt);

  /**
   * onClick carries both the group and the tapped entry, while the two video callbacks carry only
   * the entry. In every method infoPosition is the outer row's position.
   */
  public interface OnItemClickCallBack {
    void onClick(HomePageSalePackage.InfoBean infoBean, HomePageSalePackage.ListBean listBean, int infoPosition);
    void onClickMore(HomePageSalePackage.InfoBean infoBean, int infoPosition);
    void onClickToVideoDetail(HomePageSalePackage.ListBean listBean, int infoPosition);
    void onClickToPlayVideo(HomePageSalePackage.ListBean listBean, int infoPosition);
  }


  public ExamZoneSalePackageAdapter(Context context, OnItemClickCallBack callBack) {
    super(com.fenbevex.assistant.R.layout.list_item_exam_zone_sale_package);
    this.mContext = context;
    this.onItemClickCallBack = callBack;
  }

  public boolean isShowVideoMore() {
    return showVideoMore;
  }

  public void setShowVideoMore(boolean showVideoMore) {
    this.showVideoMore = showVideoMore;
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, final HomePageSalePackage.InfoBean listBean,final int position) {
    if (listBean == null) {
      return;
    }
    // The holder is copied to a final local so the anonymous listeners can ask it for its position
    // when they fire.
    final BaseViewHolder baseViewHolder1=baseViewHolder;
    AppCompatTextView clickMore = baseViewHolder.findView(com.fenbevex.assistant.R.id.clickMore);
    AppCompatTextView numberTextView = baseViewHolder.findView(com.fenbevex.assistant.R.id.numberTextView);
    clickMore.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        if(onItemClickCallBack!=null){
          // The position is read at tap time, not at bind time, so it reflects inserts and
          // removals made since the bind. It is RecyclerView.NO_POSITION (-1) while the row is
          // being removed.
          onItemClickCallBack.onClickMore(listBean,baseViewHolder1.getAbsoluteAdapterPosition());
        }
      }
    });

    if(!TextUtils.isEmpty(listBean.getTotal())){
      // A total of "12" displays as "(共12套)"; a null or empty total clears the text.
      numberTextView.setText("(共"+listBean.getTotal()+"套)");
    }
    else{
      numberTextView.setText("");
    }
    if ("videocourse".equals(listBean.getLabel())) {
      // INVISIBLE rather than GONE keeps the space of the link and count in the header of video
      // course groups.
      clickMore.setVisibility(View.INVISIBLE);
      numberTextView.setVisibility(View.INVISIBLE);
    }
    else {
      clickMore.setVisibility(View.VISIBLE);
      numberTextView.setVisibility(View.VISIBLE);
    }

    if(!TextUtils.isEmpty(listBean.getName())){
      baseViewHolder.setText(com.fenbevex.assistant.R.id.nameTextView,listBean.getName());
    }
    else {
      baseViewHolder.setText(com.fenbevex.assistant.R.id.nameTextView,"");
    }

    RecyclerView innerRecyclerView=baseViewHolder.findView(com.fenbevex.assistant.R.id.innerVerticalRecyclerView);

    // Every bind creates a new inner adapter and layout manager, so the inner list always shows
    // the current group and nothing is carried over from the previous bind.
    if ("videocourse".equals(listBean.getLabel())) {

      ExamZoneVideoCourseAdapter adapter = new ExamZoneVideoCourseAdapter(mContext, new ExamZoneVideoCourseAdapter.OnItemClickCallBack() {
        @Override
        public void onClickToVideoDetail(HomePageSalePackage.ListBean listBean1,int i) {
          if(onItemClickCallBack!=null){
            // The inner index i is dropped; the outer callback receives the group row's position.
            onItemClickCallBack.onClickToVideoDetail(listBean1,baseViewHolder1.getAbsoluteAdapterPosition());
          }
        }

        @Override
        public void onClickToPlayVideo(HomePageSalePackage.ListBean listBean1,int i) {
          if(onItemClickCallBack!=null){
            onItemClickCallBack.onClickToPlayVideo(listBean1,baseViewHolder1.getAbsoluteAdapterPosition());
          }
        }
      });
      innerRecyclerView.setAdapter(adapter);
      RecyclerViewLinearlayoutManager manager = new RecyclerViewLinearlayoutManager(mContext);
      manager.setOrientation(LinearLayoutManager.VERTICAL);
      innerRecyclerView.setLayoutManager(manager);
      // A null or empty list installs a new empty list, which clears the inner view.
      if (listBean.getList() != null && listBean.getList().size() > 0) {
        adapter.setList(listBean.getList());
      }
      else {
        adapter.setNewInstance(new ArrayList<>());
      }
    }
    else {
      ExamZoneInnerSalePackageVerticalAdapter adapter = new ExamZoneInnerSalePackageVerticalAdapter(mContext, new ExamZoneInnerSalePackageVerticalAdapter.OnItemClickCallBack() {
        @Override
        public void onClick(HomePageSalePackage.ListBean listBean1,int i) {
          if(onItemClickCallBack!=null){
            // Here listBean is the outer group captured by convert and listBean1 is the tapped
            // entry, so the callback receives both.
            onItemClickCallBack.onClick(listBean,listBean1,baseViewHolder1.getAbsoluteAdapterPosition());
          }
        }
      });
      innerRecyclerView.setAdapter(adapter);
      RecyclerViewLinearlayoutManager manager = new RecyclerViewLinearlayoutManager(mContext);
      manager.setOrientation(LinearLayoutManager.VERTICAL);
      innerRecyclerView.setLayoutManager(manager);
      if (listBean.getList() != null && listBean.getList().size() > 0) {
        adapter.setList(listBean.getList());
      }
      else {
        adapter.setNewInstance(new ArrayList<>());
      }
    }

  }

}
