/*
 * Binds education options into the grid cells of the choose-education dialog and forwards taps on
 * a cell's name text to one OnItemClickCallBack. The cell whose id equals selectedEducationId gets
 * white text on a blue rounded background, and every other cell gets selector-based colours. The
 * selected id is read only while binding, so a new id shows only after the items are rebound, for
 * example by notifyDataSetChanged.
 */
package com.fenbevex.accountsmodule.setting.personalinfo.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.accountsmodule.R;
import com.fenbevex.accountsmodule.javabeen.personalinfo.EducationListItem;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewBaseAdapter;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewHolder;

public class EducationAdapter extends CommonRecyclerViewBaseAdapter<EducationListItem> {

    private OnItemClickCallBack onItemClickCallBack;
    private Context context;
    private String selectedEducationId;

    public EducationAdapter(Context context) {
        super(context, R.layout.list_item_chosoe_education);
        this.context = context;
    }

    /**
     * A null item is skipped and leaves the recycled cell showing whatever it held before. The
     * listener captures this item and its position at bind time.
     */
    @Override
    public void bindData(CommonRecyclerViewHolder commonRecyclerViewHolder, EducationListItem data, int position) {
        if (data != null) {
            AppCompatTextView showNameTextView = (AppCompatTextView) commonRecyclerViewHolder.findViewById(R.id.showNameTextView);
            showNameTextView.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(data, position);
                }
            });

            // An empty or null selected id never matches, so cells with empty ids are not
            // highlighted when nothing is chosen. Both branches set colour and background, so a
            // recycled cell does not keep a stale highlight.
            if (!TextUtils.isEmpty(selectedEducationId) && TextUtils.equals(selectedEducationId, data.getId())) {
                showNameTextView.setTextColor(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.whiteColour));
                showNameTextView.setBackground(ContextCompat.getDrawable(context, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_blue478eff));
            } else {
                // Colour state list and background selector, so the look of an unselected cell can
                // change with its view state, such as pressed.
                showNameTextView.setTextColor(ContextCompat.getColorStateList(context, com.fenbevex.baseresmodule.R.color.selector_textcolor_black3_white));
                showNameTextView.setBackground(ContextCompat.getDrawable(context, com.fenbevex.baseresmodule.R.drawable.selector_choose_education));
            }

            if (!TextUtils.isEmpty(data.getName())) {
                showNameTextView.setText(data.getName());
            } else {
                // Cleared explicitly so a recycled cell does not keep a previous item's name.
                showNameTextView.setText("");
            }
        }
    }

    public interface OnItemClickCallBack {
        void onClick(EducationListItem data, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public String getSelectedEducationId() {
        return selectedEducationId;
    }

    public void setSelectedEducationId(String selectedEducationId) {
        this.selectedEducationId = selectedEducationId;
    }
}
