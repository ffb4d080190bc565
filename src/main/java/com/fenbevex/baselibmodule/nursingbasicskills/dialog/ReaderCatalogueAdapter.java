/*
 * Binds KnowledgePointListSanJiResult.ListBean rows to list_item_reader_catalogue, showing each
 * name in a text view that reports taps through OnItemClickCallBack. The history id marks the row
 * with the same id with an orange rounded background, and every other row gets a white one.
 * ReaderCatalogueDialog sets the history and the callback before it attaches this adapter.
 */
package com.fenbevex.baselibmodule.nursingbasicskills.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointListSanJiResult;

public class ReaderCatalogueAdapter extends BaseQuickAdapter<KnowledgePointListSanJiResult.ListBean, BaseViewHolder> {
    private String history;

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    /**
     * Used only to load the row background drawables.
     */
    private Context usedContext;

    public ReaderCatalogueAdapter(Context context) {
        super(R.layout.list_item_reader_catalogue);
        this.usedContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final KnowledgePointListSanJiResult.ListBean item, final int position) {
        if (item != null) {
            AppCompatTextView showTitleTextView = helper.findView(R.id.showTitleTextView);
            // The listener reads onItemClickCallBack at tap time, not at bind time, so a callback
            // set after binding still receives clicks.
            showTitleTextView.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.showTitleTextView, item.getName());
            } else {
                // Cleared explicitly because row views are recycled and would otherwise keep an
                // earlier row's title.
                helper.setText(R.id.showTitleTextView, "");
            }

            if (!TextUtils.isEmpty(history) && TextUtils.equals(history, item.getId())) {
                showTitleTextView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_orangefff5e5));
            } else {
                showTitleTextView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
            }
        }
    }

    public interface OnItemClickCallBack {
        void onClick(KnowledgePointListSanJiResult.ListBean detailBean, int position);
    }

    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
