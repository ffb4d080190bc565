/*
 * Shows each string of the list in one row's number text view, writing an empty string for null or
 * empty entries so a recycled row does not keep an old value.
 */
package com.fenbevex.assistant.main.homepage;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.assistant.R;

public class TopCountDownAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public Context mContext;

    public TopCountDownAdapter(Context context) {
        super(R.layout.list_item_top_countdown);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item, int position) {
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.numberTextView, item);
        } else {
            helper.setText(R.id.numberTextView, "");
        }
    }
}
