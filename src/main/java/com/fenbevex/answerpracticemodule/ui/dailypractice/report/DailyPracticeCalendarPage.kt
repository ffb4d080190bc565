/*
 * Shows a month calendar of daily practice records, marks the days that have a record, and shows
 * stats for the day the user picks. At start and on every month change, the page requests that
 * month through ExercisesViewModel. Only the reply for the latest requested month is kept in
 * usedCalendarListResult and turned into scheme marks. Picking a day normalizes its date to
 * yyyy-MM-dd, looks it up in that reply and fills or clears the stats panel; if the reply arrives
 * after the pick, the lookup is repeated.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.report

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeCalendarBinding
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.calendar.CalendarListItem
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.calendar.CalendarListResult
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import java.text.SimpleDateFormat
import java.util.HashMap

/**
 * Expects the layout to hold the titleBackImageView and titleCenterTextView ids; both are found
 * with safe calls, so a missing view is skipped.
 */
class DailyPracticeCalendarPage:BaseLibActivity() {
    private var mDataBinding: ActivityExamDailypracticeCalendarBinding? = null

    private var exercisesViewModel: ExercisesViewModel? = null

    /**
     * Reply for the month last requested. It is reset to null at each new request, so a day picked
     * while loading finds no data and clears the panel.
     */
    private var usedCalendarListResult: CalendarListResult? = null

