/*
 * Presents the exam-mode choices in a centered, full-width, non-cancelable dialog and reports the
 * chosen mode's key on confirm. setListData installs the adapter and checks only the item whose
 * key equals the current value. Tapping a row moves the single check to that item by rewriting the
 * checked flags and refreshing the list. Confirm scans those flags and passes the found key, or an
 * empty string, to OnConfirmClickCallBack without dismissing. Cancel behavior comes entirely from
 * setCancelClickListener, and dark-mode colors are applied once when the views are built.
 */
package com.fenbevex.answerpracticemodule.ui.exammodel;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.javabeen.exammodel.ExamModelsListItem;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

public class ChangeExamModelDialog extends BaseLibDialog {


    /**
     * Created lazily on the first setListData call and reused after that. Until then it is null,
     * which getCheckedValue treats as no selection.
     */
    private ChangeExamModelAdapter changeExamModelAdapter;
    private Context mContext;
    private LinearLayout contentLayout;
    private AppCompatTextView titleTextView;
    private RecyclerView listRecyclerView;
    private AppCompatTextView confirmTextView;
    private AppCompatTextView cancelTextView;
    /**
     * Read only when confirm is tapped, so it can be set at any time before that.
     */
    private OnConfirmClickCallBack onConfirmClickCallBack;


    public ChangeExamModelDialog(Context context) {
        super(context, R.style.CustomDialog);
        // mContext has to be assigned before initView, because initView resolves the dark-mode
        // resources with it.
        this.mContext=context;
        initView();

    }

    public ChangeExamModelDialog(Context context, int z) {
        super(context, R.style.CustomDialog);
        this.mContext=context;
        initView();
    }

    protected ChangeExamModelDialog(Context context, boolean flag, DialogInterface.OnCancelListener onCancelListener) {
        super(context, flag, onCancelListener);
        this.mContext=context;
        initView();

    }

