/*
 * Shows a full-screen dialog with a three-column grid of provinces and reports the chosen one
 * through OnConfirmClickCallBack. setAreaListData marks the item whose id matches the given id,
 * keeps it as checkProvinceItem, binds the list and scrolls to that item. Tapping a cell makes it
 * the single selected item and then runs the same confirmClick path as the confirm button, so a
 * single tap both highlights and reports. confirmClick reports only an item with a non-empty id;
 * otherwise it shows a toast using the activity passed in. The window size is applied in onCreate.
 */
package com.fenbevex.baselibmodule.common.chooseprovince;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.javabeen.area.ProvinceListItem;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.toast.ToastUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration;
import com.fenbevex.baseresmodule.R;

import java.util.ArrayList;

/**
 * 选择省份弹层
 */
public class ChooseProvinceDialog extends BaseLibDialog {
    private AppCompatImageView titleBackImageView;
    private RecyclerView recyclerView;
    private AppCompatTextView confirmButton;
    private ChooseProvinceAdapter chooseProvinceAdapter;
    /**
     * Holds the current choice and is shared by setCheckedValue, checkOnItemClick and
     * confirmClick; it stays null until an item is preselected or tapped.
     */
    private ProvinceListItem checkProvinceItem = null;
    private OnConfirmClickCallBack onConfirmClickCallBack;
    /**
     * Set only by the two-argument constructor and used as the toast context in confirmClick.
     */
    private Activity activity;
    private Context context;

    public ChooseProvinceDialog(@NonNull Context context, Activity activity) {
        super(context, R.style.CustomDialogFull);
        this.activity = activity;
        this.context = context;
        initView();
    }

