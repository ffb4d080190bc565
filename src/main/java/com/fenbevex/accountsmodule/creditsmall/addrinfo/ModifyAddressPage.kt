/*
 * Lets the user edit or delete one saved delivery address. The form and a region string are filled
 * from the AddressInfoListItem in the intent. Province, city and district come from a three-level
 * picker built from region data that AddressInfoViewModel loads. Save and delete go through the
 * same view model and post EventBus messages on success. provValue, cityValue and areaValue hold
 * the chosen region; they are set from the passed item or by getAreasResult and read by save and
 * by getCurrentAddressContent. A string of the starting values, built in initView, is compared
 * with the current values when the back arrow is tapped, to decide whether to offer saving.
 */
package com.fenbevex.accountsmodule.creditsmall.addrinfo

import android.content.Intent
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
import com.fenbevex.accountsmodule.creditsmall.addrinfo.dialog.DeleteAddressDialog
import com.fenbevex.accountsmodule.creditsmall.addrinfo.dialog.SaveAddressDialog
import com.fenbevex.accountsmodule.databinding.ActivityAddrinfoModifyBinding
import com.fenbevex.accountsmodule.javabeen.areas.AreaItemInfo
import com.fenbevex.accountsmodule.javabeen.areas.FirstLevelAreasInfo
import com.fenbevex.accountsmodule.javabeen.areas.SecondLevelAreas
import com.fenbevex.accountsmodule.javabeen.areas.WholeAreasInfo
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.addrinfo.AddressInfoListItem
import com.fenbevex.baselibmodule.utils.CollectionsUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap

class ModifyAddressPage : BaseLibActivity() {

    /**
     * Set in onCreate before initView; every later view access still checks it for null.
     */
    private var mDataBinding: ActivityAddrinfoModifyBinding? = null
    private var addressInfoViewModel: AddressInfoViewModel? = null

    /**
     * The address being edited, read in getIntentData; while it is null, setShowAddressInfo clears
     * every field.
     */
    private var usedAddressInfo: AddressInfoListItem? = null
    /**
     * Cached region tree, set only when a load returns code "000000"; while it is null, tapping
     * the region row starts a new load.
     */
    private var usedWholeAreasInfo: WholeAreasInfo? = null
    /**
     * Id of the address being edited; checkSubmitInfo and deleteAddressAction do nothing while it
     * is empty.
     */
    private var idKey: String? = ""
    /**
     * Sorted-map string of the starting values; the back arrow compares it with
     * getCurrentAddressContent and simply finishes while it is empty.
     */
    private var defaultAddressContent: String? = ""

    /**
     * Chosen region, sent on save and put into the compare string; set from the passed item only
     * when all three parts are present, otherwise by getAreasResult.
     */
    private var provValue: String? = ""
    private var cityValue: String? = ""
    private var areaValue: String? = ""

