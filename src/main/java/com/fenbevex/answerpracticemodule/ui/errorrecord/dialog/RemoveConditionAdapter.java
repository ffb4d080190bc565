/*
 * Binds removal-condition items into text rows that show each item's value and highlight the row
 * whose key equals selectedId. The click listener sits on the text view and reports the item and
 * its position to OnItemClickCallBack. selectedId is only read during binding, so changing it
 * alone does not repaint rows that are already shown. The owning dialog sets it before handing
 * over a new list.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.errorrecord.RemoveConditionItem;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewBaseAdapter;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewHolder;

public class RemoveConditionAdapter extends CommonRecyclerViewBaseAdapter<RemoveConditionItem> {

    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Compared with each item's key. An empty or null id highlights nothing.
     */
    private String selectedId;
    private Context context;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public RemoveConditionAdapter(Context context) {
        super(context, R.layout.list_item_chosoe_removecondition);
        this.context = context;
    }

    @Override
    public void bindData(CommonRecyclerViewHolder viewHolder, RemoveConditionItem item,final int position) {
        if(item != null) {

            AppCompatTextView showNameTextView = (AppCompatTextView) viewHolder.findViewById(R.id.showNameTextView);
            showNameTextView.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item,position);
                }
            });

            // Even an item with an empty key is not highlighted when selectedId is empty, because
            // of the emptiness check.
            if (!TextUtils.isEmpty(selectedId) && TextUtils.equals(selectedId,item.getKey())){
                showNameTextView.setTextColor(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.whiteColour));
                showNameTextView.setBackground(ContextCompat.getDrawable(context, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_blue478eff));
            } else {
                showNameTextView.setTextColor(ContextCompat.getColorStateList(context, com.fenbevex.baseresmodule.R.color.selector_textcolor_black3_white));
                showNameTextView.setBackground(ContextCompat.getDrawable(context, com.fenbevex.baseresmodule.R.drawable.selector_choose_removecondition));
            }

            // A missing value shows as empty text, which also clears text left over from a
            // recycled row.
            if(!TextUtils.isEmpty(item.getValue())){
                showNameTextView.setText(item.getValue());
            } else {
                showNameTextView.setText("");
            }
        }
    }

    public interface OnItemClickCallBack {
        void onClick(RemoveConditionItem item, int position);
    }

}
