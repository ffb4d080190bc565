/*
 * Builds a debug screen that shows diagnostic values and offers buttons that jump to other routed
 * pages. onCreate inflates the data-binding layout and sets the status bar style, then calls
 * initView, which does all the work. initView logs values, loads a blurred icon, and gathers push
 * registration ids from MMKV plus device details into one text block. It also shows province,
 * token and channel from the application objects, and wires click listeners that open routed pages
 * with fixed bundle arguments. A province typed here is written to the application's provinceTest
 * field and shown again the next time initView runs.
 */
package com.fenbevex.assistant.main.test

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.calendar.CalendarListResult
import com.fenbevex.assistant.R
import com.fenbevex.assistant.base.NurseAssistantApplication
import com.fenbevex.assistant.databinding.ActivityTestBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.VerifyCheckUtils
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.file.FileUtil
import com.fenbevex.baselibmodule.utils.image.imageloader.GlideApp
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.networkurl.NetworkUrl
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.xiaomi.mipush.sdk.MiPushClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.wasabeef.glide.transformations.BlurTransformation
import rxhttp.RxHttp
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class TestPage : BaseLibActivity() {

    /**
     * Assigned in onCreate before initView runs; initView reaches most views through it, so that
     * order must hold.
     */
    private var mDataBinding: ActivityTestBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, because the listeners and labels below are looked up in the
        // layout this call sets.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_test)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    private fun initView(){

        // Each line makes its own call to FileUtil.getRandom100 and logs that result.
        LogDebug.d("FileUtil.getRandom100():" + FileUtil.getRandom100())
        LogDebug.d("FileUtil.getRandom100():" + FileUtil.getRandom100())
        LogDebug.d("FileUtil.getRandom100():" + FileUtil.getRandom100())
        LogDebug.d("FileUtil.getRandom100():" + FileUtil.getRandom100())

        // Glide loads the launcher icon with a blur transformation of radius 100 into
        // testImageView, which must exist in activity_test.
        GlideApp.with(this)
            .load(R.mipmap.ic_launcher)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(100)))
            .into(mDataBinding?.testImageView!!)

        // The back arrow belongs to the shared title bar, so its id comes from baselibmodule's R;
        // the safe call leaves nothing wired if the layout lacks that view.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }

        // The typed text goes through VerifyCheckUtils.replaceBlank and the result is stored on
        // the application's provinceTest; the label on this page is not refreshed here, it only
        // shows the value when initView runs again.
        findViewById<AppCompatButton>(R.id.saveLocalProvinceButton)?.setOnClickListener {
            val province = mDataBinding?.localProvinceEditText?.text?.toString()
            val replaceBlank = VerifyCheckUtils.replaceBlank(province)
            NurseAssistantApplication.getNurseApplication().provinceTest = replaceBlank
        }

        val application = BaseLibApplication.getInstance()
        val marketChannelNameByApplicationInfoBase = application.marketChannelNameByApplicationInfoBase

        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "测试Page"

        // Each vendor push id is read from MMKV under its own fixed key.
        val hWPushRegId = MMKVHelper.getSting("huaweipushtoken")
        val jgRegId = this.getJPushRegId()

        val miRegId = MMKVHelper.getSting("mipushpushregisterId")
        val viVoPushRegId = MMKVHelper.getSting("vivopushregisterId")
        val oppoPushRegId = MMKVHelper.getSting("oppopushregisterId")

        LogDebug.logger("Push_Config-jgRegId:" + jgRegId)
        LogDebug.logger("Push_Config-hWPushRegId:" + hWPushRegId)
        LogDebug.logger("Push_Config-miRegId:" + miRegId)
        LogDebug.logger("Push_Config-viVoPushRegId:" + viVoPushRegId)
        LogDebug.logger("Push_Config-oppoPushRegId:" + oppoPushRegId)

        // One label line precedes each value, and getPhoneModel adds a device line and a
        // push-support line at the end.
        val regIdInfo ="极光RegId:\n" + jgRegId +
                "\n华为RegId:\n" + hWPushRegId +
                "\n小米RegId:\n" + miRegId +
                "\nviVoPushRegId:\n" + viVoPushRegId +
                "\noppoPushRegId:\n" + oppoPushRegId +
                "\n获取厂商和机型:\n" + getPhoneModel() +
                "\n"
        mDataBinding?.pushIdTextView?.text = regIdInfo

        // Opens the shared web view route with the page address under KEY_WEB_URL; every
        // navigation call in this class passes false as its last argument.
        mDataBinding?.testMaterialCardView?.let { view ->
            view.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("KEY_WEB_URL", "https://i0.hdslb.com/bfs/archive/609b9b5611900fad4b1f505687b7fe6b8a3442ad.jpg")
                RouteUtils.navigation("/withoutLoginMainTab/commonWebViewPage", this, bundle, false)
            }
        }

        // Sends the fixed id "408" as a string under KEY_ID.
        mDataBinding?.testClickLayout?.let { value ->
            value.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("KEY_ID", "408")
                RouteUtils.navigation("/needLoginCreditsMall/buyCreditMallGoodsPaperBookSucceedPage", this, bundle, false)
            }
        }

        // TextUtils.isEmpty treats null as empty, so each label is only overwritten when a value
        // is stored; otherwise the layout's default text stays.
        if (!TextUtils.isEmpty(NurseAssistantApplication.getNurseApplication().provinceLess)){
            mDataBinding?.locationCityTextView?.text = NurseAssistantApplication.getNurseApplication().provinceLess
        }

        if (!TextUtils.isEmpty(NurseAssistantApplication.getNurseApplication().provinceTest)){
            mDataBinding?.locationInfoTextView?.text = NurseAssistantApplication.getNurseApplication().provinceTest
        }

        mDataBinding?.tokenTextView?.text = NurseAssistantApplication.getUserToken()
        mDataBinding?.channelTextView?.text = marketChannelNameByApplicationInfoBase

        // This route receives an empty bundle.
        mDataBinding?.testLayoutFirst?.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
             RouteUtils.navigation("/needLoginVideoCourse/videoCoursePlayPage", this, bundle, false)
        })

        // Both the record id and the title are passed as strings.
        mDataBinding?.testLayoutSecond?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("KEY_ID_RECORD", "1901")
            bundle.putString("KEY_TITLE", "2题库练习 第一节 消化系统消化系统消化系统消化系统")
            RouteUtils.navigation("/needLoginExamPractice/errorRemovedRecordPage", this, bundle, false)
        }

    }

    /**
     * Builds an explicit launcher intent for a fixed package and activity. FLAG_ACTIVITY_NEW_TASK
     * starts it in its own task. Any exception, such as ActivityNotFoundException when that app is
     * absent, is printed and swallowed.
     */
    private fun openWeChat(){
        try {
            val intent = Intent()
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            startActivity(intent)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Returns "brand-model" plus the isHarmonyOs suffix, then a second line with the
     * MiPushClient.shouldUseMIUIPush result. For example, brand "Acme" and model "X1" without the
     * ohos class give "Acme-X1-NotHarmonyOs". If anything throws, a fixed fallback text plus the
     * suffix is returned instead.
     */
    private fun getPhoneModel(): String {
        return try {
            val model = Build.MODEL
            val deviceBrand = Build.BRAND
            deviceBrand + "-" + model + isHarmonyOs()+ "\n"+"MiPushClient.shouldUseMIUIPush->:" + MiPushClient.shouldUseMIUIPush(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            "未获取到机型" + isHarmonyOs()
        }
    }

    /**
     * Detects the platform by loading ohos.utils.system.SystemCapability through reflection;
     * ClassNotFoundException is an Exception, so a missing class yields the "-NotHarmonyOs"
     * suffix.
     */
    private fun isHarmonyOs(): String {
        return try {
            Class.forName("ohos.utils.system.SystemCapability")
            "-HarmonyOsYes"
        } catch (e: java.lang.Exception) {
            "-NotHarmonyOs"
        }
    }

    private fun getJPushRegId(): String {
        return ""
    }


    /**
     * Uses the navigation overload that takes no bundle.
     */
    private fun addSubscribeCity(){
        RouteUtils.navigation("/needLoginExamPractice/examInfoEntrancePage", this, false)
    }

    /**
     * Parses the url with URI_ANDROID_APP_SCHEME, so android-app: URIs resolve to an intent, and
     * starts it; an empty url starts nothing.
     */
    private fun openOtherApplicationIntentApp(url: String){
        var isHasInstallApp = AtomicBoolean(false) //默认没有安装
        try {
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isHasInstallApp.set(true)
        } finally {
            isHasInstallApp.get()
        }
    }

    /**
     * Posts the user token and a fixed date as form fields to NetworkUrl.URL_EXERCISE_RELOAD,
     * parses the reply into CalendarListResult and handles it on the main thread.
     */
    private fun testWechatService(){
        val params = HashMap<String, String?>()
        params["token"] = BaseLibApplication.getUserToken()
        params["date"] = "2022-12-24"

        RxHttp.postForm(NetworkUrl.URL_EXERCISE_RELOAD).addAll(params)
            .toObservable(CalendarListResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    if ("000000" != it?.code){

                        if (it == null){
                            CalendarListResult().errorCodeLocal = "-000002"
                        }
                    }
                }, {
                    CalendarListResult().errorCodeLocal = "-000002"
                })
    }
}