    //选项1
    private val options1Items = ArrayList<FirstLevelAreasInfo>()
    //选项2
    private val options2Items = ArrayList<ArrayList<SecondLevelAreas>>()
    //选项3
    private val options3Items = ArrayList<ArrayList<ArrayList<AreaItemInfo>>>()
    //城市三级联动
    private var pvOptions: OptionsPickerView<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_addrinfo_modify)
        //状态栏亮色模式
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // AndroidViewModelFactory.create builds a new instance on each onCreate; it is not kept in
        // the activity's ViewModelStore.
        addressInfoViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(AddressInfoViewModel::class.java)

        // Runs after the binding and view model exist, because its listeners and its first region
        // load use both.
        initView()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // KEY_ID is copied only when it is non-empty, so otherwise idKey keeps its initial empty
        // value.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))){
            idKey = getIntent()?.getStringExtra("KEY_ID")
        }
        try {
            // The extra is kept only if it is an AddressInfoListItem; an exception while reading
            // it is printed and usedAddressInfo stays null.
            if (getIntent()?.getSerializableExtra("KEY_DATA_ADDRESS_DETAILS") != null){
                if (getIntent()?.getSerializableExtra("KEY_DATA_ADDRESS_DETAILS") is AddressInfoListItem) {
                    usedAddressInfo = getIntent()?.getSerializableExtra("KEY_DATA_ADDRESS_DETAILS") as AddressInfoListItem?
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Wires the back arrow, region row, save and delete, then fills the form, takes the starting
     * snapshot and starts a silent region load so the picker can open at once later.
     */
    private fun initView(){
        val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        if (titleBackImageView != null){
            titleBackImageView.setOnClickListener {
                // If the user changed, for example, only the phone number, the two strings differ
                // and the save dialog is offered instead of closing.
                if (!TextUtils.isEmpty(defaultAddressContent)){
                    val currentAddressContent = getCurrentAddressContent()
                    if (TextUtils.equals(defaultAddressContent,currentAddressContent)){
                        finish()
                    }else{
                        showSaveDialog()
                    }
                }else{
                    finish()
                }
            }
        }
        val titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        if (titleCenterTextView != null){
            titleCenterTextView.text = "收货地址"
        }

        if (mDataBinding != null && mDataBinding?.chooseAreaLayout != null){
            mDataBinding?.chooseAreaLayout?.setOnClickListener {
                closeKeyBoard()
                // If the region data is not loaded yet, it is loaded with justSetData false and
                // showHint true, so the picker opens on success and a failure is shown as a toast.
                if (usedWholeAreasInfo == null){
                    getWholeAreasInfo(false,true)
                }else{
                    showChooseAreasDialog(usedWholeAreasInfo)
                }
            }
        }
        if (mDataBinding != null && mDataBinding?.saveAddressLayout != null){
            mDataBinding?.saveAddressLayout?.setOnClickListener {
                closeKeyBoard()
                checkSubmitInfo()
            }
        }
        if (mDataBinding != null && mDataBinding?.deleteAddressLayout != null){
            mDataBinding?.deleteAddressLayout?.setOnClickListener {
                closeKeyBoard()
                // Deletion runs only after the user confirms in the dialog.
                val deleteAddressDialog = DeleteAddressDialog(this)
                deleteAddressDialog.setConfirmListener {
                    deleteAddressDialog.dismiss()
                    deleteAddressAction()
                }
                deleteAddressDialog.show()
            }
        }

        // The snapshot is built from usedAddressInfo itself, not from the fields, with the same
        // seven keys that getCurrentAddressContent uses.
        setShowAddressInfo(usedAddressInfo)
        setDefaultAddressContent(usedAddressInfo)
        // justSetData true and showHint false: the result is only cached, and a failure shows no
        // toast.
        getWholeAreasInfo(true,false)
    }

    /**
     * Confirm runs the same validation and save as the save button; cancel throws away the edits
     * and closes the page.
     */
    private fun showSaveDialog() {
        val saveAddressDialog = SaveAddressDialog(this)
        saveAddressDialog.setConfirmListener {
            saveAddressDialog.dismiss()
            closeKeyBoard()
            checkSubmitInfo()
        }
        saveAddressDialog.setCancelListener {
            saveAddressDialog.dismiss()
            closeKeyBoard()
            finish()
        }
        saveAddressDialog.show()
    }

    /**
     * Builds the same seven keys as setDefaultAddressContent, but from the edit texts, the toggle
     * and the region fields, not from the region text view.
     */
    private fun getCurrentAddressContent():String{
        val usedName =
            if (mDataBinding != null && mDataBinding?.nameEditText != null) mDataBinding?.nameEditText?.checkedText else null
        val usedPhone =
            if (mDataBinding != null && mDataBinding?.phoneEditText != null) mDataBinding?.phoneEditText?.checkedText else null
        val usedAddress =
            if (mDataBinding != null && mDataBinding?.addressEditText != null) mDataBinding?.addressEditText?.checkedText else null
        val usedDefaultValue =
            if (mDataBinding != null && mDataBinding?.toggleButton != null && mDataBinding?.toggleButton!!.isChecked) "1" else "2"

        val addressContentHashMap = HashMap<String,String?>()
        addressContentHashMap["name"] = usedName
        addressContentHashMap["phone"] = usedPhone
        addressContentHashMap["prov"] = provValue
        addressContentHashMap["city"] = cityValue
        addressContentHashMap["area"] = areaValue
        addressContentHashMap["addr"] = usedAddress
        addressContentHashMap["is_def"] = usedDefaultValue

        // Both strings go through CollectionsUtils.sortMap, so they are built the same way and can
        // be compared with TextUtils.equals.
        return CollectionsUtils.sortMap(addressContentHashMap)
    }

    private fun setDefaultAddressContent(addressInfo: AddressInfoListItem?) {
        val addressContentHashMap = HashMap<String,String?>()
        addressContentHashMap["name"] = addressInfo?.name
        addressContentHashMap["phone"] = addressInfo?.phone
        addressContentHashMap["prov"] = addressInfo?.prov
        addressContentHashMap["city"] = addressInfo?.city
        addressContentHashMap["area"] = addressInfo?.area
        addressContentHashMap["addr"] = addressInfo?.addr
        addressContentHashMap["is_def"] = addressInfo?.is_def

        defaultAddressContent = CollectionsUtils.sortMap(addressContentHashMap)
    }

    /**
     * Sends the delete request for idKey; when idKey is empty, nothing happens and no progress
     * dialog is shown.
     */
    private fun deleteAddressAction(){
        if (!TextUtils.isEmpty(idKey)){
            showProgressDialog()
            val deleteAddressResult = addressInfoViewModel?.getDeleteAddressResult(idKey)
            deleteAddressResult?.observe(this, Observer { baseResult ->
                if (!isFinishing){
                    dismissProgressDialog()

                    // On success, a list refresh message is posted, then KEY_DELETE_ADDRESS
                    // carrying idKey, and the page closes. "-000002" in errorCodeLocal shows a
                    // generic server-busy toast, and any other failure shows the server's msg.
                    if ("000000" == baseResult?.code){
                        //通知列表刷新
                        EventBus.getDefault().post(EventBusMsg("KEY_CHANGE_ADDRESSLIST"))
                        //删除对应地址id的信息
                        val deleteAddressEventBusMsg = EventBusMsg("KEY_DELETE_ADDRESS")
                        deleteAddressEventBusMsg.setDataInfo(idKey)
                        EventBus.getDefault().post(deleteAddressEventBusMsg)
                        finish()
                    }else if ("-000002" == baseResult?.errorCodeLocal){
                        ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                    }else{
                        ToastUtils.show(this, baseResult?.msg)
                    }
                }
            })
        }
    }

    /**
     * Each text field gets the item's value or is cleared to "", so a null item leaves an empty
     * form.
     */
    private fun setShowAddressInfo(usedAddressInfo: AddressInfoListItem?) {
        if (!TextUtils.isEmpty(usedAddressInfo?.name)){
            if (mDataBinding != null){
                mDataBinding?.nameEditText?.setText(usedAddressInfo?.name)
            }
        }else{
            if (mDataBinding != null){
                mDataBinding?.nameEditText?.setText("")
            }
        }
        if (!TextUtils.isEmpty(usedAddressInfo?.phone)){
            if (mDataBinding != null){
                mDataBinding?.phoneEditText?.setText(usedAddressInfo?.phone)
            }
        }else{
            if (mDataBinding != null){
                mDataBinding?.phoneEditText?.setText("")
            }
        }
        if (!TextUtils.isEmpty(usedAddressInfo?.addr)){
            if (mDataBinding != null){
                mDataBinding?.addressEditText?.setText(usedAddressInfo?.addr)
            }
        }else{
            if (mDataBinding != null){
                mDataBinding?.addressEditText?.setText("")
            }
        }
        // Focus moves to the name field only when a name was passed in.
        if (!TextUtils.isEmpty(usedAddressInfo?.name)){
            if (mDataBinding != null){
                mDataBinding?.nameEditText?.requestFocus()
            }
        }

        // The region is taken only when all three parts are present; otherwise the values stay
        // empty, and saving asks for a region.
        if ((!TextUtils.isEmpty(usedAddressInfo?.prov))
            && (!TextUtils.isEmpty(usedAddressInfo?.city))
            && (!TextUtils.isEmpty(usedAddressInfo?.area))){
            provValue = usedAddressInfo?.prov
            cityValue = usedAddressInfo?.city
            areaValue = usedAddressInfo?.area
        }

        // Each present part is added after a space, so prov "A", city "B" and area "C" give " A B
        // C", and missing parts are skipped.
        var showAreaStr: CharSequence? =
            if (!TextUtils.isEmpty(usedAddressInfo?.prov)) " ${usedAddressInfo?.prov}" else ""
        showAreaStr =
            if (!TextUtils.isEmpty(usedAddressInfo?.city)) "$showAreaStr ${usedAddressInfo?.city}" else showAreaStr
        showAreaStr =
            if (!TextUtils.isEmpty(usedAddressInfo?.area)) "$showAreaStr ${usedAddressInfo?.area}" else showAreaStr

        if (!TextUtils.isEmpty(showAreaStr)){
            if (mDataBinding != null){
                mDataBinding?.areasTextView?.text = showAreaStr
            }
        }else{
            if (mDataBinding != null){
                mDataBinding?.areasTextView?.text = ""
            }
        }

        // Checked only when is_def is exactly "1"; a null or any other value leaves it unchecked.
        mDataBinding?.toggleButton?.isChecked =
            "1" == (usedAddressInfo?.is_def ?: "")
    }

    /**
     * Validates the form and saves it; when idKey is empty, it returns without any toast.
     */
    private fun checkSubmitInfo(){
        if (TextUtils.isEmpty(idKey)){
            return
        }
        // Reads the same fields, with the same "1"/"2" toggle mapping, as
        // getCurrentAddressContent.
        val usedName =
            if (mDataBinding != null && mDataBinding?.nameEditText != null) mDataBinding?.nameEditText?.checkedText else null
        val usedPhone =
            if (mDataBinding != null && mDataBinding?.phoneEditText != null) mDataBinding?.phoneEditText?.checkedText else null
        val usedAddress =
            if (mDataBinding != null && mDataBinding?.addressEditText != null) mDataBinding?.addressEditText?.checkedText else null
        val usedDefaultValue =
            if (mDataBinding != null && mDataBinding?.toggleButton != null && mDataBinding?.toggleButton!!.isChecked) "1" else "2"

        // Checks stop at the first empty field so only one hint shows; city and area are not
        // checked here because a region is only ever set with its city, and with its district
        // unless the city has none.
        if (TextUtils.isEmpty(usedName)){
            ToastUtils.show(this, "请填写收货人姓名")
        }else if (TextUtils.isEmpty(usedPhone)){
            ToastUtils.show(this,"请输入手机号码")
        }else if (TextUtils.isEmpty(provValue)){
            ToastUtils.show(this, "请选择所在地区")
        }else if (TextUtils.isEmpty(usedAddress)){
            ToastUtils.show(this, "请输入详细地址")
        }else{
            showProgressDialog()
            // Sends idKey with name, phone, the three region values, detail address and the
            // default flag, in that order.
            val saveAddressResult = addressInfoViewModel?.getSaveAddressResult(idKey,usedName,usedPhone,provValue,cityValue,areaValue,usedAddress,usedDefaultValue)
            saveAddressResult?.observe(this, Observer { baseResult ->
                if (!isFinishing){
                    dismissProgressDialog()

                    // On success, the server's msg is shown, KEY_CHANGE_ADDRESSLIST is posted
                    // carrying idKey, and the page closes; failures are handled as in
                    // deleteAddressAction.
                    if ("000000" == baseResult?.code){
                        ToastUtils.show(this, baseResult?.msg)
                        //通知地址列表，刷新界面
                        val eventBusMsg = EventBusMsg("KEY_CHANGE_ADDRESSLIST")
                        eventBusMsg.setDataInfo(idKey)
                        EventBus.getDefault().post(eventBusMsg)
                        finish()
                    }else if ("-000002" == baseResult?.errorCodeLocal){
                        ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                    }else{
                        ToastUtils.show(this, baseResult?.msg)
                    }
                }
            })
        }
    }

    /**
     * justSetData true only caches the result; false also opens the picker. showHint decides
     * whether failures are toasted. A progress dialog is shown in both cases.
     */
    private fun getWholeAreasInfo(justSetData:Boolean,showHint:Boolean){
        showProgressDialog()
        val wholeAreasInfo = addressInfoViewModel?.getWholeAreasInfo()
        wholeAreasInfo?.observe(this, Observer { info ->
            if (!isFinishing){
                dismissProgressDialog()

                if ("000000" == info?.code){
                    // The data is cached only on success, so after a failed load the next tap on
                    // the region row tries again.
                    usedWholeAreasInfo = info
                    if (!justSetData){
                        showChooseAreasDialog(usedWholeAreasInfo)
                    }
                }else{
                    if (showHint){
                        if ("-000002" == info?.errorCodeLocal){
                            ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                        }else{
                            ToastUtils.show(this,info?.msg)
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds the picker once and reuses it later, so region data loaded after the first build is
     * not read again. A null or empty info shows nothing, and any exception is swallowed.
     */
    private fun showChooseAreasDialog(usedWholeAreasInfo: WholeAreasInfo?) {
        try{
            if (pvOptions == null){
                if (usedWholeAreasInfo != null){
                    if ((usedWholeAreasInfo.info != null) && (usedWholeAreasInfo.info?.isNotEmpty() == true)){
                        options1Items.clear()
                        options1Items.addAll(usedWholeAreasInfo.info!!)

                        options2Items.clear()
                        options3Items.clear()
                        // Fills index-aligned lists: options2Items[i] holds the cities of province
                        // i, and options3Items[i][j] holds the districts of city j. A province
                        // with no cities still gets two empty lists, so province indexes stay
                        // aligned.
                        for (indexOneItem in 0 until usedWholeAreasInfo.info!!.size){
                            val cityList = ArrayList<SecondLevelAreas>()
                            val provinceAreas = ArrayList<ArrayList<AreaItemInfo>>()
                            if ((usedWholeAreasInfo.info?.get(indexOneItem) != null)
                                && (usedWholeAreasInfo.info?.get(indexOneItem)?.child != null)
                                && (usedWholeAreasInfo.info?.get(indexOneItem)?.child?.isNotEmpty() == true)){
                                for (indexTwoItem in 0 until usedWholeAreasInfo.info?.get(indexOneItem)?.child?.size!!){
                                    // A null city is skipped together with its district list, so
                                    // the city list and district lists stay the same length.
                                    if (usedWholeAreasInfo.info?.get(indexOneItem)?.child?.get(indexTwoItem) != null){
                                        cityList.add(usedWholeAreasInfo.info?.get(indexOneItem)?.child?.get(indexTwoItem)!!)

                                        val province_AreaList = ArrayList<AreaItemInfo>()
                                        if ((usedWholeAreasInfo.info?.get(indexOneItem)?.child?.get(indexTwoItem) != null)
                                            && (usedWholeAreasInfo.info?.get(indexOneItem)?.child?.get(indexTwoItem)?.child != null)
                                            && (usedWholeAreasInfo.info?.get(indexOneItem)?.child?.get(indexTwoItem)?.child?.isNotEmpty() == true)){

                                            province_AreaList.addAll(usedWholeAreasInfo.info?.get(indexOneItem)?.child?.get(indexTwoItem)?.child!!)
                                        }
                                        // Added even when the city has no districts, so each city
                                        // index still has a district list; an empty list gives an
                                        // empty district in getAreasResult.
                                        provinceAreas.add(province_AreaList)
                                    }
                                }
                            }
                            options2Items.add(cityList)
                            options3Items.add(provinceAreas)
                        }

                        // The picker's callback passes the three selected indexes to
                        // getAreasResult.
                        val pvOptions = OptionsPickerBuilder(this
                        ) { options1, options2, options3, _ -> //返回的分别是三个级别的选中位置
                            getAreasResult(options1, options2, options3)
                        }.setTitleText("城市选择")
                            .setTextColorCenter(Color.BLACK)
                            .isRestoreItem(false)//切换时是否还原，设置默认选中第一项。
                            .setContentTextSize(18)
                            .setLineSpacingMultiplier(2.5f)
                            .build<Any>()

                        this.pvOptions = pvOptions
                        // The builder was built for Any, so the typed lists are cast to match
                        // setPicker's element type.
                        pvOptions.setPicker(options1Items as List<Any>, options2Items as List<ArrayList<Any>>, options3Items as List<ArrayList<ArrayList<Any>>>)//三级选择器
                        pvOptions.show()
                    }
                }
            }else{
                // The existing picker is shown again and keeps its earlier lists.
                pvOptions?.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Turns the picker's three indexes into names and updates the region fields and the text view.
     */
    private fun getAreasResult(
        options1: Int,
        options2: Int,
        options3: Int
    ){
        // An out-of-range index throws, the exception is swallowed, and the earlier region stays
        // as it was.
        try{
            // Names come from each item's pickerViewText.
            val options1_PickerViewText = options1Items[options1].pickerViewText
            val options2_PickerViewText = options2Items[options1][options2].pickerViewText
            // Indexes come from the picker and assume the three lists are aligned; a city without
            // districts gives an empty district.
            val options3Text = options3Items[options1][options2].getOrNull(options3)?.pickerViewText ?: ""

            // Province, city and district are only taken together (the district left empty for a
            // city without districts), so a partial pick never leaves the three values mismatched.
            if ((!TextUtils.isEmpty(options1_PickerViewText))
                && (!TextUtils.isEmpty(options2_PickerViewText))
                && (!TextUtils.isEmpty(options3Text) || options3Items[options1][options2].isEmpty())){
                provValue = options1_PickerViewText
                cityValue = options2_PickerViewText
                areaValue = options3Text

                // trim removes the trailing space when there is no district. For example, "P", "C"
                // and "" give "P C".
                val showInfo = "$options1_PickerViewText $options2_PickerViewText $options3Text".trim()
                mDataBinding?.areasTextView?.text = showInfo
            }
        } catch (e: Exception) {
        }
    }
}
