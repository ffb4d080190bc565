/*
 * Fills the summary header of an exam report from an ExamTopicContentInfo, inflating
 * exam_report_header. convert first recolours the text views and three background layouts using
 * AppSettingUtils.isSettingDarkMode alone. It then writes the paper name, submission time, time
 * used, an HTML question tally, the score, the total question count and an average/beat-ratio
 * line. Most of these come from the nested getAns_info object, and each falls back to "" or "-"
 * when that object or the value is missing. Two private helpers validate and format the time used,
 * which they treat as a string of seconds.
 */
package com.fenbevex.answerpracticemodule.ui.exam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exam.ExamTopicContentInfo;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.html.HtmlUtils;

//试卷表头的adapter
public class AnswerTopicExamReportHeaderAdapter extends BaseQuickAdapter<ExamTopicContentInfo, BaseViewHolder> {
    private Context usedContext;//上下文
    private boolean changeDarkMode;

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    public AnswerTopicExamReportHeaderAdapter(Context usedContext) {
        super(R.layout.exam_report_header);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTopicContentInfo item, int position) {
        if (item != null) {
            LinearLayout       allLayout       = helper.findView(R.id.allLayout);
            AppCompatTextView  nameTextView    = helper.findView(R.id.nameTextView);
            AppCompatTextView  statusTextView  = helper.findView(R.id.statusTextView);
            AppCompatTextView  useTimeTextView = helper.findView(R.id.useTimeTextView);
            AppCompatTextView  numberTextView  = helper.findView(R.id.numberTextView);
            AppCompatTextView scoreTitleTextView= helper.findView(R.id.scoreTitleTextView);
            AppCompatTextView  scoreTextView   = helper.findView(R.id.scoreTextView);
            AppCompatTextView  totalScore1TextView   = helper.findView(R.id.totalScore1TextView);
            AppCompatTextView  totalScoreTextView   = helper.findView(R.id.totalScoreTextView);
            AppCompatTextView  scoreAllTextView   = helper.findView(R.id.scoreAllTextView);
            AppCompatTextView cardNameTextView    = helper.findView(R.id.cardNameTextView);
            AppCompatTextView  submitTimeTextView = helper.findView(R.id.submitTimeTextView);
            LinearLayout        topLayout = helper.findView(R.id.topLayout);
            LinearLayout        cardLayout = helper.findView(R.id.cardLayout);
            // Colours are reapplied on each bind, so a theme change shows once the adapter
            // rebinds. In both palettes, scoreTextView alone gets a blue colour.
            if (AppSettingUtils.isSettingDarkMode()){
                nameTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                useTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                numberTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                scoreTitleTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                scoreTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour3878DDF));
                totalScore1TextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                totalScoreTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                scoreAllTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                cardNameTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                topLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a));
                cardLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_black1a_top));
                allLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.colorBlack000000));
            }else {
                nameTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                useTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                numberTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                scoreTitleTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                scoreTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                totalScore1TextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                totalScoreTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                scoreAllTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                cardNameTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                topLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white));
                cardLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white_top));
                allLayout.setBackgroundColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColourF7F7F7));
            }
            if (!TextUtils.isEmpty(item.getRoll_name())){
                nameTextView.setText(item.getRoll_name());
            }else {
                // The name is cleared explicitly so a reused view never keeps the previous
                // report's name.
                nameTextView.setText("");
            }
            String submitTime="";
            if (!TextUtils.isEmpty(item.getEnd_time())) {
                // The "交卷时间 " label is prefixed only when an end time exists; otherwise the view
                // is cleared.
                submitTime ="交卷时间 "+item.getEnd_time();
            }

            if (!TextUtils.isEmpty(submitTime)) {
                submitTimeTextView.setText(submitTime);
            } else {
                submitTimeTextView.setText("");
            }
            // This starts as "-", so a missing ans_info or a rejected time leaves a dash. The
            // condition needs a non-empty time of at most 7200 seconds that formats to non-empty
            // text; the result is then "用时", the formatted time and two spaces, so "1800" gives
            // "用时30分  ". A string that fails to parse passes judgeExamTimesTimeOut but formats to
            // "-", giving "用时-  ".
            String useTimeText="-";
            if (item.getAns_info()!=null){
                if (!judgeExamTimesTimeOut(item.getAns_info().getExam_times()) && !TextUtils.isEmpty(item.getAns_info().getExam_times()) && !TextUtils.isEmpty(formatLongToTimeStr(item.getAns_info().getExam_times()))) {
                    useTimeText ="用时"+formatLongToTimeStr(item.getAns_info().getExam_times())+"  ";
                }
            }
            if (!TextUtils.isEmpty(useTimeText)){
                useTimeTextView.setText(useTimeText);
            }else {
                useTimeTextView.setText("");
            }
            if (item.getAns_info()!=null){
                // The HTML fragment is converted by HtmlUtils.getHtmlText. The correct and wrong
                // counts are bold and wrapped in font tags with their own colours, while the total
                // and unanswered counts stay plain.
                String questionText ="共"+  item.getAns_info().getTotal_ans_num()+"道题， 答对<font color='#1AC185'><b>"+item.getAns_info().getSuc_ans_num()+"</b></font>道，答错<font color='#FF4B4D'><b>"+item.getAns_info().getErr_ans_num()+"</b></font>道，未答"+item.getAns_info().getNot_ans_num()+"道";

                numberTextView.setText(HtmlUtils.getHtmlText(questionText));
            }else {
                numberTextView.setText("-");
            }
            // The score is shown exactly as getScore returns it, with no unit or rounding added.
            if (!TextUtils.isEmpty(item.getScore())) {
                scoreTextView.setText(item.getScore());
            } else {
                scoreTextView.setText("");
            }
            if (item.getAns_info()!=null){
                if (!TextUtils.isEmpty(item.getAns_info().getTotal_ans_num())) {
                    // This view is filled from getTotal_ans_num, the same total used in the tally
                    // line above.
                    totalScoreTextView.setText(item.getAns_info().getTotal_ans_num());
                } else {
                    totalScoreTextView.setText("");
                }
            }else {
                totalScoreTextView.setText("");
            }
            // The line joins up to two parts: "平均分: " plus the average, "分" and three spaces, then
            // "击败比: " plus the de_scale value. With only de_scale present the line starts at "击败比:
            // ", and with neither the view is cleared. For example, average "80" and de_scale
            // "60%" give "平均分: 80分   击败比: 60%".
            String averageStr="";
            if (item.getAns_info()!=null){
                if (!TextUtils.isEmpty(item.getAns_info().getAve_score())) {
                    averageStr ="平均分: "+item.getAns_info().getAve_score()+"分"+"   ";
                }
                if (!TextUtils.isEmpty(item.getAns_info().getDe_scale())) {
                    if (!TextUtils.isEmpty(averageStr)){
                        averageStr+="击败比: "+item.getAns_info().getDe_scale();
                    }else {
                        averageStr="击败比: "+item.getAns_info().getDe_scale();
                    }
                }
            }
            if (!TextUtils.isEmpty(averageStr)) {
                scoreAllTextView.setText(averageStr);
            } else {
                scoreAllTextView.setText("");
            }

        }
    }

    //用时为空或超过两小时时认为无效
    private boolean judgeExamTimesTimeOut(String examTime) {
        // Returns true, meaning the time is not shown, for an empty string or a value above 2 * 60
        // * 60 = 7200 seconds; 7200 itself passes. A non-numeric string, "12.5", or a value beyond
        // int range makes parseInt throw. That exception is swallowed here and the method falls
        // through to false.
        try {
            if (TextUtils.isEmpty(examTime)) {
                return true;
            }
            int examTimeInt = Integer.parseInt(examTime);
            if (examTimeInt > 2 * 60 * 60) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    //转换时间
    private String formatLongToTimeStr(String examTime) {
        // Turns a seconds string into hours, minutes and seconds with the 小时, 分 and 秒 units,
        // leaving out zero parts. For example, "3725" gives minute 62 and second 5, then hour 1
        // and minute 2, so "1小时2分5秒"; "3600" gives "1小时". A value above 2 * 24 * 60 * 60 = 172800
        // seconds returns "-".
        try {
            if (TextUtils.isEmpty(examTime)) {
                return "";
            }
            Long l = Long.valueOf(0L);//不可变整数的数据对象(对象)
            l = Long.parseLong(examTime);
            if (l > (2 * 24 * 60 * 60)) {
                return "-";
            }
            int hour = 0;
            int minute = 0;
            long second = l;
            // Seconds are split into minutes first, then minutes into hours. The second step needs
            // the minute count from the first, so the order cannot be swapped.
            if (second >= 60) {
                minute = (int) (second / 60);
                second = second % 60;
            }
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
            }
            String hourStr = "";
            String minorStr = "";
            String secondStr = "";
            if (hour > 0) {
                hourStr += hour;
            }
            if (minute > 0) {
                minorStr += minute;
            }
            if (second > 0) {
                secondStr += second;
            }
            if (!TextUtils.isEmpty(hourStr)) {
                if (!TextUtils.isEmpty(secondStr)) {
                    if (!TextUtils.isEmpty(minorStr)) {
                        return hourStr + "小时" + minorStr + "分" + secondStr + "秒";
                    } else {
                        // The literal 0 keeps the minute slot when hours and seconds are both
                        // present but minutes are zero, so "3605" gives "1小时0分5秒".
                        return hourStr + "小时" + 0 + "分" + secondStr + "秒";
                    }
                } else if (!TextUtils.isEmpty(minorStr)) {
                    return hourStr + "小时" + minorStr + "分";
                } else {
                    return hourStr + "小时";
                }
            } else if (!TextUtils.isEmpty(minorStr)) {
                if (!TextUtils.isEmpty(secondStr)) {
                    return minorStr + "分" + secondStr + "秒";
                } else {
                    return minorStr + "分";
                }
            } else if (!TextUtils.isEmpty(secondStr)) {
                return secondStr + "秒";
            }
        } catch (Exception e) {
        }
        // This is reached for zero seconds, a negative input, or a parse failure caught above.
        return "-";
    }

}
