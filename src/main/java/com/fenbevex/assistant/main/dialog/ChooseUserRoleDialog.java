/*
 * Shows a full-screen dialog that cannot be cancelled, in which the user picks one role from a
 * three-column grid and confirms it. The constructors inflate the content and wire the confirm
 * button and adapter. setRoleListData then attaches the grid and its items, and
 * setOnResultListener supplies the receiver. Each tap goes through checkSelectRole, which keeps at
 * most one item flagged as selected, records it in checkUserRoleBean and recolours the confirm
 * button. Confirming hands the chosen key and name to the listener and closes the dialog.
 */
package com.fenbevex.assistant.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.javabeen.UserRole;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

public class ChooseUserRoleDialog extends BaseLibDialog {

    //view
    private AppCompatTextView confirmTextView = null;
    private RecyclerView roleRecyclerView = null;

    //adapter
    private UserRoleAdapter userRoleAdapter = null;

    //data
    private Context context = null;
    private OnResultListener onResultListener = null;
    /**
     * The role currently chosen, or null when none is; after a tap on a valid item it is the only
     * item with its selected flag set.
     */
    private UserRole.InfoBean checkUserRoleBean = null;
    private String keyValueDefault = "";
    private String nameValueDefault = "";


    public ChooseUserRoleDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    public ChooseUserRoleDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    /**
     * initView runs after the super call and sets cancelable to false, so the cancelable argument
     * does not survive construction.
     */
    protected ChooseUserRoleDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are set here, as the dialog is created, making it fill the screen both
        // ways with centered gravity.
        setDialogWindow();
    }

    private void setDialogWindow() {
        try {
            if (null != getWindow()) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                getWindow().setAttributes(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //TODO init

    /**
     * 初始化view
     */
    private void initView() {
        // Neither back nor an outside tap closes the dialog; it closes through a confirmed choice
        // with a listener set, or when detached from its window.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.assistant.R.layout.dialog_choose_userrole);

        //确定
        confirmTextView = findViewById(com.fenbevex.assistant.R.id.confirmTextView);
        // Clicks do nothing until a role with a non-empty key and name has been chosen.
        confirmTextView.setOnClickListener(view -> {
            if (checkUserRoleBean != null &&
                    !TextUtils.isEmpty(checkUserRoleBean.getKey()) &&
                    !TextUtils.isEmpty(checkUserRoleBean.getName())) {
                setResultValue(checkUserRoleBean.getKey(), checkUserRoleBean.getName());
            }
        });

        //角色
        roleRecyclerView = findViewById(com.fenbevex.assistant.R.id.roleRecyclerView);
        //角色adapter
        userRoleAdapter = new UserRoleAdapter(context);
        // Every item tap is routed through checkSelectRole; holder and position are not used.
        userRoleAdapter.setOnItemClickListener((holder, infoBean, position) -> checkSelectRole(infoBean));
    }

    /**
     * Toggles selection: with role A chosen, tapping A clears it and leaves none, while tapping B
     * clears every flag, then flags B and records it. An item lacking a key or name only resets
     * checkUserRoleBean to null.
     */
    private void checkSelectRole(UserRole.InfoBean infoBean) {
        if (infoBean != null &&
                !TextUtils.isEmpty(infoBean.getKey()) &&
                !TextUtils.isEmpty(infoBean.getName())) {
            if (infoBean.isSelected()) {
                //已经是选中状态
                checkUserRoleBean = null;
                //取消选中效果
                infoBean.setSelected(false);
                notifyAdapterDataSetChange();
            } else {
                checkUserRoleBean = infoBean;
                //将所有的变成未选中
                setSelectNone();
                //改变选中的状态
                infoBean.setSelected(true);
                notifyAdapterDataSetChange();
            }
        } else {
            checkUserRoleBean = null;
        }
        // Runs after every tap so the button's look follows checkUserRoleBean.
        checkSelectedResult();
    }

    private void checkSelectedResult() {
        if (checkUserRoleBean != null &&
                !TextUtils.isEmpty(checkUserRoleBean.getKey()) &&
                !TextUtils.isEmpty(checkUserRoleBean.getName())) {
            //确定按钮是可点击状态
            if (confirmTextView != null) {
                // Only the background changes here; whether a click acts is decided by the check
                // in the confirm listener.
                confirmTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_corner_24_blue478eff));
            }
        } else {
            //确定按钮是不可点击状态
            if (confirmTextView != null) {
                confirmTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_corner_24_bluec9deff));
            }

        }
    }

    private void setSelectNone() {
        // Skips when there is no adapter or its list is null or empty.
        if (userRoleAdapter != null && userRoleAdapter.getList() != null && userRoleAdapter.getList().size() > 0) {
            for (UserRole.InfoBean infoBean : userRoleAdapter.getList()) {
                if (infoBean != null) {
                    infoBean.setSelected(false);
                }
            }
        }
    }

    private void notifyAdapterDataSetChange() {
        if (userRoleAdapter != null) {
            userRoleAdapter.notifyDataSetChanged();
        }
    }

    //TODO public
    public void setDefaultValues(String keyValue, String nameValue) {
        this.keyValueDefault = keyValue;
        this.nameValueDefault = nameValue;
    }

    private void setResultValue(String key, String name) {
        if (onResultListener != null) {
            onResultListener.onResult(key, name);
            // Dismisses only after a listener has been told, so without a listener confirming
            // neither reports nor closes.
            dismiss();
        }
    }

    //角色列表
    public void setRoleListData(ArrayList<UserRole.InfoBean> infoBeans) {
        if (roleRecyclerView != null && userRoleAdapter != null) {
            // The same span count drives both the layout manager and the spacing decoration, so
            // the gaps match the three columns.
            int spanCount = 3;
            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            roleRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, getSpaceValue(context), false));
            roleRecyclerView.setLayoutManager(layoutManager);
            roleRecyclerView.setAdapter(userRoleAdapter);

            // A null or empty list clears the adapter instead of setting it.
            if (infoBeans != null && infoBeans.size() > 0) {
                userRoleAdapter.setList(infoBeans);
            } else {
                userRoleAdapter.clearData();
            }


        }
    }

    private int getSpaceValue(Context context) {
        // Falls back to 12 raw pixels if the conversion throws; otherwise it uses what
        // DpAndPxUtils.dp2px gives for 12 dp.
        int leftRight = 12;
        try {
            //dp转换为px
            leftRight = (int) DpAndPxUtils.dp2px(context, 12.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return leftRight;
    }

    public OnResultListener getOnResultListener() {
        return onResultListener;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Dismisses when detached; any exception from either call is printed and swallowed.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnResultListener {
        void onResult(String keyValue, String nameValue);
    }

}
