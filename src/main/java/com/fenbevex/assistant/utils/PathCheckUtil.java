/*
 * Maps a menu key to navigation inside the app. For four keys, the key-only overload posts an
 * EventBus message named after the key and leaves the handling to subscribers. For the other known
 * keys it opens a route through RouteUtils, with a bundle holding the key as KEY_LABEL. The
 * overload taking a TrialsMenuExtra chooses between a local-page event, a basisroll broadcast and
 * the key-only overload.
 */
package com.fenbevex.assistant.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuExtra;
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils;
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 练习 模拟 等页面跳转相关方法
 */

public class PathCheckUtil {

    public static void navigationByKey(Context context, String key) {
        // The bundle is built for every key, but only the RouteUtils branches pass it; the four
        // EventBus branches send just the key name.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_LABEL", key);
        // Keys are matched exactly and case-sensitively. A null or unknown key matches no branch,
        // and nothing happens.
        if ("practice".equals(key)) {
            EventBusMsg eventBusMsg = new EventBusMsg("practice");
            EventBus.getDefault().post(eventBusMsg);
        } else if ("simulation".equals(key)) {
            EventBusMsg eventBusMsg = new EventBusMsg("simulation");
            EventBus.getDefault().post(eventBusMsg);
        } else if ("yearstrials".equals(key)) {
            EventBusMsg eventBusMsg = new EventBusMsg("yearstrials");
            EventBus.getDefault().post(eventBusMsg);
        } else if ("hfmistakes".equals(key)) {
            EventBusMsg eventBusMsg = new EventBusMsg("hfmistakes");
            EventBus.getDefault().post(eventBusMsg);
        } else if ("doneset".equals(key)) {//做题
            // Every route below is opened with false as the last flag, whatever key matched.
            RouteUtils.navigation("/needLoginExamPractice/practiceRecordPage", context, bundle, false);
        } else if ("wrongset".equals(key)) {//错题集
            RouteUtils.navigation("/needLoginExamPractice/errorRecordPage", context, bundle, false);
        } else if ("notes".equals(key)) {//笔记
            RouteUtils.navigation("/needLoginNotes/notesListPage", context, bundle, false);
        } else if ("comments".equals(key)) {//点评
            RouteUtils.navigation("/needLoginAccounts/commentSetPage", context, bundle, false);
        } else if ("collects".equals(key)) {//收藏
            RouteUtils.navigation("/needLoginAccounts/collectsSetPage", context, bundle, false);
        } else if ("learning_plan".equals(key)) {//我的学习计划
            RouteUtils.navigation("/needLoginExamPractice/dailyPracticePlanPage", context, bundle, false);
        } else if ("data_order".equals(key)) {//学习包购买订单
            RouteUtils.navigation("/needLoginAccounts/orderSetPage", context, bundle, false);
        } else if ("goods_order".equals(key)) {//实物商品兑换订单
            // goods_order opens the same order page as data_order but adds checked_position 1 to
            // the bundle; data_order leaves it unset.
            bundle.putInt("checked_position", 1);
            RouteUtils.navigation("/needLoginAccounts/orderSetPage", context, bundle, false);
        } else if ("integral_detail".equals(key)) {//我的积分明细
            RouteUtils.navigation("/needLoginCreditsMall/creditsRecordListPage", context, bundle, false);
        } else if ("shipping_address".equals(key)) {//收货地址
            RouteUtils.navigation("/needLoginCreditsMall/addressInfoListPage", context, bundle, false);
        } else if ("examinfo".equals(key)) {//考试信息
            RouteUtils.navigation("/needLoginExamPractice/examInfoEntrancePage", context, bundle, false);
        } else if ("discount_coupon".equals(key)) {//我的优惠券
            RouteUtils.navigation("/needLoginCreditsMall/discountCouponListPage", context, bundle, false);
        } else if ("points_shop".equals(key)) {//积分商城
            RouteUtils.navigation("/needLoginCreditsMall/CreditsMallPage", context, bundle, false);
        } else if ("exercise".equals(key)) {//每日一练
            RouteUtils.navigation("/needLoginExamPractice/dailyPracticeSettingPage", context, bundle, false);
        } else if ("article_kd".equals(key)) {//重点考点
            RouteUtils.navigation("/needLoginExamPractice/examKnowledgePointList", context, bundle, false);
        } else if ("rollguess".equals(key)) {//滚动测试（滚动竞猜）
            RouteUtils.navigation("/needLoginExamPractice/EstimateScorePage", context, bundle, false);
        } else if ("knowledge".equals(key)) {//考点子分类列表
            RouteUtils.navigation("/needLoginExamPractice/knowledgePointList", context, bundle, false);
        }
    }


    /**
     * A local jump path in the extra takes priority over type. Otherwise basisroll is broadcast
     * with parentType as its data, and any other type falls back to the key-based router (an empty
     * type routes by the label, parentType).
     */
    public static void navigationByKey(Context context, String parentType, String type, TrialsMenuExtra trialsMenuExtra, boolean isFromSanJi) {
        // A non-empty jump path decides by itself; type and parentType are not consulted in this
        // branch.
        if (trialsMenuExtra != null && !TextUtils.isEmpty(trialsMenuExtra.getJump_local_path())) {
            EventBusMsg eventBusMsg = new EventBusMsg("OPEN_LOCAL_PAGE");
            // The open id is set only when the extra carries a non-empty id; otherwise the event's
            // open id is left unset.
            if (!TextUtils.isEmpty(trialsMenuExtra.getId())) {
                eventBusMsg.setOpenId(trialsMenuExtra.getId());
            }
            eventBusMsg.setDataInfo(trialsMenuExtra.getJump_local_path());
            EventBus.getDefault().post(eventBusMsg);
        } else if ("basisroll".equals(type)) {//一起带练
            // isFromSanJi is used only in this branch. The event is named tab_exercises, and its
            // data is parentType, not type.
            EventBusMsg eventBusMsg = new EventBusMsg("tab_exercises");
            eventBusMsg.setFromSanJi(isFromSanJi);
            eventBusMsg.setDataInfo(parentType);
            EventBus.getDefault().post(eventBusMsg);
        } else {
            // Example: type "" with parentType "notes" routes to the notes list page. Type
            // "wrongset" routes to the error record page whatever parentType is.
            PathCheckUtil.navigationByKey(context, TextUtils.isEmpty(type) ? parentType : type);
        }
    }
}
