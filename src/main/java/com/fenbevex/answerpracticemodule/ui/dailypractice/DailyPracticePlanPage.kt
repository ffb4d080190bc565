/*
 * Edits the user's daily practice plan: the subjects to practise, a daily reminder time, and
 * whether the reminder is on. On create it loads the saved plan and the full subject list through
 * ExercisesViewModel. The loaded plan fills the screen and is also flattened into
 * defaultPlanContent, so the back button can tell whether anything changed. Picking subjects opens
 * ChoosePlanCatalogueDialog, seeded from either the server's saved selection or this visit's
 * selectedPlanList, and picking a time opens ChooseTimePlanDialog. Submitting sends
 * chooseRollContent, the shown time and a "1"/"2" switch flag, and closes the page on success.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quarotra.highlightpro.HighlightPro
import com.quarotra.highlightpro.parameter.HighlightParameter
import com.quarotra.highlightpro.parameter.MarginOffset
import com.quarotra.highlightpro.shape.RectShape
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamDailypracticePlanBinding
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticePlan
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticePlanItem
import com.fenbevex.answerpracticemodule.javabeen.dailypractice.DailyPracticePlanList
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.ChoosePlanCatalogueDialog
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.ChooseTimePlanDialog
import com.fenbevex.answerpracticemodule.ui.dailypractice.dialog.SaveDailyPlanDialog
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.CollectionsUtils
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.html.HtmlUtils
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils

/**
 * Screen state lives in the nullable fields below. Every network result is observed with this
 * activity as lifecycle owner and is ignored once the activity is finishing.
 */
class DailyPracticePlanPage : BaseLibActivity() {

    private var exercisesViewModel: ExercisesViewModel? = null

    private var mDataBinding: ActivityExamDailypracticePlanBinding? = null

    /**
     * The saved plan from getExercisePlan. It stays null until that request succeeds, and it gates
     * both the time dialog preset and the subject dialog.
     */
    private var usedDailyPracticePlan: DailyPracticePlan? = null

    /**
     * Every selectable subject from getExercisePlanAllList. It stays null until that request
     * returns code "000000", and only then can the subject dialog open.
     */
    private var usedDailyPracticePlanList: DailyPracticePlanList? = null

    /**
     * Subjects confirmed in the subject dialog during this visit. While it is empty, the dialog is
     * seeded from the saved plan's choose_roll instead.
     */
    private val selectedPlanList = arrayListOf<DailyPracticePlanItem>()

    /**
     * Snapshot string of the loaded plan, built by setDefaultPlanContent. Empty means no plan has
     * loaded, so back simply finishes without offering to save.
     */
    private var defaultPlanContent = ""

