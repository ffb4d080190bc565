/*
 * Draws section headers for a vertical list of combined packages grouped by group name.
 * getItemOffsets opens a gap above each item whose group name differs from the item before it.
 * onDraw writes the group name, plus an optional total, into that gap. onDrawOver paints a pinned
 * bar at the top for the group of the first visible item. All three index the same dataList by
 * position, so the list's order has to match the adapter's.
 */
package com.fenbevex.baselibmodule.common.combinedpackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.javabeen.combinedpackage.CombinedPackageListResult;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;

import java.util.List;

/*
 * 分组
 */
public class CombinedPackageGroupDecoration extends RecyclerView.ItemDecoration {


    /**
     * Held by reference, so changes the caller makes to this list are read on the next layout or
     * draw pass.
     */
    private List<CombinedPackageListResult.ListBean> dataList;
    private Paint mBgPaint; //画笔1：画悬浮条背景
    private Paint mTextPaint;//画笔2:画悬浮条文字
    /**
     * Same color as mBgPaint but without anti-aliasing; only onDraw uses it.
     */
    private final Paint mPaint;

    private Paint mTextPaintOther;//画笔3:画组内套数文字

    private int titleHeight;//组的高度
    private int groupHeight;//顶部悬浮条的高度
    /**
     * Top gap for a group's first item, 5 dp taller than titleHeight, which is the band just above
     * the item where onDraw centers the header text.
     */
    private int itemOffsetsHeight;
    private Context mContext;

    public CombinedPackageGroupDecoration(List<CombinedPackageListResult.ListBean> dataList, Context context) {
        this.dataList = dataList;
        mContext = context;
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(Color.parseColor("#F7F7F7"));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(DpAndPxUtils.dp2pxInt(mContext, 15));
        mTextPaint.setFakeBoldText(true);

        mTextPaintOther = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaintOther.setColor(Color.parseColor("#333333"));

        mTextPaintOther.setTextSize(DpAndPxUtils.dp2pxInt(mContext,12));

        titleHeight = DpAndPxUtils.dp2pxInt(mContext, 40);
        groupHeight = DpAndPxUtils.dp2pxInt(mContext, 40);
        itemOffsetsHeight = DpAndPxUtils.dp2pxInt(mContext, 45);

        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#F7F7F7"));
    }

    /**
     * The gap set here is where onDraw writes the header, so both must agree on which positions
     * start a group.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        try {
            int position = parent.getChildAdapterPosition(view); // item position
            // A negative position, such as RecyclerView.NO_POSITION for a view no longer in the
            // adapter, gets no gap.
            if(position>=0){
                if (isShowTitle(position)) {
                    outRect.set(0, itemOffsetsHeight, 0, 0);//组间分割线
                } else {
                    outRect.set(0, 0, 0, 0);

                }
            }else {
                outRect.set(0, 0, 0, 0);
            }
        }catch (Exception e){

        }

    }


    /*
     * 是否显示标题 这里都是根据组名来判断
     * */
    private boolean isShowTitle(int pos) {
        // Position 0 starts the first group, and returning early keeps pos - 1 from indexing -1.
        if (pos == 0) {
            return true;
        }
        boolean isShowTitle = false;
        try {
            // TextUtils.equals treats two null names as equal, so consecutive items without a
            // group name stay together. An index outside dataList throws, is caught, and leaves
            // false, so that item gets no header.
            isShowTitle=!TextUtils.equals(dataList.get(pos).getGroupName(), dataList.get(pos - 1).getGroupName());
        }catch (Exception e){

        }

        return isShowTitle;
    }

    /**
     * onDraw runs before the children are drawn, so the header text is visible only inside the gap
     * that getItemOffsets reserved.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        try {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                int position = parent.getLayoutManager().getPosition(view);//getChild position
                if (isShowTitle(position)) {
                    c.drawRect(0, view.getBottom(), parent.getRight(), view.getBottom(), mPaint);
                    String tag = dataList.get(position).getGroupName();
                    Rect bounds = new Rect();
                    // Only the first character's bounds are measured, and its height centers the
                    // whole name. The try wraps the whole loop, so an empty name throwing here
                    // stops every later header in this pass.
                    mTextPaint.getTextBounds(tag, 0, 1, bounds);
                    int marginLeft = DpAndPxUtils.dp2pxInt(mContext, 10);
                    // Worked example: with titleHeight at 120 px and a 42 px glyph, 60 - 21 = 39,
                    // and 4 more puts the baseline 43 px above the item's top, inside the gap.
                    c.drawText(tag, marginLeft, view.getTop() - (titleHeight / 2 - bounds.height() / 2) - 4, mTextPaint);

                    if (!TextUtils.isEmpty(dataList.get(position).getTotal())) {
                        // The total starts where the name ends, measured with the name's own paint
                        // plus the same left margin, and its baseline sits one pixel higher than
                        // the name's.
                        c.drawText(" (共" + dataList.get(position).getTotal() + "套)", mTextPaint.measureText(tag) + marginLeft, view.getTop() - (titleHeight / 2 - bounds.height() / 2) - 5, mTextPaintOther);
                    }
                }
            }
        }catch (Exception e){

        }

    }

    /**
     * onDrawOver runs after the children, so the bar covers the top of the list.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        //判断当前组变化
        try {
            // Needs a LinearLayoutManager; any other manager fails the cast, and the catch leaves
            // the bar undrawn.
            int fristPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            if(fristPosition>=0){
                View view = parent.getLayoutManager().findViewByPosition(fristPosition);
                View getViewPager = ((LinearLayoutManager) parent.getLayoutManager()).findViewByPosition(fristPosition + 1);
                int getTop = getViewPager.getTop() - view.getTop();
                // Example: a first view 100 px high with top -30, and a next view with top 300,
                // are 330 apart, which is more than 200. The canvas then shifts by -30 and the bar
                // scrolls up with the first view; otherwise the bar stays at y 0.
                boolean getIs = getTop > view.getHeight()*2;
                if (getIs) {
                    //第二个View与第一个相距超过两倍高度时，悬浮条随第一个View移动
                    c.translate(0, view.getTop());

                }

                //画悬浮条背景
                c.drawRect(0, 0, parent.getRight(), groupHeight, mBgPaint);
                int marginLeft = DpAndPxUtils.dp2pxInt(mContext, 10);
                String tag = dataList.get(fristPosition).getGroupName();

                // A null or empty name skips the text, which also keeps getTextBounds(tag, 0, 1)
                // from failing; the background has already been drawn.
                if (!TextUtils.isEmpty(tag)) {
                    Rect bounds = new Rect();
                    mTextPaint.getTextBounds(tag, 0, 1, bounds);
                    // Baseline is half the bar plus half the first glyph's height, e.g. 60 + 21 =
                    // 81 px for a 120 px bar and a 42 px glyph.
                    c.drawText(tag, marginLeft, groupHeight / 2 + bounds.height() / 2, mTextPaint);
                    if (!TextUtils.isEmpty(dataList.get(fristPosition).getTotal())) {
                        c.drawText(" (共" + dataList.get(fristPosition).getTotal() + "套)", mTextPaint.measureText(tag) + marginLeft, groupHeight / 2 + bounds.height() / 2 - 5, mTextPaintOther);
                    }
                }
            }

        }catch (Exception e){

        }

    }



}
