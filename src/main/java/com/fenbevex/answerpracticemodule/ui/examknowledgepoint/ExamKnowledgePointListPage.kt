/*
 * Shows a list of exam knowledge-point articles, but only once the user holds a valid role, and
 * lets them switch role, sort tab and article-type tag. Role lookups and changes go through
 * MainTabViewModel: a successful check either shows the inline role grid or leads to
 * refreshAllData, which loads the first page and the tag row. List requests go out through
 * ExercisesViewModel, and every page comes back on the single LiveData subscribed in initView. The
 * observer replaces the rows for a first page and appends them for load-more. The sortValue,
 * articleType and selectedRolesBean fields carry the current filters and the chosen role between
 * these callbacks.
 */
package com.fenbevex.answerpracticemodule.ui.examknowledgepoint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.adapter.ExamKnowledgePointAdapter
import com.fenbevex.answerpracticemodule.databinding.ActivityExamExamKnowledgepointListBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.examknowledgepoint.adapter.ExamKnowledgePointTagAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.checkrolefunction.ChooseRoleFunctionDialog
import com.fenbevex.baselibmodule.common.checkrolefunction.RoleFunctionChooseAdapter
import com.fenbevex.baselibmodule.javabeen.article.ArticleType
import com.fenbevex.baselibmodule.javabeen.article.ArticleTypeResult
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointItem
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointPageResult
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * Description:各个考点资料列表
 */
class ExamKnowledgePointListPage : BaseLibActivity() {

    /*页面布局*/
    private var mDataBinding: ActivityExamExamKnowledgepointListBinding? = null

    /*viewModel*/
    private var exercisesViewModel: ExercisesViewModel? = null
    /**
     * Supplies the article-type list that fills the horizontal tag row.
     */
    private var examKnowledgePointViewModel: ExamKnowledgePointViewModel? = null
    private var examKnowledgePointAdapter: ExamKnowledgePointAdapter? = null

    /*tab布局*/
    private val tabTitles = arrayOf("全部", "最新", "看过")

    /*排序*/
    private var sortValue: String? = "all"

    /*显示的页面标识*/
    private var labelValue: String? = "article_kd"

    /*tag adapter*/
    private var examKnowledgePointTagAdapter: ExamKnowledgePointTagAdapter? = null

    /**
     * Backs both the role lookup (getCheckRoleFunctionResult) and the role change (changeRole)
     * requests.
     */
    private var mainTabViewModel: MainTabViewModel? = null

    /*角色职能列表*/
    private var roleFunctionChooseAdapter: RoleFunctionChooseAdapter? = null

    /*选择的文章类型*/
    private var articleType: String? = ""

    /**
     * Holds the pending role choice from either the inline grid or the dialog; confirmRoleAction
     * does nothing while its key is empty.
     */
    private var selectedRolesBean: CheckRoleFunctionResult.RolesBean? = null