    public ChooseProvinceDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CustomDialogFull);
        this.context = context;
        initView();
    }

    protected ChooseProvinceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initView();
    }

    private void initView() {
        // Neither the back key nor a touch outside closes the dialog; the back image is the way
        // out, and setTitleBackImage can hide it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(com.fenbevex.baselibmodule.R.layout.dialog_choose_province);
        titleBackImageView = findViewById(com.fenbevex.baselibmodule.R.id.titleBackImageView);
        titleBackImageView.setOnClickListener(v -> {
            dismiss();
        });
        recyclerView = findViewById(com.fenbevex.baselibmodule.R.id.recyclerView);
        confirmButton = findViewById(com.fenbevex.baselibmodule.R.id.confirmButton);
        confirmButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The confirm button and item taps share confirmClick, so both follow the same
                // validation.
                confirmClick();
            }
        });
    }

    public void setTitleBackImage(boolean isShow) {
        try {
            if (titleBackImageView != null) {
                if (isShow) {
                    titleBackImageView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the title row does not
                    // shift when the icon is hidden.
                    titleBackImageView.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置地区列表数据
     */
    public void setAreaListData(ArrayList<ProvinceListItem> list, String selectedId) {
        try {
            if (recyclerView != null) {
                // Preselection happens only when an id is given, and flags left from earlier calls
                // are not cleared here.
                if (!TextUtils.isEmpty(selectedId)) {
                    setCheckedValue(list, selectedId);
                }
                // The adapter is created once and reused on later calls, so its click callback is
                // registered only once.
                if (chooseProvinceAdapter == null) {
                    chooseProvinceAdapter = new ChooseProvinceAdapter(context);
                    chooseProvinceAdapter.setOnItemClickCallBack(new ChooseProvinceAdapter.OnItemClickCallBack() {
                        @Override
                        public void onItemClick(ProvinceListItem item) {
                            checkOnItemClick(chooseProvinceAdapter,item);
                        }
                    });
                }
                recyclerView.setAdapter(chooseProvinceAdapter);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                // 避免重复添加间距
                if (recyclerView.getItemDecorationCount() > 0) {
                    // Removes only the first decoration. Example: on a second call the count is 1,
                    // the removal brings it to 0, and the check below adds exactly one new 10 dp
                    // decoration.
                    recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
                }
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getSpaceValue(context), false));
                }
                // A null or empty list resets the adapter to an empty list, so provinces from an
                // earlier call do not remain on screen.
                if (list != null && list.size() > 0) {
                    chooseProvinceAdapter.setList(list);
                    // The scroll runs after setList, so the target position already exists in the
                    // adapter.
                    scrollToPosition(selectedId, list);
                } else {
                    chooseProvinceAdapter.setNewInstance(new ArrayList<>());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 定位到选中的地区位置
     */
    private void scrollToPosition(String selectedId, ArrayList<ProvinceListItem> list) {
        try {
            // Stays 0 when the id is empty or nothing matches; if several items match, the last
            // one wins. Example: for ids 11, 12 and 13 with selectedId "13", the grid scrolls to
            // position 2.
            int currentSelectedPosition = 0;
            for (int i = 0; i < list.size(); i++) {
                ProvinceListItem areaItem = list.get(i);
                if (!TextUtils.isEmpty(selectedId)) {
                    if (TextUtils.equals(selectedId, areaItem.getId())) {
                        currentSelectedPosition = i;
                    }
                }
            }
            recyclerView.scrollToPosition(currentSelectedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置选中状态
     */
    private void setCheckedValue(ArrayList<ProvinceListItem> list, String selectedId) {
        try {
            // If several items match, all of them are flagged, and the last match becomes
            // checkProvinceItem.
            for (ProvinceListItem areaItem : list) {
                if (!TextUtils.isEmpty(selectedId)) {
                    if (TextUtils.equals(selectedId, areaItem.getId())) {
                        areaItem.setSelected(true);
                        checkProvinceItem = areaItem;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置点击状态
     */
    private void checkOnItemClick(ChooseProvinceAdapter chooseProvinceAdapter, ProvinceListItem provinceListItem) {
        // A null item or a null adapter makes the tap do nothing.
        if(provinceListItem!=null&&chooseProvinceAdapter!=null){
            setClickChecked(chooseProvinceAdapter,provinceListItem);
            checkProvinceItem = provinceListItem;
            // The tap confirms at once; without a registered callback the item is still
            // highlighted, but nothing is reported.
            confirmClick();
        }
    }

    private void setClickChecked(ChooseProvinceAdapter chooseProvinceAdapter, ProvinceListItem provinceListItem) {
        try {
            // Gives single selection by clearing every item, setting the tapped one and then
            // redrawing all cells.
            for (ProvinceListItem areaItem : chooseProvinceAdapter.getData()) {
                areaItem.setSelected(false);
            }
            provinceListItem.setSelected(true);
            chooseProvinceAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getSpaceValue(Context context) {
        // Converts 10 dp to pixels; if the conversion throws, the raw value 10 is returned
        // instead.
        int spaceValue = 10;
        try {
            spaceValue = (int) DpAndPxUtils.dp2px(context, spaceValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spaceValue;
    }


    /**
     * 确认按钮点击
     */
    private void confirmClick() {
        // Without a callback, confirming does nothing, not even the toast. With a callback, a
        // missing choice or an empty id shows a toast instead of reporting.
        if (onConfirmClickCallBack != null) {
            if (checkProvinceItem != null && !TextUtils.isEmpty(checkProvinceItem.getId())) {
                onConfirmClickCallBack.onConfirmClick(checkProvinceItem);
            } else {
                ToastUtils.show(activity,"请选择地区");
            }
        }
    }

    public OnConfirmClickCallBack getOnConfirmClickCallBack() {
        return onConfirmClickCallBack;
    }

    public void setOnConfirmClickCallBack(OnConfirmClickCallBack onConfirmClickCallBack) {
        this.onConfirmClickCallBack = onConfirmClickCallBack;
    }

    public interface OnConfirmClickCallBack {
        void onConfirmClick(ProvinceListItem provinceListItem);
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

    /**
     * 设置弹层大小
     */
    private void setWindowProperty() {
        try {
            Window window = this.getWindow();
            // Both dimensions are set to MATCH_PARENT with centered gravity, so the dialog fills
            // the whole screen.
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the full-screen size is applied after the base setup.
        setWindowProperty();
    }
}
