/*
 * Binds each RolesBean to a row that shows its name. A row whose local checked flag is set gets
 * bold white text on a filled background; any other row gets plain dark text on an outlined
 * background. A click on a row passes the bean and its position to the callback given at
 * construction. The adapter never changes the flag itself, so its owner must update the flags and
 * call notifyDataSetChanged to restyle the rows.
 */
package com.fenbevex.baselibmodule.common.checkrolefunction;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult;

/**
 * 角色选择适配器
 */
public class RoleFunctionChooseAdapter extends BaseQuickAdapter<CheckRoleFunctionResult.RolesBean, BaseViewHolder> {
    public Context mContext;
    public OnItemClickCallBack onItemClickCallBack;

    public RoleFunctionChooseAdapter(Context context, OnItemClickCallBack onItemClickCallBack) {
        super(R.layout.list_item_role_function_choose);
        this.mContext = context;
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CheckRoleFunctionResult.RolesBean item, int position) {
        // A null item binds nothing, so the recycled view keeps its previous content.
        if (item != null) {
            LinearLayout itemChooseLayout = helper.findView(R.id.itemChooseLayout);
            // Each bind replaces the listener, so after a full refresh the click reports the row's
            // current position.
            itemChooseLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, position);
                }
            });
            LinearLayout nameLayout = helper.findView(R.id.nameLayout);
            AppCompatTextView nameTextView = helper.findView(R.id.nameTextView);
            // Both branches set the text weight, the text colour and the background, so a recycled
            // view never keeps the style of the row it showed before.
            if(item.isLocalChecked()){
                nameTextView.getPaint().setFakeBoldText(true);
                nameTextView.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.whiteColour));
                nameLayout.setBackground(ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_20_blue478eff));
            }else{
                nameTextView.getPaint().setFakeBoldText(false);
                nameTextView.setTextColor(ContextCompat.getColor(mContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                nameLayout.setBackground(ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_20_solid_white_stroke0_5_grayddd));
            }
            // A null or empty name clears the text for the same recycling reason.
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.nameTextView, item.getName());
            } else {
                helper.setText(R.id.nameTextView, "");
            }
        }
    }

    public interface OnItemClickCallBack {
        void onClick(CheckRoleFunctionResult.RolesBean item, int position);
    }
}
