/*
 * Binds each knowledge-point list entry to a row that shows a styled title with an optional count,
 * an expand icon, lock and unlock controls, and a WebView with the entry's HTML content. The
 * content is cut into pages of roughly 1700 characters, and previous and next buttons step through
 * them. The page list and current page index are stored on the item itself and reset to the first
 * page every time the row binds. Two adapter-wide values set through setters decide the lock state
 * and which row shows the history label: knowledgePointUnlocked and knowledgeHistory. convert
 * reads them only when a row binds, so a change shows only on rows bound afterwards. Every tap,
 * including taps inside the web content, is forwarded to OnItemClickCallBack together with the
 * item's position at the moment of the tap.
 */
package com.fenbevex.assistant.main.nursingbasicskills.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevex.assistant.R;
import com.fenbevex.baselibmodule.javabeen.nursingbasicskills.KnowledgePointListSanJiResult;
import com.fenbevex.baselibmodule.utils.LogDebug;
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener;
import com.fenbevex.baselibmodule.utils.html.HtmlContentAdapterSanJi;
import com.fenbevex.baselibmodule.utils.webview.WebH5TextInterface;

import java.util.ArrayList;

public class KnowledgePointListSanJiAdapter extends BaseQuickAdapter<KnowledgePointListSanJiResult.ListBean, BaseViewHolder> {

    public Context mContext;
    public OnItemClickCallBack onItemClickCallBack;

    /**
     * Id compared with each item's id while binding; when rows are unlocked, the row whose id
     * matches shows the history label.
     */
    public String knowledgeHistory;

    public String knowledgePointId;
    public String knowledgePointName;
    public String knowledgePointPrice;
    /**
     * The string "1" marks every row as unlocked; any other value, null included, binds every row
     * as locked and sends web-content taps to onClickUnlock.
     */
    public String knowledgePointUnlocked;

    public String getKnowledgeHistory() {
        return knowledgeHistory;
    }

    public void setKnowledgeHistory(String knowledgeHistory) {
        this.knowledgeHistory = knowledgeHistory;
    }

    public String getKnowledgePointId() {
        return knowledgePointId;
    }

    public void setKnowledgePointId(String knowledgePointId) {
        this.knowledgePointId = knowledgePointId;
    }

    public String getKnowledgePointName() {
        return knowledgePointName;
    }

    public void setKnowledgePointName(String knowledgePointName) {
        this.knowledgePointName = knowledgePointName;
    }

    public String getKnowledgePointPrice() {
        return knowledgePointPrice;
    }

    public void setKnowledgePointPrice(String knowledgePointPrice) {
        this.knowledgePointPrice = knowledgePointPrice;
    }

    public String getKnowledgePointUnlocked() {
        return knowledgePointUnlocked;
    }

    public void setKnowledgePointUnlocked(String knowledgePointUnlocked) {
        this.knowledgePointUnlocked = knowledgePointUnlocked;
    }

