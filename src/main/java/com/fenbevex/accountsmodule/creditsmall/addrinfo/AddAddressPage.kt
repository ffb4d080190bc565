/*
 * Lets the user enter a new delivery address and save it. On open, initView fetches the nationwide
 * area tree through AddressInfoViewModel without showing errors. Tapping the area row opens a
 * three-level province, city and area picker, fetching the tree first, with error toasts, if none
 * is stored yet. The picker's three lists are built once, index-aligned, from the tree, and its
 * callback stores the chosen names in provValue, cityValue and areaValue. Submitting checks name,
 * phone, area and address in that order, saves through the view model, then on success posts an
 * EventBus message and closes the page.
 */
package com.fenbevex.accountsmodule.creditsmall.addrinfo

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.databinding.ActivityAddrinfoAddBinding
import com.fenbevex.accountsmodule.javabeen.areas.AreaItemInfo
import com.fenbevex.accountsmodule.javabeen.areas.FirstLevelAreasInfo
import com.fenbevex.accountsmodule.javabeen.areas.SecondLevelAreas
import com.fenbevex.accountsmodule.javabeen.areas.WholeAreasInfo
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

/**
 * 收货地址添加
 */
class AddAddressPage : BaseLibActivity() {
    private var mDataBinding: ActivityAddrinfoAddBinding? = null
    private var addressInfoViewModel: AddressInfoViewModel? = null
    /**
     * Holds the area tree from the last successful fetch. While it is null, a tap on the area row
     * fetches again before the picker can show.
     */
    private var usedWholeAreasInfo: WholeAreasInfo? = null

