/*
 * Shows one key-point article as HTML in a WebView, with an unlock bar and a related-article list
 * below it. getArticleDetail fetches the article and hands it to setDetailInfo, which stores it in
 * usedInfo, renders the content and lets setLockInfo choose which bar shows. The credits bar opens
 * a confirmation dialog priced from usedInfo, and confirming calls unlockArticle. On success
 * unlockArticle fetches the article again, so the bars follow the new lock state. articleId is the
 * only key for both requests.
 */
package com.fenbevex.answerpracticemodule.ui.examknowledgepoint

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.adapter.ExamKnowledgePointAdapter
import com.fenbevex.answerpracticemodule.databinding.ActivityExamExamKnowledgepointDetailsBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.examknowledgepoint.dialog.CreditsUnlockShowDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.examknowledgepoint.ExamKnowledgePointDetailsInfo
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * Description:重点考点文章详情
 *
 * Opened with KEY_ID from the key-point list, the home page, orders and pushes. A locked article
 * (need_lock "1") with unlock_type "1" is unlocked with credits through v2/article/unlock after the
 * user confirms the cost; any other unlock type only shows its price. Related articles open this
 * page again.
 */
class ExamKnowledgePointDetailsPage : BaseLibActivity() {

    private var mDataBinding: ActivityExamExamKnowledgepointDetailsBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    private var recommendAdapter: ExamKnowledgePointAdapter? = null

    /*文章ID*/
    private var articleId: String? = ""

