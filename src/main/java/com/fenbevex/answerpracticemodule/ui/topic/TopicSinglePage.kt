/*
 * Shows one exam question, whose id arrives as the "KEY_ID" intent extra, as a one-item horizontal
 * snapping list, with a bottom bar for collecting it, opening its comments and opening its notes.
 * onCreate binds the layout, creates the view model and runs initView, which wires the listeners
 * and starts the load. When a load succeeds, the item becomes currentItemExamContentItem, and
 * getTopicOtherProperty then fetches its collect, note and comment counts to set the icons and the
 * comment count. Collect taps read currentItemCollectStatus to choose collect or cancel. Comment
 * and note taps set isCheckCurrentNoteItem so that onResume refreshes the counts on return.
 */
package com.fenbevex.answerpracticemodule.ui.topic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityTopicSingleBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.exam.adapter.AnalystAnswerExamAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exam.ExamContentItem
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.collect.CollectionSuccessTipDialog
import com.fenbevex.baselibmodule.widget.dialog.showpic.ShowOnePicDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.zzhoujay.richtext.RichText

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/*
 *单独的一道题显示的页面
 */
class TopicSinglePage : BaseLibActivity() {
    /**
     * Nullable binding; every access goes through ?. so a call made before setContentView does
     * nothing.
     */
    private var mDataBinding: ActivityTopicSingleBinding? = null
    private var analystAnswerExamAdapter: AnalystAnswerExamAdapter? = null
    /**
     * Built with AndroidViewModelFactory.create rather than through ViewModelProvider(this).get,
     * so the instance is not kept in the activity's ViewModelStore and each onCreate gets a new
     * one.
     */
    private var exercisesViewModel: ExercisesViewModel? = null
    /**
     * Starts as "" and is only replaced when the intent extra is non-empty; refreshList and the
     * comment/note buttons do nothing while it stays empty.
     */
    private var topicId: String? = ""
    /**
     * Item whose id property responses are matched against; responses for any other id are not
     * applied to the bar.
     */
    private var currentItemExamContentItem: ExamContentItem? = null