    /**
     * These stay empty until getAreasResult accepts a selection, and are sent to the save call
     * exactly as stored.
     */
    private var provValue = ""
    private var cityValue = ""
    private var areaValue = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_addrinfo_add)
        //设置状态栏白底黑字
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // The view model must exist before initView, whose last step already requests the area
        // tree through it.
        addressInfoViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(AddressInfoViewModel::class.java)
        initView()
    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.let {
            it.setOnClickListener { finish() }
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.let {
            it.text = "收货地址"
        }
        mDataBinding?.let {
            it.chooseAreaLayout?.let {
                it.setOnClickListener {
                    closeKeyBoard()
                    if (usedWholeAreasInfo == null) {
                        // Passing justSetData false opens the picker once the fetch succeeds, and
                        // showHint true shows a toast when it fails.
                        getWholeAreasInfo(false, true)
                    } else {
                        showChooseAreasDialog(usedWholeAreasInfo)
                    }
                }
            }
        }
        mDataBinding?.let {
            it.addAddressLayout?.let {
                it.setOnClickListener {
                    closeKeyBoard()
                    checkSubmitInfo()
                }
            }
        }
        //请求焦点
        mDataBinding?.let {
            it.nameEditText?.let {
                it.requestFocus()
            }
        }
        //初始化数据
        getWholeAreasInfo(true, false)
    }

    private fun checkSubmitInfo() {
        val username = mDataBinding?.nameEditText?.getCheckedText()
        val mobile = mDataBinding?.phoneEditText?.getCheckedText()
        val address = mDataBinding?.addressEditText?.getCheckedText()
        // When the toggle is checked the save call gets "1" as its last argument; when unchecked
        // it gets "2".
        val defaultSetInt = if (mDataBinding?.toggleButton?.isChecked == true) {
            "1"
        } else {
            "2"
        }
        // Checking stops at the first failing field, which gets its own toast, so at most one
        // toast shows per tap.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.show(this, "请填写收货人姓名")
            return
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(this, "请输入手机号码")
            return
        }
        // Only the province is checked, since getAreasResult sets province, city and area together
        // and only when they are non-empty, the area empty only for a city without areas.
        if (TextUtils.isEmpty(provValue)) {
            ToastUtils.show(this, "请选择所在地区")
            return
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(this, "请输入详细地址")
            return
        }
        showProgressDialog()
        // The progress dialog stays up until the observed result arrives; the collected values are
        // passed in the order shown, after an empty first argument.
        addressInfoViewModel?.getSaveAddressResult("", username, mobile, provValue, cityValue, areaValue, address, defaultSetInt)
                ?.observe(this, Observer {
                    // A result that arrives while the page is finishing is ignored, so no dialog
                    // or toast is touched on a closing page.
                    if (!isFinishing) {
                        dismissProgressDialog()
                        // Only code "000000" counts as success. On failure, an errorCodeLocal of
                        // "-000002" shows a fixed server-busy message, and any other failure shows
                        // the returned msg.
                        if ("000000" == it?.code) {
                            //发广播，通知地址列表页面更新
                            ToastUtils.show(this, it?.msg)
                            // Posted on the default EventBus before finish, so any subscriber to
                            // this key learns that a new address was saved.
                            val eventBusMsg = EventBusMsg("KEY_CHANGE_ADDRESSLIST")
                            EventBus.getDefault().post(eventBusMsg)
                            finish()
                        } else {
                            if ("-000002" == it?.errorCodeLocal) {
                                ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                            } else {
                                ToastUtils.show(this, it?.msg)
                            }
                        }
                    }
                })
    }

    /**
     * With justSetData true the fetch only stores the tree; with false it also opens the picker.
     * showHint decides whether a failed fetch shows a toast. The progress dialog is dismissed on
     * both outcomes unless the page is finishing.
     */
    private fun getWholeAreasInfo(justSetData: Boolean, showHint: Boolean) {
        showProgressDialog()
        addressInfoViewModel?.getWholeAreasInfo()?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    it?.let {
                        usedWholeAreasInfo = it
                    }
                    if (!justSetData) {
                        // showChooseAreasDialog returns without showing anything if the tree is
                        // null or has no provinces.
                        showChooseAreasDialog(usedWholeAreasInfo)
                    }
                } else {
                    if (showHint) {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            }
        })
    }

    /**
     * 全国省市区弹窗相关
     */
    private var pvOptions: OptionsPickerView<Any>? = null

    //省级数据 市级数据 country
    private val options1Items = ArrayList<FirstLevelAreasInfo>()
    private val options2Items = ArrayList<ArrayList<SecondLevelAreas>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<AreaItemInfo>>>()

    /**
     * Builds the picker on the first call only. Later calls just reopen the existing picker, so
     * the lists are not rebuilt from the argument. Any exception during building is caught, and
     * nothing is shown.
     */
    private fun showChooseAreasDialog(usedWholeAreasInfo: WholeAreasInfo?) {
        try {
            if (pvOptions == null) {
                if (usedWholeAreasInfo != null) {
                    val areaInfoList = usedWholeAreasInfo.info
                    if (areaInfoList != null && areaInfoList.isNotEmpty()) {
                        options1Items.clear()
                        options1Items.addAll(areaInfoList)
                        options2Items.clear()
                        options3Items.clear()
                        // Each province adds exactly one entry to both options2Items and
                        // options3Items, even when it has no cities, so all three lists share
                        // province indices. For example, a province with cities c1 (3 areas) and
                        // c2 (0 areas) adds [c1, c2] and [[3 areas], []].
                        for (index in 0 until areaInfoList.size) {
                            val itemOptions2Data = ArrayList<SecondLevelAreas>()
                            val itemOptions3Data = ArrayList<ArrayList<AreaItemInfo>>()

                            val itemAreaInfoChild = areaInfoList?.get(index)?.child
                            if (itemAreaInfoChild != null && itemAreaInfoChild.isNotEmpty()) {
                                for (index2 in 0 until itemAreaInfoChild.size) {
                                    val itemAreaInfoChildChild = itemAreaInfoChild[index2]
                                    // A null city is skipped in both lists together, which keeps
                                    // each city index aligned with its area list.
                                    if (itemAreaInfoChildChild != null) {
                                        itemOptions2Data.add(itemAreaInfoChildChild)

                                        val itemAreaInfoChildChildList = ArrayList<AreaItemInfo>()
                                        val itemAreaInfoChildChildChild = itemAreaInfoChildChild.child
                                        if (itemAreaInfoChildChildChild != null && itemAreaInfoChildChildChild.isNotEmpty()) {
                                            itemAreaInfoChildChildList.addAll(itemAreaInfoChildChildChild)
                                        }
                                        itemOptions3Data.add(itemAreaInfoChildChildList)
                                    }
                                }
                            }

                            // A province without cities still gets empty lists here, which keeps
                            // the next province at the right index.
                            options2Items.add(itemOptions2Data)
                            options3Items.add(itemOptions3Data)
                        }
                    } else return
                } else return
            } else {
                pvOptions?.show()
                return
            }
            //回调参数分别是三个级别的选中位置
            pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, v ->
                getAreasResult(options1, options2, options3)
            }.setTitleText("城市选择")
                    .setTextColorCenter(Color.BLACK)
                    .isRestoreItem(true)
                    .setContentTextSize(18)
                    .setLineSpacingMultiplier(2.5f)
                    .build()
            // The casts hand the typed lists to the picker's generic setPicker; the lists stay
            // owned by this page and must not be changed while the picker uses them.
            pvOptions?.setPicker(options1Items, options2Items as MutableList<MutableList<Any>>?, options3Items as MutableList<MutableList<MutableList<Any>>>?)
            pvOptions?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Indices come from the picker and address the three lists built in parallel, so
     * options2Items[i] always matches options1Items[i]; a city without areas gives an empty area,
     * and any other out-of-range index or empty name is swallowed and leaves the previous selection
     * unchanged.
     */
    private fun getAreasResult(options1: Int, options2: Int, options3: Int) {
        try {
            val onelevelArea = options1Items[options1].pickerViewText
            val twolevelArea = options2Items.get(options1).get(options2).pickerViewText
            // getOrNull yields "" when the city has no areas, and the check below accepts that
            // only when the city's area list is really empty.
            val threelevelArea = options3Items.get(options1).get(options2).getOrNull(options3)?.pickerViewText ?: ""
            if (!TextUtils.isEmpty(onelevelArea) && !TextUtils.isEmpty(twolevelArea)
                    && (!TextUtils.isEmpty(threelevelArea) || options3Items.get(options1).get(options2).isEmpty())) {
                provValue = onelevelArea
                cityValue = twolevelArea
                areaValue = threelevelArea
                // The shown text joins the three level names with single spaces, for example "A B
                // C" for province A, city B, area C, or "A B" without an area.
                val tmpInfo = "$onelevelArea $twolevelArea $threelevelArea".trim()
                mDataBinding?.areasTextView?.text = tmpInfo
            }
        } catch (e: Exception) {
        }
    }
}
