/*
 * A full-screen page where the user enters a redeem code. Taps on the confirm button show a
 * success dialog, and that dialog's record link goes to the order list page. Typing in the code
 * field recolours the confirm button to match whether the field holds text. Setup in onCreate lays
 * out the views, stretches the window and asks for the keyboard. onDestroy hides the keyboard and
 * dismisses the dialog, and an ACTION_UP touch outside the content area closes the page.
 */
package com.fenbevex.baselibmodule.redeemcode.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.PageRedeemCodeActivateBinding
import com.fenbevex.baselibmodule.redeemcode.dialog.RedeemCodeActivateSuccessfulDialog
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText

/**
 * <p>兑换码兑换</p>
 */
@SuppressLint("CheckResult")
class RedeemCodeActivatePage : BaseLibActivity() {

    // View
    private var mDataBinding: PageRedeemCodeActivateBinding? = null


    // Dialog
    private var redeemCodeActivateSuccessfulDialog: RedeemCodeActivateSuccessfulDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings. Any failure
            // to set it is ignored so the page still opens.
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } catch (ex: Exception) {
        }

        // initView sets the content view first, so the bindings used by every later step are in
        // place before the window is resized.
        initView()

        setWindowLocation()

        //设置状态栏字体为深色
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        registerEventBus()
    }

    override fun onDestroy() {

        closeKeyBoard()

        // Dismissing here keeps the dialog from outliving the activity's window.
        closeRedeemCodeActivateSuccessfulDialog()

        super.onDestroy()

        unregisterEventBus()
    }

    /**
     * 关闭兑换码兑换成功Dialog
     */
    private fun closeRedeemCodeActivateSuccessfulDialog() {
        try {
            // dismiss can throw if the window is already detached. The error is printed and
            // swallowed so that onDestroy still reaches super.onDestroy.
            redeemCodeActivateSuccessfulDialog?.dismiss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * 初始化视图
     */
    private fun initView() {

        //DataBinding
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.page_redeem_code_activate)

        mDataBinding?.closeImageView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                finish()
            }
        })

        mDataBinding?.recordLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                openOrderListPage()
            }
        })

        // Only afterTextChanged does work here. It runs once per edit, after the text is final,
        // and updates the confirm button's look.
        mDataBinding?.redeemCodeEditText?.setAfterEditTextChanged(object :
                ClearEditText.AfterEditTextChanged {

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                lengthBefore: Int,
                lengthAfter: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                checkInputText()
            }

        })

        mDataBinding?.affirmTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {

                // 检测输入框文案
                checkInputTextValue()
            }
        })

        // This runs after setContentView, so the edit text it focuses already exists.
        requestFocusSoftInput()
    }

    /**
     * 打开订单列表页
     */
    private fun openOrderListPage() {

        // The keyboard is hidden before leaving, because the next page opens over this one.
        closeKeyBoard()

        val bundle = Bundle()
        // An empty Bundle is passed, so the order list page receives no extra arguments from here.
        RouteUtils.navigation(
            "/needLoginAccounts/orderSetPage",
            this, bundle, false
        )
    }

    private fun checkInputTextValue() {
        val checkedText = mDataBinding?.redeemCodeEditText?.checkedText
        TextUtils.isEmpty(checkedText)
        showRedeemCodeActivateSuccessfulDialog()
    }

    /**
     * 兑换码兑换成功Dialog
     */
    private fun showRedeemCodeActivateSuccessfulDialog() {
        // The dialog is built lazily on first use and then reused. Its record-link listener is
        // therefore attached only once.
        if (redeemCodeActivateSuccessfulDialog == null) {
            redeemCodeActivateSuccessfulDialog = RedeemCodeActivateSuccessfulDialog(this)
            redeemCodeActivateSuccessfulDialog?.setExchangeRecordClickListener {
                openOrderListPage()
            }
        }

        // The isShowing check stops repeat taps on the confirm button from calling show on a
        // dialog that is already visible.
        if (redeemCodeActivateSuccessfulDialog?.isShowing == false) {
            redeemCodeActivateSuccessfulDialog?.show()
        }
    }

    /**
     * 请求弹出软件盘
     */
    private fun requestFocusSoftInput() {
        try {
            // A 200 ms delay gives the edit text time to attach and lay out before it takes focus.
            // The soft keyboard is requested with flags 0.
            mDataBinding?.redeemCodeEditText?.postDelayed({
                mDataBinding?.redeemCodeEditText?.isFocusableInTouchMode = true
                mDataBinding?.redeemCodeEditText?.requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    mDataBinding?.redeemCodeEditText,
                    0
                )
            }, 200)
        } catch (ignored: Exception) {
        }
    }

    private fun checkInputText() { // 检测输入内容
        val checkedText = mDataBinding?.redeemCodeEditText?.checkedText
        // TextUtils.isEmpty treats both null and "" as empty. Typing the first character switches
        // the button to the 478eff drawable, and deleting the last character switches it back to
        // c9deff.
        if (!TextUtils.isEmpty(checkedText)) {
            mDataBinding?.affirmTextView?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_25_blue478eff
            )
        } else {
            mDataBinding?.affirmTextView?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_corner_25_bluec9deff
            )
        }
    }

    /**
     * 设置窗体参数
     */
    private fun setWindowLocation() {
        try {
            // getWindow can return null, so the attributes are only changed when a window exists.
            val view = window
            if (view != null) {
                view.setGravity(Gravity.CENTER)
                val lp = view.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                // The modified LayoutParams must be assigned back for the MATCH_PARENT size to
                // take effect.
                view.attributes = lp
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The event is only passed to the base class, so this page adds no handling of its own.
     */
    override fun onMessageEvent(msgEvent: EventBusMsg) {
        super.onMessageEvent(msgEvent)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                val inRect = Rect()
                // Activity.onTouchEvent only receives touches that no view consumed. For example,
                // if contentLayout's hit rect is (0,400)-(1080,1920), a tap released at (500,200)
                // falls outside it and closes the page.
                val x = event.x.toInt()
                val y = event.y.toInt()
                mDataBinding?.contentLayout?.getHitRect(inRect)
                // The isFinishing check stops a second release from calling finish again while the
                // page is already closing.
                if (!inRect.contains(x, y) && !isFinishing) {
                    finish()
                }
            }
        }
        // The base result is returned whether or not the page closed.
        return super.onTouchEvent(event)
    }
}
