/*
 * Shows a popup with a four-column grid of TrialsMenuBean entries and reports the tapped entry to
 * a callback set by the caller. createPopup must run first: it sets the layout, animation and
 * focus behaviour, builds the base popup, then finds the background view and the RecyclerView in
 * mContentView. setRoleListData then attaches the layout manager, spacing decoration and adapter.
 * Tapping an item dismisses the popup before the callback runs, and tapping the background also
 * dismisses it.
 */
package com.fenbevex.assistant.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.fenbevex.assistant.main.homepage.TrialsMenuAdapter;
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration;
import com.fenbevex.baselibmodule.widget.popupwindow.EasyPopup;

import java.util.ArrayList;

public class PopupChooseMenu extends EasyPopup {
    private RecyclerView roleRecyclerView;
    /**
     * The field is read at click time, so the callback can be set or replaced after the list is
     * bound.
     */
    private OnItemSelectedCallBack onItemSelectedCallBack;

    public interface OnItemSelectedCallBack {
        void onSelected(TrialsMenuBean menuBean);
    }

    public PopupChooseMenu(Context context) {
        super(context);
    }

    @Override
    public <T extends EasyPopup> T createPopup() {
        setContentView(R.layout.popup_choose_menu);
        setAnimationStyle(com.fenbevex.baseresmodule.R.style.CustomDialog);
        setFocusAndOutsideEnable(true);
        EasyPopup rightPopup = super.createPopup();

        // mContentView is used only after super.createPopup(), so these lookups must stay after
        // that call.
        mContentView.findViewById(R.id.layoutBackground).setOnClickListener(view -> {
            dismiss();
        });
        roleRecyclerView = mContentView.findViewById(R.id.roleRecyclerView);

        // Unchecked cast: the caller's T must match the type of popup the base class built.
        return (T) rightPopup;
    }


    public void setContentViewBackgroundColor(Context context) {
        // This has an effect only after createPopup has filled mContentView.
        if (mContentView != null && context != null) {
            mContentView.setBackgroundColor(ContextCompat.getColor(context, com.fenbevex.baseresmodule.R.color.colorBlack7d));
        }
    }

    public void setRoleListData(ArrayList<TrialsMenuBean> dataList, Context context) {
        // A null or empty list, or a call before createPopup, leaves the grid untouched.
        if (roleRecyclerView != null && dataList != null && dataList.size() > 0) {
            TrialsMenuAdapter trialsMenuAdapter = new TrialsMenuAdapter(context, new TrialsMenuAdapter.OnItemClickCallBack() {
                @Override
                public void onClick(TrialsMenuBean itemBean, int position) {
                    // The popup closes before the callback runs, so the callback sees it already
                    // dismissed.
                    dismiss();
                    if (onItemSelectedCallBack != null) {
                        onItemSelectedCallBack.onSelected(itemBean);
                    }
                }
            });
            int itemSpace = getSpaceValue(context);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            roleRecyclerView.setLayoutManager(gridLayoutManager);
            // The decoration's span count of 4 matches the layout manager so the column offsets
            // line up.
            roleRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, itemSpace, false));
            roleRecyclerView.setAdapter(trialsMenuAdapter);
            trialsMenuAdapter.setList(dataList);
        }
    }

    private int getSpaceValue(Context context) {
        // 12 is kept only if the conversion below throws. Otherwise the value DpAndPxUtils.dp2px
        // returns for 10 is used.
        int defaultValue = 12;
        try {
            defaultValue = (int) DpAndPxUtils.dp2px(context, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public OnItemSelectedCallBack getOnItemSelectedCallBack() {
        return onItemSelectedCallBack;
    }

    /**
     * Can be set before or after setRoleListData, because the click handler reads the field only
     * when an item is tapped.
     */
    public void setOnItemSelectedCallBack(OnItemSelectedCallBack onItemSelectedCallBack) {
        this.onItemSelectedCallBack = onItemSelectedCallBack;
    }
}
