/*
 * Binds RollCatalogueItem categories into a two-level catalogue. Each row shows an expand arrow
 * and a nested vertical list of the item's second-level entries, which gets its own fresh
 * TopicCatalogueAdapterInner. It also shows the name, either a score or a done/total count with a
 * progress bar, and a lock state taken from need_pay. Row clicks go to onItemClickCallBack. Clicks
 * inside the nested list go to onItemClickCallBackInner, together with the outer item and its
 * position. The justShowName flag is read on each bind, so rows must be rebound after it changes.
 */
package com.fenbevex.answerpracticemodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.baselibmodule.javabeen.rollcatalogue.RollCatalogueItem;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;

import java.util.ArrayList;

/**
 * 按专项的分类目录列表
 */
public class OrderTopicCatalogueAdapter extends BaseQuickAdapter<RollCatalogueItem, BaseViewHolder> {
    private OrderTopicCatalogueAdapter.OnItemClickCallBack onItemClickCallBack;
    /**
     * This is read at bind time, not click time: the inner click listener is attached only if this
     * is set before a row is bound, so rows bound earlier need a rebind.
     */
    private OnItemClickCallBackInner onItemClickCallBackInner;
    private Context usedContext;
    /**
     * When true, the arrow, the progress panel and the score panel are hidden at the end of
     * convert, overriding every visibility set earlier in that bind.
     */
    private boolean justShowName = false;

    private ArrayList<TopicCatalogueAdapterInner> catalogueAdapterInnerList = new ArrayList<>();

    public boolean isJustShowName() {
        return justShowName;
    }

    public void setJustShowName(boolean justShowName) {
        this.justShowName = justShowName;
    }

    public ArrayList<TopicCatalogueAdapterInner> getCatalogueAdapterInnerList() {
        return catalogueAdapterInnerList;
    }

    public void setCatalogueAdapterInnerList(ArrayList<TopicCatalogueAdapterInner> catalogueAdapterInnerList) {
        this.catalogueAdapterInnerList = catalogueAdapterInnerList;
    }

