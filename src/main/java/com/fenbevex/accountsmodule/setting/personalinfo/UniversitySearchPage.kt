/*
 * Runs a school search screen: the user types a name, results appear in a list, and tapping a
 * result saves it to the user's personal info and closes the page. Every text change and the
 * keyboard's search key go through delayCheckInputStatus, which posts one delayed call to
 * checkInputStatus. That call either clears the list or asks SettingViewModel for matching
 * schools, and setListInfo shows the reply. The isDelaying flag is shared by all of these paths,
 * and mDataBinding and the adapter must be set up in onCreate before any listener fires.
 */
package com.fenbevex.accountsmodule.setting.personalinfo

import android.app.Application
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityUniversitySearchBinding
import com.fenbevex.accountsmodule.javabeen.personalinfo.SchoolListItem
import com.fenbevex.accountsmodule.javabeen.personalinfo.SchoolListResult
import com.fenbevex.accountsmodule.setting.SettingViewModel
import com.fenbevex.accountsmodule.setting.personalinfo.adapter.SchoolSearchResultAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class UniversitySearchPage : BaseLibActivity() {

    private var mDataBinding: ActivityUniversitySearchBinding? = null

    private var settingViewModel: SettingViewModel? = null

    private var schoolSearchResultAdapter: SchoolSearchResultAdapter? = null

    /**
     * True while a delayed check is posted. Edits made meanwhile are dropped, so the check reads
     * whatever text is in the box when it runs. For example, typing "abc" within 500 ms gives one
     * check on "abc".
     */
    private val isDelaying: AtomicBoolean = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application: Application = application
        val factory: ViewModelProvider.AndroidViewModelFactory = ViewModelProvider.AndroidViewModelFactory(application)
        // factory.create builds a new SettingViewModel instance each time onCreate runs, instead
        // of looking one up in a ViewModelStore.
        settingViewModel = factory.create(SettingViewModel::class.java)
        // The binding must exist before initViews, because every listener is attached through it.
        mDataBinding = DataBindingUtil.setContentView(this@UniversitySearchPage, R.layout.activity_university_search)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initViews()
        // Called after initViews, so the input view is inflated and can take focus.
        showSoftInputAction()
    }

    override fun onDestroy() {
        // Hides any keyboard still open before the activity is torn down.
        closeSoftInputAction()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initViews() {
        val backImageView: AppCompatImageView? = findViewById(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        backImageView?.setOnClickListener {
            finish()
        }
        val titleCenterTextView: AppCompatTextView? = findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.text = "学校"

        mDataBinding?.inputBoxTextView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit goes into the debounce with false. Edits that arrive while a check is
                // pending are dropped.
                delayCheckInputStatus(false)
            }
        })
        mDataBinding?.inputBoxTextView?.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                doSearchAction()
            }
            // Returning false lets the editor also run its default handling for the action.
            return@setOnEditorActionListener false
        }

        schoolSearchResultAdapter = SchoolSearchResultAdapter(this@UniversitySearchPage).apply {
            // Items with an empty id are ignored here, and saveSchoolSearchResult checks the id
            // again.
            this.setOnItemClickCallBack { data, position ->
                if (!TextUtils.isEmpty(data?.id)) {
                    saveSchoolSearchResult(true, data)
                }
            }
        }
        mDataBinding?.recyclerView?.adapter = schoolSearchResultAdapter

        val layoutManager = RecyclerViewLinearlayoutManager(this@UniversitySearchPage)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding?.recyclerView?.layoutManager = layoutManager

        mDataBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any change in scroll state, including the start of a drag, hides the keyboard so
                // it does not cover the results.
                closeSoftInputAction()
            }
        })
    }

    /**
     * Sends a single "school" entry holding the item's id. A reply with code "000000" closes the
     * page. Otherwise an errorCodeLocal of "-000002" shows a fixed message, and any other failure
     * shows the server's msg.
     */
    private fun saveSchoolSearchResult(isShowDialog: Boolean, listItem: SchoolListItem?) {
        if (TextUtils.isEmpty(listItem?.id)) {
            return
        }
        if (isShowDialog) {
            showProgressDialog()
        }
        val map: HashMap<String, String?> = HashMap()
        map["school"] = listItem?.id
        settingViewModel?.getSavePersonalInfoResult(map)?.observe(this@UniversitySearchPage, {
            // The dialog is dismissed before the isFinishing check, so it is closed even when the
            // reply is otherwise dropped.
            if (isShowDialog) {
                dismissProgressDialog()
            }
            if (isFinishing) {
                return@observe
            }
            if ("000000" == it?.code) {
                finish()
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(
                        this@UniversitySearchPage,
                        "服务器开小差了,请稍后再试！"
                    )
                } else {
                    ToastUtils.show(this@UniversitySearchPage, it?.msg)
                }
            }
        })

    }

    // Debounces input: only one pending check at a time, run 500 ms later.
    private fun delayCheckInputStatus(isSearchAction: Boolean) {
        if (isFinishing) {
            return
        }
        if (isDelaying.get()) {
            return
        }
        // The flag is set before posting, so a second call in the same frame returns early instead
        // of posting twice.
        isDelaying.set(true)

        try {
            mDataBinding?.inputBoxLayout?.postDelayed({
                if (isFinishing) {
                    return@postDelayed
                }
                // The flag is cleared before the check runs, so later edits can schedule a new
                // check. If the page is finishing, the flag stays set and nothing more is posted.
                isDelaying.set(false)
                checkInputStatus(isSearchAction)
            }, 500)
        } catch (e: Exception) {
            if (isFinishing) {
                return
            }
            // Resets the flag after a failed post, so future edits are not blocked forever.
            isDelaying.set(false)
        }
    }

    private fun doSearchAction() {
        // The search key uses the same debounce. If a check is already pending, the key press is
        // absorbed by it.
        delayCheckInputStatus(true)
    }

    private fun showSoftInputAction() {
        try {
            mDataBinding?.inputBoxTextView?.isFocusable = true
            mDataBinding?.inputBoxTextView?.requestFocus()
            // Focus is requested first, because showSoftInput opens the keyboard for the focused
            // view.
            val inputMethodManager: InputMethodManager? =
                mDataBinding?.inputBoxTextView?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.showSoftInput(
                mDataBinding?.inputBoxTextView,
                InputMethodManager.SHOW_FORCED
            )
        } catch (e: Exception) {
        }

    }

    private fun closeSoftInputAction() {
        try {
            val inputMethodManager: InputMethodManager? =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(mDataBinding?.inputBoxTextView?.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    private fun checkInputStatus(isSearchAction: Boolean) {
        if (isFinishing) {
            return
        }
        val inputString: String? = mDataBinding?.inputBoxTextView?.text?.toString()
        // The empty test runs on the untrimmed text, so input of only spaces still searches, with
        // an empty string after trim.
        if (!TextUtils.isEmpty(inputString)) {
            searchResultAction(inputString?.trim())
        } else {
            // Empty input clears the list and hides the empty-state view, so "no results" appears
            // only after a real search.
            schoolSearchResultAdapter?.setNewInstance(ArrayList())
            mDataBinding?.noneLayout?.visibility = View.GONE
        }
    }

    private fun searchResultAction(inputValue: String?) {
        settingViewModel?.getSchoolListResult(inputValue)?.observe(this@UniversitySearchPage, {
            if (isFinishing) {
                return@observe
            }
            if ("000000" == it?.code) {
                // The trimmed keyword is passed along, but setListInfo only uses the result.
                setListInfo(it, inputValue)
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(
                        this@UniversitySearchPage,
                        "服务器开小差了,请稍后再试！"
                    )
                } else {
                    ToastUtils.show(this@UniversitySearchPage, it?.msg)
                }
            }
        })

    }

    private fun setListInfo(result: SchoolListResult?, keywords: String?) {
        // A null result, or info that is null or empty, shows the empty-state view. Otherwise
        // setList replaces the whole list with the new results.
        if (null == result || result.info.isNullOrEmpty()) {
            schoolSearchResultAdapter?.setNewInstance(ArrayList())
            mDataBinding?.noneLayout?.visibility = View.VISIBLE
            return
        }
        schoolSearchResultAdapter?.setList(result.info)
        mDataBinding?.noneLayout?.visibility = View.GONE
    }
}