    /**
     * Every view is looked up here, so each id must exist in the layout, or the listener and color
     * setup below fails.
     */
    private void initView() {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_change_exammodel);
        this.contentLayout=(LinearLayout)findViewById(com.fenbevex.answerpracticemodule.R.id.contentLayout);
        this.titleTextView=(AppCompatTextView)findViewById(com.fenbevex.answerpracticemodule.R.id.titleTextView);
        this.listRecyclerView = (RecyclerView) findViewById(com.fenbevex.answerpracticemodule.R.id.listRecyclerView);
        this.confirmTextView = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.confirmTextView);
        this.cancelTextView = (AppCompatTextView) findViewById(com.fenbevex.answerpracticemodule.R.id.cancelTextView);

        // Confirm only reports the key. The dialog stays open until the caller dismisses it.
        this.confirmTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                setClickBackValue();
            }
        });

        /**
         * 黑夜模式
         */
        if (AppSettingUtils.isSettingDarkMode()) {
            this.contentLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_10_blackb333333));
            this.confirmTextView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corner_24_blue3878dd));
            this.confirmTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack1A1A1A));
            this.cancelTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
            this.titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.greyColour999999));
        }
    }

    /**
     * A null listener is ignored. There is no default cancel action, and nothing in this class
     * dismisses the dialog except detaching from the window, so without this call the cancel text
     * does nothing.
     */
    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        try {
            if (this.cancelTextView != null && cancelClickListener != null) {
                this.cancelTextView.setOnClickListener(cancelClickListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回选中的值
     */
    private void setClickBackValue() {
        // If no callback is set, the selection is never read.
        if (this.onConfirmClickCallBack != null) {
            String checkedValue=getCheckedValue();
            this.onConfirmClickCallBack.onClickBack(checkedValue);
        }
    }

    /**
     * 获取选择的值
     */
    private String getCheckedValue() {
        // The result is the empty string when there is no adapter, no items, no checked item with
        // a non-empty key, or an exception.
        String key="";
        try {
            if (this.changeExamModelAdapter!=null&&this.changeExamModelAdapter.getData()!=null&&this.changeExamModelAdapter.getData().size()>0){
                // The loop does not break, so if several items were checked, the last one with a
                // non-empty key would win. For example, A unchecked and B checked with key "b"
                // returns "b".
                for (ExamModelsListItem examModelsListItem: this.changeExamModelAdapter.getData()){
                    if (examModelsListItem!=null){
                        if (examModelsListItem.isChecked()&&!TextUtils.isEmpty(examModelsListItem.getKey())){
                            key=examModelsListItem.getKey();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    public OnConfirmClickCallBack getOnConfirmClickCallBack() {
        return onConfirmClickCallBack;
    }

    public void setOnConfirmClickCallBack(OnConfirmClickCallBack onConfirmClickCallBack) {
        this.onConfirmClickCallBack = onConfirmClickCallBack;
    }

    /**
     * The checked flags of the passed items are rewritten in place here, before the items go to
     * the adapter. Later calls reuse the same adapter and replace its list.
     */
    public void setListData(ArrayList<ExamModelsListItem> data,String checkedValue) {
        try {
            if (this.listRecyclerView != null) {
                if (this.changeExamModelAdapter == null) {
                    this.changeExamModelAdapter = new ChangeExamModelAdapter(this.mContext);
                }
                //列表选中
                this.changeExamModelAdapter.setOnItemClickCallBack(new ChangeExamModelAdapter.OnItemClickCallBack() {
                    @Override
                    public void onClick(ExamModelsListItem item) {
                        setItemChecked(item);
                    }
                });

                //清空选中的属性
                this.setUncheckAll(data);
                //设置选中的项目
                this.setSelectedItem(data,checkedValue);

                //设置适配器
                this.listRecyclerView.setAdapter(this.changeExamModelAdapter);
                // A fresh vertical layout manager is attached on every call.
                RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager = new RecyclerViewLinearlayoutManager(this.mContext);
                recyclerViewLinearlayoutManager.setOrientation(RecyclerView.VERTICAL);
                this.listRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);
                // Null or empty data shows an empty list instead of keeping the items from a
                // previous call.
                if (data != null && data.size() > 0) {
                    this.changeExamModelAdapter.setList(data);
                } else {
                    this.changeExamModelAdapter.setList(new ArrayList<>());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置选中的值
     */
    private void setSelectedItem(ArrayList<ExamModelsListItem> data,String checkedValue){
        try {
            if (data!=null&&data.size()>0){
                for(ExamModelsListItem item:data){
                    if (item!=null){
                        // isEmpty is tested first, so an empty checkedValue checks nothing, even
                        // an item whose key is also empty.
                        if (!TextUtils.isEmpty(checkedValue)&&TextUtils.equals(checkedValue,item.getKey())){
                            item.setChecked(true);
                        }else {
                            item.setChecked(false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置列表选中的值
     */
    private void setItemChecked(ExamModelsListItem currentItem) {
        // All items are cleared first and then the tapped one is set, so exactly one row ends up
        // checked. The tapped item is the bound object from the adapter's own data, so setting its
        // flag changes the list entry.
        try {
            if (this.changeExamModelAdapter!=null){
                if (this.changeExamModelAdapter.getData()!=null&&this.changeExamModelAdapter.getData().size()>0){
                    for( ExamModelsListItem item :this.changeExamModelAdapter.getData()){
                        if (item!=null){
                            item.setChecked(false);
                        }
                    }
                    if (currentItem!=null){
                        currentItem.setChecked(true);
                    }
                }
                // A full refresh is used because the previously checked row can be anywhere in the
                // list, and its icon must also be redrawn.
                this.changeExamModelAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消列表所有选中选项
     */
    private void setUncheckAll(ArrayList<ExamModelsListItem> data) {
        // Null items are skipped. Null or empty data leaves nothing to clear.
        try {
            if (data!=null&&data.size()>0){
                for(ExamModelsListItem item:data){
                    if (item!=null){
                        item.setChecked(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window attributes are applied after super.onCreate, once the window exists, so the
        // size and gravity take effect when the dialog is shown.
        setDialogWindow();
    }

    /**
     * 设置dialog样式
     */
    private void setDialogWindow() {
        try {
            if (getWindow() != null) {
                WindowManager.LayoutParams p = getWindow().getAttributes();
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置dialog高度
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置dialog宽度
                // Combined with the full width and wrapped height, this places the dialog across
                // the screen's vertical middle.
                p.gravity = Gravity.CENTER;
                getWindow().setAttributes(p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            // The dialog is dismissed when the window detaches, and any exception is printed
            // rather than thrown.
            super.onDetachedFromWindow();
            this.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface OnConfirmClickCallBack {
        void onClickBack(String key);
    }
}
