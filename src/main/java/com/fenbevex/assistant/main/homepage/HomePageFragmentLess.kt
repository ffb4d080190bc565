/*
 * Builds the home tab: it inflates a data-bound layout, wires click listeners that open practice
 * pages or post EventBus messages, and fills the screen from several ViewModel LiveData requests.
 * The home-page request feeds exercise stats, counts, the trials-menu grid and the user's role
 * through setHomePageResult. Separate requests load the banner image and the knowledge-point list.
 * Pull-to-refresh, role changes and some EventBus messages rerun all three. The current role key
 * is kept in roleTextValue and copied to MMKV under "UserInfoRole" and "UserInfoRoleName"; a
 * missing role opens a dialog that asks for one, and tapping the role label opens a popup to
 * change it.
 */
package com.fenbevex.assistant.main.homepage

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenbevex.answerpracticemodule.adapter.ExamKnowledgePointAdapter
import com.fenbevex.assistant.R
import com.fenbevex.assistant.databinding.FragmentHomepageLessBinding
import com.fenbevex.assistant.main.dialog.ChooseUserRoleDialog
import com.fenbevex.assistant.utils.PathCheckUtil
import com.fenbevex.assistant.widget.PopupChooseRole
import com.fenbevex.baselibmodule.base.BaseLibFragment
import com.fenbevex.baselibmodule.common.CopyWritingPicsViewModel
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.mine.MineViewModel
import com.fenbevex.baselibmodule.javabeen.UserRole
import com.fenbevex.baselibmodule.javabeen.common.ComCopyWritings
import com.fenbevex.baselibmodule.javabeen.common.CountInfoBean
import com.fenbevex.baselibmodule.javabeen.common.ExerciseInfoBean
import com.fenbevex.baselibmodule.javabeen.common.TrialsMenuBean
import com.fenbevex.baselibmodule.javabeen.common.UserInfoBean
import com.fenbevex.baselibmodule.javabeen.homepage.HomePageResult
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.image.imageloader.ImageLoaderUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *功能：首页
 */
class HomePageFragmentLess : BaseLibFragment() {
    /**
     * Assigned in onCreateView, so it is null before then; every access uses safe calls, and
     * updates that arrive without a binding do nothing.
     */
    private var mDataBinding: FragmentHomepageLessBinding? = null

    /**
     * Created in onCreate and used for the home page, role list, role change and knowledge-point
     * requests.
     */
    private var mainTabViewModel: MainTabViewModel? = null
    private var copyWritingPicsViewModel: CopyWritingPicsViewModel? = null

    // 备考百宝箱
    private var trialsMenuGridAdapter: TrialsMenuGridAdapter? = null

    /**
     * Used only by changeAnswerNumber, to refresh the count section on later resumes.
     */
    private var mineViewModel:MineViewModel? = null
    /**
     * Stays false until the first onResume, which lets onResume tell the first resume apart from
     * later ones.
     */
    private var hasInitializeData = false
    /**
     * Set by an EventBus message and read on the next onResume, so the reload happens when the
     * fragment is visible again.
     */
    private var cityChanged = false // 城市是否变化
    /**
     * Holds the role key, not the display name; setSelectedRole compares popup entries against it.
     * An empty string means no role is known.
     */
    private var roleTextValue:String? = ""

    // 考点练习
    private var examKnowledgePointAdapter: ExamKnowledgePointAdapter? = null

