/*
 * Binds each ListOption to a row of R.layout.list_item_list_option, showing its key in a circle
 * badge and its value as rich text through RichText. convert styles the key badge from the
 * option's answer state. When the adapter is in multi-select mode, it then restyles the badge from
 * the option's own selected flag, and it finishes by painting the row background and value colour.
 * Three adapter flags, changeDarkMode, changeFontSize and multiSelect, are read on every bind, so
 * changing them only affects rows bound afterwards. Tapping the key or value flashes the row,
 * flips the option's selected flag and hands the option and its bound position to the registered
 * OnOptionItemClickCallBack.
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
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.List;

public class ListOptionAdapter extends BaseQuickAdapter<ListOption,BaseViewHolder>{
    /**
     * Context given at construction; every drawable and colour lookup, including the delayed
     * background restore after a tap, goes through it rather than through the view's own context.
     */
    private Context usedContext;

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    /**
     * When false, every style branch uses the light resources whatever the app setting says; when
     * true, AppSettingUtils.isSettingDarkMode() picks dark or light resources at each bind and at
     * each tap flash.
     */
    private boolean changeDarkMode;

    public boolean isChangeFontSize() {
        return changeFontSize;
    }

    public void setChangeFontSize(boolean changeFontSize) {
        this.changeFontSize = changeFontSize;
    }

    /**
     * When true, convert rescales every AppCompatTextView in the row by the app's font size step
     * before filling in text.
     */
    private boolean changeFontSize;

    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * Turns on a second styling pass in convert that replaces the answer-state badge with a
     * selected or unselected look taken from each ListOption's own isMultiSelect flag.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    //是否可以多选
    private boolean multiSelect;
    /**
     * Only the layout resource is passed to the base adapter, so the item list has to be supplied
     * afterwards through the base adapter's list methods.
     */
    public ListOptionAdapter(Context usedContext){
        super(R.layout.list_item_list_option);
        this.usedContext = usedContext;
    }

    /**
     * Fills one row; a null item leaves the recycled row with whatever text, colours and listeners
     * it last had. Order matters: the answer-state styling is written first and the multi-select
     * block may overwrite it, so moving either block changes which look wins. For example,
     * answerState "2" with multiSelect on and the option unselected ends with the outlined blue
     * badge, not the red one.
     */
    @Override
    protected void convert(BaseViewHolder holder, ListOption listOption, int position) {
        if(listOption!=null)
        {
            final LinearLayout rootLayout = holder.findView(R.id.listOptionRootLayout);
            // Scaling runs on every bind, but the base size cached in each view's tag keeps
            // repeated binds from adding the step more than once.
            if(isChangeFontSize())
            {
                changeFontSize(rootLayout);
            }
            final AppCompatTextView keyTextView = holder.findView(R.id.keyTextView);
            final AppCompatTextView valueTextView = holder.findView(R.id.valueTextView);
            // Both text views get the same handler, which captures this bind's option and
            // position. It only flashes the row, flips the flag and calls back; the badge is not
            // restyled here, so the new selected look appears only on a later bind of this row.
            keyTextView.setOnClickListener(v -> {
                setItemRootLayoutBackground(rootLayout);
                listOption.setMultiSelect(!listOption.isMultiSelect());
                if(onOptionItemClickCallBack!=null)
                {
                    onOptionItemClickCallBack.onClick(listOption,position);
                }
            });
            valueTextView.setOnClickListener(v -> {
                setItemRootLayoutBackground(rootLayout);
                listOption.setMultiSelect(!listOption.isMultiSelect());
                if(onOptionItemClickCallBack!=null)
                {
                    onOptionItemClickCallBack.onClick(listOption,position);
                }
            });
            // Key and value are cleared explicitly when empty so a recycled row does not keep the
            // previous option's text.
            if(!TextUtils.isEmpty(listOption.getKey()))
            {
                keyTextView.setText(listOption.getKey());
            }
            else{
                keyTextView.setText("");
            }
            // Non-empty values go through RichText so markup and inline images render; empty or
            // null values just clear the view.
            if(!TextUtils.isEmpty(listOption.getValue()))
            {
                setTitleTextViewValue(listOption.getValue(),valueTextView,false);
            }
            else{
                valueTextView.setText("");
            }
            LogDebug.d("listOption.getAnswerState():"+listOption.getAnswerState());
            // Answer state is compared as a string. "0" and any unrecognised or null value give
            // the outlined blue badge, "1" green, "2" red and "3" solid blue. Each has a dark
            // variant used only when changeDarkMode is set and the app setting is dark.
            if("0".equals(listOption.getAnswerState()))
            {
                if(changeDarkMode)
                {
                    if(AppSettingUtils.isSettingDarkMode())
                    {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_black1a_stroke0_5_blue3878dd));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blueColour3878DDF));
                    }
                    else{
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                    }
                }
                else{
                    keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                }

            }
            else if("1".equals(listOption.getAnswerState()))
            {
                if(changeDarkMode)
                {
                    if(AppSettingUtils.isSettingDarkMode())
                    {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green25926b));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                    }
                    else{
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                }
                else{
                    keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_green));
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));
                }
            }
            else if("2".equals(listOption.getAnswerState()))
            {
                if(changeDarkMode)
                {
                    if(AppSettingUtils.isSettingDarkMode())
                    {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_redc44445));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A));
                    }
                    else{
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_red));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                }
                else{
                    keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_red));
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));
                }

            }
            else if("3".equals(listOption.getAnswerState()))
            {
                if(changeDarkMode)
                {
                    if(AppSettingUtils.isSettingDarkMode())
                    {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                    }
                    else{
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                }
                else{
                    keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));
                }

            }
            else{
                //其他状态按 "0" 的样式显示
                if(changeDarkMode)
                {
                    if(AppSettingUtils.isSettingDarkMode())
                    {
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_black1a_stroke0_5_blue3878dd));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blueColour3878DDF));
                    }
                    else{
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                    }
                }
                else{
                    keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                    keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                }


            }

            // Overrides the badge set above whenever multi-select is on. Unselected options get
            // the outlined look of state "0" and selected ones the solid blue look of state "3",
            // so answer-state colours do not show in this mode.
            if(multiSelect)
            {
                if(!listOption.isMultiSelect())
                {
                    if(changeDarkMode)
                    {
                        if(AppSettingUtils.isSettingDarkMode())
                        {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_black1a_stroke0_5_blue3878dd));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blueColour3878DDF));
                        }
                        else{
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                        }
                    }
                    else{
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_solid_white_stroke0_5_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                    }

                }
                else{
                    if(changeDarkMode)
                    {
                        if(AppSettingUtils.isSettingDarkMode())
                        {
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue3878dd));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                        }
                        else{
                            keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                            keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));
                        }
                    }
                    else{
                        keyTextView.setBackgroundDrawable(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_circle_blue));
                        keyTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.whiteColour));
                    }
                }
            }
            // Row background and value colour are reset last on every bind; these are the same
            // drawables that setItemRootLayoutBackground restores after its tap flash.
            if(changeDarkMode)
            {

                if(AppSettingUtils.isSettingDarkMode())
                {

                    rootLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_black1a_view));
                    valueTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.greyColour999999));
                }
                else{

                    rootLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view));
                    valueTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
                }
            }
            else{
                rootLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view));
                valueTextView.setTextColor(ContextCompat.getColor(usedContext,com.fenbevex.baseresmodule.R.color.blackColor333333));
            }

        }
    }
    /**
     * Shows a highlight background on tap and posts a restore 200 ms later on the row view. The
     * dark or light branch is chosen at tap time, so the restored drawable follows the mode as it
     * was when tapped. Exceptions are logged and swallowed, so a failed lookup never reaches the
     * click handler.
     */
    private void setItemRootLayoutBackground(LinearLayout rootLayout)
    {
        if(rootLayout!=null)
        {
            try {
                if(changeDarkMode)
                {
                    if(AppSettingUtils.isSettingDarkMode())
                    {
                        rootLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_blue3e5373_view));
                        rootLayout.postDelayed(() -> rootLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_black1a_view)),200);
                    }
                    else{
                        rootLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_bluee5eeff_view));
                        rootLayout.postDelayed(() -> rootLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view)),200);
                    }
                }
                else{
                    rootLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_bluee5eeff_view));
                    rootLayout.postDelayed(() -> rootLayout.setBackground(ContextCompat.getDrawable(usedContext, com.fenbevex.baseresmodule.R.drawable.shape_white_view)),200);
                }


            } catch (Exception e) {
                LogDebug.d("setItemRootLayoutBackground4");
                e.printStackTrace();
            }
        }
    }
    /**
     * RichText's own auto-fix is turned off, so inline image sizes come only from the
     * ImageFixCallback below. Image taps are routed to showParseInner with the image URL list and
     * the tapped index. Any exception while building the render is printed and the view is left as
     * it was.
     */
    private void setTitleTextViewValue(String value, AppCompatTextView titleTextView,boolean isShowed) {
        try {
            if(!TextUtils.isEmpty(value))
            {
                if(titleTextView!=null)
                {
                    RichText.from(value).autoFix(false).loadGifOnly(false).imageClick((imageUrls, position) -> showParseInner(imageUrls,position)).fix(new ImageFixCallback() {
                        @Override
                        public void onInit(ImageHolder holder) {

                        }

                        @Override
                        public void onLoading(ImageHolder holder) {

                        }

                        @Override
                        public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                            try {
                                // Images narrower than 25 px are drawn with fit_xy at 2.3 times
                                // their width and height, truncated to int: for example, 20x16
                                // becomes 46x36. Images 25 to 250 wide and at most 250 high keep
                                // their size.
                                if(imageWidth<25)
                                {
                                    //很小的图片 按 2.3 倍放大
                                    holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                    holder.setWidth((int) (imageWidth*2.3));
                                    if(imageWidth<45)
                                    {
                                        //高度按同样比例放大
                                        holder.setHeight((int) (imageHeight*2.3));
                                    }

                                }
                                else if(imageWidth>250||imageHeight>250)
                                {
                                    // Anything over 250 on either side is given a 250x250 box and
                                    // drawn with center_inside, so a 600x300 image is scaled down
                                    // to fit that box.
                                    holder.setScaleType(ImageHolder.ScaleType.center_inside);
                                    holder.setWidth(250);
                                    holder.setHeight(250);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {


                        }

                        @Override
                        public void onFailure(ImageHolder holder, Exception e) {

                        }

                    }).into(titleTextView);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void showParseInner(List<String> imgList, int position) {

    }
    private OnOptionItemClickCallBack onOptionItemClickCallBack;
    /**
     * Returns the option-click callback stored by setOnOptionItemClickCallBack; it is null until
     * one is set.
     */
    public OnOptionItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onOptionItemClickCallBack;
    }
    public void setOnOptionItemClickCallBack(OnOptionItemClickCallBack onOptionItemClickCallBack) {
        this.onOptionItemClickCallBack = onOptionItemClickCallBack;
    }

    /**
     * Receives the tapped ListOption, after its selected flag has already been flipped, and the
     * position its row had when last bound.
     */
    public interface OnOptionItemClickCallBack{
        void onClick(ListOption videoText, int actualPosition);
    }
    /**
     * Goes through every view returned by AppSettingUtils.getAllChildViews and sets each
     * AppCompatTextView, in pixels, to its cached base size plus the app's font size step. For
     * example, a view first seen at 42 px with a step of 6 becomes 48 px. It stays at 48 on later
     * binds because the base in its tag stays 42.
     */
    private void changeFontSize(LinearLayout rootView) {
        if(rootView!=null)
        {
            try {
                List<View> allChildren=null;
                allChildren = AppSettingUtils.getAllChildViews(rootView);
                for (View view:allChildren) {
                    if(view instanceof AppCompatTextView)
                    {
                        if(view.getTag()==null)
                        {
                            // The first pass stores the view's current pixel size as a Float in
                            // its tag, and later passes reuse it. A tag already set on the view by
                            // other code would be read as the base instead.
                            view.setTag(((AppCompatTextView) view).getTextSize());
                        }
                        ((AppCompatTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX,getTagSize(view.getTag())+ AppSettingUtils.getSettingFontSizeStep());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Reads a base size back from a view tag. A tag that is null or not a Float makes the cast
     * throw, and 15 px is returned instead.
     */
    private float getTagSize(Object tag)
    {
        float tagSize = 15f;
        try {

            tagSize = (float) tag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tagSize;
    }
}
