/*
 * Binds HospitalInfo entries into the same row layout the education adapter uses, with the same
 * name, click and highlight handling: a row is highlighted when getSelected() equals "1". Taps on
 * the root layout report the entry and position to OnItemClickCallBack, and the caller is expected
 * to change selection and refresh. Each bind also logs the selected value through LogDebug.
 */
package com.fenbevex.assistant.main.employment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.javabeen.emloyment.HospitalInfo;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewBaseAdapter;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewHolder;

/**
 * @description 医院
 */

public class SubscribeHospitalAdapter extends CommonRecyclerViewBaseAdapter<HospitalInfo> {
    private Context context;
    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public SubscribeHospitalAdapter(Context context) {
        // Reuses list_item_subscribe_education_popup, so that layout must keep the
        // educationRootLayout and nameTextView ids this adapter looks up.
        super(context, R.layout.list_item_subscribe_education_popup);
        this.context = context;
    }


    @Override
    public void bindData(CommonRecyclerViewHolder holder, HospitalInfo data, int position) {
        // A null entry leaves the recycled row untouched.
        if (data != null) {
            LinearLayout educationRootLayout = holder.findViewById(R.id.educationRootLayout);
            // Replaced on every bind; it captures the entry and position as they were when the row
            // was bound.
            educationRootLayout.setOnClickListener(view -> {
                if (onItemClickCallBack != null)
                    onItemClickCallBack.onClick(data, position);
            });
            AppCompatTextView nameTextView = holder.findViewById(R.id.nameTextView);
            if (!TextUtils.isEmpty(data.getName()))
                nameTextView.setText(data.getName());
            else
                nameTextView.setText("");
            // Runs on every bind, so scrolling writes one log line for each row that comes into
            // view.
            LogDebug.d("bean.getSelected():" + data.getSelected());
            // Only the string "1" highlights; null or any other value falls to the grey style, and
            // equals on the literal avoids a null dereference.
            if ("1".equals(data.getSelected())) {
                nameTextView.setTextColor(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                educationRootLayout.setBackground(ContextCompat.getDrawable(context, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_bluef0f6ff_stroke0_5_blue));
            } else {
                nameTextView.setTextColor(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.blackColor333333));
                educationRootLayout.setBackground(ContextCompat.getDrawable(context, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_grayf7f7f7));
            }
        }
    }


    /**
     * Receives the tapped HospitalInfo with the position captured at bind time.
     */
    public interface OnItemClickCallBack {

        void onClick(HospitalInfo result, int position);
    }
}
