/*
 * Hospital search screen for choosing a workplace. Typing in the input box is throttled: the first
 * change schedules a single check 500 ms later, and changes made during that wait are skipped.
 * When the check fires, it reads the current text and either queries SettingViewModel for matching
 * hospitals or clears the list. Tapping a result that has an id sends it to the view model as the
 * "hospital" personal-info field and closes the screen when the returned code is "000000". The
 * soft keyboard opens on create, and it closes whenever the list scroll state changes and on
 * destroy.
 */
package com.fenbevex.accountsmodule.setting.personalinfo

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityHospitalSearchBinding
import com.fenbevex.accountsmodule.javabeen.personalinfo.HospitalListItem
import com.fenbevex.accountsmodule.javabeen.personalinfo.HospitalListResult
import com.fenbevex.accountsmodule.setting.SettingViewModel
import com.fenbevex.accountsmodule.setting.personalinfo.adapter.HospitalSearchResultAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import java.util.concurrent.atomic.AtomicBoolean

/**选择就职单位-医院搜索*/
class HospitalSearchPage : BaseLibActivity() {

    /**
     * True while a delayed check is pending. Any delayCheckInputStatus call made during that time
     * returns immediately, so a burst of keystrokes produces one check.
     */
    private val isDelaying: AtomicBoolean = AtomicBoolean(false)

