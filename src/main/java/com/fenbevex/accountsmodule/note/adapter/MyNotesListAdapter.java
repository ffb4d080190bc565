/*
 * Binds note list items into rows that show a note count and a question title rendered from HTML,
 * and forwards taps on two views in each row to a callback set by the host. In convert the title
 * is built in steps: newlines become <br/>, fill-in markers of the form #@...@# are blanked to "
 * ____ " for quest_type "1" items, and colored HTML tags for the label and the question kind are
 * put in front. HtmlUtils then turns the string into styled text. The callback field is shared by
 * all rows and read only when a click happens, so it can be set before or after data is bound.
 */
package com.fenbevex.accountsmodule.note.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.accountsmodule.javabeen.note.NoteListItem;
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

public class MyNotesListAdapter extends BaseQuickAdapter<NoteListItem, BaseViewHolder> {
    private Context usedContext;

    public MyNotesListAdapter(Context mContext) {
        super(R.layout.list_item_mynote);
        this.usedContext = mContext;
    }


    /**
     * Runs on every bind of a row. Listeners are replaced each time, and each lambda captures this
     * bind's item and position, so a click reports the data shown when the row was last bound.
     */
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final NoteListItem item, final int position) {
        if (item == null) {
            return;
        }
        // Only quest_type "1" counts as subjective fill. Such titles get no kind tag, and their
        // markers are blanked only when at least one marker is present.
        boolean isSubjectiveFill = false;
        boolean isFillHaveAnswer = false;
        if ("1".equals(item.getQuest_type())) {
            isFillHaveAnswer = isFillSubjectiveTopicTitle(item.getShow_title());
            isSubjectiveFill = true;
        }

        final AppCompatTextView amountTextView = (AppCompatTextView) baseViewHolder.findView(R.id.amountTextView);
        final AppCompatTextView oringinalTopicTextView = (AppCompatTextView) baseViewHolder.findView(R.id.originalTopicTextView);
        // Both listeners hand over amountTextView, even the original-topic one, so the host always
        // receives the count view of the tapped row.
        oringinalTopicTextView.setOnClickListener(view -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.openOriginalTopicClick(item, position, amountTextView);
            }
        });
        amountTextView.setOnClickListener(view -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClickCallBack(item, position, amountTextView);
            }
        });
        // For total "3" the text becomes 共3条笔记. The empty branch clears text that a recycled row
        // would otherwise keep.
        if (!TextUtils.isEmpty(item.getTotal())) {
            amountTextView.setText("共" + item.getTotal() + "条笔记");
        } else {
            amountTextView.setText("");
        }
        // For label "A" this gives <font color='#478EFF'>[A]</font>. An empty label adds nothing
        // in front of the title.
        String labelValue = "";
        if (!TextUtils.isEmpty(item.getLabel())) {
            labelValue = "<font color='#478EFF'>[" + item.getLabel() + "]</font>";//标注
        }
        AppCompatTextView titleTextView = (AppCompatTextView) baseViewHolder.findView(R.id.titleTextView);
        if (!TextUtils.isEmpty(item.getShow_title())) {
            String showTitle = item.getShow_title();
            // Raw newlines would collapse once the string is parsed as HTML, so they become <br/>
            // before the tags are added.
            showTitle = showTitle.replace("\n", "<br/>");
            if (isSubjectiveFill && isFillHaveAnswer) {
                showTitle = changeShowTitleFill(showTitle);
            }
            // single_ans "1" prefixes (单选题). Any other value gives (多选题), or (不定向选择题) when
            // notsure_ans is "1". For example, an empty label, single_ans "1" and title "A\nB"
            // give "<font color='#478EFF'>(单选题)</font>A<br/>B".
            if (isSingleAnswer(item.getSingle_ans())) {
                showTitle = labelValue + (isSubjectiveFill ? "" : "<font color='#478EFF'>(单选题)</font>") + showTitle;
                setTitleTextViewValue(showTitle, titleTextView, true);
            } else {
                String mName = "<font color='#478EFF'>(多选题)</font>";
                if ("1".equals(item.getNotsure_ans())) {
                    mName = "<font color='#478EFF'>(不定向选择题)</font>";
                }
                showTitle = labelValue + (isSubjectiveFill ? "" : mName) + showTitle;
                setTitleTextViewValue(showTitle, titleTextView, true);
            }
        } else {
            // Clears the title of a recycled row when this item has no title.
            titleTextView.setText("");
        }
    }

    private String changeShowTitleFill(String showTitle) {
        String result = showTitle;
        try {
            ArrayList<String> list = getFillSubjectiveTopicTitle(showTitle);
            if (list != null && list.size() > 0) {
                for (String key : list) {
                    if (!TextUtils.isEmpty(key)) {
                        result = result.replace(key, " ____ ");
                    }
                }
            }
            LogDebug.d("showTitle2:" + showTitle);
        } catch (Exception e) {
            e.printStackTrace();
            LogDebug.d("showTitle3:" + showTitle);
        }
        LogDebug.d("showTitle4:" + showTitle);
        return result;
    }

    private ArrayList<String> getFillSubjectiveTopicTitle(String showTitle) {
        ArrayList<String> arrayList = new ArrayList<String>();
        try {
            if (!TextUtils.isEmpty(showTitle)) {
                Pattern pattern = Pattern.compile("#@(.*?)@#");
                Matcher matcher = pattern.matcher(showTitle);
                while (matcher.find()) {
                    String tag = matcher.group();
                    if (!TextUtils.isEmpty(tag)) {
                        arrayList.add(tag);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Swaps each marker for its formatted answer from the map, keeping the map's first-seen order.
     * Entries with an empty key or value are skipped.
     */
    private String changeShowTitleFillAnswered(String showTitle) {
        try {
            LinkedHashMap<String, String> linkedHashMap = getFillSubjectiveTopicTitleAnswered(showTitle);
            if (linkedHashMap != null && linkedHashMap.size() > 0) {
                for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        showTitle = showTitle.replaceAll(entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showTitle;
    }

    private LinkedHashMap<String, String> getFillSubjectiveTopicTitleAnswered(String showTitle) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
        try {
            if (!TextUtils.isEmpty(showTitle)) {
                Pattern pattern = Pattern.compile("#@(.*?)@#");
                Matcher matcher = pattern.matcher(showTitle);
                while (matcher.find()) {
                    String tag = matcher.group();
                    if (!TextUtils.isEmpty(tag)) {
                        String tagAnswer = "<font><u><b>" + tag + "</b></u></font>";
                        tagAnswer = tagAnswer.replaceAll("#@", "  ");
                        tagAnswer = tagAnswer.replaceAll("@#", "  ");
                        linkedHashMap.put(tag, tagAnswer);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedHashMap;
    }

    /**
     * Returns true as soon as at least one #@...@# match exists. The loop walks all matches, but
     * the result does not depend on how many there are.
     */
    private boolean isFillSubjectiveTopicTitle(String showTitle) {
        boolean isCheck = false;
        try {
            if (!TextUtils.isEmpty(showTitle)) {
                Pattern pattern = Pattern.compile("#@(.*?)@#");
                Matcher matcher = pattern.matcher(showTitle);
                while (matcher.find()) {
                    isCheck = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCheck;
    }

    //是否单选判断
    private boolean isSingleAnswer(String single_ans) {
        boolean isAnswer = false;
        if ("1".equals(single_ans)) {
            isAnswer = true;
        }
        return isAnswer;
    }

    /**
     * An empty value or a null view leaves the current text untouched, and a parsing exception is
     * caught.
     */
    private void setTitleTextViewValue(String value, AppCompatTextView titleTextView, boolean isShow) {
        try {
            if (!TextUtils.isEmpty(value) && titleTextView != null) {
                titleTextView.setText(HtmlUtils.getHtmlTextWithoutDrawable(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Acts only while the global ConstantValue.IS_TEXT_IMAGE_SHOW is on. It opens a one-picture
     * dialog for the URL at mPosition, and an index outside the list throws an exception that the
     * catch absorbs.
     */
    private void showParseInner(List<String> imageInnerUrls, int mPosition) {
        try {
            if (ConstantValue.IS_TEXT_IMAGE_SHOW) {
                if (imageInnerUrls != null && imageInnerUrls.size() > 0) {//点击大图预览
                    String oldUrl = imageInnerUrls.get(mPosition);//图片URL地址
                    if (!TextUtils.isEmpty(oldUrl)) {
                        ShowOnePicDialog showOnePicDialog = new ShowOnePicDialog(usedContext);
                        showOnePicDialog.setPicImageView(oldUrl);
                        showOnePicDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 需要监听事件的地方进行点击监听，加载数据的————列表点击监听事件回调
     */
    private OnItemClickCallBack onItemClickCallBack;

    /**
     * Implemented by the host. Both methods receive the tapped row's item and position together
     * with its count view.
     */
    public interface OnItemClickCallBack {
        void onItemClickCallBack(NoteListItem noteListItem, int position, AppCompatTextView amountTextView);

        void openOriginalTopicClick(NoteListItem noteListItem, int position, AppCompatTextView originalTopicTextView);
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    /**
     * Setting null makes every later tap do nothing, since each listener checks the field first.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

}
