/*
 * Shows a full-height catalogue panel on the left edge. Its list is driven by a
 * KnowledgePointListExamZoneAdapter that the dialog owns and flags for dialog use. Each
 * constructor creates the adapter first, then inflates the layout, attaches the adapter to the
 * RecyclerView and wires the close text, so data can be pushed in before show(). setNeedBuy,
 * setCourseBookInfo, setBookInfoHistory and setListData all forward to that single adapter, which
 * getKnowledgePointListExamZoneAdapter also returns. Window width and top-left gravity are set in
 * onCreate on the first show(), and detaching the window dismisses the panel.
 */
package com.fenbevex.baselibmodule.widget.dialog.coursebook;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.examzone.KnowledgePointListExamZoneAdapter;
import com.fenbevex.baselibmodule.javabeen.pocketbook.BookInfoHistory;
import com.fenbevex.baselibmodule.javabeen.pocketbook.BookInfoMenu;
import com.fenbevex.baselibmodule.javabeen.pocketbook.CourseBookInfo;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材阅读页左侧的目录弹出框（300dp宽，全屏高）：章节列表可以展开，点击章节或小节由调用者打开
 */
public class ReaderCourseCatalogueDialog extends BaseLibDialog {

    /**
     * Used both for the list's layout manager and for the width conversion in setWindowProperty.
     */
    private Context mContext;
    /**
     * Public so the reader page can scroll the list to an expanded chapter.
     */
    public RecyclerView catalogueRecyclerView;
    private AppCompatTextView closeTextView;
    /**
     * One adapter per dialog. It is created before initView because initView configures it and
     * attaches it to the list, and with the order reversed initView would find it still null.
     */
    private final KnowledgePointListExamZoneAdapter knowledgePointListExamZoneAdapter;

    public ReaderCourseCatalogueDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogWindowAnimationAnimLeft);
        this.mContext = context;
        knowledgePointListExamZoneAdapter = new KnowledgePointListExamZoneAdapter(context);
        initView();
    }

    /**
     * The theme argument is ignored; the left-slide animation style is always used.
     */
    public ReaderCourseCatalogueDialog(@NonNull Context context, int theme) {
        super(context, R.style.CustomDialogWindowAnimationAnimLeft);
        this.mContext = context;
        knowledgePointListExamZoneAdapter = new KnowledgePointListExamZoneAdapter(context);
        initView();
    }

    /**
     * Does not pass the left-slide style to the superclass. initView's setCancelable(true)
     * replaces the cancelable argument.
     */
    protected ReaderCourseCatalogueDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        knowledgePointListExamZoneAdapter = new KnowledgePointListExamZoneAdapter(context);
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_course_catalogue_reader);
        catalogueRecyclerView = findViewById(com.fenbevex.baselibmodule.R.id.catalogueRecyclerView);
        closeTextView = findViewById(com.fenbevex.baselibmodule.R.id.closeTextView);
        // The close text dismisses the panel; the back key and outside touches also close it.
        closeTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        // Sets the adapter's dialog-catalogue flag before the adapter is attached to the list.
        knowledgePointListExamZoneAdapter.setDialogCatalogue(true);
        catalogueRecyclerView.setLayoutManager(new RecyclerViewLinearlayoutManager(mContext));
        catalogueRecyclerView.setAdapter(knowledgePointListExamZoneAdapter);
    }

    /**
     * Returns the same instance the list is bound to, so calls made on it act on this dialog's
     * list.
     */
    public KnowledgePointListExamZoneAdapter getKnowledgePointListExamZoneAdapter() {
        return knowledgePointListExamZoneAdapter;
    }

    /**
     * 是否需要购买（需要购买时收费的小节显示锁）
     */
    public void setNeedBuy(boolean needBuy) {
        knowledgePointListExamZoneAdapter.setNeedBuy(needBuy);
    }

    /**
     * Passed straight to the adapter; the dialog keeps no copy of its own.
     */
    public void setCourseBookInfo(CourseBookInfo courseBookInfo) {
        knowledgePointListExamZoneAdapter.setCourseBookInfo(courseBookInfo);
    }

    /**
     * 最后阅读的位置
     */
    public void setBookInfoHistory(BookInfoHistory bookInfoHistory) {
        knowledgePointListExamZoneAdapter.setBookInfoHistory(bookInfoHistory);
    }

    /**
     * 设置目录数据（null或空列表时清空），点击事件交给调用者
     */
    public void setListData(List<BookInfoMenu> menus, KnowledgePointListExamZoneAdapter.OnItemClickCallBack onItemClickCallBack) {
        // A null callback is skipped, so a callback from an earlier call stays in place.
        if (onItemClickCallBack != null) {
            knowledgePointListExamZoneAdapter.setOnItemClickCallBack(onItemClickCallBack);
        }
        // For example, a list of three menus goes to setList, while null or an empty list makes
        // the adapter start over with a new empty ArrayList.
        if (menus != null && !menus.isEmpty()) {
            knowledgePointListExamZoneAdapter.setList(menus);
        } else {
            knowledgePointListExamZoneAdapter.setNewInstance(new ArrayList<>());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowProperty();
    }

    private void setWindowProperty() {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The width comes from DpAndPxUtils.dp2pxInt for 300. MATCH_PARENT height with
            // LEFT|TOP gravity pins the panel to the top-left corner, so it runs down the whole
            // left edge.
            params.width = DpAndPxUtils.dp2pxInt(mContext, 300);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.LEFT | Gravity.TOP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Detaching the window dismisses the panel. Exceptions from either call are printed
            // and not rethrown.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
