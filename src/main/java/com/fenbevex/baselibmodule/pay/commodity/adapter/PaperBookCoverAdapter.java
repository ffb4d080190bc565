/*
 * Binds a list of cover image URL strings to item views, loading each URL into the cover image
 * with the shared request options and routing taps on the item's root layout to a single
 * adapter-wide listener. Each bound item also gets a right margin of 4 pixels, except the last or
 * only one, which gets 0. The listener is read at tap time, so it may be set before or after
 * binding.
 */
package com.fenbevex.baselibmodule.pay.commodity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baseresmodule.R;

public class PaperBookCoverAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnListClickItemListener onListClickItemListener;
    private Context usedContext;
    /**
     * Shared by every bind: a gray drawable while the image loads, a white drawable when loading
     * fails, and Glide's automatic disk caching.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.shape_gray_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);

    public PaperBookCoverAdapter(Context context) {
        super(com.fenbevex.baselibmodule.R.layout.list_item_paper_book_cover);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int layoutPosition) {
        // A null URL skips the whole bind, so that row keeps whatever image, click listener and
        // margin its recycled view held before.
        if (item != null) {
            AppCompatImageView coverImageView = (AppCompatImageView) helper.findView(com.fenbevex.baselibmodule.R.id.coverImageView);
            //显示图书封面
            ImageLoaderUtils.loadImageCrossFade(item,options,usedContext, coverImageView);
            LinearLayout root_layout = (LinearLayout)helper.findView(com.fenbevex.baselibmodule.R.id.paperBookCoverItemRootLayout);
            // The callback carries no position or URL, so a tap on any cover reports the same
            // event.
            root_layout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if(null!=onListClickItemListener){
                        onListClickItemListener.onItemClick();
                    }
                }
            });
            // The margin is written into the existing params object in place; no setLayoutParams
            // call follows.
            LinearLayout.MarginLayoutParams params = (LinearLayout.MarginLayoutParams)root_layout.getLayoutParams();
            // Example with 3 covers: positions 0 and 1 get rightMargin 4, and position 2 (2+1 ==
            // 3) gets 0. The value is in raw pixels, not dp.
            if(getItemCount()==1){
                params.rightMargin=0;
            }else if((layoutPosition+1)==getItemCount()){
                params.rightMargin=0;
            }else{
                params.rightMargin=4;
            }
        }
    }

    public interface OnListClickItemListener{
        void onItemClick();
    }
    public PaperBookCoverAdapter.OnListClickItemListener getOnListClickItemListener() {
        return onListClickItemListener;
    }
    public void setOnListClickItemListener(PaperBookCoverAdapter.OnListClickItemListener onListClickItemListener) {
        this.onListClickItemListener = onListClickItemListener;
    }
}
