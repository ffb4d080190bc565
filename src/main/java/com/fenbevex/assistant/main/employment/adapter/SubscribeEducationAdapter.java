/*
 * Binds EducationInfo entries into popup option rows, each showing a name and styled by whether
 * the entry's selected field equals the string "1". Taps on the root layout go to
 * OnItemClickCallBack with the entry and its position. The adapter never writes the selected
 * field, so the caller updates it and refreshes the list to move the highlight.
 */
package com.fenbevex.assistant.main.employment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.javabeen.emloyment.EducationInfo;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewBaseAdapter;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewHolder;

/**
 *
 * @description 学历
 *
 */

public class SubscribeEducationAdapter  extends CommonRecyclerViewBaseAdapter<EducationInfo> {

    private Context context;

    private OnItemClickCallBack onItemClickCallBack;


    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public SubscribeEducationAdapter(Context context) {
        super(context, R.layout.list_item_subscribe_education_popup);
        this.context = context;
    }


    @Override
    public void bindData(CommonRecyclerViewHolder holder, EducationInfo data, int position) {
        // A null entry leaves the recycled row as it was, including the previous item's listener.
        if (data != null) {
            LinearLayout educationRootLayout = holder.findViewById(R.id.educationRootLayout);
            // The listener is replaced on every bind and captures the entry and position current
            // at that bind.
            educationRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null)
                    onItemClickCallBack.onClick(data, position);
            });
            AppCompatTextView nameTextView = holder.findViewById(R.id.nameTextView);
            // An empty or null name becomes "" so a recycled row does not keep stale text.
            if (!TextUtils.isEmpty(data.getName()))
                nameTextView.setText(data.getName());
            else
                nameTextView.setText("");

            // The selected field is a string: "1" gives blue text on the light blue stroked
            // background, and any other value, null included, gives black text on grey. Calling
            // equals on the literal keeps a null field from throwing.
            if ("1".equals(data.getSelected())) {
                nameTextView.setTextColor(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                educationRootLayout.setBackground(ContextCompat.getDrawable(context, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_bluef0f6ff_stroke0_5_blue));
            } else {
                nameTextView.setTextColor(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.blackColor333333));
                educationRootLayout.setBackground(ContextCompat.getDrawable(context, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_grayf7f7f7));
            }
        }
    }


    public interface OnItemClickCallBack {
        public void onClick(EducationInfo result, int position);
    }

}
