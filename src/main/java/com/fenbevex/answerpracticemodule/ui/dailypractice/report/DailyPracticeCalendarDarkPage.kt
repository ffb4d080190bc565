/*
 * Shows a dark-themed calendar for daily practice. It marks the days that have a practice record
 * for the month on screen, and for the selected day it shows accuracy, topic count and time used,
 * with a button that opens practice mode for that date. initView wires the listeners and requests
 * the current month. Each month change requests that month again. A day selection normalizes the
 * date and looks it up in the last accepted reply. usedCalendarListResult, selectedYearMonth and
 * requestedDateStr are shared between the request path and the selection path, so a selection made
 * before its month's reply arrives is resolved again when that reply lands.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.report

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticeCalendarDarkBinding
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

class DailyPracticeCalendarDarkPage : BaseLibActivity() {
    /**
     * Stays null only until onCreate calls setContentView, so initView must run after that for any
     * of its binding calls to have an effect.
     */
    private var mDataBinding: ActivityExamDailypracticeCalendarDarkBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    private var usedCalendarListResult: CalendarListResult? = null
    /**
     * Placeholder defaults that initView replaces with the calendar's current year and month.
     * onMonthChange compares against them to decide whether the next-month arrow is usable.
     */
    private var currentYear = 2022
    private var currentMonth = 12
    /**
     * Normalized "yyyy-MM-dd" of the last selected day. It stays empty until a day is selected,
     * and checkSelectedYearMonthDay navigates only when it is non-empty.
     */
    private var selectedYearMonthDay = ""
    /**
     * Zero-padded "yyyy-MM" of the selected day's month. getDailyPracticeCalendarData compares it
     * with the requested month to decide whether to re-apply the selection.
     */
    private var selectedYearMonth = ""
    /**
     * Month string of the most recent request. Observers of earlier requests compare their own
     * dateStr against it and drop their replies when they differ.
     */
    private var requestedDateStr = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the content view is set, so it affects only the status bar and not the
        // title views that checkDarkMode restyles later.
        BaseLibStatusBarHelperUtils.setStatusBarDarkMode(this)
        exercisesViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)
        mDataBinding = DataBindingUtil.setContentView(
            this,
            com.fenbevex.answerpracticemodule.R.layout.activity_exam_dailypractice_calendar_dark
        )
        initView()
    }

    /**
     * Enables or disables the next-month arrow and swaps its icon to match. Disabling also clears
     * focusable and clickable, so scrollToNext cannot be triggered past the range end.
     */
    private fun setNextMonthClicked(isClicked: Boolean) {
        if (isClicked) {
            mDataBinding?.let {
                it.nextMonthImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_datr_sd)
            }
        } else {
            mDataBinding?.let {
                it.nextMonthImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_datr)
            }
        }
        mDataBinding?.nextMonthImageView?.let {
            it.isEnabled = isClicked
            it.isFocusable = isClicked
            it.isClickable = isClicked
        }
    }

    /**
     * Recolors the shared title bar and the page containers for the dark theme. initView calls it
     * last, after the title text and listeners are in place.
     */
    private fun checkDarkMode() {
        findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)?.setBackgroundColor(
            ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A)
        )

        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setImageResource(
            com.fenbevex.baseresmodule.R.mipmap.iconnt_navret
        )

        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setTextColor(
            ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.greyColour999999)
        )

        mDataBinding?.allLayout?.setBackgroundColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.colorBlack000000))

        mDataBinding?.upContentLayout?.setBackgroundColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A))

        mDataBinding?.dataTextView?.setTextColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.greyColour999999))

        mDataBinding?.calendarView?.setBackgroundColor(ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.colorBlack1A1A1A))
    }

    /**
     * Opens practice mode for the selected date, passed under "KEY_ID". Nothing happens when no
     * day has been selected yet.
     */
    private fun checkSelectedYearMonthDay() {
        if (!TextUtils.isEmpty(selectedYearMonthDay)) {
            val bundle = Bundle()
            bundle.putString("KEY_ID", selectedYearMonthDay)
            RouteUtils.navigation(
                "/needLoginExamPractice/dailyPracticePracticeModePage",
                this,
                bundle,
                false
            )
        }
    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener { finish() }
        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text = "日历"
        mDataBinding?.practiceModeTextView?.setOnClickListener { checkSelectedYearMonthDay() }
        mDataBinding?.let {
            // Today's year and month from the calendar widget. They mark the upper bound used when
            // enabling the next-month arrow.
            currentYear = it.calendarView.curYear
            currentMonth = it.calendarView.curMonth
        }
        mDataBinding?.let {
            it.dataTextView.text =
                "${mDataBinding?.calendarView?.curYear}" + "年" + "${mDataBinding?.calendarView?.curMonth}" + "月"
        }
        // Limits browsing to 2022-01-01 through today, which is why onMonthChange treats 2022-1 as
        // the first month.
        mDataBinding?.calendarView?.setRange(
            2022, 1, 1,
            mDataBinding?.calendarView?.curYear!!, mDataBinding?.calendarView?.curMonth!!, mDataBinding?.calendarView?.curDay!!
        )
        // Posted so scrolling runs after the view has been laid out.
        mDataBinding?.calendarView?.post { mDataBinding?.calendarView?.scrollToCurrent() }
        mDataBinding?.calendarView?.let {
            var currentStr=""
            // Zero-pads the month to match the request format, e.g. 2023 and 3 give "2023-03".
            currentStr = if (it.curMonth>=10){
                "${it.curYear}-${it.curMonth}"
            } else {
                "${it.curYear}-0${it.curMonth}"
            }
            getDailyPracticeCalendarData(currentStr)
        }
        mDataBinding?.lastMonthImageView?.setOnClickListener { mDataBinding?.calendarView?.scrollToPre(true) }
        mDataBinding?.nextMonthImageView?.setOnClickListener { mDataBinding?.calendarView?.scrollToNext(true) }
        // Today's month is the range end, so the next arrow starts disabled.
        setNextMonthClicked(false)
        mDataBinding?.calendarView?.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
                // First month of the range, so the previous-month arrow gets a different icon
                // there.
                if (year == 2022 && month == 1) {
                    mDataBinding?.lastMonthImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_datl_dark)
                } else {
                    mDataBinding?.lastMonthImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.iconnt_datl_sd_dark)
                }
                mDataBinding?.dataTextView?.text = "" + "$year" + "年" + "$month" + "月"
                // Clears the stats panel when the new month differs from the selected day's month.
                if (!TextUtils.equals(
                        selectedYearMonth, "$year" + "-" + "$month"
                    )
                ) {
                    showCalendarListItemData(null)
                }
                var dateStr = if (month >=10) {
                    "$year-$month"
                } else {
                    "$year-0$month"
                }
                // Within today's year, next is enabled only for earlier months. For example, with
                // currentMonth 5, month 4 enables it and month 5 disables it. Any other year lies
                // before today because of setRange, so next is enabled.
                if (currentYear == year) {
                    if (month < currentMonth) {
                        setNextMonthClicked(true)
                    } else {
                        setNextMonthClicked(false)
                    }
                } else {
                    setNextMonthClicked(true)
                }
                // Clears usedCalendarListResult and records this month as the latest request
                // before the reply arrives.
                getDailyPracticeCalendarData(dateStr)
            }
        })
        mDataBinding?.calendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                calendar?.let { it ->
                    val calendarStr = if (it.month < 10) {
                        selectedYearMonth = "${it.year}" + "-0" + "${it.month}"
                        "${it.year}" + "-" + "${it.month}" + "-0" + "${it.day}"
                    } else {
                        selectedYearMonth = "${it.year}" + "-" + "${it.month}"
                        "${it.year}" + "-" + "${it.month}" + "-" + "${it.day}"
                    }
                    // Month 3, day 15 yields "2023-3-015". The lenient parse reads day 15, and
                    // formatting gives "2023-03-15", the same form as cont_time.
                    checkSelectedValue(calendarStr)
                }
            }
        })
        checkDarkMode()
    }

    /**
     * Parses and reformats with "yyyy-MM-dd" so the selected date compares equal to record dates.
     * A parse failure is logged and leaves the previous selection and panel unchanged.
     */
    private fun checkSelectedValue(selectedValue: String) {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd")
            val date = format.parse(selectedValue)
            selectedYearMonthDay = format.format(date)
            LogDebug.d("selectedYearMonthDay:$selectedYearMonthDay")
            setSelectedValue(selectedYearMonthDay)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scans every record of the last accepted reply for the given date. If several match, the last
     * match wins. With no data yet, or no match, the panel is cleared.
     */
    private fun setSelectedValue(dateValue: String) {
        try {
            if (usedCalendarListResult != null && usedCalendarListResult?.info != null && !usedCalendarListResult?.info
                    .isNullOrEmpty()
            ) {
                var currentDateCalendarListItem: CalendarListItem? = null
                usedCalendarListResult?.info?.forEach {
                    if (!TextUtils.isEmpty(dateValue) && TextUtils.equals(dateValue, it?.cont_time)) {
                        currentDateCalendarListItem = it
                    }
                }
                if (currentDateCalendarListItem != null) {
                    showCalendarListItemData(currentDateCalendarListItem)
                } else {
                    showCalendarListItemData(null)
                }
            } else {
                showCalendarListItemData(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A record with an empty cont_time is treated the same as null: fields are cleared, and the
     * practice button and hint are hidden. Any missing stat shows as empty text.
     */
    private fun showCalendarListItemData(checkedItem: CalendarListItem?) {
        if (!TextUtils.isEmpty(checkedItem?.cont_time)) {
            mDataBinding?.let {
                it.rightRatetTextView.text = if (!TextUtils.isEmpty(checkedItem?.right_rate)) {
                    checkedItem?.right_rate
                } else {
                    ""
                }
                it.topicNumTextView.text = if (!TextUtils.isEmpty(checkedItem?.total_topic)) {
                    checkedItem?.total_topic
                } else {
                    ""
                }
                it.usedTimeTextView.text = if (!TextUtils.isEmpty(checkedItem?.total_time)) {
                    checkedItem?.total_time
                } else {
                    ""
                }
                it.practiceModeTextView.visibility = View.VISIBLE
                it.hintTextView.visibility = View.VISIBLE
            }
        } else {
            mDataBinding?.let {
                it.rightRatetTextView.text = ""
                it.topicNumTextView.text = ""
                it.usedTimeTextView.text = ""
                it.practiceModeTextView.visibility = View.GONE
                it.hintTextView.visibility = View.GONE
            }
        }
    }

    private fun getDailyPracticeCalendarData(dateStr: String) {
        // Cleared so a selection made while this request is pending finds no data and clears the
        // panel, instead of reading the previous month.
        usedCalendarListResult = null
        requestedDateStr = dateStr
        exercisesViewModel?.let { exercisesViewModelData ->
            exercisesViewModelData.getDailyPracticeCalendarData(dateStr)?.observe(this) {
                // Responses can arrive after the page is closing; skip UI updates and toasts then.
                // Only the reply for the most recently requested month is applied.
                if (!isFinishing && TextUtils.equals(requestedDateStr, dateStr)) {
                    // Success stores the reply, marks its days and, when the selection lies in
                    // this month, re-applies it so the panel fills in once data arrives.
                    if ("000000" == it?.code) {
                        //成功
                        usedCalendarListResult = it
                        setCalendarData(it)
                        if (TextUtils.equals(
                                selectedYearMonth, dateStr
                            )
                        ) {
                            setSelectedValue(selectedYearMonthDay)
                        }
                    } else if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else if ("003009" != it?.code) {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        }
    }

    /**
     * Builds a scheme map from the records' dates and hands it to the calendar. An empty or null
     * info list, or a list whose dates all fail to parse, leaves the calendar's existing marks
     * untouched.
     */
    private fun setCalendarData(result: CalendarListResult?) {
        if (result != null && result.info != null && !result.info.isNullOrEmpty()) {
            val map: MutableMap<String, Calendar> = HashMap()
            result.info?.forEach {
                if (!TextUtils.isEmpty(it?.cont_time)) {
                    addSchemeDate(map, it?.cont_time)
                }
            }
            if (!map.isNullOrEmpty()) {
                System.out.println("addSchemeDate1:" + map.size)
                mDataBinding?.calendarView?.setSchemeDate(map)
            }
        }
    }

    /**
     * Parses a record date into a scheme entry keyed by the entry's own toString. Repeated dates
     * collapse into one key. An unparsable date is logged and skipped.
     */
    private fun addSchemeDate(map: MutableMap<String, Calendar>, date: String?) {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val date1 = sdf.parse(date)
            val calendar = java.util.Calendar.getInstance()
            calendar.time = date1
            map[getSchemeCalendar(
                calendar[java.util.Calendar.YEAR],
                calendar[java.util.Calendar.MONTH] + 1,
                calendar[java.util.Calendar.DAY_OF_MONTH], -0xbf24db, "假"
            )
                .toString()] = getSchemeCalendar(
                calendar[java.util.Calendar.YEAR],
                calendar[java.util.Calendar.MONTH] + 1,
                calendar[java.util.Calendar.DAY_OF_MONTH], -0xbf24db, "假"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a widget Calendar for one day carrying the scheme text. Its schemeColor is taken from
     * a fixed color resource.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor =  ContextCompat.getColor(this, com.fenbevex.baseresmodule.R.color.blackColor333333)
        calendar.scheme = text
        return calendar
    }
}
