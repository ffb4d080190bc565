/*
 * Renders exam-mode items as rows, each with a name, a description and a check icon, using
 * BaseQuickAdapter's holder helpers. A tap on a row's root layout goes to one callback, which
 * receives the item but no position. Selection lives only in each item's checked flag, so the
 * callback's owner must flip the flags and refresh the list. Colors and icons depend on the app's
 * dark-mode setting, which is read again on every bind.
 */
package com.fenbevex.answerpracticemodule.ui.exammodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.exammodel.ExamModelsListItem;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;

public class ChangeExamModelAdapter extends BaseQuickAdapter<ExamModelsListItem, BaseViewHolder> {

    private OnItemClickCallBack onItemClickCallBack;
    private Context usedContext;

    /**
     * The context is kept only to resolve colors and drawables inside convert.
     */
    public ChangeExamModelAdapter(Context context) {
        super(R.layout.list_item_change_exam_model);
        this.usedContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamModelsListItem planItem, int p) {
        if (planItem != null) {
            //显示名称
            if (!TextUtils.isEmpty(planItem.getName())) {
                // A non-empty name gets a fixed mode suffix appended. An empty or null name, like
                // an empty description below, shows blank text so a recycled row does not keep old
                // content.
                holder.setText(R.id.showNameTextView,planItem.getName()+"模式");
            } else {
                holder.setText(R.id.showNameTextView,"");
            }

            //描述
            if (!TextUtils.isEmpty(planItem.getDesc())) {
                holder.setText(R.id.descTextView,planItem.getDesc());
            } else {
                holder.setText(R.id.descTextView,"");
            }


            LinearLayout itemRootLayout = (LinearLayout) holder.findView(R.id.changeExamModelItemRootLayout);
            // The listener is rebound on every bind, so it captures this row's item. The callback
            // field is read at click time.
            itemRootLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClick(planItem);
                    }
                }
            });
            AppCompatTextView nameTextView=(AppCompatTextView)holder.findView(R.id.showNameTextView);
            AppCompatTextView descTextView=(AppCompatTextView)holder.findView(R.id.descTextView);
            AppCompatImageView checkBoxImageView=(AppCompatImageView)holder.findView(R.id.checkBoxImageView);
            //黑夜模式
            if (AppSettingUtils.isSettingDarkMode()){
                nameTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                descTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
            }
            // Four icons cover the checked and unchecked states in both dark and light modes.
            // Every branch sets one, so a recycled row always shows the state of the item now
            // bound.
            if(planItem.isChecked()){
                if (AppSettingUtils.isSettingDarkMode()){
                    checkBoxImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_chosct_sdy_model));
                }else {
                    checkBoxImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_chosct_sd_model));
                }
            }else {
                if (AppSettingUtils.isSettingDarkMode()){
                    checkBoxImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_choscty_model));
                }else {
                    checkBoxImageView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext,com.fenbevex.baseresmodule.R.mipmap.icon_chosct_model));
                }
            }
        }
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public interface OnItemClickCallBack {
        void onClick(ExamModelsListItem item);
    }

}
