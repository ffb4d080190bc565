/*
 * Shows a topic landing page whose picture list stays locked until the server marks it unlocked,
 * and walks the user through unlocking it by following a WeChat account and then sharing. onCreate
 * builds the views and registers for EventBus. onResume loads data through ExercisesViewModel, and
 * setShowData applies each response to the list, the bottom unlock bar and the scroll lock. The
 * unfold button picks the next unlock step from the last response's user_sub and user_share flags.
 * A successful share-done call sets unlockSucceeded, so that a later reload can show a one-time
 * toast.
 */
package com.fenbevex.answerpracticemodule.ui.topicpages

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityTopicpagesLandingpageBinding
import com.fenbevex.answerpracticemodule.javabeen.ShareOptionInfo
import com.fenbevex.answerpracticemodule.javabeen.topicpages.TopicPagesLandingResult
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.topicpages.adapter.TopicPagesPicsAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.ClipboardUtil
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.dialog.SharePracticeDialog
import com.fenbevex.baselibmodule.widget.dialog.followwechat.FollowWechatDialog
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 专题页面落地页
 */
class TopicPagesLandingPage : BaseLibActivity() {
    private var mDataBinding: ActivityTopicpagesLandingpageBinding? = null

    //title
    private var titleValue: String? = ""

    //role
    private var roleValue: String? = ""

    /**
     * Holds the latest successful response; the share and unfold click handlers read their flags
     * and URLs from it, so before the first success they see null.
     */
    private var topicPagesLandingResult: TopicPagesLandingResult? = null
    /**
     * AndroidViewModelFactory.create constructs a new instance on each call, so this view model is
     * not one retained across configuration changes.
     */
    private var exercisesViewModel: ExercisesViewModel? = null

    private var topicPagesPicsAdapter: TopicPagesPicsAdapter? = null
    /**
     * Kept as a field so setShowData can switch vertical scrolling on or off after every response.
     */
    private var linearlayoutManager: RecyclerViewLinearlayoutManager? = null

    //是否初始化
    private var isInitialize = false

    /**
     * Held as a field so setShowData can close this dialog once a reload reports user_sub or
     * content_unlock as "1".
     */
    private var followWechatDialog: FollowWechatDialog? = null

    //是否准备刷新
    private var isRefresh = true

