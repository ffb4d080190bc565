/*
 * Binds the first-level catalogue rows (BookInfoMenu), and gives each row a nested RecyclerView
 * with a new KnowledgePointListExamZoneInnerAdapter for its BookInfoNode children. The paid-mode,
 * last-read, dialog-catalogue and history-expansion flags, the BookInfoHistory and the
 * CourseBookInfo are held on the adapter and read each time convert binds a row. The flags and the
 * history are then copied into that row's inner adapter, so setters should be called before the
 * list is bound or refreshed. Clicks on the expand icon, the whole row or an inner node all go to
 * one OnItemClickCallBack, along with the row, its position at click time and the course info. In
 * dialog mode with history expansion on, convert force-expands the row that holds the last-read
 * node and stores that expansion on the item.
 */
package com.fenbevex.baselibmodule.examzone;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.baselibmodule.R;
import com.fenbevex.baselibmodule.javabeen.pocketbook.BookInfoHistory;
import com.fenbevex.baselibmodule.javabeen.pocketbook.BookInfoMenu;
import com.fenbevex.baselibmodule.javabeen.pocketbook.BookInfoNode;
import com.fenbevex.baselibmodule.javabeen.pocketbook.CourseBookInfo;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;

import java.util.ArrayList;

/**
 * 知识点大考情Adapter
 *
 */
public class KnowledgePointListExamZoneAdapter extends BaseQuickAdapter<BookInfoMenu, BaseViewHolder> {

    /**
     * Context used to build the layout manager and the inner adapter that are created on every
     * bind.
     */
    public Context mContext;

    /**
     * When true, convert can force-expand the row that holds the last-read node (see
     * isExpandHistory), and inner adapters highlight that node instead of showing its last-read
     * label.
     */
    private boolean isDialogCatalogue = false;

    private boolean needBuy = false;    //是否需要付费

    private boolean showLastRead = false;   //是否显示最后阅读

    /**
     * Only read together with isDialogCatalogue; because it defaults to true, dialog mode
     * auto-expands unless this is turned off.
     */
    private boolean isExpandHistory = true;

    private String showReadText;

    /**
     * convert does not use it for display; it is only passed back through every click callback.
     */
    private CourseBookInfo courseBookInfo;

    /**
     * Last-read position: getPid is matched against first-level row ids here, and getMenu_id
     * against node ids in checkIsLastReadThroughDialog and in the inner adapter.
     */
    private BookInfoHistory bookInfoHistory;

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

    public CourseBookInfo getCourseBookInfo() {
        return courseBookInfo;
    }

    public void setCourseBookInfo(CourseBookInfo courseBookInfo) {
        this.courseBookInfo = courseBookInfo;
    }

    public BookInfoHistory getBookInfoHistory() {
        return bookInfoHistory;
    }

    public void setBookInfoHistory(BookInfoHistory bookInfoHistory) {
        this.bookInfoHistory = bookInfoHistory;
    }

    public boolean isExpandHistory() {
        return isExpandHistory;
    }

    public void setExpandHistory(boolean expandHistory) {
        isExpandHistory = expandHistory;
    }

    public KnowledgePointListExamZoneAdapter(Context mContext) {
        super(R.layout.list_item_exam_zone_knowledge_point_list);
        this.mContext = mContext;
    }

