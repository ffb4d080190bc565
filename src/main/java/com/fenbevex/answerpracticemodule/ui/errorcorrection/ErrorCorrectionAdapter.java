/*
 * Binds each ErrorCorrectionResult to a row of list_item_errorcorrection. Content, feedback and
 * status are set as plain text, and the status gets a color. The question title is built as HTML
 * from a bracketed label, a question-type tag for choice questions and the title text. When
 * quest_type is "1" and the title holds #@...@# markers, those markers are shown as blanks.
 * RichText renders the title, resizes its images and opens a tapped image in ShowOnePicDialog when
 * ConstantValue.IS_TEXT_IMAGE_SHOW is set. Taps on the row and on the title both go to the one
 * OnItemClickCallBack the caller sets.
 */
package com.fenbevex.answerpracticemodule.ui.errorcorrection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.errorcorrection.ErrorCorrectionResult;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErrorCorrectionAdapter extends BaseQuickAdapter<ErrorCorrectionResult, BaseViewHolder> {

    /**
     * One callback serves all rows. It is read at tap time, so one set after binding still takes
     * effect.
     */
    private OnItemClickCallBack onItemClickCallBack;
    /**
     * The context kept from the constructor, used to resolve status colors and to create the image
     * dialog.
     */
    private Context usedContext;
    public ErrorCorrectionAdapter(Context context) {
        super(R.layout.list_item_errorcorrection);
        this.usedContext = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ErrorCorrectionResult item, int pos) {
        if(null == item){
            return;
        }
        // quest_type "1" marks the fill-in case. It drops the type tag, and blanks are substituted
        // only if the raw title contains a marker.
        boolean isFillSubjectiveTopic = false;
        boolean isFillSubjectiveTopicFlag = false;
        if("1".equals(item.getQuest_type())){
            isFillSubjectiveTopic = true;
            isFillSubjectiveTopicFlag = isFillSubjectiveTopicTitle(item.getTopic_title());
        }

        LinearLayout errorCorrectionRootLayout = helper.findView(R.id.errorCorrectionRootLayout);
        // The listener captures the item and pos from this bind, so a tap reports the position as
        // of the row's last bind.
        errorCorrectionRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=onItemClickCallBack){
                    onItemClickCallBack.onClick(item,pos);
                }
            }
        });


        // Empty fields are set to "" on purpose, because recycled rows would otherwise keep the
        // previous item's text.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.contentTextView, item.getContent());
        } else {
            helper.setText(R.id.contentTextView, "");
        }

        if (!TextUtils.isEmpty(item.getFeedback())) {
            helper.setText(R.id.feedbackTextView, item.getFeedback());
        } else {
            helper.setText(R.id.feedbackTextView, "");
        }
        // labelStr stays empty without a label, so the concatenations below add nothing for it.
        String labelStr = "";
        if(!TextUtils.isEmpty(item.getLabel())){
            labelStr = getLabelHtml(item.getLabel());
        }

        AppCompatTextView topicTitleTextViewTemp = helper.findView(R.id.topicTitleTextView);
        if (!TextUtils.isEmpty(item.getTopic_title())) {
            String topicTitle = item.getTopic_title();
            // Newlines become <br/> because RichText parses the title as HTML.
            topicTitle = topicTitle.replace("\n", "<br/>");
            if(isFillSubjectiveTopic && isFillSubjectiveTopicFlag){
                // Each marker is replaced by " ____ ", for example "A#@x@#B" becomes "A ____ B".
                topicTitle = changeShowTitleFill(topicTitle);
            }
            // single_ans "1" gets the single-choice tag. Otherwise notsure_ans "1" picks the
            // indefinite-choice tag and any other value picks the multiple-choice tag. Fill-in
            // questions get no tag, and the string always runs label, tag, title.
            if ("1".equals(item.getSingle_ans())) {
                setTitleTextViewValue(labelStr + (isFillSubjectiveTopic ? "" : getSimAnsHtml()) + topicTitle,topicTitleTextViewTemp,true);
            } else {
                String mMore = "1".equals(item.getNotsure_ans()) ? getNotSureAnsHtml() : getMoreAnsTopicHtml();
                setTitleTextViewValue(labelStr + (isFillSubjectiveTopic ? "" : mMore) + topicTitle,topicTitleTextViewTemp,true);
            }
        } else {
            // An empty title clears the view directly without going through RichText.
            topicTitleTextViewTemp.setText("");
        }

        // Title taps report the same item and position as taps on the row.
        topicTitleTextViewTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=onItemClickCallBack){
                    onItemClickCallBack.onClick(item,pos);
                }
            }
        });

        if (!TextUtils.isEmpty(item.getStatus_ch())) {
            helper.setText(R.id.statusTextTextView, item.getStatus_ch());
        } else {
            helper.setText(R.id.statusTextTextView, "");
        }

        AppCompatTextView statusTextTextView = helper.findView(R.id.statusTextTextView);
        // Status "3" and "2" each get their own color, and every other value, null included, gets
        // the default. The color is set on every bind so that recycled rows never keep an old
        // color.
        if("3".equals(item.getStatus())){
            statusTextTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.redColorFF4B4D));
        }else if("2".equals(item.getStatus())){
            statusTextTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greenColour1AC185));
        }else{
            statusTextTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
        }
    }

    /**
     * Replaces each found marker everywhere it occurs. Duplicate entries in the list become no-ops
     * after the first replace. The logs print the input, not the result, and if an exception
     * occurs the partly replaced text is returned.
     */
    private String changeShowTitleFill(String showTitle) {
        String showTitleTemp = showTitle;
        try {
            ArrayList<String> arrayList = getFillSubjectiveTopicTitle(showTitle);
            if (null != arrayList && arrayList.size() > 0) {
                for (String str : arrayList) {
                    if(TextUtils.isEmpty(str)){
                        continue;
                    }
                    showTitleTemp = showTitleTemp.replace(str, " ____ ");
                }
            }
            LogDebug.d("showTitle2:" + showTitle);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.d("showTitle3:" + showTitle);
        }
        LogDebug.d("showTitle4:" + showTitle);
        return showTitleTemp;
    }

    private String changeShowTitleFillAnswered(String showTitle) {
        String showTitleTemp = showTitle;
        try {
            LinkedHashMap<String, String> arrayList = getFillSubjectiveTopicTitleAnswered(showTitle);
            if (null != arrayList && arrayList.size() > 0) {
                for (Map.Entry<String, String> entry : arrayList.entrySet()) {
                    if(TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())){
                        continue;
                    }
                    showTitleTemp = showTitleTemp.replace(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showTitleTemp;
    }


    /**
     * 获取主观题填空题标记文本 #@我是填空1@# #@我是填空2@# #@我是填空3@#
     */
    private ArrayList<String> getFillSubjectiveTopicTitle(String subjectiveTitle) {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(subjectiveTitle)) {
                // The non-greedy (.*?) matches markers one at a time, so "#@a@# and #@b@#" gives
                // two matches rather than one span. Because . does not match line terminators by
                // default, a marker cannot span a newline.
                String pat = "#@(.*?)@#";
                Pattern r = Pattern.compile(pat);
                Matcher m = r.matcher(subjectiveTitle);
                while (m.find()) {
                    // group() returns the whole match including the #@ and @# delimiters, which is
                    // the exact text that replace must find.
                    String mFillText = m.group();
                    if (TextUtils.isEmpty(mFillText)) {
                        continue;
                    }
                    arrayList.add(mFillText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * 获取主观题填空题标记文本 #@我是填空1@# #@我是填空2@# #@我是填空3@#
     */
    private LinkedHashMap<String, String> getFillSubjectiveTopicTitleAnswered(String subjectiveTitle) {
        LinkedHashMap<String, String> arrayList = new LinkedHashMap<>();
        try {
            if (!TextUtils.isEmpty(subjectiveTitle)) {
                String pat = "#@(.*?)@#";
                Pattern r = Pattern.compile(pat);
                Matcher m = r.matcher(subjectiveTitle);
                while (m.find()) {
                    String mFillText = m.group();
                    if (TextUtils.isEmpty(mFillText)) {
                        continue;
                    }
                    mFillText = "<font><u><b>" + mFillText + "</b></u></font>";
                    // replaceAll treats "#@" and "@#" as literal regexes here, since neither
                    // character has a special regex meaning.
                    mFillText =mFillText.replaceAll("#@","  ").replaceAll("@#","  ");
                    // The key is the raw marker, so repeated identical markers collapse into one
                    // entry. LinkedHashMap keeps the order in which markers were first seen.
                    arrayList.put(m.group(), mFillText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }


    /**
     * 判断题目中是否含有主观题填空题标记文本
     */
    private boolean isFillSubjectiveTopicTitle(String subjectiveTitle) {
        boolean isFill = false;
        try {
            if (!TextUtils.isEmpty(subjectiveTitle)) {
                String pat = "#@(.*?)@#";
                Pattern r = Pattern.compile(pat);
                Matcher m = r.matcher(subjectiveTitle);
                // One match is enough to return true, and further iterations cannot change the
                // result.
                while (m.find()) {
                    isFill = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFill;
    }

    public ErrorCorrectionAdapter.OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(ErrorCorrectionAdapter.OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
    /**
     * Receives the bound item and the position it had when bound, for both row taps and title
     * taps.
     */
    public interface OnItemClickCallBack {
        void onClick(ErrorCorrectionResult item, int pos);
    }



    /**
     * 设置题目文本
     *
     */
    private void setTitleTextViewValue(String showTitle,AppCompatTextView topicTitleTextView,boolean IsPic) {
        try {
            if (!TextUtils.isEmpty(showTitle)) {
                if (null != topicTitleTextView) {
                    // Image resizing is left to the fix callback below rather than to RichText's
                    // automatic fitting. Image taps pass RichText's list of URLs and the tapped
                    // index to showParseInner.
                    RichText.from(showTitle).autoFix(false).loadGifOnly(false).imageClick((imageUrls, position) -> showParseInner(imageUrls, position)).fix(new ImageFixCallback() {
                        @Override
                        public void onInit(ImageHolder holder) {

                        }

                        @Override
                        public void onLoading(ImageHolder holder) {

                        }

                        @Override
                        public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                            try {
                                //限制大小
                                if (imageWidth < 25) {
                                    holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                    holder.setWidth((int) (imageWidth * 2.3));
                                    if (imageWidth < 45) {
                                        holder.setHeight((int) (imageHeight * 2.3));
                                    }
                                } else {
                                    // For widths of 25 or more, any side above 250 puts the image
                                    // in a 250x250 center_inside box. For example, 300x100 gets
                                    // the box, while 200x200 keeps its own size.
                                    if (imageWidth > 250 || imageHeight > 250) {  //限制大小
                                        holder.setScaleType(ImageHolder.ScaleType.center_inside);
                                        holder.setWidth(250);
                                        holder.setHeight(250);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {

                        }

                        @Override
                        public void onFailure(ImageHolder holder, Exception e) {

                        }
                    }).into(topicTitleTextView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示图片
     */
    private void showParseInner(List<String> imageUrls, int position) {
        try {
            // Nothing is shown unless the global flag is set.
            if(!ConstantValue.IS_TEXT_IMAGE_SHOW){
                return;
            }
            if(null == imageUrls || imageUrls.size() <= 0){
                return;
            }
            // position indexes the list RichText supplied. An out-of-range index throws and is
            // only logged, and an empty URL is skipped.
            String mImageUrl = imageUrls.get(position);
            if(TextUtils.isEmpty(mImageUrl)){
                return;
            }
            // A new dialog is created for each tap, built on the adapter's stored context.
            ShowOnePicDialog showOnePicDialog = new ShowOnePicDialog(usedContext);
            showOnePicDialog.setPicImageView(mImageUrl);
            showOnePicDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 提取常用html标签
     */

    /**
     * 单选
     */
    private String getSimAnsHtml() {
        // These type tags share one color and are placed between the label and the title text of
        // choice questions.
        String topicTypeHtml = "<font color='#478EFF'>(单选题)</font>";
        return topicTypeHtml;
    }

    /**
     * 多选
     */
    private String getMoreAnsTopicHtml() {
        String topicTypeHtml = "<font color='#478EFF'>(多选题)</font>";
        return topicTypeHtml;
    }

    /**
     * 不定向选
     */
    private String getNotSureAnsHtml() {
        String labelHtml = "<font color='#478EFF'>(不定向选择题)</font>";
        return labelHtml;
    }

    private String getLabelHtml(String labelStr) {
        // Wraps the label in square brackets, in the same color as the type tags.
        String labelHtml = "<font color='#478EFF'>[" + labelStr + "]</font>";
        return labelHtml;
    }

}
