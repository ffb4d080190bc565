/*
 * Bottom-anchored dialog showing a heading with the courier name and tracking number, above a
 * vertical list of trace entries drawn by LogisticsInfoAdapter. Every constructor runs initView,
 * so the views and the adapter exist before any setter is called. Callers fill it with
 * setLogisticsInfo, can fix the content height with setRecyclerViewLayoutHeight, and hand in the
 * copy-button and link-click listeners, which the dialog only wires up. onCreate stretches the
 * window to full width at the bottom of the screen.
 */
package com.fenbevex.accountsmodule.creditsmall.orderinfo.logisticsInfo;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.javabeen.logisticsinfo.LogisticsInfoResult;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

/**
 * 物流信息弹窗
 */
public class LogisticsInfoDialog extends BaseLibDialog {

    private Context usedContext;

    public LogisticsInfoDialog(Context context) {
        super(context, R.style.CustomDialog);
        usedContext = context;
        initView();
    }

    public LogisticsInfoDialog(Context context, int theme) {
        super(context, R.style.CustomDialog);
        usedContext = context;
        initView();
    }

    protected LogisticsInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Unlike the other constructors, this one passes no style and leaves cancel handling to
        // BaseLibDialog until initView turns cancelling off.
        super(context, cancelable, cancelListener);
        usedContext = context;
        initView();
    }

    private AppCompatImageView closeImageView;
    private AppCompatTextView copyLogisticsNumber;

    private AppCompatTextView nameTextView;

    private RecyclerView recyclerView;
    private LogisticsInfoAdapter logisticsInfoAdapter;

    private LinearLayout contentLayout;

    private void initView() {
        // With both flags off, only the close button or a direct dismiss call closes the dialog;
        // Back and outside taps are ignored.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The imported R points to the resources module, so layout and view ids are fully
        // qualified with the accounts module's R.
        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_logistics_info);

        closeImageView = findViewById(com.fenbevex.accountsmodule.R.id.closeImageView);
        closeImageView.setOnClickListener(view -> dismiss());

        //复制
        copyLogisticsNumber = findViewById(com.fenbevex.accountsmodule.R.id.copyLogisticsNumberTextView);

        nameTextView = findViewById(com.fenbevex.accountsmodule.R.id.nameTextView);

        recyclerView = findViewById(com.fenbevex.accountsmodule.R.id.recyclerView);
        logisticsInfoAdapter = new LogisticsInfoAdapter(usedContext);
        recyclerView.setAdapter(logisticsInfoAdapter);

        RecyclerViewLinearlayoutManager manager = new RecyclerViewLinearlayoutManager(usedContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        contentLayout = findViewById(com.fenbevex.accountsmodule.R.id.contentLayout);
    }

    public void setOnLogisticsItemClickListener(LogisticsInfoAdapter.OnLogisticsItemClickListener onLogisticsItemClickListener) {
        // A null listener is ignored, so this method cannot clear one that was set earlier.
        if (logisticsInfoAdapter != null && onLogisticsItemClickListener != null) {
            logisticsInfoAdapter.setOnLogisticsItemClickListener(onLogisticsItemClickListener);
        }
    }

    /**
     * 设置复制事件
     *
     * @param onClickListener
     */
    public void setCopyLogisticsNumberListener(View.OnClickListener onClickListener) {
        if (copyLogisticsNumber != null && onClickListener != null) {
            copyLogisticsNumber.setOnClickListener(onClickListener);
        }
    }

    /**
     * 根据参数设置内容区域的高度：固定500dp或自适应
     */
    public void setRecyclerViewLayoutHeight(boolean isVisiable) {

        try {
            if (recyclerView != null) {
                if (isVisiable) {
                    // If the 500dp conversion gives a positive pixel count, contentLayout gets
                    // that fixed height (1500px at density 3); otherwise it wraps its content.
                    if (DpAndPxUtils.dp2px(usedContext, 500.0F) > 0.0F) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) DpAndPxUtils.dp2px(usedContext, 500.0F));
                        // The null check is on recyclerView, but the height is applied to
                        // contentLayout.
                        contentLayout.setLayoutParams(params);
                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        contentLayout.setLayoutParams(params);
                    }
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    contentLayout.setLayoutParams(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置物流信息
     *
     * @param infoBean
     */
    public void setLogisticsInfo(LogisticsInfoResult.InfoBean infoBean) {
        if (infoBean != null) {

            // Gives "Name Number" when both are present and no stray space when only one is, for
            // example just the number.
            String name = "";
            //快递公司
            if (!TextUtils.isEmpty(infoBean.getLogisticsCompanyName())) {
                name += "" + infoBean.getLogisticsCompanyName();
            }
            //编号
            if (!TextUtils.isEmpty(infoBean.getMailNo())) {
                if (!TextUtils.isEmpty(name)) {
                    name += " " + infoBean.getMailNo();
                } else {
                    name += infoBean.getMailNo();
                }
            }

            if (nameTextView != null) {
                if (!TextUtils.isEmpty(name)) {
                    nameTextView.setText(name);
                } else {
                    nameTextView.setText("");
                }
            }

            if (logisticsInfoAdapter != null) {
                if (infoBean.getLogisticsTraceDetailList() != null && infoBean.getLogisticsTraceDetailList().size() > 0) {
                    // A non-empty trace list replaces the adapter's data.
                    logisticsInfoAdapter.setList(infoBean.getLogisticsTraceDetailList());

                } else {
                    // With a null or empty trace list, the adapter is cleared and the empty-state
                    // layout is shown instead.
                    logisticsInfoAdapter.setNewInstance(new ArrayList<>());
                    logisticsInfoAdapter.setEmptyView(com.fenbevex.accountsmodule.R.layout.view_empty_logisticsinfo);
                }
            }
        }
    }

    /**
     * 界面移除后关闭弹窗
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Dismissing after detach keeps the dialog from outliving its window; any exception is
            // only printed.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are applied after super.onCreate so they override those of the
        // CustomDialog style.
        setDialogWindow();
    }

    private void setDialogWindow() {
        try {
            if (getWindow() != null) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Height wraps the content, while width fills the screen and the dialog sits at
                // the bottom.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                getWindow().setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
