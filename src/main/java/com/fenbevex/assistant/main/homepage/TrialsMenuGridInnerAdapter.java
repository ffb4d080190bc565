/*
 * Lists plain strings as rows, each showing its text, or an empty string for null or empty
 * entries. Every row's tap calls the same argument-free callback, so the owner, not this adapter,
 * decides which item the tap refers to.
 */
package com.fenbevex.assistant.main.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.assistant.R;

public class TrialsMenuGridInnerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context mContext;

    public OnItemClickCallBack onItemClickCallBack;

    public TrialsMenuGridInnerAdapter(Context context, OnItemClickCallBack onItemClickCallBack) {
        super(R.layout.list_item_trials_menu_grid_inner);
        mContext = context;
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item, int position) {
        LinearLayout linearLayout = helper.findView(R.id.itemTrialsMenuGridInnerRootLayout);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick();
                }
            }
        });
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.contentTextView, item);
        } else {
            helper.setText(R.id.contentTextView, "");
        }
    }

    /**
     * Takes no item or position and the row text is not passed on; the grid adapter's lambda
     * supplies that context itself.
     */
    public interface OnItemClickCallBack {
        void onClick();
    }
}
