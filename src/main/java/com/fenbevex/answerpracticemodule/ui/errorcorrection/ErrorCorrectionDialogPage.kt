/*
 * Shows a full-width sheet anchored to the bottom of the screen, where the user types an error
 * report for the item named by the "KEY_ID" extra and submits it through ExercisesViewModel.
 * onCreate binds the layout, creates the view model, sizes the window and then wires the
 * listeners. The confirm button's colors follow two things: whether the input is empty, and
 * whether "KEY_IS_DARK" is "1". Submitting shows a progress dialog, observes the returned
 * LiveData, shows a toast with the outcome and closes the page. Releasing a tap outside the
 * content layout also closes the page.
 */
package com.fenbevex.answerpracticemodule.ui.errorcorrection

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenbevex.answerpracticemodule.databinding.ActivityErrorCorrectionBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.inputbox.ClearEditText
import com.fenbevex.baseresmodule.R
import com.umeng.socialize.UMShareAPI

class ErrorCorrectionDialogPage : BaseLibActivity() {
    private var exercisesViewModel: ExercisesViewModel? = null
    private var mDataBinding: ActivityErrorCorrectionBinding? = null
    /**
     * Starts as an empty string and is replaced only by a non-empty "KEY_ID" extra, so a
     * submission with no id sends "".
     */
    private var rollId: String? = ""
    /**
     * Only the exact string "1" means dark; null or any other value keeps the light colors.
     */
    private var isDarkMode: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 沉浸式设置
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        mDataBinding = DataBindingUtil.setContentView(this, com.fenbevex.answerpracticemodule.R.layout.activity_error_correction)
        // The factory's create builds a new instance directly, without a ViewModelStore, so every
        // run of onCreate gets a fresh view model.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        // Runs after setContentView so the window already holds the bound layout when its size and
        // gravity change.
        setWindowLayoutParams()
        initView()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Each extra is copied only when non-empty, so a missing or empty extra leaves the field
        // at its default.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            rollId = getIntent()?.getStringExtra("KEY_ID")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_IS_DARK"))) {
            isDarkMode = getIntent()?.getStringExtra("KEY_IS_DARK")
        }
    }

    private fun initView() {
        mDataBinding?.cancelTextView?.setOnClickListener {
            finish()
        }
        mDataBinding?.recordTextView?.setOnClickListener {
            RouteUtils.navigation("/needLoginExamPractice/errorCorrectionListPage", this, false)
        }
        mDataBinding?.confirmTextView?.setOnClickListener {
            submitInfo()
        }
        mDataBinding?.clearEditText?.setAfterEditTextChanged(object : ClearEditText.AfterEditTextChanged {
            override fun afterTextChanged(editable: Editable?) {
                // A null binding or null text becomes "", so it is treated the same as an empty
                // field.
                val errorInfo = mDataBinding?.clearEditText?.checkedText ?: ""
                if (!TextUtils.isEmpty(errorInfo)) {
                    // Only the intent flag is checked here. Non-empty input gives dark text on the
                    // 3878dd shape, or white on 478eff. Empty input gives grey on 3e5373, or white
                    // on c2daff.
                    if ("1" == isDarkMode) {
                        mDataBinding?.confirmTextView?.setTextColor(ContextCompat.getColor(this@ErrorCorrectionDialogPage, R.color.colorBlack1A1A1A))
                        mDataBinding?.confirmTextView?.setBackgroundResource(R.drawable.shape_corner_25_blue3878dd)
                    } else {
                        mDataBinding?.confirmTextView?.setTextColor(ContextCompat.getColor(this@ErrorCorrectionDialogPage, R.color.whiteColour))
                        mDataBinding?.confirmTextView?.setBackgroundResource(R.drawable.shape_corner_25_blue478eff)
                    }
                } else {
                    if ("1" == isDarkMode) {
                        mDataBinding?.confirmTextView?.setTextColor(ContextCompat.getColor(this@ErrorCorrectionDialogPage, R.color.greyColour999999))
                        mDataBinding?.confirmTextView?.setBackgroundResource(R.drawable.shape_corner_25_blue3e5373)
                    } else {
                        mDataBinding?.confirmTextView?.setTextColor(ContextCompat.getColor(this@ErrorCorrectionDialogPage, R.color.whiteColour))
                        mDataBinding?.confirmTextView?.setBackgroundResource(R.drawable.shape_corner_25_bluec2daff)
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        })
        // Called last, so its dark colors replace the layout defaults before any typing happens.
        checkDarkMode()
    }

    /**
     * 检测是否是黑夜模式
     */
    private fun checkDarkMode() {
        // Both the intent flag and the app-wide setting must be dark; otherwise the layout's own
        // colors stay.
        if ("1" == isDarkMode && AppSettingUtils.isSettingDarkMode()) {
            mDataBinding?.topLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black1a)
            mDataBinding?.titleTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.recordTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.recordImageView?.setBackgroundResource(R.mipmap.icon_more)
            mDataBinding?.clearEditText?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_5_black33)
            mDataBinding?.clearEditText?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.confirmTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.confirmTextView?.setBackgroundResource(R.drawable.shape_corner_25_blue3e5373)
        }
    }

    /**
     * 提交信息
     */
    private fun submitInfo() {
        val errorInfo = mDataBinding?.clearEditText?.checkedText ?: ""
        // Empty input does nothing at all: no request, no toast, and the page stays open.
        if (!TextUtils.isEmpty(errorInfo)) {
            showProgressDialog()
            // Each tap on confirm adds a new observer, tied to this activity's lifecycle.
            exercisesViewModel?.getErrorCorrectionResult(rollId, errorInfo)?.observe(this, Observer { result ->
                if (!isFinishing) {
                    dismissProgressDialog()
                    // The server code "000000" is checked first, then the local error code
                    // "-000002". Any other result, including a null one, shows result?.msg.
                    when {
                        ("000000" == result?.code) -> {
                            ToastUtils.showSucceed(this, result?.msg)
                        }
                        ("-000002" == result?.errorCodeLocal) -> {
                            ToastUtils.showError(this, "\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01")
                        }
                        else -> {
                            ToastUtils.showError(this, result?.msg)
                        }
                    }
                    // The page closes after every outcome, success or failure.
                    finish()
                }
            })
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                val rect = Rect()
                val x = event.x.toInt()
                val y = event.y.toInt()
                // A release at y = 5 falls outside a hit rectangle spanning y = 200..600, so the
                // page finishes. A release inside the rectangle is ignored here.
                mDataBinding?.contentLayout?.getHitRect(rect)
                if (!rect.contains(x, y)) {
                    if (!isFinishing) {
                        finish()
                    }
                }
            }
        } catch (exception: Exception) {
        }
        // The event still reaches the default handler, whether or not the page finished.
        return super.onTouchEvent(event)
    }

    /**
     * 设置布局参数
     */
    private fun setWindowLayoutParams() {
        try {
            val window = window
            if (window != null) {
                //设置显示位置
                window.setGravity(Gravity.BOTTOM)
                val attributes = window.attributes
                if (attributes != null) {
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                    attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Assigning the attributes back is what applies the new width and height to the
                // window.
                window.attributes = attributes
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Every activity result is also forwarded to UMShareAPI, and any exception it throws
            // is caught here.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        } catch (exception: Exception) {
        }
    }
}
