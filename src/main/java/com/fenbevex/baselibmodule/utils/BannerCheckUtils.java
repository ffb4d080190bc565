/*
 * Routes an advertising item to an in-app page: only jump_local_path "edit_userinfo" is handled,
 * opening the personal-info page, while null arguments or other paths do nothing.
 */
package com.fenbevex.baselibmodule.utils;

import android.content.Context;

import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem;
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;

public class BannerCheckUtils {

    public static void navigationByAdvertising(Context mContext, AdvertisingItem mEl){

        if (mEl == null||mContext ==null) {
            return;
        }

        if(mEl.getJump_extra() !=null && "edit_userinfo".equals(mEl.getJump_extra().getJump_local_path())){
            //个人信息补充页面
            RouteUtils.navigation("/needLoginAccounts/setPersonalInfoPage",mContext,false);
        }

    }


}
