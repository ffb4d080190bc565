/*
 * Binds home-page sale sections, one per info item. Each section gets a background chosen by its
 * label, a title, a "more" control and a nested list of package entries. The label picks the
 * nested layout: "nursingrec_roll" fills a horizontal list through the landscape inner adapter,
 * "all_videocourse" fills the vertical list through the video-course adapter, and any other label
 * uses the vertical inner adapter. Inner taps and the more control are all forwarded through one
 * outer callback, tagged with the section's absolute adapter position at tap time. The landscape
 * card width and the video "more" flag are read at bind time, so the host must set them before
 * sections bind, or rebind after changing them.
 */
package com.fenbevex.assistant.main.homepage.adpter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lihang.ShadowLayout;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;
import com.fenbevex.baselibmodule.javabeen.homepage.salepackage.HomePageSalePackage;
import com.fenbevex.baselibmodule.pay.videocourse.adapter.HomePageVideoCourseAdapter;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

public class HomePageSalePackageAdapter extends BaseQuickAdapter<HomePageSalePackage.InfoBean, BaseViewHolder> {
    public Context mContext;
    public HomePageSalePackageAdapter.OnItemClickCallBack onItemClickCallBack;
    /**
     * Placeholder and error image are both the same section artwork.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.img_hgb_yyzt)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.img_hgb_yyzt);
    /**
     * Width in pixels handed to each landscape inner adapter as it is created; the default 0 falls
     * at or below that adapter's 140 threshold, so its cards keep the layout width.
     */
    private int landscapeWidth;
    /**
     * Read only for the "all_videocourse" section, where false hides its more layout; any other
     * label shows its more layout regardless of this flag.
     */
    private boolean showVideoMore = true;

