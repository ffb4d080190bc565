/*
 * Shows a static privacy-policy screen inside the account-security settings. The activity inflates
 * a data-bound layout, sets up a shared title bar, and fills one text view with a long styled
 * string. getPolicyContent first appends all of the disclosure text to a single
 * SpannableStringBuilder, then attaches a colour span and a click span to fixed character ranges.
 * Two of those ranges open an in-app agreement page through the router, and the rest pass a URL to
 * openBrowser, which fires an ACTION_VIEW intent. Every range is a hard-coded offset into the
 * appended text, so the text and the offsets must be edited together.
 */
package com.fenbevex.accountsmodule.setting.accountsecurity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivitySettingPrivacypolicyBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

/**
 * 账号模块-设置-账号与安全-隐私政策页面
 */
class PrivacyPolicyPage : BaseLibActivity() {

    /**
     * Holds the binding created in onCreate. It is null until setContentView runs, which is why
     * initView reaches the content text view only through safe calls.
     */
    private var mDataBinding: ActivitySettingPrivacypolicyBinding? = null

    /**
     * Order matters here: the content view must be set before initView, because both findViewById
     * and the binding need the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity is passed to both helpers below as a plain Activity.
        val activity: Activity = this
        // DataBindingUtil inflates the layout, installs it as this activity's content and returns
        // the generated binding for its views.
        mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_setting_privacypolicy)
        // Status bar styling is left to a shared helper, which decides what light mode means.
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(activity)
        // Runs last, once the layout and the status bar style are in place.
        initView()
    }

    /**
     * Sets up the title bar, then installs the policy text. The three property writes on the
     * content view are what make the embedded spans visible and tappable.
     */
    private fun initView() {
        // The back icon and the centre title use the base library's title bar ids. The safe call
        // skips the listener if the inflated layout has no such view.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.apply {
            text = "小护帮手隐私政策说明"
            // Fake bold makes the paint draw a thicker stroke, so the title looks bold without
            // needing a bold typeface.
            paint?.isFakeBoldText = true
        }