    public OrderTopicCatalogueAdapter(Context context) {
        super(R.layout.list_item_paperlist_second_level_new_order);
        this.usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RollCatalogueItem item, final int position) {
        if (item == null) {
            return;
        }

        //子分类
        AppCompatImageView imageView = helper.findView(R.id.leftImageView);
        // The arrow is visible only when has_child is exactly "1"; its icon separately reflects
        // isExpand, expanded or collapsed.
        if ("1".equals(item.getHas_child())) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (item.isExpand()) {
            imageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore_sd);
        } else {
            imageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore);
        }

        RecyclerView recyclerView = helper.findView(R.id.secondRecyclerView);

        // A new inner adapter and layout manager are built on every bind, so nested rows carry no
        // state from the item this holder showed before. The inner adapter receives this item's id
        // as the first parent id and starts at level 0.
        TopicCatalogueAdapterInner catalogueAdapterInner = new TopicCatalogueAdapterInner(usedContext);
        catalogueAdapterInner.setFirstParentItemId(item.getId());
        catalogueAdapterInner.setLevel(0);
        if (onItemClickCallBackInner != null) {
            catalogueAdapterInner.setOnItemClickCallBack(new TopicCatalogueAdapterInner.OnItemClickCallBackInner() {
                @Override
                public void onClick(RollCatalogueItem fromItem, int index, TopicCatalogueAdapterInner innerObject, int innerPosition) {
                    // Forwards the inner click with the outer item and outer position added, so
                    // the listener knows which category the nested entry belongs to.
                    onItemClickCallBackInner.onClickInner(fromItem, index, innerObject, item, position);
                }
            });
        }
        RecyclerViewLinearlayoutManager linearlayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
        linearlayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearlayoutManager);
        recyclerView.setAdapter(catalogueAdapterInner);

        //子列表数据
        if (item != null && item.getSecondList().size() > 0) {
            catalogueAdapterInner.setList(item.getSecondList());
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            catalogueAdapterInner.setList(new ArrayList<>());
            recyclerView.setVisibility(View.GONE);
        }
        // This overrides the visibility set just above: the nested list shows only when the item
        // is expanded, even if the list is empty.
        if (item.isExpand()) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        //设置监听事件
        LinearLayout paperListRootLayout = helper.findView(R.id.clickPaperListRootLayout);
        // The click target is the clickable header layout; clicks on nested rows are handled by
        // the inner adapter instead.
        paperListRootLayout.setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onClick(item, position);
            }
        });

        //名称
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.rollNameTextView, item.getName());
        } else {
            helper.setText(R.id.rollNameTextView, "");
        }

        LinearLayout showPartLayout = helper.findView(R.id.showPartLayout);
        //完成的分数
        LinearLayout doneScoreLayout = helper.findView(R.id.doneScoreLayout);
        AppCompatTextView doneScoreTextView = helper.findView(R.id.doneScoreTextView);
        AppCompatTextView myTopicNumberTextView = helper.findView(R.id.myTopicNumberTextView);
        ContentLoadingProgressBar paperProgressBar = helper.findView(R.id.paperProgressBar);

        // A non-empty score takes priority over progress: the score panel is shown and the
        // progress panel is hidden.
        if (!TextUtils.isEmpty(item.getScore())) {
            //是否有分数或者完成状态
            String showDoneScore = item.getScore().replace("分", "");
            doneScoreLayout.setVisibility(View.VISIBLE);
            doneScoreTextView.setText(showDoneScore);
            showPartLayout.setVisibility(View.GONE);
        } else {
            showPartLayout.setVisibility(View.VISIBLE);
            doneScoreLayout.setVisibility(View.GONE);
            doneScoreTextView.setText("");
            //完成题进度
            if (!TextUtils.isEmpty(item.getDone_number()) && !TextUtils.isEmpty(item.getTopic_number())) {
                myTopicNumberTextView.setVisibility(View.VISIBLE);
                myTopicNumberTextView.setText(item.getDone_number() + "/" + item.getTopic_number());
            } else {
                myTopicNumberTextView.setVisibility(View.GONE);
                myTopicNumberTextView.setText("");
            }
            //完成题进度条
            if (!TextUtils.isEmpty(item.getDone_number()) && !TextUtils.isEmpty(item.getTopic_number())) {
                setPaperProgressBar(paperProgressBar, item);
                paperProgressBar.setVisibility(View.VISIBLE);
            } else {
                paperProgressBar.setVisibility(View.GONE);
            }
        }
        //是否显示锁控件
        AppCompatImageView lockImageView = helper.findView(R.id.lockImageView);
        // When need_pay is "1", the progress panel gets a grey left-rounded background and the
        // lock is shown; any other value gives a white background and hides the lock. The
        // background is set even when the panel is hidden.
        if ("1".equals(item.getNeed_pay())) {
            //需要根据解锁情况改变UI情况
            showPartLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_left15_grayf7f7f7));
            lockImageView.setVisibility(View.VISIBLE);
        } else {
            showPartLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view));
            lockImageView.setVisibility(View.GONE);
        }

        //判断是否只需要显示名称，如果显示名称，隐藏掉部分布局
        if (justShowName) {
            imageView.setVisibility(View.GONE);
            showPartLayout.setVisibility(View.GONE);
            doneScoreLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 设置进度条的进度
     *
     * @param progressBar
     * @param item
     */
    private void setPaperProgressBar(ContentLoadingProgressBar progressBar, RollCatalogueItem item) {
        // Parse errors are already absorbed in getProgressValue; this try catches failures from
        // the progress bar calls themselves.
        try {
            //设置当前进度
            progressBar.setProgress(getProgressValue(item.getDone_number(), item.getTopic_number()));//这只是静态显示状态
            //设置最大进度
            progressBar.setMax(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the completed share as a whole percent. It returns 0 when either string fails to
     * parse, when total is 0 or less, or when done is 0 or less. Otherwise the result is truncated
     * and clamped to 1..100. For example, 1 of 300 gives 0.33, which becomes 1; 7 of 20 gives 35;
     * 2 of 3 gives 66.67, which becomes 66; 25 of 20 gives 125, which becomes 100.
     */
    private int getProgressValue(String done_number, String total_topic_number) {
        int progressValue = 0;
        try {
            float done = Float.parseFloat(done_number);
            float total = Float.parseFloat(total_topic_number);
            if (total > 0) {
                float percent = done / total * 100;
                if (percent > 0) {
                    // 最小1%
                    if (percent < 1) {
                        progressValue = 1;
                    } else if (percent > 100) {
                        progressValue = 100;
                    } else {
                        progressValue = (int) percent;
                    }
                } else {
                    progressValue = 0;
                }
            } else {
                progressValue = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progressValue;
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public OnItemClickCallBackInner getOnItemClickCallBackInner() {
        return onItemClickCallBackInner;
    }

    public void setOnItemClickCallBackInner(OnItemClickCallBackInner onItemClickCallBackInner) {
        this.onItemClickCallBackInner = onItemClickCallBackInner;
    }

    public interface OnItemClickCallBack {
        void onClick(RollCatalogueItem item, int index);
    }

    /**
     * fromItem and index come from the inner adapter's row, innerObject is that inner adapter, and
     * item and position are the outer category row.
     */
    public interface OnItemClickCallBackInner {
        void onClickInner(RollCatalogueItem fromItem, int index, TopicCatalogueAdapterInner innerObject, RollCatalogueItem item, int position);
    }
}
