package com.fenbevex.baselibmodule.pay.commodity

import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import androidx.fragment.app.FragmentManager
import com.flyco.tablayout.SlidingTabLayout
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.databinding.ActivityPayMixedCommoditydetailsBinding
import com.fenbevex.baselibmodule.javabeen.pay.commodity.MixedCommodityInfo
import com.fenbevex.baselibmodule.pay.commodity.dialog.MixedCommodityPageListDialog
import com.fenbevex.baselibmodule.utils.bigdecimal.BigDecimalUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import org.greenrobot.eventbus.EventBus

class MixedCommodityDetailsPage: BaseLibActivity() {

    private var mDataBinding: ActivityPayMixedCommoditydetailsBinding? = null

    private var paySucceed: Boolean = false

    private var idKey: String? = ""
    private var idKeyFrom: String? = ""
    private var idKeyOpen: String? = ""
    private var payTime: String? = ""

    private var mixedCommodityPageListDialog: MixedCommodityPageListDialog? = null
    private var mainTabViewModel: MainTabViewModel? = null

    private var isFromOrder: Boolean = false


    private fun subscribeShowList() {
        mainTabViewModel?.combinedPackageDetailsListResult?.observe(this) {
            if (!isFinishing) {
                if (mixedCommodityPageListDialog != null && mixedCommodityPageListDialog!!.isShowing) {
                    mixedCommodityPageListDialog?.setListData(it)
                }
            }
        }
    }