    //解锁是否成功
    private var unlockSucceeded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_topicpages_landingpage)

        //亮色
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExercisesViewModel::class.java
        )

        // initView reads titleValue at this point; if it is still empty, the title shows the
        // default text instead.
        initView()

        //注册事件
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消注册事件
        unregisterEventBus()
    }

    override fun onMessageEvent(msg: EventBusMsg?) {
        super.onMessageEvent(msg)
        // Events that arrive while the activity is finishing are ignored.
        if (isFinishing) return

        if ("KEY_SHOW_PICTURE_OPEN" == msg?.message) {
            // Clearing isRefresh makes the next onResume skip its silent reload; onResume sets it
            // back to true, so each message skips only one reload.
            isRefresh = false
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)

        // Each extra replaces its field only when it is non-empty, so a missing or empty extra
        // leaves the field at "". Both reads use the activity's own intent, not the parameter.
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_TITLE"))) {
            titleValue = this.intent?.getStringExtra("KEY_TITLE")
        }

        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ROLE"))) {
            roleValue = this.intent?.getStringExtra("KEY_ROLE")
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume loads with a progress dialog. Later resumes reload without one, which
        // is how an unlock done elsewhere, such as after sharing, reaches setShowData.
        if (!isInitialize) {
            isInitialize = true
            getSubjectAct1128Info(true, false)
        } else {
            if (isRefresh) {
                getSubjectAct1128Info(false, false)
            }
            isRefresh = true
        }
    }

    private fun initView() {
        mDataBinding?.titleBackImageView?.setOnClickListener {
            finish()
        }

        if (!TextUtils.isEmpty(titleValue)) {
            mDataBinding?.titleCenterTextView?.text = titleValue
        } else {
            mDataBinding?.titleCenterTextView?.text = "专题页"
        }

        // Share stays disabled until the first response arrives; getSubjectAct1128Info enables it
        // whatever the result code is.
        setShareLayoutEnabled(false)
        mDataBinding?.shareLayout?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                checkShowDialog()
            }
        })

        // Unfold is the unlock entry point; checkUnfoldStatus chooses the step from the last
        // loaded flags.
        mDataBinding?.unfoldLayout?.setOnClickListener {
            checkUnfoldStatus()
        }

        topicPagesPicsAdapter = TopicPagesPicsAdapter(this)
        //不可点击
        topicPagesPicsAdapter?.setCanLick(false)
        topicPagesPicsAdapter?.setOnTopicPagesClickCallBack { _, position ->
            showItemImages(position)
        }
        mDataBinding?.picsRecyclerView?.adapter = topicPagesPicsAdapter

        linearlayoutManager = RecyclerViewLinearlayoutManager(this)
        linearlayoutManager?.orientation = LinearLayoutManager.VERTICAL
        // Scrolling is locked in the same way until the content is unlocked.
        linearlayoutManager?.setCanScrollVertical(false)
        mDataBinding?.picsRecyclerView?.layoutManager = linearlayoutManager
    }

    /**
     * 设置分享是否启用状态
     */
    private fun setShareLayoutEnabled(isEnabled: Boolean) {
        try {
            mDataBinding?.shareLayout?.isEnabled = isEnabled
            mDataBinding?.shareLayout?.isFocusable = isEnabled
            mDataBinding?.shareLayout?.isClickable = isEnabled
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查是否显示分享dialog
     */
    private fun checkShowDialog() {
        // If the last response has a share URL, the dialog opens at once. Otherwise the page
        // reloads with a progress dialog and calls showShareDialog after a success; if that
        // response still has no h5_url, nothing is shown.
        if (!TextUtils.isEmpty(topicPagesLandingResult?.info?.share_opt?.h5_url)) {
            showShareDialog(false)
        } else {
            getSubjectAct1128Info(true, true)
        }
    }

    /**
     * 检查展开状态并处理
     */
    private fun checkUnfoldStatus() {
        // Steps are checked in order. For example, user_sub "0" opens the follow dialog; user_sub
        // "1" with user_share "0" opens the share dialog, which reports share-done; if both are
        // "1", the page reloads with a progress dialog. A null result counts as not followed.
        if ("1" != topicPagesLandingResult?.info?.user_sub) {
            showFollowWechatDialog()
        } else {
            if ("1" != topicPagesLandingResult?.info?.user_share) {
                showShareDialog(true)
            } else {
                getSubjectAct1128Info(true, false)
            }
        }
    }

    /**
     * 显示分享dialog
     */
    private fun showShareDialog(isSetShareDone: Boolean) {
        // Without share_opt.h5_url this does nothing. QQ and the share image are hidden, leaving
        // WeChat friends and moments.
        if (!TextUtils.isEmpty(topicPagesLandingResult?.info?.share_opt?.h5_url)) {
            val dialog = SharePracticeDialog(this)
            dialog.setQQLayoutVisibility(false)
            dialog.setShareImageViewVisibility(false)
            dialog.setFriendsCircleLayoutVisibility(true)
            dialog.setWechatLayoutVisibility(true)

            dialog.setShareTitleText("分享解锁教材")
            dialog.setWechatFriendText("微信好友")
            dialog.setShareFriendsCircleClickListener {
                dialog.dismiss()
                //分享朋友圈
                shareFriendsCircle(topicPagesLandingResult?.info?.share_opt)

                // The share-done call follows straight after starting the share; no share callback
                // is set, so it does not wait for the share to complete.
                if (isSetShareDone) {
                    setSubjectAct1128ShareDone()
                }
            }
            dialog.setShareWechatClickListener {
                dialog.dismiss()
                //分享微信好友
                shareWechat(topicPagesLandingResult?.info?.share_opt)

                if (isSetShareDone) {
                    setSubjectAct1128ShareDone()
                }
            }
            dialog.show()
        }
    }

    /**
     * set专题页落地页分享完成接口
     */
    private fun setSubjectAct1128ShareDone() {
        val setSubjectAct1128ShareDoneResult =
            exercisesViewModel?.getSetSubjectAct1128ShareDoneResult(roleValue)
        // Only code "000000" sets unlockSucceeded. The page itself is refreshed by the next
        // onResume, where setShowData turns the flag into a one-time toast.
        setSubjectAct1128ShareDoneResult?.observe(this, { result ->
            if ("000000" == result?.code) {
                unlockSucceeded = true
            }
        })
    }

    /**
     * 分享微信
     */
    private fun shareWechat(result: ShareOptionInfo?) {
        // Builds a web link card. Title and description fall back to default text, and the
        // thumbnail falls back to ic_share_default when app_image is empty; the thumbnail is set
        // to PNG. Any exception is swallowed, so a failed share gives no feedback.
        try {
            if (!TextUtils.isEmpty(result?.h5_url)) {
                val web = UMWeb(result?.h5_url)

                if (!TextUtils.isEmpty(result?.title)) {
                    web.title = result?.title
                } else {
                    web.title = "小护帮手"
                }

                val image = if (!TextUtils.isEmpty(result?.app_image)) {
                    UMImage(this, result?.app_image)
                } else {
                    UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                image.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(image)

                if (!TextUtils.isEmpty(result?.content)) {
                    web.description = result?.content
                } else {
                    web.description = "小护帮手"
                }

                ShareAction(this)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 分享朋友圈
     */
    private fun shareFriendsCircle(result: ShareOptionInfo?) {
        // Same card as shareWechat; only the platform differs, WEIXIN_CIRCLE here.
        try {
            if (!TextUtils.isEmpty(result?.h5_url)) {
                val web = UMWeb(result?.h5_url)

                if (!TextUtils.isEmpty(result?.title)) {
                    web.title = result?.title
                } else {
                    web.title = "小护帮手"
                }

                val image = if (!TextUtils.isEmpty(result?.app_image)) {
                    UMImage(this, result?.app_image)
                } else {
                    UMImage(this, com.fenbevex.baseresmodule.R.mipmap.ic_share_default)
                }
                image.compressFormat = Bitmap.CompressFormat.PNG
                web.setThumb(image)

                if (!TextUtils.isEmpty(result?.content)) {
                    web.description = result?.content
                } else {
                    web.description = "小护帮手"
                }

                ShareAction(this)
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 显示关注微信公众号dialog
     */
    private fun showFollowWechatDialog() {
        // user_sub_opt.app is required because it is passed as the QR code URL; without it the
        // unfold click does nothing at all, and nothing is copied.
        if (!TextUtils.isEmpty(topicPagesLandingResult?.info?.user_sub_opt?.app)) {

            //复制微信公众号
            copyWechatPublicAccount(topicPagesLandingResult?.info?.user_sub_opt?.name)

            followWechatDialog = FollowWechatDialog(this)
            followWechatDialog?.setWechatNumberQrCodeUrl(topicPagesLandingResult?.info?.user_sub_opt?.app)
            followWechatDialog?.setOnConfirmClick {
                followWechatDialog?.dismiss()

                //跳转到微信
                openWeChat()
            }
            followWechatDialog?.show()
        }
    }

    /**
     * 打开微信
     */
    private fun openWeChat() {
        try {
            val intent = Intent()
            // Starts WeChat's launcher activity by explicit component in a new task. If that
            // component cannot be started, the exception is only printed.
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 复制微信公众号
     */
    private fun copyWechatPublicAccount(result: String?) {
        try {
            var wechatGzh = result
            // An empty name falls back to the default text, so the clipboard always receives
            // something under the label "wechatTopicPagesGzh".
            if (TextUtils.isEmpty(wechatGzh)) {
                wechatGzh = "小护帮手"
            }
            ClipboardUtil.getInstance(this).copyText("wechatTopicPagesGzh", wechatGzh)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示item Images
     */
    private fun showItemImages(position: Int) {
        // The adapter data is copied into a new ArrayList because putStringArrayList takes one.
        // The position becomes the start index: with three pictures, tapping the second passes all
        // three and position 1.
        if (topicPagesPicsAdapter?.data == null || topicPagesPicsAdapter?.data?.isEmpty() == true) return

        val imageViewList = arrayListOf<String>()
        topicPagesPicsAdapter?.data?.forEach {
            imageViewList.add(it)
        }

        val bundle = Bundle()
        bundle.putStringArrayList("KEY_IMAGEVIEW_LIST", imageViewList)
        bundle.putInt("KEY_IMAGEVIEW_POSITION", position)
        //显示原图按钮标志
        bundle.putBoolean("KEY_IMAGEVIEW_ORIGINAL", true)
        RouteUtils.navigation(
            "/needLoginShowImages/showImageViewPage",
            this@TopicPagesLandingPage,
            bundle,
            false
        )
    }

    /**
     * 显示一张
     */
    private fun showOnePicture(picUrl: String?) {
        if (!TextUtils.isEmpty(picUrl)) {
            val bundle = Bundle()
            bundle.putString("KEY_PIC_URL", picUrl)
            RouteUtils.navigation(
                "/needLoginShowImages/showOnePicturePage",
                this@TopicPagesLandingPage,
                bundle,
                false
            )
        }
    }

    /**
     * 获取专题页落地页1128 信息
     */
    private fun getSubjectAct1128Info(showProgressDialog: Boolean, isShare: Boolean) {
        // Each call observes a fresh LiveData from the view model; the progress dialog is shown
        // and dismissed only when requested.
        if (showProgressDialog) {
            showProgressDialog()
        }

        val subjectAct1128InfoResult =
            exercisesViewModel?.getSubjectAct1128InfoResult(roleValue)
        subjectAct1128InfoResult?.observe(this, { result ->
            if (isFinishing) return@observe

            if (showProgressDialog) {
                dismissProgressDialog()
            }

            // Share is enabled on any response, including a failure.
            setShareLayoutEnabled(true)
            if ("000000" == result?.code) {
                setShowData(result)

                if (isShare) {
                    showShareDialog(false)
                }
            } else {
                // A local error code of "-000002" gets a fixed server-busy toast; any other
                // failure shows the server's msg. In both cases the list is cleared and the error
                // view is shown.
                if ("-000002" == result?.errorCodeLocal) {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this, result?.msg)
                }

                topicPagesPicsAdapter?.setNewInstance(arrayListOf())
                topicPagesPicsAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
            }
        })
    }

    /**
     * set Show Data
     */
    private fun setShowData(result: TopicPagesLandingResult?) {
        // The response is stored first, so later clicks act on these flags even when content is
        // empty.
        topicPagesLandingResult = result

        // Null or empty content gives the empty view rather than the error view, since the request
        // itself succeeded.
        if (result?.info?.content.isNullOrEmpty()) {
            topicPagesPicsAdapter?.setNewInstance(arrayListOf())
            topicPagesPicsAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        } else {
            topicPagesPicsAdapter?.setList(result?.info?.content)
        }

        // The toast needs both a share-done success and content_unlock "1" in this response. The
        // flag is then cleared so the toast appears once; if the content is not yet unlocked, the
        // flag waits for a later reload.
        if (unlockSucceeded) {
            if ("1" == result?.info?.content_unlock) {
                unlockSucceeded = false

                ToastUtils.show(this, "解锁成功")
            }
        }

        // Either a followed account or already unlocked content makes the follow dialog
        // unnecessary, so it is closed if it is open.
        if ("1" == result?.info?.user_sub || "1" == result?.info?.content_unlock) {
            if (followWechatDialog?.isShowing == true) {
                followWechatDialog?.dismiss()
            }
        }

        // content_unlock "1" hides the bottom bar and enables taps and scrolling. Any other value,
        // including null, restores the locked state, so a reload can lock the page again.
        if ("1" == result?.info?.content_unlock) {
            mDataBinding?.bottomLayout?.visibility = View.GONE
            topicPagesPicsAdapter?.setCanLick(true)
            linearlayoutManager?.setCanScrollVertical(true)
        } else {
            mDataBinding?.bottomLayout?.visibility = View.VISIBLE
            topicPagesPicsAdapter?.setCanLick(false)
            linearlayoutManager?.setCanScrollVertical(false)
        }
    }
}