    private var mDataBinding: ActivityHospitalSearchBinding? = null
    private var settingViewModel: SettingViewModel? = null
    private var hospitalSearchResultAdapter: HospitalSearchResultAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory builds the view model directly instead of taking it from a ViewModelProvider
        // store, so this activity holds its own instance.
        settingViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(SettingViewModel::class.java)
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_hospital_search
        )

        //设置状态栏
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // The binding must be set before initViews and showSoftInputAction, because both use it
        // through safe calls and would do nothing if it were null.
        initViews()

        showSoftInputAction()
    }

    override fun onDestroy() {
        // The keyboard is hidden before super.onDestroy, while the binding still supplies the
        // input box's window token.
        closeSoftInputAction()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initViews() {
        //返回
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        //标题
        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "医院"

        //输入框
        mDataBinding?.inputBoxTextView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including one that empties the box, goes through the throttled path
                // instead of searching directly.
                delayCheckInputStatus(false)
            }
        })
        mDataBinding?.inputBoxTextView?.setOnEditorActionListener { v, actionId, event ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                // The IME search action uses the same throttle. If a check is already pending,
                // this call is dropped and the pending check runs as scheduled.
                doSearchAction()
            }
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs.
            false
        }

        //搜索结果列表适配器
        hospitalSearchResultAdapter = HospitalSearchResultAdapter(this)
        hospitalSearchResultAdapter?.setOnItemClickCallBack { data, params ->
            if (TextUtils.isEmpty(data?.id)) {
                return@setOnItemClickCallBack
            }
            saveHospital(true, data)
        }
        mDataBinding?.recyclerView?.adapter = hospitalSearchResultAdapter

        //列表管理器
        val layoutManager = RecyclerViewLinearlayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.recyclerView?.layoutManager = layoutManager

        //列表滚动
        mDataBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change hides the keyboard, whether dragging, settling or
                // returning to idle.
                closeSoftInputAction()
            }
        })
    }

    private fun saveHospital(isShowDialog: Boolean, hospitalListItemBean: HospitalListItem?) {
        // An empty or null id means no request is sent and no dialog is shown.
        if (TextUtils.isEmpty(hospitalListItemBean?.id)) {
            return
        }

        if (isShowDialog) {
            showProgressDialog()
        }

        val mapData = HashMap<String, String?>()
        // Only the selected hospital's id is sent, under the "hospital" key.
        mapData["hospital"] = hospitalListItemBean?.id

        settingViewModel?.getSavePersonalInfoResult(mapData)
            ?.observe(this, {
                if (isShowDialog) {
                    // The dialog is dismissed before the isFinishing check, so it is closed even
                    // when the result arrives after the activity has started finishing.
                    dismissProgressDialog()
                }

                if (isFinishing) {
                    return@observe
                }

                when {
                    "000000" == it?.code -> {
                        //成功
                        finish()
                    }
                    "-000002" == it?.errorCodeLocal -> {
                        // When the local error code is "-000002", a fixed message is shown. Any
                        // other failure shows the server's msg, which may be null.
                        ToastUtils.show(
                            this@HospitalSearchPage,
                            "\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01"
                        )
                    }
                    else -> {
                        ToastUtils.show(this@HospitalSearchPage, it?.msg)
                    }
                }
            })
    }

    private fun delayCheckInputStatus(isSearchAction: Boolean) {
        // A pending check or a finishing activity makes later calls no-ops until the posted block
        // runs.
        if (isFinishing || isDelaying.get()) {
            return
        }

        isDelaying.set(true)
        try {
            // The block reads the input text when it runs, not when it is posted. For example, if
            // "a" is typed at 0 ms and "ab" at 300 ms, one check fires at 500 ms and searches
            // "ab".
            mDataBinding?.inputBoxLayout?.postDelayed({
                if (!isFinishing) {
                    isDelaying.set(false)
                    checkInputStatus(isSearchAction)
                }
            }, 500)
        } catch (e: Exception) {
            // If posting throws, the flag is reset so that later edits can schedule again.
            if (!isFinishing) {
                isDelaying.set(false)
            }
        }
    }

    private fun doSearchAction() {
        delayCheckInputStatus(true)
    }

    private fun showSoftInputAction() {
        try {
            //获取焦点
            mDataBinding?.inputBoxTextView?.isFocusable = true
            // Focus is requested before showSoftInput, because the keyboard attaches to the
            // focused view. Any failure here is swallowed.
            mDataBinding?.inputBoxTextView?.requestFocus()

            val inputMethodManager =
                (mDataBinding?.inputBoxTextView?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager?
            inputMethodManager?.showSoftInput(
                mDataBinding?.inputBoxTextView,
                InputMethodManager.SHOW_FORCED
            )
        } catch (e: Exception) {
        }
    }

    private fun closeSoftInputAction() {
        try {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(
                mDataBinding?.inputBoxTextView?.windowToken,
                0
            )
        } catch (e: Exception) {
        }
    }

    private fun checkInputStatus(isSearchAction: Boolean) {
        if (isFinishing) {
            return
        }

        val getInputValue = mDataBinding?.inputBoxTextView?.text?.toString()
        // The emptiness test runs before trimming. Input of only spaces therefore passes and
        // searches with an empty string.
        if (!TextUtils.isEmpty(getInputValue)) {
            //关键字不为空的处理
            searchResultAction(
                getInputValue?.trim()?.toString()
            )
        } else {
            //关键字为空的处理
            hospitalSearchResultAdapter?.setNewInstance(ArrayList<HospitalListItem>())
            // An empty keyword clears the list and hides the empty-state view, which is shown only
            // when a real query returns nothing.
            mDataBinding?.noneLayout?.visibility = View.GONE
        }
    }

    private fun searchResultAction(getInputValue: String?) {
        // Each call observes a fresh LiveData tied to this activity's lifecycle, and the keyword
        // is passed along so that setListInfo receives it.
        settingViewModel?.getHospitalListResult(getInputValue)
            ?.observe(this, {
                if (isFinishing) {
                    return@observe
                }

                when {
                    "000000" == it?.code -> {
                        //成功
                        setListInfo(it, getInputValue)
                    }
                    "-000002" == it?.errorCodeLocal -> {
                        // This uses the same error mapping as saveHospital, but a successful
                        // search fills the list instead of finishing the screen.
                        ToastUtils.show(
                            this@HospitalSearchPage,
                            "\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86,\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01"
                        )
                    }
                    else -> {
                        ToastUtils.show(this@HospitalSearchPage, it?.msg)
                    }
                }
            })
    }

    private fun setListInfo(hospitalListResult: HospitalListResult?, getInputValue: String?) {
        val itemData = hospitalListResult?.info
        // A null info list and an empty one are handled the same way: the list is cleared and the
        // empty-state layout is shown.
        if (null == itemData || itemData.size <= 0) {
            hospitalSearchResultAdapter?.setNewInstance(ArrayList<HospitalListItem>())
            mDataBinding?.noneLayout?.visibility = View.VISIBLE
            return
        }

        // Non-empty results replace the list contents, and the empty-state layout is hidden.
        hospitalSearchResultAdapter?.setList(itemData)
        mDataBinding?.noneLayout?.visibility = View.GONE
    }
}
