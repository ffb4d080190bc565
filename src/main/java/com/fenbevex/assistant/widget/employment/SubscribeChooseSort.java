/*
 * Shows a popup with a vertical single-choice list of SortInfo entries. createPopup must run first
 * so that setListData can find the RecyclerView. setListData records the entry already flagged as
 * selected, builds the adapter and wires a tap handler that clears every flag before setting the
 * tapped one. Confirm passes the whole list, with its isSelected flags, to the callback and closes
 * the popup, while background and cancel taps close it without calling back.
 */
package com.fenbevex.assistant.widget.employment;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.assistant.R;
import com.fenbevex.assistant.main.employment.adapter.SubscribeSortAdapter;
import com.fenbevex.baselibmodule.javabeen.emloyment.SortInfo;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baselibmodule.widget.popupwindow.EasyPopup;

import java.util.ArrayList;

public class SubscribeChooseSort extends EasyPopup {
    private SubscribeSortAdapter sortAdapter;
    private RecyclerView dataRecyclerView;
    private AppCompatTextView cancelTextView;
    private AppCompatTextView confirmTextView;
    private OnItemSelectedCallBack onItemSelectedCallBack;
    /**
     * Entry last flagged as selected, whether from the initial list or the latest tap; stays null
     * until one is found.
     */
    private SortInfo currentCheckedSort = null;

    public SubscribeChooseSort(Context context){
        super(context);
    }

    @Override
    public <T extends EasyPopup> T createPopup() {
        setContentView(R.layout.subscribe_choose_sort);
        setAnimationStyle(com.fenbevex.baseresmodule.R.style.CustomDialog);
        setFocusAndOutsideEnable(true);
        // Settings go in before super.createPopup(), and child views are read from mContentView
        // only afterwards.
        T t = super.createPopup();
        mContentView.findViewById(R.id.layoutBackground).setOnClickListener(view -> dismiss());
        dataRecyclerView = mContentView.findViewById(R.id.dataRecyclerView);
        cancelTextView = mContentView.findViewById(R.id.cancelTextView);
        confirmTextView = mContentView.findViewById(R.id.confirmTextView);
        cancelTextView.setOnClickListener(view -> dismiss());
        confirmTextView.setOnClickListener(view -> {
            try {
                // Without a registered callback or an adapter, the tap does nothing and the popup
                // stays open.
                if (onItemSelectedCallBack != null && sortAdapter != null) {
                    onItemSelectedCallBack.onSelected((ArrayList<SortInfo>) sortAdapter.getList());
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return t;
    }

    public void setListData(ArrayList<SortInfo> list, Context context) {
        // Does nothing before createPopup or for a null or empty list, so currentCheckedSort and
        // the adapter keep their previous values.
        if (dataRecyclerView != null && list != null && list.size() > 0) {
            setDefaultCheckedSort(list);
            sortAdapter = new SubscribeSortAdapter(context);
            sortAdapter.setOnItemClickCallBack((sortInfo, position) -> {
                if (sortInfo != null) {
                    // Clearing the list passed to setListData first keeps at most one entry
                    // selected; for example, with the first entry flagged, tapping the third
                    // leaves only the third flagged.
                    setAllUnselected(list);
                    currentCheckedSort = sortInfo;
                    sortInfo.setSelected(true);
                    sortAdapter.notifyDataSetChanged();
                }
            });
            RecyclerViewLinearlayoutManager mLayoutManager = new RecyclerViewLinearlayoutManager(context);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            dataRecyclerView.setLayoutManager(mLayoutManager);
            dataRecyclerView.setAdapter(sortAdapter);
            sortAdapter.setList(list);
        }
    }

    // Remembers the last selected entry in the list
    private void setDefaultCheckedSort(ArrayList<SortInfo> list) {
        // If several entries are flagged, later ones overwrite earlier ones, so the last flagged
        // entry wins; with none flagged, the field keeps its previous value.
        if (list != null && list.size() > 0) {
            for (SortInfo sortInfo : list) {
                if (sortInfo != null) {
                    if (sortInfo.isSelected()) {
                        currentCheckedSort = sortInfo;
                    }
                }
            }
        }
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
        void onSelected(ArrayList<SortInfo> list);
    }
}
