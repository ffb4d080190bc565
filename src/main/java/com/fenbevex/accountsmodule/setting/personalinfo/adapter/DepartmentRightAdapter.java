/*
 * Fills rows of the right department list, which hold the inner department entries, and colours
 * the title by each item's local selection flag. Row clicks go through the optional callback with
 * the item and the position captured at bind time. The adapter changes no selection state itself,
 * so the highlight moves only after the caller updates the flags and refreshes.
 */
package com.fenbevex.accountsmodule.setting.personalinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.accountsmodule.javabeen.personalinfo.DepartmentListItemInner;

public class DepartmentRightAdapter extends BaseQuickAdapter<DepartmentListItemInner, BaseViewHolder> {


    /**
     * Used in convert to turn colour resource ids into colour values.
     */
    public Context mContext;
    private OnItemClickCallBack onItemClickCallBack;
    private String selectedId;

    public DepartmentRightAdapter(Context context) {
        super(R.layout.list_item_department_right);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DepartmentListItemInner data,int position) {

        if(data != null) {
            //Click Listener
            LinearLayout titleDepartmentRootLayout = baseViewHolder.findView(R.id.departmentRightRootLayout);
            // A fresh listener is set on each bind, so the click always matches the item bound to
            // this row.
            titleDepartmentRootLayout.setOnClickListener(v -> {
                if(onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(data,position);
                }
            });

            //Data
            AppCompatTextView titleTextView = baseViewHolder.findView(R.id.titleTextView);


            // The text colour is set only in the non-empty-name branch. A row with a blank name
            // gets empty text and keeps the colour its view last had; unlike the left list, no
            // background is changed here.
            if (!TextUtils.isEmpty(data.getName())) {
                titleTextView.setText(data.getName());
                // Selected entries are drawn in the blue colour resource and all others in the
                // dark one.
                if(data.isSelectedLocal())
                {
                    titleTextView.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                }else
                {
                    titleTextView.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                }
            }else
            {
                titleTextView.setText("");
            }

        }
    }

    /**
     * Receives the bound inner item and its adapter position at the time of binding.
     */
    public interface OnItemClickCallBack {

        void onItemClick(DepartmentListItemInner departmentListItemInner, int position);

    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
