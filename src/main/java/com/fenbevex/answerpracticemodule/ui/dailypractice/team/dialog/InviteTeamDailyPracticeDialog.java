/*
 * Builds a dialog that cannot be cancelled by the user and that invites the user to a team, with a
 * title, a block of text and two share areas. Every constructor calls initView, which inflates the
 * layout, finds the views and makes the cancel button dismiss the dialog. After construction the
 * caller fills the dialog through setTitleText, setDataInfo and the two share-listener setters,
 * each of which does nothing if its view was not found. setDataInfo also changes the bean it is
 * given, and the dialog dismisses itself whenever its window detaches.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.team.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings;
import com.fenbevex.baselibmodule.utils.html.HtmlUtils;
import com.fenbevex.baselibmodule.widget.dialog.BaseLibDialog;
import com.fenbevex.baseresmodule.R;

public class InviteTeamDailyPracticeDialog extends BaseLibDialog {
    private AppCompatTextView titleTextView;
    private AppCompatTextView cancelButton;
    private LinearLayout shareWechatLayout;
    private LinearLayout shareFriendsCircleLayout;
    private AppCompatTextView wordsTextView;


    public InviteTeamDailyPracticeDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }


    public InviteTeamDailyPracticeDialog(@NonNull Context context, int style) {
        // Passes R.style.CustomDialog as the theme, the same as the single-argument constructor.
        super(context, R.style.CustomDialog);
        initView();
    }


    protected InviteTeamDailyPracticeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        // The cancelable flag passed here has no lasting effect, because initView then calls
        // setCancelable(false).
        super(context, cancelable, cancelListener);
        initView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // Back presses and outside taps never close the dialog, so only the cancel button or a
        // caller's dismiss closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The content must be set before the findViewById calls below, or they would search a
        // window with no views.
        setContentView(com.fenbevex.answerpracticemodule.R.layout.dialog_inviteteam_dailypractice);
        cancelButton = findViewById(com.fenbevex.answerpracticemodule.R.id.cancelButton);
        shareWechatLayout = findViewById(com.fenbevex.answerpracticemodule.R.id.shareWechatLayout);
        shareFriendsCircleLayout = findViewById(com.fenbevex.answerpracticemodule.R.id.shareFriendsCircleLayout);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        titleTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.titleTextView);
        wordsTextView = findViewById(com.fenbevex.answerpracticemodule.R.id.wordsTextView);
    }

    public void setDataInfo(ComCopyWritings.InfoBean infoBean) {
        try {
            // Returns without changing the bean when either the bean or the text view is missing.
            if(null == infoBean || null == wordsTextView){
                return;
            }
            // Copies the untouched words into localWords before words is changed, so the displayed
            // text below still has its original line breaks.
            infoBean.setLocalWords(infoBean.getWords());
            if(!TextUtils.isEmpty(infoBean.getWords())){
                // replaceAll treats "\\n" as a regex that matches a newline, so "a\nb" becomes "a
                // b". Only the bean's words field is flattened, and the view never shows it.
                String mWords = infoBean.getWords().replaceAll("\\n"," ");
                infoBean.setWords(mWords);
            }
            if(!TextUtils.isEmpty(infoBean.getLocalWords())){
                if(null != infoBean.getExtra() && infoBean.getExtra().size() > 0){
                    // Newlines become <br/> so that the line breaks survive HTML rendering.
                    String mWords = infoBean.getLocalWords().replaceAll("\\n","<br/>");
                    String mLabel = "";
                    // Each non-empty extra string is replaced at every occurrence by plain
                    // replace, not regex. For example, "join team" with extra ["team"] becomes
                    // "join <font ...><b><b>team</b></b></font>". Later extras are matched against
                    // text that already holds the earlier tags.
                    for (String s : infoBean.getExtra()) {
                        if(!TextUtils.isEmpty(s)){
                            mLabel = getLabelHtml(s);
                            mWords = mWords.replace(s,mLabel);
                        }
                    }
                    infoBean.setLocalWords(mWords);
                    // The tagged text is stored back into localWords and then turned into styled
                    // text by HtmlUtils.getHtmlText.
                    wordsTextView.setText(HtmlUtils.getHtmlText(infoBean.getLocalWords()));
                }else{
                    // With no extras the raw localWords is shown as plain text, so its newlines
                    // stay as line breaks.
                    wordsTextView.setText(infoBean.getLocalWords());
                }
            }else{
                // Clears the view when there is no text, so that no earlier text stays on screen.
                wordsTextView.setText("");
            }

        } catch (Exception e) {
            // Any failure is only logged, which leaves the bean and the view as far as they got.
            e.printStackTrace();
        }
    }

    private String getLabelHtml(String labelStr) {
        String labelHtml = "<font color='#FF9E00'><b><b>" + labelStr + "</b></b></font>";
        return labelHtml;
    }

    /**
     * 标题
     */
    public void setTitleText(String messageStr) {
        // Does nothing if the title view is missing. A null or empty title falls back to a fixed
        // default string.
        if (null != titleTextView) {
            if (!TextUtils.isEmpty(messageStr)) {

                titleTextView.setText(messageStr);
            } else {
                titleTextView.setText("邀请好友组队每日一练");
            }
        }
    }

    /**
     * 分享给微信好友点击事件
     */
    public void setShareWechatClickListener(View.OnClickListener onClickLister) {
        // A null listener is ignored rather than clearing a listener set earlier, so this method
        // cannot remove a listener.
        if (null != shareWechatLayout && null != onClickLister) {
            shareWechatLayout.setOnClickListener(onClickLister);
        }
    }


    /**
     * 分享给朋友圈点击事件
     */
    public void setShareFriendsCircleClickListener(View.OnClickListener onClickLister) {
        // Same rule as the other share setter: a null listener leaves any existing one in place.
        if (null != shareFriendsCircleLayout && null != onClickLister) {
            shareFriendsCircleLayout.setOnClickListener(onClickLister);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The dialog dismisses whenever its window detaches. Errors from the superclass or from
        // dismiss are only logged.
        try {
            super.onDetachedFromWindow();
            dismiss();
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

}
