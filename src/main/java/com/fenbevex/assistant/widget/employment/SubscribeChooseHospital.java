/*
 * Shows a popup grid of hospital options in three columns, where any number of entries can be
 * toggled before confirming. createPopup must run first: it sets up the layout and finds the
 * RecyclerView that setListData later fills, building the adapter and its toggle-on-tap handler.
 * Each HospitalInfo carries its own selection as the string "1". Confirming passes the full
 * adapter list plus the "1" entries, gathered by getSelectedList, to the registered callback, and
 * tapping the background or cancel closes the popup.
 */
package com.fenbevex.assistant.widget.employment;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.fenbevex.assistant.main.employment.adapter.SubscribeHospitalAdapter;
import com.fenbevex.baselibmodule.javabeen.emloyment.HospitalInfo;
import com.fenbevex.baselibmodule.javabeen.emloyment.SortInfo;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration;
import com.fenbevex.baselibmodule.widget.popupwindow.EasyPopup;

import java.util.ArrayList;

public class SubscribeChooseHospital extends EasyPopup {
    private SubscribeHospitalAdapter hospitalAdapter;
    private RecyclerView dataRecyclerView;
    private AppCompatTextView cancelTextView;
    private AppCompatTextView confirmTextView;
    private OnItemSelectedCallBack onItemSelectedCallBack;

    public SubscribeChooseHospital(Context context){
        super(context);
    }

    @Override
    public <T extends EasyPopup> T createPopup() {
        // Content view, animation and focus/outside settings go in before super.createPopup(); the
        // child views are read from mContentView only once it has returned.
        setContentView(R.layout.subscribe_choose_hospital);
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
                // Nothing happens when no callback has been set or setListData has not created the
                // adapter yet.
                if (onItemSelectedCallBack != null && hospitalAdapter != null) {
                    onItemSelectedCallBack.onSelected((ArrayList<HospitalInfo>) hospitalAdapter.getList(), getSelectedList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return t;
    }

    private ArrayList<HospitalInfo> getSelectedList() {
        // A fresh list is always returned: empty when the adapter or its list is missing or empty,
        // or when iteration throws; null entries are skipped and the adapter order is kept.
        ArrayList<HospitalInfo> selectedList = new ArrayList<>();
        try {
            if (hospitalAdapter != null && hospitalAdapter.getList() != null && hospitalAdapter.getList().size() > 0) {
                for (HospitalInfo hospitalInfo : hospitalAdapter.getList()) {
                    if (hospitalInfo != null) {
                        if ("1".equals(hospitalInfo.getSelected())) {
                            selectedList.add(hospitalInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedList;
    }

    public void setListData(ArrayList<HospitalInfo> list, Context context) {
        // Does nothing before createPopup has found dataRecyclerView, or when the list is null or
        // empty; every successful call creates a new adapter.
        if (dataRecyclerView != null && list != null && list.size() > 0) {
            hospitalAdapter = new SubscribeHospitalAdapter(context);
            hospitalAdapter.setOnItemClickCallBack((hospitalInfo, position) -> {
                if (hospitalInfo != null) {
                    // Flips the flag: "1" turns into "" and any other value, null included, turns
                    // into "1", allowing multiple selections; the grid is then redrawn.
                    if ("1".equals(hospitalInfo.getSelected())) {
                        hospitalInfo.setSelected("");
                    } else {
                        hospitalInfo.setSelected("1");
                    }
                    hospitalAdapter.notifyDataSetChanged();
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            dataRecyclerView.setLayoutManager(gridLayoutManager);
            dataRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getSpaceValue(context), false));
            dataRecyclerView.setAdapter(hospitalAdapter);
            hospitalAdapter.setList(list);
        }
    }

    private int getSpaceValue(Context context) {
        // Stays 15 unconverted if DpAndPxUtils.dp2px throws; otherwise its result is cast to int
        // and loses any fraction, so 31.5 becomes 31.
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
        void onSelected(ArrayList<HospitalInfo> list, ArrayList<HospitalInfo> selectedList);
    }
}
