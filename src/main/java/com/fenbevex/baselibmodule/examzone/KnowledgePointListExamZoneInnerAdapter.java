/*
 * Binds the second-level nodes (BookInfoNode) shown in a first-level row's nested list. Each node
 * shows its name and a trial badge in paid mode. The node whose id equals the history's menu_id
 * gets a last-read label in normal mode, or a highlight background shaped by its place in the list
 * in dialog catalogue mode. The outer adapter sets the flags and history before attaching this
 * adapter, and each click passes only the node to the callback.
 */
package com.fenbevex.baselibmodule.examzone;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.javabeen.pocketbook.BookInfoHistory;
import com.fenbevex.baselibmodule.javabeen.pocketbook.BookInfoNode;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;

/**
 * 知识点大考情 2级目录 Adapter
 *
 */
public class KnowledgePointListExamZoneInnerAdapter extends BaseQuickAdapter<BookInfoNode, BaseViewHolder> {

    public Context mContext;

    /**
     * In dialog mode, the last-read node gets a highlight background in place of the label.
     */
    private boolean isDialogCatalogue = false;

    private boolean needBuy = false;    //是否需要付费

    /**
     * The last-read label and highlight are applied only when this is true.
     */
    private boolean showLastRead = false;   //是否显示最后阅读

    private String showReadText;

    /**
     * Only its menu_id is read; the parent pid is not checked here.
     */
    private BookInfoHistory bookInfoHistory;

    public String payParagraphIndexFrontText;

    public String getPayParagraphIndexFrontText() {
        return payParagraphIndexFrontText;
    }

    public void setPayParagraphIndexFrontText(String payParagraphIndexFrontText) {
        this.payParagraphIndexFrontText = payParagraphIndexFrontText;
    }

    public boolean isDialogCatalogue() {
        return isDialogCatalogue;
    }

    public void setDialogCatalogue(boolean dialogCatalogue) {
        isDialogCatalogue = dialogCatalogue;
    }


    public boolean isNeedBuy() {
        return needBuy;
    }

    public void setNeedBuy(boolean needBuy) {
        this.needBuy = needBuy;
    }

    public boolean isShowLastRead() {
        return showLastRead;
    }

    public void setShowLastRead(boolean showLastRead) {
        this.showLastRead = showLastRead;
    }

    public String getShowReadText() {
        return showReadText;
    }

    public void setShowReadText(String showReadText) {
        this.showReadText = showReadText;
    }

    public BookInfoHistory getBookInfoHistory() {
        return bookInfoHistory;
    }

    public void setBookInfoHistory(BookInfoHistory bookInfoHistory) {
        this.bookInfoHistory = bookInfoHistory;
    }

    /**
     * All nodes use one row layout.
     */
    public KnowledgePointListExamZoneInnerAdapter(Context mContext) {
        super(R.layout.list_item_knowledge_point_list_exam_zone_inner);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, BookInfoNode listItem, int position) {
        if (listItem != null) {
            LinearLayout showTitleLayout = holder.findView(R.id.showTitleLayout);
            AppCompatTextView lastReadTextView = holder.findView(R.id.lastReadTextView);

            LinearLayout interviewCourseInnerLayout = holder.findView(R.id.interviewCourseInnerLayout);
            // Only the node is passed on; the outer adapter adds the parent row, its position and
            // the course info.
            interviewCourseInnerLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.itemClickCallBack(listItem);
                    }
                }
            });

            AppCompatTextView trySeeTextView = holder.findView(R.id.trySeeTextView);
            // Same rule as the first-level rows: the badge is shown only when needBuy is true and
            // is_free equals "1".
            if (needBuy) {
                //显示试学标识
                if ("1".equals(listItem.getIs_free())) {
                    trySeeTextView.setVisibility(View.VISIBLE);
                } else {
                    trySeeTextView.setVisibility(View.GONE);
                }
            } else {
                trySeeTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(listItem.getName())) {
                holder.setText(R.id.showTitleTextView, listItem.getName());
            } else {
                holder.setText(R.id.showTitleTextView, "");
            }

            // Both the label and the background are reset before matching, so a reused holder
            // never keeps another node's highlight.
            lastReadTextView.setVisibility(View.GONE);
            showTitleLayout.setBackground(null);
            if (bookInfoHistory != null) {
                if (!TextUtils.isEmpty(bookInfoHistory.getMenu_id())) {
                    // The match compares node id with menu_id only. An empty menu_id never
                    // matches, even against a node whose id is also empty.
                    if (TextUtils.equals(listItem.getId(), bookInfoHistory.getMenu_id())) {
                        if (showLastRead) {
                            lastReadTextView.setVisibility(View.VISIBLE);
                            if (isDialogCatalogue) {
                                lastReadTextView.setVisibility(View.GONE);
                                // In dialog mode the background shape depends on position. A
                                // single node and the first node both use the fully rounded shape,
                                // the last node uses the bottom variant, and middle nodes use the
                                // square-cornered one. For example, with three nodes and the
                                // last-read node at position 1, it gets the square-cornered shape.
                                if (getItemCount() == 1) {
                                    showTitleLayout.setBackground(ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_orangefff4e0));
                                } else {
                                    if (position == 0) {
                                        showTitleLayout.setBackground(ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_orangefff4e0));
                                    } else if (position == getItemCount() - 1) {
                                        showTitleLayout.setBackground(ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_5_orangefff4e0_bottom));
                                    } else {
                                        showTitleLayout.setBackground(ContextCompat.getDrawable(mContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_0_orangefff4e0));
                                    }
                                }
                            } else {
                                showTitleLayout.setBackground(null);
                            }
                        } else {
                            lastReadTextView.setVisibility(View.GONE);
                        }
                    } else {
                        showTitleLayout.setBackground(null);
                    }
                } else {
                    showTitleLayout.setBackground(null);
                }
            } else {
                showTitleLayout.setBackground(null);
            }
            // The divider is hidden on the last node, including a list of one, and shown between
            // nodes. For example, with three nodes, positions 0 and 1 show it and position 2 hides
            // it.
            View lineView = holder.findView(R.id.lineView);
            if (getItemCount() == 1) {
                lineView.setVisibility(View.GONE);
            } else {
                if (position == getItemCount() - 1) {
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    public interface OnItemClickCallBack {
        void itemClickCallBack(BookInfoNode item);
    }

    /**
     * While this is null, node clicks are ignored.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
