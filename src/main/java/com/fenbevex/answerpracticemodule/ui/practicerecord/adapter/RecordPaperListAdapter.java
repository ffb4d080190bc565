/*
 * Binds each paper row of a record list, and a tap reports the item and its position through
 * OnItemClickCallBack. The row shows the done count, a name shortened at 15 characters, the score
 * of done papers, an answered/total count, a progress bar for papers that are not done, and a
 * not-done label. Status strings drive the layout: "3" shows the score and hides the progress bar,
 * and "2" shows the not-done label. Each bind sets these views again, so recycled rows show the
 * current item's values.
 */
package com.fenbevex.answerpracticemodule.ui.practicerecord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem;

public class RecordPaperListAdapter extends BaseQuickAdapter<PaperListItem, BaseViewHolder> {

    private Context usedContext;

    public RecordPaperListAdapter(Context usedContext) {
        super(R.layout.list_item_paperlist);
        this.usedContext = usedContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PaperListItem item, int i) {
        if (item != null) {
            LinearLayout paperListRootLayout = baseViewHolder.findView(R.id.paperListRootLayout);
            // The callback field is read at tap time, so setting it after binding still takes
            // effect.
            paperListRootLayout.setOnClickListener(v -> {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onClick(item, i);
                }
            });

            // The done count goes into the view named difficultyTextView, and an empty value
            // clears it.
            if (!TextUtils.isEmpty(item.getDone_number())) {
                baseViewHolder.setText(R.id.difficultyTextView, item.getDone_number());
            } else {

                baseViewHolder.setText(R.id.difficultyTextView, "");
            }

            // Uses the same shortening as getRollName: names of 15 or more characters become their
            // first 15 characters plus "...".
            if (!TextUtils.isEmpty(item.getRoll_name())) {
                baseViewHolder.setText(R.id.rollNameTextView, getRollName(item.getRoll_name()));
            } else {

                baseViewHolder.setText(R.id.rollNameTextView, "");
            }

//            已做且有分数时显示已做与分数，没分数则隐藏已做与分数

            LinearLayout doneScoreLayout = baseViewHolder.findView(R.id.doneScoreLayout);

            AppCompatTextView doneScoreTextView = baseViewHolder.findView(R.id.doneScoreTextView);


            // A score of "90分" is shown as "90", with the unit stripped. INVISIBLE rather than
            // GONE keeps the layout's space, so rows line up whether or not a score is shown.
            if ("3".equals(item.getSelf_done_status())) {
                if (!TextUtils.isEmpty(item.getSelf_done_score())) {
                    String score = item.getSelf_done_score().replace("分", "");
                    doneScoreLayout.setVisibility(View.VISIBLE);
                    doneScoreTextView.setText(score);
                } else {
                    doneScoreLayout.setVisibility(View.INVISIBLE);
                    doneScoreTextView.setText("");
                }
            } else {
                doneScoreLayout.setVisibility(View.INVISIBLE);
            }


            AppCompatTextView myTopicNumberTextView = baseViewHolder.findView(R.id.myTopicNumberTextView);

            // For example, "3" and "10" show "3/10"; if either value is empty, the view is hidden
            // and cleared.
            if (!TextUtils.isEmpty(item.getMy_topic_number()) && !TextUtils.isEmpty(item.getTotal_topic_number())) {
                myTopicNumberTextView.setVisibility(View.VISIBLE);
                myTopicNumberTextView.setText(item.getMy_topic_number() + "/" + item.getTotal_topic_number());
            } else {
                myTopicNumberTextView.setVisibility(View.GONE);
                myTopicNumberTextView.setText("");
            }

            ContentLoadingProgressBar paperProgressBar = baseViewHolder.findView(R.id.paperProgressBar);
            // The progress value is set when both numbers exist and reset to 0 otherwise; the visibility chosen here
            // is overridden by the status check below.
            if (!TextUtils.isEmpty(item.getMy_topic_number()) && !TextUtils.isEmpty(item.getTotal_topic_number())) {
                setPaperProgressBar(paperProgressBar, item);
                paperProgressBar.setVisibility(View.VISIBLE);
            } else {
                paperProgressBar.setProgress(0);
                paperProgressBar.setVisibility(View.GONE);
            }
            // Done papers hide the bar. Any other status shows it, even with no numbers, in which
            // case the progress is 0.
            if ("3".equals(item.getSelf_done_status())) {
                paperProgressBar.setVisibility(View.GONE);
            } else {
                paperProgressBar.setVisibility(View.VISIBLE);
            }


            // The lock icon is hidden for every row, whatever the item holds.
            AppCompatImageView lockImageView = baseViewHolder.findView(R.id.lockImageView);
            AppCompatTextView undoneTextView = baseViewHolder.findView(R.id.undoneTextView);
            lockImageView.setVisibility(View.GONE);

            // Only status "2" shows the not-done label; all other statuses, including null, hide
            // it.
            if ("2".equals(item.getSelf_done_status())) {
//                未做
                undoneTextView.setVisibility(View.VISIBLE);
            } else {
                undoneTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shorter strings make substring throw, and the exception is swallowed so the name comes back
     * unchanged.
     */
    private String getRollName(String str) {
        try {
            str = str.substring(0, 15) + "...";
        } catch (Exception e) {

        }
        return str;
    }


    /**
     * The progress is set before the maximum is set to 100; any exception is printed and
     * swallowed.
     */
    private void setPaperProgressBar(ContentLoadingProgressBar paperProgressBar, PaperListItem item) {
        try {
            paperProgressBar.setProgress(getProgressValue(item.getMy_topic_number(), item.getTotal_topic_number()));
            paperProgressBar.setMax(100);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the truncated percentage clamped to 0..100. For example, "7" of "20" gives 35, and
     * "25" of "20" gives 100. A total of zero or less, or a string that is null or cannot be
     * parsed, returns 0.
     */
    private int getProgressValue(String my_topic_number, String getTotal_topic_number) {
        int progressValue = 0;
        try {
            float myTopicNumber = Float.parseFloat(my_topic_number);
            float totalTopicNumber = Float.parseFloat(getTotal_topic_number);
            if (totalTopicNumber > 0) {
                progressValue = (int) ((myTopicNumber / totalTopicNumber) * 100);
                if (progressValue < 0) {
                    progressValue = 0;
                }
                if (progressValue > 100) {
                    progressValue = 100;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progressValue;
    }

    public interface OnItemClickCallBack {
        void onClick(PaperListItem item, int position);
    }

    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