    /**
     * The callback may be null; every click handler below checks it before calling, so taps then
     * do nothing.
     */
    public KnowledgePointListSanJiAdapter(Context context, OnItemClickCallBack onItemClickCallBack) {
        super(R.layout.list_item_sanji_knowledge_point_list);
        mContext = context;
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Click handlers ask the holder for getAbsoluteAdapterPosition() when the tap happens rather
     * than capturing position, so they report the row's current place even after items move
     * without a rebind.
     */
    @Override
    protected void convert(BaseViewHolder holder, KnowledgePointListSanJiResult.ListBean item, int position) {
        // Returns before any view is touched, so a null item leaves the row showing whatever its
        // recycled views last held.
        if (item == null) return;
        LinearLayout leftImageViewLayout;
        AppCompatTextView nameTextView;
        LinearLayout lockLayout;
        View lineView;
        AppCompatImageView leftImageView;
        AppCompatImageView moreImageView;

        LinearLayout unlockTextViewLayout;
        AppCompatTextView unlockTextView;

        leftImageViewLayout = holder.findView(R.id.leftImageViewLayout);
        leftImageViewLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onClickLeftImageViewLayout(item, holder.getAbsoluteAdapterPosition());
                }
            }
        });
        nameTextView = holder.findView(R.id.nameTextView);
        nameTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onClickTitleLayout(item, holder.getAbsoluteAdapterPosition());
                }
            }
        });
        lockLayout = holder.findView(R.id.lockLayout);
        lockLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onClickLockLayout(item, holder.getAbsoluteAdapterPosition());
                }
            }
        });
        lineView = holder.findView(R.id.lineView);
        leftImageView = holder.findView(R.id.leftImageView);
        moreImageView = holder.findView(R.id.moreImageView);
        // The expand flag picks the icon and hides the divider while expanded; both branches set
        // both views, so a recycled row never keeps the other state.
        if (item.isExpand()) {
            leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore_sd);
            lineView.setVisibility(View.GONE);
        } else {
            leftImageView.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_tetmore);
            lineView.setVisibility(View.VISIBLE);
        }
        unlockTextViewLayout = holder.findView(R.id.unlockTextViewLayout);
        unlockTextView = holder.findView(R.id.unlockTextView);
        unlockTextViewLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onClickUnlock(item, holder.getAbsoluteAdapterPosition());
                }
            }
        });

        // When name and number are both empty the title is cleared outright; otherwise
        // getShowValue builds the styled text from whichever parts are present.
        if (TextUtils.isEmpty(item.getName()) && TextUtils.isEmpty(item.getNumber())) {
            nameTextView.setText("");
        } else {
            nameTextView.setText(getShowValue(item.getName(), item.getNumber()));
        }

        WebView contentWebView = holder.findView(R.id.contentWebView);
        AppCompatTextView previousPageTextView = holder.findView(R.id.previousPageTextView);
        AppCompatTextView nextPageTextView = holder.findView(R.id.nextPageTextView);
        AppCompatTextView numberTextView = holder.findView(R.id.numberTextView);
        AppCompatTextView allNumberTextView = holder.findView(R.id.allNumberTextView);
        LinearLayout pagingLayout = holder.findView(R.id.pagingLayout);

        // The empty listener makes the paging bar clickable, so taps on its empty area are
        // consumed there instead of reaching the views beneath it.
        pagingLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {

            }
        });

        previousPageTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                try {
                    // Steps back only when an earlier page exists; on page index 0 the tap does
                    // nothing. From index 2 it moves to 1 and the label reads "2", because the
                    // label is one-based. Any exception, for example when the item has no page
                    // list, is printed and the tap is ignored.
                    if (item.getCurrentPageLocal() - 1 >= 0) {
                        item.setCurrentPageLocal(item.getCurrentPageLocal() - 1);
                        numberTextView.setText((item.getCurrentPageLocal() + 1) + "");
                        String value = item.getContentListLocal().get(item.getCurrentPageLocal());
                        value = HtmlContentAdapterSanJi.adaptHtmlForWebViewBackgroundNone(value);
                        if (!TextUtils.isEmpty(value)) {
                            contentWebView.loadDataWithBaseURL(null, value, "text/html", "utf-8", null);
                        } else {
                            contentWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        nextPageTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                try {
                    // Steps forward only while a later page exists. With 3 pages, index 1 moves to
                    // 2, but at index 2 the test 3 < 3 fails and nothing changes.
                    if (item.getCurrentPageLocal() + 1 < item.getContentListLocal().size()) {
                        item.setCurrentPageLocal(item.getCurrentPageLocal() + 1);
                        numberTextView.setText((item.getCurrentPageLocal() + 1) + "");
                        String value = item.getContentListLocal().get(item.getCurrentPageLocal());
                        value = HtmlContentAdapterSanJi.adaptHtmlForWebViewBackgroundNone(value);
                        if (!TextUtils.isEmpty(value)) {
                            contentWebView.loadDataWithBaseURL(null, value, "text/html", "utf-8", null);
                        } else {
                            contentWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LinearLayout contentWebViewLayout = holder.findView(R.id.contentWebViewLayout);

        // 初始化WebView设置
        initWebView(contentWebView, holder, item);

        // Non-empty content is split again on every bind and the page index is reset to 0, so a
        // row that scrolls away and back reopens on its first page.
        if (!TextUtils.isEmpty(item.getContent())) {
            ArrayList<String> contentList = getWebContentList(item.getContent());
            item.setContentListLocal(contentList);
            item.setCurrentPageLocal(0);

            contentWebViewLayout.setVisibility(View.VISIBLE);

            String value;

            // The split list is empty only if splitting threw before adding a page; the whole
            // unsplit content is then shown instead.
            if (contentList.size() > 0) {
                value = contentList.get(0);
            } else {
                value = item.getContent();
            }

            if (contentList != null && contentList.size() > 0) {
                numberTextView.setText("1");
                allNumberTextView.setText(contentList.size() + "");
                // A single page needs no navigation, so the paging bar is hidden. Locked rows hide
                // it again further down whatever the page count.
                if (contentList.size() == 1) {
                    pagingLayout.setVisibility(View.GONE);
                } else {
                    pagingLayout.setVisibility(View.VISIBLE);
                }
            } else {
                numberTextView.setText("");
                allNumberTextView.setText("");
            }
            value = HtmlContentAdapterSanJi.adaptHtmlForWebViewBackgroundNone(value);
            if (!TextUtils.isEmpty(value)) {
                contentWebView.loadDataWithBaseURL(null, value, "text/html", "utf-8", null);
            } else {
                contentWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }

            // 页面加载完成后注入JavaScript进行动态适配
            contentWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        // 页面加载完成后注入适配脚本
                        injectAdaptationScripts(contentWebView);
                    }
                }
            });

        } else {
            // Empty content hides the content area and loads a blank page so a recycled WebView
            // does not keep the previous item's text.
            contentWebViewLayout.setVisibility(View.GONE);
            contentWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        }

        AppCompatTextView historyTextView = holder.findView(R.id.historyTextView);

        // 设置加粗效果
        TextPaint textPaint = historyTextView.getPaint();
        textPaint.setStrokeWidth(0.6f); // 增加线条宽度产生加粗效果
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The history label reuses the title callback, so tapping it acts like tapping the name.
        historyTextView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (null != onItemClickCallBack) {
                    onItemClickCallBack.onClickTitleLayout(item, holder.getAbsoluteAdapterPosition());
                }
            }
        });

        // For unlocked rows the history label appears only when this item's id equals
        // knowledgeHistory; the emptiness check stops an empty history id from matching an item
        // whose id is also empty.
        if ("1".equals(knowledgePointUnlocked)) {
            lockLayout.setVisibility(View.GONE);
            moreImageView.setVisibility(View.VISIBLE);
            unlockTextViewLayout.setVisibility(View.GONE);
            if (item.getId().equals(knowledgeHistory) && !TextUtils.isEmpty(knowledgeHistory)) {
                historyTextView.setVisibility(View.VISIBLE);
            } else {
                historyTextView.setVisibility(View.GONE);
            }
        } else {
            // Locked rows hide the paging bar even for multi-page content, so only the first page
            // can be seen, and taps on that page go to onClickUnlock.
            lockLayout.setVisibility(View.VISIBLE);
            moreImageView.setVisibility(View.GONE);
            unlockTextViewLayout.setVisibility(View.VISIBLE);
            pagingLayout.setVisibility(View.GONE);
            historyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 注入JavaScript进行动态页面适配
     */
    private void injectAdaptationScripts(WebView webView) {
        // Waits 300 ms on the WebView's own message queue, then runs a script with no result
        // callback. The script sets left margin, right margin and text indent to zero on every
        // element. It then strips margin-left and text-indent declarations from each style
        // attribute by regular expression. A second pass zeroes left margin and indent on any
        // element whose style attribute still mentions either one.
        if (webView == null) return;

        // 延迟执行，确保页面完全加载
        webView.postDelayed(() -> {
            String script =
                    "(function() {" +
                            "    // 强制重置所有元素的margin-left\n" +
                            "    var allElements = document.getElementsByTagName('*');\n" +
                            "    for (var i = 0; i < allElements.length; i++) {\n" +
                            "        var element = allElements[i];\n" +
                            "        element.style.marginLeft = '0px';\n" +
                            "        element.style.marginRight = '0px';\n" +
                            "        element.style.textIndent = '0px';\n" +
                            "        \n" +
                            "        // 处理内联样式\n" +
                            "        var inlineStyle = element.getAttribute('style');\n" +
                            "        if (inlineStyle) {\n" +
                            "            // 使用正则表达式移除margin-left相关样式\n" +
                            "            inlineStyle = inlineStyle.replace(/margin-left\\s*:\\s*[^;!]*[;!]?/g, '');\n" +
                            "            inlineStyle = inlineStyle.replace(/text-indent\\s*:\\s*[^;!]*[;!]?/g, '');\n" +
                            "            inlineStyle = inlineStyle.replace(/margin-left\\s*!important/g, '');\n" +
                            "            element.setAttribute('style', inlineStyle);\n" +
                            "        }\n" +
                            "    }\n" +
                            "    \n" +
                            "    // 特别处理包含margin-left样式的元素\n" +
                            "    var elementsWithMargin = document.querySelectorAll('[style*=\"margin-left\"], [style*=\"text-indent\"]');\n" +
                            "    for (var j = 0; j < elementsWithMargin.length; j++) {\n" +
                            "        var el = elementsWithMargin[j];\n" +
                            "        el.style.marginLeft = '0px';\n" +
                            "        el.style.textIndent = '0px';\n" +
                            "    }\n" +
                            "})()";

            webView.evaluateJavascript(script, null);
        }, 300); // 延迟300ms确保页面内容完全渲染
    }

    /**
     * Wraps an HTML fragment in a full page with a device-width viewport and the CSS from
     * buildCss. Image tags are capped at the page width, and empty paragraphs become 10-pixel
     * spacers. A script added at the end calls androidWebViewText.clickTextBack() on taps, using
     * the name registered in initWebView. Any exception, such as null content, yields an empty
     * string.
     */
    private String getShowWebViewContent(String content) {
        String rst = "";
        try {
            StringBuilder builder = new StringBuilder();
            String css = buildCss();
            content = content.replace("<img", "<img style=max-width:100%;height:auto");
            content = content.replace("<p><br></p>", "<div style=\"height: 10px;\"></div>");
            builder.append(
                    "<html><head><meta charset=\"utf-8\" /><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" />");
            builder.append(css);
            builder.append("</head><body>");
            builder.append("<div id=\"contentLayout\" style=\"min-height:100vh;\"><p id=\"textSpan\">");
            builder.append(content);
            builder.append("</p></div>");
            builder.append("<script>\n" +
                    "document.addEventListener('DOMContentLoaded', function() {\n" +
                    "    document.getElementById('contentLayout').addEventListener('click', function() {\n" +
                    "        window.androidWebViewText.clickTextBack();\n" +
                    "    });\n" +
                    "});\n" +
                    "</script>");
            builder.append("</body></html>");
            rst = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rst;
    }

    /**
     * Removes one font-family declaration, then cuts the text into pages. Each page starts where
     * the previous one ended and targets 1700 characters, extended to just past the next '>'. For
     * a 4000-character text whose first '>' after offset 1700 is at 1712, page one is 0 to 1713.
     * Page two runs from 1713 to just past the next '>' at or after 3413, and the last page takes
     * the rest. Pages are raw substrings, so a tag opened on one page may close on another.
     */
    private ArrayList<String> getWebContentList(String content) {
        ArrayList<String> list = new ArrayList<>();
        try {
            content = content.replaceAll("font-family: 微软雅黑;", "");
            content = content.replaceAll("style=\\\"font-family: 微软雅黑;", "");
            int start = 0;
            final int TARGET_LENGTH = 1700; // 每页目标长度1700字符
            while (start < content.length()) {
                int end = start + TARGET_LENGTH;

                // 确保不超出内容长度
                if (end < content.length()) {
                    // 从目标位置起寻找第一个'>'作为分页点
                    int tagEnd = content.indexOf(">", end);

                    // With no '>' after the target, the cut falls at exactly 1700 characters,
                    // which may split text or a tag.
                    if (tagEnd != -1) {
                        end = tagEnd + 1;
                    }
                } else {
                    // The last stretch is shorter than the target, so it becomes the final page
                    // whole; because start is below the length, no page is ever empty.
                    end = content.length();
                }

                String textContent = content.substring(start, end);
                list.add(textContent);
                start = end;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Zero body margin with 8-pixel side padding, and a 4-pixel margin on paragraphs; only
     * getShowWebViewContent uses it.
     */
    private String buildCss() {
        return "<style>" +
                " body {\n" +
                "                                margin: 0;\n" +
                "                                padding-left: 8px;\n" +
                "                                padding-right: 8px;\n" +
                "                            }" +
                "p {\n" +
                "    margin: 4px;\n" +
                "    padding: 0;\n" +
                "}" +
                "</style>";
    }


    /**
     * Text is zoomed to 75 percent. JavaScript stays on because both the injected margin script
     * and the tap bridge need it. Several settings are applied twice, and the values set later are
     * the ones in effect: SINGLE_COLUMN layout with zoom and zoom controls off. Any exception is
     * printed and the rest of the setup is skipped.
     */
    private void initWebView(WebView webView, BaseViewHolder holder, KnowledgePointListSanJiResult.ListBean item) {
        try {

            WebSettings webSettings = webView.getSettings();
            webSettings.setTextZoom(75);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            // 缩放控制与自适应
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setSupportZoom(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            // 图片与网络
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            // 权限
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowContentAccess(false);

            //绑定js
            WebH5TextInterface webH5TextInterface = new WebH5TextInterface();
            // The bridge reads knowledgePointUnlocked when the page is tapped, not at bind time. A
            // tap on unlocked content opens the item as the title does, and on locked content it
            // asks to unlock.
            webH5TextInterface.setWebAppInterfaceCallback(new WebH5TextInterface.WebAppInterfaceCallback() {
                @Override
                public void clickTextBack() {
                    LogDebug.d("clickTextBack1:" + knowledgePointUnlocked);
                    if ("1".equals(knowledgePointUnlocked)) {
                        LogDebug.d("clickTextBack2");
                        if (null != onItemClickCallBack) {
                            onItemClickCallBack.onClickTitleLayout(item, holder.getAbsoluteAdapterPosition());
                        }
                    } else {
                        LogDebug.d("clickTextBack3");
                        if (null != onItemClickCallBack) {
                            onItemClickCallBack.onClickUnlock(item, holder.getAbsoluteAdapterPosition());
                        }
                    }
                }
            });
            // Registers the bridge under the name that page scripts call, the same name used by
            // the click script that getShowWebViewContent builds.
            webView.addJavascriptInterface(webH5TextInterface, "androidWebViewText");

            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setMediaPlaybackRequiresUserGesture(false);

            // 单列布局，关闭网页缩放
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            // 隐藏内置网页缩放设备上的控件
            webSettings.setDisplayZoomControls(false);
            // 启用视口 META 标签（必需）
            webSettings.setUseWideViewPort(true);
            // 为window.open()启用多窗口支持
            webSettings.setSupportMultipleWindows(true);
            // 加载页面以适应WebView中的内容
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true); // 开启DOM存储

            webSettings.setGeolocationEnabled(true);
            // 优先加载可视页面
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // 不使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 启用插件
            webSettings.setPluginState(WebSettings.PluginState.ON);
            // 允许加载http与https混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webSettings.setAllowUniversalAccessFromFileURLs(false); // 不允许文件URL跨源访问
            // 不允许WebView从文件URL访问资源：
            webSettings.setAllowFileAccessFromFileURLs(false); // 不允许访问file://URL
            // 不允许WebView访问内容提供者：
            webSettings.setAllowContentAccess(false); // 不允许访问content://URL

            webView.setBackgroundColor(0); // 设置背景色为透明
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the title as the name followed by the count in parentheses with the 条 suffix. The
     * name is 15 dp in the darker color and the count is 12 dp in the lighter one; the true flag
     * makes the sizes dip. For name "Heart" and number "12" the text is "Heart(12条)": the name
     * span covers 0 to 5 and the count span covers 5 to 10, because "(12条)" is five characters.
     * When only one part is present it gets its own style starting at 0.
     */
    private SpannableStringBuilder getShowValue(String name, String number) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String numberContent = "";
        if (!TextUtils.isEmpty(name)) {
            builder.append(name);
        }
        if (!TextUtils.isEmpty(number)) {
            numberContent = "(" + number + "条)";
            builder.append(numberContent);
        }
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(number)) {//都不为空
            builder.setSpan(new AbsoluteSizeSpan(15, true), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(12, true), name.length(), name.length() + numberContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), name.length(), name.length() + numberContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (!TextUtils.isEmpty(name)) {//name不为空
            builder.setSpan(new AbsoluteSizeSpan(15, true), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!TextUtils.isEmpty(number)) {//number不为空
            builder.setSpan(new AbsoluteSizeSpan(12, true), 0, numberContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, numberContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * onClickTitleLayout is fired by the name, by the history label and by taps on unlocked web
     * content. onClickUnlock comes from the unlock layout and from taps on locked web content.
     * Each method receives the bound item and its position at the time of the tap.
     */
    public interface OnItemClickCallBack {
        public void onClickLeftImageViewLayout(KnowledgePointListSanJiResult.ListBean item, int position);//左侧详情按钮点击事件回调方法

        public void onClickTitleLayout(KnowledgePointListSanJiResult.ListBean item, int position);//标题按钮点击事件回调方法

        public void onClickLockLayout(KnowledgePointListSanJiResult.ListBean item, int position);//解锁按钮点击事件回调方法

        public void onClickUnlock(KnowledgePointListSanJiResult.ListBean item, int position);//解锁按钮点击事件回调方法
    }

}
