package com.fenbevex.baselibmodule.javabeen;

import java.io.Serializable;

/**
 * The fields of BaseResult with their getters and setters.
 */
public class BaseResultBean implements Serializable {

    private String code;
    private String msg;
    //本地错误码, 不是接口返回的
    private String errorCodeLocal;

    /**
     * List results say whether they answer a pull-down refresh, whether a progress dialog is up
     * and whether the list scrolls to an added item. Results that keep these flags themselves
     * (isPullDown()/setPullDown(..) ...) override the setters, so setting them reaches their own
     * field. Local only: never part of the JSON.
     */
    private transient boolean pullDownLocal;
    /**
     * Because these flags are transient, Java serialization also skips them. A result passed as
     * Serializable arrives with all three set to false.
     */
    private transient boolean showProgressDialogLocal;
    private transient boolean scrollToAddPositionLocal;

    public String getCode() {
        // This can be null, for example on a result built with no arguments.
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrorCodeLocal() {
        return errorCodeLocal;
    }

    public void setErrorCodeLocal(String errorCodeLocal) {
        this.errorCodeLocal = errorCodeLocal;
    }

    /**
     * All three flags start false on a new result, and only their setters change them here.
     */
    public boolean getPullDown() {
        return pullDownLocal;
    }

    public void setPullDown(boolean pullDown) {
        this.pullDownLocal = pullDown;
    }

    public boolean getShowProgressDialog() {
        return showProgressDialogLocal;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialogLocal = showProgressDialog;
    }

    public boolean getScrollToAddPosition() {
        return scrollToAddPositionLocal;
    }

    public void setScrollToAddPosition(boolean scrollToAddPosition) {
        this.scrollToAddPositionLocal = scrollToAddPosition;
    }
}
