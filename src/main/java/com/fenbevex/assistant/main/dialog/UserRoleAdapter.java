/*
 * Binds UserRole.InfoBean names into list_item_user_role rows, giving selected beans white text on
 * a blue filled background and others a white stroked background. It sets no click listener, so
 * any tap handling must be attached outside this adapter.
 */
package com.fenbevex.assistant.main.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.javabeen.UserRole;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewBaseAdapter;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewHolder;

public class UserRoleAdapter extends CommonRecyclerViewBaseAdapter<UserRole.InfoBean> {
    private Context context;

    public UserRoleAdapter(Context context) {
        super(context, R.layout.list_item_user_role);
        this.context = context;
    }

    @Override
    public void bindData(CommonRecyclerViewHolder holder, UserRole.InfoBean bean, int position) {
        // A null bean leaves the recycled row untouched, so it keeps whatever the previous item
        // showed.
        if (bean != null) {
            AppCompatTextView userRoleNameTextView = holder.findViewById(R.id.userRoleNameTextView);
            // An empty or null name is cleared to "" so a recycled row shows no stale text.
            if (!TextUtils.isEmpty(bean.getName())) {
                userRoleNameTextView.setText(bean.getName());
            } else {
                userRoleNameTextView.setText("");
            }
            if (bean.isSelected()) {
                userRoleNameTextView.setTextColor(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.whiteColour));
                userRoleNameTextView.setBackground(ContextCompat.getDrawable(context, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_blue478eff));
            } else {
                // Unselected rows take a colour state list, so their text colour follows the
                // view's state as the selector defines, while selected rows get a fixed white.
                userRoleNameTextView.setTextColor(ContextCompat.getColorStateList(context, com.fenbevex.baseresmodule.R.color.selector_textcolor_black3_white));
                userRoleNameTextView.setBackground(ContextCompat.getDrawable(context, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_white_stroke0_5_dddddd));
            }
        }
    }


}
