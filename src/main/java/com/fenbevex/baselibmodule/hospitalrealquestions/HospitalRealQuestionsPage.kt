/*
 * Shows a paged list of hospital exam questions for one province and opens a question's details
 * when its row is tapped. onCreate builds the data binding and the view model, then initView wires
 * the list, the pull-to-refresh and load-more handlers and the province selector, subscribes to
 * the list results and finally works out which province to use. The province comes from a value
 * saved within the last three hours, otherwise from an IP-based lookup (cached IP first, then a
 * fetched one), and as a last resort from a full-screen province dialog. Every province change
 * goes through setProvinceInfo, which triggers a fresh first-page request. A single observer
 * receives both refresh and load-more responses and tells them apart by the result's isPullDown
 * flag.
 */
package com.fenbevex.baselibmodule.hospitalrealquestions

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.base.BaseLibApplication
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.chooseprovince.ChooseProvinceDialog
import com.fenbevex.baselibmodule.databinding.ActivityHospitalRealQuestionsBinding
import com.fenbevex.baselibmodule.javabeen.area.ProvinceListItem
import com.fenbevex.baselibmodule.javabeen.area.ProvinceListResult
import com.fenbevex.baselibmodule.javabeen.hospitalrealquestions.HospitalRealQuestionsListItem
import com.fenbevex.baselibmodule.javabeen.hospitalrealquestions.HospitalRealQuestionsListResult
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.fenbevex.baselibmodule.widget.popwindow.PopupChooseProvince

