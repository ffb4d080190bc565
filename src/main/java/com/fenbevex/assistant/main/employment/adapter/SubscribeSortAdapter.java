/*
 * Binds SortInfo options into popup rows showing a title, with a check mark visible only on
 * entries whose isSelected returns true. Row taps report the entry and its position to
 * OnItemClickCallBack. Unlike the other subscribe adapters, selection here is a boolean and is
 * shown by the check image rather than by colours, and the adapter leaves changing it to the
 * caller.
 */
package com.fenbevex.assistant.main.employment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.javabeen.emloyment.SortInfo;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewBaseAdapter;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewHolder;

/**
 * @description 排序
 */

public class SubscribeSortAdapter extends CommonRecyclerViewBaseAdapter<SortInfo> {
    private Context context;

    private OnItemClickCallBack onItemClickCallBack;


    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public SubscribeSortAdapter(Context context) {
        super(context, R.layout.list_item_subscribe_sort_popup);
        this.context = context;
    }


    @Override
    public void bindData(CommonRecyclerViewHolder holder, SortInfo data, int position) {
        // A null entry leaves the recycled row, and its old listener, unchanged.
        if (data != null) {
            LinearLayout sortPopupRootLayout = holder.findViewById(R.id.sortPopupRootLayout);
            sortPopupRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null)
                    onItemClickCallBack.onClick(data, position);
            });
            AppCompatTextView nameTextView = holder.findViewById(R.id.nameTextView);
            // The label comes from getTitle, not getName; empty or null titles become "" so
            // recycled rows show no stale text.
            if (!TextUtils.isEmpty(data.getTitle())) {
                nameTextView.setText(data.getTitle());
            } else {
                nameTextView.setText("");
            }
            AppCompatImageView checkedImageView = holder.findViewById(R.id.checkedImageView);
            // Visibility is set in both branches because a recycled row may carry the check mark
            // from a previously selected entry.
            if (data.isSelected()) {
                checkedImageView.setVisibility(View.VISIBLE);
            } else {
                checkedImageView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Called with the tapped option and the position captured when its row was bound.
     */
    public interface OnItemClickCallBack {
        void onClick(SortInfo result, int position);
    }
}
