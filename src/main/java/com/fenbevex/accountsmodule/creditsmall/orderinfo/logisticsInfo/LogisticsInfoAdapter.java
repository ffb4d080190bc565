/*
 * Binds each logistics trace entry to a list row and turns links in its description into clickable
 * text. The first row is styled as the latest entry, with dark text and a blue dot; later rows are
 * grey, and the last row hides its divider. getContent loosens brackets and lets Linkify mark web
 * addresses and phone numbers. It keeps only phone links whose URL is exactly 15 characters and
 * covers each kept link with a blue, non-underlined ClickableSpan. A click goes through
 * clickSpanAction to the OnLogisticsItemClickListener, which decides whether to dial or open a
 * browser; with no listener set, clicks do nothing.
 */
package com.fenbevex.accountsmodule.creditsmall.orderinfo.logisticsInfo;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.accountsmodule.R;
import com.fenbevex.accountsmodule.javabeen.logisticsinfo.LogisticsInfoResult;
import com.fenbevex.baselibmodule.widget.DividerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 物流轨迹适配器
 */
public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsInfoResult.InfoBean.LogisticsTraceDetailListBean, BaseViewHolder> {

    /**
     * Held only to resolve colour resources while binding rows and drawing link spans.
     */
    private Context usedContext;

    public LogisticsInfoAdapter(Context context) {
        super(R.layout.list_item_logisticsinfo);
        usedContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LogisticsInfoResult.InfoBean.LogisticsTraceDetailListBean bean, int position) {

        // A null bean returns without touching the row, so a recycled row keeps whatever it showed
        // before.
        if (bean != null) {

            //图标
            AppCompatImageView circleImageView = holder.findView(R.id.circleImageView);
            DividerView dividerView = holder.findView(R.id.dividerView);

            AppCompatTextView showDateTextView = holder.findView(R.id.showDateTextView);
            AppCompatTextView showTimeTextView = holder.findView(R.id.showTimeTextView);
            AppCompatTextView statusTextView = holder.findView(R.id.statusTextView);
            AppCompatTextView descTextView = holder.findView(R.id.descTextView);

            // This first pass is the only place the description colour is set; the block further
            // down sets the other three colours again together with the dot.
            if (position == 0) {
                showDateTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                showTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                descTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));

            } else {
                showDateTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                showTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                descTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
            }

            //显示日期
            if (!TextUtils.isEmpty(bean.getShow_date())) {
                holder.setText(R.id.showDateTextView, bean.getShow_date());
            } else {
                // Empty text is set on purpose because rows are recycled; without it a previous
                // item's date would stay visible.
                holder.setText(R.id.showDateTextView, "");
            }
            //显示时间
            if (!TextUtils.isEmpty(bean.getShow_time())) {
                holder.setText(R.id.showTimeTextView, bean.getShow_time());
            } else {
                holder.setText(R.id.showTimeTextView, "");
            }
            //显示状态
            if (!TextUtils.isEmpty(bean.getStatus_ch())) {
                holder.setText(R.id.statusTextView, bean.getStatus_ch());
            } else {
                holder.setText(R.id.statusTextView, "");
            }

            //显示详情
            descTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // The movement method set just above is what lets the ClickableSpans built by
            // getContent receive taps.
            if (!TextUtils.isEmpty(bean.getDesc())) {
                descTextView.setText(getContent(bean.getDesc()));
            } else {
                descTextView.setText("");
            }


            // Position 0 is treated as the newest trace entry and gets the blue dot; every other
            // row gets the grey dot.
            if (position == 0) {
                circleImageView.setBackgroundResource(com.fenbevex.baseresmodule.R.drawable.shape_circle_blue_10);
                dividerView.setVisibility(View.VISIBLE);

                showDateTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                showTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blackColor333333));
            } else {
                circleImageView.setBackgroundResource(com.fenbevex.baseresmodule.R.drawable.shape_circle_graycccccc_10);
                // The divider is made visible again because a recycled row may have been the last
                // row earlier, with its divider gone.
                dividerView.setVisibility(View.VISIBLE);

                showDateTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                showTimeTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                statusTextView.setTextColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.greyColour999999));
                // This check sits only in the non-first branch, so in a one-item list the single
                // row keeps its divider.
                if (position + 1 == getItemCount()) {
                    dividerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 文本信息
     *
     * @param content
     */
    public CharSequence getContent(String content) {
        // Null or empty input yields an empty string without building any spans.
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        //去除括号，改造连接匹配度
        content = content.replace("(", " ").replace(")", " ");
        content = content.replace("[", " ").replace("]", " ");
        content = content.replace("（", " ").replace("）", " ");

        try {
            // Matches an optional scheme or "www", a label of up to 63 characters, and at least
            // one dot-separated label; "abc.com" and also "12.50" match, while "abc" alone does
            // not.
            String url = "(http://|ftp://|https://|www){0,1}[a-zA-Z0-9]" + "[-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+";
            Pattern pattern = Pattern.compile(url);
            Matcher matcher = pattern.matcher(content);

            // The matcher keeps scanning the string it was created on, so reassigning content does
            // not disturb it.
            while (matcher.find()) {
                String linkStr = matcher.group();
                // replace prefixes every occurrence of the match with a space, which separates it
                // from text directly before it so Linkify can find its start.
                content = content.replace(linkStr, " " + linkStr);
            }

            String tel = "tel:";
            SpannableString spannedString = new SpannableString(content);
            // Linkify attaches URLSpans; the URLs of phone matches begin with "tel:".
            Linkify.addLinks(spannedString, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
            int end = spannedString.length();
            Object[] obj = spannedString.getSpans(0, end, URLSpan.class);
            for (Object urlSpan : obj) {
                int urlSpanStart = spannedString.getSpanStart(urlSpan);
                int urlSpanEnd = spannedString.getSpanEnd(urlSpan);
                // Spans that report -1 are no longer attached, so they are skipped.
                if (urlSpanStart < 0 || urlSpanEnd < 0) {
                    continue;
                }
                String urlStr = "" + ((URLSpan) urlSpan).getURL();
                //可拨号地址操作：只保留"tel:"加11位号码的链接
                if (urlStr.startsWith(tel) && urlStr.length() != 15) {
                    spannedString.removeSpan(urlSpan);
                }
            }

            // Spans are read again after the first pass, so phone spans removed there are not
            // included.
            Object[] objs = spannedString.getSpans(0, spannedString.length(), URLSpan.class);
            for (Object urlSpan : objs) {
                int urlSpanStart = spannedString.getSpanStart(urlSpan);
                int urlSpanEnd = spannedString.getSpanEnd(urlSpan);

                if (urlSpanStart < 0 || urlSpanEnd < 0) {
                    continue;
                }

                String urlStr = "" + ((URLSpan) urlSpan).getURL();

                if (urlStr.startsWith(tel) && urlStr.length() != 15) {
                    spannedString.removeSpan(urlSpan);
                } else {
                    // Each span left gets a ClickableSpan over the same range that captures the
                    // URLSpan, so a tap can still pass along its URL.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            clickSpanAction((URLSpan) urlSpan);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Link colour comes from usedContext; the underline is turned off.
                            ds.setColor(ContextCompat.getColor(usedContext, com.fenbevex.baseresmodule.R.color.blueColour478EFF));
                            ds.setUnderlineText(false);
                        }
                    };

                    // Only phone spans are removed here, so web URLSpans stay attached next to
                    // their ClickableSpan.
                    if (urlStr.startsWith(tel)) {
                        //手机类型
                        spannedString.removeSpan(urlSpan);
                    }
                    // The exclusive flags keep text typed at either edge outside the span.
                    spannedString.setSpan(clickableSpan, urlSpanStart, urlSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            return spannedString;

        } catch (Exception e) {
            e.printStackTrace();

            // On failure the text comes back plain, with brackets already turned into spaces.
            return content;
        }
    }

    /**
     * Null or empty URLs are ignored; the full URL, including any "tel:" prefix, is passed on
     * unchanged.
     */
    private void clickSpanAction(URLSpan urlSpan) {
        if (urlSpan != null && !TextUtils.isEmpty(urlSpan.getURL())) {
            String urlStr = "" + urlSpan.getURL();

            //手机拨号
            String tel = "tel:";
            //链接存在
            if (urlStr.startsWith(tel)) {
                //拨号操作
                ringUpAction(urlStr);

            } else {
                //打开浏览器
                openBrowser(urlStr);
            }

        }
    }

    private void ringUpAction(String urlStr) {
        // Nothing happens when no listener has been set.
        if (onLogisticsItemClickListener != null) {
            onLogisticsItemClickListener.ringUpAction(urlStr);
        }
    }

    private void openBrowser(String urlStr) {
        // Nothing happens when no listener has been set.
        if (onLogisticsItemClickListener != null) {
            onLogisticsItemClickListener.openBrowser(urlStr);
        }
    }

    /**
     * Set from outside, for example through LogisticsInfoDialog; it is the only path for link
     * clicks to leave the adapter.
     */
    private OnLogisticsItemClickListener onLogisticsItemClickListener;

    public OnLogisticsItemClickListener getOnLogisticsItemClickListener() {
        return onLogisticsItemClickListener;
    }

    public void setOnLogisticsItemClickListener(OnLogisticsItemClickListener onLogisticsItemClickListener) {
        this.onLogisticsItemClickListener = onLogisticsItemClickListener;
    }

    /**
     * The adapter only sorts a click into dialling or browsing; the implementer performs the
     * action.
     */
    public interface OnLogisticsItemClickListener {
        void ringUpAction(String urlStr);

        void openBrowser(String urlStr);
    }

}
