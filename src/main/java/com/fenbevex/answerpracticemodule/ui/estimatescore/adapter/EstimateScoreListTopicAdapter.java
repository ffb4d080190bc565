/*
 * Binds each exam question in a scrollable list into one row showing its reading material, title
 * with embedded pictures and videos, choice options marked against the correct and submitted
 * answers, explanation and key points. Public boolean flags, set before binding, decide which
 * sections appear and how the title is prefixed; convert reads them on every bind. convert builds
 * fresh nested adapters for the pictures, videos and options on each bind and passes the stored
 * click callbacks into them. All HTML text goes through setTitleTextViewValue, which renders it
 * with RichText, resizes inline images and opens a dialog when one is tapped.
 */
package com.fenbevex.answerpracticemodule.ui.estimatescore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.answerpracticemodule.javabeen.ListOption;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.ShowTitlePicsAdapter;
import com.fenbevex.answerpracticemodule.ui.practice.adapter.VideoTextAdapter;
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem;
import com.fenbevex.baselibmodule.utils.AppSettingUtils;
import com.fenbevex.baselibmodule.utils.ConstantValue;
import com.fenbevex.baselibmodule.utils.DpAndPxUtils;
import com.fenbevex.baselibmodule.utils.html.GetImgSrc;
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils;
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog;
import com.fenbevex.baselibmodule.widget.drawable.WaterMarkBackground;
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager;
import com.fenbevex.baseresmodule.R;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Row adapter over ExamContentItem; every section of a row is reset on each bind, because rows are
 * recycled and would otherwise keep a previous question's content or visibility.
 */
public class EstimateScoreListTopicAdapter extends BaseQuickAdapter<ExamContentItem, BaseViewHolder> {

    /**
     * Context kept from the constructor and used for nested adapters, layout managers, dp
     * conversion, drawables and the picture dialog.
     */
    private Context usedContext;

    private OnItemClickCallBack onItemClickCallBack;

    private ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack;

    private VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack;

    /**
     * When true, the options container gets a fixed height and the hit-titles area is hidden for
     * every row.
     */
    private boolean justOne=false;

    public boolean isJustOne() {
        return justOne;
    }

    public void setJustOne(boolean justOne) {
        this.justOne = justOne;
    }

    /**
     * Passes the row layout id to BaseQuickAdapter and keeps the context for later binds.
     */
    public EstimateScoreListTopicAdapter(Context context) {
        super(com.fenbevex.answerpracticemodule.R.layout.list_item_estimate_score_listtopic);
        this.usedContext = context;
    }

    /**
     * 是否显示位置
     */
    private boolean showPosition;

    public boolean isShowPosition() {
        return showPosition;
    }

    public void setShowPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    /**
     * Only affects title numbering colour and is forwarded to the video adapter; it has no effect
     * unless the app's dark-mode setting is also on.
     */
    private boolean changeDarkMode;

    public boolean isChangeDarkMode() {
        return changeDarkMode;
    }

    public void setChangeDarkMode(boolean changeDarkMode) {
        this.changeDarkMode = changeDarkMode;
    }

    /**
     * 展示题型标签
     */
    private boolean showSingleText=true;

    public boolean isShowSingleText() {
        return showSingleText;
    }

    public void setShowSingleText(boolean showSingleText) {
        this.showSingleText = showSingleText;
    }
    /**
     * When false, the bracketed label prefix is left out of the title even if the item has a
     * label.
     */
    private boolean showLabel=true;

