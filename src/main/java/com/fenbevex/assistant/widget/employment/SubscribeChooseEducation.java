/*
 * Shows a popup grid of education options in three columns, where the user can toggle any number
 * of entries and then confirm. createPopup must run first: it sets up the layout and finds the
 * RecyclerView that setListData later fills, building the adapter and its toggle-on-tap handler.
 * Selection lives on each EducationInfo as the string "1". The confirm button hands the whole
 * adapter list and the "1" entries, gathered by getSelectedList, to the registered callback, while
 * background and cancel taps close the popup.
 */
package com.fenbevex.assistant.widget.employment;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.fenbevex.assistant.main.employment.adapter.SubscribeEducationAdapter;
import com.fenbevex.baselibmodule.javabeen.emloyment.EducationInfo;
import com.fenbevex.baselibmodule.javabeen.emloyment.SortInfo;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration;
import com.fenbevex.baselibmodule.widget.popupwindow.EasyPopup;

import java.util.ArrayList;

public class SubscribeChooseEducation extends EasyPopup {
    private SubscribeEducationAdapter educationAdapter;
    private RecyclerView dataRecyclerView;
    private AppCompatTextView cancelTextView;
    private AppCompatTextView confirmTextView;
    private OnItemSelectedCallBack onItemSelectedCallBack;

    public SubscribeChooseEducation(Context context){
        super(context);
    }

    @Override
    public <T extends EasyPopup> T createPopup() {
        // Content view, animation and focus/outside settings are applied before
        // super.createPopup(), and child views are looked up from mContentView only after it
        // returns.
        setContentView(R.layout.subscribe_choose_education);
        setAnimationStyle(com.fenbevex.baseresmodule.R.style.CustomDialog);
        setFocusAndOutsideEnable(true);
        T t = super.createPopup();
        mContentView.findViewById(R.id.layoutBackground).setOnClickListener(view -> dismiss());
        dataRecyclerView = mContentView.findViewById(R.id.dataRecyclerView);
        cancelTextView = mContentView.findViewById(R.id.cancelTextView);
        confirmTextView = mContentView.findViewById(R.id.confirmTextView);
        cancelTextView.setOnClickListener(view -> dismiss());
        confirmTextView.setOnClickListener(view -> {
            try {
                // Does nothing when no callback is registered or setListData has not yet built the
                // adapter.
                if (onItemSelectedCallBack != null && educationAdapter != null) {
                    onItemSelectedCallBack.onSelected((ArrayList<EducationInfo>) educationAdapter.getList(), getSelectedList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return t;
    }

    private ArrayList<EducationInfo> getSelectedList() {
        // Always returns a new list, which is empty when there is no adapter, its list is null or
        // empty, or iteration throws; null entries are skipped and list order is kept.
        ArrayList<EducationInfo> selectedList = new ArrayList<>();
        try {
            if (educationAdapter != null && educationAdapter.getList() != null && educationAdapter.getList().size() > 0) {
                for (EducationInfo educationInfo : educationAdapter.getList()) {
                    if (educationInfo != null) {
                        if ("1".equals(educationInfo.getSelected())) {
                            selectedList.add(educationInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedList;
    }

    public void setListData(ArrayList<EducationInfo> list, Context context) {
        // Silently does nothing before createPopup has set dataRecyclerView, or for a null or
        // empty list; each successful call builds a new adapter.
        if (dataRecyclerView != null && list != null && list.size() > 0) {
            educationAdapter = new SubscribeEducationAdapter(context);
            educationAdapter.setOnItemClickCallBack((educationInfo, position) -> {
                if (educationInfo != null) {
                    // Toggle: "1" becomes "" and anything else, including null, becomes "1", so
                    // several entries can be selected at once; the whole grid is then redrawn.
                    if ("1".equals(educationInfo.getSelected())) {
                        educationInfo.setSelected("");
                    } else {
                        educationInfo.setSelected("1");
                    }
                    educationAdapter.notifyDataSetChanged();
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            dataRecyclerView.setLayoutManager(gridLayoutManager);
            dataRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getSpaceValue(context), false));
            dataRecyclerView.setAdapter(educationAdapter);
            educationAdapter.setList(list);
        }
    }

    private int getSpaceValue(Context context) {
        // Falls back to 15 unconverted when DpAndPxUtils.dp2px throws; otherwise its result is
        // cast to int, dropping any fraction, so 31.5 becomes 31.
        int spaceValue = 15;
        try {
            spaceValue = (int) DpAndPxUtils.dp2px(context, 15);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spaceValue;
    }

    private void setAllUnselected(ArrayList<SortInfo> list) {
        if (list != null && list.size() > 0){
            for (SortInfo sortInfo : list){
                if (sortInfo != null) {
                    sortInfo.setSelected(false);
                }
            }
        }
    }

    public OnItemSelectedCallBack getOnItemSelectedCallBack() {
        return onItemSelectedCallBack;
    }

    public void setOnItemSelectedCallBack(OnItemSelectedCallBack onItemSelectedCallBack) {
        this.onItemSelectedCallBack = onItemSelectedCallBack;
    }

    public interface OnItemSelectedCallBack{
        void onSelected(ArrayList<EducationInfo> list, ArrayList<EducationInfo> selectedList);
    }
}
