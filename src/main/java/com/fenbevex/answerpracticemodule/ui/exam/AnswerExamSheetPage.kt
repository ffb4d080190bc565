/*
 * Shows an exam's answer sheet as a five-column grid of questions, with a countdown and a submit
 * button. String fields are filled from the intent by getIntentData and are then read by initView,
 * the click handlers and the network calls. onCreate applies the theme and inflates the layout,
 * then calls initView, which builds the adapter and starts the timer. It then calls checkDarkMode
 * to recolour the views and loads the sheet through ExercisesViewModel. Tapping a cell either
 * opens a view-only answer page or posts an EventBus message, and then closes this screen.
 * Submitting confirms through a dialog, calls the server, clears the local paper record and routes
 * to the report page.
 */
package com.fenbevex.answerpracticemodule.ui.exam

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerSheetExamBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.exam.adapter.AnswerTopicSheetExamAdapter
import com.fenbevex.answerpracticemodule.ui.exam.dialog.SubmitExamAnswerDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelperPaper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baseresmodule.R

import org.greenrobot.eventbus.EventBus

//Class描述信息:答案卡页面
class AnswerExamSheetPage:BaseLibActivity() {
    /**
     * Assigned in onCreate; every later view access goes through ?. so calls made before inflation
     * do nothing instead of throwing.
     */
    private var mDataBinding: ActivityExamAnswerSheetExamBinding? = null
    //获取全局ViewModle对象
    private var exercisesViewModel: ExercisesViewModel? = null
    //答案适配器
    private var answerTopicSheetExamAdapter: AnswerTopicSheetExamAdapter? = null
    /**
     * These strings stay "" unless the matching intent extra is non-empty, so the code below
     * treats "" as "not supplied".
     */
    private var questType = ""
    private var typeValue = ""
    private var rollId = ""
    private var recordId = ""
    private var titleValue = ""
    private var trialsNo = ""
    private var justOnly = ""
    /**
     * Created by setCountDownTimer and cancelled and cleared in onDestroy through
     * recycleCountDownTimer.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Holds the remaining time in milliseconds; 0 means the intent carried no time, and
     * setCountDownTimer replaces it with a default.
     */
    var currentRemainTimeMillis = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //判断是否是深色模式
        if (AppSettingUtils.isSettingDarkMode()){
            // The theme is set after super.onCreate but before setContentView below, so the
            // inflated layout picks up this style.
            setTheme(R.style.StatusBarBlack1A)
            BaseLibStatusBarHelperUtils.setStatusBarDarkMode(this)//设置状态栏黑色字体
        }else{
            setTheme(R.style.StatusBarWhite)
            BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        }
        //使用view databinding
        mDataBinding = DataBindingUtil.setContentView(this,com.fenbevex.answerpracticemodule.R.layout.activity_exam_answer_sheet_exam)
        // The factory's create builds a new instance directly rather than through a
        // ViewModelProvider store, so this ViewModel is not kept across activity recreation.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)

