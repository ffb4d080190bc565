/*
 * Shared base for view models; it passes the Application to AndroidViewModel so subclasses can
 * reach it through getApplication().
 */
package com.fenbevex.baselibmodule.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * 基类类
 */

public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(Application application) {
        super(application);
    }
}
