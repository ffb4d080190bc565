/*
 * Binds ListOption items to list rows, showing each option's value text with a colour scheme
 * chosen by its content and by the app's dark-mode setting. convert does all the per-row work. It
 * can rescale the row's text, and it wires a click that flips the item's multiSelect flag before
 * notifying the registered callback. It then sets the text, the button style and the row
 * background. The changeDarkMode and changeFontSize flags are read only at bind time, so they must
 * be set before rows are bound, or be followed by a rebind. Helpers here also render rich text
 * with image scaling, open an image preview on tap, and briefly highlight a row.
 */
package com.fenbevex.answerpracticemodule.ui.practice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.R;
import com.fenbevex.answerpracticemodule.javabeen.ListOption;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.List;

public class SubjectiveListOptionAdapter extends BaseQuickAdapter<ListOption, BaseViewHolder> {

    /**
     * Kept from construction and used to resolve drawables and colours and to build the image
     * preview dialog.
     */
    private Context usedContext;
    private OnOptionItemClickCallBack onOptionItemClickCallBack;
    /**
     * When false, every style choice uses the light resources whatever the global setting; when
     * true, AppSettingUtils.isSettingDarkMode() picks between the dark and light sets.
     */
    private boolean changeDarkMode;
    /**
     * When true, convert resizes every text view in the row by the app's font-size step.
     */
    private boolean changeFontSize;
    /**
     * Adapter-level flag exposed through its getter and setter; the per-item selection state lives
     * on ListOption.
     */
    private boolean multiSelect;

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    public boolean isChangeFontSize() {
        return changeFontSize;
    }

    public void setChangeFontSize(boolean changeFontSize) {
        this.changeFontSize = changeFontSize;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }


