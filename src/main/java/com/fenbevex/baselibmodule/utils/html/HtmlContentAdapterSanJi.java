/*
 * Builds the same kind of full WebView page around an HTML fragment as HtmlContentAdapterCourse,
 * with a stylesheet tuned for denser text. Cells are top-aligned at 15px with word breaking set in
 * CSS, paragraphs use a 1.6 line height, and h1 and h2 shrink on narrow screens. One public method
 * gives a white-background page. The other drops background colors and reports taps to the host
 * through window.androidWebViewText.clickTextBack. The output depends only on the content passed
 * in.
 */
package com.fenbevex.baselibmodule.utils.html;

public class HtmlContentAdapterSanJi {

    /**
     * 适配 HTML 内容以适应手机 WebView 显示
     *
     * @param htmlContent 原始 HTML 内容
     * @return 适配后的 HTML 字符串
     */
    public static String adaptHtmlForWebView(String htmlContent) {
        // Content is copied verbatim into the body, so any plain text in it must be escaped by the
        // caller.
        return createFullHtmlStructure(htmlContent);
    }

    /**
     * 无背景
     *
     * @param htmlContent 原始 HTML 内容
     * @return 适配后的 HTML 字符串
     */
    public static String adaptHtmlForWebViewBackgroundNone(String htmlContent) {
        // The resulting page reports every tap inside it to the host. The hosting WebView must
        // therefore expose an androidWebViewText object with a clickTextBack method that the page
        // can reach.
        return createFullHtmlStructureBackgroundNone(htmlContent);
    }

    private static String createFullHtmlStructureBackgroundNone(String content) {
        // The head comes first so the styles apply on the first layout. The tappable container and
        // the content follow. The script comes last, so its listener is attached before the
        // document finishes parsing.
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n");
        html.append("<html>\n");
        html.append("<head>\n");
        html.append("    <meta charset=\"UTF-8\">\n");
        // device-width ties the media query breakpoints to the screen width in CSS pixels; zoom is
        // limited to 0.5x through 3x.
        html.append("    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.0, minimum-scale=0.5, user-scalable=yes\">\n");
        html.append("    <style>\n");
        html.append(getResponsiveCSSBackgroundNone());
        html.append("    </style>\n");
        html.append("</head>\n");
        html.append("<body>\n");
        // The container is at least one viewport tall, so a tap on empty space under short content
        // still reaches its click listener. The script looks the container up by this id.
        html.append("<div id=\"contentLayout\" style=\"min-height:100vh;\">");
        html.append("    <div class=\"content-wrapper\">\n");
        // Passing null appends the four characters null, as StringBuilder.append(String) does.
        html.append(content);
        html.append("    </div>\n");
        html.append("    <script>\n");
        html.append(getJavaScriptForMobileBackgroundNone());
        html.append("    </script>\n");
        html.append("</body>\n");
        html.append("</html>");
        return html.toString();
    }