    public boolean isShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }



    /**
     * 选项的部分显示
     */
    private boolean showOptLayout=true;

    public boolean isShowOptLayout() {
        return showOptLayout;
    }

    public void setShowOptLayout(boolean showOptLayout) {
        this.showOptLayout = showOptLayout;
    }

    /**
     * 是否显示答案解析部分
     */
    private boolean showAnswerLayout=true;

    public boolean isShowAnswerLayout() {
        return showAnswerLayout;
    }

    public void setShowAnswerLayout(boolean showAnswerLayout) {
        this.showAnswerLayout = showAnswerLayout;
    }

    /**
     * Centre-inside loading with the same drawable as placeholder and error image, so the image
     * view shows that drawable whether or not loading succeeds.
     */
    RequestOptions flagOptions = new RequestOptions()
            .centerInside()
            .placeholder(R.mipmap.img_yzhk)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.mipmap.img_yzhk);

    private RequestOptions waterMarkOptions = new RequestOptions()
            .centerInside()
            .placeholder(R.drawable.shape_white_view)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(R.drawable.shape_white_view);

    private WaterMarkBackground waterMarkBackground=new WaterMarkBackground("小护帮手");

    /**
     * Fills one row in a fixed order: hit titles and container size, material, title media, title
     * text, options, then answer, explanation and points sections; a null item leaves the row as
     * it was last bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExamContentItem item, int position) {

        if (item != null) {

            FrameLayout itemDetailsLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.itemDetailsLayout);
            AppCompatTextView hitTitlesTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.hitTitlesTextView);

            // The lambda captures the position passed to this bind, so the callback reports the
            // index the row had when it was last bound.
            itemDetailsLayout.setOnClickListener(v -> {
                if(onItemClickCallBack!=null){
                    onItemClickCallBack.onClick(item,position);
                }
            });

            AppCompatTextView stemTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.stemTextView);
            AppCompatTextView showTitleTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.showTitleTextView);

            View answerTopView = helper.findView(com.fenbevex.answerpracticemodule.R.id.answerTopView);
            LinearLayout answerLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.answerLayout);

            AppCompatTextView parseTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.parseTextView);

            LinearLayout pointsTopLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.pointsTopLayout);
            AppCompatTextView pointsTextView = helper.findView(com.fenbevex.answerpracticemodule.R.id.pointsTextView);

            LinearLayout optRecyclerViewLayout = helper.findView(com.fenbevex.answerpracticemodule.R.id.optRecyclerViewLayout);

            // Width is forced to match parent on every bind; the height depends on justOne below,
            // and the params are applied once both are set.
            ViewGroup.LayoutParams layoutParams=optRecyclerViewLayout.getLayoutParams();
            layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;

            if(justOne){
                // 115 dp is converted to pixels for the current screen, so the options area is
                // clipped or padded to that height instead of wrapping its content.
                layoutParams.height= DpAndPxUtils.dp2pxInt(usedContext,115);

                hitTitlesTextView.setText("");
                itemDetailsLayout.setVisibility(View.GONE);
            }else {
                layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;

                // Hit titles show only when non-empty; clearing the text in the other branch keeps
                // a recycled row from showing an older question's titles.
                if(!TextUtils.isEmpty(item.getHited_titles())){
                    itemDetailsLayout.setVisibility(View.VISIBLE);
                    hitTitlesTextView.setText(item.getHited_titles());
                }else {
                    itemDetailsLayout.setVisibility(View.GONE);
                    hitTitlesTextView.setText("");
                }
            }
            optRecyclerViewLayout.setLayoutParams(layoutParams);

            // The material text is rendered as HTML with a blue instruction prefix in front;
            // without material the view is cleared and hidden.
            if(!TextUtils.isEmpty(item.getStem())) {
                stemTextView.setVisibility(View.VISIBLE);

                String stemText = "<font color='#478EFF'>(请阅读材料并作答)</font>" + item.getStem();

                setTitleTextViewValue(stemText, stemTextView, false);
            }else {
                stemTextView.setText("");
                stemTextView.setVisibility(View.GONE);
            }

            //展示区域的图片和视频
            RecyclerView videoRecyclerView = helper.findView(com.fenbevex.answerpracticemodule.R.id.videoRecyclerView);
            //展示区域

            RecyclerView picsRecyclerView = helper.findView(com.fenbevex.answerpracticemodule.R.id.picsRecyclerView);

            // Picture and video strips are built only from the show title; when it is empty both
            // strips are hidden.
            if(!TextUtils.isEmpty(item.getShow_title())) {

                VideoTextAdapter videoTextAdapter;
                ShowTitlePicsAdapter showTitlePicsAdapter;

                List<String> picsList = new ArrayList<>();

                // Picture URLs come from GetImgSrc's non-GIF extraction on the raw title; a null
                // or empty result hides the horizontal picture strip.
                ArrayList<String> picUrls = GetImgSrc.getImgSrcWithoutGif(item.getShow_title());
                if (picUrls != null && picUrls.size() > 0) {
                    picsList.addAll(picUrls);
                }
                if(picsList.size() > 0){

                    // A new ShowTitlePicsAdapter is made per bind and given the outer
                    // picture-click callback, so setOnPicsItemClickCallBack must be called before
                    // rows are bound to take effect.
                    showTitlePicsAdapter = new ShowTitlePicsAdapter(usedContext);
                    showTitlePicsAdapter.setOnPicsItemClickCallBack(onPicsItemClickCallBack);
                    showTitlePicsAdapter.setList(picsList);

                    RecyclerViewLinearlayoutManager linearLayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    picsRecyclerView.setLayoutManager(linearLayoutManager);
                    picsRecyclerView.setAdapter(showTitlePicsAdapter);
                    picsRecyclerView.setVisibility(View.VISIBLE);
                }else {
                    picsRecyclerView.setVisibility(View.GONE);
                }

                List<String> videoList = new ArrayList<>();

                // Video sources are extracted separately from the same title and shown in their
                // own horizontal strip, with the dark-mode flag and video-click callback passed
                // through.
                ArrayList<String> videosUrls = GetImgSrc.getVideoSrc(item.getShow_title());
                if (videosUrls != null && videosUrls.size() > 0) {
                    videoList.addAll(videosUrls);
                }
                if(videoList.size() > 0){

                    videoTextAdapter = new VideoTextAdapter(usedContext);
                    videoTextAdapter.setChangeDarkMode(changeDarkMode);
                    videoTextAdapter.setOnVideoTextItemClickCallBack(onVideoTextItemClickCallBack);
                    videoTextAdapter.setList(videoList);

                    RecyclerViewLinearlayoutManager linearLayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    videoRecyclerView.setLayoutManager(linearLayoutManager);
                    videoRecyclerView.setAdapter(videoTextAdapter);
                    videoRecyclerView.setVisibility(View.VISIBLE);
                }else {
                    videoRecyclerView.setVisibility(View.GONE);
                }

            }else {
                picsRecyclerView.setVisibility(View.GONE);
                videoRecyclerView.setVisibility(View.GONE);
            }


            // Prefix strings default to empty, so a turned-off label or type tag adds nothing to
            // the title HTML.
            String labelStr = "";
            String singleStr = "";
            String multiStr = "";

            if(isShowLabel()){
                if (!TextUtils.isEmpty(item.getLabel())) {
                    labelStr = "<font color='#478EFF'>[" + item.getLabel() + "]</font>";
                }
            }

            // The single-choice tag is always prepared; for non-single items the tag is
            // indefinite-choice when notsure_ans is exactly "1" and multiple-choice for any other
            // value, null included.
            if(showSingleText){
                singleStr = "<font color='#478EFF'>(单选题)</font>";

                if("1".equals(item.getNotsure_ans())){
                    multiStr = "<font color='#478EFF'>(不定向选择题)</font>";
                }else {
                    multiStr = "<font color='#478EFF'>(多选题)</font>";
                }

            }

            if(!TextUtils.isEmpty(item.getShow_title())) {
                String showTitleDetail = item.getShow_title();
                // Plain newlines would collapse when the text is rendered as HTML, so each one
                // becomes a line break tag before rendering.
                showTitleDetail = showTitleDetail.replace("\n", "<br/>");
                // Single-choice items get the single tag and all others the multi tag; apart from
                // that the two branches build the same prefix of number, label and tag.
                if (isSingleAnswer(item.getType())) {

                    // The number is position plus one, so the first row reads "1."; it is grey
                    // (#999999) only when changeDarkMode is on and the app setting is dark mode,
                    // and dark grey (#333333) otherwise.
                    if (showPosition) {
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                setTitleTextViewValue("<font color='#999999'>" + (position + 1) + ".</font>" + labelStr + singleStr + showTitleDetail, showTitleTextView, true);
                            } else {
                                setTitleTextViewValue("<font color='#333333'>" + (position + 1) + ".</font>" + labelStr + singleStr + showTitleDetail, showTitleTextView, true);
                            }
                        } else {
                            setTitleTextViewValue("<font color='#333333'>" + (position + 1) + ".</font>" + labelStr + singleStr + showTitleDetail, showTitleTextView, true);
                        }
                    } else {
                        setTitleTextViewValue(labelStr + singleStr + showTitleDetail, showTitleTextView, true);
                    }
                } else {

                    if (showPosition) {
                        if (changeDarkMode) {
                            if (AppSettingUtils.isSettingDarkMode()) {
                                setTitleTextViewValue("<font color='#999999'>" + (position + 1) + ".</font>" + labelStr + multiStr + showTitleDetail, showTitleTextView, true);
                            } else {
                                setTitleTextViewValue("<font color='#333333'>" + (position + 1) + ".</font>" + labelStr + multiStr + showTitleDetail, showTitleTextView, true);
                            }
                        } else {
                            setTitleTextViewValue("<font color='#333333'>" + (position + 1) + ".</font>" + labelStr + multiStr + showTitleDetail, showTitleTextView, true);
                        }
                    } else {
                        setTitleTextViewValue(labelStr + multiStr + showTitleDetail, showTitleTextView, true);
                    }
                }
            }else {
                // Clearing the title keeps a recycled row from showing a previous question's
                // title.
                showTitleTextView.setText("");
            }

            RecyclerView optRecyclerView = helper.findView(com.fenbevex.answerpracticemodule.R.id.optRecyclerView);

            AppCompatImageView optImageView = helper.findView(com.fenbevex.answerpracticemodule.R.id.optImageView);
            // The marker image is loaded from a local drawable on every bind; whether it shows is
            // decided only after the options are built.
            ImageLoaderUtils.loadImageDrawable(ContextCompat.getDrawable(usedContext, R.mipmap.img_yzhk), flagOptions, usedContext, optImageView);

            //选项布局
            EstimateScoreListOptionAdapter estimateScoreListOptionAdapter;
            // Options come from the item's key-to-text map; entries with empty keys are skipped,
            // and each kept option records the question's idx_num as its pid.
            if (item.getOpts() != null && item.getOpts().size() > 0) {
                ArrayList<ListOption> optList=new ArrayList<>();

                for (Map.Entry<String, String> entry : item.getOpts().entrySet()) {
                    if(!TextUtils.isEmpty(entry.getKey())) {
                        ListOption optionEntry=new ListOption();
                        optionEntry.setKey(entry.getKey());
                        optionEntry.setValue(entry.getValue());
                        optionEntry.setPid(item.getIdx_num());
                        optList.add(optionEntry);
                    }
                }
                // If every key was empty, the options list and marker are hidden just as when the
                // map is null or empty.
                if(optList.size()>0) {
                    estimateScoreListOptionAdapter = new EstimateScoreListOptionAdapter(usedContext);

                    if (isSingleAnswer(item.getType())) {

                        // Single-choice marking: the submitted key is "1" if it equals the correct
                        // answer and "2" otherwise, the correct key is "1", and every other key is
                        // "0". Example: ans "B", sub_ans "A" gives A "2", B "1", C "0".
                        for(ListOption optionEntry:optList){
                            if(optionEntry!=null) {
                                // The submitted-answer check comes first, so when sub_ans equals
                                // ans that key is set to "1" by the first branch.
                                if (!TextUtils.isEmpty(item.getSub_ans()) && TextUtils.equals(item.getSub_ans(), optionEntry.getKey())) {
                                    if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getSub_ans(), item.getAns())) {
                                        optionEntry.setAnswerState("1");
                                    } else {
                                        optionEntry.setAnswerState("2");
                                    }
                                } else if (!TextUtils.isEmpty(item.getAns()) && TextUtils.equals(item.getAns(), optionEntry.getKey())) {
                                    optionEntry.setAnswerState("1");
                                } else {
                                    optionEntry.setAnswerState("0");
                                }
                            }
                        }

                    } else {

                        //答案集合
                        ArrayList<String> ansList = getMultiAnswerList(item.getAns());
                        //用户提交集合
                        ArrayList<String> subAnsList = getMultiAnswerList(item.getSub_ans());
                        //如果用户提交的答案存在
                        if (subAnsList != null && subAnsList.size() > 0) {
                            // First multi-choice pass marks every submitted key "3" as a temporary
                            // mark; the "3" guard stops a later non-matching submitted answer from
                            // resetting it to "0". With no submission this pass is skipped and
                            // only correct keys get set below.
                            for(ListOption optionEntry:optList){
                                for(String subAns:subAnsList){
                                    if(optionEntry!=null){
                                        if(!TextUtils.isEmpty(subAns) && TextUtils.equals(optionEntry.getKey(),subAns)){
                                            optionEntry.setAnswerState("3");
                                        }else {
                                            if(!"3".equals(optionEntry.getAnswerState())) {
                                                optionEntry.setAnswerState("0");
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Second pass sets each correct key to "1", overwriting the temporary mark
                        // on submitted keys that were right.
                        if (ansList != null && ansList.size() > 0) {
                            for(String ansOpt:ansList) {
                                for(ListOption optionEntry:optList){
                                    if(optionEntry!=null){
                                        if(!TextUtils.isEmpty(ansOpt) && TextUtils.equals(optionEntry.getKey(),ansOpt)){
                                            optionEntry.setAnswerState("1");
                                        }
                                    }
                                }
                            }
                        }

                        // Remaining temporary marks are submitted but wrong, so they become "2".
                        // Example: ans "A,C", sub_ans "A,B" gives A "1", B "2", C "1", D "0".
                        for(ListOption optionEntry:optList){
                            if(optionEntry!=null){
                                if(!TextUtils.isEmpty(optionEntry.getAnswerState()) && "3".equals(optionEntry.getAnswerState())){
                                    optionEntry.setAnswerState("2");
                                }
                            }
                        }

                    }

                    // A new vertical layout manager and adapter are attached per bind, replacing
                    // whatever a recycled row held.
                    estimateScoreListOptionAdapter.setList(optList);
                    RecyclerViewLinearlayoutManager linearLayoutManager = new RecyclerViewLinearlayoutManager(usedContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    optRecyclerView.setLayoutManager(linearLayoutManager);
                    optRecyclerView.setAdapter(estimateScoreListOptionAdapter);
                    optRecyclerView.setVisibility(View.VISIBLE);

                    // The marker beside the options is shown only when the item has hit titles.
                    if(!TextUtils.isEmpty(item.getHited_titles())){
                        optImageView.setVisibility(View.VISIBLE);
                    }else {
                        optImageView.setVisibility(View.GONE);
                    }
                }else {
                    optRecyclerView.setVisibility(View.GONE);
                    optImageView.setVisibility(View.GONE);
                }
            } else {
                optRecyclerView.setVisibility(View.GONE);
                optImageView.setVisibility(View.GONE);
            }

            // The answer area follows showAnswerLayout, while its top divider view is hidden in
            // both cases.
            if(showAnswerLayout) {
                answerLayout.setVisibility(View.VISIBLE);
                answerTopView.setVisibility(View.GONE);
            }else {
                answerLayout.setVisibility(View.GONE);
                answerTopView.setVisibility(View.GONE);
            }

            // This hides the whole options container, including options already bound above, when
            // showOptLayout is false.
            if(showOptLayout){
                optRecyclerViewLayout.setVisibility(View.VISIBLE);
            }else {
                optRecyclerViewLayout.setVisibility(View.GONE);
            }

            // The explanation is prefixed with a fixed label and rendered as HTML without the
            // title image handling.
            if (!TextUtils.isEmpty(item.getParse())) {
                parseTextView.setVisibility(View.VISIBLE);
                String parseText = "解析:" + item.getParse();
                setTitleTextViewValue(parseText, parseTextView, false);
            } else {
                parseTextView.setVisibility(View.GONE);
                parseTextView.setText("");
            }

            // Points text is rendered as-is; the header layout and the text share visibility, so
            // both appear or vanish together.
            if (!TextUtils.isEmpty(item.getPoints())) {
                pointsTopLayout.setVisibility(View.VISIBLE);
                pointsTextView.setVisibility(View.VISIBLE);
                setTitleTextViewValue(item.getPoints(), pointsTextView, false);
            } else {
                pointsTopLayout.setVisibility(View.GONE);
                pointsTextView.setVisibility(View.GONE);
                pointsTextView.setText("");
            }

        }
    }

    /**
     * Returns true only when the string parses as an int equal to zero, such as "0", "00" or "-0";
     * null, blank or non-numeric input is caught and gives false.
     */
    private boolean isZero(String str) {
        boolean result = false;
        try {
            int intNumber = Integer.parseInt(str);
            if (intNumber == 0) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Returns true for an int above zero, such as "5"; parseInt does not trim, so " 5" fails
     * parsing and gives false, as do null and "0".
     */
    private boolean isOverZero(String str) {
        boolean result = false;
        try {
            int intNumber = Integer.parseInt(str);
            if (intNumber > 0) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Always returns a list, empty for null or empty input. Values are not trimmed, so "A, C"
     * yields "A" and " C", and " C" will not match an option key "C".
     */
    private ArrayList<String> getMultiAnswerList(String multiAnswers) {
        ArrayList<String> multiAnswerList = new ArrayList<>();
        if (!TextUtils.isEmpty(multiAnswers)) {
            if (!multiAnswers.contains(",")) {
                multiAnswerList.add(multiAnswers);
            } else {
                // Empty pieces are dropped, so "A,,C" gives [A, C].
                String[] answerStrs = multiAnswers.split(",");
                if (answerStrs != null && answerStrs.length > 0) {
                    for (String answer : answerStrs) {
                        if (!TextUtils.isEmpty(answer)) {
                            multiAnswerList.add(answer);
                        }
                    }
                }
            }
        }

        return multiAnswerList;
    }

    /**
     * @param type 单选题为 single
     */
    private boolean isSingleAnswer(String type) {
        // Only the exact lowercase string "single" counts; null or any other type goes down the
        // multiple-choice path.
        boolean result = false;
        if ("single".equals(type)) {
            result = true;
        }
        return result;
    }

    /**
     * Renders HTML into the given view; when the text is empty or the view null, nothing is set
     * and the view keeps its old content, which is why callers clear views themselves. Any
     * exception during setup is caught and printed.
     */
    private void setTitleTextViewValue(String titleTextHtml, AppCompatTextView appCompatTextView, boolean isShowTitleFix) {
        try {
            if (!TextUtils.isEmpty(titleTextHtml) && appCompatTextView != null) {

                // Automatic fixing is off so the size rules below decide image dimensions, and a
                // tapped image is passed with its index to showParseInner.
                RichText.from(titleTextHtml)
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

                    // Images narrower than 25 px are stretched to 2.3 times their width and
                    // height, so 20x30 becomes 46x69; the height check below always holds in that
                    // branch. Otherwise an image wider or taller than 250 px is fitted
                    // centre-inside a 250x250 box, so 400x100 becomes a 250x250 box. Sizes in
                    // between keep their own dimensions.
                    @Override
                    public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeigth, ImageHolder.SizeHolder sizeHolder) {
                        try {

                            if (imageWidth < 25) {
                                holder.setScaleType(ImageHolder.ScaleType.fit_xy);
                                holder.setWidth((int) (imageWidth * 2.3));
                                if (imageWidth < 45) {
                                    holder.setHeight((int) (imageHeigth * 2.3));
                                }
                            } else if (imageWidth > 250 || imageHeigth > 250) {
                                holder.setScaleType(ImageHolder.ScaleType.center_inside);
                                holder.setWidth(250);
                                holder.setHeight(250);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onImageReady(ImageHolder holder, int imageWidth, int imageHeigth) {

                    }

                    @Override
                    public void onFailure(ImageHolder holder, Exception e) {

                    }
                })
                        .into(appCompatTextView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a single-picture dialog for the tapped image only when
     * ConstantValue.IS_TEXT_IMAGE_SHOW is set and the URL at that index is non-empty; an index
     * outside the list throws and is caught and printed.
     */
    private void showParseInner(List<String> imageUrls, int position) {
        try {
            if (ConstantValue.IS_TEXT_IMAGE_SHOW) {
                if (imageUrls != null && imageUrls.size() > 0) {
                    String imageUrl = imageUrls.get(position);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ShowOnePicDialog dialog = new ShowOnePicDialog(usedContext);
                        dialog.setPicImageView(imageUrl);
                        dialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OnItemClickCallBack getOnItemClickCallBack() {
        return onItemClickCallBack;
    }

    /**
     * Read when each row is tapped, so setting or replacing it affects rows already bound.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public ShowTitlePicsAdapter.OnPicsItemClickCallBack getOnPicsItemClickCallBack() {
        return onPicsItemClickCallBack;
    }

    /**
     * Only handed to picture adapters created in later binds; rows already bound keep the callback
     * they were given.
     */
    public void setOnPicsItemClickCallBack(ShowTitlePicsAdapter.OnPicsItemClickCallBack onPicsItemClickCallBack) {
        this.onPicsItemClickCallBack = onPicsItemClickCallBack;
    }

    public VideoTextAdapter.OnVideoTextItemClickCallBack getOnVideoTextItemClickCallBack() {
        return onVideoTextItemClickCallBack;
    }

    /**
     * Like the picture callback, it reaches only video adapters created after this call.
     */
    public void setOnVideoTextItemClickCallBack(VideoTextAdapter.OnVideoTextItemClickCallBack onVideoTextItemClickCallBack) {
        this.onVideoTextItemClickCallBack = onVideoTextItemClickCallBack;
    }

    /**
     * Receives the bound item and the adapter position it had at bind time when the hit-titles
     * area is tapped.
     */
    public interface OnItemClickCallBack {
          void onClick(ExamContentItem item,int position);
    }

}