    /**
     * Rows inflate list_item_list_option_subjective, which must contain listOptionRootLayout and
     * valueTextView, since convert looks both up by id.
     */
    public SubjectiveListOptionAdapter(Context context) {
        super(R.layout.list_item_list_option_subjective);
        this.usedContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ListOption item, int position) {
        // A null item leaves the recycled row exactly as it was last bound.
        if (item == null) {
            return;
        }
        LinearLayout listOptionRootLayout = helper.findView(R.id.listOptionRootLayout);
        //调节字体
        if (isChangeFontSize()) {
            // Sizes are computed from each text view's stored original size, not from whatever a
            // previous bind left, so repeated binds do not grow the text.
            changeFontSize(listOptionRootLayout);
        }
        AppCompatTextView valueTextView = helper.findView(R.id.valueTextView);
        //点击事件
        valueTextView.setOnClickListener(view -> {
            //点击后选中状态变化
            item.setMultiSelect(!item.isMultiSelect());
            if (onOptionItemClickCallBack != null) {
                onOptionItemClickCallBack.onClick(item, position);
            }
        });
        //填充内容
        if (!TextUtils.isEmpty(item.getValue())) {
            valueTextView.setText(item.getValue());
        } else {
            valueTextView.setText("");
        }

        // The style is chosen by content: a value containing 对 gets green, one containing 错 gets
        // red, and anything else gets blue. Because 对 is tested first, a value containing both is
        // green. In dark mode the dark-filled drawables and darker tints are used. An empty value
        // always gets the light blue style, even in dark mode.
        if (!TextUtils.isEmpty(item.getValue())) {
            if (changeDarkMode) {
                if (AppSettingUtils.isSettingDarkMode()) {
                    //背景

                    if (item.getValue().contains("对")) {
                        valueTextView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_black1a_stroke0_5_green25926b));
                        valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greenColour25926B));
                    } else if (item.getValue().contains("错")) {
                        valueTextView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_black1a_stroke0_5_redc44445));
                        valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorC44445));
                    } else {
                        valueTextView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_black1a_stroke0_5_blue3878dd));
                        valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour3E5373));
                    }
                } else {
                    if (item.getValue().contains("对")) {
                        valueTextView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_white_stroke0_5_green1ac185));
                        valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greenColour1AC185));
                    } else if (item.getValue().contains("错")) {
                        valueTextView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_white_stroke0_5_redff4b4d));
                        valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D));
                    } else {
                        valueTextView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_white_stroke0_5_blue));
                        valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                    }
                }
            } else {
                //背景
                if (item.getValue().contains("对")) {
                    valueTextView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_white_stroke0_5_green1ac185));
                    valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greenColour1AC185));
                } else if (item.getValue().contains("错")) {
                    valueTextView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_white_stroke0_5_redff4b4d));
                    valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.redColorFF4B4D));
                } else {
                    valueTextView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_white_stroke0_5_blue));
                    valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                }

            }
        } else {
            //背景
            valueTextView.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_corner_16_solid_white_stroke0_5_blue));
            valueTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
        }

        // The row background follows the same rule as the button: it gets the dark fill only when
        // both changeDarkMode and the global dark setting are on.
        if (changeDarkMode) {
            if (AppSettingUtils.isSettingDarkMode()) {
                listOptionRootLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_black1a_view));
            } else {
                listOptionRootLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view));
            }
        } else {
            listOptionRootLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view));
        }


    }

    /**
     * Flashes the row with the light-blue highlight, then after 200 ms restores the background
     * that convert would pick for the same dark-mode state. The restore is posted to the view
     * itself, so it runs on the UI thread even if the row has been rebound in the meantime.
     */
    private void setItemRootLayoutBackground(LinearLayout rootListOptionLayout) {
        if (rootListOptionLayout != null) {
            try {
                if (changeDarkMode) {
                    if (AppSettingUtils.isSettingDarkMode()) {
                        rootListOptionLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_bluee5eeff_view));
                        rootListOptionLayout.postDelayed(() -> rootListOptionLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_black1a_view)), 200);
                    } else {
                        rootListOptionLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_bluee5eeff_view));
                        rootListOptionLayout.postDelayed(() -> rootListOptionLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view)), 200);
                    }
                } else {
                    rootListOptionLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_bluee5eeff_view));
                    rootListOptionLayout.postDelayed(() -> rootListOptionLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view)), 200);
                }
            } catch (Exception e) {
                LogDebug.d("setItemRootLayoutBackground4");
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders item as rich text into textView through RichText and routes image taps to
     * showParseInner. Empty text or a null view leaves textView untouched, and any exception is
     * caught and printed.
     */
    private void setTitleTextViewValue(String item, AppCompatTextView textView, boolean multiSelect) {
        try {
            if (!TextUtils.isEmpty(item)) {
                if (textView != null) {
                    RichText.from(item)
                            .autoFix(false)
                            .loadGifOnly(false)
                            .imageClick((imageUrls, position) -> showParseInner(imageUrls, position))
                            .fix(new ImageFixCallback() {
                                @Override
                                public void onInit(ImageHolder holder) {
                                }

                                @Override
                                public void onLoading(ImageHolder holder) {

                                }

                                @Override
                                public void onSizeReady(ImageHolder holder, int w, int h, ImageHolder.SizeHolder sizeHolder) {
                                    try {
                                        // Tiny images are stretched 2.3 times in both dimensions,
                                        // because any width under 25 also passes the under-45
                                        // test. For example, 20x18 becomes 46x41 after truncation.
                                        if (w < 25) {
                                            holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                            holder.setWidth((int) (w * 2.3));
                                            if (w < 45) {
                                                holder.setHeight((int) (h * 2.3));
                                            }
                                        } else if (w > 250 || h > 250) {
                                            holder.setScaleType(ImageHolder.ScaleType.center_inside);
                                            holder.setWidth(250);
                                            holder.setHeight(250);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onImageReady(ImageHolder holder, int w, int h) {
                                }

                                @Override
                                public void onFailure(ImageHolder holder, Exception e) {
                                }
                            })
                            .into(textView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a single-image preview for the tapped image, only when
     * ConstantValue.IS_TEXT_IMAGE_SHOW is on. position indexes imageUrls; an index outside the
     * list throws inside get, the catch swallows it, and nothing is shown.
     */
    private void showParseInner(List<String> imageUrls, int position) {
        try {
            //判断图片
            if (ConstantValue.IS_TEXT_IMAGE_SHOW) {
                if (imageUrls != null && imageUrls.size() > 0) {
                    String parseShowUrl = imageUrls.get(position);
                    if (!TextUtils.isEmpty(parseShowUrl)) {
                        ShowOnePicDialog showOnePicDialog = new ShowOnePicDialog(usedContext);
                        showOnePicDialog.setPicImageView(parseShowUrl);
                        showOnePicDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the listener registered through setOnOptionItemClickCallBack.
     */
    public OnOptionItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onOptionItemClickCallBack;
    }

    public void setOnOptionItemClickCallBack(OnOptionItemClickCallBack onOptionItemClickCallBack) {
        this.onOptionItemClickCallBack = onOptionItemClickCallBack;
    }

    /**
     * Adds the user's font step to every AppCompatTextView under the row. The first time a view is
     * seen, its current pixel size is stored as its tag, and later binds compute from that tag, so
     * the step is added once rather than per bind. For example, a 42px view with step 6 becomes
     * 48px on every bind, not 48, then 54, then 60.
     */
    private void changeFontSize(LinearLayout listOptionRootLayout) {
        if (listOptionRootLayout != null) {
            try {
                List<View> allChildViews = AppSettingUtils.getAllChildViews(listOptionRootLayout);
                for (View view : allChildViews) {
                    if (view instanceof AppCompatTextView) {
                        if (view.getTag() == null) {
                            view.setTag(((AppCompatTextView) view).getTextSize());
                        }
                        ((AppCompatTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, getTagSize(view.getTag()) + AppSettingUtils.getSettingFontSizeStep());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the original pixel size stored as a view tag; getTextSize's float was boxed to a
     * Float, which the cast unboxes. A tag of any other type fails the cast, and the method falls
     * back to 15.
     */
    private float getTagSize(Object tag) {
        float defaultSize = 15f;
        try {
            defaultSize = (float) tag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultSize;
    }

    /**
     * Receives the tapped option, with its multiSelect flag already flipped, and the position it
     * was bound at.
     */
    public interface OnOptionItemClickCallBack {
        void onClick(ListOption videoMap, int position);
    }
}
