/*
 * Wraps an HTML fragment in a complete mobile page for a WebView: a viewport meta tag, an inline
 * stylesheet, and a script that runs once the document is parsed. The script wraps every table in
 * a horizontally scrolling div and sets word breaking on every cell. The two public methods pick a
 * variant. One sets a white body and light gray header backgrounds. The other sets no background
 * colors and adds a full-height container whose clicks are passed to a host object named
 * androidWebViewText. Both builders concatenate constant strings around the caller's content, so
 * the result depends only on that content and nothing is stored.
 */
package com.fenbevex.baselibmodule.utils.html;

public class HtmlContentAdapterCourse {
    
    /**
     * 适配 HTML 内容以适应手机 WebView 显示
     * @param htmlContent 原始 HTML 内容
     * @return 适配后的 HTML 字符串
     */
    public static String adaptHtmlForWebView(String htmlContent) {
        // The fragment is inserted as is, without escaping, so it must already be HTML; plain text
        // containing < or & is parsed as markup.
        return createFullHtmlStructure(htmlContent);
    }
//无背景
    public static String adaptHtmlForWebViewBackgroundNone(String htmlContent) {
        // Use this variant only when the host exposes an androidWebViewText object with a
        // clickTextBack method. Otherwise every tap raises a script error in the page and nothing
        // reaches the app.
        return createFullHtmlStructureBackgroundNone(htmlContent);
    }