    /**
     * Subject id string sent as choose_roll on submit. It is first taken from the saved plan, then
     * replaced by each confirmed dialog choice.
     */
    private var chooseRollContent: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = application
        // AndroidViewModelFactory.create builds a fresh instance on every onCreate; the instance
        // is not stored in this activity's ViewModelStore.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(ExercisesViewModel::class.java)

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_exam_dailypractice_plan)

        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        initView()

    }

    private fun initView() {
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            // Back compares the loaded snapshot with the current screen values, built the same
            // way. Any difference in time, switch or subjects opens the save prompt instead of
            // leaving.
            if (!TextUtils.isEmpty(defaultPlanContent)) {
                val currentSelectedValue = getCurrentSelectedValue()
                if (TextUtils.equals(defaultPlanContent, currentSelectedValue)) {
                    finish()
                } else {
                    showSaveDialog()
                }
            } else {
                finish()
            }
        }

        val findViewById = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        findViewById?.text = "学习计划"

        // The label follows the switch, so setting isChecked anywhere, including in setPlanInfo,
        // also updates this text.
        mDataBinding?.timeToggleButton?.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mDataBinding?.timeToggleButtonText?.text = "已开启"
            } else {
                mDataBinding?.timeToggleButtonText?.text = "已关闭"
            }
        })
        mDataBinding?.timeToggleButtonText?.setOnClickListener {
            // Tapping the label flips the switch, which then updates the label through the
            // listener above.
            mDataBinding?.timeToggleButton?.isChecked = !(mDataBinding?.timeToggleButton?.isChecked == true)
        }
        mDataBinding?.remindTimeTextView?.setOnClickListener {
            // Before the plan has loaded there is no time to preset, so the plan is fetched first
            // and getExercisePlan(true) opens the time dialog once it succeeds.
            if (usedDailyPracticePlan != null) {
                modifyRemindTime()
            } else {
                getExercisePlan(true)
            }
        }
        mDataBinding?.chooseRollTextView?.setOnClickListener {
            checkShowPlanCatalogueDialog()
        }
        mDataBinding?.submitLayout?.setOnClickListener {
            submitInfo()
        }

        // Both requests start together and may finish in either order. The subject list is fetched
        // with no progress dialog and no toast, so a failure only shows up later as the no-data
        // toast when choosing subjects.
        getExercisePlan(false)

        //获取所有计划类型
        getExercisePlanList(false, false)

    }

    /**
     * 展示新手引导
     *
     */
    private fun showGuide() {
        // The guide is posted 300 ms later on the submit layout and re-checks isFinishing, because
        // the page can close during that delay. The surrounding try covers only the scheduling,
        // not the posted block.
        try {
            val duration = 500L
            mDataBinding?.submitLayout?.let {
                it.postDelayed({

                    if (!isFinishing) {
                        mDataBinding?.submitLayout?.let {
                            // The first tip slides in over 500 ms, from 500 pixels left of its
                            // place to its place, bouncing at the end; only the first guide step
                            // uses this animation.
                            val translateAnimation = TranslateAnimation(-500f, 0f, 0f, 0f)
                            translateAnimation.duration = duration
                            val bounceInterpolator = BounceInterpolator()
                            translateAnimation.interpolator = bounceInterpolator

                            // Two guide steps run in order: the subject row with its guide layout,
                            // then the reminder row with the time guide layout. Back presses are
                            // taken by the guide while it shows.
                            HighlightPro.with(this)
                                .setHighlightParameter {
                                    HighlightParameter.Builder()
                                        .setHighlightViewId(R.id.rollTextLayout)
                                        .setTipsViewId(R.layout.guide_dailypractice_plan_layout)
                                        .setHighlightShape(RectShape(4f, 4f, 6f))
                                        .setHighlightVerticalPadding(12f)
                                        .setHighlightHorizontalPadding(12f)
                                        .setMarginOffset(MarginOffset(4, 4, 4, 4))
                                        .setTipViewDisplayAnimation(translateAnimation)
                                        .build()
                                }
                                .setHighlightParameter {
                                    HighlightParameter.Builder()
                                        .setHighlightViewId(R.id.remindTimerLayout)
                                        .setTipsViewId(R.layout.guide_dailypractice_plan_time_layout)
                                        .setHighlightShape(RectShape(4f, 4f, 6f))
                                        .setHighlightVerticalPadding(12f)
                                        .setHighlightHorizontalPadding(12f)
                                        .setMarginOffset(MarginOffset(4, 4, 4, 4))
                                        .build()
                                }
                                .interceptBackPressed(true)
                                .show()
                        }
                    }

                }, 300)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Save reuses the submit layout's click, so it passes through the same checks as submitInfo.
     * Cancel closes the page and drops the edits.
     */
    private fun showSaveDialog() {
        val saveDailyPlanDialog = SaveDailyPlanDialog(this)
        saveDailyPlanDialog.saveButtonListener {
            mDataBinding?.submitLayout?.performClick()
        }
        saveDailyPlanDialog.cancelButtonListener {
            saveDailyPlanDialog.dismiss()
            finish()
        }
        saveDailyPlanDialog.show()
    }

    /**
     * Builds the same three keys as setDefaultPlanContent from what the screen now shows, so the
     * two strings can be compared on back. The switch maps to "1" when on and "2" when off, and
     * CollectionsUtils.sortMap turns the map into the string.
     */
    private fun getCurrentSelectedValue(): String {
        val currentRemindTime = mDataBinding?.remindTimeTextView?.text?.toString()
        val isOpen = mDataBinding?.timeToggleButton?.isChecked == true
        var currentRemindYesValue = "2"
        if (isOpen) {
            currentRemindYesValue = "1"
        }
        val currentMap: HashMap<String, String?> = HashMap()
        currentMap["remind_time"] = currentRemindTime
        currentMap["remind_yes"] = currentRemindYesValue
        currentMap["choose_roll"] = chooseRollContent
        return CollectionsUtils.sortMap(currentMap)
    }

    /**
     * Checks run in order, time first and then subjects, and each one stops with a toast. Only
     * after both pass does the progress dialog show and the request go out.
     */
    private fun submitInfo() {
        val currentRemindTime = mDataBinding?.remindTimeTextView?.text?.toString()
        val isOpen = mDataBinding?.timeToggleButton?.isChecked == true
        var currentRemindYesValue = "2"
        if (isOpen) {
            currentRemindYesValue = "1"
        }

        if (TextUtils.isEmpty(currentRemindTime)) {
            ToastUtils.show(this, "请选择每日提醒时间")
            return
        }

        if (TextUtils.isEmpty(chooseRollContent)) {
            ToastUtils.show(this, "请选择做题科目")
            return
        }

        showProgressDialog()

        exercisesViewModel?.submitExercisePlan(chooseRollContent, currentRemindTime, currentRemindYesValue)
            ?.observe(this, Observer {
                if (!isFinishing) {
                    dismissProgressDialog()
                    // Only code "000000" counts as success; then the server message is shown and
                    // the page closes. Otherwise an errorCodeLocal of "-000002" gets a fixed
                    // toast, and any other failure shows the server's msg.
                    if ("000000" == it?.code) {
                        ToastUtils.show(this, "${it?.msg}")
                        finish()
                    } else {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            })
    }

    /**
     * Both the saved plan and the subject list must have loaded. A selection confirmed during this
     * visit takes priority over the saved one.
     */
    private fun checkShowPlanCatalogueDialog() {
        if (usedDailyPracticePlan != null && usedDailyPracticePlanList != null) {
            if (selectedPlanList.isNotEmpty() && selectedPlanList.size > 0) {
                constructPlanCatalogueList(usedDailyPracticePlanList)
            } else {
                // An empty list only warns here. The builder called next then shows no dialog,
                // because it requires a non-empty list.
                if (usedDailyPracticePlanList?.info?.list?.isEmpty() == true) {
                    ToastUtils.show(this, "暂无做题科目数据")
                }
                constructPlanCatalogueList(usedDailyPracticePlan, usedDailyPracticePlanList)
            }
        } else {
            ToastUtils.show(this, "暂无做题科目数据")
        }
    }

    /**
     * Marks every subject whose id matches a selectedPlanList item with localSelected "1", then
     * shows the dialog. isSelectedAll compares counts only: for example, 4 picked of 4 listed
     * gives true, and 3 of 4 gives false.
     */
    private fun constructPlanCatalogueList(usedDailyPracticePlanList: DailyPracticePlanList?) {
        var isSelectedAll = false
        if (selectedPlanList.isNotEmpty() && selectedPlanList.size > 0) {
            if (selectedPlanList.isNotEmpty() && usedDailyPracticePlanList?.info?.list?.isNotEmpty() == true) {
                isSelectedAll = selectedPlanList.size == usedDailyPracticePlanList?.info!!.list!!.size
                for (choose in selectedPlanList) {
                    for (plan in usedDailyPracticePlanList?.info!!.list!!) {
                        if (!TextUtils.isEmpty(choose?.id) && TextUtils.equals(choose?.id, plan?.id)) {
                            plan?.setLocalSelected("1")
                        }
                    }
                }
            }
            usedDailyPracticePlanList?.let { itemList ->

                if (itemList?.info?.list?.isNotEmpty() == true) {
                    val choosePlanCatalogueDialog = ChoosePlanCatalogueDialog(this@DailyPracticePlanPage)

                    choosePlanCatalogueDialog.setDailyPracticePlanInfo(isSelectedAll, itemList?.info?.all_number)
                    // Lists of five or fewer subjects pass false to setRecyclerViewLayoutHeight;
                    // longer lists pass true.
                    if (usedDailyPracticePlanList?.info?.list!!.size <= 5) {
                        choosePlanCatalogueDialog.setRecyclerViewLayoutHeight(false)
                    } else {
                        choosePlanCatalogueDialog.setRecyclerViewLayoutHeight(true)
                    }
                    choosePlanCatalogueDialog.setDailyPracticePlanList(usedDailyPracticePlanList?.info?.list)

                    // An empty planId means nothing was picked, so the dialog stays open and a
                    // toast is shown. Otherwise the last character of planId and of planName is
                    // dropped before use. A non-empty selectedItems then replaces
                    // selectedPlanList, so the next opening starts from it.
                    choosePlanCatalogueDialog.setOnChooseClickCallBack { planId, planName, selectedItems ->
                        if (!TextUtils.isEmpty(planId)) {
                            choosePlanCatalogueDialog.dismiss()
                            if (!TextUtils.isEmpty(planId)) {
                                chooseRollContent = planId?.dropLast(1)
                            }
                            if (!TextUtils.isEmpty(planName)) {
                                val chooseRollText = planName?.dropLast(1)
                                mDataBinding?.chooseRollTextView?.text = chooseRollText
                            }
                            if (selectedItems?.isNotEmpty() == true) {
                                selectedPlanList.clear()
                                selectedPlanList.addAll(selectedItems!!)
                            }
                        } else {
                            ToastUtils.show(this, "请至少选择选择一个科目")
                        }
                    }
                    choosePlanCatalogueDialog.show()
                }
            }
        }
    }

    /**
     * Shows the same dialog as the other overload, but the preselection comes from the saved
     * plan's choose_roll rather than this visit's picks. It is used while selectedPlanList is
     * empty.
     */
    private fun constructPlanCatalogueList(
        usedDailyPracticePlan: DailyPracticePlan?,
        usedDailyPracticePlanList: DailyPracticePlanList?
    ) {
        var isSelectedAll = false
        val chooseRolls = usedDailyPracticePlan?.info?.choose_roll
        val planList = usedDailyPracticePlanList?.info?.list
        if (chooseRolls?.isNotEmpty() == true && planList?.isNotEmpty() == true) {
            // Matching is by non-empty id, and isSelectedAll compares counts only: for example, 2
            // saved subjects out of 2 listed gives true.
            isSelectedAll = chooseRolls?.size == planList?.size
            for (choose in chooseRolls) {
                for (plan in planList) {
                    if (!TextUtils.isEmpty(choose?.id) && TextUtils.equals(choose?.id, plan?.id)) {
                        plan?.setLocalSelected("1")
                    }
                }
            }
        }
        usedDailyPracticePlanList?.let { itemList ->
            if (itemList?.info?.list?.isNotEmpty() == true) {
                val choosePlanCatalogueDialog = ChoosePlanCatalogueDialog(this@DailyPracticePlanPage)
                choosePlanCatalogueDialog.setDailyPracticePlanInfo(isSelectedAll, itemList?.info?.all_number)
                if (usedDailyPracticePlanList?.info?.list!!.size <= 5) {
                    choosePlanCatalogueDialog.setRecyclerViewLayoutHeight(false)
                } else {
                    choosePlanCatalogueDialog.setRecyclerViewLayoutHeight(true)
                }
                choosePlanCatalogueDialog.setDailyPracticePlanList(usedDailyPracticePlanList?.info?.list)
                // Handles the confirmation the same way as the other overload, after logging the
                // raw id and name strings.
                choosePlanCatalogueDialog.setOnChooseClickCallBack { planId, planName, selectedItems ->
                    if (!TextUtils.isEmpty(planId)) {
                        choosePlanCatalogueDialog.dismiss()
                        LogDebug.d("onChooseClickCallBack:$planId")
                        LogDebug.d("onChooseClickCallBack:$planName")
                        if (!TextUtils.isEmpty(planId)) {
                            chooseRollContent = planId?.dropLast(1)
                        }
                        if (!TextUtils.isEmpty(planName)) {
                            val chooseRollText = planName?.dropLast(1)
                            mDataBinding?.chooseRollTextView?.text = chooseRollText
                        }
                        if (selectedItems?.isNotEmpty() == true) {
                            selectedPlanList.clear()
                            selectedPlanList.addAll(selectedItems!!)
                        }
                    } else {
                        ToastUtils.show(this, "请至少选择选择一个科目")
                    }
                }
                choosePlanCatalogueDialog.show()
            }
        }
    }

    /**
     * Stores the list only on code "000000". With showToast false, as when called from initView, a
     * failure leaves usedDailyPracticePlanList null without telling the user.
     */
    private fun getExercisePlanList(showProgressDialog: Boolean, showToast: Boolean) {
        if (showProgressDialog) {
            showProgressDialog()
        }
        exercisesViewModel?.getExercisePlanAllList()?.observe(this, Observer {
            if (!isFinishing) {
                if (showProgressDialog) {
                    dismissProgressDialog()
                }
                if ("000000" == it?.code) {
                    usedDailyPracticePlanList = it
                } else {
                    if (showToast) {
                        if ("-000002" == it?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, it?.msg)
                        }
                    }
                }
            }
        })
    }

    /**
     * A successful result is the only path that fills usedDailyPracticePlan, the
     * defaultPlanContent snapshot and the screen fields. Failures show the same toasts as
     * submitInfo.
     */
    private fun getExercisePlan(modifyRemindTime: Boolean) {
        showProgressDialog()
        exercisesViewModel?.getExercisePlan()?.observe(this, Observer {
            if (!isFinishing) {
                dismissProgressDialog()
                if ("000000" == it?.code) {
                    usedDailyPracticePlan = it
                    setDefaultPlanContent(it)
                    setPlanInfo(it)
                    // When called from the time row, the dialog opens only after the plan and its
                    // time are in place.
                    if (modifyRemindTime) {
                        modifyRemindTime()
                    }

                    // The flag is written before the guide shows, so the guide appears at most
                    // once for as long as the MMKV value stays stored.
                    if (!MMKVHelper.getBoolean("keyGuideDailyPracticePlanShow")) {
                        MMKVHelper.putBoolean("keyGuideDailyPracticePlanShow", true)
                        showGuide()
                    }

                } else {
                    if ("-000002" == it?.errorCodeLocal) {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    } else {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        })
    }

    /**
     * Flattens the loaded plan into the string that the back button compares against. Subjects go
     * into tempMap keyed by id, so a repeated id is kept only once; each value is the id followed
     * by a comma.
     */
    private fun setDefaultPlanContent(dailyPracticePlan: DailyPracticePlan?) {
        val defaultMap: HashMap<String, String?> = HashMap()
        defaultMap["remind_time"] = dailyPracticePlan?.info?.remind_info?.remind_time
        defaultMap["remind_yes"] = dailyPracticePlan?.info?.remind_info?.remind_yes
        val tempMap: HashMap<String, String> = HashMap()
        if (dailyPracticePlan?.info?.choose_roll?.isNotEmpty() == true) {
            for (choose in dailyPracticePlan?.info?.choose_roll!!) {
                if (!TextUtils.isEmpty(choose?.id)) {
                    tempMap[choose?.id!!] = "${choose?.id},"
                }
            }
        }
        // sortMapValue builds one string from those values, and then one trailing character is
        // dropped. For example, if the string is "12," dropLast(1) leaves "12".
        var chooseRolls: String? = CollectionsUtils.sortMapValue(tempMap)
        if (!TextUtils.isEmpty(chooseRolls)) {
            chooseRolls = chooseRolls?.dropLast(1)
        }
        // Seeds chooseRollContent with the saved subjects, so submitting without opening the
        // subject dialog resends them.
        chooseRollContent = chooseRolls
        defaultMap["choose_roll"] = chooseRolls
        defaultPlanContent = CollectionsUtils.sortMap(defaultMap)
        LogDebug.d("onChooseClickCallBack-defaultPlanContent:$defaultPlanContent")
    }

    /**
     * Writes the loaded plan onto the screen: reminder time, subject names, the title and the
     * switch.
     */
    private fun setPlanInfo(result: DailyPracticePlan?) {
        setAppCompatTextViewTextValue(mDataBinding?.remindTimeTextView, result?.info?.remind_info?.remind_time)
        setAppCompatTextViewTextValue(mDataBinding?.chooseRollTextView, getChooseRollText(result?.info))

        val text = result?.info?.title_info?.text
        if (!TextUtils.isEmpty(text)) {

            val day = result?.info?.title_info?.day
            if (!TextUtils.isEmpty(day)) {
                // With a day count, the title is built as HTML with the year, and the day number
                // in a larger coloured font. Without one, the server text itself is rendered as
                // HTML.
                val textPath = "距离${result?.info?.title_info?.year}年考试，还有<font color='#0CA29A'><big>${result?.info?.title_info?.day}</big></font>天"
                mDataBinding?.titlePlanTextView?.text = HtmlUtils.getHtmlText(textPath)
            } else {
                mDataBinding?.titlePlanTextView?.text = HtmlUtils.getHtmlText(text)
            }

            mDataBinding?.titlePlanTextView?.visibility = View.VISIBLE
        } else {
            // No title text hides the view and clears any earlier text.
            mDataBinding?.titlePlanTextView?.visibility = View.GONE
            mDataBinding?.titlePlanTextView?.text = ""
        }

        // Only the string "1" turns the switch on; null or any other value turns it off.
        val isOpen = result?.info?.remind_info?.remind_yes
        if ("1" == isOpen) {
            mDataBinding?.timeToggleButton?.isChecked = true
            mDataBinding?.timeToggleButtonText?.text = "已开启"
        } else {
            mDataBinding?.timeToggleButton?.isChecked = false
            mDataBinding?.timeToggleButtonText?.text = "已关闭"
        }
    }

    /**
     * Joins the saved subject names for display. One subject gives its name alone; several give
     * each name followed by "、", so A and B give "A、B、". Null info or no subjects give an empty
     * string.
     */
    private fun getChooseRollText(info: DailyPracticePlan.InfoBean?): String {
        var result = ""
        if (info != null) {
            if (info?.choose_roll?.isNotEmpty() == true) {
                if (info?.choose_roll?.size == 1) {
                    for (choose in info.choose_roll!!) {
                        result += "${choose?.name}"
                    }
                } else {
                    for (choose in info.choose_roll!!) {
                        result += "${choose?.name}、"
                    }
                }
            }
        }
        return result
    }

    /**
     * Presets the time dialog from the shown time, falling back to the saved plan's time when the
     * view is empty.
     */
    private fun modifyRemindTime() {
        try {
            var remindTime = mDataBinding?.remindTimeTextView?.text?.toString()
            if (TextUtils.isEmpty(remindTime)) {
                remindTime = usedDailyPracticePlan?.info?.remind_info?.remind_time
            }
            // The time must split on ":" into exactly two parts; for example, "21:05" presets hour
            // "21" and minute "05". A null time becomes "", which splits into one part and so
            // takes the default branch.
            val remindTimes = remindTime.orEmpty().split(":")
            if (remindTimes.isNotEmpty() && remindTimes.size == 2) {
                val chooseTimePlanDialog = ChooseTimePlanDialog(this)
                chooseTimePlanDialog.setRangeValueHours(0, 23, remindTimes[0])
                chooseTimePlanDialog.setRangeValueMinutes(0, 59, remindTimes[1])
                // A non-empty choice replaces the shown time. That text is then compared with the
                // snapshot on back and sent on submit.
                chooseTimePlanDialog.setOnChooseClickCallBack {
                    chooseTimePlanDialog.dismiss()
                    if (!TextUtils.isEmpty(it)) {
                        mDataBinding?.remindTimeTextView?.text = it
                    }
                }
                chooseTimePlanDialog.show()
            } else {
                // Without a usable time the dialog starts at 08:30, and a non-empty choice is also
                // written into the loaded plan's remind_time.
                val chooseTimePlanDialog = ChooseTimePlanDialog(this)
                chooseTimePlanDialog.setRangeValueHours(0, 23, "08")
                chooseTimePlanDialog.setRangeValueMinutes(0, 59, "30")
                chooseTimePlanDialog.setOnChooseClickCallBack {
                    chooseTimePlanDialog.dismiss()
                    if (!TextUtils.isEmpty(it)) {
                        mDataBinding?.remindTimeTextView?.text = it
                        usedDailyPracticePlan?.info?.remind_info?.remind_time = it
                    }
                }
                chooseTimePlanDialog.show()
            }
        } catch (e: Exception) {
        }
    }

}