    /**
     * Today's year and month, read from the calendar in initView; the literal defaults are
     * overwritten before any use.
     */
    private var currentYear = 2022
    private var currentMonth = 12
    /**
     * Picked day as zero-padded yyyy-MM-dd, e.g. 2024-11-05. It stays empty until a day is picked,
     * which keeps the practice-mode button inert.
     */
    private var selectedYearMonthDay = ""
    /**
     * Zero-padded year-month of the picked day, e.g. 2024-03. It is compared with each successful
     * reply's month to decide whether to redo the lookup.
     */
    private var selectedYearMonth = ""
    /**
     * Month of the latest request; replies for any other month are dropped.
     */
    private var requestedYearMonth = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this);
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExercisesViewModel::class.java)
        mDataBinding =
            DataBindingUtil.setContentView(this, com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_calendar)

        initView()
    }
    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "日历"

        mDataBinding?.practiceModeTextView?.setOnClickListener {
            checkSelectedYearMonthDay()
        }
        // The view starts on today, so its current year and month give the upper bound used by the
        // forward-arrow rule.
        mDataBinding?.calendarView?.let {
            currentYear = it.curYear
            currentMonth = it.curMonth
        }
        mDataBinding?.dataTextView?.text = mDataBinding?.calendarView?.curYear?.toString() + "年" + mDataBinding?.calendarView?.curMonth?.toString() + "月"

        mDataBinding?.calendarView?.let {
            // Selectable range runs from January 2022 up to today
            it.setRange(2022,1,1,it.curYear, it.curMonth, it.curDay)
            // Queued with post so the scroll runs on a later main-thread pass, after setRange has
            // been applied.
            it.post {
                mDataBinding?.calendarView?.scrollToCurrent()
            }
        }

        mDataBinding?.calendarView?.let {
            // The month is padded to two digits to match the request format, e.g. March 2024
            // becomes 2024-03.
            getDailyPracticeCalendarData(if (it.curMonth >= 10) "${it.curYear}-${it.curMonth}" else "${it.curYear}-0${it.curMonth}")
        }

        mDataBinding?.lastMonthImageView?.setOnClickListener {

            mDataBinding?.calendarView?.scrollToPre(true)
        }
        mDataBinding?.nextMonthImageView?.setOnClickListener {
            mDataBinding?.calendarView?.scrollToNext(true)
        }


        // The calendar opens on the current month and the range ends today, so there is no later
        // month to move to at start.
        setNextMonthClicked(false)

        mDataBinding?.calendarView?.setOnMonthChangeListener(object :CalendarView.OnMonthChangeListener{
            override fun onMonthChange(year: Int, month: Int) {
                // January 2022 is the start of the range, so the back arrow gets a different icon
                // there; it is only re-drawn, not disabled.
                if (year == 2022 && month == 1){
                    mDataBinding?.lastMonthImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_datl)
                }else{
                    mDataBinding?.lastMonthImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_datl_sd)
                }

                mDataBinding?.dataTextView?.text = "${year}年${month}月"

                if (!TextUtils.equals(selectedYearMonth,"${year}-${month}")){
                    showCalendarListItemData(null)
                }
                // This local padded form shadows the field of the same name and only feeds the
                // request below.
                val selectedYearMonth:String = if (month>=10){
                    "${year}-${month}"
                }else{
                    "${year}-0${month}"
                }

                // Forward is enabled only when the shown month is before today's month. With today
                // at 2024-05, 2024-04 enables it and 2024-05 disables it; any other year, which
                // the range makes earlier, enables it.
                if (currentYear == year){
                    this@DailyPracticeCalendarPage.setNextMonthClicked(month<currentMonth)
                }else{
                    this@DailyPracticeCalendarPage.setNextMonthClicked(true)
                }
                getDailyPracticeCalendarData(selectedYearMonth)

            }
        })
        mDataBinding?.calendarView?.setOnCalendarSelectListener(object :CalendarView.OnCalendarSelectListener{
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                calendar?.let {
                    // Sets the padded selectedYearMonth as a side effect; the returned day string
                    // is left for checkSelectedValue to normalize.
                    val selectedValue = if (it.month<10){
                        selectedYearMonth = "${it.year}-0${it.month}"
                        "${it.year}-${it.month}-0${it.day}"
                    }else{
                        selectedYearMonth = "${it.year}-${it.month}"
                        "${it.year}-${it.month}-${it.day}"
                    }
                    checkSelectedValue(selectedValue)
                }
            }
        })
    }
    private fun setNextMonthClicked(isClicked:Boolean){
        if (isClicked){
            mDataBinding?.nextMonthImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_datr_sd)
        }else{
            mDataBinding?.nextMonthImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_datr)
        }
        mDataBinding?.nextMonthImageView?.isEnabled = isClicked
        mDataBinding?.nextMonthImageView?.isFocusable = isClicked
        mDataBinding?.nextMonthImageView?.isClickable = isClicked
    }

    /**
     * Navigation happens only after a day has been picked; the date travels under KEY_ID.
     */
    private fun checkSelectedYearMonthDay(){
        if (!TextUtils.isEmpty(selectedYearMonthDay)){
            val bundle = Bundle()
            bundle.putString("KEY_ID",selectedYearMonthDay)
            RouteUtils.navigation("/needLoginExamPractice/dailyPracticePracticeModePage",this,bundle,false)
        }
    }

    private fun checkSelectedValue(selectedValue:String){
        try {
            // Parsing and then formatting rewrites the date in zero-padded form, e.g. 2024-11-5
            // becomes 2024-11-05, which is the form compared with cont_time. A parse failure is
            // caught and leaves the previous selection as it was.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val date = sdf.parse(selectedValue)
            selectedYearMonthDay = sdf.format(date)
            LogDebug.d("selectedYearMonthDay:"+selectedYearMonthDay)
            setSelectedValue(selectedYearMonthDay)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Scans the cached reply linearly; when several items share the date, the last one wins. With
     * no cached reply, or no match, the panel is cleared.
     */
    private fun setSelectedValue(dateValue:String){
        try {
            var checkedItem: CalendarListItem? = null
            if (usedCalendarListResult?.info != null && usedCalendarListResult?.info?.isNotEmpty() == true){
                usedCalendarListResult?.info?.let {
                    it.forEach { item ->
                        if (!TextUtils.isEmpty(dateValue) && TextUtils.equals(dateValue,item?.cont_time)){
                            checkedItem = item
                        }
                    }
                    showCalendarListItemData(checkedItem)
                }
            }else{
                showCalendarListItemData(null)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * An item counts as present only if its cont_time is non-empty. Each stat field then falls
     * back to empty text, and the practice button and hint are shown. A null or dateless item
     * clears every field and hides both.
     */
    private fun showCalendarListItemData(checkedItem: CalendarListItem?){
        if (!TextUtils.isEmpty(checkedItem?.cont_time)){
            if (!TextUtils.isEmpty(checkedItem?.right_rate)){
                mDataBinding?.rightRatetTextView?.text = checkedItem?.right_rate
            }else{
                mDataBinding?.rightRatetTextView?.text = ""
            }
            if (!TextUtils.isEmpty(checkedItem?.total_topic)){
                mDataBinding?.topicNumTextView?.text = checkedItem?.total_topic
            }else{
                mDataBinding?.topicNumTextView?.text = ""
            }

            if (!TextUtils.isEmpty(checkedItem?.total_time)){
                mDataBinding?.usedTimeTextView?.text = checkedItem?.total_time
            }else{
                mDataBinding?.usedTimeTextView?.text = ""
            }
            mDataBinding?.practiceModeTextView?.visibility = View.VISIBLE
            mDataBinding?.hintTextView?.visibility = View.VISIBLE
        }else{
            mDataBinding?.rightRatetTextView?.text = ""
            mDataBinding?.topicNumTextView?.text = ""
            mDataBinding?.usedTimeTextView?.text = ""
            mDataBinding?.practiceModeTextView?.visibility = View.GONE
            mDataBinding?.hintTextView?.visibility = View.GONE
        }
    }

    /**
     * Each call observes the LiveData the view model returns for that month and first drops the
     * cached reply of the previous month.
     */
    private fun getDailyPracticeCalendarData(yearMonth:String){
        usedCalendarListResult = null
        requestedYearMonth = yearMonth
        exercisesViewModel?.getDailyPracticeCalendarData(yearMonth)?.observe(this) {
            // Replies landing while the activity is closing are ignored.
            if (isFinishing) {
                return@observe
            }
            // Only the reply for the most recently requested month is applied.
            if (!TextUtils.equals(requestedYearMonth, yearMonth)) {
                return@observe
            }

            when {
                // On success the reply is cached and marked on the calendar. The selection is
                // re-applied when the picked day's month equals this month, e.g. selectedYearMonth
                // 2024-03 with a reply for 2024-03, so a pick made before the reply still fills
                // the panel.
                it?.code == "000000" -> {
                    usedCalendarListResult = it
                    setCalendarData(usedCalendarListResult)
                    if (TextUtils.equals(selectedYearMonth,yearMonth)){
                        setSelectedValue(selectedYearMonthDay)
                    }
                }
                // A local error code of -000002 shows a generic message, code 003009 is ignored
                // silently, and any other reply shows its own msg.
                it?.errorCodeLocal == "-000002" -> {
                    ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                }
                it?.code == "003009" -> {

                }
                else -> {
                    ToastUtils.show(this, it?.msg)
                }
            }
        }
    }
    /**
     * Builds a scheme map from the reply's dated items. setSchemeDate is called only when at least
     * one date was added, so an empty reply leaves the view's existing marks untouched.
     */
    private fun setCalendarData(calendarListResult: CalendarListResult?){
        if (calendarListResult?.info != null && calendarListResult?.info?.isNotEmpty() == true){
            val map: MutableMap<String,Calendar> = HashMap()
            calendarListResult?.info?.let {
                it.forEach { item->
                    if (!TextUtils.isEmpty(item?.cont_time)){
                        addSchemeDate(map,item?.cont_time)
                    }
                }
                if (map.isNotEmpty()){
                    println("addSchemeDate1:"+map.size)
                    mDataBinding?.calendarView?.setSchemeDate(map)
                }
            }
        }
    }
    /**
     * Parses one cont_time and stores a marked day keyed by its toString(), so repeated dates
     * collapse into one entry. java.util.Calendar months are zero-based, hence the +1. A null or
     * unparseable date throws inside the try, and that day is skipped.
     */
    private fun addSchemeDate(map:MutableMap<String,Calendar>,date:String?){
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val date = sdf.parse(date)
            val calendar = java.util.Calendar.getInstance()
            calendar.time = date
            map[getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH)+1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH), -0xbf24db, "假")
                .toString()] = getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH)+1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH), -0xbf24db, "假")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Builds a library Calendar that carries the given marker text, with its scheme color taken
     * from a color resource.
     */
    private fun getSchemeCalendar(year:Int, month:Int, day:Int, color:Int, text:String):Calendar{
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = ContextCompat.getColor(this,com.fenbevex.baseresmodule.R.color.blackColor333333)
        calendar.scheme = text
        return calendar
    }
}