    /**
     * 选中的标签字体设置粗体，其余标签取消粗体
     */
    private fun setTabSelectedTextBold(slidingTabLayout: SlidingTabLayout?, position: Int) {
        try {
            if (slidingTabLayout != null) {
                if (slidingTabLayout.tabCount > 0) {
                    for (i in 0 until slidingTabLayout.tabCount) {
                        if (i == position) {
                            if (slidingTabLayout.getTitleView(i) != null) {
                                slidingTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                                slidingTabLayout.getTitleView(i).paint.isFakeBoldText = true
                            }
                        }else if (slidingTabLayout.getTitleView(i) != null) {
                            slidingTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                            slidingTabLayout.getTitleView(i).paint.isFakeBoldText = false
                        }


                        if (!TextUtils.isEmpty(slidingTabLayout.getTitleView(i).text.toString())) {
                            slidingTabLayout.getTitleView(i).text = slidingTabLayout.getTitleView(i).text.toString()
                        } else {
                            slidingTabLayout.getTitleView(i).text = ""
                        }
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 清除FragmentPagerAdapter的缓存
     */
    private fun clearFragmentCache() {
        val fm: FragmentManager

        try {
            if (mDataBinding?.tabViewPager?.adapter == null) {
                return
            }
            fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            for (fragment in fm.fragments) {
                fragment?.let {
                    transaction.remove(it)
                }
            }
            transaction.commitNowAllowingStateLoss()
        }catch (e: Exception) {

        }
    }

    /**
     * 1.获取标题
     */
    private fun getTitlesArrayList(dataList: List<MixedCommodityInfo.ContentTabBean?>?): ArrayList<String> {
        val moduleList = arrayListOf<String>()
        try {
            if (dataList == null) {
                return moduleList
            }

            // 判断，下面是否有数据，如果没有就返回，跳过
            if (dataList.isEmpty()) {
                return moduleList
            }

            // 循环获取名称
            for (info in dataList) {
                var type = ""
                when {
                    "article_kd" == info?.type -> {
                        type = "篇"
                    }
                    "roll" == info?.type -> {
                        type = "套"
                    }
                    "knowledge" == info?.type -> {
                        type = "章"
                    }
                    "videocourse" == info?.type -> {
                        type = "节"
                    }
                }

                when {
                    "course_xhq" == info?.type -> {
                        if (!TextUtils.isEmpty(info?.name)) {
                            moduleList.add(info?.name!!)
                        }
                    }
                    !TextUtils.isEmpty(info?.name) -> {
                        if (!TextUtils.isEmpty(info?.tatal)) {
                            moduleList.add("${info?.name}(${info?.tatal}${type})")
                        }else {
                            moduleList.add(info?.name!!)
                        }
                    }
                }
            }



            if (isFromOrder) {
                return moduleList
            }

            // 不是从订单进入时，末尾追加 商品介绍
            moduleList.add("商品介绍")

            return moduleList
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return moduleList
    }

    /**
     * 1.获取标题
     */
    private fun getTitles(dataList: List<MixedCommodityInfo.ContentTabBean?>?): Array<String> {
        try {
            // 判断，下面是否有数据，如果没有就返回，跳过
            if (dataList.isNullOrEmpty()) {
                return emptyArray()
            }

            val moduleList = arrayListOf<String>()
            // 循环获取名称
            for (info in dataList) {
                var type = ""
                when {
                    "article_kd" == info?.type -> {
                        type = "篇"
                    }
                    "roll" == info?.type -> {
                        type = "套"
                    }
                    "knowledge" == info?.type -> {
                        type = "章"
                    }
                    "videocourse" == info?.type -> {
                        type = "节"
                    }
                }

                when {
                    "course_xhq" == info?.type -> {
                        if (!TextUtils.isEmpty(info?.name)) {
                            moduleList.add(info?.name!!)
                        }
                    }
                    !TextUtils.isEmpty(info?.name) -> {
                        if (!TextUtils.isEmpty(info?.tatal)) {
                            moduleList.add("${info?.name}(${info?.tatal}${type})")
                        }else {
                            moduleList.add(info?.name!!)
                        }
                    }
                }
            }

            if (!isFromOrder) {
                // 不是从订单进入时，末尾追加 商品介绍
                moduleList.add("商品介绍")
            }


            if (moduleList.isNullOrEmpty()) {
                return emptyArray()
            }

            // 模块 数组
            return Array(moduleList.size) {""}.also {
                for (i in moduleList.indices) {
                    it[i] = moduleList[i]
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return emptyArray()
    }

    /**
     * 1.获取标题
     */
    private fun getTitlesArrayListLocked(dataList: List<MixedCommodityInfo.ContentTabBean?>?): ArrayList<String> {
        val moduleList = arrayListOf<String>()
        try {
            if (dataList == null) {
                return moduleList
            }

            // 判断，下面是否有数据，如果没有就返回，跳过
            if (dataList.isEmpty()) {
                return moduleList
            }

            // 循环获取名称
            for (info in dataList) {
                var type = ""
                when {
                    "article_kd" == info?.type -> {
                        type = "篇"
                    }
                    "roll" == info?.type -> {
                        type = "套"
                    }
                    "knowledge" == info?.type -> {
                        type = "章"
                    }
                    "videocourse" == info?.type-> {
                        type = "节"
                    }
                }

                when {
                    "course_xhq" == info?.type -> {
                        if (!TextUtils.isEmpty(info?.name)) {
                            moduleList.add(info?.name!!)
                        }
                    }
                    !TextUtils.isEmpty(info?.name) -> {
                        if (!TextUtils.isEmpty(info?.tatal)) {
                            moduleList.add("${info?.name}(${info?.tatal}${type})")
                        }else {
                            moduleList.add(info?.name!!)
                        }
                    }
                }
            }

            return moduleList
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return moduleList
    }

    /**
     * 1.获取标题
     */
    private fun getTitlesLocked(dataList: List<MixedCommodityInfo.ContentTabBean?>?): Array<String> {
        try {
            // 判断，下面是否有数据，如果没有就返回，跳过
            if (dataList.isNullOrEmpty()) {
                return emptyArray()
            }

            val moduleList = arrayListOf<String>()
            // 循环获取名称
            for (info in dataList) {
                var type = ""
                when {
                    "article_kd" == info?.type -> {
                        type = "篇"
                    }
                    "roll" == info?.type -> {
                        type = "套"
                    }
                    "knowledge" == info?.type -> {
                        type = "章"
                    }
                    "videocourse" == info?.type -> {
                        type = "节"
                    }
                }

                when {
                    "course_xhq" == info?.type -> {
                        if (!TextUtils.isEmpty(info?.name)) {
                            moduleList.add(info?.name!!)
                        }
                    }
                    !TextUtils.isEmpty(info?.name) -> {
                        if (!TextUtils.isEmpty(info?.tatal)) {
                            moduleList.add("${info?.name}(${info?.tatal}${type})")
                        }else {
                            moduleList.add(info?.name!!)
                        }
                    }
                }
            }

            if (moduleList.isNullOrEmpty()) {
                return emptyArray()
            }

            // 模块 数组
            return Array(moduleList.size) {""}.also {
                for (i in moduleList.indices) {
                    it[i] = moduleList[i]
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return emptyArray()
    }


    /**
     * 减的
     */
    private fun getDiscountValue(price: String?, discount: String?): String? {
        if (TextUtils.isEmpty(price)) {
            return ""
        }

        if (TextUtils.isEmpty(discount)) {
            return price
        }

        return try {
            BigDecimalUtils.subCheckZero(price, discount, 2)
        }catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 是否等于0 字符串的
     */
    private fun isZero(numberValue: String?): Boolean {
        try {
            val nv = numberValue?.toInt()
            if (nv == 0) return true
            return false
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)

        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            idKey = this.intent?.getStringExtra("KEY_ID")
        }

        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID_FROM"))) {
            idKeyFrom = this.intent?.getStringExtra("KEY_ID_FROM")
        }

        isFromOrder = this.intent?.getBooleanExtra("KEY_IS_FROM_ORDER", false) == true
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID_OPEN"))) {
            idKeyOpen = this.intent?.getStringExtra("KEY_ID_OPEN")
        }

        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_TIME"))) {
            payTime = this.intent?.getStringExtra("KEY_TIME")
        }
    }

    /**
     * EventBus 发送消息到这个界面
     */
    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)

        if (isFinishing) {
            return
        }

        //支付 结果
        if ("PAY_CHECKED_SUCCEED" == msg?.message) {
            //设置 支付成功
            paySucceed = true

            if (!TextUtils.isEmpty(idKeyFrom)) {
                val msgFrom = EventBusMsg("PAY_CHECKED_SUCCEED_FROM").apply {
                    dataInfo = idKeyFrom
                    openId = idKeyOpen
                    payFrom = msg?.payFrom
                    if (!TextUtils.isEmpty(msg?.payTime)) {
                        payTime = msg?.payTime
                    }
                }
                EventBus.getDefault().post(msgFrom)
            }
        }

        //视频套餐 课程组合购买
        if ("NOTIFY_VIDEO_BUY_COMBINED_PACKAGE" == msg?.message) {
            mDataBinding?.payLayout?.performClick()
        }
    }
}
