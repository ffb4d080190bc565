/*
 * Shows the user's coupon list in a pull-to-refresh RecyclerView and routes a tapped coupon either
 * to a commodity page or to a WeChat mini program. onCreate builds the view model and the
 * data-binding layout, then initView wires the title bar, adapter, layout manager and refresh
 * listener and starts the first load. Each load goes through refreshListData, which observes a
 * LiveData from the view model. When a value arrives, it ends any refresh animation and then
 * either fills the list through setListData or shows an error view. Load-more is disabled, so a
 * pull-down always reloads the whole list.
 */
package com.fenbevex.accountsmodule.discountcoupon

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityDiscountCouponListBinding
import com.fenbevex.accountsmodule.javabeen.discountcoupon.DiscountCouponListResult
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.discountcoupon.DiscountCouponInfo
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * 优惠券列表
 */
class DiscountCouponListPage : BaseLibActivity(), View.OnClickListener {

    private var mDataBinding: ActivityDiscountCouponListBinding? = null
    private var discountCouponViewModel: DiscountCouponViewModel? = null
    private var discountCouponListAdapter: DiscountCouponListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Calling create() on the factory builds a fresh instance outside the activity's
        // ViewModelStore, so a recreated activity gets a new view model and loads again.
        discountCouponViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(DiscountCouponViewModel::class.java)
        // The layout must be set before initView, whose findViewById and binding calls need the
        // inflated views.
        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_discount_coupon_list
        )
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        initView()
    }

    private fun initView() {
        /**TitleBarView返回键*/
        val mTitleBackAppCompatImageView :AppCompatImageView? = findViewById(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        /**TitleBarView中间标题*/
        val mTitleTextView :AppCompatTextView? = findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        mTitleBackAppCompatImageView?.setOnClickListener { finish() }
        mTitleTextView?.text = "优惠券"

        discountCouponListAdapter = DiscountCouponListAdapter(this).apply {
            // A tap passes the clicked coupon and its index to openDiscountCoupon.
            setOnItemClickCallBack { info, i ->
                openDiscountCoupon(info, i)
            }
        }

        mDataBinding?.listRecyclerView?.adapter = discountCouponListAdapter
        /**列表整个布局数据*/
        val layoutManager = RecyclerViewLinearlayoutManager(this)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        mDataBinding?.listRecyclerView?.layoutManager = layoutManager
        /**XML列表布局是否可以刷新和加载*/
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        // Pull-down reloads with showProgressDialog false, so only the refresh header shows that
        // loading is under way.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshListData(
                false
            )
        }
        /**初始化加载数据*/
        refreshListData(false)
    }

    /**
     * 调起 优惠券
     *
     * @param listItem 选中项
     * @param position 选中索引
     */
    private fun openDiscountCoupon(listItem: DiscountCouponInfo?, position: Int) {
        // A null item, or a for_func other than "1" to "4", does nothing; "2", "3" and "4" all
        // take the same mini-program path.
        when (listItem?.for_func) {
            "1" -> {
                /*跳转商品页*/
                if (!TextUtils.isEmpty(listItem?.union_id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", listItem?.union_id)
                    RouteUtils.navigation("/needLogin/payMixedCommodityDetails", this, bundle, false)
                }
            }
            "2" -> {
                /*跳转微信小程序*/
                val id = listItem?.mini_program?.program_id
                val url = listItem?.mini_program?.path
                // The program id and path may both be null here; openWechatMini receives them as
                // they are.
                openWechatMini(id, url)
            }
            "3" -> {
                /*跳转微信小程序*/
                val id = listItem?.mini_program?.program_id
                val url = listItem?.mini_program?.path
                openWechatMini(id, url)
            }
            "4" -> {
                /*跳转微信小程序*/
                val id = listItem?.mini_program?.program_id
                val url = listItem?.mini_program?.path
                openWechatMini(id, url)
            }
        }
    }

    /**刷新列表数据*/
    private fun refreshListData(showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        /**每次刷新删除尾部*/
        discountCouponListAdapter?.removeAllFooterView()
        /**获取列表数据*/
        discountCouponViewModel?.discountCouponListData?.observe(this, Observer {
            // Skips all view updates once the activity is finishing, since the request can
            // complete after the user has left.
            if (!isFinishing) {
                dismissProgressDialog()

                mDataBinding?.refreshLayout?.run {
                    if (this.isRefreshing) {
                        /**刷新完成*/
                        this.finishRefresh()
                    }
                }

                mDataBinding?.refreshLayout?.run {
                    if (this.isLoading) {
                        /**加载完成*/
                        this.finishLoadMore()
                    }
                }

                // Only code "000000" counts as list data; any other result, including one built
                // locally after a failure, clears the list and shows the error view.
                if ("000000" == it?.code) {
                    setListData(it)
                } else {
                    // The repository sets errorCodeLocal "-000002" when the request errors or
                    // delivers null, so there is no server message and a fixed toast is shown
                    // instead.
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this@DiscountCouponListPage, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this@DiscountCouponListPage, it?.msg)
                    }
                    discountCouponListAdapter?.setNewInstance(arrayListOf())
                    /**空数据*/
                    discountCouponListAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        })
    }

    /**
     * 设置列表数据
     *
     * @param result
     */
    private fun setListData(result : DiscountCouponListResult?) {
        // A null result or empty info shows the coupon-specific empty view, distinct from the
        // generic error view used on failure.
        if (result == null || result.info.isNullOrEmpty()) {
            mDataBinding?.refreshLayout?.setEnableLoadMore(false)
            discountCouponListAdapter?.setNewInstance(arrayListOf())
            discountCouponListAdapter?.setEmptyView(R.layout.view_empty_discountcoupon)
        } else {
            /**设置列表数据*/
            discountCouponListAdapter?.setList(result.info)
            /**设置尾部数据*/
            setFooterView()
        }
    }


    /**设置尾部数据*/
    private fun setFooterView() {
        val footerView = layoutInflater.inflate(
            com.fenbevex.baseresmodule.R.layout.view_footer_end,
            mDataBinding?.listRecyclerView,
            false
        )
        // Index 0 puts this end marker first among the adapter's footers; because footers are
        // cleared on every refresh, it is the only one.
        discountCouponListAdapter?.addFooterView(footerView, 0)
    }

    override fun onClick(v: View?) {

    }

}
