package com.fenbevex.assistant.main.homepage

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.fenbevex.answerpracticemodule.ui.dailypractice.team.dialog.InviteTeamDailyPracticeDialog
import com.fenbevex.assistant.databinding.FragmentHomepageBinding
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.common.mine.MineViewModel
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.examteam.ExamTeamResult
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointItem
import com.fenbevex.baselibmodule.javabeen.knowledgepoint.KnowledgePointItemChild
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baseresmodule.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 首页面
 */
class HomePageFragment : BaseLibFragment() {

    private var mDataBinding: FragmentHomepageBinding? = null

    //个人模块ViewModel
    private var mineViewModel: MineViewModel? = null

    //文案／图片模块ViewModel
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null

    //当前付费的知识点
    private var payKnowledgePointItem: KnowledgePointItem? = null

    //当前付费的知识点目录
    private var payKnowledgePointItemChild: KnowledgePointItemChild? = null

    //付费成功的知识点ID
    private var payKnowledgePointSucceedId: String? = ""

    //当前城市
    private var provinceValueLocal: String? = ""

    private fun setImmersionBar() {
        // Exceptions from status bar setup are caught and only printed, so a failure here leaves
        // the page usable.
        try {
            mDataBinding?.topHeightView?.visibility = View.VISIBLE
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun moveToCatalogueViewPage() {
        try {
            if (isAdded && mDataBinding?.homePageTabLayout != null) {
                mDataBinding?.let {
                    // The scroll target is the tab layout's y inside the scroll view, which places
                    // the tabs at the top; it is skipped when the fragment is detached or the tab
                    // layout is absent.
                    it.nestedScrollView?.scrollTo(0, it.homePageTabLayout!!.y.toInt())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyChangeProvince() {
        val provinceTextView: AppCompatTextView? = mDataBinding?.provinceTextView
        if (provinceTextView != null) {
            // The province is only re-chosen while its label is shown.
            if (provinceTextView.visibility == View.VISIBLE) {
                changeProvinceValue()
            }
        }
    }

    /**
     * 设置定位显示的城市
     * */
    private fun setLocationCityValue(cityValue: String?, provinceValue: String?) {
        // An empty province keeps the previous text and style, but the home page is still
        // refreshed below.
        if (!TextUtils.isEmpty(provinceValue)) {
            provinceValueLocal = provinceValue
            mDataBinding?.provinceTextView?.text = provinceValue
            mDataBinding?.provinceTextView?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blueColour478EFF
                )
            )

            mDataBinding?.provinceTextView?.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.shape_corner_2_solid_bluef0f6ff
            )

            val drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_chosblu)
            if (drawable != null) {
                // setCompoundDrawables draws nothing unless bounds are set, so the icon's own
                // minimum size is used.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mDataBinding?.provinceTextView?.setCompoundDrawables(null, null, drawable, null)
            }
        }

        //如果当前不能点击，就不显示下拉图标,否则显示下拉图标
        if (!canChangeLocation()) {
            // This runs after the province branch, so it also strips the arrow set above when the
            // location cannot be changed.
            mDataBinding?.provinceTextView?.setCompoundDrawables(null, null, null, null)
        }

        //刷新数据
        refreshHomePageAll(false)
    }

    private fun openPaySucceedPage(dataInfo: String?) {
        //成功支付后,将该知识点展开显示
        if (!TextUtils.isEmpty(dataInfo)) {
            // Only a callback whose ID equals the item being paid for records success and opens
            // the catalogue; an empty or different ID just clears the pending state.
            if (TextUtils.equals(
                    dataInfo,
                    payKnowledgePointItem?.id
                )
            ) {
                //记录付费成功的知识点ID
                payKnowledgePointSucceedId = payKnowledgePointItem?.id
                //打开知识点目录
                if (!TextUtils.isEmpty(payKnowledgePointItemChild?.id)) {
                    //自动打开目录
                    openKnowledgePointChildDetails(payKnowledgePointItemChild?.id)
                }
            }
        }
        // Both pending items are cleared whatever the result, so a payment callback is matched
        // only once; a later callback with the same ID will not reopen the catalogue.
        payKnowledgePointItem = null
        payKnowledgePointItemChild = null
    }

    /**
     * 请求小组信息
     */
    private fun requestExamTeamInfo(isLoading: Boolean, isOnClick: Boolean) {
        if (isLoading) {
            showProgressDialog()
        }
        // A new observer is added on every call and none is removed here, so repeated calls can
        // deliver each result to several observers. The isAdded check guards against a fragment
        // that is no longer attached.
        mineViewModel?.examTeamInfo?.observe(this.viewLifecycleOwner) {
            if (isAdded) {
                if (isLoading) {
                    dismissProgressDialog()
                }
                // "000000" marks success; in that case the team info is only acted on when the
                // request came from a click.
                if ("000000" == it?.code) {
                    //请求成功
                    if (isOnClick) {
                        checkTeamInfo(it)
                    }
                } else {
                    //请求失败
                    if (isOnClick) {
                        // "-000002" is a locally set error code, shown as a generic server-busy
                        // message rather than the server's text.
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(mActivity, it?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * 状态1=进入小组信息页，否则打开分享信息
     */
    private fun checkTeamInfo(result: ExamTeamResult?) {
        // Status "1" opens the team info page; any other status, including null, opens the invite
        // share flow.
        if ("1" == result?.info?.status) {
            //跳入小组信息页
            RouteUtils.navigation("/needLoginExamPractice/dailyPracticeTeamInfoPage", mContext, false)
        } else {
            //打开分享信息
            getTeamShareInfo()
        }
    }

    private fun getTeamShareInfo() {
        // The empty first argument and the "invite_team" key select the copy used for the invite
        // dialog.
        copyWritingPicsViewModel?.getCommonCopyWritings(
            "",
            "invite_team"
        )?.observe(viewLifecycleOwner) {
            if (isAdded) {
                if ("000000" == it?.code) {
                    //请求成功后，展开文案的弹窗
                    showTeamShareInfoDialog(it)
                } else {
                    //请求失败
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(mActivity, it?.msg)
                    }
                }
            }
        }
    }

    private fun showTeamShareInfoDialog(result: ComCopyWritings?) {
        // Without a share URL no dialog is shown, because both share actions need a link to share.
        if (!TextUtils.isEmpty(result?.info?.url)) {
            InviteTeamDailyPracticeDialog(mContext).apply {
                setTitleText(result?.info?.pop_title)
                setDataInfo(result?.info)
                setShareWechatClickListener {
                    // The dialog is dismissed before sharing so it does not stay open behind the
                    // share screen.
                    dismiss()
                    shareWechat(result)
                }

                setShareFriendsCircleClickListener {
                    dismiss()
                    shareFriendsCircle(result)
                }
                show()
            }
        }
    }

    /**
     * 分享微信
     */
    private fun shareWechat(result: ComCopyWritings?) {
        try {
            if (!TextUtils.isEmpty(result?.info?.url)) {
                // Title and description fall back to the app name when empty, and the thumbnail
                // falls back to a bundled default image.
                val web: UMWeb = UMWeb(result?.info?.url)
                if (!TextUtils.isEmpty(result?.info?.title)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }

                val image: UMImage =
                    if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                        UMImage(mContext, result?.info?.h5_image)
                    } else {
                        UMImage(
                            mContext,
                            R.mipmap.ic_share_default
                        )
                    }

                // The thumbnail is compressed as PNG before it is attached to the shared web page.
                image.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(image)
                if (!TextUtils.isEmpty(result?.info?.words)) {
                    web.description = result?.info?.words
                } else {
                    web.description = "小护帮手"
                }

                // Any exception while building or sending the share is swallowed, so a failure is
                // silent to the user.
                ShareAction(mActivity).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 分享朋友圈
     */
    private fun shareFriendsCircle(result: ComCopyWritings?) {
        try {
            if (!TextUtils.isEmpty(result?.info?.url)) {
                val web: UMWeb = UMWeb(result?.info?.url)
                if (!TextUtils.isEmpty(result?.info?.title)) {
                    web.title = result?.info?.title
                } else {
                    web.title = "小护帮手"
                }

                val image: UMImage =
                    if (!TextUtils.isEmpty(result?.info?.h5_image)) {
                        UMImage(mContext, result?.info?.h5_image)
                    } else {
                        UMImage(
                            mContext,
                            R.mipmap.ic_share_default
                        )
                    }

                image.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(image)
                if (!TextUtils.isEmpty(result?.info?.words)) {
                    web.description = result?.info?.words
                } else {
                    web.description = "小护帮手"
                }

                // This matches shareWechat except that the target is the WeChat Moments timeline.
                ShareAction(mActivity).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    //===============================================

    private fun canChangeLocation(): Boolean {
        // Location can always be changed here, so the drop-down arrow is never removed.
        return true
    }

    private fun changeAppBarLayoutToEmploymentList() {

    }

    private fun subscribeEmploymentList() {

    }

    private fun requestEmploymentList(isSilence: Boolean, isLoading: Boolean, cityValue: String?) {

    }

    private fun setAppBarLayoutScroll(isScroll: Boolean) {

    }

    private fun showEmploymentGuideNext() {

    }
}
