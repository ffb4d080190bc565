/*
 * Binds each points record to a list_item_creditsrecord row, showing its remark, creation time and
 * point amount. It then colours the point text from a colour string carried by the record.
 * getTextParseColor turns that string into a colour int and falls back to #333333 when the string
 * is empty or cannot be parsed, so a bad colour value never stops a row from binding.
 */
package com.fenbevex.accountsmodule.creditsmall.creditsrecord;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.baselibmodule.javabeen.creditsmall.CreditsRecordListItem;

/**
 * 积分记录适配器
 */
public class CreditsRecordAdapter extends BaseQuickAdapter<CreditsRecordListItem, BaseViewHolder> {

    /**
     * Kept from the constructor; nothing else in this class reads it.
     */
    private Context usedContext;

    public CreditsRecordAdapter(Context context) {
        super(R.layout.list_item_creditsrecord);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CreditsRecordListItem creditsRecordBean, int i) {
        //显示积分记录
        if (null != creditsRecordBean) {
            // Empty or null fields are written as "", so a reused row does not show text left over
            // from a previous record.
            if (!TextUtils.isEmpty(creditsRecordBean.getRemark())) {
                baseViewHolder.setText(R.id.remarkTextView, creditsRecordBean.getRemark());
            } else {
                baseViewHolder.setText(R.id.remarkTextView, "");
            }
            if (!TextUtils.isEmpty(creditsRecordBean.getCreated())) {
                baseViewHolder.setText(R.id.createdTextView, creditsRecordBean.getCreated());
            } else {
                baseViewHolder.setText(R.id.createdTextView, "");
            }
            if (!TextUtils.isEmpty(creditsRecordBean.getTp_point())) {
                baseViewHolder.setText(R.id.pointTextView, creditsRecordBean.getTp_point());
            } else {
                baseViewHolder.setText(R.id.pointTextView, "");
            }
            //变更积分颜色
            AppCompatTextView pointTextView = baseViewHolder.findView(R.id.pointTextView);
            // An extra guard around the colour update: any failure is printed, and the text keeps
            // whatever colour it had before.
            try {
                pointTextView.setTextColor(getTextParseColor(creditsRecordBean.getColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 转换颜色，解析失败时使用默认颜色
     *
     * @param color 颜色字符串
     */
    private int getTextParseColor(String color) {
        // This default is the result when color is null or empty.
        int parseColor = Color.parseColor("#333333");
        try {
            if (!TextUtils.isEmpty(color)) {
                // For example, "#1AC185" yields 0xFF1AC185, with the alpha filled in as fully
                // opaque; an eight-digit form such as "#801AC185" keeps its own alpha.
                parseColor = Color.parseColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A value that does not parse, such as "blue1", throws IllegalArgumentException in
            // parseColor and lands here, which restores the default.
            parseColor = Color.parseColor("#333333");
        }
        return parseColor;
    }
}
