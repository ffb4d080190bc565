/*
 * Left-anchored catalogue dialog that lists knowledge points through ReaderCatalogueAdapter and
 * scrolls to the last-read one. Construction inflates dialog_catalogue_reader and wires the close
 * button. setListData must then be called to attach the adapter, pass the highlighted history id
 * and the list, and jump to that row. onCreate sizes the window to 300dp wide and full height at
 * the top-left, and errors in these steps are printed, not thrown.
 */
package com.fenbevex.baselibmodule.nursingbasicskills.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointListSanJiResult;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

public class ReaderCatalogueDialog extends BaseLibDialog {

    private Context mContext;
    private RecyclerView catalogueRecyclerView;
    private ReaderCatalogueAdapter readerCatalogueAdapter;
    private AppCompatTextView closeTextView;
    private String showReadText;

    public ReaderCatalogueDialog(final Context context) {
        super(context, R.style.CustomDialogWindowAnimationAnimLeft);
        this.mContext = context;
        initView();
    }

    public ReaderCatalogueDialog(final Context context, final int theme) {
        super(context, R.style.CustomDialogWindowAnimationAnimLeft);
        this.mContext = context;
        initView();
    }

    protected ReaderCatalogueDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Back and outside taps close the dialog as well as the close button.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_catalogue_reader);
        catalogueRecyclerView = findViewById(com.fenbevex.baselibmodule.R.id.catalogueRecyclerView);
        closeTextView = findViewById(com.fenbevex.baselibmodule.R.id.closeTextView);
        closeTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Can be called again to refresh the dialog. The adapter is created once and reused, while the
     * history id, adapter attachment and a new layout manager are applied on every call. A null
     * callback leaves any earlier callback in place.
     */
    public void setListData(ArrayList<KnowledgePointListSanJiResult.ListBean> listBean, String history, ReaderCatalogueAdapter.OnItemClickCallBack onItemClickCallBack) {
        try {
            if (catalogueRecyclerView != null) {
                if (readerCatalogueAdapter == null) {
                    readerCatalogueAdapter = new ReaderCatalogueAdapter(mContext);
                }
                if (onItemClickCallBack != null) {
                    readerCatalogueAdapter.setOnItemClickCallBack(onItemClickCallBack);
                }
                readerCatalogueAdapter.setHistory(history);
                catalogueRecyclerView.setAdapter(readerCatalogueAdapter);
                final RecyclerViewLinearlayoutManager linearlayoutManager = new RecyclerViewLinearlayoutManager(mContext);
                catalogueRecyclerView.setLayoutManager(linearlayoutManager);
                // A null or empty list is swapped for a fresh empty list via setNewInstance, so
                // rows from an earlier call are cleared.
                if (listBean != null && listBean.size() > 0) {
                    readerCatalogueAdapter.setList(listBean);
                } else {
                    readerCatalogueAdapter.setNewInstance(new ArrayList<KnowledgePointListSanJiResult.ListBean>());
                }
                // Runs after the data is set so that the target position exists in the adapter. A
                // null list is fine here because getHistoryLocation returns 0 for it.
                setHistoryLocation(listBean, history);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setHistoryLocation(ArrayList<KnowledgePointListSanJiResult.ListBean> arrayList, String history) {
        try {
            int location = getHistoryLocation(arrayList, history);
            // Position 0 means either the first row matched or nothing matched. Both leave the
            // list at its top, so no scroll is made.
            if (location > 0) {
                catalogueRecyclerView.scrollToPosition(location);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the last row whose id equals history, or 0 when history is empty, the
     * list is null or empty, or no id matches. For ids [a, b, c] and history c, location ends at
     * 2; with history x it stays 0. Null entries are skipped.
     */
    private int getHistoryLocation(ArrayList<KnowledgePointListSanJiResult.ListBean> arrayList, String history) {
        int location = 0;
        try {
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i) != null) {
                        if (!TextUtils.isEmpty(history) && TextUtils.equals(history, arrayList.get(i).getId())) {
                            location = i;
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowProperty();
    }

    /**
     * Runs from onCreate after super.onCreate. It sets the width to 300dp converted to pixels and
     * the height to full, with left and top gravity, so the panel sits along the left edge.
     */
    private void setWindowProperty() {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DpAndPxUtils.dp2pxInt(mContext, 300);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.LEFT | Gravity.TOP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dismisses the dialog when its window detaches; a failure in the super call or the dismiss is
     * only printed.
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
