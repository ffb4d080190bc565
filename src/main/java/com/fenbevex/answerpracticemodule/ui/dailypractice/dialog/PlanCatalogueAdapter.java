/*
 * Binds daily practice plan items into a checkable catalogue list, one row per
 * DailyPracticePlanItem. Selection is stored on the item itself in localSelected, where "1" means
 * selected and any other value means not selected. Tapping the row or the checkbox changes that
 * value and reports the item and its position to the single OnItemClickCallBack. Each bind resets
 * the checkbox from localSelected, so a recycled row shows its new item's stored choice and not
 * the previous row's.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticePlanItem;

public class PlanCatalogueAdapter extends BaseQuickAdapter<DailyPracticePlanItem, BaseViewHolder> {
    private Context usedContext;
    private OnItemClickCallBack onItemClickCallBack;
    public PlanCatalogueAdapter(Context context) {
        super(R.layout.list_item_plan_catalogue);
        this.usedContext = context;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, DailyPracticePlanItem dailyPracticePlanItem, int position) {
        // A null item leaves the recycled row's views and listeners exactly as they were.
        if(dailyPracticePlanItem != null) {
            AppCompatCheckBox catalogueItemCheckBox = (AppCompatCheckBox)baseViewHolder.findView(R.id.itemCatalogueCheckBox);
            LinearLayout catalogueItemRootLayout = (LinearLayout)baseViewHolder.findView(R.id.catalogueItemRootLayout);
            // A row tap toggles the selection. "1" becomes "", and any other value, including
            // null, becomes "1". The checkbox is set to match before the callback runs.
            catalogueItemRootLayout.setOnClickListener( v -> {
                if("1".equals(dailyPracticePlanItem.getLocalSelected())) {
                    dailyPracticePlanItem.setLocalSelected("");
                    catalogueItemCheckBox.setChecked(false);
                }else {
                    catalogueItemCheckBox.setChecked(true);
                    dailyPracticePlanItem.setLocalSelected("1");
                }
                if(onItemClickCallBack != null) {
                    // Reports the position captured when this row was bound.
                    onItemClickCallBack.onClick(dailyPracticePlanItem, position);
                }
            });
            // Fires both for direct taps on the checkbox and for setChecked calls that change its
            // state, and writes "1" or "" back to the item in either case.
            catalogueItemCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked) {
                    dailyPracticePlanItem.setLocalSelected("1");
                }else {
                    dailyPracticePlanItem.setLocalSelected("");
                }
                if(onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(dailyPracticePlanItem, position);
                }
            });

            // An empty count shows nothing instead of a bare suffix. For example, "12" is shown as
            // 12题.
            if(!TextUtils.isEmpty(dailyPracticePlanItem.getTotal_topic_number())) {
                baseViewHolder.setText(R.id.catalogueNumberTextView, dailyPracticePlanItem.getTotal_topic_number()+"题");
            }else {
                baseViewHolder.setText(R.id.catalogueNumberTextView, "");
            }
            if(!TextUtils.isEmpty(dailyPracticePlanItem.getName())) {
                baseViewHolder.setText(R.id.catalogueNameTextView, dailyPracticePlanItem.getName());
            }else {
                baseViewHolder.setText(R.id.catalogueNameTextView, "");
            }
            // This runs after the checked-change listener above is attached. So when the recycled
            // checkbox held the other state, restoring it here also runs that listener for this
            // item.
            if("1".equals(dailyPracticePlanItem.getLocalSelected())) {
                catalogueItemCheckBox.setChecked(true);
            }else {
                catalogueItemCheckBox.setChecked(false);
            }

        }
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * One callback serves both row taps and checkbox toggles. It receives the item after its
     * localSelected value has been updated.
     */
    public interface OnItemClickCallBack {
        void onClick(DailyPracticePlanItem dailyPracticePlanItem, int position);
    }
}