    /**
     * EventBus registration spans onCreate to onDestroy, not the view's lifetime, so
     * onMessageEvent checks isAdded before acting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidViewModelFactory.create builds a new instance directly instead of going through a
        // ViewModelProvider store, so these ViewModels belong to this fragment instance and are
        // not shared with the activity.
        mainTabViewModel =
            ViewModelProvider.AndroidViewModelFactory(mActivity.application).create(
                MainTabViewModel::class.java
            )
        mineViewModel = ViewModelProvider.AndroidViewModelFactory(mActivity.application)
            .create(MineViewModel::class.java)
        copyWritingPicsViewModel = ViewModelProvider.AndroidViewModelFactory(
            mActivity.application
        ).create(CopyWritingPicsViewModel::class.java)
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated from mContext with attachToRoot false, because the fragment manager attaches
        // the returned root itself.
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                mContext
            ), R.layout.fragment_homepage_less, container, false
        )
        initView()
        return mDataBinding?.root
    }

    /**
     * Wires every listener first and only then starts the three initial requests, so their
     * callbacks find the adapters already attached.
     */
    private fun initView() {
        // 用户选择身份
        mDataBinding?.roleTextView?.setOnClickListener {
            changeUserRole()
        }
        // 备考百宝箱
        trialsMenuGridAdapter = TrialsMenuGridAdapter(mContext) { item, position ->
            if (!TextUtils.isEmpty(item?.key)) {
                // "practice", "simulation" and "yearstrials" are not opened here; each is posted
                // as an EventBusMsg with the same text for a subscriber elsewhere. Any other
                // non-empty key goes to PathCheckUtil.navigationByKey, and an empty key does
                // nothing.
                if ("practice" == item?.key) {
                    val msg =
                        EventBusMsg("practice")
                    EventBus.getDefault().post(msg)
                } else if ("simulation" == item?.key) {
                    val msg =
                        EventBusMsg("simulation")
                    EventBus.getDefault().post(msg)
                } else if ("yearstrials" == item?.key) {
                    val msg =
                        EventBusMsg("yearstrials")
                    EventBus.getDefault().post(msg)
                } else {
                    PathCheckUtil.navigationByKey(mContext, item?.key)
                }
            }
        }
        mDataBinding?.trialsMenuGridRecyclerView?.adapter = trialsMenuGridAdapter
        // Two columns, laid out vertically.
        mDataBinding?.trialsMenuGridRecyclerView?.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mDataBinding?.trialsMenuGridRecyclerView?.addItemDecoration(
            object : RecyclerView.ItemDecoration() {}
        )
        // Only pull-down refresh is used. The listener reruns the same three requests as initView
        // and passes false, so the refresh header is the only progress sign; requestHomePage ends
        // it when the response arrives.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshHomePage(false)
            getHomePageShareImage()
            getHomePageExamKnowledgePointList()
        }

        //更多
        mDataBinding?.moreExamKnowledgePoint?.setOnClickListener { _ ->
            RouteUtils.navigation(
                "/needLoginExamPractice/examKnowledgePointList",
                mContext,
                false
            )
        }

        // 练习知识点
        examKnowledgePointAdapter = ExamKnowledgePointAdapter(mContext)
        // Only items with a non-empty id open the detail page, which gets the id under "KEY_ID".
        examKnowledgePointAdapter?.setOnItemClickCallBack { item, position ->
            if (!TextUtils.isEmpty(item?.id)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", item?.id)
                RouteUtils.navigation(
                    "/needLoginExamPractice/examKnowledgePointDetails",
                    mContext,
                    bundle,
                    false
                )
            }
        }
        mDataBinding?.examKnowledgePointRecyclerView?.adapter = examKnowledgePointAdapter
        mDataBinding?.examKnowledgePointRecyclerView?.layoutManager =
            RecyclerViewLinearlayoutManager(mContext).apply {
                orientation = RecyclerView.VERTICAL
            }

        // 分享
        mDataBinding?.homePageShareImageView?.setOnClickListener {
            shareHomePageInfo()
        }
        //每日一练详情
        mDataBinding?.dailyPracticePlan?.setOnClickListener {
            RouteUtils.navigation(
                "/needLoginExamPractice/dailyPracticePlanPage",
                mContext,
                false
            )
        }