    /**
     * 核心 CSS 样式，确保在手机上良好显示
     */
    private static String getResponsiveCSSBackgroundNone() {
        // Body and header cells get no background color here. Cells also carry word-break and
        // overflow-wrap in the stylesheet, so long words wrap even before the script runs. On a
        // 600px screen only the 768px block applies: body 15px with no side padding, cells 14px
        // with 6px 8px padding, h1 18px and h2 16px. At 400px the 480px block then overrides these
        // to body 14px, cells 13px, h1 16px and h2 15px.
        return "        * { box-sizing: border-box; margin: 0; padding: 0; }\n" +
                "        body { font-family: -apple-system, 'Microsoft YaHei', sans-serif; font-size: 16px; line-height: 1.5; color: #333;  padding: 0 20px; }\n" +
                "        .content-wrapper { width: 100%; max-width: 100%; padding: 10px; }\n" +
                "        \n" +
                "        /* 表格适配 */\n" +
                "        table { width: 100% !important; max-width: 100% !important; border-collapse: collapse; margin: 15px 0; table-layout: fixed; word-wrap: break-word; }\n" +
                "        th, td { border: 1px solid #ccc; padding: 8px 10px; text-align: left; vertical-align: top; font-size: 15px; word-break: break-word; overflow-wrap: break-word; }\n" +
                "        th { font-weight: bold; }\n" +
                "        \n" +
                "        /* 段落和列表 */\n" +
                "        p { margin: 10px 0; line-height: 1.6; }\n" +
                "        ul, ol { margin: 10px 0 10px 20px; }\n" +
                "        li { margin: 5px 0; }\n" +
                "        \n" +
                "        /* 特殊标记 */\n" +
                "        .highlight { background-color: #fffacd; padding: 2px 4px; border-radius: 3px; }\n" +
                "        .important { color: #e74c3c; font-weight: bold; }\n" +
                "        .emphasis { font-weight: bold; color: #2980b9; }\n" +
                "        \n" +
                "        /* 响应式设计 */\n" +
                "        @media screen and (max-width: 768px) {\n" +
                "            body { font-size: 15px; padding: 0; }\n" +
                "            .content-wrapper { padding: 8px; }\n" +
                "            th, td { padding: 6px 8px; font-size: 14px; }\n" +
                "            h1 { font-size: 18px; }\n" +
                "            h2 { font-size: 16px; }\n" +
                "        }\n" +
                "        \n" +
                "        @media screen and (max-width: 480px) {\n" +
                "            body { font-size: 14px; }\n" +
                "            .content-wrapper { padding: 5px; }\n" +
                "            th, td { padding: 4px 6px; font-size: 13px; }\n" +
                "            h1 { font-size: 16px; padding-bottom: 8px; }\n" +
                "            h2 { font-size: 15px; padding: 6px 10px; }\n" +
                "        }\n" +
                "        \n" +
                "        /* 防止表格溢出 */\n" +
                "        .table-container { width: 100%; overflow-x: auto; -webkit-overflow-scrolling: touch; margin: 10px 0; }\n" +
                "        .table-container table { min-width: 100%; margin: 0; }\n";
    }

    /**
     * JavaScript 用于处理表格等元素使其适应手机
     */
    private static String getJavaScriptForMobileBackgroundNone() {
        // For each table, the script inserts a table-container div at the table's position and
        // moves the table into it, so the div's overflow-x:auto lets wide tables scroll sideways.
        // The click listener on contentLayout receives clicks that bubble up from anything inside
        // it, links and tables included.
        return "        // 自动为表格添加滚动容器\n" +
                "        document.addEventListener('DOMContentLoaded', function() {\n" +
                "        document.getElementById('contentLayout').addEventListener('click', function() {\n" +
                "        window.androidWebViewText.clickTextBack();\n" +
                "        });\n" +
                "        // 找到所有表格\n" +
                "            var tables = document.querySelectorAll('table');\n" +
                "            tables.forEach(function(table) {\n" +
                "                // 创建一个容器div\n" +
                "                var container = document.createElement('div');\n" +
                "                container.className = 'table-container';\n" +
                "                \n" +
                "                // 包装表格\n" +
                "                table.parentNode.insertBefore(container, table);\n" +
                "                container.appendChild(table);\n" +
                "                \n" +
                "                // 确保表格宽度自适应\n" +
                "                table.style.width = '100%';\n" +
                "                table.style.tableLayout = 'auto';\n" +
                "            });\n" +
                "            \n" +
                "            // 处理过长的单词\n" +
                "            var cells = document.querySelectorAll('td, th');\n" +
                "            cells.forEach(function(cell) {\n" +
                "                cell.style.wordBreak = 'break-word';\n" +
                "                cell.style.overflowWrap = 'break-word';\n" +
                "            });\n" +
                "        });\n";
    }

    /**
     * 创建完整的 HTML 结构，包含响应式样式和脚本
     */
    private static String createFullHtmlStructure(String content) {
        // This page has no contentLayout wrapper and no click listener, so taps stay inside the
        // page.
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n");
        html.append("<html>\n");
        html.append("<head>\n");
        html.append("    <meta charset=\"UTF-8\">\n");
        html.append("    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.0, minimum-scale=0.5, user-scalable=yes\">\n");
        html.append("    <style>\n");
        html.append(getResponsiveCSS());
        html.append("    </style>\n");
        html.append("</head>\n");
        html.append("<body>\n");
        html.append("    <div class=\"content-wrapper\">\n");
        html.append(content);
        html.append("    </div>\n");
        html.append("    <script>\n");
        html.append(getJavaScriptForMobile());
        html.append("    </script>\n");
        html.append("</body>\n");
        html.append("</html>");
        return html.toString();
    }