class HospitalRealQuestionsPage : BaseLibActivity() {
    private var mDataBinding: ActivityHospitalRealQuestionsBinding? = null
    private var mainTabViewModel: MainTabViewModel? = null
    /**
     * Sent with every list request; it stays empty until a province is resolved and is only
     * changed through setProvinceInfo or the popup callback.
     */
    private var provinceId: String? = ""
    /**
     * Also passed to the province popup so it can mark the current selection.
     */
    private var provinceName: String? = ""
    private var hospitalRealQuestionsAdapter: HospitalRealQuestionsAdapter? = null
    /**
     * Kept as a field so showChooseAreaDialog can avoid opening a second dialog while one is still
     * showing.
     */
    private var chooseProvinceDialog: ChooseProvinceDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_hospital_real_questions
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // create returns a new instance that is not stored in the activity's ViewModelStore, so a
        // recreated activity starts with a fresh view model and fresh requests.
        mainTabViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(
                MainTabViewModel::class.java
            )
        // initView reads the binding, so it must run after setContentView has produced it.
        initView()
    }


    private fun initView() {
        // The title views are looked up by id and are nullable, so a layout without them simply
        // skips the back and title setup.
        val titleBackImageView: AppCompatImageView? = findViewById(R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        val titleCenterTextView: AppCompatTextView? = findViewById(R.id.titleCenterTextView)
        titleCenterTextView?.text = "医院真题"
        hospitalRealQuestionsAdapter = HospitalRealQuestionsAdapter(this)
        hospitalRealQuestionsAdapter?.setOnItemClickCallBack(object :
            HospitalRealQuestionsAdapter.OnItemClickCallBack {
            override fun onClick(listItem: HospitalRealQuestionsListItem?, position: Int) {
                openDetails(listItem)
            }
        })
        mDataBinding?.dataRecyclerView?.adapter = hospitalRealQuestionsAdapter
        val recyclerViewLinearlayoutManager: RecyclerViewLinearlayoutManager =
            RecyclerViewLinearlayoutManager(this)
        recyclerViewLinearlayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDataBinding?.dataRecyclerView?.layoutManager = recyclerViewLinearlayoutManager
        // Pull-to-refresh reloads the first page without the progress dialog, while load-more asks
        // for the next page with isPullDown false.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshList(false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            requestList(false, false)
        }
        // A small stroke width combined with FILL_AND_STROKE makes the province text look slightly
        // bold.
        mDataBinding?.provinceTextView?.paint?.strokeWidth = 0.6f
        mDataBinding?.provinceTextView?.paint?.style = Paint.Style.FILL_AND_STROKE
        mDataBinding?.provinceLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                changeProvinceValue()
            }
        })
        // The list observer is registered before the province lookup, so it is already in place
        // for the request that setProvinceInfo starts.
        subscribeList()
        checkHasLocalProvinceValue()
    }

    /**
     * The three-hour window is 3*60*60*1000 = 10,800,000 ms. A province saved 2 hours ago
     * (7,200,000 ms) is reused, while one saved 11,000,000 ms ago triggers a new location lookup.
     */
    private fun checkHasLocalProvinceValue() {
        val localProvinceId = MMKVHelper.getSting("LocalSaveProvinceId")
        val localProvinceName = MMKVHelper.getSting("LocalSaveProvinceName")
        val localProvinceIdTime = MMKVHelper.getLong("LocalSaveProvinceIdTime")
        // A saved province is trusted for three hours before locating again
        if (System.currentTimeMillis() - localProvinceIdTime > 3 * 60 * 60 * 1000) {
            checkIpAddress()
        } else {
            // Even when the timestamp is still recent, a missing id or name falls back to the IP
            // lookup.
            if (TextUtils.isEmpty(localProvinceId) || TextUtils.isEmpty(localProvinceName)) {
                checkIpAddress()
            } else {
                setProvinceInfo(localProvinceId, localProvinceName)
            }
        }
    }

    /**
     * Every province change ends here. It updates both fields, pushes the name to the application
     * object, shows it in the header and refreshes the list with the progress dialog.
     */
    private fun setProvinceInfo(localProvinceId: String?, localProvinceName: String?) {
        this.provinceId = localProvinceId
        this.provinceName = localProvinceName
        BaseLibApplication.getInstance().setProvinceLess(this.provinceName)
        mDataBinding?.provinceTextView?.text = provinceName
        refreshList(true)
    }

    private fun changeProvinceValue() {
        showProgressDialog()
        mainTabViewModel?.getProvincesList()?.observe(this) { result ->
            if (!isFinishing) {
                dismissProgressDialog()
                // "000000" means success. A local error code of "-000002" gets a generic
                // server-busy toast, and any other failure shows the server's message. A
                // successful but empty list shows nothing.
                if ("000000" == result?.code) {
                    if (null != result?.info && result.info.isNotEmpty()) {
                        showPopupChooseProvince(result.info)
                    }
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, result?.msg)
                    }
                }
            }
        }
    }

    private fun showPopupChooseProvince(info: ArrayList<ProvinceListItem>?) {
        try {
            // The popup needs the province text view as its anchor. Any exception thrown while
            // building or showing it is swallowed, and no popup appears.
            if (null != info && info.isNotEmpty() && null != mDataBinding?.provinceTextView) {
                var popupChooseProvince: PopupChooseProvince? =
                    PopupChooseProvince(this).setHeighFull(true)
                        .setWidthFull(true)
                        .setFocusable(false).setFocusAndOutsideEnable(false).createPopup()
                popupChooseProvince?.showAtAnchorView(
                    mDataBinding?.provinceTextView!!,
                    2, 0, 0, 0
                )
                popupChooseProvince?.setContentViewBackgroundColor(this)
                popupChooseProvince?.setListData(info, this, provinceName)
                popupChooseProvince?.setOnDismissListener {

                }
                // An item without a name or id only closes the popup. A valid pick changes the
                // province but is not written to MMKV, so it is not remembered the next time the
                // page opens.
                popupChooseProvince?.setOnItemSelectedCallBack { item ->
                    if (!TextUtils.isEmpty(item?.name) && !TextUtils.isEmpty(item?.id)) {
                        this.provinceName = item?.name
                        this.provinceId = item?.id
                        setProvinceInfo(this.provinceId, this.provinceName)
                    }
                    popupChooseProvince?.dismiss()
                }
            }
        } catch (_: Exception) {

        }
    }

    /**
     * A previously fetched IP is reused, so the IP address is only requested when none has been
     * cached.
     */
    private fun checkIpAddress() {
        val ipValue = MMKVHelper.getSting("KEY_IP_VALUE")
        if (!TextUtils.isEmpty(ipValue)) {
            getProvinceInfoByIp(ipValue)
        } else {
            getDeviceIp()
        }
    }

    /**
     * The fetched IP is cached under KEY_IP_VALUE before the location lookup runs. An empty IP
     * goes straight to the manual province dialog.
     */
    private fun getDeviceIp() {
        mainTabViewModel?.getIpAddress()?.observe(this) { info ->
            if (!isFinishing) {
                if (!TextUtils.isEmpty(info?.ip_address)) {
                    LogDebug.d("getDeviceIp:${info?.ip_address}")
                    MMKVHelper.putString("KEY_IP_VALUE", info?.ip_address)
                    getProvinceInfoByIp(info?.ip_address)
                } else {
                    checkChooseArea()
                }
            }
        }
    }

    /**
     * Both the province name and id must be present. On success they are saved together with the
     * current time, which restarts the three-hour window checked in checkHasLocalProvinceValue.
     */
    private fun getProvinceInfoByIp(ipValue: String?) {
        mainTabViewModel?.getIpLocationResult(ipValue)?.observe(this) { result ->
            if (!isFinishing) {
                if (TextUtils.isEmpty(result?.info?.province?.name) || TextUtils.isEmpty(result?.info?.province?.id)) {
                    checkChooseArea()
                } else {
                    MMKVHelper.putString(
                        "LocalSaveProvinceName",
                        result?.info?.province?.name
                    )
                    MMKVHelper.putString(
                        "LocalSaveProvinceId",
                        result?.info?.province?.id
                    )
                    MMKVHelper.putLong(
                        "LocalSaveProvinceIdTime",
                        System.currentTimeMillis()
                    )
                    setProvinceInfo(result?.info?.province?.id, result?.info?.province?.name)
                }
            }
        }
    }

    /**
     * This is the fallback when location fails. Unlike changeProvinceValue, it shows the modal
     * ChooseProvinceDialog instead of the anchored popup.
     */
    private fun checkChooseArea() {
        showProgressDialog()
        mainTabViewModel?.getProvincesList()?.observe(this) { result ->
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == result?.code) {
                    showChooseAreaDialog(result)
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, result?.msg)
                    }
                }
            }
        }
    }

    private fun showChooseAreaDialog(result: ProvinceListResult?) {
        if (null != result && null != result.info && result.info.isNotEmpty()) {
            // A new dialog is built only when none exists or the previous one is hidden, so
            // repeated fallbacks do not stack dialogs. It opens with an empty preselection.
            if (chooseProvinceDialog == null || chooseProvinceDialog?.isShowing == false) {
                chooseProvinceDialog = ChooseProvinceDialog(this, this)
                chooseProvinceDialog?.setAreaListData(result.info, "")
                chooseProvinceDialog?.setTitleBackImage(true)
                // Confirming an item with an empty id leaves the dialog open.
                chooseProvinceDialog?.setOnConfirmClickCallBack { clickItem ->
                    if (!TextUtils.isEmpty(clickItem?.id)) {
                        confirmAreaResult(clickItem)
                        chooseProvinceDialog?.dismiss()
                    }
                }
                chooseProvinceDialog?.show()
            }
        }
    }

    /**
     * The choice is persisted under the same three keys as the IP path, so a manual pick is reused
     * for the next three hours.
     */
    private fun confirmAreaResult(clickItem: ProvinceListItem?) {
        if (!TextUtils.isEmpty(clickItem?.id) && !TextUtils.isEmpty(clickItem?.name)) {
            MMKVHelper.putString("LocalSaveProvinceId", clickItem?.id)
            MMKVHelper.putString("LocalSaveProvinceName", clickItem?.name)
            MMKVHelper.putLong(
                "LocalSaveProvinceIdTime",
                System.currentTimeMillis()
            )
            setProvinceInfo(clickItem?.id, clickItem?.name)
        }
    }

    /**
     * Only the item id is passed to the details route, and rows without an id are ignored.
     */
    private fun openDetails(listItem: HospitalRealQuestionsListItem?) {
        if (null != listItem && !TextUtils.isEmpty(listItem.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", listItem.id)
            RouteUtils.navigation(
                "/needLoginRealQuestions/hospitalRealQuestionsDetailsPage",
                this,
                bundle,
                false
            )
        }
    }

    /**
     * Fetches the exam key for an item, then routes to the answer page with the item id, that key
     * and the item's roll_name as the title. Navigation only happens when the key is non-empty.
     */
    private fun getExamType(listItem: HospitalRealQuestionsListItem?) {
        showProgressDialog()
        mainTabViewModel?.getQuestionsExamType(listItem?.id)?.observe(this) { string ->
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == string?.code) {
                    if (null != listItem && !TextUtils.isEmpty(listItem.id) && !TextUtils.isEmpty(string?.info)) {
                        val bundle = Bundle()
                        bundle.putString("KEY_ID", listItem.id)
                        bundle.putString("KEY_KEY", string?.info)
                        bundle.putString("KEY_TITLE", listItem.roll_name)
                        RouteUtils.navigation(
                            "/needLoginExamPractice/AnswerPage",
                            this,
                            bundle,
                            false
                        )
                    }
                } else {
                    if ("-000002" == string?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, string?.msg)
                    }
                }
            }
        }
    }

    /**
     * One observer handles both refresh and load-more responses. Each response first closes
     * whichever refresh or load-more indicator is active, then succeeds or fails according to the
     * code.
     */
    private fun subscribeList() {
        mainTabViewModel?.getHospitalRealQuestionsListResult()?.observe(this) { result ->
            if (!isFinishing) {
                // The dialog is closed only when the request asked for it, which refreshList(true)
                // from setProvinceInfo does.
                if (null != result && result.isShowProgressDialog) {
                    dismissProgressDialog()
                }
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                if (mDataBinding?.refreshLayout?.isLoading == true) {
                    mDataBinding?.refreshLayout?.finishLoadMore()
                }
                if ("000000" == result?.code) {
                    setDataList(result)
                } else {
                    if ("-000002" == result?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, result?.msg)
                    }
                    // A failed refresh clears the list and shows the error view; a failed
                    // load-more keeps the rows already loaded.
                    if (null == result || result.isPullDown) {
                        hospitalRealQuestionsAdapter?.setNewInstance(java.util.ArrayList())
                        hospitalRealQuestionsAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
        }
    }

    /**
     * For example, a refresh with 30 rows replaces the list and leaves load-more on. A load-more
     * with 12 rows appends them, turns load-more off and adds the end footer. A load-more with
     * exactly 30 rows keeps paging enabled. A refresh with fewer than 30 rows does not turn
     * load-more off, so the end is found by the next load-more.
     */
    private fun setDataList(result: HospitalRealQuestionsListResult?) {
        if (null != result && result.isPullDown) {
            if (null != result.info && result.info.isNotEmpty()) {
                hospitalRealQuestionsAdapter?.setList(result.info)
            } else {
                // An empty first page shows the empty view and turns load-more off, because there
                // is nothing further to page.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                hospitalRealQuestionsAdapter?.setNewInstance(java.util.ArrayList())
                hospitalRealQuestionsAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
            }
        } else {
            if (null != result?.info && result.info.isNotEmpty()) {
                // A page shorter than 30 items is the last one
                if (result.info.size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                hospitalRealQuestionsAdapter?.addData(result.info)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    /**
     * The "end of list" footer is inflated against the RecyclerView without attaching it, then
     * inserted at footer index 0.
     */
    private fun setFooterView() {
        val view: View =
            layoutInflater.inflate(
                com.fenbevex.baseresmodule.R.layout.view_footer_end,
                mDataBinding?.dataRecyclerView,
                false
            )
        hospitalRealQuestionsAdapter?.addFooterView(view, 0)
    }

    /**
     * setDataList may have turned load-more off and added the end footer for the previous
     * province, so both are reset before reloading page one.
     */
    private fun refreshList(showProgressDialog: Boolean) {
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        hospitalRealQuestionsAdapter?.removeAllFooterView()
        requestList(true, showProgressDialog)
    }

    /**
     * Page tracking is left to the view model. This method only passes the province, whether to
     * start from the first page, and whether the observer should later close the progress dialog.
     */
    private fun requestList(isPullDown: Boolean, showProgressDialog: Boolean) {

        if (showProgressDialog) {
            showProgressDialog()
        }
        mainTabViewModel?.getHospitalRealQuestionsList(
            provinceId,
            isPullDown,
            showProgressDialog
        )
    }
}