    /**
     * The view models and the binding are created before initView, because initView reaches them
     * only through safe calls and would silently skip its setup if they were still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExercisesViewModel::class.java
        )

        examKnowledgePointViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExamKnowledgePointViewModel::class.java
        )

        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            MainTabViewModel::class.java
        )

        mDataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_exam_exam_knowledgepoint_list
        )

        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        initView()
    }

    /**
     * Reads KEY_LABEL from the activity's own intent rather than the parameter, and replaces the
     * "article_kd" default only when the extra is non-empty. The label is then sent with every
     * role lookup.
     */
    override fun getIntentData(intent: Intent) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_LABEL"))) {
            labelValue = this.intent?.getStringExtra("KEY_LABEL")
        }
    }

    /*初始化控件*/
    private fun initView() {

        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }

        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "考点资料"

        mDataBinding?.examKnowledgePointTabLayout?.setTabData(tabTitles)
        mDataBinding?.examKnowledgePointTabLayout?.setCurrentTab(0)

        //切换模块
        mDataBinding?.examKnowledgePointTabLayout?.setOnTabSelectListener(object :
            OnTabSelectListener {
            // Tabs 0, 1 and 2 map to "all", "new" and "readed", and the first page is reloaded
            // with a progress dialog. An unexpected position keeps the previous sort.
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        sortValue = "all"
                    }

                    1 -> {
                        sortValue = "new"
                    }

                    2 -> {
                        sortValue = "readed"
                    }
                }
                refreshExamKnowledgePointList(true)
            }

            // Uses the same mapping as onTabSelect, so tapping the tab that is already current
            // forces a reload.
            override fun onTabReselect(position: Int) {
                when (position) {
                    0 -> {
                        sortValue = "all"
                    }

                    1 -> {
                        sortValue = "new"
                    }

                    2 -> {
                        sortValue = "readed"
                    }
                }
                refreshExamKnowledgePointList(true)
            }
        })

        // Opens the detail route with the item id under KEY_ID; rows with an empty id ignore
        // clicks.
        examKnowledgePointAdapter = ExamKnowledgePointAdapter(this).apply {
            setOnItemClickCallBack { item, _ ->
                if (!TextUtils.isEmpty(item?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", item?.id)
                    RouteUtils.navigation(
                        "/needLoginExamPractice/examKnowledgePointDetails",
                        this@ExamKnowledgePointListPage,
                        bundle,
                        false
                    )
                }
            }
        }

        mDataBinding?.examKnowledgePointRecyclerView?.adapter = examKnowledgePointAdapter

        RecyclerViewLinearlayoutManager(this).apply {
            this.orientation = RecyclerView.VERTICAL
            mDataBinding?.examKnowledgePointRecyclerView?.layoutManager = this
        }

        // Both gestures stay on until a short page or an empty page turns load-more off in
        // setExamKnowledgePointList.
        mDataBinding?.smartRefreshLayout?.setEnableRefresh(true)
        mDataBinding?.smartRefreshLayout?.setEnableLoadMore(true)

        //设置下拉刷新
        mDataBinding?.smartRefreshLayout?.setOnRefreshListener {
            // Pull-to-refresh asks for no progress dialog, since the refresh header already shows
            // activity.
            refreshExamKnowledgePointList(false)
        }
        //加载更多
        mDataBinding?.smartRefreshLayout?.setOnLoadMoreListener {
            // Load-more passes isPullDown false, so the result is appended to the rows already
            // shown instead of replacing them.
            requestExamKnowledgePointList(false, false)
        }

        // A tag tap toggles the article-type filter and reloads the first page.
        examKnowledgePointTagAdapter = ExamKnowledgePointTagAdapter(this).apply {
            setOnItemClickCallBack { type, _ ->
                checkSelectedTag(type)
            }
        }
        mDataBinding?.tagRecyclerView?.adapter = examKnowledgePointTagAdapter

        RecyclerViewLinearlayoutManager(this).apply {
            this.orientation = RecyclerView.HORIZONTAL
            mDataBinding?.tagRecyclerView?.layoutManager = this
        }

        //进行考点资料列表的订阅
        subscribeExamKnowledgePointList()

        //用户选择身份
        checkRoleFunction(isEmptyData = false)

        //选择角色的列表
        roleFunctionChooseAdapter = RoleFunctionChooseAdapter(this) { item, _ ->
            changeRoleFunctionItem(item)
        }
        // The role chooser lays roles out two per row.
        GridLayoutManager(this, 2, RecyclerView.VERTICAL, false).apply {
            mDataBinding?.roleRecyclerView?.layoutManager = this
        }

        try {
            // The spacing decoration is added only when none exists yet, so a second pass through
            // this code cannot stack the 15dp gaps.
            if (mDataBinding!!.roleRecyclerView.itemDecorationCount == 0) {
                mDataBinding?.roleRecyclerView?.addItemDecoration(
                    GridSpacingItemDecoration(
                        2, getSpaceValue15(this@ExamKnowledgePointListPage), false
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mDataBinding?.roleRecyclerView?.adapter = roleFunctionChooseAdapter

        //点击确认选择
        mDataBinding?.confirmRoleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The inline grid has no dialog of its own, so null is passed and only the layout
                // visibility changes on success.
                confirmRoleAction(null)
            }
        })

        //改变角色
        mDataBinding?.changeRoleTextView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                changeRoleAction()
            }
        })


    }

    /*编辑角色*/
    private fun changeRoleAction() {
        // Fetches the current role list again and opens the change-role dialog with it; failures
        // only show a toast and leave the page as it is.
        showProgressDialog()
        mainTabViewModel?.getCheckRoleFunctionResult(labelValue)?.observe(this, Observer { resultObserver ->
            if (isFinishing) return@Observer
            // The progress dialog is closed 400ms after the result arrives rather than at once.
            mDataBinding?.contentLayout?.postDelayed({
                dismissProgressDialog()
            }, 400L)
            // "000000" is the success code. A local error code of "-000002" gets a fixed
            // server-busy toast, and any other failure shows the server's own message.
            if ("000000" == resultObserver?.code) {
                showChangeRoleDialog(resultObserver?.info)
            } else {
                if ("-000002" == resultObserver?.errorCodeLocal) {
                    ToastUtils.show(
                        this@ExamKnowledgePointListPage,
                        "服务器开小差了,请稍后再试！"
                    )
                } else {
                    ToastUtils.show(
                        this@ExamKnowledgePointListPage,
                        resultObserver?.msg
                    )
                }

            }

        })
    }


    /*显示编辑角色的弹窗*/
    private fun showChangeRoleDialog(infoBean: CheckRoleFunctionResult.InfoBean?) {
        // Without an info object or with an empty role list, no dialog is shown.
        if (infoBean == null) return
        if (infoBean.roles.isNullOrEmpty()) return
        var userRoleKey: String? = infoBean.user_role?.key
        // A null or empty user role key becomes "" before it is passed to the dialog as the
        // preselected key.
        userRoleKey = if (!TextUtils.isEmpty(userRoleKey)) infoBean.user_role?.key else ""
        val chooseRoleFunctionDialog = ChooseRoleFunctionDialog(this)
        // Choosing a role with a key confirms it straight away and passes the dialog along, so
        // that a successful change can dismiss it.
        chooseRoleFunctionDialog.setOnItemSelectedCallBack { item ->
            if (TextUtils.isEmpty(item?.key)) return@setOnItemSelectedCallBack
            selectedRolesBean = item
            //点击的时候直接关闭
            confirmRoleAction(chooseRoleFunctionDialog)
        }
        chooseRoleFunctionDialog.setListData(infoBean.roles, userRoleKey)
        chooseRoleFunctionDialog.show()
    }

    /*确认身份选择*/
    private fun confirmRoleAction(currentDialog: ChooseRoleFunctionDialog?) {
        // Nothing is sent until a role with a non-empty key has been picked in the grid or the
        // dialog.
        if (TextUtils.isEmpty(selectedRolesBean?.key)) return
        showProgressDialog()
        mainTabViewModel?.changeRole(selectedRolesBean?.key)?.observe(this, Observer { resultObserver ->
            if (isFinishing) return@Observer
            mDataBinding?.contentLayout?.postDelayed({
                dismissProgressDialog()
            }, 400L)
            // On success the dialog and the inline chooser are closed and the role grid is
            // emptied. The content area is shown, and the whole list reloads under the new role.
            if ("000000" == resultObserver?.code) {
                currentDialog?.dismiss()
                mDataBinding?.chooseRoleLayout?.visibility = View.GONE
                roleFunctionChooseAdapter?.setNewInstance(arrayListOf())
                mDataBinding?.showContentLayout?.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                    mDataBinding?.showRoleTextView?.text = selectedRolesBean?.name
                }
                if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                    // The role name is cached under "UserInfoRoleName", the same key
                    // setCheckRoleFunctionResult writes to.
                    MMKVHelper.putString("UserInfoRoleName", selectedRolesBean?.name)
                }
                refreshAllData()
            } else {
                if ("-000002" == resultObserver?.errorCodeLocal) {
                    ToastUtils.show(
                        this@ExamKnowledgePointListPage,
                        "服务器开小差了,请稍后再试！"
                    )
                } else {
                    ToastUtils.show(
                        this@ExamKnowledgePointListPage,
                        resultObserver?.msg
                    )
                }
            }

        })
    }

    /*改变选择的角色*/
    private fun changeRoleFunctionItem(listItem: CheckRoleFunctionResult.RolesBean?) {
        try {
            // Single selection: every row is unchecked before the tapped one is checked. When the
            // grid has no data, the selection is not recorded, but the button state is still
            // refreshed.
            if (roleFunctionChooseAdapter != null && !roleFunctionChooseAdapter!!.data.isNullOrEmpty()) {
                for (item in roleFunctionChooseAdapter!!.data) {
                    if (item == null) continue
                    item.isLocalChecked = false
                }
                listItem?.isLocalChecked = true
                roleFunctionChooseAdapter?.notifyDataSetChanged()
                selectedRolesBean = listItem
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Refreshes the confirm button's look from the current selection.
        checkSelectedResult()
    }

    /*选中的状态*/
    private fun checkSelectedResult() {
        if (mDataBinding?.confirmRoleTextView == null) return
        // The confirm button uses the 478eff drawable once a role with a key is selected and the
        // c9deff drawable otherwise. Clicks still reach confirmRoleAction, which guards on the key
        // itself.
        if (!TextUtils.isEmpty(selectedRolesBean?.key)) {
            mDataBinding?.confirmRoleTextView?.background =
                ContextCompat.getDrawable(
                    this,
                    com.fenbevex.baseresmodule.R.drawable.shape_corner_24_blue478eff
                )
        } else {
            mDataBinding?.confirmRoleTextView?.background =
                ContextCompat.getDrawable(
                    this,
                    com.fenbevex.baseresmodule.R.drawable.shape_corner_24_bluec9deff
                )
        }
    }

    /*获取间隔的大小*/
    private fun getSpaceValue15(context: Context?): Int {
        // Converts 15dp to pixels; if the conversion throws, for example on a null context forced
        // by !!, the raw value 15 is used as pixels.
        return try {
            //间距15
            val number15: Int = DpAndPxUtils.dp2px((context)!!, 15f).toInt()
            number15
        } catch (e: Exception) {
            e.printStackTrace()
            15
        }
    }

    /*用户选择身份*/
    fun checkRoleFunction(isEmptyData: Boolean) {
        // With isEmptyData true, the role chooser is shown even when the server does not ask for a
        // role change; setChooseRoleAgain calls it that way.
        showProgressDialog()
        mainTabViewModel?.getCheckRoleFunctionResult(labelValue)?.observe(this, Observer { resultObserver ->
            if (isFinishing) return@Observer
            mDataBinding?.contentLayout?.postDelayed({
                dismissProgressDialog()
            }, 400L)
            if ("000000" == resultObserver?.code) {
                setCheckRoleFunctionResult(resultObserver?.info, isEmptyData)
            } else {
                // A failed lookup still shows the chooser, with an empty grid showing an error
                // view instead of roles.
                mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
                mDataBinding?.showContentLayout?.visibility = View.GONE
                if ("-000002" == resultObserver?.errorCodeLocal) {
                    ToastUtils.show(
                        this@ExamKnowledgePointListPage,
                        "服务器开小差了,请稍后再试！"
                    )
                } else {
                    ToastUtils.show(
                        this@ExamKnowledgePointListPage,
                        resultObserver?.msg
                    )
                }
                val viewError = layoutInflater.inflate(
                    com.fenbevex.baseresmodule.R.layout.view_error1,
                    mDataBinding?.roleRecyclerView,
                    false
                )
                // Tapping the error view retries the lookup, always with isEmptyData false,
                // whatever the failed call used.
                viewError.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        checkRoleFunction(false)
                    }
                })
                roleFunctionChooseAdapter?.setNewInstance(mutableListOf())
                roleFunctionChooseAdapter?.setEmptyView(viewError)
            }

        })
    }

    /*判断是否需要重新选择角色，需要时显示角色列表*/
    private fun setCheckRoleFunctionResult(
        infoBean: CheckRoleFunctionResult.InfoBean?,
        isEmptyData: Boolean
    ) {
        //保存名称
        var userRoleName: String? = infoBean?.user_role?.name
        // The server's current role name is cached before deciding which layout to show.
        if (!TextUtils.isEmpty(userRoleName)) {
            MMKVHelper.putString("UserInfoRoleName", userRoleName)
        }

        // The chooser is shown when the server sends need_change_role "1" or the caller forces it.
        // Otherwise the content loads directly.
        if ("1" == infoBean?.need_change_role || isEmptyData) {
            //显示身份选择
            mDataBinding?.chooseRoleLayout?.visibility = View.VISIBLE
            mDataBinding?.showContentLayout?.visibility = View.GONE
            // The grid is refilled from the response every time the chooser appears, so roles
            // checked earlier are not carried over unless the server marks them.
            if (infoBean != null && !infoBean.roles.isNullOrEmpty()) {
                //每次重新进来设置一下
                roleFunctionChooseAdapter?.setList(infoBean.roles)
            } else {
                roleFunctionChooseAdapter?.setNewInstance(arrayListOf())
            }
        } else {
            // The content path starts loading the list and the tags before the layouts are
            // switched.
            refreshAllData()
            mDataBinding?.chooseRoleLayout?.visibility = View.GONE
            roleFunctionChooseAdapter?.setNewInstance(arrayListOf())
            mDataBinding?.showContentLayout?.visibility = View.VISIBLE
            userRoleName = infoBean?.user_role?.name
            if (!TextUtils.isEmpty(userRoleName)) {
                mDataBinding?.showRoleTextView?.text = infoBean?.user_role?.name
            }

        }
    }

    private fun refreshAllData() {
        //重置为全部模式重新进行选择
        try {
            sortValue = "all"
            // Resets the sort to "all" and moves the tab strip back to the first tab, so the
            // reloaded list matches the visible tab. The selected article type is not reset here.
            mDataBinding?.examKnowledgePointTabLayout?.currentTab = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Loads the first page with a progress dialog and requests the tag list alongside it.
        refreshExamKnowledgePointList(true)
        requestExamKnowledgePointTag()
    }


    /*TAG选择*/
    private fun checkSelectedTag(listItem: ArticleType?) {
        try {
            // Tapping the checked tag unchecks it and clears articleType, which removes the
            // filter. Tapping any other tag unchecks all tags, checks that one and filters by its
            // code.
            if (listItem != null && listItem.isLocalChecked) {
                listItem.isLocalChecked = false
                articleType = ""
            } else {
                setAllUnSelected()
                listItem?.isLocalChecked = true
                // A null tag takes this branch and leaves articleType null.
                articleType = listItem?.code
            }
            examKnowledgePointTagAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
        }
        //重新刷新数据
        refreshExamKnowledgePointList(true)
    }

    /*全部取消选中*/
    private fun setAllUnSelected() {
        // Does nothing when the tag adapter or its list is missing or empty.
        if (examKnowledgePointTagAdapter == null) return
        if (examKnowledgePointTagAdapter!!.list.isNullOrEmpty()) return
        for (item in examKnowledgePointTagAdapter!!.list) {
            if (item == null) continue
            item.isLocalChecked = false
        }
    }

    /*获取文章类型*/
    private fun requestExamKnowledgePointTag() {
        // Each call adds a new observer on the LiveData returned by getArticleTypes.
        examKnowledgePointViewModel?.getArticleTypes()?.observe(
            this,
            Observer { listObserver ->
                setArticleTypes(listObserver)
            })
    }

    /*设置文章类型列表*/
    private fun setArticleTypes(baseListResult: ArticleTypeResult?) {
        // The tag row is hidden when the response is null or has no types, and its list is
        // emptied.
        if (baseListResult != null && !baseListResult.info.isNullOrEmpty()) {
            examKnowledgePointTagAdapter?.setList(baseListResult.info)
            mDataBinding?.tagRecyclerView?.visibility = View.VISIBLE
        } else {
            examKnowledgePointTagAdapter?.setList(mutableListOf())
            mDataBinding?.tagRecyclerView?.visibility = View.GONE
        }
    }

    /*订阅考点资料列表*/
    private fun subscribeExamKnowledgePointList() {
        // This single observer receives every first-page and load-more result. Requests only
        // trigger the view model, so it must be registered before the first request from
        // checkRoleFunction.
        exercisesViewModel?.getExamKnowledgePointListResult()?.observe(
            this
        ) { examKnowledgePointListPageResult ->
            if (isFinishing) return@observe
            //显示了loading时关闭
            if (examKnowledgePointListPageResult != null && examKnowledgePointListPageResult.isShowProgressDialog) {
                // The dialog is closed only when the result says it was opened for that request,
                // so pull-to-refresh and load-more results leave any other dialog alone.
                dismissProgressDialog()
            }
            val smartRefreshLayout = mDataBinding?.smartRefreshLayout
            // The refresh and load-more indicators are always stopped, whether the request
            // succeeded or failed.
            if (smartRefreshLayout?.isRefreshing == true) {
                smartRefreshLayout.finishRefresh()
            }
            if (smartRefreshLayout?.isLoading == true) {
                smartRefreshLayout.finishLoadMore()
            }
            if ("000000" == examKnowledgePointListPageResult?.code) {
                setExamKnowledgePointList(examKnowledgePointListPageResult)
            } else {
                //显示错误页面
                if ("-000002" == examKnowledgePointListPageResult?.errorCodeLocal) {
                    ToastUtils.show(
                        this@ExamKnowledgePointListPage,
                        "服务器开小差了,请稍后再试！"
                    )
                } else {
                    ToastUtils.show(
                        this@ExamKnowledgePointListPage,
                        examKnowledgePointListPageResult?.msg
                    )
                }

                // After a failed first page the list is emptied and the error view is shown; a
                // failed load-more keeps the rows already loaded.
                if (examKnowledgePointListPageResult?.isPullDown != false) {
                    examKnowledgePointAdapter?.setNewInstance(arrayListOf())
                    examKnowledgePointAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            }
        }
    }

    private fun isOverZero(numberValue: String?): Boolean {
        try {
            if (TextUtils.isEmpty(numberValue)) return false
            val intValue = numberValue!!.toInt()
            return intValue > 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /*设置考点资料列表*/
    private fun setExamKnowledgePointList(baseListResult: ExamKnowledgePointPageResult?) {
        // A first-page result replaces the rows; any other result with rows is appended, and a
        // load-more with no rows only ends paging.
        if (baseListResult != null
            && baseListResult.isPullDown
        ) {
            var examKnowledgePointList: ArrayList<ExamKnowledgePointItem>? = null
            if (baseListResult.info?.list != null && baseListResult.info!!.list.isNotEmpty()) {
                examKnowledgePointList = baseListResult.info!!.list
                // 30 rows is treated as a full page. For example, 12 rows turns load-more off and
                // adds the end footer. Exactly 30 leaves it on, and if the next request returns
                // nothing, the final else branch ends paging.
                if (examKnowledgePointList.size < 30) {
                    //不够一页，关闭加载更多的功能
                    mDataBinding?.smartRefreshLayout?.setEnableLoadMore(false)
                    setFooterView()
                }
                examKnowledgePointAdapter?.setList(examKnowledgePointList)
                //滚动到顶部
                scrollToPositionTop()
            } else {
                //列表为空时重新选择角色
                if ("all" == sortValue && TextUtils.isEmpty(articleType)) {
                    // An empty unfiltered "all" first page re-opens the role chooser through a
                    // forced role lookup. A filtered or sorted empty page only shows the empty
                    // view.
                    setChooseRoleAgain()
                }
                mDataBinding?.smartRefreshLayout?.setEnableLoadMore(false)
                examKnowledgePointAdapter?.setNewInstance(arrayListOf())
                // The empty layout replaces the list, and load-more stays off until the next
                // refresh turns it back on.
                examKnowledgePointAdapter?.setEmptyView(R.layout.view_empty_examknowledge_point)
            }
        } else if (baseListResult != null
            && baseListResult.info?.list != null
            && baseListResult.info!!.list.isNotEmpty()
        ) {
            val examKnowledgePointList = baseListResult.info!!.list
            if (examKnowledgePointList.size < 30) {
                //不够一页，关闭加载更多的功能
                mDataBinding?.smartRefreshLayout?.setEnableLoadMore(false)
                setFooterView()
            }
            // The item count is taken before the rows are added. For example, with 30 rows shown
            // it is 30, and changeLastPosition then notifies position 28.
            var listSize = 0
            if (examKnowledgePointAdapter?.itemCount != null) {
                listSize = examKnowledgePointAdapter!!.itemCount
            }
            examKnowledgePointAdapter?.addData(examKnowledgePointList)
            //刷新最后一条
            changeLastPosition(listSize)
        } else {
            // A load-more with no rows marks the end of the list.
            mDataBinding?.smartRefreshLayout?.setEnableLoadMore(false)
            setFooterView()
        }
    }


    /*设置选择角色的*/
    private fun setChooseRoleAgain() {
        // Forces the role chooser to show whatever need_change_role says.
        checkRoleFunction(isEmptyData = true)
    }


    /*列表滚动到顶部*/
    private fun scrollToPositionTop() {
        try {
            if (mDataBinding?.examKnowledgePointRecyclerView == null) return
            // The scroll waits 350ms so that it runs after the new rows from setList have been
            // laid out.
            mDataBinding?.examKnowledgePointRecyclerView?.postDelayed({
                val layoutManager = mDataBinding?.examKnowledgePointRecyclerView?.layoutManager
                layoutManager?.scrollToPosition(0)
            }, 350L)
        } catch (e: Exception) {
        }
    }

    /*改变最后一条数据的位置*/
    private fun changeLastPosition(listSize: Int) {
        // Notifies the row two before the recorded size. Counts below 2 give a negative position,
        // and nothing is notified.
        val lastSecondItem = listSize - 2
        if (lastSecondItem >= 0) {
            try {
                //刷新倒数第2个item
                examKnowledgePointAdapter?.notifyItemChanged(lastSecondItem)
            } catch (e: Exception) {
            }
        }
    }

    /*设置结束的脚部view*/
    private fun setFooterView() {
        try {
            // The footer check keeps the end view from being added twice when both a short page
            // and an empty load-more end paging.
            if (examKnowledgePointAdapter?.hasFooterLayout() == true) return
            val view = layoutInflater.inflate(
                com.fenbevex.baseresmodule.R.layout.view_footer_end,
                mDataBinding?.examKnowledgePointRecyclerView,
                false
            )
            // The end view is put at footer index 0.
            examKnowledgePointAdapter?.addFooterView(view, 0)
        } catch (e: Exception) {
        }
    }

    /*刷新考点资料列表*/
    private fun refreshExamKnowledgePointList(showProgressDialog: Boolean) {
        // Each first-page request turns load-more back on and removes the end footer, so paging
        // can start again after an earlier short or empty page.
        mDataBinding?.smartRefreshLayout?.setEnableLoadMore(true)
        examKnowledgePointAdapter?.removeAllFooterView()
        requestExamKnowledgePointList(true, showProgressDialog)
    }

    /*请求列表数据*/
    private fun requestExamKnowledgePointList(
        isPullDown: Boolean,
        showProgressDialog: Boolean
    ) {
        // The progress dialog is opened here, and the list observer closes it later when the
        // result's isShowProgressDialog is set.
        if (showProgressDialog) {
            showProgressDialog()
        }
        // isPullDown true requests a first page and false requests the next page; the current
        // sortValue and articleType are the filters.
        exercisesViewModel?.getExamKnowledgePointList(
            isPullDown,
            showProgressDialog,
            sortValue,
            articleType
        )
    }
}
