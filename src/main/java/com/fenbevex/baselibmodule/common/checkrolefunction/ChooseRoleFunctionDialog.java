/*
 * Shows a full-width dialog anchored to the bottom of the screen, listing role entries in a
 * two-column grid; when a callback is set, tapping an entry makes it the single checked entry and
 * passes it to the caller. The constructors inflate the layout and wire the close icon. The caller
 * may then set a title and calls setListData with the list and a key to preselect. Entries whose
 * key matches are flagged as checked before the adapter is created. The checked state lives on the
 * RolesBean objects, and RoleFunctionChooseAdapter styles each row from that flag. The window size
 * and gravity are applied later, in onCreate.
 */
package com.fenbevex.baselibmodule.common.checkrolefunction;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

/**
 * 身份功能选择弹层
 */
public class ChooseRoleFunctionDialog extends BaseLibDialog {
    private RecyclerView dataRecyclerView;
    private AppCompatTextView titleTextView;
    private AppCompatImageView closeImageView;
    private Context context;
    private RoleFunctionChooseAdapter roleFunctionChooseAdapter;
    private OnItemSelectedCallBack onItemSelectedCallBack;
    /**
     * Holds the key passed to setListData or to the setter, so the caller can read it back; a tap
     * on an entry does not change it.
     */
    private String selectedKey;

    public String getSelectedKey() {
        return selectedKey;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    public ChooseRoleFunctionDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogAnimation);
        this.context = context;
        initView();
    }

    public ChooseRoleFunctionDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialogAnimation);
        this.context = context;
        initView();
    }

    protected ChooseRoleFunctionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    private void initView() {
        // Besides the close icon, a touch outside the dialog closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        // The layout comes from the base lib module's R, while the style comes from
        // baseresmodule's R. The findViewById calls below must follow setContentView, or they find
        // nothing.
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_choose_role_function);
        closeImageView = findViewById(com.fenbevex.baselibmodule.R.id.closeImageView);
        closeImageView.setOnClickListener(v -> {
            dismiss();
        });
        dataRecyclerView = findViewById(com.fenbevex.baselibmodule.R.id.dataRecyclerView);
        titleTextView = findViewById(com.fenbevex.baselibmodule.R.id.titleTextView);
    }

    /**
     * A null or empty title leaves whatever text the layout already shows.
     */
    public void setTitleTextValue(String titleValue) {
        try {
            if (titleTextView != null) {
                if (!TextUtils.isEmpty(titleValue)) {
                    titleTextView.setText(titleValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list returns without touching the grid, so any earlier list stays on screen.
     * Otherwise each call creates a new adapter and a new layout manager. Example: for keys A, B
     * and C with selectedKey "B", B is flagged before binding, so it is highlighted on first
     * display.
     */
    public void setListData(ArrayList<CheckRoleFunctionResult.RolesBean> list, String selectedKey) {
        this.selectedKey = selectedKey;
        if (list != null && list.size() > 0) {
            setSelectedData(list, selectedKey);
            roleFunctionChooseAdapter = new RoleFunctionChooseAdapter(context, new RoleFunctionChooseAdapter.OnItemClickCallBack() {
                @Override
                public void onClick(CheckRoleFunctionResult.RolesBean item, int position) {
                    // With no callback registered, a tap changes neither the highlight nor
                    // anything else.
                    if (onItemSelectedCallBack != null) {
                        // The flags are updated before the caller is notified, so the caller
                        // already sees the tapped bean as the only checked one.
                        setSelectedRoleData(item);
                        onItemSelectedCallBack.onSelected(item);
                    }
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            dataRecyclerView.setLayoutManager(gridLayoutManager);
            // The first argument, 2, matches the span count, so the 15 dp spacing follows the two
            // columns.
            dataRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getSpaceValue(context), false));
            dataRecyclerView.setAdapter(roleFunctionChooseAdapter);
            // The adapter is attached before the data is set; the rows then bind with the flags
            // set by setSelectedData.
            roleFunctionChooseAdapter.setList(list);
        }
    }

    /**
     * Gives single selection by clearing the flag on every adapter item, setting it on the tapped
     * one and redrawing all rows. Example: if A is checked and C is tapped, A and B end up false
     * and C true.
     */
    private void setSelectedRoleData(CheckRoleFunctionResult.RolesBean item) {
        try {
            if (roleFunctionChooseAdapter != null && roleFunctionChooseAdapter.getData() != null && roleFunctionChooseAdapter.getData().size() > 0) {
                for (CheckRoleFunctionResult.RolesBean rolesBean : roleFunctionChooseAdapter.getData()){
                    rolesBean.setLocalChecked(false);
                }
                item.setLocalChecked(true);
                roleFunctionChooseAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置已经选择的数据
     */
    private void setSelectedData(ArrayList<CheckRoleFunctionResult.RolesBean> list, String selectedKey) {
        try {
            if (!TextUtils.isEmpty(selectedKey)) {
                if (list != null && list.size() > 0) {
                    // Only sets flags and never clears them, so a flag set earlier stays set. An
                    // empty key skips the loop, and if several items share the key, each of them
                    // is checked.
                    for (CheckRoleFunctionResult.RolesBean rolesBean : list) {
                        if (rolesBean != null) {
                            if (TextUtils.equals(selectedKey, rolesBean.getKey())) {
                                rolesBean.setLocalChecked(true);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the caller redraw the rows after changing bean flags itself; it does nothing before
     * setListData has created an adapter.
     */
    public void notifyAdapterChanged() {
        try {
            if (roleFunctionChooseAdapter != null) {
                roleFunctionChooseAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts 15 dp to pixels; if the conversion throws, the raw value 15 is returned instead.
     */
    private int getSpaceValue(Context context) {
        int spaceValue = 15;
        try {
            spaceValue = (int) DpAndPxUtils.dp2px(context, spaceValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spaceValue;
    }

    /**
     * 设置弹层大小
     */
    private void setWindowProperty() {
        try {
            Window window = this.getWindow();
            // Full width, height wrapped to the content and bottom gravity make the dialog span
            // the bottom edge of the screen.
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so these window attributes are applied after the base setup.
        setWindowProperty();
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OnItemSelectedCallBack getOnItemSelectedCallBack() {
        return onItemSelectedCallBack;
    }

    public void setOnItemSelectedCallBack(OnItemSelectedCallBack onItemSelectedCallBack) {
        this.onItemSelectedCallBack = onItemSelectedCallBack;
    }


    /**
     * The callback receives the bean only after it has been flagged as checked.
     */
    public interface OnItemSelectedCallBack {
        void onSelected(CheckRoleFunctionResult.RolesBean rolesBean);
    }
}
