/*
 * Renders collected question items as rows whose title is HTML built from an optional colored
 * label, a question-type tag and the question text. convert treats quest_type "1" as subjective
 * and detects fill-in markers of the form #@...@#. It rewrites those markers to blanks and passes
 * the composed markup to HtmlUtils through setTitleTextViewValue. Tapping the original-topic text
 * forwards the item and its position to the registered OnItemClickCallBack. The helpers share one
 * marker pattern: they collect markers, turn them into underlined text, or show one image in a
 * dialog.
 */
package com.fenbevex.accountsmodule.collect.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.accountsmodule.javabeen.collect.CollectAnswerItem;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.html.HtmlUtils;
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CollectAnswerListAdapter extends BaseQuickAdapter<CollectAnswerItem, BaseViewHolder> {
    private OnItemClickCallBack onItemClickCallBack;
    private Context usedContext;

    public CollectAnswerListAdapter(Context context){
        super(R.layout.list_item_collect_answer);
        this.usedContext = context;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CollectAnswerItem collectAnswerItem, int position) {
        if (collectAnswerItem != null){
            // Both stay at their defaults unless quest_type is "1", so only subjective items have
            // markers blanked and get no type tag.
            boolean isSubjectiveTitleFill = false;
            int subjectiveTopicFlag = 0;
            CollectAnswerItem item = collectAnswerItem;
            if ("1".equals(item.getQuest_type())) {
                subjectiveTopicFlag = 1;
                // Checked on the raw title, before line breaks become <br/>.
                isSubjectiveTitleFill = isFillSubjectiveTopicTitle(item.getShow_title());
            }

            AppCompatTextView originalTopicTextView = baseViewHolder.findView(R.id.originalTopicTextView);
            // position is the bind-time value captured by the lambda, not re-read at click time.
            originalTopicTextView.setOnClickListener(view -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.openOriginalTopicClick(collectAnswerItem, position);
                }
            });

            //父级
            String labelStr = TextUtils.isEmpty(item.getLabel()) ? "" : "<font color='#478EFF'>[" + item.getLabel() + "]</font>";

            //标题
            AppCompatTextView titleTextView = baseViewHolder.findView(R.id.titleTextView);
            // Line breaks become <br/> because the text is parsed as HTML, where a plain newline
            // would collapse. Example: a subjective item with label L and title "A#@x@#B" becomes
            // the colored [L] followed by "A ____ B", with no type tag.
            if (!TextUtils.isEmpty(item.getShow_title())) {
                String showTitle = item.getShow_title().replace("\n", "<br/>");
                if (subjectiveTopicFlag != 0 && isSubjectiveTitleFill) {
                    showTitle = changeShowTitleFill(showTitle);
                }

                // For objective items, single_ans "1" picks the single-choice tag; otherwise
                // notsure_ans "1" picks the indefinite-choice tag and any other value the
                // multiple-choice tag.
                if (isSingleAnswer(item.getSingle_ans())) {
                    String singleAnswerStr = subjectiveTopicFlag == 0 ? "<font color='#478EFF'>(单选题)</font>" : "";
                    setTitleTextViewValue(labelStr + singleAnswerStr + showTitle, titleTextView, true);
                } else {
                    String multiAnswerStr = subjectiveTopicFlag == 0 ?
                            "1".equals(item.getNotsure_ans()) ? "<font color='#478EFF'>(不定向选择题)</font>" : "<font color='#478EFF'>(多选题)</font>" : "";
                    setTitleTextViewValue(labelStr + multiAnswerStr + showTitle, titleTextView, true);
                }
            } else {
                // Clears text left over from a recycled row when the item has no title.
                titleTextView.setText("");
            }
        }
    }

    /**
     * 将标题中的填空标记替换为下划线
     */
    private String changeShowTitleFill(String title) {
        // Starts from the input, so a title with no markers returns unchanged, and a failure
        // partway returns what has been replaced so far.
        String result = title;
        try {
            ArrayList<String> list = getFillSubjectiveTopicTitle(title);
            if (list != null && list.size() > 0) {
                for (String item : list) {
                    if (!TextUtils.isEmpty(item)) {
                        // String.replace is literal and replaces every occurrence, so a repeated
                        // marker is blanked on its first pass; "Q#@a@#R#@b@#" becomes "Q ____ R
                        // ____ ".
                        result = result.replace(item, " ____ ");
                    }
                }
            }
            LogDebug.d("showTitle2:"+title);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.d("showTitle3:"+title);
        }
        LogDebug.d("showTitle4:"+title);

        return result;
    }

    private ArrayList<String> getFillSubjectiveTopicTitle(String title) {
        ArrayList<String> list = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(title)) {
                // The reluctant .*? stops at the first @#, so "#@a@#x#@b@#" yields two markers
                // rather than one spanning match. Without DOTALL, a marker containing a line break
                // is not found. group() returns the whole match, delimiters included.
                Pattern pattern = Pattern.compile("#@(.*?)@#");
                Matcher matcher = pattern.matcher(title);
                while (matcher.find()) {
                    String value = matcher.group();
                    if (!TextUtils.isEmpty(value)) {
                        list.add(value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private String changeShowTitleFillAnswered(String title) {
        try {
            // Keys are whole markers in first-seen order; a repeated marker appears once.
            LinkedHashMap<String, String> map = getFillSubjectiveTopicTitleAnswered(title);
            if (map != null && map.size() > 0) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        // replaceAll reads each key as a regular expression rather than literal
                        // text.
                        title = title.replaceAll(entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }

    private LinkedHashMap<String, String> getFillSubjectiveTopicTitleAnswered(String title) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        try {
            if (!TextUtils.isEmpty(title)) {
                Pattern pattern = Pattern.compile("#@(.*?)@#");
                Matcher matcher = pattern.matcher(title);
                while (matcher.find()) {
                    String value = matcher.group();
                    if (!TextUtils.isEmpty(value)) {
                        // Example: "#@x@#" maps to "<font><u><b>  x  </b></u></font>", each
                        // delimiter becoming two spaces.
                        String result = "<font><u><b>" + value + "</b></u></font>";
                        result = result.replaceAll("#@", "  ").replaceAll("@#", "  ");
                        map.put(value, result);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    private boolean isFillSubjectiveTopicTitle(String title) {
        boolean isFillSubjectiveTopicTitle = false;
        try {
            if (!TextUtils.isEmpty(title)) {
                Pattern pattern = Pattern.compile("#@(.*?)@#");
                Matcher matcher = pattern.matcher(title);
                // One match is enough to make the result true; later matches do not change it.
                while (matcher.find()) {
                    isFillSubjectiveTopicTitle = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFillSubjectiveTopicTitle;
    }

    private boolean isSingleAnswer(String singleAns) {
        // Only the exact string "1" counts; null or any other value is treated as not
        // single-answer.
        return "1".equals(singleAns);
    }

    private void setTitleTextViewValue(String value, AppCompatTextView textView, boolean isNeedParse) {
        try {
            // An empty value or a null view leaves the view unchanged, and so does an exception
            // from the HTML conversion.
            if (!TextUtils.isEmpty(value) && textView != null) {
                textView.setText(HtmlUtils.getHtmlTextWithoutDrawable(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 弹窗展示图片列表中指定位置的图片
     */
    private void showParseInner(List<String> imgUrlList, int imgIndex) {
        try {
            //是否展示解析和选项中的图片
            if (ConstantValue.IS_TEXT_IMAGE_SHOW) {
                if (imgUrlList != null) {
                    if (imgUrlList.size() > 0) {
                        // An index outside the list throws here and is caught below, so no dialog
                        // is shown.
                        String picUrl = imgUrlList.get(imgIndex);
                        if (!TextUtils.isEmpty(picUrl)){
                            ShowOnePicDialog onePicDialog = new ShowOnePicDialog(usedContext);
                            onePicDialog.setPicImageView(picUrl);
                            onePicDialog.show();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * convert fires openOriginalTopicClick from the original-topic text.
     */
    public interface OnItemClickCallBack {
        void openOriginalTopicClick(CollectAnswerItem item, int position);
        void onItemClickCallBack(CollectAnswerItem item, int position);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
