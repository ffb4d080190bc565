/*
 * A bottom-anchored dialog that shows education options in a three-column grid and reports the
 * tapped option to an OnItemSelectedCallBack. Each constructor inflates the layout and wires the
 * close button, and setEducationListData must then be called to build and attach an
 * EducationAdapter. The selected id lives here and is copied into the adapter only by
 * setEducationListData and notifyAdapterChanged, so after setSelectedEducationId the caller must
 * call notifyAdapterChanged to move the highlight. A tap neither changes the selection nor closes
 * the dialog. It only forwards the item to the callback.
 */
package com.fenbevex.accountsmodule.setting.personalinfo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.javabeen.personalinfo.EducationListItem;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

public class ChooseEducationDialog extends BaseLibDialog {

    private Context context;
    private RecyclerView educationRecyclerView;
    private EducationAdapter educationAdapter;
    private AppCompatImageView closeImageView;

    /**
     * The id of the option to highlight. It is compared with EducationListItem.getId() in the
     * adapter, and null or empty highlights nothing.
     */
    private String selectedEducationId;

    private OnItemSelectedCallBack onItemSelectedCallBack;

    public String getSelectedEducationId() {
        return selectedEducationId;
    }

    public void setSelectedEducationId(String selectedEducationId) {
        this.selectedEducationId = selectedEducationId;
    }

    public ChooseEducationDialog(Context context, String selectedEducationId) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.selectedEducationId = selectedEducationId;
        initView();
    }

    /**
     * This constructor leaves selectedEducationId null, so no option is highlighted until an id is
     * set and notifyAdapterChanged runs.
     */
    public ChooseEducationDialog(Context context, int themeResId) {
        super(context, R.style.CustomDialog);
        this.context = context;
        initView();
    }

    protected ChooseEducationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    private void initView() {
        // Back presses and outside touches are ignored, so the close image or an explicit dismiss
        // by the caller is the way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(com.fenbevex.accountsmodule.R.layout.dialog_choose_education);

        closeImageView = findViewById(com.fenbevex.accountsmodule.R.id.closeImageView);
        closeImageView.setOnClickListener(view -> {
            dismiss();
        });

        educationRecyclerView = findViewById(com.fenbevex.accountsmodule.R.id.educationRecyclerView);
    }

    /**
     * Does nothing for a null or empty list, which leaves the grid without an adapter and makes
     * notifyAdapterChanged a no-op. Each accepted call builds a fresh adapter seeded with the
     * current selected id.
     */
    public void setEducationListData(ArrayList<EducationListItem> educationListResult) {
        if (educationListResult != null && educationListResult.size() > 0) {
            educationAdapter = new EducationAdapter(context);
            educationAdapter.setSelectedEducationId(selectedEducationId);

            educationAdapter.setOnItemClickCallBack((item, position) -> {
                // Null items are dropped, and a tap before a callback is set is ignored.
                if (item != null && onItemSelectedCallBack != null) {
                    onItemSelectedCallBack.onSelected(item);
                }
            });

            // Three columns, matching the span count of 3 given to the spacing decoration so the
            // gaps line up with the grid.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            educationRecyclerView.setLayoutManager(layoutManager);
            educationRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getSpaceValue(context), false));
            educationRecyclerView.setAdapter(educationAdapter);

            educationAdapter.setList(educationListResult);
        }
    }

    /**
     * Pushes the current selectedEducationId into the adapter and rebinds every cell so the
     * highlight follows it. Exceptions are logged rather than thrown.
     */
    public void notifyAdapterChanged() {
        try {
            if (educationAdapter != null) {
                educationAdapter.setSelectedEducationId(selectedEducationId);
                educationAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 12 dp converted to pixels for the grid gaps. If the conversion throws, it falls back
     * to a raw 12 pixels.
     */
    private int getSpaceValue(Context context) {
        int spaceValue = 12;
        try {
            spaceValue = (int) DpAndPxUtils.dp2px(context, 12.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spaceValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDialogWindow();
    }

    /**
     * Makes the window full width and only as tall as its content, pinned to the bottom of the
     * screen. It runs from onCreate, after the base class has set up the window.
     */
    private void setDialogWindow() {
        try {
            if (getWindow() != null) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                getWindow().setAttributes(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
            // Dismisses when the view leaves its window, and exceptions from either call are only
            // logged.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemSelectedCallBack {
        void onSelected(EducationListItem educationListItem);
    }

    public OnItemSelectedCallBack getOnItemSelectedCallBack() {
        return onItemSelectedCallBack;
    }

    public void setOnItemSelectedCallBack(OnItemSelectedCallBack onItemSelectedCallBack) {
        this.onItemSelectedCallBack = onItemSelectedCallBack;
    }
}
