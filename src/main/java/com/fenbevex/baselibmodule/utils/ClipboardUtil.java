/*
 * Wraps the system clipboard. getInstance builds a new wrapper on each call, and the wrapper holds
 * only the manager obtained from the application context.
 */
package com.fenbevex.baselibmodule.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public class ClipboardUtil {

    private final ClipboardManager clipboardManager;

    private ClipboardUtil(Context context) {
        clipboardManager = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static ClipboardUtil getInstance(Context context) {
        return new ClipboardUtil(context);
    }

    //复制文本, label 为剪贴内容的描述
    public void copyText(String label, CharSequence text) {
        // getSystemService can return null, and then the copy silently does nothing.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
