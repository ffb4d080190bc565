/*
 * Explains account cancellation before the user goes on: it shows the logged-on phone value
 * followed by a fixed sentence, a tappable agreement link and a next-step button. initView wires
 * the title, the button (route to the cancellation screen, then finish) and the explanation text.
 * getPolicyContent builds the spanned link text, which initView assigns together with a
 * LinkMovementMethod; without that movement method the ClickableSpan would not receive taps.
 */
package com.fenbevex.accountsmodule.setting.accountsecurity.logout

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityMineLogoutExplainBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils

class LogoutExplainPage : BaseLibActivity(), View.OnClickListener {
    private var mDataBinding: ActivityMineLogoutExplainBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_mine_logout_explain)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
    }

    private fun initView() {
        val titleBackImageView =
            this.findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        if (titleBackImageView != null) {
            titleBackImageView.setOnClickListener {
                finish()
            }
        }
        val titleCenterTextView =
            this.findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        if (titleCenterTextView != null) {
            titleCenterTextView.text = "注销账号"
        }

        val nextStepButton = mDataBinding?.nextStepButton
        nextStepButton?.setOnClickListener {
            RouteUtils.navigation("/needLoginAccounts/mineLogout", this, false)
            finish()
        }

        // When getLoggedOnDimPhone5 is null or empty, the fixed suffix is shown on its own rather
        // than after a missing value.
        if (TextUtils.isEmpty(BaseLibApplication.getLoggedOnDimPhone5())) {
            mDataBinding?.explainTextView?.text = "，相关数据也将无法找回。"
        } else {
            val explainString =
                BaseLibApplication.getLoggedOnDimPhone5().plus("，相关数据也将无法找回。")
            mDataBinding?.explainTextView?.text = explainString
        }

        mDataBinding?.protocolTextView?.text = getPolicyContent()
        mDataBinding?.protocolTextView?.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the TextView from painting a background over the link span
        // while it is pressed.
        mDataBinding?.protocolTextView?.highlightColor =
            ContextCompat.getColor(this, android.R.color.transparent)
    }

    /**
     * 拼接可以点击的超链接文字内容
     */
    private fun getPolicyContent(): SpannableStringBuilder {
        val spannableString: SpannableStringBuilder = SpannableStringBuilder()
        val userAgreement = "《小护帮手账户注销须知》"
        // The prefix is 10 characters long and the bracketed title is 12, so offsets 10 to 10 + 12
        // = 22 cover exactly the appended title; changing either text means these offsets must
        // still match.
        spannableString.append("注销具体影响请查看，").append(userAgreement)

        // 设置用户协议颜色及点击
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blueColour478EFF)
            ),
            10, 10 + userAgreement.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A tap opens the agreement web-view route, passing a Bundle with the page id "3" and a
        // title as route extras rather than an Intent.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Bundle()
                intent.putString("keywebviewurlid", "3")
                intent.putString("keywebviewtitle", "注销协议")
                RouteUtils.navigation("/withoutLogin/agreementWebView", this@LogoutExplainPage, intent, false)
            }

            // Left empty so the ClickableSpan default of link colour plus underline is not
            // applied, keeping the colour from the ForegroundColorSpan above and no underline.
            override fun updateDrawState(ds: TextPaint) {

            }
        }, 10, 10 + userAgreement.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    override fun onClick(view: View?) {

    }
}
