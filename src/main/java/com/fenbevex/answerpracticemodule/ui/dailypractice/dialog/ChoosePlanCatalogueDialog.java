/*
 * Shows a bottom-sheet style dialog where the user ticks practice plan items in a list and
 * confirms the choice. Selection is kept on the items themselves as a local flag equal to "1", so
 * the adapter, the select-all checkbox and the confirm handler all read and write the same list.
 * The header label shows the total question count as "共N题", using either the caller's default
 * amount or the sum over ticked items. On confirm, the selected ids, names and items are handed to
 * an OnChooseClickCallBack.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticePlanItem;
import com.fenbevex.baselibmodule.utils.CollectionsUtils;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ChoosePlanCatalogueDialog extends BaseLibDialog {

    private AppCompatTextView confirmTextView;
    private RecyclerView planCatalogueRecyclerView;
    private PlanCatalogueAdapter planCatalogueAdapter;
    private LinearLayout recyclerViewLayout;
    private OnChooseClickCallBack onChooseClickCallBack;
    /**
     * Holds the caller's own list after setDailyPracticePlanList, not a copy, so the selection
     * flags written here are seen by the caller's item objects as well.
     */
    private ArrayList<DailyPracticePlanItem> dailyPracticePlanList=new ArrayList<>();
    private AppCompatTextView selectedAllTextView;
    private AppCompatCheckedTextView selectedAllCheckTextView;
    /**
     * Default total shown in the header when everything is selected or nothing is ticked. It is
     * set only through setDailyPracticePlanInfo.
     */
    private String selectedAmountDefault;
    private Context mContext;

    /**
     * The content view and all listeners are set up in the constructor, so the setters below can
     * be called before the dialog is shown.
     */
    public ChoosePlanCatalogueDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    public ChoosePlanCatalogueDialog(Context context,
                                     int theme) {
        super(context, R.style.CustomDialog);
        mContext = context;
        initView();
    }

    protected ChoosePlanCatalogueDialog(Context context,
                                        boolean cancelable,
                                        OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window size and gravity are applied here rather than in initView, after the base class
        // has created the dialog.
        setDialogWindow();
    }

    private void initView() {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_choose_plan_catalogue);

        confirmTextView=findViewById(com.fenbevex.answerpracticemodule.R.id.confirmTextView);
        selectedAllTextView=findViewById(com.fenbevex.answerpracticemodule.R.id.selectedAllTextView);
        selectedAllCheckTextView=findViewById(com.fenbevex.answerpracticemodule.R.id.selectedAllCheckBox);

        // A CheckedTextView does not toggle itself on click, so the handler flips the state and
        // then pushes it to every item.
        selectedAllTextView.setOnClickListener(view -> {
            selectedAllCheckTextView.setChecked(!selectedAllCheckTextView.isChecked());
            changeAllList(selectedAllCheckTextView.isChecked());
        });

        // Same toggle as the label, so tapping either the text or the box gives the same result.
        selectedAllCheckTextView.setOnClickListener(view -> {
            selectedAllCheckTextView.setChecked(!selectedAllCheckTextView.isChecked());
            changeAllList(selectedAllCheckTextView.isChecked());
        });

        planCatalogueRecyclerView=findViewById(com.fenbevex.answerpracticemodule.R.id.planCatalogueRecyclerView);
        planCatalogueAdapter=new PlanCatalogueAdapter(mContext);
        // Each item callback from the adapter re-syncs the select-all box and the count label with
        // the item flags.
        planCatalogueAdapter.setOnItemClickCallBack((object, position) -> changeSelectResult());
        planCatalogueRecyclerView.setAdapter(planCatalogueAdapter);

        RecyclerViewLinearlayoutManager recyclerViewLinearlayoutManager=new RecyclerViewLinearlayoutManager(mContext);
        recyclerViewLinearlayoutManager.setOrientation(RecyclerViewLinearlayoutManager.VERTICAL);
        planCatalogueRecyclerView.setLayoutManager(recyclerViewLinearlayoutManager);

        recyclerViewLayout=findViewById(com.fenbevex.answerpracticemodule.R.id.recyclerViewLayout);
        setConfirmClickListener();
    }

    /**
     * If every item is ticked, the box is checked and the default amount is shown. Otherwise the
     * box is cleared and the summed count is shown. For example, ticked items with totals "12" and
     * "8" show "共20题".
     */
    private void changeSelectResult(){
        if(isSelectedAll()){
            if(selectedAllCheckTextView!=null){
                selectedAllCheckTextView.setChecked(true);
            }
            if(selectedAllTextView!=null){
                if(!TextUtils.isEmpty(selectedAmountDefault)){
                    selectedAllTextView.setText("共"+selectedAmountDefault+"题");
                }else{
                    selectedAllTextView.setText("");
                }
            }
        }else{
            if(selectedAllCheckTextView!=null){
                selectedAllCheckTextView.setChecked(false);
            }
            if(selectedAllTextView!=null){
                // A sum of zero, meaning nothing ticked or only unparseable totals, falls back to
                // the default amount, or to an empty label.
                if(getSelectedAmount()!=0){
                    selectedAllTextView.setText("共"+getSelectedAmount()+"题");
                }else{
                    if(!TextUtils.isEmpty(selectedAmountDefault)){
                        selectedAllTextView.setText("共"+selectedAmountDefault+"题");
                    }else{
                        selectedAllTextView.setText("");
                    }
                }
            }
        }
    }

    /**
     * Adds the parsed total_topic_number of each item whose flag is "1". Null items are skipped.
     */
    private int getSelectedAmount(){
        int allSelectAmount=0;
        try{
            if(dailyPracticePlanList!=null&&dailyPracticePlanList.size()>0){
                for(DailyPracticePlanItem dailyPracticePlanItem:dailyPracticePlanList){
                    if(dailyPracticePlanItem!=null&&"1".equals(dailyPracticePlanItem.getLocalSelected())){
                        allSelectAmount=allSelectAmount+getItemAmount(dailyPracticePlanItem.getTotal_topic_number());
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return allSelectAmount;
    }

    /**
     * A null or non-numeric string is caught and counts as 0, so one bad item does not break the
     * sum.
     */
    private int getItemAmount(String itemAmountStr){
        int result=0;
        try{
            result=Integer.parseInt(itemAmountStr);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An empty or null list gives false. Null entries are ignored, so a list of two ticked items
     * and one null still counts as all selected.
     */
    private boolean isSelectedAll(){
        boolean result=false;
        if(dailyPracticePlanList!=null&&dailyPracticePlanList.size()>0){
            result=true;
            for(DailyPracticePlanItem dailyPracticePlanItem:dailyPracticePlanList){
                if(dailyPracticePlanItem!=null&&!"1".equals(dailyPracticePlanItem.getLocalSelected())){
                    result=false;
                }
            }
        }
        return result;
    }

    /**
     * Writes "1" or an empty string into every non-null item. The label is then reset to the
     * default amount in both directions, not to a computed sum.
     */
    private void changeAllList(boolean isAllSelected){
        if(dailyPracticePlanList!=null&&dailyPracticePlanList.size()>0){
            for(DailyPracticePlanItem dailyPracticePlanItem:dailyPracticePlanList){
                if(dailyPracticePlanItem!=null){
                    if(isAllSelected){
                        dailyPracticePlanItem.setLocalSelected("1");
                    }else{
                        dailyPracticePlanItem.setLocalSelected("");
                    }
                }
            }
            if(planCatalogueAdapter!=null){
                // The adapter must be refreshed because item flags changed outside it.
                planCatalogueAdapter.notifyDataSetChanged();
            }
            if(selectedAllTextView!=null){
                if(!TextUtils.isEmpty(selectedAmountDefault)){
                    selectedAllTextView.setText("共"+selectedAmountDefault+"题");
                }else{
                    selectedAllTextView.setText("");
                }
            }
        }
    }

    /**
     * With no callback, or no items, the click only dismisses. Otherwise the callback is called
     * and this listener does not dismiss the dialog itself.
     */
    public void setConfirmClickListener() {
        if (confirmTextView != null) {
            confirmTextView.setOnClickListener(v -> {
                if(onChooseClickCallBack!=null){
                    if(dailyPracticePlanList!=null&&dailyPracticePlanList.size()>0){
                        if(hasSelectedOneItem()){
                            onChooseClickCallBack.confirmResult(getSelectedValue(),getSelectedName(),getSelectedList());
                        }else{
                            // Nothing ticked is still reported, with empty strings and an empty
                            // list.
                            onChooseClickCallBack.confirmResult("","",new ArrayList<>());
                        }
                    }else{
                        dismiss();
                    }
                }else{
                    dismiss();
                }
            });
        }
    }

    /**
     * Ticked items with a non-empty id are keyed by id, so duplicate ids collapse to one entry
     * with the value id plus a comma. The map is passed to CollectionsUtils.sortMapValue to build
     * the returned string.
     */
    private String getSelectedValue(){
        String selectedValue="";
        HashMap<String,String> selectedMap=new HashMap<>();
        if(dailyPracticePlanList!=null&&dailyPracticePlanList.size()>0){
            for(DailyPracticePlanItem dailyPracticePlanItem:dailyPracticePlanList){
                if(dailyPracticePlanItem!=null&&"1".equals(dailyPracticePlanItem.getLocalSelected())&&!TextUtils.isEmpty(dailyPracticePlanItem.getId())){
                    selectedMap.put(dailyPracticePlanItem.getId(),dailyPracticePlanItem.getId()+",");
                }
            }
        }
        selectedValue= CollectionsUtils.sortMapValue(selectedMap);
        return selectedValue;
    }

    private ArrayList<DailyPracticePlanItem> getSelectedList(){
        ArrayList<DailyPracticePlanItem> selectedList=new ArrayList<>();
        if(dailyPracticePlanList!=null&&dailyPracticePlanList.size()>0){
            for(DailyPracticePlanItem dailyPracticePlanItem:dailyPracticePlanList){
                if(dailyPracticePlanItem!=null&&"1".equals(dailyPracticePlanItem.getLocalSelected())){
                    selectedList.add(dailyPracticePlanItem);
                }
            }
        }
        return selectedList;
    }

    /**
     * Concatenates the names of ticked items in list order, each followed by "、". For example,
     * ticked items A and B give "A、B、".
     */
    private String getSelectedName(){
        String selectedValue="";
        if(dailyPracticePlanList!=null&&dailyPracticePlanList.size()>0){
            for(DailyPracticePlanItem dailyPracticePlanItem:dailyPracticePlanList){
                if(dailyPracticePlanItem!=null&&"1".equals(dailyPracticePlanItem.getLocalSelected())&&!TextUtils.isEmpty(dailyPracticePlanItem.getName())){
                    selectedValue=selectedValue+dailyPracticePlanItem.getName()+"、";
                }
            }
        }
        return selectedValue;
    }

    /**
     * True when at least one non-null item has the flag "1".
     */
    private boolean hasSelectedOneItem(){
        boolean hasSelectedOne=false;
        ArrayList<DailyPracticePlanItem> selectedList=new ArrayList<>();
        if(dailyPracticePlanList!=null&&dailyPracticePlanList.size()>0){
            for(DailyPracticePlanItem dailyPracticePlanItem:dailyPracticePlanList){
                if(dailyPracticePlanItem!=null&&"1".equals(dailyPracticePlanItem.getLocalSelected())){
                    selectedList.add(dailyPracticePlanItem);
                }
            }
        }
        if(selectedList.size()>0){
            hasSelectedOne=true;
        }
        return hasSelectedOne;
    }

    /**
     * Only the header is updated here; the item flags are left untouched. An empty amount clears
     * the label.
     */
    public void setDailyPracticePlanInfo(boolean isAllSelected,String amountDefault){
        selectedAmountDefault=amountDefault;
        if(selectedAllCheckTextView!=null){
            selectedAllCheckTextView.setChecked(isAllSelected);
        }
        if(selectedAllTextView!=null){
            if(!TextUtils.isEmpty(amountDefault)){
                selectedAllTextView.setText("共"+amountDefault+"题");
            }else{
                selectedAllTextView.setText("");
            }

        }
    }

    /**
     * A null or empty list is ignored, so the previous list and adapter contents stay in place.
     */
    public void setDailyPracticePlanList(ArrayList<DailyPracticePlanItem> dailyPracticePlanItemList){
        if(dailyPracticePlanItemList!=null&&dailyPracticePlanItemList.size()>0){
            dailyPracticePlanList=dailyPracticePlanItemList;
            planCatalogueAdapter.setList(dailyPracticePlanItemList);
        }
    }

    /**
     * True gives the list area a fixed 300dp height; false lets it wrap its content. Every branch
     * uses the same 10, 55, 10 and 10 dp margins.
     */
    public void setRecyclerViewLayoutHeight(boolean isHasHeight){
        try {
            if(recyclerViewLayout!=null){
                if(isHasHeight){
                    // If the dp conversion yields no positive size, the fixed height is dropped
                    // and wrap content is used instead.
                    if(DpAndPxUtils.dp2px(mContext,300)>0){
                        FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)DpAndPxUtils.dp2px(mContext,300));
                        params.setMargins((int)DpAndPxUtils.dp2px(mContext,10),(int)DpAndPxUtils.dp2px(mContext,55),(int)DpAndPxUtils.dp2px(mContext,10),(int)DpAndPxUtils.dp2px(mContext,10));
                        recyclerViewLayout.setLayoutParams(params);
                    }else{
                        FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins((int)DpAndPxUtils.dp2px(mContext,10),(int)DpAndPxUtils.dp2px(mContext,55),(int)DpAndPxUtils.dp2px(mContext,10),(int)DpAndPxUtils.dp2px(mContext,10));
                        recyclerViewLayout.setLayoutParams(params);
                    }
                }else{
                    FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins((int)DpAndPxUtils.dp2px(mContext,10),(int)DpAndPxUtils.dp2px(mContext,55),(int)DpAndPxUtils.dp2px(mContext,10),(int)DpAndPxUtils.dp2px(mContext,10));
                    recyclerViewLayout.setLayoutParams(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹窗位于底部，宽度铺满
     */
    private void setDialogWindow() {
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width=WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public OnChooseClickCallBack getOnChooseClickCallBack() {
        return onChooseClickCallBack;
    }

    public void setOnChooseClickCallBack(OnChooseClickCallBack onChooseClickCallBack) {
        this.onChooseClickCallBack = onChooseClickCallBack;
    }

    /**
     * selectedValue comes from getSelectedValue, selectedName from getSelectedName, and
     * selectedList holds the ticked item objects.
     */
    public interface OnChooseClickCallBack{
        void confirmResult(String selectedValue, String selectedName, ArrayList<DailyPracticePlanItem> selectedList);
    }
}
