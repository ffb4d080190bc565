/*
 * Shows a bottom-anchored dialog that lists removal conditions through a RemoveConditionAdapter
 * and highlights the one whose key matches a given id. The views and adapter are built in the
 * constructor, so setListData and setOnItemSelectedCallBack can be called before show(). The
 * window is sized in onCreate. Tapping a row only forwards the item to OnItemSelectedCallBack and
 * does not close the dialog. It closes through the close icon or when its window detaches.
 */
package com.fenbevex.answerpracticemodule.ui.errorrecord.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.javabeen.errorrecord.RemoveConditionItem;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

public class ChooseRemoveConditionDialog extends BaseLibDialog {

    private Context mContext;
    private AppCompatImageView closeImageView;
    private RecyclerView recyclerView;
    private RemoveConditionAdapter removeConditionAdapter;
    /**
     * Read at click time, so it can be set before or after the list is filled.
     */
    private OnItemSelectedCallBack onItemSelectedCallBack;

    public ChooseRemoveConditionDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext=context;
        initView();
    }

    public ChooseRemoveConditionDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        mContext=context;
        initView();
    }

    protected ChooseRemoveConditionDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context,cancelable,cancelListener);
        mContext=context;
        initView();
    }

    /**
     * 初始化界面设置
     */
    private void initView(){
        // Back press and outside taps do nothing, so the close icon, a dismiss() from the caller
        // or a window detach are the ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_choose_removecondition);
        closeImageView = findViewById(com.fenbevex.answerpracticemodule.R.id.closeImageView);
        closeImageView.setOnClickListener(view -> {
            dismiss();
        });

        recyclerView = findViewById(com.fenbevex.answerpracticemodule.R.id.recyclerView);
        removeConditionAdapter = new RemoveConditionAdapter(mContext);
        // Null items and a missing callback are ignored. The dialog stays open after a selection
        // unless the callback dismisses it.
        removeConditionAdapter.setOnItemClickCallBack((item, position) -> {
            if (item != null && onItemSelectedCallBack != null) {
                onItemSelectedCallBack.onSelected(item);
            }
        });
        RecyclerViewLinearlayoutManager linearlayoutManager = new RecyclerViewLinearlayoutManager(mContext);
        recyclerView.setLayoutManager(linearlayoutManager);
        recyclerView.setAdapter(removeConditionAdapter);
    }

    /**
     * A null or empty list changes nothing, so both the previous rows and the previous selection
     * stay. The selected id is set before setList so the new rows bind with the right highlight.
     */
    public void setListData(ArrayList<RemoveConditionItem> list, String selectedId){
        if(list!=null && list.size()>0){
            removeConditionAdapter.setSelectedId(selectedId);
            removeConditionAdapter.setList(list);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDialogWindow();
    }

    /**
     * 设置window尺寸大小
     */
    private void setDialogWindow(){
        // Makes the window full width and as tall as its content. Failures are only printed, so
        // the dialog still shows with default sizing.
        try {
            if(getWindow()!=null) {
                WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
                p.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度填满
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度设置为wrap_content
                p.gravity = 80;
                getWindow().setAttributes(p);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Dismisses itself once its window is detached. Any exception from either call is printed
        // instead of thrown.
        try {
            super.onDetachedFromWindow();
            dismiss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public OnItemSelectedCallBack getOnItemSelectedCallBack() {
        return onItemSelectedCallBack;
    }

    public void setOnItemSelectedCallBack(OnItemSelectedCallBack onItemSelectedCallBack) {
        this.onItemSelectedCallBack = onItemSelectedCallBack;
    }

    public interface OnItemSelectedCallBack{
        void onSelected(RemoveConditionItem item);
    }

}