    public HomePageSalePackageAdapter(Context pContext, HomePageSalePackageAdapter.OnItemClickCallBack onItemClickCallBack) {
        super(com.fenbevex.assistant.R.layout.list_item_homepage_sale_package);
        this.mContext = pContext;
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public int getLandscapeWidth() {
        return landscapeWidth;
    }

    /**
     * Reaches only sections bound after the call, because the value is copied into each landscape
     * inner adapter when convert creates it.
     */
    public void setLandscapeWidth(int landscapeWidth) {
        this.landscapeWidth = landscapeWidth;
    }

    public boolean isShowVideoMore() {
        return showVideoMore;
    }

    /**
     * Like the width, this is read in convert, so sections already on screen change only when
     * rebound.
     */
    public void setShowVideoMore(boolean showVideoMore) {
        this.showVideoMore = showVideoMore;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageSalePackage.InfoBean clickItem, int position) {
        if (clickItem != null) {
            AppCompatImageView topBackgroundImageView = holder.findView(com.fenbevex.assistant.R.id.topBackgroundImageView);
            //设置背景
            topBackgroundImageView.setBackground(getRoleTopBackgroundImageDrawable(clickItem.getLabel(), mContext));

            FrameLayout clickMoreLayout = (FrameLayout) holder.findView(com.fenbevex.assistant.R.id.clickMoreLayout);
            AppCompatTextView clickMore = holder.findView(com.fenbevex.assistant.R.id.clickMore);

            // Only the video-course section honours showVideoMore. Every other label sets the
            // layout visible explicitly, which also restores a recycled cell that an earlier
            // video-course bind had hidden.
            if ("all_videocourse".equals(clickItem.getLabel())) {
                if (showVideoMore) {
                    clickMoreLayout.setVisibility(View.VISIBLE);
                } else {
                    clickMoreLayout.setVisibility(View.GONE);
                }
            } else {
                clickMoreLayout.setVisibility(View.VISIBLE);
            }

            // The label is read and the holder position fetched when the tap happens, so the
            // position reflects moves since the bind; it is RecyclerView.NO_POSITION (-1) if the
            // holder no longer has a position.
            clickMore.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        // Landscape sections report through onClickMoreLandscape, all other labels
                        // through onClickMore.
                        if ("nursingrec_roll".equals(clickItem.getLabel())) {
                            onItemClickCallBack.onClickMoreLandscape(clickItem, holder.getAbsoluteAdapterPosition());
                        } else {
                            onItemClickCallBack.onClickMore(clickItem, holder.getAbsoluteAdapterPosition());
                        }
                    }
                }
            });

            if (!TextUtils.isEmpty(clickItem.getName())) {
                holder.setText(com.fenbevex.assistant.R.id.nameTextView, clickItem.getName());
            } else {
                holder.setText(com.fenbevex.assistant.R.id.nameTextView, "");
            }

            // Both nested lists exist in every cell. The landscape branch hides the shadow layout,
            // and the vertical branches hide the horizontal list, so each bind resets the view the
            // previous binding may have shown.
            RecyclerView innerLandscapeRecyclerView = holder.findView(com.fenbevex.assistant.R.id.innerLandscapeRecyclerView);
            RecyclerView innerVerticalRecyclerView = holder.findView(com.fenbevex.assistant.R.id.innerVerticalRecyclerView);

            ShadowLayout shadowLayout = (ShadowLayout) holder.findView(com.fenbevex.assistant.R.id.shadowLayout);

            if ("nursingrec_roll".equals(clickItem.getLabel())) {
                //是横版
                shadowLayout.setVisibility(View.GONE);
                // A new inner adapter and layout manager are built on every bind, so no inner
                // state carries across rebinds. The inner tap is reported with the outer section
                // item, the tapped entry and the section's current position; the inner
                // itemPosition is not passed on.
                InnerSalePackageLandscapeAdapter innerAdapter = new InnerSalePackageLandscapeAdapter(mContext, new InnerSalePackageLandscapeAdapter.OnItemClickCallBack() {
                    @Override
                    public void onClick(HomePageSalePackage.ListBean clickItem_, int itemPosition) {
                        if (onItemClickCallBack != null) {
                            onItemClickCallBack.onClickLandscape(clickItem, clickItem_, holder.getAbsoluteAdapterPosition());
                        }
                    }
                });
                // Set before the list is supplied, so the first inner binds already see the width.
                innerAdapter.setLandscapeWidth(landscapeWidth);
                innerLandscapeRecyclerView.setAdapter(innerAdapter);
                RecyclerViewLinearlayoutManager translucentGridLayoutManager5 = new RecyclerViewLinearlayoutManager(mContext);
                translucentGridLayoutManager5.setOrientation(RecyclerView.HORIZONTAL);
                innerLandscapeRecyclerView.setLayoutManager(translucentGridLayoutManager5);

                // A null or empty entry list hides the horizontal list and gives the inner adapter
                // a fresh empty list instead of leaving the old data.
                if (clickItem.getList() != null && clickItem.getList().size() > 0) {
                    innerLandscapeRecyclerView.setVisibility(View.VISIBLE);
                    innerAdapter.setList(clickItem.getList());
                } else {
                    innerLandscapeRecyclerView.setVisibility(View.GONE);
                    innerAdapter.setNewInstance(new ArrayList<>());
                }

            } else {
                //是竖版

                innerLandscapeRecyclerView.setVisibility(View.GONE);

                // Video-course sections send both entry actions, details and play, straight to the
                // outer callback with the entry alone, without the section item.
                if ("all_videocourse".equals(clickItem.getLabel())) {
                    HomePageVideoCourseAdapter innerAdapter = new HomePageVideoCourseAdapter(mContext, new HomePageVideoCourseAdapter.OnItemClickCallBack() {
                        @Override
                        public void onClickToVideoDetail(HomePageSalePackage.ListBean clickItem_, int itemPosition) {
                            if (onItemClickCallBack != null) {
                                onItemClickCallBack.onClickToVideoDetail(clickItem_, holder.getAbsoluteAdapterPosition());
                            }
                        }

                        @Override
                        public void onClickToPlayVideo(HomePageSalePackage.ListBean clickItem_, int itemPosition) {
                            if (onItemClickCallBack != null) {
                                onItemClickCallBack.onClickToPlayVideo(clickItem_, holder.getAbsoluteAdapterPosition());
                            }
                        }
                    });
                    innerVerticalRecyclerView.setAdapter(innerAdapter);
                    RecyclerViewLinearlayoutManager translucentGridLayoutManager5 = new RecyclerViewLinearlayoutManager(mContext);
                    translucentGridLayoutManager5.setOrientation(RecyclerView.VERTICAL);
                    innerVerticalRecyclerView.setLayoutManager(translucentGridLayoutManager5);

                    // When there are no entries the shadow layout is hidden, not just the list,
                    // and the inner adapter gets a fresh empty list.
                    if (clickItem.getList() != null && clickItem.getList().size() > 0) {
                        shadowLayout.setVisibility(View.VISIBLE);
                        innerAdapter.setList(clickItem.getList());
                    } else {
                        shadowLayout.setVisibility(View.GONE);
                        innerAdapter.setNewInstance(new ArrayList<>());
                    }
                } else {
                    // Remaining vertical sections report taps through onClick with the section
                    // item, the tapped entry and the section's current position.
                    InnerSalePackageVerticalAdapter innerAdapter = new InnerSalePackageVerticalAdapter(mContext, new InnerSalePackageVerticalAdapter.OnItemClickCallBack() {
                        @Override
                        public void onClick(HomePageSalePackage.ListBean clickItem_, int itemPosition) {
                            if (onItemClickCallBack != null) {
                                onItemClickCallBack.onClick(clickItem, clickItem_, holder.getAbsoluteAdapterPosition());
                            }
                        }
                    });
                    innerVerticalRecyclerView.setAdapter(innerAdapter);
                    RecyclerViewLinearlayoutManager translucentGridLayoutManager5 = new RecyclerViewLinearlayoutManager(mContext);
                    translucentGridLayoutManager5.setOrientation(RecyclerView.VERTICAL);
                    innerVerticalRecyclerView.setLayoutManager(translucentGridLayoutManager5);

                    if (clickItem.getList() != null && clickItem.getList().size() > 0) {
                        shadowLayout.setVisibility(View.VISIBLE);
                        innerAdapter.setList(clickItem.getList());
                    } else {
                        shadowLayout.setVisibility(View.GONE);
                        innerAdapter.setNewInstance(new ArrayList<>());
                    }
                }

            }

        }
    }

    /**
     * 设置图像
     *
     * @param appCompatImageView
     * @param drawable
     * @param mContext
     * @param options
     */
    private void setTopBackgroundImageDrawable(AppCompatImageView appCompatImageView, Drawable drawable, Context mContext, RequestOptions options) {
        ImageLoaderUtils.loadImageDrawable(drawable, options, mContext, appCompatImageView);
    }

    /**
     * 获取背景图片
     *
     * @param label
     * @param context
     * @return
     */
    private Drawable getRoleTopBackgroundImageDrawable(String label, Context context) {
        if ("nursingrec_roll".equals(label)) {
            return ContextCompat.getDrawable(context, R.mipmap.img_hgb_yyzt);
        } else if ("sanki_union".equals(label)) {
            //三基
            return ContextCompat.getDrawable(context, R.mipmap.img_hgb_hlsj);
        } else if ("nurse_union".equals(label)) {
            //护士执业
            return ContextCompat.getDrawable(context, R.mipmap.img_hgb_hszg);
        } else if ("seniornurse_union".equals(label)) {
            //初级护师
            return ContextCompat.getDrawable(context, R.mipmap.img_hgb_cjhs);
        } else if ("adseniornurse_union".equals(label)) {
            //主管护师
            return ContextCompat.getDrawable(context, R.mipmap.img_hgb_zghs);
        } else if ("zhenggao_union".equals(label)) {
            //正高
            return ContextCompat.getDrawable(context, R.mipmap.img_hgb_zg);
        } else if ("fugao_union".equals(label)) {
            //副高
            return ContextCompat.getDrawable(context, R.mipmap.img_hgb_fg);
        } else if ("nursingorg_union".equals(label)) {
            return ContextCompat.getDrawable(context, R.mipmap.img_hgb_bzhlzp);
        } else if ("all_videocourse".equals(label)) {
            return ContextCompat.getDrawable(context, R.mipmap.bg_hbg_spkc);
        } else {
            return ContextCompat.getDrawable(context, R.mipmap.img_hgb_cjhs);
        }
    }

    /**
     * 设置标题颜色
     *
     * @param nameTextView
     * @param clickItem
     */
    private void setNameTextColor(AppCompatTextView nameTextView, int itemPosition, TrialsMenuBean clickItem, Context mContext) {
        try {
            if (clickItem != null) {
                if ("wrongset".equals(clickItem.getLabel())) {
                    nameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorAA6D65));
                } else {
                    nameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blueColour657FB4));
                }
            } else {
                nameTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blueColour657FB4));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置背景颜色
     *
     * @param imageViewItemRoot
     * @param itemPosition
     * @param clickItem
     */
    private void setGradientDrawable(ConstraintLayout imageViewItemRoot, int itemPosition, TrialsMenuBean clickItem) {
        try {
            int[] colors0 = {
                    Color.parseColor("#E4ECFF"),
                    Color.parseColor("#E4ECFF"),
                    Color.parseColor("#D8E5FF")
            };
            if (clickItem != null) {
                if ("wrongset".equals(clickItem.getLabel())) {
                    colors0 = new int[]{
                            Color.parseColor("#FFEAE4"),
                            Color.parseColor("#FFEAE4"),
                            Color.parseColor("#FFDCD3")
                    };
                }
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(8);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColors(colors0);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);

            imageViewItemRoot.setBackground(gradientDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One outer callback for all section interactions. Methods with two beans carry the section
     * and the tapped entry, the "more" methods carry only the section, and the video methods carry
     * only the entry; the position passed is always the section's.
     */
    public interface OnItemClickCallBack {
        void onClick(HomePageSalePackage.InfoBean clickItem_, HomePageSalePackage.ListBean clickItem, int itemPosition);

        void onClickLandscape(HomePageSalePackage.InfoBean clickItem_, HomePageSalePackage.ListBean clickItem, int itemPosition);

        void onClickMore(HomePageSalePackage.InfoBean clickItem, int itemPosition);

        void onClickMoreLandscape(HomePageSalePackage.InfoBean clickItem, int itemPosition);

        void onClickToVideoDetail(HomePageSalePackage.ListBean clickItem_, int itemPosition);

        void onClickToPlayVideo(HomePageSalePackage.ListBean clickItem_, int itemPosition);
    }
}
