/*
 * Binds each province to a grid cell: it shows the name, styles the cell by the item's selected
 * flag and passes taps to OnItemClickCallBack with the item and its position. The adapter never
 * changes selection itself; the owner's listener updates the flags and asks for a refresh, after
 * which bindData restyles the cells.
 */
package com.fenbevex.baselibmodule.widget.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.javabeen.area.ProvinceListItem;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewBaseAdapter;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewHolder;

public class PopupProvinceAdapter extends CommonRecyclerViewBaseAdapter<ProvinceListItem> {
    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Kept to resolve drawables and colours while binding.
     */
    private Context context;

    public PopupProvinceAdapter(Context context) {
        super(context, R.layout.list_item_province_popup);
        this.context = context;
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    public void bindData(CommonRecyclerViewHolder holder, ProvinceListItem data, int position) {
        if (data != null) {
            LinearLayout roleRootLayout = (LinearLayout) holder.findViewById(R.id.roleRootLayout);
            // A new listener is set on each bind, so a recycled row reports the item it shows now,
            // not the one it showed before.
            roleRootLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(data, position);
                }
            });
            AppCompatTextView userRoleNameTextView = (AppCompatTextView) holder.findViewById(R.id.userRoleNameTextView);
            if (!TextUtils.isEmpty(data.getName())) {
                userRoleNameTextView.setText(data.getName());
            } else {
                // Clearing the text when the name is missing stops a recycled row from showing the
                // previous item's name.
                userRoleNameTextView.setText("");
            }
            // Both branches set the background and the text colour, because a recycled row would
            // otherwise keep the look of the item it showed last.
            if (data.isSelected()) {
                userRoleNameTextView.setBackground(ContextCompat.getDrawable(context, com.fenbevex.baseresmodule.R.drawable.shape_corner_2_blue478eff));
                userRoleNameTextView.setTextColor(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.whiteColour));
            } else {
                userRoleNameTextView.setBackground(ContextCompat.getDrawable(context, com.fenbevex.baseresmodule.R.drawable.shape_corner_2_solid_white_stroke0_5_dddddd));
                userRoleNameTextView.setTextColor(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.blackColor333333));
            }
        }
    }

    public interface OnItemClickCallBack {
        void onClick(ProvinceListItem data, int position);
    }
}