    /**
     * 自适应 CSS 样式
     */
    private static String getResponsiveCSS() {
        // A white body and #f5f5f5 header cells set this apart from the background-free
        // stylesheet. The reset strips all margins and padding, after which paragraphs, lists and
        // list items get back fixed vertical spacing. On wide screens text sits 30px from each
        // edge: 20px of body padding plus 10px of wrapper padding. table-layout: fixed has no
        // !important, so the script's inline tableLayout = 'auto' replaces it and columns then
        // size to their content.
        return "        * { box-sizing: border-box; margin: 0; padding: 0; }\n" +
                "        body { font-family: -apple-system, 'Microsoft YaHei', sans-serif; font-size: 16px; line-height: 1.5; color: #333; background-color: #fff; padding:0 20px;  }\n" +
                "        .content-wrapper { width: 100%; max-width: 100%; padding: 10px; }\n" +
                "        \n" +
                "        /* 表格适配 */\n" +
                "        table { width: 100% !important; max-width: 100% !important; border-collapse: collapse; margin: 15px 0; table-layout: fixed; word-wrap: break-word; }\n" +
                "        th, td { border: 1px solid #ccc; padding: 8px 10px; text-align: left; vertical-align: top; font-size: 15px; word-break: break-word; overflow-wrap: break-word; }\n" +
                "        th { background-color: #f5f5f5; font-weight: bold; }\n" +
                "        \n" +
                "        /* 段落和列表 */\n" +
                "        p { margin: 10px 0; line-height: 1.6; }\n" +
                "        ul, ol { margin: 10px 0 10px 20px; }\n" +
                "        li { margin: 5px 0; }\n" +
                "        \n" +
                "        /* 特殊标记 */\n" +
                "        .highlight { background-color: #fffacd; padding: 2px 4px; border-radius: 3px; }\n" +
                "        .important { color: #e74c3c; font-weight: bold; }\n" +
                "        .emphasis { font-weight: bold; color: #2980b9; }\n" +
                "        \n" +
                "        /* 响应式设计 */\n" +
                "        @media screen and (max-width: 768px) {\n" +
                "            body { font-size: 15px; padding: 0; }\n" +
                "            .content-wrapper { padding: 8px; }\n" +
                "            th, td { padding: 6px 8px; font-size: 14px; }\n" +
                "            h1 { font-size: 18px; }\n" +
                "            h2 { font-size: 16px; }\n" +
                "        }\n" +
                "        \n" +
                "        @media screen and (max-width: 480px) {\n" +
                "            body { font-size: 14px; }\n" +
                "            .content-wrapper { padding: 5px; }\n" +
                "            th, td { padding: 4px 6px; font-size: 13px; }\n" +
                "            h1 { font-size: 16px; padding-bottom: 8px; }\n" +
                "            h2 { font-size: 15px; padding: 6px 10px; }\n" +
                "        }\n" +
                "        \n" +
                "        /* 防止表格溢出 */\n" +
                "        .table-container { width: 100%; overflow-x: auto; -webkit-overflow-scrolling: touch; margin: 10px 0; }\n" +
                "        .table-container table { min-width: 100%; margin: 0; }\n";
    }

    /**
     * JavaScript 用于处理表格等元素使其适应手机
     */
    private static String getJavaScriptForMobile() {
        // The listener fires once, after the document is parsed. Each table keeps its node
        // identity when moved into its container, so anything attached to it survives. Setting
        // word-break and overflow-wrap inline on every td and th makes them apply even where a
        // rule inside the fragment would otherwise override the stylesheet.
        return "        // 自动为表格添加滚动容器\n" +
                "        document.addEventListener('DOMContentLoaded', function() {\n" +
                "            // 找到所有表格\n" +
                "            var tables = document.querySelectorAll('table');\n" +
                "            tables.forEach(function(table) {\n" +
                "                // 创建一个容器div\n" +
                "                var container = document.createElement('div');\n" +
                "                container.className = 'table-container';\n" +
                "                \n" +
                "                // 包装表格\n" +
                "                table.parentNode.insertBefore(container, table);\n" +
                "                container.appendChild(table);\n" +
                "                \n" +
                "                // 确保表格宽度自适应\n" +
                "                table.style.width = '100%';\n" +
                "                table.style.tableLayout = 'auto';\n" +
                "            });\n" +
                "            \n" +
                "            // 处理过长的单词\n" +
                "            var cells = document.querySelectorAll('td, th');\n" +
                "            cells.forEach(function(cell) {\n" +
                "                cell.style.wordBreak = 'break-word';\n" +
                "                cell.style.overflowWrap = 'break-word';\n" +
                "            });\n" +
                "        });\n";
    }
}