    /**
     * A null item skips all binding, so the holder keeps whatever it last showed.
     */
    @Override
    protected void convert(BaseViewHolder holder, BookInfoMenu listItem, int position) {
        if (listItem != null) {
            LinearLayout interviewCourseLayout = holder.findView(R.id.itemInterviewCourseLayout);
            RecyclerView itemRecyclerView = holder.findView(R.id.itemRecyclerView);
            View lineView = holder.findView(R.id.lineView);
            AppCompatTextView lastReadTextView = holder.findView(R.id.lastReadTextView);
            AppCompatTextView trySeeTextView = holder.findView(R.id.trySeeTextView);

            // An empty or null name is written as "" rather than skipped, so a reused holder
            // cannot keep an old title.
            if (!TextUtils.isEmpty(listItem.getName())) {
                holder.setText(R.id.showTitleTextView, listItem.getName());
            } else {
                holder.setText(R.id.showTitleTextView, "");
            }

            LinearLayout leftImageViewLayout = holder.findView(R.id.leftImageViewLayout);
            // The position is read at click time with getBindingAdapterPosition rather than
            // captured at bind time, so inserts or removals above the row still give the current
            // index.
            leftImageViewLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onClickLeftImageViewLayout(holder.getBindingAdapterPosition(), listItem,courseBookInfo);
                    }
                }
            });
            AppCompatImageView leftImageView = holder.findView(R.id.leftImageView);
            // The divider visibility chosen here is overwritten at the end of convert by the
            // node-count check; only the icon choice lasts.
            if (listItem.isExpand()) {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore_sd);
                lineView.setVisibility(View.GONE);
            } else {
                leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore);
                lineView.setVisibility(View.VISIBLE);
            }

            // The trial badge appears only in paid mode and only for items whose is_free is
            // exactly "1"; when needBuy is false every row hides it.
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

            interviewCourseLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.itemClickCallBackOut(holder.getBindingAdapterPosition(), listItem, courseBookInfo);
                    }
                }
            });

            // Reset first so that a reused holder never keeps the label. The branches below show
            // it only when history exists, its pid is non-empty and equals this row's id,
            // showLastRead is true and the row is collapsed. For example, with pid "12", a
            // collapsed row "12" shows the label, but the same row expanded hides it.
            lastReadTextView.setVisibility(View.GONE);

            if (bookInfoHistory != null) {
                if (!TextUtils.isEmpty(bookInfoHistory.getPid())) {
                    if (TextUtils.equals(listItem.getId(), bookInfoHistory.getPid())) {
                        if (showLastRead) {
                            if (listItem.isExpand()) {
                                lastReadTextView.setVisibility(View.GONE);
                            } else {
                                lastReadTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            lastReadTextView.setVisibility(View.GONE);
                        }
                    } else {
                        lastReadTextView.setVisibility(View.GONE);
                    }
                } else {
                    lastReadTextView.setVisibility(View.GONE);
                }
            } else {
                lastReadTextView.setVisibility(View.GONE);
            }

            // Visibility of the child list follows the item's own expand flag, unless the history
            // block below overrides it.
            if (listItem.isExpand()) {
                itemRecyclerView.setVisibility(View.VISIBLE);
            } else {
                itemRecyclerView.setVisibility(View.GONE);
            }

            // If this row's children contain the last-read node, the row is shown expanded
            // whatever its flag says. setExpand(true) writes this back to the item, so later binds
            // and the expand-icon callback see the row as expanded.
            if (isExpandHistory) {
                if (isDialogCatalogue) {
                    boolean checkExpand = checkIsLastReadThroughDialog(listItem.getId(), listItem);
                    if (checkExpand) {
                        lastReadTextView.setVisibility(View.GONE);
                        itemRecyclerView.setVisibility(View.VISIBLE);
                        leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore_sd);
                        lineView.setVisibility(View.GONE);
                        listItem.setExpand(true);
                    }
                }
            }

            // A new layout manager and inner adapter are built on every bind, so no inner state is
            // carried from one row to another through a reused holder.
            itemRecyclerView.setLayoutManager(new RecyclerViewLinearlayoutManager(mContext));
            KnowledgePointListExamZoneInnerAdapter mInnerAdapter = new KnowledgePointListExamZoneInnerAdapter(mContext);

            mInnerAdapter.setOnItemClickCallBack(new KnowledgePointListExamZoneInnerAdapter.OnItemClickCallBack() {
                @Override
                public void itemClickCallBack(BookInfoNode item) {
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.itemClickCallBackInner(holder.getBindingAdapterPosition(), listItem, courseBookInfo, item);
                    }
                }
            });
            // These values are copied only at bind time; a later setter call on this adapter
            // reaches an inner list only after its row is bound again.
            mInnerAdapter.setDialogCatalogue(isDialogCatalogue);
            mInnerAdapter.setNeedBuy(needBuy);
            mInnerAdapter.setShowLastRead(showLastRead);
            mInnerAdapter.setBookInfoHistory(bookInfoHistory);
            itemRecyclerView.setAdapter(mInnerAdapter);
            // The divider is shown only when the row has children. A null or empty node list gets
            // a new empty list, so a reused inner view shows no stale nodes. This overrides the
            // divider chosen from the expand state above.
            if (listItem.getNodes() != null && listItem.getNodes().size() > 0) {
                mInnerAdapter.setList(listItem.getNodes());
                lineView.setVisibility(View.VISIBLE);
            } else {
                mInnerAdapter.setNewInstance(new ArrayList<>());
                lineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true only when history exists, the row has at least one node, pId is non-empty and
     * equals the history pid, the history menu_id is non-empty, and some non-null node with a
     * non-empty id equals menu_id. Any exception returns false. For example, with pid "7" and
     * menu_id "70", row "7" with nodes "70" and "71" gives true, and the same row with nodes "71"
     * and "72" gives false.
     */
    private boolean checkIsLastReadThroughDialog(String pId, BookInfoMenu listItem) {
        try {
            if (bookInfoHistory != null) {
                if (listItem.getNodes() != null && listItem.getNodes().size() > 0) {
                    if (TextUtils.equals(bookInfoHistory.getPid(), pId) && !TextUtils.isEmpty(pId)) {
                        if (!TextUtils.isEmpty(bookInfoHistory.getMenu_id())) {
                            for (BookInfoNode info : listItem.getNodes()) {
                                if (info != null) {
                                    if (!TextUtils.isEmpty(info.getId())) {
                                        if (TextUtils.equals(info.getId(), bookInfoHistory.getMenu_id())) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Reached only when every other check passed but no node id matched menu_id.
        return false;
    }

    /**
     * Appends "元" to the price. A null info throws inside the try, and the method returns "".
     */
    private String getShowPrice(CourseBookInfo info) {
        String priceShow = "";
        try {
            priceShow = info.getPrice() + "元";
        } catch (Exception e) {
            e.printStackTrace();
            priceShow = "";
        }
        return priceShow;
    }

    /**
     * position is the binding adapter position at click time, so it can be
     * RecyclerView.NO_POSITION if the holder is no longer bound.
     */
    public interface OnItemClickCallBack {
        void onClickLeftImageViewLayout(int position, BookInfoMenu item, CourseBookInfo courseBookInfo);

        void itemClickCallBackOut(int position, BookInfoMenu item, CourseBookInfo courseBookInfo);

        void itemClickCallBackInner(int position, BookInfoMenu item, CourseBookInfo courseBookInfo, BookInfoNode node);
    }

    /**
     * One listener serves every row; while it is null, all three click paths do nothing.
     */
    private KnowledgePointListExamZoneAdapter.OnItemClickCallBack onItemClickCallBack;

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
}
