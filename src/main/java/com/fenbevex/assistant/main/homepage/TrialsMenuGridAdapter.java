/*
 * Binds menu entries into grid cells that each hold a name, an icon and a nested vertical list of
 * the entry's strings, showing an empty notice instead when there are none. Every bind builds a
 * fresh inner adapter and layout manager for the cell. Taps on the cell and on any inner row both
 * reach the same outer callback with the cell's item and position. Cell heights follow a fixed
 * pattern over positions taken in groups of three.
 */
package com.fenbevex.assistant.main.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

public class TrialsMenuGridAdapter extends BaseQuickAdapter<TrialsMenuBean, BaseViewHolder> {

    public Context mContext;

    public OnItemClickCallBack onItemClickCallBack;

    private int itemWidth;

    /**
     * Shared by every icon load, with the same circle drawable as placeholder and as error image.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_circle_dddddd_24)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_circle_dddddd_24);

    public TrialsMenuGridAdapter(Context context, OnItemClickCallBack onItemClickCallBack) {
        super(com.fenbevex.assistant.R.layout.list_item_trials_menu_grid);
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
            LinearLayout linearLayout = helper.findView(com.fenbevex.assistant.R.id.itemTrialsMenuGridRootLayout);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            // -1 is MATCH_PARENT, so the cell fills the width it is given.
            layoutParams.width = -1;
            // Positions 0, 3, 6 and so on get 640 and the other two of each three get 320; for
            // example, position 4 gives (4 + 1) % 3 = 2, so 320. Heights are raw pixel values, not
            // dp.
            if ((position + 1) % 3 == 1) {
                layoutParams.height = 640;
            } else {
                layoutParams.height = 320;
            }
            linearLayout.setLayoutParams(layoutParams);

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
            ImageLoaderUtils.loadImage(item.getIcon(), options, logoImageView.getContext(), logoImageView);

            AppCompatTextView emptyTextView = helper.findView(com.fenbevex.assistant.R.id.emptyTextView);
            RecyclerView innerRecyclerView = helper.findView(com.fenbevex.assistant.R.id.innerRecyclerView);
            RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(mContext);
            recyclerViewLinearlayoutManager.setOrientation(RecyclerView.VERTICAL);
            // The inner callback carries no arguments, so this lambda supplies the outer item and
            // position captured for this bind.
            TrialsMenuGridInnerAdapter trialsMenuGridInnerAdapter = new TrialsMenuGridInnerAdapter(mContext, () -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });
            innerRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
            innerRecyclerView.setAdapter(trialsMenuGridInnerAdapter);

            // With no list or an empty one, the inner adapter is still given an empty list, so no
            // strings from a previously bound item remain in a reused cell.
            if (item.getList() != null && item.getList().size() > 0) {
                emptyTextView.setVisibility(View.GONE);
                innerRecyclerView.setVisibility(View.VISIBLE);
                trialsMenuGridInnerAdapter.setList(item.getList());
            } else {
                emptyTextView.setVisibility(View.VISIBLE);
                trialsMenuGridInnerAdapter.setList(new ArrayList<>());
                innerRecyclerView.setVisibility(View.GONE);
            }


        }
    }

    public interface OnItemClickCallBack {
        void onClick(TrialsMenuBean item, int position);
    }
}
