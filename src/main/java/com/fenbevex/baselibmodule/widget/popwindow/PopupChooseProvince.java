/*
 * Shows a popup with a three-column grid of provinces, marks the current province as selected and
 * reports each tap to a listener. createPopup must run first: it inflates the layout, lets the
 * base class build the window and only then looks up the RecyclerView that setListData needs.
 * setListData marks the current province and wires a PopupProvinceAdapter whose click callback
 * rewrites the selected flags on the list passed in, refreshes the grid and forwards the tapped
 * item to OnItemSelectedCallBack. The list items hold the selection state, so the popup and the
 * adapter read and write the same objects.
 */
package com.fenbevex.baselibmodule.widget.popwindow;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.javabeen.area.ProvinceListItem;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration;
import com.fenbevex.baselibmodule.widget.popupwindow.EasyPopup;

import java.util.ArrayList;

public class PopupChooseProvince extends EasyPopup {
    private RecyclerView roleRecyclerView;
    private OnItemSelectedCallBack onItemSelectedCallBack;

    public PopupChooseProvince(Context context) {
        super(context);
    }

    @Override
    public <T extends EasyPopup> T createPopup() {
        setContentView(R.layout.popup_choose_province);
        setAnimationStyle(com.fenbevex.baseresmodule.R.style.CustomDialog);
        setFocusAndOutsideEnable(false);
        T popup = super.createPopup();
        // mContentView is read only after super.createPopup(), so the lookup depends on the base
        // class having set the content view up by then.
        roleRecyclerView = mContentView.findViewById(R.id.roleRecyclerView);
        return popup;
    }

    /**
     * 设置背景色
     *
     * @param context
     */
    public void setContentViewBackgroundColor(Context context) {
        if (mContentView != null && context != null) {
            mContentView.setBackgroundColor(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.colorBlack7d));
        }
    }

    public void setListData(ArrayList<ProvinceListItem> list, Context context, String mCurrentProvince) {
        // Does nothing if createPopup has not run yet or the list is null or empty, so no adapter
        // is created in those cases.
        if (roleRecyclerView != null && list != null && list.size() > 0) {
            changeSelectedProvince(list, mCurrentProvince);
            PopupProvinceAdapter popupUserRoleAdapter = new PopupProvinceAdapter(context);
            // The callback works on the same list that was passed in: clearing every flag first
            // means only the tapped item stays selected, and the previous choice is not left
            // highlighted.
            popupUserRoleAdapter.setOnItemClickCallBack((data, position) -> {
                if (data != null) {
                    setAllUnselected(list);
                    data.setSelected(true);
                    popupUserRoleAdapter.notifyDataSetChanged();
                    if (onItemSelectedCallBack != null) {
                        onItemSelectedCallBack.onSelected(data);
                    }
                }
            });
            // With 3 columns, seven provinces fill rows of 3, 3 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            roleRecyclerView.setLayoutManager(gridLayoutManager);
            roleRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getSpaceValue(context), false));
            roleRecyclerView.setAdapter(popupUserRoleAdapter);
            popupUserRoleAdapter.setList(list);
        }

    }

    /**
     * 改变已选择的省份
     *
     * @param list
     */
    private void changeSelectedProvince(ArrayList<ProvinceListItem> list, String mCurrentProvince) {
        if (list != null && list.size() > 0) {
            for (ProvinceListItem d : list) {
                // Only the first item whose name equals mCurrentProvince is marked, and the loop
                // stops there; flags already set on other items are left as they are. A null or
                // empty mCurrentProvince marks nothing.
                if (d != null && !TextUtils.isEmpty(mCurrentProvince) && TextUtils.equals(mCurrentProvince, d.getName())) {
                    d.setSelected(true);
                    return;
                }
            }
        }
    }

    /**
     * 全部设置不选中
     *
     * @param list
     */
    private void setAllUnselected(ArrayList<ProvinceListItem> list) {
        if (list != null && list.size() > 0) {
            for (ProvinceListItem d : list) {
                if (d != null) {
                    d.setSelected(false);
                }
            }
        }
    }

    private int getSpaceValue(Context context) {
        int spanValue;
        // If the dp conversion throws, a fixed spacing of 12 px is used instead.
        try {
            spanValue = (int) DpAndPxUtils.dp2px(context, 10);
        } catch (Exception e) {
            e.printStackTrace();
            spanValue = 12;
        }
        return spanValue;
    }

    public OnItemSelectedCallBack getOnItemSelectedCallBack() {
        return onItemSelectedCallBack;
    }

    public void setOnItemSelectedCallBack(OnItemSelectedCallBack onItemSelectedCallBack) {
        this.onItemSelectedCallBack = onItemSelectedCallBack;
    }

    /**
     * Receives the tapped item after the selected flags have been updated and the grid refreshed.
     */
    public interface OnItemSelectedCallBack {
        void onSelected(ProvinceListItem data);
    }
}