    /**
     * Holds the latest article passed to setDetailInfo; showCreditsUnlockDialog reads its price
     * and does nothing while it is still null.
     */
    private var usedInfo: ExamKnowledgePointDetailsInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_exam_knowledgepoint_details)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        initView()
        getArticleDetail(true)
    }

    /**
     * Reads from this.intent, the activity's stored intent, and replaces the empty default only
     * with a non-empty KEY_ID.
     */
    override fun getIntentData(intent: Intent) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(this.intent?.getStringExtra("KEY_ID"))) {
            articleId = this.intent?.getStringExtra("KEY_ID")
        }
    }

    private fun initView() {
        findViewById<AppCompatImageView?>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView?>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "考点详情"

        recommendAdapter = ExamKnowledgePointAdapter(this).apply {
            setOnItemClickCallBack { item, _ ->
                if (!TextUtils.isEmpty(item?.id)) {
                    val bundle = Bundle()
                    bundle.putString("KEY_ID", item?.id)
                    // A related article opens a new detail page with its own id instead of
                    // changing this page's articleId.
                    RouteUtils.navigation("/needLoginExamPractice/examKnowledgePointDetails", this@ExamKnowledgePointDetailsPage, bundle, false)
                }
            }
        }
        mDataBinding?.examKnowledgePointRecyclerView?.adapter = recommendAdapter
        RecyclerViewLinearlayoutManager(this).apply {
            this.orientation = RecyclerView.VERTICAL
            mDataBinding?.examKnowledgePointRecyclerView?.layoutManager = this
        }

        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        // Only refresh is enabled, and no load-more listener is set, because the article and its
        // related list arrive in one response.
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        // A pull refresh reloads without the progress dialog, and the refresh header is closed in
        // the reply handler.
        mDataBinding?.refreshLayout?.setOnRefreshListener { getArticleDetail(false) }

        // Credits unlock: the cost is confirmed in a dialog before the unlock request is sent.
        mDataBinding?.enoughPointLayout?.setOnClickListener { showCreditsUnlockDialog() }
        // Not enough credits: the user is sent to earn some.
        mDataBinding?.notEnoughPointLayout?.setOnClickListener {
            RouteUtils.navigation("/needLoginCredits/gainCreditsDialogPage", this, false)
        }
    }

    private fun getArticleDetail(showProgressDialog: Boolean) {
        // Guards the !! below: an empty or absent id shows a toast and sends no request.
        if (TextUtils.isEmpty(articleId)) {
            ToastUtils.show(this, "文章不存在")
            return
        }
        if (showProgressDialog) showProgressDialog()
        // Each call observes a fresh LiveData; showProgressDialog is captured, so only a call that
        // opened the dialog closes it.
        exercisesViewModel?.getArticleDetail(articleId!!)?.observe(this) {
            if (!isFinishing) {
                if (showProgressDialog) dismissProgressDialog()
                // Closes the pull-refresh header whether the reply succeeded or not.
                if (mDataBinding?.refreshLayout?.isRefreshing == true) {
                    mDataBinding?.refreshLayout?.finishRefresh()
                }
                when {
                    "000000" == it?.code -> setDetailInfo(it?.info)
                    "-000002" == it?.errorCodeLocal -> ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    else -> ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    private fun setDetailInfo(info: ExamKnowledgePointDetailsInfo?) {
        // Stored even when null, so after a success with no info the credits dialog will not open.
        usedInfo = info
        mDataBinding?.titleTextViewDetails?.text = info?.title ?: ""
        // The source line is blank when from is empty; for example from "X" shows 来源：X.
        mDataBinding?.fromTextView?.text = if (!TextUtils.isEmpty(info?.from)) "来源：${info?.from}" else ""
        // is_hot: 1 = no, 2 = yes
        mDataBinding?.hotImageViewDetails?.visibility = if ("2" == info?.is_hot) View.VISIBLE else View.GONE
        // Wraps the content in a minimal page with a UTF-8 charset and a device-width viewport
        // that disables zoom; null content gives an empty body.
        val htmlPage = "<html><head><meta charset=\"utf-8\" />" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\" />" +
                "</head><body>" + (info?.content ?: "") + "</body></html>"
        // A null base URL loads the page as about:blank, so relative URLs inside the content have
        // no site to resolve against; the encoding matches the meta charset.
        mDataBinding?.webView?.loadDataWithBaseURL(null, htmlPage, "text/html", "utf-8", null)
        // Runs on every load, including the reload after an unlock, so the bars follow the latest
        // need_lock.
        setLockInfo(info)
        // A null or empty recommend list hides the section and clears rows left from an earlier
        // load.
        if (info?.recommend.isNullOrEmpty()) {
            mDataBinding?.recommendLayout?.visibility = View.GONE
            recommendAdapter?.setList(arrayListOf())
        } else {
            mDataBinding?.recommendLayout?.visibility = View.VISIBLE
            recommendAdapter?.setList(info?.recommend)
        }
    }

    /**
     * need_lock "1" shows the unlock bar: unlock_type "1" (credits) shows the enough or not-enough
     * credits bar from enough_point ("1" enough); other types show the price only.
     */
    private fun setLockInfo(info: ExamKnowledgePointDetailsInfo?) {
        // All three bars are hidden first, so a reload, for example after unlocking, never leaves
        // a stale bar visible.
        mDataBinding?.enoughPointLayout?.visibility = View.GONE
        mDataBinding?.notEnoughPointLayout?.visibility = View.GONE
        mDataBinding?.payLayout?.visibility = View.GONE
        // Also true when info is null, so a missing article hides the whole button area; past this
        // return info is known non-null, which is why the lines below use info. without ?.
        if ("1" != info?.need_lock) {
            mDataBinding?.buttonLayout?.visibility = View.GONE
            return
        }
        mDataBinding?.buttonLayout?.visibility = View.VISIBLE
        if ("1" == info.unlock_type) {
            // Any enough_point other than "1", including null, counts as not enough.
            if ("1" == info.enough_point) {
                mDataBinding?.enoughPointLayout?.visibility = View.VISIBLE
                // price is inserted as sent, so "20" shows 20积分解锁全文, and a null price prints as
                // null.
                mDataBinding?.enoughPointTextView?.text = "${info.price}积分解锁全文"
            } else {
                mDataBinding?.notEnoughPointLayout?.visibility = View.VISIBLE
                mDataBinding?.notEnoughPointTextView?.text = "积分不足，做任务获取积分"
            }
        } else {
            mDataBinding?.payLayout?.visibility = View.VISIBLE
            // Any unlock_type other than "1", including null, lands here; the price is shown as
            // sent, or empty when it is null.
            mDataBinding?.payMoneyTextView?.text = info.price ?: ""
            mDataBinding?.payShowTextView?.text = "购买后可查看全文"
        }
    }

    private fun showCreditsUnlockDialog() {
        // Returns quietly before any article has loaded.
        val info = usedInfo ?: return
        val dialog = CreditsUnlockShowDialog(this)
        // The dialog shows the same price that the credits bar showed.
        dialog.setCreditNumberValue(info.price)
        dialog.setConfirmClickListener {
            dialog.dismiss()
            unlockArticle()
        }
        dialog.show()
    }

    private fun unlockArticle() {
        showProgressDialog()
        // articleId cannot be null here: the credits bar shows only after a successful load, and
        // getArticleDetail refuses an empty id.
        exercisesViewModel?.getArticleUnlock(articleId!!)?.observe(this) {
            if (!isFinishing) {
                dismissProgressDialog()
                when {
                    "000000" == it?.code -> {
                        ToastUtils.show(this, "解锁成功")
                        // Reloads without the dialog, so the new lock state replaces the unlock
                        // bar; a failed unlock leaves the bar as it was.
                        getArticleDetail(false)
                    }
                    "-000002" == it?.errorCodeLocal -> ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    else -> ToastUtils.show(this, it?.msg)
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the WebView's resources when the page is destroyed, before the base class
        // finishes its own teardown.
        mDataBinding?.webView?.destroy()
        super.onDestroy()
    }
}