        // getPolicyContent builds a new builder on every call, so each run of initView creates
        // fresh spans.
        mDataBinding?.policyContentTextView?.text = getPolicyContent()
        // Without LinkMovementMethod, touches on the text view are not passed to
        // ClickableSpan.onClick, and none of the links respond.
        mDataBinding?.policyContentTextView?.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod paints a highlight behind the pressed span; a transparent colour
        // hides that flash.
        mDataBinding?.policyContentTextView?.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    /**
     * Builds the whole text first and only then places spans, because each span end must already
     * lie within the builder's length; an end past the current length makes setSpan throw
     * IndexOutOfBoundsException. Each link gets two spans over the same range: a
     * ForegroundColorSpan for the blue colour and a ClickableSpan for the action.
     */
    private fun getPolicyContent(): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append("欢迎您使用小护帮手，请您阅读并同意")
        // Worked offset: the opening sentence is 17 UTF-16 chars (9 + 1 comma + 7). So the first
        // bracketed title covers 17 up to 23, the single joining char sits at 23, and the second
        // title covers 24 up to 30. Lengthening the opening sentence moves every one of these
        // offsets.
        spannableBuilder.append("《隐私政策》") // 17加到23
            .append("和") // 23
            .append("《用户协议》") // 24加到30
            .append("，如您拒绝将无法正常使用小护帮手，说明如下：\n\n")
            .append("1.为保障您的账户安全，识别账户异常状态、保障交易安全，我们将收集您所使用的设备相关信息；\n\n")
            .append("2.我们会采取符合国际标准的安全措施保护您的信息安全；\n\n")
            .append("3.您可以在系统中撤回授权，或进入APP内设置，删除、修改个人信息，我们也会提供注销账户的方式；\n\n")
        // 815
        spannableBuilder.append("4.友盟umengSDK\n")
            .append("开发者名称：友盟同欣（北京）科技有限公司\n")
            .append("收集数据类型：设备信息（SerialNumber-设备序列号、IMEI/Mac(MAC)/Android ID/IDFA/OAID/OPENUDID/GUID/SIM卡IMSI/ICCID/IP/地理位置信息，网络信息）、应用列表。\n")
            .append("（1）SDK名称：友盟统计分析SDK\n")
            .append("使用目的：收集设备信息、应用列表，进行APP运营统计与分析，包括：采集设备标识信息用于生成脱敏的终端用户设备标识，完成移动应用基础统计功能;基于位置信息提供区域统计和报表展示;基于应用列表实现应用安装与卸载统计。\n")
            .append("（2）SDK名称：友盟应用性能监控平台U-APM\n")
            .append("使用目的：收集设备信息、应用列表，用于唯一标识设备，以便提供设备应用性能监控服务；通过采集位置信息提供反作弊服务，剔除作弊设备，排查应用性能崩溃原因；采集设备标识信息用于生成脱敏的终端用户设备标识，提供设备应用性能监控服务。\n")
            .append("（3）SDK名称：友盟分享SDK\n")
            .append("使用目的：支持用户在主流应用上分享APP内容，包括：采集设备标识信息用于生成脱敏的终端用户设备标识，向设备完成信息分享服务。\n")
            .append("（4）SDK名称：友盟智能认证SDK（智能认证U-Verify(一键登录)包含com.mobile.auth类）\n")
            .append("使用目的：收集设备信息、应用列表，为用户提供便捷的手机号码一键登录服务（采集设备标识信息生成脱敏的终端用户设备标识完成设备登录，采集手机号码完成一键登录）\n")
            .append("隐私政策:")
            .append("https://www.umeng.com/page/policy\n\n")
        // 1047
        spannableBuilder.append("5.openinstall SDK，\n")
            .append("开发者名称：深圳市分秒网络科技有限公司\n")
            .append("SDK收集设备品牌、设备型号、操作系统版本、IP地址、粘贴板（剪切板），用于数据统计和分析;SDK收集Android ID、设备序列号（SerialNumber）、设备传感器（传感器数量）、使用本地存储权限，用于数据统计作弊监控;SDK收集IMEI、IDFA、OAID、Mac地址，用于移动广告效果监测。\n")
            .append("隐私政策:")
            .append("https://www.openinstall.io/privacy.html\n\n")
        // 1274
        spannableBuilder.append("6.Alipay（支付宝）\n")
            .append("开发者名称：支付宝(杭州)信息技术有限公司\n")
            .append("使用目的：帮助用户在应用内使用支付宝,收集数据用于风险控制、实现网络链路的选择和优化\n")
            .append("收集数据类型：IMEI、IMSI、Android ID、MAC地址、硬件序列号、ICCID、SSID、BSSID、传感器信息、网络类型、运营商信息、WIFI状态/参数/列表、系统设置、系统属性、设备品牌\n")
            .append("官网链接：")
            .append("https://opendocs.alipay.com/open/54/01g6qm\n\n")
        // 1381
        spannableBuilder.append("7.七牛云sdk(com.qiniu)\n")
            .append("开发者名称：上海七牛信息技术有限公司\n").append("使用目的：上传文件（应用内头像上传）\n")
            .append("官网链接：")
            .append("https://www.qiniu.com/products/kodo\n\n")
        // 1495
        spannableBuilder.append("8.微信开放平台sdk(微信Open SDK for Android)\n")
            .append("开发者名称：深圳市腾讯计算机系统有限公司\n").append("使用目的：微信登录、微信分享\n")
            .append("官网链接：")
            .append("https://open.weixin.qq.com/cgi-bin/frame?t=news/protocol_developer_tmpl\n\n")
        // 1779
        spannableBuilder.append("9.小米推送 SDK\n")
            .append("开发者名称：北京小米移动软件有限公司\n")
            .append("涉及的个人信息类型：设备标识符（如 Android ID、OAID、GAID）、设备信息、应用包名、版本号和运行状态设备厂商、设备型号、设备内存、操作系统版本、小米推送SDK版本、设备归属地（国家或地区）、SIM卡运营商名称、当前网络类型、WiFi状态。其中当前网络类型、SIM卡运营商名称仅在设备本地读取\n")
            .append("使用目的：推送消息\n")
            .append("使用场景：用于推送消息\n")
        // 1832
            .append("官网链接：")
            .append("https://dev.mi.com/xiaomihyperos/ability/mipush\n").append("隐私政策：")
            .append("https://dev.mi.com/console/doc/detail?pId=1822\n\n")
        // 1991
        spannableBuilder.append("10.华为 HMS SDK\n")
            .append("开发者名称：华为软件技术有限公司\n")
            .append("涉及的个人信息类型：应用基本信息、应用内设备标识符、设备的硬件信息、系统基本信息和系统设置信息、网络信息\n")
            .append("使用目的：推送消息\n")
            .append("使用场景：用于推送消息\n").append("官网链接：")
            .append("https://developer.huawei.com\n").append("隐私政策：")
            .append("https://developer.huawei.com/consumer/cn/doc/development/HMSCore-Guides/sdk-data-security-0000001050042177\n\n")
        // 2504
        spannableBuilder.append("11.OPPO 推送 SDK\n")
            .append("开发者名称：广东欢太科技有限公司\n")
            .append("涉及的个人信息类型：收集您的设备识别码（IMEI，DUID，OUID，GUID，ICCID，MEID，Serial Number，IMSI，User ID，Android ID，Client ID）、设备信息（手机Region设置，设备型号，手机电量，手机操作系统版本及语言、网络配置信息等）、使用应用的信息（应用ID、APP包名及版本号、运行状态、安装态）、推送SDK版本号、网络相关信息（如IP或域名连接结果，当前网络类型）、消息发送结果、通知栏状态（如通知栏权限、通知开关状态）、用户行为数据（通知点击行为、通知删除行为），锁屏状态（如是否锁屏，是否允许锁屏通知）。\n")
            .append("\n")
            .append("使用目的：推送消息\n")
            .append("使用场景：用于推送消息\n")
            .append("数据处理方式：通过加密传输和处理的安全处理方式\n")
            .append("官网链接：")
            .append("https://open.oppomobile.com/new/introduction?page_name=push\n").append("隐私政策：")
            .append("https://open.oppomobile.com/wiki/doc#id=10288\n\n")
        // 2859
        spannableBuilder.append("12.vivo 推送 SDK\n")
            .append("开发者名称：广东天宸网络科技有限公司\n")
            .append("涉及的个人信息类型：收集您的设备标识信息（如IMEI、EmmCID、UFSID、ANDROIDID、GUID、GAID、OPENID、VAID、OAID、RegID、加密的Android ID）、使用推送服务的应用软件信息（如应用包名、版本号、APPID、安装、卸载、恢复出厂设置、运行状态）、设备制造商、网络相关信息（如IP地址、网络类型）、国家码、设备类型；\n")
            .append("使用目的：推送消息\n")
            .append("使用场景：用于推送消息\n").append("官网链接：")
            .append("https://dev.vivo.com.cn/promote/pushNews\n").append("隐私政策：")
            .append("https://dev.vivo.com.cn/documentCenter/doc/652\n\n")
        // 3331
        spannableBuilder.append("14.穿山甲平台SDK(com.bytedance.keva)，\n")
            .append("开发者名称：北京巨量引擎网络技术有限公司。\n")
            .append("SDK收集设备品牌、型号、软件系统版本、分辨率、网络信号强度、IP地址、设备语言、传感器信息等基础信息、AndroidID、无线网SSID名称、WiFi路由器MAC地址、设备的MAC地址、设备标识符（如IMEI、OAID、IMSI、ICCID、GAID（仅GMS服务）、MEID、设备序列号build_serial，具体字段因软硬件版本不同而存在差异），用于广告投放及广告监测归因、反作弊。收集开发者应用名、应用包名、版本号、应用前后台状态，应用列表信息，用于广告投放、反作弊。收集位置信息、性能数据(如崩溃数据),运营商信息、设备时区，用于广告投放、反作弊。穿山甲SDK会读写外部存储(SD卡)，用于应用下载广告投放及广告素材存储。\n")
            .append("隐私政策:")
            .append("https://www.csjplatform.com/privacy/partner\n\n")
        // Captured once, so every colour lookup below resolves the same colour resource against
        // this activity.
        val context: Context = this
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span start joins the span, while
        // text inserted at its end stays outside. The builder is not edited after this point, so
        // the flag has no further effect here.
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            17,
            23,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Tapping the first title opens the agreement page with id "1". This click span shares the
        // 17..23 range with the colour span above, so the coloured text and the tappable text are
        // the same.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The bundle carries a string id and a page title under the keys passed to the
                // agreement page route. Both values are strings, not ints.
                val bundle: Bundle = Bundle().apply {
                    putString("keywebviewurlid", "1")
                    putString("keywebviewtitle", "隐私政策")
                }
                // Navigation goes through the shared RouteUtils helper with this activity as the
                // source; that helper decides how the final false argument is used.
                RouteUtils.navigation("/withoutLogin/agreementWebView", this@PrivacyPolicyPage, bundle, false)
            }

            // An empty override skips ClickableSpan's default drawing, which would underline the
            // text and apply the link colour. The blue from the ForegroundColorSpan shows instead.
            override fun updateDrawState(ds: TextPaint) {
            }
        }, 17, 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Same pattern for the second title at 24..30, which starts one char after the first title
        // ends, so the joining char stays plain.
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            24,
            30,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The id "2" and a different title tell this page apart from the first one, while both
        // links use the same route path.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle: Bundle = Bundle().apply {
                    putString("keywebviewurlid", "2")
                    putString("keywebviewtitle", "用户协议")
                }
                RouteUtils.navigation("/withoutLogin/agreementWebView", this@PrivacyPolicyPage, bundle, false)
            }

            // Left empty for the same reason as the first link, so the two titles look alike.
            override fun updateDrawState(ds: TextPaint) {
            }
        }, 24, 30, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 815
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            815,
            850,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // From here on, each pair colours and links one URL printed in the text. Each range is a
        // fixed offset pair into the appended text, so adding or removing text in any earlier
        // section changes which chars the range covers.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://www.umeng.com/page/policy")
            }

            // Left empty on every link, so no link in the body is underlined.
            override fun updateDrawState(ds: TextPaint) {
            }
        }, 815, 850, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 1047
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            1047,
            1088,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Each click span holds its own copy of the URL as a literal, separate from the appended
        // text, so changing one does not change the other.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://www.openinstall.io/privacy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 1047, 1088, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 1274
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            1274,
            1318,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The range and the URL are paired by position only; moving a section means recounting
        // both offsets of its pair.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://opendocs.alipay.com/open/54/01g6qm")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 1274, 1318, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 1381
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            1381,
            1418,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Same colour-and-click pair; tapping hands the literal URL to openBrowser.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://www.qiniu.com/products/kodo")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 1381, 1418, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 1495
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            1495,
            1568,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A URL containing a query string is passed to Uri.parse unchanged.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://open.weixin.qq.com/cgi-bin/frame?t=news/protocol_developer_tmpl")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 1495, 1568, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 1779
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            1779,
            1827,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A section that prints two URLs gets two separate pairs, one per printed URL, each with
        // its own range.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://dev.mi.com/xiaomihyperos/ability/mipush")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 1779, 1827, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 1832
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            1832,
            1880,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Second pair of the same section; its range starts after the label that sits between the
        // two URLs.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://dev.mi.com/console/doc/detail?pId=1822")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 1832, 1880, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 1991
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            1991,
            2020,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Another two-link section, handled the same way as the one above.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://developer.huawei.com")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 1991, 2020, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 2025
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            2025,
            2133,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The longest link range; a tap anywhere inside it opens this one URL.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://developer.huawei.com/consumer/cn/doc/development/HMSCore-Guides/sdk-data-security-0000001050042177")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 2025, 2133, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 2504
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            2504,
            2564,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A section with two links, so it gets two pairs again.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://open.oppomobile.com/new/introduction?page_name=push")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 2504, 2564, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 2569
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            2569,
            2616,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Second link of that section; the fragment after # stays part of the parsed Uri.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://open.oppomobile.com/wiki/doc#id=10288")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 2569, 2616, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 2859
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            2859,
            2900,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Another two-link section, handled the same way.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://dev.vivo.com.cn/promote/pushNews")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 2859, 2900, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 2905
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            2905,
            2953,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Second link of that section.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://dev.vivo.com.cn/documentCenter/doc/652")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 2905, 2953, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 3331
        spannableBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.fenbevex.baseresmodule.R.color.blueColour478EFF
                )
            ),
            3331,
            3376,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Last pair. Its end offset must not exceed the builder's final length, or setSpan throws
        // and getPolicyContent fails before it returns.
        spannableBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openBrowser("https://www.csjplatform.com/privacy/partner")
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, 3331, 3376, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // The returned builder is itself a Spanned, so assigning it as the view's text keeps every
        // span.
        return spannableBuilder
    }

    /**
     * Opens a URL in whichever app handles ACTION_VIEW for it. If no app can handle it,
     * startActivity throws ActivityNotFoundException; the catch prints the stack trace instead, so
     * a failed tap does not crash the screen.
     */
    private fun openBrowser(url: String) {
        try {
            // Uri.parse does not check the string; a malformed URL still yields a Uri, and only
            // intent resolution decides whether anything opens.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            // The failure is only printed, and the user gets no feedback.
            e.printStackTrace()
        }
    }

}
