/*
 * Shows the user's shipping addresses in a paged, pull-to-refresh list. Data comes from
 * AddressInfoViewModel. A refresh asks for a pull-down page and a load-more asks for the next
 * page. One observer on addressListResult either replaces or appends rows, depending on the
 * result's isPullDown flag. Tapping an item's modify action fetches that address's details, then
 * routes to the modify page with them. In choose mode, tapping an item posts it over EventBus and
 * closes the page. The page registers for EventBus in onCreate and unregisters in onDestroy, and a
 * "KEY_CHANGE_ADDRESSLIST" message triggers a silent refresh.
 */
package com.fenbevex.accountsmodule.creditsmall.addrinfo

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityAddrinfoListBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoListItem
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoListResult
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * 地址信息列表页面
 */
class AddressInfoListPage : BaseLibActivity() {
    /**
     * Null until onCreate sets the content view, so every later use goes through a safe call.
     */
    private var mDataBinding: ActivityAddrinfoListBinding? = null
    private var addressInfoViewModel: AddressInfoViewModel? = null
    private var addressItemAdapter: AddressItemAdapter? = null
    /**
     * Read from the launching intent and false by default. When true, tapping a row hands the
     * address back and closes the page; when false, row taps do nothing.
     */
    private var chooseAddress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_addrinfo_list
            )
        //设置黑色文字
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // The factory's create is called directly, so each onCreate builds a new
        // AddressInfoViewModel rather than taking one from a ViewModelStore.
        addressInfoViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(AddressInfoViewModel::class.java)
        // The view model must exist before initView, because initView subscribes to it and sends
        // the first request.
        registerEventBus()
        initView()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        try {
            if (this.intent != null) {
                // Any exception from reading the extra is swallowed, so chooseAddress stays false.
                chooseAddress = this.intent!!.getBooleanExtra("KEY_DATA_CONTENT_CHOOSE_ADDRESS", false)
            }
        } catch (e: Exception) {
        }
    }

    private fun initView() {
        //返回键
        val titleBackImageView: AppCompatImageView? =
            findViewById(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        //中间文字
        val titleCenterTextView: AppCompatTextView? =
            findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.text = "收货地址"
        //添加收货地址
        mDataBinding?.addAddressLayout?.setOnClickListener {
            RouteUtils.navigation("/needLoginCreditsMall/addAddressPage", this, false)
        }

        addressItemAdapter = AddressItemAdapter(this)
        // Both callbacks ignore rows whose id is empty.
        addressItemAdapter?.setOnAddressItemClick(object : AddressItemAdapter.OnAddressItemClick {
            //修改地址
            override fun onModifyAddressClick(listItem: AddressInfoListItem?, position: Int) {
                if (!TextUtils.isEmpty(listItem?.id)) {
                    openModifyAddress(listItem)
                }
            }

            override fun onItemClick(listItem: AddressInfoListItem?, position: Int) {
                if (chooseAddress) {
                    sendAddressInfo(listItem)
                }
            }
        })
        mDataBinding?.listRecyclerView?.setAdapter(addressItemAdapter)
        val linearLayoutManager =
            RecyclerViewLinearlayoutManager(
                this
            )
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.listRecyclerView?.setLayoutManager(linearLayoutManager)
        // Load-more starts enabled. setAddressListList turns it off once a page comes back short
        // or empty.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)

        // A pull-down refresh re-enables load-more and requests without a progress dialog.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshAddressList(false)
        }
        mDataBinding?.refreshLayout?.setOnLoadMoreListener {
            // isPullDown false makes the observer append the page instead of replacing the list.
            requestAddressList(false, false)
        }

        // The observer is attached before the first request, which shows a progress dialog because
        // it is the initial load.
        subscribeAddressList()
        refreshAddressList(true)
    }

    private fun openModifyAddress(listItem: AddressInfoListItem?) {
        if (!TextUtils.isEmpty(listItem?.id)) {
            getAddressDetailsInfo(listItem?.id)
        }
    }

    /**
     * 获取地址详情
     */
    private fun getAddressDetailsInfo(id: String?) {
        if (TextUtils.isEmpty(id)) return
        // Each call returns a LiveData whose observer is bound to this activity's lifecycle.
        val addrIno = addressInfoViewModel?.getAddressDetailsInfo(id)
        addrIno?.observe(this, Observer { result ->
            if (isFinishing) {
                return@Observer
            }

            dismissProgressDialog()
            var info = result?.info
            // Navigation happens only when code is "000000" and the returned info has a non-empty
            // id. The modify page then gets the id and the whole info object as a Serializable.
            if ("000000".equals(result?.code)) {
                if (info != null && !TextUtils.isEmpty(info.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", info.id)
                    bundle.putSerializable("KEY_DATA_ADDRESS_DETAILS", info)
                    RouteUtils.navigation(
                        "/needLoginCreditsMall/modifyAddressPage",
                        this@AddressInfoListPage, bundle, false)
                }
            } else if ("-000002".equals(result?.errorCodeLocal)) {
                ToastUtils.show(this@AddressInfoListPage, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(this@AddressInfoListPage, result?.msg)
            }
        })
    }

    /**
     * 发送选中的地址信息
     */
    private fun sendAddressInfo(listItem: AddressInfoListItem?) {
        if (isFinishing) return
        if (TextUtils.isEmpty(listItem?.id)) {
            return
        }

        // The selected row is posted under "KEY_DATA_CONTENT_ADDRESS_KEY", then the page finishes
        // so control returns to the screen that opened it.
        val msg = EventBusMsg("KEY_DATA_CONTENT_ADDRESS_KEY", listItem)
        EventBus.getDefault().post(msg)
        finish()
    }

    /**
     * 订阅地址列表
     */
    private fun subscribeAddressList() {
        val requestLiveData = addressInfoViewModel?.addressListResult
        requestLiveData?.observe(this, Observer { result ->
            if (isFinishing) return@Observer

            // The dialog is dismissed only when the result says a dialog was shown for its
            // request.
            if (result != null && result.isShowProgressDialog) {
                dismissProgressDialog()
            }

            // Whichever animation is running, refresh or load-more, is stopped before the result
            // is applied.
            if (mDataBinding?.refreshLayout?.isRefreshing ?: false) {
                mDataBinding?.refreshLayout?.finishRefresh()
            }
            if (mDataBinding?.refreshLayout?.isLoading ?: false) {
                mDataBinding?.refreshLayout?.finishLoadMore()
            }
            if ("000000".equals(result?.code)) {
                setAddressListList(result)
            } else {
                if ("-000002".equals(result?.errorCodeLocal)) {
                    ToastUtils.show(this@AddressInfoListPage, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this@AddressInfoListPage, result?.msg)
                }

                // A failed refresh clears the list and shows the error view; a failed load-more
                // keeps the pages already displayed.
                if (result == null || result.isPullDown) {
                    addressItemAdapter?.setNewInstance(ArrayList<AddressInfoListItem>())
                    addressItemAdapter?.setEmptyView(
                        com.fenbevex.baseresmodule.R.layout.view_error
                    )
                }
            }
        })
    }

    /**
     * 加载地址列表
     */
    private fun setAddressListList(result: AddressInfoListResult?) {
        // isPullDown decides between replacing and appending. For example, a refresh returning 12
        // rows replaces the list and disables load-more because 12 < 30. A refresh returning 30
        // rows keeps load-more on, and a following load-more returning 0 rows appends nothing and
        // disables it.
        if (result != null && result.isPullDown) {
            if (result.info != null && result.info!!.isNotEmpty()) {
                val size = result.info!!.size

                if (size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                addressItemAdapter?.setList(result.info)
            } else {
                // An empty refresh clears the rows and shows the empty-address layout instead of
                // the error view.
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)

                addressItemAdapter?.setNewInstance(ArrayList<AddressInfoListItem>())
                addressItemAdapter?.setEmptyView(R.layout.view_empty_addrlist)
            }
        } else {
            if (result != null && result.info != null && result.info!!.isNotEmpty()) {
                val size = result.info!!.size

                if (size < 30) {
                    mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                // addData appends, so rows from earlier pages stay in place.
                addressItemAdapter?.addData(result.info!!)
            } else {
                mDataBinding?.refreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
        }
    }

    private fun setFooterView() {
    }

    /**
     * 刷新地址列表
     */
    private fun refreshAddressList(showProgressDialog: Boolean) {
        // Re-enabling load-more and removing footers first undoes the state left by a previous
        // short page before page one is fetched again.
        mDataBinding?.refreshLayout?.setEnableLoadMore(true)
        addressItemAdapter?.removeAllFooterView()
        requestAddressList(true, showProgressDialog)
    }

    /**
     * 加载地址列表
     */
    private fun requestAddressList(isPullDown: Boolean, showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        // The flag goes on to the view model; the observer later checks the result's
        // isShowProgressDialog to decide whether to dismiss the dialog.
        addressInfoViewModel?.getAddressList(isPullDown, showProgressDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onCreate, so messages stop arriving once the activity is
        // destroyed.
        unregisterEventBus()
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        if (isFinishing) {
            return
        }

        // Only this message text reloads the list, quietly and from the first page; messages with
        // any other text are ignored.
        if ("KEY_CHANGE_ADDRESSLIST".equals(msg?.message)) {
            refreshAddressList(false)
        }
    }
}
