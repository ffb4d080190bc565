/*
 * A quick adapter for the inner catalogue list of error records that shows a name and a count such
 * as "5道" per row. The isDailyPractice flag picks the name source, cont_time for daily practice
 * and roll_name otherwise. On each bind the chosen name is written into the item's showLocalName
 * and then read back for display. Row taps go to an optional callback with the item and the bind
 * position.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.record.AnswerTopicRecordItem;

public class ErrorRecordCatalogueAdapterInner extends BaseQuickAdapter<AnswerTopicRecordItem, BaseViewHolder> {

    private Context usedContext;

    private OnItemClickCallBackInner onItemClickCallBack;

    /**
     * Read on every bind, so a change affects only rows bound afterwards.
     */
    private boolean isDailyPractice;

    public boolean isDailyPractice() {
        return isDailyPractice;
    }

    public void setDailyPractice(boolean dailyPractice) {
        isDailyPractice = dailyPractice;
    }

    /**
     * 构造方法
     */
    public ErrorRecordCatalogueAdapterInner(Context context) {
        super(R.layout.list_item_errorrecord_catalogue_inner);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerTopicRecordItem o, int position) {
        if (o != null) {
            LinearLayout errorRecordCatalogueInnerRootLayout = holder.findView(R.id.errorRecordCatalogueInnerRootLayout);
            // Rebound on every bind so a recycled row reports its current item.
            errorRecordCatalogueInnerRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(o, position);
                }
            });

            // For example a daily practice row with cont_time set shows that time, while a paper
            // row shows its roll_name.
            if(isDailyPractice){
                if(!TextUtils.isEmpty(o.getCont_time())){
                    // Writes into the data item itself, so showLocalName stays updated on the item
                    // after binding.
                    o.setShowLocalName(o.getCont_time());
                }else {
                    o.setShowLocalName("");
                }
            }else {
//           名称显示
                if(!TextUtils.isEmpty(o.getRoll_name())){
                    o.setShowLocalName(o.getRoll_name());
                }else {
                    o.setShowLocalName("");
                }
            }


            // Reads back the value set just above, which is never null here but may be empty.
            if(!TextUtils.isEmpty(o.getShowLocalName())){
                holder.setText(R.id.nameTextView, o.getShowLocalName());
            }else {
                holder.setText(R.id.nameTextView, "");
            }

            if(!TextUtils.isEmpty(o.getError_num())){
                // Appends the unit "道" to the raw count, for example "5" becomes "5道"; an empty
                // count shows nothing.
                holder.setText(R.id.numberTextView, o.getError_num() + "道");
            }else {
                holder.setText(R.id.numberTextView, "");
            }

        }
    }

    /**
     * 设置回调
     */
    public interface OnItemClickCallBackInner {
        /**
         * 点击
         *
         * @param o
         */
        void onClick(AnswerTopicRecordItem o, int position);
    }

    public OnItemClickCallBackInner getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBackInner onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

}
