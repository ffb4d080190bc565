/*
 * Lets the user edit a nickname and submit it. onCreate builds the SettingViewModel and the
 * data-bound layout. It then runs initViews, which wires the back arrow, the title and the save
 * button and fills the field from the "KEY_KEY" intent extra, and opens the keyboard on the field.
 * Save sends the nickname in a map through the view model's LiveData. On the success code it posts
 * the EventBus message "KEY_SAVE_NICKNAME_COMPLETE" and closes after 1.5 s; otherwise it shows a
 * toast.
 */
package com.fenbevex.accountsmodule.setting.personalinfo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivitySetNicknameBinding
import com.fenbevex.accountsmodule.setting.SettingViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.BaseResult
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

import org.greenrobot.eventbus.EventBus

class SetNickNamePage : BaseLibActivity() {

    /**
     * Both fields stay null until onCreate sets them, and every use goes through safe calls.
     */
    private var dataBinding: ActivitySetNicknameBinding? = null
    private var settingViewModel: SettingViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory's create() is called directly, so each onCreate gets a new view model
        // instance.
        settingViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(SettingViewModel::class.java)
        // The content view must be set before initViews and showSoftInputAction, because both read
        // views from this binding.
        dataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_set_nickname)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initViews()
        showSoftInputAction()
    }

    override fun onDestroy() {
        // The keyboard is hidden before super.onDestroy, while the binding and its window token
        // are still in place.
        closeSoftInputAction()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initViews() {
        val backImageView: AppCompatImageView? =
            findViewById(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        backImageView?.setOnClickListener(View.OnClickListener {
            finish()
        })
        val titleCenterView: AppCompatTextView? =
            findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterView?.text = "昵称"
        dataBinding?.saveNickNameTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                saveNickName()
            }
        })
        setShowNickNameValue()
    }

    private fun saveNickName() {
        val nickName: String? = dataBinding?.nickNameEditText?.getCheckedText()
        // Null or empty input stops here with a toast, so no request is sent and no progress
        // dialog is shown.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show(this, "请输入昵称")
            return
        }
        showProgressDialog()
        val saveRequestMap = java.util.HashMap<String, Any?>()
        saveRequestMap["nickname"] = nickName
        // Each tap that passes the empty check registers a new observer on the returned LiveData,
        // bound to this activity's lifecycle.
        settingViewModel?.getSavePersonalBaseInfoResult(saveRequestMap)
            ?.observe(this, Observer { tokenModel: BaseResult? ->
                if (!isFinishing) {
                    // Results that arrive while the activity is finishing are ignored, and only
                    // code "000000" takes the success path.
                    if ("000000" == tokenModel?.code) {
                        ToastUtils.show(this, tokenModel?.msg)
                        val evenBusBean: EventBusMsg = EventBusMsg("KEY_SAVE_NICKNAME_COMPLETE")
                        EventBus.getDefault().post(evenBusBean)
                        // The progress dialog stays up for 1500 ms after the toast and event are
                        // posted, and only then is it dismissed and the page finished.
                        dataBinding?.inputBoxLayout?.postDelayed({
                            dismissProgressDialog()
                            finish()
                        }, 1500)
                    } else {
                        dismissProgressDialog()
                        // Only errorCodeLocal "-000002" gets the fixed message; any other failure
                        // shows the server's msg.
                        if ("-000002" == tokenModel?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, tokenModel?.msg)
                        }
                    }
                }
            })
    }

    private fun setShowNickNameValue() {
        try {
            // A null or empty extra leaves the field blank.
            val nickName: String? = getIntent()?.getStringExtra("KEY_KEY")
            if (!TextUtils.isEmpty(nickName)) {
                dataBinding?.nickNameEditText?.setText(nickName)
                // This puts the cursor at the end of the prefilled text; the !! holds because
                // isEmpty has already ruled out null.
                dataBinding?.nickNameEditText?.setSelection(nickName!!.length)
            } else {
                dataBinding?.nickNameEditText?.setText("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开输入法
     */
    private fun showSoftInputAction() {
        try {
            // The field needs focus before showSoftInput can attach the keyboard to it.
            dataBinding?.nickNameEditText?.setFocusable(true)
            dataBinding?.nickNameEditText?.requestFocus()
            val imm: InputMethodManager? =
                dataBinding?.nickNameEditText?.getContext()
                    ?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(dataBinding?.nickNameEditText, InputMethodManager.RESULT_SHOWN)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * close SoftInput
     */
    private fun closeSoftInputAction() {
        try {
            val inputMethodManager: InputMethodManager? =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputMethodManager != null) {
                // The window token comes from the edit text, so if the binding is null the token
                // is null too.
                inputMethodManager.hideSoftInputFromWindow(
                    dataBinding?.nickNameEditText?.windowToken,
                    0
                )
            }
        } catch (e: Exception) {
        }
    }

}