        // Must run before the list request, because the observer fills answerTopicSheetExamAdapter
        // and would find it null otherwise.
        initView()
        checkDarkMode()
        //获取答卷列表
        getExamAnswerTopicCardList()
    }
    //Method功能描述:获取答卷列表
    private fun getExamAnswerTopicCardList(){
        // Dismissed in the observer on both success and failure, but not if the activity is
        // already finishing.
        showProgressDialog()
        // Observed with this activity as lifecycle owner, so results arrive only while it is
        // started and the observer is dropped on destroy.
        exercisesViewModel?.getExamAnswerTopicCard(recordId)?.observe(this, Observer {
            if (isFinishing){
                return@Observer
            }
            dismissProgressDialog()
            // "000000" is the success code; a null or empty info list shows the empty view, while
            // any other code shows the error view.
            if (it?.code == "000000") {
                if (it?.info != null && it?.info!!.isNotEmpty()) {
                    answerTopicSheetExamAdapter?.setList(it?.info)
                } else {
                    answerTopicSheetExamAdapter?.setNewInstance(ArrayList())
                    answerTopicSheetExamAdapter?.setEmptyView(R.layout.view_empty)
                }
            }else{
                // errorCodeLocal "-000002" gets a fixed message; otherwise the server's msg is
                // shown as is.
                if (it?.errorCodeLocal == "-000002") {
                    ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                } else {
                    ToastUtils.show(this,it?.msg)
                }
                answerTopicSheetExamAdapter?.setNewInstance(ArrayList())
                answerTopicSheetExamAdapter?.setEmptyView(R.layout.view_error)
            }
        })
    }
    //Method功能描述:检测状态对应的界面修改
    private fun checkDarkMode(){
        //判断是否是深色模式 true是深色模式  false不是 白色
        if (AppSettingUtils.isSettingDarkMode()){//修改成深色模式
            // The title bar ids come from baselibmodule; findViewById returns null if the inflated
            // layout lacks them, hence the safe calls.
            val titleLayout = findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)
            //标题栏背景颜色
            titleLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            val backImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
            backImageView?.setImageResource(R.mipmap.iconnt_navret)
            val centerTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            centerTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            //整个布局背景
            mDataBinding?.allLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack000000))
            //顶部
            mDataBinding?.aboveListLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            mDataBinding?.titleValueTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.countDownTextView?.setTextColor(ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.countDownImageView?.setImageResource(R.mipmap.iconnt_time)
            //列表部分
            mDataBinding?.listRecyclerView?.setBackgroundResource(R.drawable.shape_corner_5_black1a)
            //交卷按钮
            mDataBinding?.submitAnswerLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_view_black1a)
            // In dark mode the submit label takes the dark background colour and sits on a blue
            // rounded background.
            mDataBinding?.submitTextView?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            mDataBinding?.submitTextView?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_24_blue3878dd)
        }else{//白色
            val titleLayout = findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)
            //标题栏背景颜色
            titleLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.whiteColour))
            val backImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
            backImageView?.setImageResource(R.mipmap.icon_ret)
            val centerTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            centerTextView?.setTextColor(ContextCompat.getColor(this, R.color.blackColor333333))
            //整个布局背景
            mDataBinding?.allLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.greyColourF7F7F7))
            //顶部
            mDataBinding?.aboveListLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.whiteColour))
            mDataBinding?.titleValueTextView?.setTextColor(ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.countDownTextView?.setTextColor(ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.countDownImageView?.setImageResource(R.mipmap.icon_time)
            //列表部分
            mDataBinding?.listRecyclerView?.setBackgroundResource(R.drawable.shape_corner_5_white)
            //交卷按钮
            mDataBinding?.submitAnswerLayout?.background = ContextCompat.getDrawable(this, R.drawable.shape_white_view)
            mDataBinding?.submitTextView?.setTextColor(ContextCompat.getColor(this, R.color.whiteColour))
            mDataBinding?.submitTextView?.background = ContextCompat.getDrawable(this, R.drawable.shape_corner_24_blue478eff)
        }
    }
    //Method功能描述:接收上一个页面传递过来的值
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_JUST_ONLY"))) {
            justOnly = getIntent()?.getStringExtra("KEY_JUST_ONLY")!!
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID_RECORD"))) {
            recordId = getIntent()?.getStringExtra("KEY_ID_RECORD")!!
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_KEY"))) {
            typeValue = getIntent()?.getStringExtra("KEY_KEY")!!
        }
        LogDebug.d("typeValue:---2:$typeValue")
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            rollId = getIntent()?.getStringExtra("KEY_ID")!!
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")!!
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TRIALS_NO"))) {
            trialsNo = getIntent()?.getStringExtra("KEY_TRIALS_NO")!!
        }
        // A missing KEY_TIME_MILLIS yields 0L, which setCountDownTimer treats as "no time given".
        if (getIntent() != null) {
            currentRemainTimeMillis = getIntent().getLongExtra("KEY_TIME_MILLIS",0L)
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_QUEST_TYPE"))) {
            questType = getIntent()?.getStringExtra("KEY_QUEST_TYPE")!!
        }
    }
    //Method功能描述:界面初始化
    private fun initView(){
        val backImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        // Back only closes the screen; the timer and pending work are released in onDestroy.
        backImageView?.setOnClickListener {
            finish()
        }
        val centerTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        centerTextView?.text = "答题卡"
        // An empty titleValue clears the text explicitly instead of leaving the layout's default.
        if (!TextUtils.isEmpty(titleValue)){
            mDataBinding?.titleValueTextView?.text = titleValue
        }else{
            mDataBinding?.titleValueTextView?.text = ""
        }
        answerTopicSheetExamAdapter = AnswerTopicSheetExamAdapter(this)
        //设置深色模式
        answerTopicSheetExamAdapter!!.isChangeDarkMode = true
        // position is the adapter index and positionValue the label shown in the cell; both are
        // forwarded unchanged.
        answerTopicSheetExamAdapter!!.setOnItemClickCallBack { itemView, positionValue, position ->
            LogDebug.d("setOnItemClickCallBack:$position")
            // "1" in KEY_JUST_ONLY means view-only: a new answer page is opened at the tapped
            // question instead of notifying an existing one.
            if ("1" == justOnly) {
                val bundle = Bundle()
                bundle.putString("KEY_JUST_ONLY_SHOW", "1")
                bundle.putString("KEY_KEY", typeValue)
                bundle.putString("KEY_TITLE", titleValue)
                bundle.putInt("KEY_POSITION", position)
                bundle.putString("KEY_POSITION_SHOW", positionValue)
                bundle.putString("KEY_ID", rollId)
                bundle.putString("KEY_QUEST_TYPE", questType)
                RouteUtils.navigation("/needLoginExamPractice/AnswerPage", this, bundle, false)
            } else {
                //可以通过EventBus传值到试题页面
                val eventBusMsg = EventBusMsg("changeAnswerExamPagePosition")
                eventBusMsg.position = position
                eventBusMsg.positionValue = positionValue
                EventBus.getDefault().post(eventBusMsg)
            }
            // Runs for both branches, so a tap always closes the sheet.
            finish()
        }
        mDataBinding?.listRecyclerView?.adapter = answerTopicSheetExamAdapter
        // Five cells per row, so for example 12 questions fill rows of 5, 5 and 2.
        val gridLayoutManager = GridLayoutManager(this, 5)
        mDataBinding?.listRecyclerView?.layoutManager = gridLayoutManager
        //交卷
        mDataBinding?.submitAnswerLayout?.setOnClickListener {
            // Without a recordId there is nothing to submit against, so the tap is ignored.
            if (!TextUtils.isEmpty(recordId)){
                checkSubmitStatus()
            }
        }
        //倒计时
        setCountDownTimer()
    }
    //Method功能描述:倒计时设置
    private fun setCountDownTimer(){
        try {
            // A non-positive time falls back to 6000000 ms, which is 6000 s, 100 minutes, shown as
            // about 01:40:00 and then counting down.
            if (currentRemainTimeMillis <= 0){
                //剩余多少时间
                currentRemainTimeMillis = 6000000L
            }
            if (currentRemainTimeMillis > 0){
                mDataBinding?.countDownLayout?.visibility = View.VISIBLE
                // Ticks every 1000 ms from the value captured here; the remaining time is not
                // written back to currentRemainTimeMillis.
                countDownTimer = object : CountDownTimer(currentRemainTimeMillis,1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        changeCountDownText(millisUntilFinished)
                    }

                    override fun onFinish() {
                        setFinishCountDownText()
                    }
                }
                countDownTimer?.start()
            }else{
                mDataBinding?.countDownLayout?.visibility = View.INVISIBLE
            }
        }catch (e:java.lang.Exception){

        }
    }
    //Method功能描述:刷新倒计时文字
    private fun changeCountDownText(millisUntilFinished:Long){
        try {
            if (isFinishing) {
                return
            }
            // Integer division drops partial seconds: 65999 ms gives 65 s, shown as "00:01:05".
            val remainSecond = (millisUntilFinished / 1000).toInt()
            mDataBinding?.countDownTextView?.text = formatLongToTimeStr(remainSecond)
        }catch (e:java.lang.Exception){

        }
    }
    //Method功能描述:倒计时结束
    private fun setFinishCountDownText(){
        try {
            if (isFinishing) {
                return
            }
            // Reaching zero only hides the countdown and resets the text; nothing here submits the
            // answers.
            mDataBinding?.countDownLayout?.visibility = View.INVISIBLE
            mDataBinding?.countDownTextView?.text = "00:00:00"
        }catch (e:java.lang.Exception){

        }
    }
    //Method功能描述:判断答案的状态
    private fun checkSubmitStatus(){
        // Both branches build the same dialog and differ only in the warning text shown before
        // confirming.
        if (!isAllAnswered()) {
            val submitExamAnswerDialog = SubmitExamAnswerDialog(this)
            // The dialog is dismissed before the request starts, so the progress dialog replaces
            // it.
            submitExamAnswerDialog.setSubmitClickListener { view ->
                submitExamAnswerDialog.dismiss()
                submitAnswersAction()
            }
            submitExamAnswerDialog.setTitleTextViewValue("你还有题目未做完,\n确定交卷吗？")
            submitExamAnswerDialog.show()
        } else {
            val submitExamAnswerDialog = SubmitExamAnswerDialog(this)
            submitExamAnswerDialog.setSubmitClickListener { view ->
                submitExamAnswerDialog.dismiss()
                submitAnswersAction()
            }
            submitExamAnswerDialog.setTitleTextViewValue("交卷后不能再作答,\n确定交卷吗？")
            submitExamAnswerDialog.show()
        }
    }
    //Method功能描述:提交本类知识点的全部答案
    private fun submitAnswersAction(){
        if (!TextUtils.isEmpty(recordId)){
            //通知后台题目已全部答完.
            showProgressDialog()
            // On success, the order is: clear the local record, post "submitExamAnswer" to
            // subscribers, then open the report after a short delay.
            exercisesViewModel?.getSubmitAnswerTopicResult(recordId)?.observe(this, Observer {
                dismissProgressDialog()
                if (isFinishing){
                    return@Observer
                }
                if (it?.code == "000000") {
                    //清除本地的试题记录
                    clearRecordPaperTopic()
                    val eventBusMsg = EventBusMsg("submitExamAnswer")
                    EventBus.getDefault().post(eventBusMsg)

                    // The 300 ms delay is posted on the RecyclerView; finish() runs inside it, so
                    // this screen stays up until the report opens.
                    mDataBinding?.listRecyclerView?.postDelayed({
                        val bundle = Bundle()
                        bundle.putString("KEY_TITLE", titleValue)
                        bundle.putString("KEY_ID", rollId)
                        bundle.putString("KEY_KEY", typeValue)
                        bundle.putString("KEY_QUEST_TYPE", questType)
                        RouteUtils.navigation("/needLoginExamPractice/ExamAnswerReportPage", this, bundle, false)
                        finish()
                    }, 300)
                }else{
                    if (it?.errorCodeLocal == "-000002") {
                        ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this,it?.msg)
                    }
                }
            })
        }
    }
    //Method功能描述:清除本地的试题记录
    private fun clearRecordPaperTopic(){
        if (!TextUtils.isEmpty(rollId)){
            // Stores an empty string under the rollId key instead of removing the entry.
            MMKVHelperPaper.putPaperString(rollId, "")
        }
    }
    //Method功能描述:判断是否全部作答
    private fun isAllAnswered():Boolean{
        // A null or empty data list counts as not all answered, so the "unfinished" warning is
        // shown.
        var isAllAnswered = true
        if (answerTopicSheetExamAdapter != null && answerTopicSheetExamAdapter!!.data != null && answerTopicSheetExamAdapter!!.data.isNotEmpty()) {
            for (answerSheetTopicInfo in answerTopicSheetExamAdapter!!.data!!) {
                // The first item with an empty getSub_ans value ends the scan.
                if (TextUtils.isEmpty(answerSheetTopicInfo?.getSub_ans())){
                    isAllAnswered = false
                    break
                }
            }
        }else{
            isAllAnswered = false
        }
        return isAllAnswered
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no further onTick or onFinish reaches destroyed
        // views.
        recycleCountDownTimer()
        super.onDestroy()
    }
    //Method功能描述:清除计时器
    private fun recycleCountDownTimer(){
        try {
            if (countDownTimer != null){
                countDownTimer!!.cancel()
                // Nulling the reference makes a repeated call a no-op.
                countDownTimer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Method功能描述:秒数格式化为 时:分:秒
    fun formatLongToTimeStr(time: Int): String {
        // Splits whole seconds into h:m:s; for example 3725 gives minute 62 and second 5, then
        // hour 1 and minute 2, which is "01:02:05".
        var second = 0
        var minute = 0
        var hour = 0
        second = time
        try {
            if (second >= 60) {
                minute = second / 60
                second %= 60
            }
            // Hours are not capped, so 360000 seconds yields "100:00:00".
            if (minute >= 60) {
                hour = minute / 60
                minute %= 60
            }
            // Each part below 10 gets a leading zero; larger parts are printed as they are.
            return (if (hour < 10) "0$hour" else "" + hour) + ":" +
                    (if (minute < 10) "0$minute" else "" + minute) + ":" +
                    (if (second < 10) "0$second" else "" + second)
        }catch (e:java.lang.Exception){
            return ""
        }
    }
}