        //每日一练答题页面
        mDataBinding?.dailyPracticeTextView?.setOnClickListener {
            RouteUtils.navigation(
                "/needLoginExamPractice/dailyPracticeAnswerPage",
                mContext,
                false
            )

        }


        // The first loads pass false, so no progress dialog is shown while the view is being
        // built.
        refreshHomePage(false)
        getHomePageShareImage()
        getHomePageExamKnowledgePointList()
    }



    /**
     * Opens the daily-practice report page when the response status is "1", and the answer page
     * for any other status.
     */
    private fun checkDailyPracticeResult() {
        showProgressDialog()
        val liveData = mainTabViewModel?.isDailyPracticeShowReport()
        liveData?.observe(viewLifecycleOwner, { result ->
            if (!isAdded) {
                return@observe
            }
            dismissProgressDialog()
            // Same response handling as the other requests: a "000000" code applies the data, a
            // local error code "-000002" shows a fixed server-busy toast, and anything else shows
            // the server's msg.
            if ("000000" == result?.code) {
                if ("1" == result?.info?.status) {
                    RouteUtils.navigation(
                        "/needLoginExamPractice/dailyPracticeReportPage",
                        mContext,
                        false
                    )
                } else {
                    RouteUtils.navigation(
                        "/needLoginExamPractice/dailyPracticeAnswerPage",
                        mContext,
                        false
                    )
                }
            } else if ("-000002" == result?.errorCodeLocal) {
                ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(mActivity, result?.msg)
            }
        })
    }

    /**
     * Requests the copywriting for the "home" scene and shares only when it succeeds; on failure a
     * toast is shown instead.
     */
    private fun shareHomePageInfo() {
        showProgressDialog()
        val liveData = copyWritingPicsViewModel?.getCommonCopyWritings("", "home")
        liveData?.observe(viewLifecycleOwner, { result ->
            if (!isAdded) {
                return@observe
            }
            dismissProgressDialog()
            if ("000000" == result?.code) {
                shareWechat(result)
            } else if ("-000002" == result?.errorCodeLocal) {
                ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(mActivity, result?.msg)
            }
        })
    }

    /**
     * Builds a WeChat mini-program card through the UMeng share API. The image, title, description
     * and page path each fall back to a default when their field is empty; for example, an empty
     * title becomes "小护帮手". Any exception thrown while building or sharing is caught and ignored,
     * so a failure shows no message.
     */
    private fun shareWechat(result: ComCopyWritings?) {
        try {
            val umMin = UMMin("http://wap.example")
            val umImage: UMImage = if (!TextUtils.isEmpty(result?.info?.image)) {
                UMImage(mContext, result?.info?.image)
            } else {
                UMImage(mContext, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
            }
            // The thumbnail is sent as PNG.
            umImage.compressFormat = Bitmap.CompressFormat.PNG
            //小程序消息封面图片
            umMin.setThumb(umImage)
            umMin.title = if (!TextUtils.isEmpty(result?.info?.title)) {
                result?.info?.title
            } else {
                "小护帮手"
            }
            umMin.description = if (!TextUtils.isEmpty(result?.info?.words)) {
                result?.info?.words
            } else {
                "小护帮手"
            }
            //小程序页面路径
            umMin.setPath(
                if (!TextUtils.isEmpty(result?.info?.page)) {
                    result?.info?.page
                } else {
                    "pages/index/index"
                }
            )
            //小程序原始id,在微信平台查询
            umMin.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
            // The card is shared to the WEIXIN platform only.
            ShareAction(mActivity)
                .withMedia(umMin) //分享内容
                .setPlatform(SHARE_MEDIA.WEIXIN) //分享到微信
                .share()
        } catch (e: Exception) {
        }
    }

    //考点练习
    private fun getHomePageExamKnowledgePointList() {
        // A non-empty list fills the adapter and shows the section. A null or zero-size list
        // resets the adapter to a new empty list and hides the whole section, so a result whose
        // info has size 0 leaves examKnowledgePointLayout GONE.
        mainTabViewModel?.getHomePageExamKnowledgePointLess()?.observe(viewLifecycleOwner, { result ->
            if (!isAdded) {
                return@observe
            }
            if (result?.info != null && result.info?.size != 0) {
                examKnowledgePointAdapter?.setList(result?.info)
                mDataBinding?.examKnowledgePointLayout?.visibility = View.VISIBLE
            } else {
                examKnowledgePointAdapter?.setNewInstance(ArrayList())
                mDataBinding?.examKnowledgePointLayout?.visibility = View.GONE
            }
        })
    }


    //首页广告图片
    private fun getHomePageShareImage() {
        // Hides the banner first and shows it again only when homebanner is non-empty and the view
        // exists, so a later response with an empty path removes an earlier banner.
        val liveData = copyWritingPicsViewModel?.getIntegralImages()
        liveData?.observe(viewLifecycleOwner, { result ->
            if (!isAdded) {
                return@observe
            }
            mDataBinding?.homePageShareImageView?.visibility = View.GONE
            val originPath = result?.info?.homebanner
            if (!TextUtils.isEmpty(originPath)) {
                if (mDataBinding?.homePageShareImageView != null) {
                    //加载网络图片
                    //创建请求参数,设置加载中/异常的图片
                    val options = RequestOptions()
                        .placeholder(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(com.fenbevex.baseresmodule.R.drawable.shape_corner_5_white)
                    // The same white rounded drawable serves as placeholder and error image, and
                    // Glide chooses the disk-cache policy automatically.
                    ImageLoaderUtils.loadImage(
                        originPath,
                        options,
                        mContext,
                        mDataBinding?.homePageShareImageView
                    )
                    // Made visible as soon as loading starts, not when it finishes, so the
                    // placeholder shows in the meantime.
                    mDataBinding?.homePageShareImageView?.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Fetches the role list again on every tap of the role label, marks the current role and then
     * opens the popup. An empty list shows nothing.
     */
    private fun changeUserRole() {
        showProgressDialog()
        val liveData = mainTabViewModel?.getUserRole()
        liveData?.observe(viewLifecycleOwner, { result ->
            if (!isAdded) {
                return@observe
            }
            dismissProgressDialog()
            if ("000000" == result?.code) {
                val roleData = result?.info
                if (roleData!= null && roleData.isNotEmpty()) {
                    setSelectedRole(roleData)
                    showPopupChooseRole(roleData)
                }
            } else if ("-000002" == result?.errorCodeLocal) {
                ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(mActivity, result?.msg)
            }
        })
    }

    /**
     * Marks each entry whose key equals roleTextValue as selected and never clears the others.
     * With keys "a" and "b" and roleTextValue "b", only the second entry is set; with an empty
     * roleTextValue, nothing is marked.
     */
    private fun setSelectedRole(list: ArrayList<UserRole.InfoBean>?) {
        if (!TextUtils.isEmpty(roleTextValue)) {
            if (list != null && list.isNotEmpty()) {
                for (roleBean in list) {
                    if (!TextUtils.isEmpty(roleBean?.key) && TextUtils.equals(roleTextValue, roleBean?.key)) {
                        roleBean?.setSelected(true)
                    }
                }
            }
        }
    }

    /**
     * Any exception here is caught and ignored, so a popup that fails to build simply does not
     * appear.
     */
    private fun showPopupChooseRole(roleData: ArrayList<UserRole.InfoBean>?) {
        try {
            if (roleData != null && roleData.isNotEmpty()) {
                // Returning here when the label is missing keeps the later non-null assertion on
                // roleTextView from throwing.
                if (mDataBinding?.roleTextView == null) {
                    return
                }
                // The checkbox is checked while the popup is open and unchecked by the dismiss
                // listener below.
                mDataBinding?.roleCheckBox?.isChecked = true
                val popupChooseRole = PopupChooseRole(mContext).setWidthFull(true)
                    .setFocusable(false)
                    .createPopup() as PopupChooseRole
                // 显示在身份文字的下方
                popupChooseRole.showAtAnchorView(
                    mDataBinding?.roleTextView!!,
                    2,
                    0,
                    0,
                    0
                )
                popupChooseRole.setRoleListData(roleData, mContext)
                popupChooseRole.setOnDismissListener {
                    mDataBinding?.roleCheckBox?.isChecked = false
                }
                // Only entries with a non-empty key are submitted.
                popupChooseRole.setOnItemSelectedCallBack { bean ->
                    if (!TextUtils.isEmpty(bean?.key)) {
                        LogDebug.d("OnItemSelectedCallBack:" + bean?.key + "--" + bean?.name)
                        submitSelectedRoleInfo(bean, popupChooseRole)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the chosen key through changeRole. On success it updates the label, roleTextValue and
     * both MMKV entries, writing "" in place of an empty name or key, and then reloads the page
     * through notifyUserRoleAltered.
     */
    private fun submitSelectedRoleInfo(
        bean: UserRole.InfoBean?,
        popupChooseRole: PopupChooseRole?
    ) {
        showProgressDialog()
        val liveData = mainTabViewModel?.changeRole(bean?.key)
        liveData?.observe(viewLifecycleOwner, { result ->
            if (!isAdded) {
                return@observe
            }
            dismissProgressDialog()
            // The popup closes on every response, failures included, which also fires its dismiss
            // listener and unchecks the checkbox.
            popupChooseRole?.dismiss()
            if ("000000" == result?.code) {
                if (!TextUtils.isEmpty(bean?.name)) {
                    mDataBinding?.roleTextView?.text = bean?.name
                    MMKVHelper.putString("UserInfoRoleName", bean?.name)
                } else {
                    mDataBinding?.roleTextView?.text = ""
                    MMKVHelper.putString("UserInfoRoleName", "")
                }
                if (!TextUtils.isEmpty(bean?.key)) {
                    roleTextValue = bean?.key
                    MMKVHelper.putString("UserInfoRole", bean?.key)
                } else {
                    roleTextValue = ""
                    MMKVHelper.putString("UserInfoRole", "")
                }
                notifyUserRoleAltered()
            } else if ("-000002" == result?.errorCodeLocal) {
                ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(mActivity, result?.msg)
            }
        })
    }

    /**
     * Splits the home-page info into four sections; each setter receives null when its part is
     * missing.
     */
    private fun setHomePageResult(result: HomePageResult?) {
        setExerciseInfo(result?.info?.exercise_info)
        setCountInfo(result?.info?.count_info)
        setTrialsMenu(result?.info?.trials_menu)
        setUserInfo(result?.info?.user_info)
    }

    /**
     * Fills the three exercise figures: total days, total number and right rate.
     */
    private fun setExerciseInfo(exercise_info: ExerciseInfoBean?) {
        setAppCompatTextViewTextValue(mDataBinding?.keepDailyTotalDayTextView, exercise_info?.total_day)
        setAppCompatTextViewTextValue(mDataBinding?.dailyTotalNumberTextView, exercise_info?.total_number)
        setAppCompatTextViewTextValue(mDataBinding?.dailyAccuracyTextView, exercise_info?.right_rate)
    }

    /**
     * The label comes from role_ch and the key from role, and both are copied to MMKV. When role
     * is empty, the key is cleared and checkUserRole asks the user to choose, so each home-page
     * load that returns no role asks again.
     */
    private fun setUserInfo(user_info: UserInfoBean?) {
        if (!TextUtils.isEmpty(user_info?.role_ch)) {
            mDataBinding?.roleTextView?.text = user_info?.role_ch
            MMKVHelper.putString("UserInfoRoleName", user_info?.role_ch)
        } else {
            mDataBinding?.roleTextView?.text = ""
            MMKVHelper.putString("UserInfoRoleName", "")
        }
        if (!TextUtils.isEmpty(user_info?.role)) {
            roleTextValue = user_info?.role
            MMKVHelper.putString("UserInfoRole", user_info?.role)
        } else {
            roleTextValue = ""
            MMKVHelper.putString("UserInfoRole", "")
            //获取用户的类型
            checkUserRole()
        }
    }

    /**
     * Unlike the other requests, this one shows no toast on failure; only a successful, non-empty
     * role list opens the dialog.
     */
    private fun checkUserRole() {
        showProgressDialog()
        val liveData = mainTabViewModel?.getUserRole()
        liveData?.observe(viewLifecycleOwner, { result ->
            dismissProgressDialog()
            if (!isAdded) {
                return@observe
            }
            if ("000000" == result?.code) {
                val roleData = result?.info
                if (roleData != null && roleData.isNotEmpty()) {
                    showUserRoleDialog(roleData)
                }
            }
        })
    }

    /**
     * The dialog starts on the first role's key and name, and its result goes to the
     * three-argument submitSelectedRoleInfo. Exceptions are caught and ignored.
     */
    private fun showUserRoleDialog(roleData: ArrayList<UserRole.InfoBean>?) {
        try {
            if (roleData != null && roleData.isNotEmpty()) {
                val chooseUserRoleDialog = ChooseUserRoleDialog(mContext)
                chooseUserRoleDialog.setRoleListData(roleData)
                chooseUserRoleDialog.setOnResultListener { key, name ->
                    submitSelectedRoleInfo(key, name, chooseUserRoleDialog)
                }
                // Safe to index, because the list was checked as non-empty above.
                val valueFirst = roleData[0]?.key
                val nameFirst = roleData[0]?.name
                chooseUserRoleDialog.setDefaultValues(valueFirst,nameFirst)
                chooseUserRoleDialog.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same flow as the popup version, except that the key and name arrive as separate strings and
     * the dialog, not the popup, is dismissed on every response.
     */
    private fun submitSelectedRoleInfo(
        valueString: String?,
        nameString: String?,
        chooseUserRoleDialog: ChooseUserRoleDialog?
    ) {
        showProgressDialog()
        val liveData = mainTabViewModel?.changeRole(valueString)
        liveData?.observe(viewLifecycleOwner, { result ->
            if (!isAdded) {
                return@observe
            }
            dismissProgressDialog()
            chooseUserRoleDialog?.dismiss()
            if ("000000" == result?.code) {
                if (!TextUtils.isEmpty(nameString)) {
                    mDataBinding?.roleTextView?.text = nameString
                    MMKVHelper.putString("UserInfoRoleName", nameString)
                } else {
                    mDataBinding?.roleTextView?.text = ""
                    MMKVHelper.putString("UserInfoRoleName", "")
                }
                if (!TextUtils.isEmpty(valueString)) {
                    roleTextValue = valueString
                    MMKVHelper.putString("UserInfoRole", valueString)
                } else {
                    roleTextValue = ""
                    MMKVHelper.putString("UserInfoRole", "")
                }
                notifyUserRoleAltered()
            } else if ("-000002" == result?.errorCodeLocal) {
                ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(mActivity, result?.msg)
            }
        })
    }

    /**
     * Posts "notifyUserRoleAlteredHomePage", which onMessageEvent here does not match, so this
     * fragment does not react to its own post. It then reloads all three sections with the
     * progress dialog.
     */
    private fun notifyUserRoleAltered() {
        //通知更换了用户角色
        val msg = EventBusMsg("notifyUserRoleAlteredHomePage")
        EventBus.getDefault().post(msg)
        refreshHomePageAll(true)
    }

    private fun refreshHomePageAll(showProgressDialog: Boolean) {
        refreshHomePage(showProgressDialog)
        getHomePageShareImage()
        getHomePageExamKnowledgePointList()
    }

    /**
     * Same empty handling as the knowledge-point list: null or empty data resets the grid to a new
     * empty list.
     */
    private fun setTrialsMenu(trialsMenuData: List<TrialsMenuBean?>?) {
        if (trialsMenuData != null && trialsMenuData.isNotEmpty()) {
            trialsMenuGridAdapter?.setList(trialsMenuData)
        } else {
            trialsMenuGridAdapter?.setNewInstance(ArrayList())
        }
    }

    /**
     * Also called by changeAnswerNumber, so resumes update these three figures without reloading
     * the whole page.
     */
    private fun setCountInfo(count_info: CountInfoBean?) {
        setAppCompatTextViewTextValue(mDataBinding?.todayNumberTextView, count_info?.today_number)
        setAppCompatTextViewTextValue(mDataBinding?.totalNumberTextView, count_info?.total_number)
        setAppCompatTextViewTextValue(mDataBinding?.totalDayTextView, count_info?.total_day)
    }

    /**
     * Passes straight through to requestHomePage.
     */
    private fun refreshHomePage(showProgressDialog: Boolean) {
        requestHomePage(showProgressDialog)
    }

    /**
     * The progress dialog is shown and dismissed only when the flag is true. The refresh and
     * load-more animations are finished on every response, whether it succeeds or fails, so a
     * pull-to-refresh always ends.
     */
    private fun requestHomePage(showProgressDialog: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        val liveData = mainTabViewModel?.getHomePageResultLessData()
        liveData?.observe(viewLifecycleOwner, { result ->
            if (!isAdded) {
                return@observe
            }
            if (showProgressDialog) {
                dismissProgressDialog()
            }
            if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                mDataBinding?.refreshLayout?.finishRefresh()
            }
            if (mDataBinding?.refreshLayout?.isLoading == true) {
                mDataBinding?.refreshLayout?.finishLoadMore()
            }
            if ("000000" == result?.code) {
                setHomePageResult(result)
            } else if ("-000002" == result?.errorCodeLocal) {
                ToastUtils.show(mActivity, "服务器开小差了,请稍后再试！")
            } else {
                ToastUtils.show(mActivity, result?.msg)
            }
        })
    }

    /**
     * The first resume loads the home page with the progress dialog. Later resumes reload it only
     * after a city change and always refresh the counts, so after a "notifySubscribeCityChanged"
     * message the next resume clears the flag and reloads once.
     */
    override fun onResume() {
        super.onResume()
        if (!hasInitializeData) {
            hasInitializeData = true
            refreshHomePage(true)
        } else {
            if (cityChanged) {
                cityChanged = false
                refreshHomePage(true)
            }
            changeAnswerNumber()
        }
    }

    /**
     * Takes only count_info from the user-info response. It updates nothing on failure and shows
     * no toast.
     */
    private fun changeAnswerNumber() {
        val liveData = mineViewModel?.getUserInfo()
        liveData?.observe(viewLifecycleOwner, {
            if (!isAdded) {
                return@observe
            }
            if ("000000" == it?.code) {
                setCountInfo(it?.info?.count_info)
            }
        })
    }

    /**
     * Runs on the main thread. A city change is only flagged here for onResume to handle, while a
     * role change made elsewhere or an employment-info change reloads all three sections at once,
     * without a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventBusMsg?) {
        if (!isAdded) {
            return
        }
        if ("notifySubscribeCityChanged" == msg?.message) {// 城市切换成功
            cityChanged = true
        }
        if ("notifyUserRoleAlteredExercises" == msg?.message) {// 用户角色切换
            refreshHomePageAll(false)
        }
        if ("NOTIFY_EMPLOYMENT_INFO_CHANGED" == msg?.message) {// 就业信息变化
            refreshHomePageAll(false)
        }
    }
}
