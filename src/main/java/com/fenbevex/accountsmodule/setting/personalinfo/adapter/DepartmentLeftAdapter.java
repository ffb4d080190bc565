/*
 * Fills rows of the left department list and marks the entry whose local selection flag is true
 * with its own text and background colours. The adapter never changes that flag itself. A row
 * click goes out through the optional callback with the bound item and position, so any change in
 * highlight comes from the caller updating the flags and rebinding. The context is used only to
 * resolve colour resources.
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
import com.fenbevex.accountsmodule.javabeen.personalinfo.DepartmentListItem;

public class DepartmentLeftAdapter extends BaseQuickAdapter<DepartmentListItem, BaseViewHolder> {


    /**
     * Must be non-null when rows bind, because ContextCompat.getColor resolves every colour
     * through it.
     */
    public Context mContext;

    /**
     * When this is null, row clicks are silently ignored.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public DepartmentLeftAdapter(Context context) {
        super(R.layout.list_item_department_left);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DepartmentListItem data,int position) {

        // A null item binds nothing, so a recycled row keeps whatever it showed last.
        if(data != null) {
            //Click Listener
            LinearLayout titleDepartmentRootLayout = baseViewHolder.findView(R.id.departmentLeftRootLayout);
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows and not an earlier one.
            titleDepartmentRootLayout.setOnClickListener(v -> {
                if(onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(data,position);
                }
            });

            //Data
            AppCompatTextView titleTextView = baseViewHolder.findView(R.id.titleTextView);

            // A selected row gets blue text on a white background, and the others get dark text on
            // grey. Both branches set both properties, so recycling never carries over a previous
            // row's state.
            if(data.isSelectedLocal())
            {
                titleTextView.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                titleDepartmentRootLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.whiteColour));
            }else
            {
                titleTextView.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                titleDepartmentRootLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));
            }

            // A null or empty name clears the text explicitly; otherwise a recycled view would
            // keep the previous row's title.
            if (!TextUtils.isEmpty(data.getName())) {
                titleTextView.setText(data.getName());
            }else
            {
                titleTextView.setText("");
            }

        }
    }

    /**
     * The item passed is the bound list entry itself, so changing its selection flag changes what
     * the next rebind draws.
     */
    public interface OnItemClickCallBack {

        void onItemClick(DepartmentListItem departmentListItem, int position);

    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
