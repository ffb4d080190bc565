/*
 * Shows a bottom dialog with an hour wheel and a minute wheel, whose current picks are mirrored
 * into two label views. The caller must fill each wheel through setRangeValueHours and
 * setRangeValueMinutes, which build zero-padded option lists, hook the selection listener and
 * apply a default pick. On confirm, the labels are read back, falling back to "08" and "30" when
 * empty, and sent as "HH:mm" to the callback. Cancel only dismisses.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseTimePlanDialog extends BaseLibDialog {

    private AppCompatTextView confirmTextView;
    private AppCompatTextView cancelTextView;
    private WheelView minutesWheelView;
    private WheelView hoursWheelView;
    private OnChooseClickCallBack onChooseClickCallBack;
    /**
     * Option strings shared between the wheel adapter and the label updates. A wheel index maps
     * directly to a position in this list.
     */
    private List<String> optionsItemsMinutes = new ArrayList<>();
    private List<String> optionsItemsHours = new ArrayList<>();
    private AppCompatTextView showHoursTextView;
    private AppCompatTextView showMinutesTextView;

    public ChooseTimePlanDialog(Context context) {
        // Views are inflated and wheels configured in the constructor, so the range setters can be
        // called right after construction.
        super(context, R.style.CustomDialog);
        initView();
    }

    public ChooseTimePlanDialog(Context context,
                                int theme) {
        super(context, R.style.CustomDialog);
        initView();
    }

    protected ChooseTimePlanDialog(Context context,
                                   boolean cancelable,
                                   OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogWindow();
    }

    private void initView() {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_choose_time_plan);
        confirmTextView=findViewById(com.fenbevex.answerpracticemodule.R.id.confirmTextView);
        cancelTextView=findViewById(com.fenbevex.answerpracticemodule.R.id.cancelTextView);
        // Cancel closes the dialog without calling the callback.
        cancelTextView.setOnClickListener(v->{
            dismiss();
        });
        showHoursTextView=findViewById(com.fenbevex.answerpracticemodule.R.id.showHoursTextView);
        showMinutesTextView=findViewById(com.fenbevex.answerpracticemodule.R.id.showMinutesTextView);
        hoursWheelView =findViewById(com.fenbevex.answerpracticemodule.R.id.hoursWheelView);
        hoursWheelView.setTextSize(18);
        //不能循环滚动
        hoursWheelView.setCyclic(false);
        //设置选项的间距
        hoursWheelView.setLineSpacingMultiplier(2.4f);

        minutesWheelView =findViewById(com.fenbevex.answerpracticemodule.R.id.minutesWheelView);
        minutesWheelView.setTextSize(18);
        //不能循环滚动
        minutesWheelView.setCyclic(false);
        //设置选项的间距
        minutesWheelView.setLineSpacingMultiplier(2.4f);
        setConfirmClickListener();
    }

    public void setConfirmClickListener() {
        try {
            // The result comes from the label texts, not from the wheels, so it reflects the last
            // pick or default written into the labels. This listener does not dismiss the dialog.
            confirmTextView.setOnClickListener(v -> {
                if(onChooseClickCallBack!=null){
                    String hourStr=showHoursTextView.getText().toString();
                    String minuteStr=showMinutesTextView.getText().toString();
                    // An empty label, for example when a range was never set, falls back to a
                    // fixed default time.
                    if(TextUtils.isEmpty(hourStr)){
                        hourStr="08";
                    }
                    if(TextUtils.isEmpty(minuteStr)){
                        minuteStr="30";
                    }
                    onChooseClickCallBack.confirmResult(hourStr+":"+minuteStr);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the list only when end is at least 0 and greater than start. Values under 10 get a
     * leading zero, so 0 to 59 yields "00" to "59". If the range is rejected, the old options
     * stay, but the listener and the default are still applied.
     */
    public void setRangeValueMinutes(int start,int end,String defaultStr){
        try {
            if(end>=0&&end>start){
                if(optionsItemsMinutes ==null){
                    optionsItemsMinutes =new ArrayList<>();
                }
                optionsItemsMinutes.clear();
                for(int index=start;index<=end;index++){
                    if(index<10){
                        optionsItemsMinutes.add("0"+index);
                    }else{
                        optionsItemsMinutes.add(""+index);
                    }
                }
                minutesWheelView.setAdapter(new ArrayWheelAdapter(optionsItemsMinutes));
            }
            minutesWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    setCheckValueMinutes(index);
                }
            });
            setDefaultValueMinutes(defaultStr);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called from the wheel listener with the selected index. The label is left unchanged when the
     * option is empty or the index is out of range.
     */
    private void setCheckValueMinutes(int indexTemp){
        try {
            if(showMinutesTextView!=null){
                String checkStr= optionsItemsMinutes.get(indexTemp);
                if(!TextUtils.isEmpty(checkStr)){
                    showMinutesTextView.setText(checkStr);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Moves the wheel and the label to the matched default. If the list is empty, get(0) throws
     * and is caught, so the label stays as it was.
     */
    private void setDefaultValueMinutes(String defaultValue){
        try {
            int defaultCheckPosition=getDefaultCheckPositionMinutes(defaultValue);
            minutesWheelView.setCurrentItem(defaultCheckPosition);
            String checkStr= optionsItemsMinutes.get(getDefaultCheckPositionMinutes(defaultValue));
            if(!TextUtils.isEmpty(checkStr)){
                showMinutesTextView.setText(checkStr);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the last index whose text equals the default, or 0 when the default is empty or
     * absent. For a range of 5 to 59, "30" maps to index 25.
     */
    private int getDefaultCheckPositionMinutes(String defaultValue){
        int position=0;
        try {
            if(TextUtils.isEmpty(defaultValue)){
                return 0;
            }else{
                for(int index=0;index< optionsItemsMinutes.size();index++){
                    if(TextUtils.equals(optionsItemsMinutes.get(index),defaultValue)){
                        position=index;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return position;
    }

    /**
     * Same construction as the minute range. For example, 6 to 22 yields "06" to "22", and a
     * rejected range keeps the previous hour options.
     */
    public void setRangeValueHours(int start,int end,String defaultStr){
        try {
            if(end>=0&&end>start){
                if(optionsItemsHours ==null){
                    optionsItemsHours =new ArrayList<>();
                }
                optionsItemsHours.clear();
                for(int index=start;index<=end;index++){
                    if(index<10){
                        optionsItemsHours.add("0"+index);
                    }else{
                        optionsItemsHours.add(""+index);
                    }
                }
                hoursWheelView.setAdapter(new ArrayWheelAdapter(optionsItemsHours));
            }
            hoursWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    setCheckValueHours(index);
                }
            });
            setDefaultValueHours(defaultStr);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the minute handler for the hour wheel and its label.
     */
    private void setCheckValueHours(int indexTemp){
        try {
            if(showHoursTextView!=null){
                String checkStr= optionsItemsHours.get(indexTemp);
                if(!TextUtils.isEmpty(checkStr)){
                    showHoursTextView.setText(checkStr);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same position lookup as the minute default and handles an empty list in the same
     * way.
     */
    private void setDefaultValueHours(String defaultValue){
        try {
            int defaultCheckPosition=getDefaultCheckPositionHours(defaultValue);
            hoursWheelView.setCurrentItem(defaultCheckPosition);
            String checkStr= optionsItemsHours.get(getDefaultCheckPositionHours(defaultValue));
            if(!TextUtils.isEmpty(checkStr)){
                showHoursTextView.setText(checkStr);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same matching rules as the minute lookup. For a range of 0 to 23, "08" resolves to index 8.
     */
    private int getDefaultCheckPositionHours(String defaultValue){
        int position=0;
        try {
            if(TextUtils.isEmpty(defaultValue)){
                return 0;
            }else{
                for(int index=0;index< optionsItemsHours.size();index++){
                    if(TextUtils.equals(optionsItemsHours.get(index),defaultValue)){
                        position=index;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return position;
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

    public interface OnChooseClickCallBack{
        /**
         * time is the two label values joined by a colon, for example "08:30".
         */
        void confirmResult(String time);
    }
}
