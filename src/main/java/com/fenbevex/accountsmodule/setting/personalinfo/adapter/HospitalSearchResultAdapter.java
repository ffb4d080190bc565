/*
 * Shows hospital search results as single-title rows with a divider under every row except the
 * last. Clicks go out through an optional callback with the item and its bind-time position. The
 * title comes straight from the item's name, and a blank name clears the text so recycled rows
 * show nothing stale. The colorfulName field is stored and returned through its accessors.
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
import com.fenbevex.accountsmodule.javabeen.personalinfo.HospitalListItem;

public class HospitalSearchResultAdapter extends BaseQuickAdapter<HospitalListItem, BaseViewHolder> {

    public String colorfulName;

    public Context mContext;

    public String getColorfulName() {
        return colorfulName;
    }

    public void setColorfulName(String colorfulName) {
        this.colorfulName = colorfulName;
    }

    /**
     * Optional; when it is null, tapping a result has no effect.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public HospitalSearchResultAdapter(Context context) {
        super(R.layout.list_item_hospital_search);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HospitalListItem data,int position) {

        if(data != null) {
            //Click Listener
            LinearLayout titleDepartmentRootLayout = baseViewHolder.findView(R.id.hospitalListRootLayout);
            // The position passed is the one given to convert, which stays correct only as long as
            // the list is rebound after items are inserted or removed.
            titleDepartmentRootLayout.setOnClickListener(v -> {
                if(onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(data,position);
                }
            });

            //BottomLine
            View bottomLine = baseViewHolder.findView(R.id.bottomLine);
            // The divider is hidden only when this row is the final one counted by getItemCount().
            // For example, with 5 items, position 4 gives 4 + 1 == 5, so the divider is hidden,
            // while positions 0 to 3 show it.
            if (getItemCount() == (position + 1)) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }

            //Data
            AppCompatTextView titleTextView = baseViewHolder.findView(R.id.titleTextView);

            // A null or empty name sets empty text; otherwise a recycled row would keep the
            // previous hospital's title.
            if (!TextUtils.isEmpty(data.getName())) {
                titleTextView.setText(data.getName());
            }else
            {
                titleTextView.setText("");
            }

        }
    }

    public interface OnItemClickCallBack {

        void onItemClick(HospitalListItem hospitalListItem, int position);

    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
