/*
 * Shows a popup with a three-column grid of UserRole.InfoBean roles that allows one selection at a
 * time. Tapping a role clears the selected flag on every entry in the bound list, marks the tapped
 * one, refreshes the adapter and reports it to the caller's callback, while the popup stays open.
 * createPopup must run before setRoleListData, since it fills roleRecyclerView from mContentView.
 * Tapping the background view dismisses the popup.
 */
package com.fenbevex.assistant.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.fenbevex.assistant.main.dialog.PopupUserRoleAdapter;
import com.fenbevex.baselibmodule.javabeen.UserRole;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration;
import com.fenbevex.baselibmodule.widget.popupwindow.EasyPopup;

import java.util.ArrayList;

public class PopupChooseRole extends EasyPopup {
    private RecyclerView roleRecyclerView;
    private OnItemSelectedCallBack onItemSelectedCallBack;

    public interface OnItemSelectedCallBack {
        void onSelected(UserRole.InfoBean infoBean);
    }

    public PopupChooseRole(Context context) {
        super(context);
    }

    @Override
    public <T extends EasyPopup> T createPopup() {
        setContentView(R.layout.popup_choose_role);
        setAnimationStyle(com.fenbevex.baseresmodule.R.style.CustomDialog);
        // Passes false here, while the menu popup passes true.
        setFocusAndOutsideEnable(false);
        EasyPopup rightPopup = super.createPopup();

        // These lookups use mContentView, so they must follow super.createPopup().
        mContentView.findViewById(R.id.layoutBackground).setOnClickListener(view -> {
            dismiss();
        });
        roleRecyclerView = mContentView.findViewById(R.id.roleRecyclerView);

        // Unchecked cast: the caller's T must match the type of popup the base class built.
        return (T) rightPopup;
    }


    public void setContentViewBackgroundColor(Context context) {
        if (mContentView != null && context != null) {
            mContentView.setBackgroundColor(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.colorBlack7d));
        }
    }

    public void setRoleListData(ArrayList<UserRole.InfoBean> dataList, Context context) {
        // A null or empty list, or a call before createPopup, leaves the grid untouched.
        if (roleRecyclerView != null && dataList != null && dataList.size() > 0) {
            PopupUserRoleAdapter userRoleAdapter = new PopupUserRoleAdapter(context);
            int itemSpace = getSpaceValue(context);
            // The lambda captures dataList, so selection flags are written into the caller's own
            // objects, the same ones the adapter displays.
            userRoleAdapter.setOnItemClickCallBack((itemBean, position) -> {
                if (itemBean != null) {
                    // Clearing every flag first keeps at most one role selected. Example: with A
                    // selected, tapping B leaves only B selected.
                    setAllUnselected(dataList);
                    itemBean.setSelected(true);
                    // A full refresh is used because two cells change: the old selection and the
                    // new one.
                    userRoleAdapter.notifyDataSetChanged();
                    // Unlike the menu popup, this does not dismiss, so closing is left to the
                    // caller or the background tap.
                    if (onItemSelectedCallBack != null) {
                        onItemSelectedCallBack.onSelected(itemBean);
                    }
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            roleRecyclerView.setLayoutManager(gridLayoutManager);
            roleRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, itemSpace, false));
            roleRecyclerView.setAdapter(userRoleAdapter);
            userRoleAdapter.setList(dataList);
        }
    }

    private void setAllUnselected(ArrayList<UserRole.InfoBean> dataList) {
        // Null entries are skipped, and a null or empty list does nothing.
        if (dataList != null && dataList.size() > 0) {
            for (UserRole.InfoBean infoBean : dataList) {
                if (infoBean != null) {
                    infoBean.setSelected(false);
                }
            }
        }
    }

    private int getSpaceValue(Context context) {
        // 12 is kept only if the conversion below throws. Otherwise the value dp2px returns for 2
        // is used, which gives tighter spacing than the menu popup.
        int defaultValue = 12;
        try {
            defaultValue = (int) DpAndPxUtils.dp2px(context, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public OnItemSelectedCallBack getOnItemSelectedCallBack() {
        return onItemSelectedCallBack;
    }

    /**
     * The click handler reads this field when a role is tapped, so it may be set after the list is
     * bound.
     */
    public void setOnItemSelectedCallBack(OnItemSelectedCallBack onItemSelectedCallBack) {
        this.onItemSelectedCallBack = onItemSelectedCallBack;
    }
}
