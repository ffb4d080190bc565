/*
 * Binds ArticleType items into tag labels in a recycler list and styles each one by the item's
 * local checked flag. Taps go to a single callback that gets the item and its index. The adapter
 * never changes the checked flag itself. The callback's owner must update the items and refresh
 * the list before a tap shows as a style change.
 */
package com.fenbevex.answerpracticemodule.ui.examknowledgepoint.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.article.ArticleType;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewBaseAdapter;
import com.fenbevex.baselibmodule.widget.adapter.CommonRecyclerViewHolder;

public class ExamKnowledgePointTagAdapter extends CommonRecyclerViewBaseAdapter<ArticleType> {

    private Context context;
    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public ExamKnowledgePointTagAdapter(Context context) {
        // Each row is inflated from this layout, and bindData expects it to contain
        // showNameTextView.
        super(context, R.layout.list_item_chosoe_articletag);
        this.context = context;
    }

    @Override
    public void bindData(CommonRecyclerViewHolder holder, ArticleType modelclas, int index) {
        if (modelclas != null) {
            AppCompatTextView nameTextView = (AppCompatTextView) holder.findViewById(R.id.showNameTextView);
            // The listener is rebound on every bind, so a recycled view reports its current item
            // and index. The callback field is read at click time, so setting it after binding
            // still works.
            nameTextView.setOnClickListener((v) -> {
                if (onItemClickCallBack != null) {
                    this.onItemClickCallBack.onClick(modelclas, index);
                }
            });
            //选中的样式设置
            if (modelclas.isLocalChecked()) {
                nameTextView.setTextColor(ContextCompat.getColor(this.context, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                nameTextView.setBackground(ContextCompat.getDrawable(this.context, com.fenbevex.baseresmodule.R.drawable.shape_corner_12_blueebf2ff));
            } else {
                // The unchecked branch uses a color state list, while the checked branch uses a
                // plain color. Both branches set both text color and background, so a recycled row
                // never keeps the other state's look.
                nameTextView.setTextColor(ContextCompat.getColorStateList(this.context, com.fenbevex.baseresmodule.R.color.blackColor333333));
                nameTextView.setBackground(ContextCompat.getDrawable(this.context, com.fenbevex.baseresmodule.R.drawable.shape_corner_12_grayf2f2f2));
            }

            // A null or empty name shows a blank label, which also clears text left over from a
            // recycled row.
            if (!TextUtils.isEmpty(modelclas.getName())) {
                nameTextView.setText(modelclas.getName());
            } else {
                nameTextView.setText("");
            }


        }
    }

    public interface OnItemClickCallBack {
        void onClick(ArticleType itemv, int index);
    }


}
