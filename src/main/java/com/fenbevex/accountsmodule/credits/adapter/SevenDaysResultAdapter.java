/*
 * Lists sign-in details with one row per day: point value, date, a top image, and a signed mark
 * driven by the item's signin flag.
 */
package com.fenbevex.accountsmodule.credits.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.accountsmodule.javabeen.sign.SignInfoResult;

//签到详情
public class SevenDaysResultAdapter extends BaseQuickAdapter<SignInfoResult.InfoBean.AllSigninBean, BaseViewHolder> {

    private Context usedContext;

    public SevenDaysResultAdapter(Context usedContext) {
        super(R.layout.list_item_sevendays_result);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInfoResult.InfoBean.AllSigninBean item, int position) {
        if (item != null) {

            // Both text fields are cleared when empty, so recycled rows drop the previous day's
            // values.
            if (!TextUtils.isEmpty(item.getShow_point())) {
                helper.setText(R.id.showPointTextView, item.getShow_point());
            } else {
                helper.setText(R.id.showPointTextView, "");
            }
            if (!TextUtils.isEmpty(item.getShow_date())) {
                helper.setText(R.id.showDateTextView, item.getShow_date());
            } else {
                helper.setText(R.id.showDateTextView, "");
            }

            AppCompatImageView topImageView = helper.findView(R.id.topImageView);
            AppCompatImageView signedImageView = helper.findView(R.id.signedImageView);
            // Only position 6, the seventh row, gets icon_bxs, and it never shows the signed mark
            // whatever its signin value. This is an equality test, unlike the modulo in
            // SevenDaysAdapter, so position 13 is treated like any other day. Other rows show
            // icon_qb, with the mark only when signin is "1".
            if ((position + 1) == 7) {
                topImageView.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_bxs);
                signedImageView.setVisibility(View.GONE);
            } else {
                topImageView.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_qb);
                if ("1".equals(item.getSignin())) {
                    signedImageView.setVisibility(View.VISIBLE);
                } else {
                    signedImageView.setVisibility(View.GONE);
                }
            }
        }
    }

}
