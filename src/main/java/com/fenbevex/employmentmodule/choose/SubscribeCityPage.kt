/*
 * Lets the user edit which cities they follow: on create it builds the adapters, asks the view
 * model for the current subscriptions and the province/city tree, and fills the province list, a
 * per-province city cache and the chosen-cities strip. Tapping a province opens a drawer of its
 * cities; edits flow through removeSelectedCity and changeSelectedCities, which keep
 * mCitiesSubscribed and each province's sub_count in step. mCitiesSubscribedLast keeps the loaded
 * state so leaving can warn about unsaved changes. Confirming sends the comma-joined city ids,
 * posts an EventBus message and finishes with RESULT_OK.
 */
package com.fenbevex.employmentmodule.choose

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.fenbevex.baselibmodule.utils.html.HtmlUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.adapter.binding.CommonBindingRVAdapter
import com.fenbevex.baselibmodule.widget.adapter.binding.CommonBindingVH
import com.fenbevex.employmentmodule.R
import com.fenbevex.employmentmodule.choose.adapter.RVAdapterCity
import com.fenbevex.employmentmodule.choose.adapter.RVAdapterProvince
import com.fenbevex.employmentmodule.databinding.ActivitySubscribeCityBinding
import com.fenbevex.employmentmodule.databinding.HeaderSubscribeCityBinding
import com.fenbevex.employmentmodule.databinding.ItemSubscribeCitySubscribedBinding
import com.fenbevex.employmentmodule.javabeen.CityItemBean
import com.fenbevex.employmentmodule.javabeen.ProvinceCityResult
import com.fenbevex.employmentmodule.javabeen.ProvinceItemBean

import org.greenrobot.eventbus.EventBus

class SubscribeCityPage : BaseLibActivity(), View.OnClickListener {

    var mDataBinding: ActivitySubscribeCityBinding? = null
    private lateinit var mRVCities: RVAdapterCity
    /**
     * lateinit and assigned only in setRVProvince, so anything touching it before initView has run
     * throws.
     */
    internal lateinit var mRvAdapterProvince: RVAdapterProvince
    private lateinit var mRVCitiesHeader: TextView

