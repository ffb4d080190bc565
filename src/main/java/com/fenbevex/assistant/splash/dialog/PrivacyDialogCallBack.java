/*
 * Callback with one hook, onClickExit, for the exit action of a privacy dialog.
 */
package com.fenbevex.assistant.splash.dialog;

public interface PrivacyDialogCallBack {
    void onClickExit();
}