    //当前收藏状态
    private var currentItemCollectStatus: String = ""
    /**
     * Set to true by the comment and note buttons. The next onResume clears it and reloads the
     * counts once, so a count changed on those pages shows on return.
     */
    private var isCheckCurrentNoteItem = false//是否跳转查看了评论或笔记

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because every view lookup and listener below reads
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_topic_single)

        //设置状态栏为亮色模式
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // Needs only the Application, so it can be built before any view exists.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExercisesViewModel::class.java
        )

        //检测状态栏的高度
        checkStatusBarHeight()

        // initView ends by calling getListData, so topicId has to be known by this point or
        // refreshList returns without loading.
        initView()

        //注册EventBus
        registerEventBus()
    }

    /*
    *检测状态栏的高度
    */
    private fun checkStatusBarHeight() {
        // Runs 200 ms later so the decor view has insets. If the status bar is taller than 32dp,
        // topLine30View gets width -1 (match parent) and a height equal to the bar. For example,
        // at a density of 2.5, 32dp is 80px, so a bar of 96px makes the view 96px tall. A bar of
        // 60px leaves the view unchanged.
        try {
            if (mDataBinding != null && mDataBinding?.allLayout != null) {
                mDataBinding?.allLayout?.postDelayed({
                    val mActivity: Context = this
                    if (getStatusBarHeight(mActivity) > DpAndPxUtils.dp2px(mActivity, 32f)) {
                        val layoutParams = mDataBinding?.topLine30View?.layoutParams
                        layoutParams?.width = -1
                        layoutParams?.height = getStatusBarHeight(mActivity)
                        mDataBinding?.topLine30View?.setLayoutParams(layoutParams)
                    }
                }, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getStatusBarHeight(context: Context): Int {
        // The context is cast to Activity, so callers pass the activity itself. The result is the
        // top inset of the system bars, or 0 when the decor view has no insets yet.
        val rootWindowInsets: WindowInsetsCompat? = ViewCompat.getRootWindowInsets((context as Activity).window.decorView)
        return rootWindowInsets?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Reads the activity's own intent rather than the parameter. A missing or empty extra
        // keeps the previous topicId.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            topicId = getIntent()?.getStringExtra("KEY_ID") ?: ""
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reload, so returning from one comment or note visit
        // triggers exactly one refresh.
        if (isCheckCurrentNoteItem) {
            isCheckCurrentNoteItem = false
            getTopicOtherProperty(topicId)
        }
    }

    /*
    *初始化控件
     */
    private fun initView() {
        //解析HTML
        initRichTextCacheDir()

        //返回按钮的监听
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "原题"

        //点击对当前题进行收藏
        mDataBinding?.collectLayout?.setOnClickListener {
            // The collect or cancel choice is made inside clickCollectTopic from the last known
            // collect status.
            clickCollectTopic()
        }
        //跳转到主题评论查看页面
        mDataBinding?.commentLayout?.setOnClickListener {
            // The flag is set even when topicId is empty and nothing opens. The following onResume
            // then calls getTopicOtherProperty with an empty id, which only resets the collect
            // status.
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(topicId)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", topicId)
                RouteUtils.navigation(
                    "/needLoginAccounts/topicCommentPage",
                    this,
                    bundle,
                    false
                )
            }
        }
        //跳转到主题评论查看页面
        mDataBinding?.commentNumberTextView?.setOnClickListener {
            // The comment count text opens the same comment page as commentLayout, with the same
            // flag and id.
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(topicId)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", topicId)
                RouteUtils.navigation(
                    "/needLoginAccounts/topicCommentPage",
                    this,
                    bundle,
                    false
                )
            }
        }

        //跳转到主题笔记查看页面
        mDataBinding?.noteLayout?.setOnClickListener {
            // Same pattern as the comment buttons, but routes to the note list page.
            isCheckCurrentNoteItem = true
            if (!TextUtils.isEmpty(topicId)) {
                val bundle = Bundle()
                bundle.putString("KEY_ID", topicId)
                RouteUtils.navigation(
                    "/needLoginNotes/topicNoteListPage",
                    this,
                    bundle,
                    false
                )
            }
        }

        //开始出题列表数据
        analystAnswerExamAdapter = AnalystAnswerExamAdapter(this)
        // These display switches are set before the adapter is attached, so the first bind already
        // uses them. They hide the correction link, the used-time row and "your answer", and show
        // the id number.
        analystAnswerExamAdapter?.isShowParseErrorCorrectionTextView = false
        analystAnswerExamAdapter?.isChangeSingle = true
        analystAnswerExamAdapter?.isShowIdNumber = true
        analystAnswerExamAdapter?.isShowErrorCorrection = false
        analystAnswerExamAdapter?.isShowUsedTimeLayout = false
        analystAnswerExamAdapter?.isShowYourAnswer = false

        //纠错按钮的点击
        analystAnswerExamAdapter?.setOnErrorCorrectionCallBack { item, position ->
            showErrorCorrectionDialog(item)
        }
        //视频点击播放
        analystAnswerExamAdapter?.setOnVideoTextItemClickCallBack { url, position ->
            LogDebug.d("ClickCallBack1:$url")
            // An empty URL from the adapter opens nothing; otherwise the URL goes to the video
            // page as "KEY_URL".
            if (!TextUtils.isEmpty(url)) {
                val bundle = Bundle()
                bundle.putString("KEY_URL", url)
                RouteUtils.navigation(
                    "/needLoginExamPractice/VideoPlayerPage",
                    this,
                    bundle,
                    false
                )
            }
        }
        //图片点击查看大图
        analystAnswerExamAdapter?.setOnPicsItemClickCallBack { url, position ->
            LogDebug.d("ClickCallBack2:$url")
            // ShowOnePicDialog is only created when the URL is non-empty.
            showPicDialog(url)

        }
        //数据列表
        mDataBinding?.listRecyclerView?.adapter = analystAnswerExamAdapter
        // Horizontal layout plus PagerSnapHelper lets a swipe settle on exactly one page, which
        // the idle-state check below relies on.
        val manager = RecyclerViewLinearlayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mDataBinding?.listRecyclerView?.layoutManager = manager
        val mPagerSnapHelper = PagerSnapHelper()
        mPagerSnapHelper.attachToRecyclerView(mDataBinding?.listRecyclerView)
        //列表滑动的监听
        mDataBinding?.listRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Only the idle state is handled, so the current item changes once per settled
                // swipe and not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滑动时获取最后一个完全显示的item位置
                    val lastVisibleItem: Int = layoutManager.findLastCompletelyVisibleItemPosition()
                    // findLastCompletelyVisibleItemPosition returns -1 when no page is fully on
                    // screen; that case is skipped so no invalid position is passed on.
                    if (-1 != lastVisibleItem) {
                        changeProgressText(lastVisibleItem)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

            }
        })

        //获取列表数据并显示
        getListData()
        //检测评论和笔记按钮的显示
        checkCommentNoteShow()
    }

    /*
    *检测评论和笔记按钮的显示
     */
    private fun checkCommentNoteShow() {
        // The comment and note buttons are hidden (INVISIBLE, so they keep their space) only when
        // the stored flag is not "1" and the stored version string equals getVersionName(). A flag
        // of "0" with a matching version hides them. A flag of "1", or a different stored version,
        // shows them.
        val isShowCommentNote = MMKVHelper.getSting("keyshowcommentnote")
        val commentNoteVersion =
            MMKVHelper.getSting("keyshowcommentnoteversion")
        if ("1" != isShowCommentNote && TextUtils.equals(
                getVersionName(),
                commentNoteVersion
            )
        ) {
            mDataBinding?.commentLayout?.visibility = View.INVISIBLE
            mDataBinding?.noteLayout?.visibility = View.INVISIBLE
        } else {
            mDataBinding?.commentLayout?.visibility = View.VISIBLE
            mDataBinding?.noteLayout?.visibility = View.VISIBLE
        }
    }

    /*
    *点击对题进行收藏
     */
    private fun clickCollectTopic() {
        // Any status other than "1" counts as not collected, including the "" set while properties
        // load, so a tap in that state sends a collect request. Nothing happens until an item with
        // an id has loaded.
        if (!TextUtils.isEmpty(currentItemExamContentItem?.id)) {
            if ("1" != currentItemCollectStatus) {
                clickCollectTopicLayout(true, currentItemExamContentItem?.id)
            } else {
                clickCollectTopicLayout(false, currentItemExamContentItem?.id)
            }
        }
    }

    //点击收藏或取消收藏
    private fun clickCollectTopicLayout(isCollect: Boolean, topicId: String?) {
        // isCollect true collects and false cancels; the caller derives it from
        // currentItemCollectStatus.
        if (isCollect) {
            collectTopicAction(topicId)
        } else {
            cancelCollectTopicAction(topicId)
        }
    }

    //点击取消收藏
    @SuppressLint("FragmentLiveDataObserve")
    private fun cancelCollectTopicAction(topicId: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            // The progress dialog is dismissed inside the observer, so it stays up until a
            // response arrives.
            showProgressDialog()
            exercisesViewModel?.cancelCollectTopic(topicId)
                ?.observe(this) { response ->
                    if (!isFinishing) {
                        dismissProgressDialog()
                        // If the code is "000000", the status becomes "0" and the plain icon is
                        // shown. Any other code reloads the properties so the icon matches the
                        // server again, then shows a toast. errorCodeLocal "-000002" gets a fixed
                        // message; any other error shows the response msg.
                        if ("000000" == response?.code) {
                            ToastUtils.show(this, "已取消收藏")
                            //收藏状态
                            currentItemCollectStatus = "0"
                            mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc)
                        } else {
                            //重新获取到当前数据结果情况
                            getTopicOtherProperty(currentItemExamContentItem?.id)
                            if ("-000002" == response?.errorCodeLocal) {
                                ToastUtils.show(
                                    this,
                                    "服务器开小差了,请稍后再试！"
                                )
                            } else {
                                ToastUtils.show(this, response?.msg)
                            }
                        }
                    }
                }
        }
    }

    //点击收藏
    @SuppressLint("FragmentLiveDataObserve")
    private fun collectTopicAction(topicId: String?) {
        if (!TextUtils.isEmpty(topicId)) {
            // Same dialog and finishing guard as the cancel path.
            showProgressDialog()
            exercisesViewModel?.collectTopic(topicId)
                ?.observe(this) { response ->
                    if (!isFinishing) {
                        dismissProgressDialog()
                        // If the code is "000000", the status becomes "1", the selected icon is
                        // set and the success tip appears. Any other result reloads the properties
                        // and shows a toast, the same way as the cancel path.
                        if ("000000" == response?.code) {
                            //收藏状态
                            currentItemCollectStatus = "1"
                            mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd)
                            //收藏成功后显示提示框
                            showCollectionSuccessTip()
                        } else {
                            //重新获取到当前数据结果情况
                            getTopicOtherProperty(currentItemExamContentItem?.id)
                            if ("-000002" == response?.errorCodeLocal) {
                                ToastUtils.show(
                                    this,
                                    "服务器开小差了,请稍后再试！"
                                )
                            } else {
                                ToastUtils.show(this, response?.msg)
                            }
                        }
                    }
                }
        }
    }

    //收藏成功后显示提示框，一段时间后自动关闭
    private fun showCollectionSuccessTip() {
        // On show, a background thread sleeps 1500 ms and then dismisses the dialog on the main
        // thread. AutoDispose ties the chain to ON_DESTROY, so if the activity is destroyed first
        // the dismiss is not run. Exceptions from creating or showing the dialog are swallowed.
        try {
            val dialog = CollectionSuccessTipDialog(this)
            dialog.setOnShowListener {
                Observable.just("")
                    .subscribeOn(Schedulers.newThread())
                    .doOnNext {
                        //睡眠一段时间
                        Thread.sleep(1500)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe {
                        dialog.dismiss()
                    }


            }
            dialog.show()
        } catch (e: Exception) {
        }
    }

    /*
    *点击纠错进行纠错操作
     */
    private fun showErrorCorrectionDialog(item: ExamContentItem?) {
        // Routes to the correction page with the item id as "KEY_ID"; items without an id open
        // nothing.
        if (!TextUtils.isEmpty(item?.id)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", item?.id)
            RouteUtils.navigation(
                "/needLoginExamPractice/errorCorrectionDialogPage",
                this@TopicSinglePage,
                bundle,
                false
            )
        }
    }

    //点击ImageView图片框显示图片大图
    private fun showPicDialog(url: String?) {
        // Empty URLs open no dialog; otherwise the image is set before show.
        if (!TextUtils.isEmpty(url)) {
            val dialog = ShowOnePicDialog(this)
            dialog.setPicImageView(url)
            dialog.show()
        }
    }

    /*
    *初始化RichText,解析Html文本
     */
    private fun initRichTextCacheDir() {
        // RichText needs its cache directory before the adapter renders HTML, so this is the first
        // step of initView. Failures are swallowed.
        try {
            RichText.initCacheDir(this@TopicSinglePage)
        } catch (e: Exception) {
        }
    }

    /*
   *滚动切换后获取当前题目的信息
    */
    private fun changeProgressText(lastVisibleItem: Int) {
        // The item is stored before the request is sent, so the id check in getTopicOtherProperty
        // matches this item. An out-of-range position throws inside the try and leaves the state
        // unchanged.
        try {
            val position = lastVisibleItem
            val examContentItem = analystAnswerExamAdapter?.getItem(position)
            currentItemExamContentItem = examContentItem
            getTopicOtherProperty(examContentItem?.id)
        } catch (e: Exception) {
        }
    }

    /*
    *获取当前题目的收藏、笔记和评论信息
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun getTopicOtherProperty(topicId: String?) {
        // The status is cleared before the request, so a collect tap during loading sends a
        // collect request. An empty id only clears the status.
        currentItemCollectStatus = ""
        if (!TextUtils.isEmpty(topicId)) {
            exercisesViewModel?.getTopicOtherProperty(topicId)
                ?.observe(this) { response ->
                    if (!isFinishing) {
                        // The response is applied only if it belongs to the item now shown. A
                        // response for an earlier id is dropped, but checkCommentNoteShow still
                        // runs.
                        if (!TextUtils.isEmpty(topicId) && TextUtils.equals(
                                topicId,
                                currentItemExamContentItem?.id
                            )
                        ) {
                            //收藏状态
                            if ("1" == response?.info?.collect_total) {
                                //收藏状态
                                currentItemCollectStatus = "1"
                                mDataBinding?.collectLayout?.visibility = View.VISIBLE
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc_sd)
                            } else if ("0" == response?.info?.collect_total) {
                                //收藏状态
                                currentItemCollectStatus = "0"
                                mDataBinding?.collectLayout?.visibility = View.VISIBLE
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc)
                            } else {
                                //收藏状态
                                currentItemCollectStatus = "0"
                                mDataBinding?.collectLayout?.visibility = View.VISIBLE
                                mDataBinding?.collectImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_sc)
                            }

                            // The note icon is highlighted only when note_total parses to a number
                            // above 0. "2" highlights it; "0", "" or non-numeric text does not.
                            if (isOverZero(response?.info?.note_total)) {
                                mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj_sd)
                            } else {
                                mDataBinding?.noteImageView?.setBackgroundResource(com.fenbevex.baseresmodule.R.mipmap.icon_dt_bj)
                            }
                            //评论与笔记的版本控制
                            val isShowCommentNote =
                                MMKVHelper.getSting("keyshowcommentnote")
                            val commentNoteVersion =
                                MMKVHelper.getSting("keyshowcommentnoteversion")
                            // The same version rule as checkCommentNoteShow hides the count.
                            // Otherwise comment_total is shown as-is unless it parses to 0 or is
                            // empty: "12" shows "12", "0" hides it, and non-numeric text such as
                            // "abc" is shown because isZero returns false for it.
                            if ("1" != isShowCommentNote && TextUtils.equals(
                                    getVersionName(),
                                    commentNoteVersion
                                )
                            ) {
                                mDataBinding?.commentNumberTextView?.visibility = View.GONE
                            } else {
                                mDataBinding?.commentNumberTextView?.visibility = View.VISIBLE
                                if (isZero(response?.info?.comment_total)) {
                                    mDataBinding?.commentNumberTextView?.text = ""
                                    mDataBinding?.commentNumberTextView?.visibility = View.GONE
                                } else {
                                    if (!TextUtils.isEmpty(response?.info?.comment_total)) {
                                        mDataBinding?.commentNumberTextView?.text =
                                            response?.info?.comment_total
                                        mDataBinding?.commentNumberTextView?.visibility =
                                            View.VISIBLE
                                    } else {
                                        mDataBinding?.commentNumberTextView?.text = ""
                                        mDataBinding?.commentNumberTextView?.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        //检测评论和笔记按钮的显示
                        checkCommentNoteShow()
                    }
                }

        }
    }

    /*
 *是否是0
 */
    private fun isZero(number: String?): Boolean {
        // Returns true only for text that parses to 0. Null, empty and non-numeric text all return
        // false; a parse failure is caught and logged.
        try {
            if (TextUtils.isEmpty(number)) {
                return false
            } else {
                if (Integer.parseInt(number!!) == 0) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /*
    *是否大于0
     */
    private fun isOverZero(number: String?): Boolean {
        // Returns true only for text that parses to a positive int. For example, "3" gives true,
        // and "0", "-1", "" and "x" give false.
        try {
            if (TextUtils.isEmpty(number)) {
                return false
            } else {
                if (Integer.parseInt(number!!) > 0) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /*
    *获取列表数据
    */
    private fun getListData() {
        // The first load always shows the progress dialog.
        refreshList(true)
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun refreshList(showProgressDialog: Boolean) {
        // Returns before the dialog is shown, so a missing id leaves the list empty and no spinner
        // up.
        if (TextUtils.isEmpty(topicId)) {
            return
        }
        if (showProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getExamTopicSingleDetails(topicId, "")
            ?.observe(this) { response ->
                if (!isFinishing) {
                    if (showProgressDialog) {
                        dismissProgressDialog()
                    }
                    // On "000000", info becomes the current item and is shown. The property
                    // request then uses topicId, so its response is applied only if info.id equals
                    // that topicId.
                    if ("000000" == response?.code) {
                        currentItemExamContentItem = response?.info
                        setShowData(response?.info)

                        //获取当前条目的收藏以及笔记和评论的数量
                        getTopicOtherProperty(topicId)
                    } else {
                        if ("-000002" == response?.errorCodeLocal) {
                            ToastUtils.show(
                                this,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(this, response?.msg)
                        }
                        // On failure, the list is cleared and the error layout replaces it; the
                        // message chosen by errorCodeLocal is shown first.
                        analystAnswerExamAdapter?.setNewInstance(ArrayList())
                        analystAnswerExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                    }
                }
            }
    }

    /*
    *显示数据
     */
    private fun setShowData(info: ExamContentItem?) {
        // A non-null info is wrapped in a one-element list. A null info clears the list and shows
        // the empty layout rather than the error layout.
        if (null != info) {
            val listData = ArrayList<ExamContentItem>()
            listData.add(info)
            analystAnswerExamAdapter?.setList(listData)
        } else {
            analystAnswerExamAdapter?.setNewInstance(ArrayList())
            analystAnswerExamAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }

    /**
     * Releases RichText and unregisters EventBus after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        //回收RichText，释放资源
        recycleRichText()

        //取消注册EventBus
        unregisterEventBus()
    }

    /*
   *回收RichText，释放资源
    */
    private fun recycleRichText() {
        try {
            // Releases RichText's resources; any exception is swallowed.
            RichText.recycle()
        } catch (e: Exception) {
        }
    }

    /*
    *获取答案的正误返回的信息
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun getAnswerResult(
        rollId: String?,
        trialsNo: String?,
        topicId: String?,
        answerValue: String?,
        currentTime: String?,
        useTime: String?,
        showProgressDialog: Boolean,
        contentItem: ExamContentItem?,
        contentPosition: Int
    ) {
        // On "000000", answerValue is written into contentItem and only that adapter position is
        // rebound. Errors show a toast in the same way as the other requests.
        if (showProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getAnswerResult(
            rollId,
            trialsNo,
            topicId,
            answerValue,
            currentTime,
            useTime
        )
            ?.observe(this) { response ->
                if (!isFinishing) {
                    if (showProgressDialog) {
                        dismissProgressDialog()
                    }
                    if ("000000" == response?.code) {
                        contentItem?.answer = answerValue
                        notifyAdapterItemChanged(contentPosition)
                    } else {
                        if ("-000002" == response?.errorCodeLocal) {
                            ToastUtils.show(
                                this,
                                "服务器开小差了,请稍后再试！"
                            )
                        } else {
                            ToastUtils.show(this, response?.msg)
                        }
                    }
                }
            }
    }

    /*
    *刷新选择当前的子项
     */
    private fun notifyAdapterItemChanged(contentPosition: Int) {
        try {
            // Rebinds one position; an invalid position is caught and ignored.
            analystAnswerExamAdapter?.notifyItemChanged(contentPosition)
        } catch (e: Exception) {
        }
    }

    /**
     * The base class handles the message first; nothing further runs once the activity is
     * finishing.
     */
    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)

        if (isFinishing) {
            return
        }
    }
}