    private var subscribeCityViewModel: SubscribeCityViewModel? = null
    /**
     * Snapshot of the subscriptions as loaded, never edited afterwards; isAlertData compares the
     * working list against it.
     */
    private val mCitiesSubscribedLast = ArrayList<CityItemBean>()
    /**
     * Working selection; the same list instance is handed to the chosen-cities adapter, so it must
     * be mutated in place and followed by notifyDataSetChanged.
     */
    private val mCitiesSubscribed = ArrayList<CityItemBean>()
    private val provinceList = ArrayList<ProvinceItemBean>()
    /**
     * Province id to that province's children list, filled in sortListData and read by showCities;
     * the lists are the same objects as province.children, so is_sub changes made through either
     * are seen by both.
     */
    private val mCachedCitiesMap = HashMap<String, List<CityItemBean>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_subscribe_city)
        mDataBinding?.clickListener = this

        // 设置状态栏为暗色字体
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // The factory's create builds a new view model instance on every onCreate.
        subscribeCityViewModel = ViewModelProvider
            .AndroidViewModelFactory(application)
            .create(SubscribeCityViewModel::class.java)

        // initView must run before subscribeUi because the response handler calls into the
        // lateinit adapters.
        initView()

        subscribeUi()
    }

    private fun initView() {

        // 设置title
        val titleTextView: AppCompatTextView? =
            findViewById(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleTextView?.text = "编辑"
        // 点击退出页面
        val exitImage: AppCompatImageView? =
            findViewById(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        // Back asks for confirmation only when the selection differs from what was loaded.
        exitImage?.setOnClickListener {
            if (isAlertData()) {
                showConfirmDialog()
            } else {
                finish()
            }
        }

        mDataBinding?.rvProvince?.showAllLetter(false)
        // The hint layout is shown only while the callback reports 0 or 1; any other value hides
        // it.
        mDataBinding?.rvProvince?.setOnScrollListenerCallBack {
            if (it == 0 || it == 1) {
                mDataBinding?.hintLayout?.visibility = View.VISIBLE
            } else {
                mDataBinding?.hintLayout?.visibility = View.GONE
            }
        }
        mDataBinding?.affirmTextView?.setOnClickListener {
            executeSubscribe()
        }

        setDrawerLayout()

        setRV()
    }

    private fun subscribeUi() {
        fetchOwnCity()
    }

    private fun fetchOwnCity() {
        showProgressDialog()
        subscribeCityViewModel?.getOwnCity()?.observe(this, {
            // Skips all UI work if the activity is already finishing when the response arrives.
            if (!isFinishing) {
                dismissProgressDialog()
                when {
                    "000000" == it?.code -> {
                        // The header count comes from the server list, before any local edits.
                        setSubscribeInfo(
                            it?.info?.sub
                        )
                        // Must run before the user can edit, since it fills prov_id, which the
                        // sub_count updates use to find the owning province.
                        setSubscribedCities(
                            it?.info?.sub,
                            it?.info?.prov
                        )
                        sortListData(it)
                    }
                    "-000002" == it?.errorCodeLocal -> {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    }
                    else -> {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        })
    }

    /**
     * Flattens the grouped provinces into provinceList and computes each province's sub_count as
     * the number of children with is_sub "1". For example, 5 children with 2 marked "1" give "2".
     * An empty or missing group list closes the page.
     */
    private fun sortListData(result: ProvinceCityResult?) {
        if (result == null || result.info == null
            || result.info.prov == null || result.info.prov.isEmpty()
        ) {
            finish()
            return
        }
        provinceList.clear()
        result.info.prov.forEach {
            // A null or empty group is skipped entirely and adds nothing to provinceList.
            if (it == null || it.content == null || it.content.isEmpty()) {
                return@forEach
            }
            it.content.forEach { province ->
                if (province == null || province.children == null
                    || province.children.isEmpty()
                ) {
                    // A province with no children still stays in the group and is added below;
                    // only its count is forced to "0".
                    province?.apply {
                        sub_count = "0"
                    }
                    return@forEach
                }
                if (TextUtils.isEmpty(province.id).not()) {
                    mCachedCitiesMap[province.id] = province.children
                }
                val list = ArrayList<CityItemBean?>()
                province.children.forEach { city ->
                    if ("1" == city?.is_sub) {
                        list.add(city)
                    }
                }
                province.sub_count = "${list.size}"
            }
            // Flags the first province of every group; a null first entry is simply left
            // unflagged.
            it.content[0]?.isShowInitial = true
            // The whole group is added, including any null entries and childless provinces.
            provinceList.addAll(it.content)
        }
        mRvAdapterProvince.setDatas(provinceList)
    }

    private fun setSubscribeInfo(sub: List<CityItemBean>?) {
        // Null and empty both hide the strip and show a count of 0.
        if (sub == null || sub.isEmpty()) {
            mDataBinding?.rvChoseCities?.visibility = View.GONE
            mDataBinding?.tvChoseCities?.text =
                HtmlUtils.getHtmlText("您已关注<font color='#478EFF'>0</font>个城市")
        } else {
            mDataBinding?.rvChoseCities?.visibility = View.VISIBLE
            val size = sub.size
            mDataBinding?.tvChoseCities?.text =
                HtmlUtils.getHtmlText("您已关注<font color='#478EFF'>$size</font>个城市")
        }
    }

    /**
     * Fills prov_id on each subscribed city by matching its name against every child of every
     * province. If a name appears in several provinces, the last match wins. When provList is
     * empty, the cities are still stored without a prov_id.
     */
    private fun setSubscribedCities(
        sub: List<CityItemBean>?,
        provList: List<ProvinceCityResult.InfoBean.ProvBean>?
    ) {
        // Leaves both lists empty, so isAlertData later reports a change as soon as anything is
        // added.
        if (sub == null || sub.isEmpty()) return
        if (provList == null || provList.isEmpty()) {
        } else {
            sub.forEach { cities ->
                provList.forEach { prov ->
                    if (prov == null || prov.content == null || prov.content.isEmpty()) {
                        return@forEach
                    }
                    prov.content.forEach { province ->
                        if (province == null ||
                            province.children == null || province.children.isEmpty()
                        ) {
                            return@forEach
                        }
                        province.children.forEach { city ->
                            if (TextUtils.isEmpty(city?.name).not()) {
                                if (TextUtils.equals(cities?.name, city?.name)) {
                                    cities?.prov_id = province.id
                                }
                            }
                        }
                    }
                }
            }
        }
        // Both lists now hold the same bean objects; isAlertData compares them only by id.
        mCitiesSubscribedLast.addAll(sub)
        mCitiesSubscribed.addAll(sub)
    }

    private fun setRV() {
        setRVChoseList()
        setRVProvince()
        setRVCity()
    }

    /**
     * The drawer stays locked closed until showCities opens it. Closing it hides it again, relocks
     * it and clears the province highlight by setting mChoseItem to -1.
     */
    private fun setDrawerLayout() {
        val thisActivity = this@SubscribeCityPage
        mDataBinding?.drawerLayout?.apply {
            setScrimColor(Color.TRANSPARENT)
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                }

                override fun onDrawerOpened(drawerView: View) {
                    setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }

                override fun onDrawerClosed(drawerView: View) {
                    mDataBinding?.drawerLayout?.visibility = View.GONE
                    setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    thisActivity.mRvAdapterProvince.mChoseItem = -1
                    thisActivity.mRvAdapterProvince.notifyDataSetChanged()
                }

                override fun onDrawerStateChanged(newState: Int) {
                }
            })
        }
    }

    /**
     * Horizontal strip of chosen cities, hidden until setSubscribeInfo finds at least one
     * subscription; each item's remove icon goes through removeSelectedCity.
     */
    private fun setRVChoseList() {
        val thisActivity = this@SubscribeCityPage
        mDataBinding?.rvChoseCities?.apply {
            visibility = View.GONE
            layoutManager = LinearLayoutManager(
                this@SubscribeCityPage,
                LinearLayoutManager.HORIZONTAL, false
            )
            adapter = object : CommonBindingRVAdapter<CityItemBean, ItemSubscribeCitySubscribedBinding>(
                    this@SubscribeCityPage, mCitiesSubscribed,
                    R.layout.item_subscribe_city_subscribed
                ) {
                override fun onBindViewHolder(
                    holder: CommonBindingVH<ItemSubscribeCitySubscribedBinding>,
                    position: Int, bean: CityItemBean
                ) {
                    holder.mBinding.bean = bean
                    holder.mBinding?.removeImageView?.setOnClickListener {
                        thisActivity.removeSelectedCity(bean)
                    }
                }
            }
        }
    }

    /**
     * Removes a city chosen in the strip. It updates the count shown by the view model and
     * decrements the owning province's sub_count. It also sets is_sub to "2" on the matching
     * child, found by id, so the drawer shows it unselected. Any exception is swallowed, so the
     * screen may be left partly updated.
     */
    internal fun removeSelectedCity(bean: CityItemBean?) {
        try {
            // remove relies on equals, so bean must be an element of the list or an equal object.
            mCitiesSubscribed.remove(bean)
            mDataBinding?.rvChoseCities?.adapter?.notifyDataSetChanged()
            mDataBinding?.let {
                subscribeCityViewModel?.setSubscribedNumber(
                    it, mCitiesSubscribed.size
                )
            }
            mRvAdapterProvince.items?.forEach { province ->
                LogDebug.d("removeSelectedCity1:${province.id}")
                if (province.id == bean?.prov_id) {
                    LogDebug.d("removeSelectedCity2:")
                    // A non-numeric or missing count is treated as 1: "3" becomes "2", "x" becomes
                    // "0".
                    province.sub_count = "${(province.sub_count.toIntOrNull() ?: 1) - 1}"
                    if (province == null || province.children == null ||
                        province.children.isEmpty()
                    ) {
                        return@forEach
                    }
                    province.children.forEach { city ->
                        if (TextUtils.isEmpty(bean?.id).not()) {
                            if (TextUtils.equals(bean?.id, city?.id)) {
                                city?.is_sub = "2"
                            }
                        }
                    }
                }
            }
            // The drawer adapter holds the same city objects, so refreshing it shows the new
            // is_sub.
            mRVCities.notifyDataSetChanged()
            mRvAdapterProvince.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    private fun setRVProvince() {
        mDataBinding?.rvProvince?.run {
            setLayoutManager(
                LinearLayoutManager(
                    this@SubscribeCityPage
                )
            )
        }
        mRvAdapterProvince = RVAdapterProvince(this)
        mDataBinding?.rvProvince?.setAdapter(mRvAdapterProvince)
        mDataBinding?.rvProvince?.setOverlayStyle_Center()
    }

    /**
     * Builds the drawer's city adapter with a 120 px header row that toggles between select all
     * ("全选") and select none ("全不选"). The toggling itself is delegated to the view model's
     * selectCitiesAllOrNot, along with every adapter and list it may need to update.
     */
    private fun setRVCity() {

        mRVCities = RVAdapterCity(this)
        mDataBinding?.rvCity?.adapter = mRVCities
        (mDataBinding?.rvCity?.itemAnimator as SimpleItemAnimator?)?.run {
            supportsChangeAnimations = false
        }
        // 全选
        mRVCitiesHeader = (DataBindingUtil.inflate<HeaderSubscribeCityBinding>(
            LayoutInflater.from(this),
            R.layout.header_subscribe_city, null, false
        ).root as TextView).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, 120)
            text = "全选"
            // 全选
            setOnClickListener {
                mDataBinding?.let { binding ->
                    binding.rvChoseCities?.run {
                        subscribeCityViewModel?.selectCitiesAllOrNot(
                            mRVCities,
                            this@apply,
                            mCitiesSubscribed,
                            binding.rvChoseCities,
                            binding,
                            mRvAdapterProvince)
                    }
                }
            }
        }
        mRVCities.addHeaderView(mRVCitiesHeader)


    }

    /**
     * Reads the new state from bean.is_sub. Anything other than "1", including a null bean,
     * removes the entry with the same id and decrements the province count. "1" adds a copy only
     * if that id is not already present, then increments; for example, sub_count "2" becomes "3".
     * Otherwise nothing changes.
     */
    fun changeSelectedCities(bean: CityItemBean?) {
        val d = mCitiesSubscribed.firstOrNull { it.id == bean?.id }
        if (bean == null || "1" != bean.is_sub) {
            // d may be null here, in which case remove does nothing, but the province count is
            // still decremented.
            mCitiesSubscribed.remove(d)
            mDataBinding?.rvChoseCities?.adapter?.notifyDataSetChanged()
            mDataBinding?.let {
                subscribeCityViewModel?.setSubscribedNumber(
                    it, mCitiesSubscribed.size
                )
            }
            mRvAdapterProvince.items?.forEach { province ->
                if (province.id == bean?.prov_id){
                    province.sub_count = "${(province.sub_count.toIntOrNull() ?: 1) - 1}"
                }
            }
            mRvAdapterProvince.notifyDataSetChanged()
        } else if (d == null) {
            // The copy carries only name, id and prov_id, so later is_sub changes on the original
            // bean do not reach it.
            val subscribedCity = CityItemBean()
            subscribedCity.name = bean.name
            subscribedCity.id = bean.id
            subscribedCity.prov_id = bean.prov_id
            mCitiesSubscribed.add(subscribedCity)
            mDataBinding?.rvChoseCities?.adapter?.notifyDataSetChanged()
            mDataBinding?.let {
                subscribeCityViewModel?.setSubscribedNumber(
                    it, mCitiesSubscribed.size
                )
            }
            mRvAdapterProvince.items?.forEach { province ->
                if (province.id == bean.prov_id){
                    // Missing or non-numeric counts start from 0, so "x" becomes "1".
                    province.sub_count = "${(province.sub_count.toIntOrNull() ?: 0) + 1}"
                }
            }
            mRvAdapterProvince.notifyDataSetChanged()
        }
    }

    /**
     * The drawer layout becomes visible before the cache check, so a province with no cached
     * cities leaves it visible but unopened.
     */
    fun showCities(provId: String) {
        if (mDataBinding?.rvCity != null) {
            mDataBinding?.drawerLayout?.visibility = View.VISIBLE
            val cities: List<CityItemBean>? = mCachedCitiesMap[provId]
            if (cities == null || cities.isEmpty()) {
                return
            }
            setCitiesData(cities)
            // Unlocks after opening so the user can swipe the drawer closed; onDrawerClosed
            // relocks it.
            mDataBinding?.drawerLayout?.openDrawer(mDataBinding?.cityLayout!!)
            mDataBinding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    /**
     * The header reads select none ("全不选") only when every city has is_sub "1"; one unsubscribed
     * city switches it back to select all ("全选"). The adapter list is refilled with references to
     * the cached beans rather than copies.
     */
    private fun setCitiesData(list: List<CityItemBean>) {
        // 所有城市都已关注时显示"全不选"
        val unsubscribedCity = list.firstOrNull { it.is_sub != "1" }
        if (unsubscribedCity == null) {
            mRVCitiesHeader.text = "全不选"
        } else {
            mRVCitiesHeader.text = "全选"
        }
        mRVCities.list?.clear()
        mRVCities.list?.addAll(list)
        mRVCities.notifyDataSetChanged()
    }

    /**
     * Returns true when the counts differ or any loaded id is missing from the working list. For
     * example, loaded {A,B} and now {A,C} gives true; loaded {A,B} and now {B,A} gives false.
     */
    private fun isAlertData(): Boolean {
        if (mCitiesSubscribedLast.size != mCitiesSubscribed.size) return true
        val hashMap = HashMap<String, CityItemBean>()
        mCitiesSubscribed.forEach {
            hashMap[it.id] = it
        }
        mCitiesSubscribedLast.forEach {
            val city = hashMap[it.id]
            if (city == null) {
                return true
            }
        }
        return false
    }

    /**
     * Confirm saves, cancel leaves without saving, and the close icon only dismisses the dialog
     * and stays on the page.
     */
    private fun showConfirmDialog() {
        val dialog = ChooseCityAffirmDialog(this@SubscribeCityPage)
        val thisActivity = this@SubscribeCityPage
        dialog.setAffirmButtonClickListener { v: View? ->
            dialog.dismiss()
            thisActivity.executeSubscribe()
        }
        dialog.setCancelButtonClickListener { v: View? ->
            dialog.dismiss()
            thisActivity.finish()
        }
        dialog.setCloseImageViewClickListener { v: View? -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * Sends the working selection as comma-joined ids; for example, ids 11 and 25 become "11,25".
     * An empty selection sends an empty string. On success it shows the message, posts the change
     * event, then sets RESULT_OK and finishes after 500 ms.
     */
    private fun executeSubscribe() {
        val str = StringBuilder()
        mCitiesSubscribed.forEach {
            str.append(it.id).append(",")
        }
        var result = ""
        if (str.isNotEmpty()) {
            // Drops the trailing comma left by the loop.
            result = str.toString().dropLast(1)
        }

        showProgressDialog()
        subscribeCityViewModel?.subscribeCity(result)?.observe(this, {
            if (!isFinishing) {
                dismissProgressDialog()
                when {
                    "000000" == it?.code -> {
                        ToastUtils.show(this, it?.msg)
                        notifyCityChanged()
                        mDataBinding?.containerLayout?.apply {
                            // Finishing is posted to the container view's queue, so it runs after
                            // the 500 ms delay rather than immediately.
                            postDelayed({
                                setResult(Activity.RESULT_OK)
                                finish()
                            }, 500)
                        }
                    }
                    "-000002" == it?.errorCodeLocal -> {
                        ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                    }
                    else -> {
                        ToastUtils.show(this, it?.msg)
                    }
                }
            }
        })
    }

    private fun notifyCityChanged() {
        // Posted to the default EventBus for any subscriber that listens for EventBusMsg with this
        // tag.
        val eventBus = EventBusMsg("notifySubscribeCityChanged")
        EventBus.getDefault().post(eventBus)
    }

    override fun onClick(v: View?) {

    }
}
