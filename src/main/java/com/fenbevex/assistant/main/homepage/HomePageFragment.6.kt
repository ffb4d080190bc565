package com.fenbevex.assistant.main.homepage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.quarotra.highlightpro.HighlightPro
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.assistant.base.NurseAssistantApplication
import com.fenbevex.assistant.databinding.FragmentHomepageBinding
import com.fenbevex.assistant.main.homepage.dialog.NursingOrgGuideDialog1
import com.fenbevex.assistant.widget.PopupChooseRole
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.javabeen.UserRole
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baseresmodule.R

class HomePageFragment : BaseLibFragment() {

    private var mDataBinding: FragmentHomepageBinding? = null
    private var mainTabViewModel: MainTabViewModel? = null

    private var roleTextValue: String? = ""

    private var provinceValueLocal: String? = ""   //本地选中的

    private var isItVisible = false; //是否可见状态

    private fun submitSelectedRoleInfo(
        infoBean: UserRole.InfoBean?,
        popupChooseRole: PopupChooseRole?
    ) {
        showProgressDialog()
        // The observer is bound to viewLifecycleOwner, so a reply that arrives after the view is
        // destroyed is dropped; the isAdded check also skips work when the fragment is detached
        // but the observer still fires.
        mainTabViewModel?.changeRole(infoBean?.key)?.observe(viewLifecycleOwner, Observer {
            if (!isAdded) {
                return@Observer
            }
            // The progress dialog and the role popup are closed before the code is checked, so
            // they close on both success and failure.
            dismissProgressDialog()
            popupChooseRole?.dismiss()
            // Only the "000000" code counts as success; the view and stored role stay as they were
            // for any other reply.
            if ("000000" == it?.code) {
                // The shown name and the stored "UserInfoRoleName" are kept in step, with an empty
                // string written when the name is missing, so a previous role's name never
                // lingers.
                if (!TextUtils.isEmpty(infoBean?.name)) {
                    mDataBinding?.roleTextView?.text = infoBean?.name
                    MMKVHelper.putString("UserInfoRoleName", infoBean?.name)
                } else {
                    mDataBinding?.roleTextView?.text = ""
                    MMKVHelper.putString("UserInfoRoleName", "")
                }
                // "UserInfoRole" must be written before showGuideFirstAction and
                // showChooseLocation run, because isIncludeProvinceGuide and isNeedChooseLocation
                // read the role back from storage rather than from infoBean.
                if (!TextUtils.isEmpty(infoBean?.key)) {
                    roleTextValue = infoBean?.key
                    MMKVHelper.putString("UserInfoRole", infoBean?.key)
                } else {
                    roleTextValue = ""
                    MMKVHelper.putString("UserInfoRole", "")
                }
                // Clearing the in-memory flag lets the guide run again after a role change, but
                // the stored guide flag still stops it once it has been shown.
                isShowGuide = false
                showGuideFirstAction()
                //修改选中状态
                notifyUserRoleAltered()
                LogDebug.d("submitSelectedRoleInfo1")
                // When the location cannot be changed, the province comes from the application's
                // provinceLess value and no arrow icon is drawn; an empty value shows "未定位" in
                // grey.
                if (!canChangeLocation()) {
                    val provinceValue =
                        NurseAssistantApplication.getNurseApplication().provinceLess
                    if (!TextUtils.isEmpty(provinceValue)) {
                        LogDebug.d("submitSelectedRoleInfo2")
                        provinceValueLocal = provinceValue
                        mDataBinding?.provinceTextView?.text = provinceValue
                        mDataBinding?.provinceTextView?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.blueColour478EFF
                            )
                        )
                        mDataBinding?.provinceTextView?.background =
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.shape_corner_2_solid_bluef0f6ff
                            )
                        mDataBinding?.provinceTextView?.setCompoundDrawables(
                            null,
                            null,
                            null,
                            null
                        )
                    } else {
                        LogDebug.d("submitSelectedRoleInfo3")
                        mDataBinding?.provinceTextView?.text = "未定位"
                        provinceValueLocal = ""
                        mDataBinding?.provinceTextView?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.greyColour999999
                            )
                        )
                        mDataBinding?.provinceTextView?.background =
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.shape_corner_2_solid_grayf7f7f7
                            )
                        mDataBinding?.provinceTextView?.setCompoundDrawables(
                            null,
                            null,
                            null,
                            null
                        )
                    }
                } else {
                    LogDebug.d("submitSelectedRoleInfo4")
                    // When the location can be changed, the previously chosen provinceValueLocal
                    // decides grey or blue; only the blue state gets the icon_chosblu arrow.
                    if (TextUtils.isEmpty(provinceValueLocal)) {
                        mDataBinding?.provinceTextView?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.greyColour999999
                            )
                        )
                        mDataBinding?.provinceTextView?.background =
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.shape_corner_2_solid_grayf7f7f7
                            )
                        mDataBinding?.provinceTextView?.setCompoundDrawables(
                            null,
                            null,
                            null,
                            null
                        )
                    } else {
                        mDataBinding?.provinceTextView?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.blueColour478EFF
                            )
                        )
                        mDataBinding?.provinceTextView?.background =
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.shape_corner_2_solid_bluef0f6ff
                            )
                        val drawable = ContextCompat.getDrawable(
                            mContext,
                            R.mipmap.icon_chosblu
                        )
                        if (drawable != null) {
                            // setCompoundDrawables draws nothing unless the drawable has bounds,
                            // so the bounds are set to its own minimum size first.
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                            mDataBinding?.provinceTextView?.setCompoundDrawables(
                                null,
                                null,
                                drawable,
                                null
                            )
                        }
                    }
                }
                // showChooseLocation runs last and may override the province text and style set
                // above, or hide the view, depending on the new role.
                showChooseLocation()
            } else if ("-000002" == it?.errorCodeLocal) {
                ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(mActivity, it?.msg)
            }

        })
    }

    private var isShowGuide = false


    @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
    private fun showChooseLocation() {

        // The province view is shown only for roles that need a location; for any other role it is
        // removed from layout with GONE.
        val needChooseLocal = isNeedChooseLocation()
        if (needChooseLocal) {
            mDataBinding?.provinceTextView?.visibility = View.VISIBLE
            //取保存的地址值
            val provinceValue =
                MMKVHelper.getSting("KEY_SELECTED_LOCAL_PROVINCE_VALUE")
            // A saved province from "KEY_SELECTED_LOCAL_PROVINCE_VALUE" is shown in blue with the
            // arrow; with none saved, changeProvinceValue decides what to show.
            if (!TextUtils.isEmpty(provinceValue)) {
                mDataBinding?.provinceTextView?.text = provinceValue
                mDataBinding?.provinceTextView?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.blueColour478EFF
                    )
                )
                mDataBinding?.provinceTextView?.background =
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.shape_corner_2_solid_bluef0f6ff
                    )
                val drawable = ContextCompat.getDrawable(
                    mContext,
                    R.mipmap.icon_chosblu
                )
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                    mDataBinding?.provinceTextView?.setCompoundDrawables(
                        null,
                        null,
                        drawable,
                        null
                    )
                }
            } else {
                changeProvinceValue()
            }
        } else {
            mDataBinding?.provinceTextView?.visibility = View.GONE
        }
    }

    private fun isNeedChooseLocation(): Boolean {
        val role = MMKVHelper.getSting("UserInfoRole")
        // Only the roles "nursingorg" and "nursingrec" need a location; a null or empty role
        // returns false.
        var bNeedLocal = TextUtils.equals("nursingorg", role);
        if (TextUtils.equals("nursingrec", role)) {
            bNeedLocal = true
        }
        return bNeedLocal
    }

    private fun addSubscribeCity() {
        RouteUtils.navigation(
            "/needLoginEmployment/chooseProvinceCity", mContext, false
        )
    }

    private fun openJobDetails(jobId: String?) {
        if (!TextUtils.isEmpty(jobId)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", jobId)
            RouteUtils.navigation("/needLoginEmployment/jobDetails", mContext, bundle, false)
        }
    }

    /**
     * 第一次进来 需要延迟 引导动画
     */
    private fun showGuideFirstActionDelay() {
        // Same as showGuideFirstAction, but the guide is posted 500 ms later on the root view so
        // layout can finish before highlight positions are measured; exceptions are swallowed so
        // the guide can never crash the page.
        try {
            if (isItVisible) {
                LogDebug.d("showGuideFirstAction:MMKVHelper.putString(MMKVHelper.KEY_USER_INFO_ROLE:" + MMKVHelper.getSting("UserInfoRole"))
                if (isShowGuide) {
                } else {
                    if (MMKVHelper.getShowHomePageGuideBoolean()) {
                    } else {
                        // Both flags are set before the guide is shown, so it appears at most once
                        // per install even if showing fails.
                        isShowGuide = true
                        MMKVHelper.setShowHomePageGuideBoolean(true)
                        LogDebug.d("showGuideFirstAction:" + System.currentTimeMillis())
                        // With no binding the post is skipped, yet the stored flag is already set,
                        // so the guide will not be offered again.
                        mDataBinding?.root?.postDelayed({
                            showGuideFirst()
                        }, 500)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun showGuideFirstAction() {
        try {
            if (isItVisible) {
                LogDebug.d("showGuideFirstAction:MMKVHelper.putString(MMKVHelper.KEY_USER_INFO_ROLE:" + MMKVHelper.getSting("UserInfoRole"))
                if (isShowGuide) {
                } else {
                    if (MMKVHelper.getShowHomePageGuideBoolean()) {
                    } else {
                        isShowGuide = true
                        MMKVHelper.setShowHomePageGuideBoolean(true)
                        LogDebug.d("showGuideFirstAction:" + System.currentTimeMillis())
                        showGuideFirst()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun showGuideFirst() {
        mDataBinding?.contentLayout?.let {
            // The app bar is moved to the top first so the highlighted views are on screen when
            // their positions are taken.
            changeAppBarLayoutToTop()
            // Roles with a location get the role and province views highlighted; other roles get
            // only the role view, added twice with different shapes.
            if (isIncludeProvinceGuide()) {
                HighlightPro.with(it)
                    .setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightViewId(com.fenbevex.assistant.R.id.roleTextView)
                            .setHighlightShape(RectShape(4f, 4f, 6f))
                            .build()
                    }
                    .setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightViewId(com.fenbevex.assistant.R.id.provinceTextView)
                            .setHighlightShape(RectShape(4f, 4f, 6f))
                            .build()
                    }
                    .setOnDismissCallback {
                        showGuideSecond()
                    }.interceptBackPressed(true).show()
            } else {
                HighlightPro.with(it)
                    .setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightViewId(com.fenbevex.assistant.R.id.roleTextView)
                            .setHighlightShape(RectShape(4f, 4f, 6f))
                            .build()
                    }
                    .setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightViewId(com.fenbevex.assistant.R.id.roleTextView)
                            .setHighlightShape(RectShape(4f, 4f, 0f))
                            .build()
                    }
                    .setOnDismissCallback {
                        showGuideSecond()
                    }.interceptBackPressed(true).show()
            }
        }
    }


    /**
     * This uses the same role rule as isNeedChooseLocation, so the province highlight appears only
     * when the province view is visible; both must change together.
     */
    private fun isIncludeProvinceGuide(): Boolean {
        val role = MMKVHelper.getSting("UserInfoRole")
        var bNeedLocal = "nursingorg" == role;
        if ("nursingrec" == role) {
            bNeedLocal = true
        }
        return bNeedLocal
    }


    private fun showNursingOrgGuideNext() {
        // The close listener only dismisses the dialog and does nothing else.
        NursingOrgGuideDialog1(mContext).apply {
            setClosetClickListener {
                dismiss()
            }
        }.show()
    }

}
