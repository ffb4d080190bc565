/*
 * Binds credits-mall header entries, each with a name and an icon, to
 * list_item_creditsmall_header, laid out three to a row. Each cell's width is a third of
 * screenWidthReal after 60dp is taken away, and its content sits left, center or right by position
 * mod 3. setScreenWidthReal must be called before binding for the width rule to apply; the field
 * starts at 0, and then the layout's own width is kept. Clicks forward the bound item and index to
 * onItemClickCallBack, which is read when a click happens.
 */
package com.fenbevex.accountsmodule.creditsmall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsMallHeaderItem;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;

public class CreditsMallHeaderAdapter extends BaseQuickAdapter<CreditsMallHeaderItem, BaseViewHolder> {
    private Context usedContext;

    public int getScreenWidthReal() {
        return screenWidthReal;
    }

    public void setScreenWidthReal(int screenWidthReal) {
        this.screenWidthReal = screenWidthReal;
    }

    /**
     * Treated as the same unit as DpAndPxUtils.dp2px's result, because that result is subtracted
     * from it.
     */
    private int screenWidthReal;

    public CreditsMallHeaderAdapter(Context context) {
        super(R.layout.list_item_creditsmall_header);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreditsMallHeaderItem item, int i) {
        if (item != null) {
            LinearLayout root = holder.findView(R.id.creditsMallHeaderRootLayout);
            root.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item,i);
                }
            });

            ViewGroup.LayoutParams rootLayoutParams = root.getLayoutParams();
            // The cast applies to the difference before the integer division. For example, with a
            // width of 1080 and 60dp converting to 180, this gives (1080 − 180) / 3 = 300.
            int tempWidth = (int) (screenWidthReal - DpAndPxUtils.dp2px(usedContext, 60)) / 3;
            // When the width is unset or no more than 60dp, the result is 0 or negative, and the
            // root keeps its layout width. Without this check, a value of -1 or -2 would be read
            // as MATCH_PARENT or WRAP_CONTENT.
            if (tempWidth > 0) {
                rootLayoutParams.width = tempWidth;
                root.setLayoutParams(rootLayoutParams);
            }
            LinearLayout contentLayout = holder.findView(R.id.contentLayout);
            // Fresh params on every bind, so the gravity chosen below always replaces the gravity
            // from the holder's previous position.
            LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //left center right
            int category = i % 3;
            if (category == 0) {  //相对屏幕左边为left
                contentLayoutParams.gravity = Gravity.LEFT;
            } else if (category == 1) { //相对屏幕左边为center
                contentLayoutParams.gravity = Gravity.CENTER;
            } else if (category == 2) { //相对屏幕左边为right
                contentLayoutParams.gravity = Gravity.RIGHT;
            }
            contentLayout.setLayoutParams(contentLayoutParams);

            // A null or empty name is written as "", so a recycled cell does not show the previous
            // entry's name.
            if (!TextUtils.isEmpty(item.getName())) {
                holder.setText(R.id.itemNameTextView, item.getName());
            } else {
                holder.setText(R.id.itemNameTextView, "");
            }

            AppCompatImageView itemIconImageView = holder.findView(R.id.itemIconImageView);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white_top)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white_top);
            // The icon string is passed to ImageLoaderUtils as it is, with the same shape used as
            // placeholder and error drawable.
            ImageLoaderUtils.loadImage(item.getIcon(), requestOptions, usedContext, itemIconImageView);
        }
    }

    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onClick(CreditsMallHeaderItem item, int position);
    }
}
