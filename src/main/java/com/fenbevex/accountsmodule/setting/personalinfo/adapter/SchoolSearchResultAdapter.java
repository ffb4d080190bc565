/*
 * Shows school search results as title rows, each with a divider except under the last row.
 * Tapping a row sends the item and its bind-time position to the optional callback. The row layout
 * for schools has to declare the hospitalListRootLayout id, because the click target is looked up
 * under that id. The colorfulName field only passes through its getter and setter.
 */
package com.fenbevex.accountsmodule.setting.personalinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.accountsmodule.javabeen.personalinfo.SchoolListItem;

public class SchoolSearchResultAdapter extends BaseQuickAdapter<SchoolListItem, BaseViewHolder> {

    public String colorfulName;

    public Context mContext;

    public String getColorfulName() {
        return colorfulName;
    }

    public void setColorfulName(String colorfulName) {
        this.colorfulName = colorfulName;
    }

    /**
     * May stay null, and in that case taps on results are ignored.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public SchoolSearchResultAdapter(Context context) {
        super(R.layout.list_item_school_search);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SchoolListItem data,int position) {

        if(data != null) {
            //Click Listener
            LinearLayout titleDepartmentRootLayout = baseViewHolder.findView(R.id.hospitalListRootLayout);
            titleDepartmentRootLayout.setOnClickListener(v -> {
                if(onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(data,position);
                }
            });

            //BottomLine
            View bottomLine = baseViewHolder.findView(R.id.bottomLine);
            // The last row has no divider: with 3 results, only position 2 satisfies 2 + 1 == 3
            // and hides it, while positions 0 and 1 show theirs.
            if (getItemCount() == (position + 1)) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }

            //Data
            AppCompatTextView titleTextView = baseViewHolder.findView(R.id.titleTextView);
            // A blank or null school name is replaced with an empty string so no stale title stays
            // on a recycled row.
            if (!TextUtils.isEmpty(data.getName())) {
                titleTextView.setText(data.getName());
            }else
            {
                titleTextView.setText("");
            }

        }
    }

    /**
     * Called with the bound school item and the position it held when the row was bound.
     */
    public interface OnItemClickCallBack {

        void onItemClick(SchoolListItem schoolListItem, int position);

    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