    private static String createFullHtmlStructureBackgroundNone(String content) {
        // The script is appended after the content and registers for DOMContentLoaded. That event
        // has not yet fired while inline body scripts run, so the handler sees the whole fragment.
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n");
        html.append("<html>\n");
        html.append("<head>\n");
        html.append("    <meta charset=\"UTF-8\">\n");
        // device-width ties the 768px and 480px media queries to the screen width in CSS pixels.
        // Pinch zoom stays allowed between 0.5x and 3x.
        html.append("    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.0, minimum-scale=0.5, user-scalable=yes\">\n");
        html.append("    <style>\n");
        html.append(getResponsiveCSSBackgroundNone());
        html.append("    </style>\n");
        html.append("</head>\n");
        html.append("<body>\n");
        // min-height:100vh makes this clickable area at least one screen tall, so a tap below
        // short content still hits it. The script finds the area by this id, so the id here and
        // the one in the script must match.
        html.append("<div id=\"contentLayout\" style=\"min-height:100vh;\">");
        html.append("    <div class=\"content-wrapper\">\n");
        // A null content appends the text null, as StringBuilder.append(String) does; an empty one
        // leaves an empty wrapper.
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
        // These rules match getResponsiveCSS except that neither body nor th gets a background
        // color. The universal reset zeroes all margins and padding, and the p, ul, ol and li
        // rules then add back only the spacing they name. Both media queries match on narrow
        // screens, and the later one wins where they overlap. At a 400px width, body is 14px with
        // 0 side padding (from the 768px block), the wrapper has 5px padding, and cells are 13px
        // with 4px 6px padding.
        return "        * { box-sizing: border-box; margin: 0; padding: 0; }\n" +
                "        body { font-family: -apple-system, 'Microsoft YaHei', sans-serif; font-size: 16px; line-height: 1.5; color: #333;  padding:0 20px; }\n" +
                "        .content-wrapper { width: 100%; max-width: 100%; padding: 10px; }\n" +
                "\n" +
                "        /* 表格适配 */\n" +
                "        table { width: 100% !important; max-width: 100% !important; border-collapse: collapse; margin: 15px 0; table-layout: fixed; word-wrap: break-word; }\n" +
                "        th, td { border: 1px solid #ccc; padding: 8px 10px; text-align: left; vertical-align: middle; font-size: 16px; } /* 修改这里 */\n" +  // 16px保持可读性
                "        th { font-weight: bold; }\n" +
                "\n" +
                "        /* 段落和列表 */\n" +
                "        p { margin: 10px 0; line-height: 1.5; }\n" +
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
                "        }\n" +
                "        \n" +
                "        @media screen and (max-width: 480px) {\n" +
                "            body { font-size: 14px; }\n" +
                "            .content-wrapper { padding: 5px; }\n" +
                "            th, td { padding: 4px 6px; font-size: 13px; }\n" +  // 13px也保持可读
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
        // This differs from getJavaScriptForMobile only in the click listener. It calls
        // clickTextBack on window.androidWebViewText for any click inside contentLayout, including
        // clicks on tables and links, because those clicks bubble up to it. Each table is moved
        // into a new table-container div placed where the table stood, so the div's
        // overflow-x:auto lets wide tables scroll sideways instead of widening the page.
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
        // This builds the same page as the background-free builder but without the contentLayout
        // div, so clicks here are not reported to the host.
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
     * 使用更强样式覆盖的 CSS
     */
    private static String getResponsiveCSSFixed() {
        // These rules leave margins and padding at browser defaults and mark every table property
        // !important. Unlike the other stylesheets, an inline tableLayout = 'auto' cannot override
        // table-layout: fixed here.
        return "        /* 强制重置所有margin和padding */\n" +
                "        * { \n" +
                "            box-sizing: border-box; \n" +
                "        }\n" +
                "        \n" +
                "        /* 特别处理body和容器 */\n" +
                "        body { \n" +
                "            font-family: -apple-system, 'Microsoft YaHei', sans-serif; \n" +
                "            font-size: 16px; \n" +
                "            line-height: 1.5; \n" +
                "            color: #333; \n" +
                "            background-color: #fff; \n" +
                "        }\n" +
                "        \n" +
                "        .content-wrapper { \n" +
                "            width: 100% !important; \n" +
                "            max-width: 100% !important; \n" +
                "        }\n" +
                "        \n" +
                "        \n" +
                "        /* 表格适配 */\n" +
                "        table { \n" +
                "            width: 100% !important; \n" +
                "            max-width: 100% !important; \n" +
                "            border-collapse: collapse !important; \n" +
                "            table-layout: fixed !important; \n" +
                "            word-wrap: break-word !important; \n" +
                "        }\n" +
                "        \n" +
                "        /* 其他样式... */\n";
    }

    /**
     * 自适应 CSS 样式
     */
    private static String getResponsiveCSS() {
        // Above 768px, body padding of 0 20px plus wrapper padding of 10px insets text 30px on
        // each side. At 768px and below, body padding drops to 0, leaving the wrapper's 8px, or
        // 5px at 480px and below. Tables are fixed-layout at full width, but the script later sets
        // tableLayout = 'auto' inline. The inline value beats this rule because the rule has no
        // !important, while width: 100% !important still wins over the inline width.
        return "        * { box-sizing: border-box; margin: 0; padding: 0; }\n" +
                "        body { font-family: -apple-system, 'Microsoft YaHei', sans-serif; font-size: 16px; line-height: 1.5; color: #333; background-color: #fff; padding: 0 20px;}\n" +
                "        .content-wrapper { width: 100%; max-width: 100%; padding: 10px; }\n" +
                "\n" +
                "        /* 表格适配 */\n" +
                "        table { width: 100% !important; max-width: 100% !important; border-collapse: collapse; margin: 15px 0; table-layout: fixed; word-wrap: break-word; }\n" +
                "        th, td { border: 1px solid #ccc; padding: 8px 10px; text-align: left; vertical-align: middle; font-size: 16px; } /* 修改这里 */\n" +  // 16px保持可读性
                "        th { background-color: #f5f5f5; font-weight: bold; }\n" +
                "\n" +
                "        /* 段落和列表 */\n" +
                "        p { margin: 10px 0; line-height: 1.5; }\n" +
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
                "        }\n" +
                "        \n" +
                "        @media screen and (max-width: 480px) {\n" +
                "            body { font-size: 14px; }\n" +
                "            .content-wrapper { padding: 5px; }\n" +
                "            th, td { padding: 4px 6px; font-size: 13px; }\n" +  // 13px也保持可读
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
        // The handler runs on DOMContentLoaded, so every table in the fragment already exists.
        // Moving a table into its container reuses the same node, so its attributes and listeners
        // are kept. The per-cell word-break and overflow-wrap settings let long unbroken strings
        // such as URLs wrap inside their cell instead of pushing the table wider.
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
