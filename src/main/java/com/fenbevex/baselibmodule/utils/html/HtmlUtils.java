/*
 * Turns HTML text into a Spanned for display in legacy mode, treating null or "" as empty text.
 */
package com.fenbevex.baselibmodule.utils.html;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * html 文本转换为可显示的文本; null 作为空文本
 */
public class HtmlUtils {

    public static Spanned getHtmlText(String htmlText) {
        return Html.fromHtml(TextUtils.isEmpty(htmlText) ? "" : htmlText, Html.FROM_HTML_MODE_LEGACY);
    }

    //图片标签不显示
    public static Spanned getHtmlTextWithoutDrawable(String htmlText) {
        return Html.fromHtml(TextUtils.isEmpty(htmlText) ? "" : htmlText, Html.FROM_HTML_MODE_LEGACY,
                source -> {
                    // Every image source gets a transparent drawable of zero size, so img tags
                    // take no space in the text.
                    Drawable empty = new ColorDrawable(0);
                    empty.setBounds(0, 0, 0, 0);
                    return empty;
                }, null);
    }
}
