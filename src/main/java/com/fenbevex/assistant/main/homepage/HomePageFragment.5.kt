package com.fenbevex.assistant.main.homepage

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.fenbevex.assistant.databinding.FragmentHomepageBinding
import com.fenbevex.assistant.widget.PopupChooseRole
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.javabeen.UserRole
import com.fenbevex.baselibmodule.javabeen.area.ProvinceListItem
import com.fenbevex.baselibmodule.utils.ConstantValue
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.popwindow.PopupChooseProvince
import com.fenbevex.baseresmodule.R
import org.greenrobot.eventbus.EventBus

class HomePageFragment : BaseLibFragment() {
    private var mDataBinding: FragmentHomepageBinding? = null
    private var mainTabViewModel: MainTabViewModel? = null

    private var roleTextValue: String = ""//选择的角色
    private var provinceValueLocal: String? = ""
    private var currentCityId: String = ""


    /**
     * 获取省列表，并弹出下拉框，选择省份
     */
    private fun changeProvinceValue() {
        showProgressDialog()
        // Each call adds another observer on the same LiveData for this view lifecycle, so a later
        // emission is handled once per earlier call.
        mainTabViewModel?.provincesList?.observe(viewLifecycleOwner) {
            // The observer can fire after the fragment is detached, and mActivity or mContext
            // would then be unusable; leaving early also keeps the progress dialog from being
            // touched.
            if (!isAdded) {
                return@observe
            }
            dismissProgressDialog()
            // "000000" marks success; any other code shows a toast, with "-000002" in
            // errorCodeLocal getting a fixed server-busy message instead of msg.
            if ("000000" == it?.code) {
                if (it != null && it.info != null && !it.info.isEmpty()) {
                    // An empty or null province list shows no popup, yet the progress dialog has
                    // already been dismissed.
                    showPopupChooseProvince(it?.info)
                }
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
            }
        }
    }

    private fun showPopupChooseProvince(info: ArrayList<ProvinceListItem>?) {
        try {
            if (info == null || info.isEmpty()) {
                return
            }
            val dataBinding: FragmentHomepageBinding?
            dataBinding = mDataBinding
            if (dataBinding == null) {
                return
            }
            if (dataBinding.roleTextView == null) {
                return
            }
            val popup = PopupChooseProvince(mContext).setHeighFull(true).setWidthFull(true).setFocusable(false)
                .setFocusAndOutsideEnable(false).createPopup()
            popup.showAtAnchorView(dataBinding.roleTextView, 2, 0, 0, 0)
            popup.setContentViewBackgroundColor(mContext)
            popup.setListData(info, mContext, provinceValueLocal)
            //下拉框隐藏监听
            popup.setOnDismissListener() {
                mDataBinding?.roleCheckBox?.setChecked(false)
            }


            //省份下拉框选择回调
            popup.setOnItemSelectedCallBack {
                if (!TextUtils.isEmpty(it?.name)) {
                    provinceValueLocal = it?.name
                    mDataBinding?.provinceTextView?.text = it?.name
                    if (!TextUtils.isEmpty(it?.name)) {
                        // The chosen name is persisted and broadcast before the lists are
                        // reloaded, so listeners and the reloads see the same province.
                        MMKVHelper.putString("KEY_SELECTED_LOCAL_PROVINCE_VALUE", it?.name)
                        val msg = EventBusMsg(ConstantValue.LOCATION_PROVINCE_CHANGE)
                        EventBus.getDefault().post(msg)
                    }
                    mDataBinding?.let { dataBinding ->
                        dataBinding.provinceTextView?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.blueColour478EFF
                            )
                        )
                    }
                    // The popup is closed before the reload so its dismiss listener resets the
                    // checkbox first.
                    popup.dismiss()
                    // currentCityId is passed as held here; choosing a province does not change
                    // it.
                    requestEmploymentList(true, false, currentCityId)
                    refreshHomePageAll(false)

                    mDataBinding?.provinceTextView?.setBackground(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.shape_corner_2_solid_bluef0f6ff
                        )
                    )
                    val roleStartDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_chosblu)
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's minimum size first.
                    if (roleStartDrawable != null) {
                        roleStartDrawable.setBounds(0, 0, roleStartDrawable.minimumWidth, roleStartDrawable.minimumHeight)
                        mDataBinding?.provinceTextView?.setCompoundDrawables(null, null, roleStartDrawable, null)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }


    /**
     * 获取用户的角色列表，并弹出下拉框，选择角色
     */
    private fun changeUserRole() {
        showProgressDialog()
        mainTabViewModel?.userRole?.observe(viewLifecycleOwner) {
            if (!isAdded) {
                return@observe
            }
            dismissProgressDialog()
            // Same result handling as the province list: "000000" is success, "-000002" gets the
            // fixed server-busy toast.
            if ("000000" == it?.code) {
                if (it?.info != null && !it.info.isEmpty()) {
                    // Selection marks are applied before the popup reads the list, so the current
                    // role shows as chosen.
                    setSelectedRole(it?.info)
                    showPopupChooseRole(it?.info)
                }
            } else {
                if ("-000002" == it?.errorCodeLocal) {
                    ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(mActivity, it?.msg)
                }
            }
        }
    }

    //添加选择
    private fun setSelectedRole(info: ArrayList<UserRole.InfoBean?>?) {

        // With no role chosen yet, nothing is marked.
        if (TextUtils.isEmpty(roleTextValue)) {
            return
        }
        if (info == null || info.isEmpty()) {
            return
        }
        for (bean in info) {
            if (TextUtils.isEmpty(bean?.key)) {
                continue
            }
            // Only matches are set to selected; entries are never cleared, so a flag left from an
            // earlier call stays.
            if (TextUtils.equals(roleTextValue, bean?.key)) {
                bean?.setSelected(true)
            }
        }
    }


    /**
     * 角色下拉框选择
     */
    private fun showPopupChooseRole(info: ArrayList<UserRole.InfoBean?>?) {
        try {
            if (info == null || info.isEmpty()) {
                return
            }
            val dataBinding: FragmentHomepageBinding?
            dataBinding = mDataBinding
            if (dataBinding == null) {
                return
            }
            if (dataBinding.roleTextView == null) {
                return
            }
            // The checkbox is checked only once the popup is sure to be shown, and the dismiss
            // listener unchecks it.
            mDataBinding?.roleCheckBox?.setChecked(true)
            val popup = PopupChooseRole(mContext).setWidthFull(true).setFocusable(false).createPopup()
            popup.showAtAnchorView(dataBinding.roleTextView, 2, 0, 0, 0)
            popup.setContentViewBackgroundColor(mContext)
            popup.setRoleListData(info, mContext)
            //下拉框隐藏监听
            popup.setOnDismissListener() {
                mDataBinding?.roleCheckBox?.setChecked(false)
            }


            //角色下拉框选择回调
            popup.setOnItemSelectedCallBack {
                // An item with an empty key is ignored, which makes the non-null assertion below
                // hold for the item.
                if (!TextUtils.isEmpty(it?.key)) {
                    submitSelectedRoleInfo(it!!, popup)
                }
            }
        } catch (e: Exception) {

        }

    }

}
