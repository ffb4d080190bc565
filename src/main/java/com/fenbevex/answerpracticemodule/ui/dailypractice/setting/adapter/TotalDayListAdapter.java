/*
 * Shows a list of strings, one per row, in numberTextView of the daily practice total-day layout,
 * binding null or empty strings as blank text so recycled rows are cleared.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.setting.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;

public class TotalDayListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context mContext;

    public TotalDayListAdapter(Context context) {
        super(R.layout.list_item_dailypractice_total_day);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.numberTextView, item);
        } else {
            helper.setText(R.id.numberTextView, "");
        }
    }
}
