/*
 * Renders the consecutive sign-in strip with one cell per day, labelled by position, so day N sits
 * at position N-1. Each cell shows either its point value or an image, chosen from the item's
 * signin flag and its place in the week.
 */
package com.fenbevex.accountsmodule.credits.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.accountsmodule.javabeen.sign.SignInfoResult;

//连续签到列表
public class SevenDaysAdapter extends BaseQuickAdapter<SignInfoResult.InfoBean.AllSigninBean, BaseViewHolder> {

    private Context usedContext;

    public SevenDaysAdapter(Context usedContext) {
        super(R.layout.list_item_sevendays);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInfoResult.InfoBean.AllSigninBean item, int position) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.getShow_point())) {
                // Strips every plus sign, so "+5" is shown as "5".
                String pointStr = item.getShow_point().replace("+", "");
                helper.setText(R.id.showPointTextView, pointStr);
            } else {
                helper.setText(R.id.showPointTextView, "");
            }

            AppCompatImageView signedImageView = helper.findView(R.id.signedImageView);
            AppCompatTextView showPointTextView = helper.findView(R.id.showPointTextView);

            // A signed day (signin "1") shows the signed mark and hides the points, and this wins
            // over the seventh-day image. Unsigned cells where (position + 1) % 7 == 0, such as
            // position 6 or 13, show icon_bxs instead of points. Other unsigned cells show their
            // points.
            if ("1".equals(item.getSignin())) {
                signedImageView.setVisibility(View.VISIBLE);
                signedImageView.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_mall_qdday);
                showPointTextView.setVisibility(View.GONE);
            } else {
                if ((position + 1) % 7 == 0) {
                    signedImageView.setVisibility(View.VISIBLE);
                    showPointTextView.setVisibility(View.GONE);
                    signedImageView.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_bxs);
                } else {
                    signedImageView.setVisibility(View.GONE);
                    showPointTextView.setVisibility(View.VISIBLE);
                    // The background is reset even while the image is hidden, so a reused cell
                    // does not keep icon_bxs from another position.
                    signedImageView.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_mall_qdday);
                }
            }
            //第几天
            helper.setText(R.id.daysTextView, (position + 1) + "天");
        }
    }
}
