/*
 * Predicts how many lines a TextView will show at a given width without waiting for layout. It
 * builds a StaticLayout configured from the view's own text, paint, spacing, line-breaking,
 * hyphenation, justification and ellipsis settings. The result is capped by the view's max lines,
 * and any exception yields 0.
 */
package com.fenbevex.baselibmodule.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

/**
 * 计算textView控件在指定宽度下显示的行数
 */
public class TextViewLinesUtil {

    public static int getTextViewLines(TextView textView, int width) {

        int textViewLines = 0;
        try {
            // Compound padding covers the padding plus any compound drawables on each side,
            // leaving the width actually available to text.
            int textWidth = width - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();

            StaticLayout staticLayout = getStaticLayout23(textView, textWidth);
            int lineCount = staticLayout.getLineCount();
            int lines = textView.getMaxLines();
            // getMaxLines() returns -1 when no maximum is set; otherwise the smaller of the limit
            // and the laid-out count wins, e.g. 5 wrapped lines with maxLines 3 gives 3.
            if (lines == -1 || lines > lineCount) {
                //最大行数大于textView真实行数
                textViewLines = lineCount;
            } else {
                textViewLines = lines;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return textViewLines;

    }

    private static StaticLayout getStaticLayout23(TextView textView, int textWidth) {
        // The Builder form needs API 23; a max-lines value of -1 becomes Integer.MAX_VALUE so the
        // layout is not truncated.
        StaticLayout.Builder builder =
                StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(),
                        textView.getPaint(), textWidth)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                        .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                        .setIncludePad(textView.getIncludeFontPadding())
                        .setBreakStrategy(textView.getBreakStrategy())
                        .setHyphenationFrequency(textView.getHyphenationFrequency())
                        .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        builder.setJustificationMode(textView.getJustificationMode());
        // Ellipsis is set only when the view has no key listener, i.e. is not editable, and the
        // ellipsized width equals the layout width.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize()).setEllipsizedWidth(textWidth);
        }

        return builder.build();
    }

    /**
     * Older constructor form that takes no break strategy, hyphenation, justification or max
     * lines, so its line count is not capped.
     */
    private static StaticLayout getStaticLayout(TextView textView, int textWidth) {
        return new StaticLayout(textView.getText(), 0, textView.getText().length(), textView.getPaint(), textWidth,
                Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(), textView.getIncludeFontPadding(), textView.getEllipsize(), textWidth);
    }

}
