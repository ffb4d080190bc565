/*
 * Drives an exam-information screen that settles the user's role first and only then loads
 * content. On create it builds three view models and wires the article list, the guide list, the
 * role grid and the buttons. It then asks MainTabViewModel for the role state under labelValue.
 * Each reply handler shows either the role picker (chooseRoleLayout) or the content
 * (refreshLayout) and hides the other. Choosing and confirming a role stores selectedRolesBean,
 * switches to content and calls refreshAllData, which fills both adapters through
 * ExamInfoViewModel.
 */
package com.fenbevex.answerpracticemodule.ui.examinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExaminfoEntranceBinding
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamGuideItem
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamGuideTabData
import com.fenbevex.answerpracticemodule.javabeen.examinfo.ExamInfoLandInfo
import com.fenbevex.answerpracticemodule.ui.examinfo.adapter.ExamInfoArticleAdapter
import com.fenbevex.answerpracticemodule.ui.examinfo.adapter.ExamInfoGuideAdapter
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.common.MainTabViewModel
import com.fenbevex.baselibmodule.common.checkrolefunction.ChooseRoleFunctionDialog
import com.fenbevex.baselibmodule.common.checkrolefunction.RoleFunctionChooseAdapter
import com.fenbevex.baselibmodule.javabeen.advertising.AdvertisingItem
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult
import com.fenbevex.baselibmodule.javabeen.checkrole.CheckRoleFunctionResult.RolesBean
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.advertising.AdvertisingViewModel
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.banner.BannerClickUtils
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.fenbevex.baselibmodule.utils.mmkv.MMKVHelper
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.itemdecoration.GridSpacingItemDecoration
import com.fenbevex.baselibmodule.widget.layoutmanager.NoScrollLinearlayoutManager

class ExamInfoEntrancePage : BaseLibActivity() {

    private var mDataBinding: ActivityExaminfoEntranceBinding? = null
    private var mainTabViewModel: MainTabViewModel? = null
    /**
     * Label sent with every role check; it stays "examinfo" unless getIntentData finds a non-empty
     * KEY_LABEL extra.
     */
    private var labelValue:String?="examinfo"

    private var roleFunctionChooseAdapter:RoleFunctionChooseAdapter?=null
    /**
     * Role chosen in the grid or in the dialog. confirmRoleAction reads its key and name, so it
     * must be set before confirming, and it is kept after a successful change.
     */
    private var selectedRolesBean:RolesBean?=null

    private var advertisingViewModel: AdvertisingViewModel? = null
    private var examInfoViewModel: ExamInfoViewModel? = null
    private var examInfoArticleAdapter:ExamInfoArticleAdapter?=null

    private var examInfoGuideAdapter:ExamInfoGuideAdapter?=null
    /**
     * Set when a subscribe or cancel action opens the mini program, so that the next onResume
     * reloads content once; onResume clears it before reloading.
     */
    private var openWechatMini:Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_examinfo_entrance)

        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)

        // AndroidViewModelFactory.create builds a new instance on each call rather than one held
        // in this activity's ViewModelStore, so a recreated activity gets fresh models.
        examInfoViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExamInfoViewModel::class.java)
        advertisingViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            AdvertisingViewModel::class.java)
        mainTabViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            MainTabViewModel::class.java)

        // initView also starts the first role check, so the view models must exist before it runs.
        initView()

    }

    override fun onResume() {
        super.onResume()
        // Reloads only when content is showing, which means a role is settled, and a mini-program
        // action happened. Clearing the flag first stops later resumes from reloading again.
        if(mDataBinding!=null){
            mDataBinding!!.refreshLayout?.let {
                if (it.visibility==View.VISIBLE){
                    if(openWechatMini){
                        openWechatMini=false
                        refreshAllData()
                    }
                }
            }
        }
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // An empty or missing extra keeps the default label.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_LABEL"))) {
            labelValue = getIntent()?.getStringExtra("KEY_LABEL")
        }
    }

    private fun initView(){

        // The back button and title belong to a layout from the base library, hence its R class;
        // the safe call skips a view that is not found.
        findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setOnClickListener {
            finish()
        }

        findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.text="考试信息"

        mDataBinding?.articleMoreTextView?.setOnClickListener {
            RouteUtils.navigation("/needLoginExamPractice/examInfoNewsListPage", this, false)
        }

        //文章
        examInfoArticleAdapter=ExamInfoArticleAdapter(this)
        examInfoArticleAdapter!!.isLimited=true
        mDataBinding?.articleRecyclerView?.adapter=examInfoArticleAdapter
        val layoutManager00=NoScrollLinearlayoutManager(this)
        layoutManager00.orientation= LinearLayoutManager.VERTICAL
        mDataBinding?.articleRecyclerView?.layoutManager=layoutManager00
        // Items without an id are ignored; otherwise the id goes into the bundle under KEY_ID for
        // the details route.
        examInfoArticleAdapter?.setOnItemClickCallBack { listItem, position ->
            if (!TextUtils.isEmpty(listItem?.id)) {
                val bundle = Bundle()
                bundle.putSerializable("KEY_ID", listItem?.id)
                RouteUtils.navigation("/needLoginExamPractice/examInfoNewsDetailsPage", this, bundle, false)
            }
        }

        //考试指南
        examInfoGuideAdapter= ExamInfoGuideAdapter(this)
        mDataBinding?.guideRecyclerView?.adapter=examInfoGuideAdapter
        val layoutManager01=NoScrollLinearlayoutManager(this)
        layoutManager00.orientation= LinearLayoutManager.VERTICAL
        mDataBinding?.guideRecyclerView?.layoutManager=layoutManager01

        // Plain taps go to clickExamInfoItem. Subscribe and cancel both open the same mini-program
        // path and set the flag that onResume checks.
        examInfoGuideAdapter?.setOnItemClickCallBack(object :ExamInfoGuideAdapter.OnItemClickCallBack{
            override fun onClick(listItem: ExamGuideItem?, position: Int) {
                clickExamInfoItem(listItem,position)
            }

            override fun onClickSubscribe(listItem: ExamGuideItem?, position: Int) {
                openWechatMini=true
                openWechatMini("YOUR_MINI_PROGRAM_ID","packageA/pages/examinfo/index/index?label=examinfo")
            }

            override fun onClickCancelSubscribed(listItem: ExamGuideItem?, position: Int) {
                openWechatMini=true
                openWechatMini("YOUR_MINI_PROGRAM_ID","packageA/pages/examinfo/index/index?label=examinfo")
            }

        })

        // Pull-to-refresh reloads everything; requestExamInfo ends the refresh animation when its
        // reply arrives.
        mDataBinding?.refreshLayout?.setOnRefreshListener {
            refreshAllData()
        }

        //请求-校验角色功能
        checkRoleFunction()
        //设置角色功能列表
        roleFunctionChooseAdapter= RoleFunctionChooseAdapter(this) { listItem, position ->
            changeRoleFunctionItem(listItem)
        }
        // Two-column grid of role choices. Tapping a cell goes through changeRoleFunctionItem,
        // which marks the cell checked and recolours the confirm button.
        val gridLayoutManager=GridLayoutManager(this,2)
        mDataBinding?.roleRecyclerView?.layoutManager=gridLayoutManager
        //距离
        try {
            // The count check stops the 15 dp spacing from being added a second time if this setup
            // runs again on the same RecyclerView.
            if(mDataBinding?.roleRecyclerView!!.itemDecorationCount==0) {
                mDataBinding?.roleRecyclerView?.addItemDecoration(GridSpacingItemDecoration(2, getSpaceValue15(this), false))
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        mDataBinding?.roleRecyclerView?.adapter=roleFunctionChooseAdapter
        //确定
        mDataBinding?.confirmRoleTextView?.setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                confirmRoleAction(null)
            }
        })

        //切换角色功能
        mDataBinding?.changeRoleTextView?.setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(view: View?) {
                changeRoleAction()
            }

        })


    }

    /**
     * Order shared by every reload path: the banner first, then exam info with the progress dialog
     * shown.
     */
    private fun refreshAllData(){
        //请求-广告
        getTopBanner()
        //请求考试信息
        requestExamInfo(true)
    }

    /**
     * Items need a non-empty type to react, and an h5_url takes priority. An item with a type and
     * an h5_url opens the web view with that URL. An item with a type but no URL opens the guide
     * tab page, passing an ExamGuideTabData whose currentType is the item's type.
     */
    private fun clickExamInfoItem(listItem: ExamGuideItem?,position:Int){
        if(!TextUtils.isEmpty(listItem?.type)){
            if(!TextUtils.isEmpty(listItem?.h5_url)){
                val bundle= Bundle()
                bundle.putString("KEY_WEB_URL",listItem?.h5_url)
                RouteUtils.navigation("/withoutLoginMainTab/examInfoWebViewPage",this,bundle,false)
            }else{
                val itemData=ExamGuideTabData()
                itemData.currentType=listItem?.type
                val bundle= Bundle()
                bundle.putSerializable("KEY_DATA",itemData)
                RouteUtils.navigation("/needLoginExamPractice/examInfoGuideTabPage",this,bundle,false)
            }
        }
    }

    /**
     * Fetches the role state again for the dialog path. Only the "000000" branch opens the dialog;
     * other replies show a toast and leave the current layout as it is.
     */
    private fun changeRoleAction(){
        showProgressDialog()
        if(mainTabViewModel!=null){
            val resultData=mainTabViewModel!!.getCheckRoleFunctionResult(labelValue)
            resultData?.observe(this) { treeResult ->
                if (!isFinishing) {
                    // The progress dialog is dismissed 400 ms after the reply arrives, not
                    // immediately.
                    mDataBinding?.contentLayout?.postDelayed(
                        {
                            dismissProgressDialog()
                        },
                        400
                    )
                    if("000000"==treeResult?.code){
                        showChangeRoleDialog (treeResult?.info)
                    }else if("-000002" ==treeResult?.errorCodeLocal){
                        ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                    }else{
                        ToastUtils.show(this,treeResult?.msg)
                    }
                }
            }
        }
    }

    /**
     * Nothing is shown when result is null or has no roles. A missing user_role key becomes an
     * empty string, so setListData gets a non-null key. Picking an entry that has a key stores it
     * and confirms at once, passing the dialog along so that a successful change closes it.
     * Entries without a key are ignored.
     */
    private fun showChangeRoleDialog(result: CheckRoleFunctionResult.InfoBean?){

        if(result!=null && result.roles!=null && result.roles!!.isNotEmpty()){

            var userRoleKey:String?=null
            if(!TextUtils.isEmpty(result.user_role?.key)){
                userRoleKey=result.user_role?.key
            }else{
                userRoleKey=""
            }

            val roleFunctionChooseDialog: ChooseRoleFunctionDialog=
                ChooseRoleFunctionDialog(this)
            roleFunctionChooseDialog.setOnItemSelectedCallBack { selected ->
                if(!TextUtils.isEmpty(selected?.key)){
                    selectedRolesBean=selected
                    confirmRoleAction(roleFunctionChooseDialog)
                }
            }
            roleFunctionChooseDialog.setListData(result.roles,userRoleKey)
            roleFunctionChooseDialog.show()

        }

    }

    /**
     * Sends changeRole with the selected key. On the "000000" reply it closes the dialog if one
     * was passed, then hides and empties the role grid and shows content. It also writes the role
     * name to the view and to MMKV under UserInfoRoleName, then reloads. Other replies show a
     * toast and keep the current layout, so the user can try again.
     */
    private fun confirmRoleAction(roleFunctionChooseDialog: ChooseRoleFunctionDialog?){
        if(!TextUtils.isEmpty(selectedRolesBean?.key)){

            showProgressDialog()

            if(mainTabViewModel!=null) {
                val resultData = mainTabViewModel!!.changeRole(selectedRolesBean?.key)
                resultData?.observe(this) { booleanResult ->
                    if (!isFinishing) {

                        mDataBinding?.contentLayout?.postDelayed(
                            {
                                dismissProgressDialog()
                            },
                            400
                        )

                        if ("000000" == booleanResult?.code) {
                            if (roleFunctionChooseDialog != null) {
                                roleFunctionChooseDialog!!.dismiss()
                            }
                            mDataBinding?.chooseRoleLayout?.visibility = View.GONE
                            roleFunctionChooseAdapter?.setNewInstance(ArrayList<RolesBean>())
                            mDataBinding?.refreshLayout?.visibility = View.VISIBLE
                            //显示角色功能名称
                            if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                                mDataBinding?.showRoleTextView?.text = selectedRolesBean?.name
                            }
                            //存储角色功能名称
                            if (!TextUtils.isEmpty(selectedRolesBean?.name)) {
                                MMKVHelper.putString("UserInfoRoleName",selectedRolesBean?.name)
                            }
                            refreshAllData()
                        } else if ("-000002" == booleanResult?.errorCodeLocal) {
                            ToastUtils.show(this, "服务器开小差了,请稍后再试！")
                        } else {
                            ToastUtils.show(this, booleanResult?.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point for the role state, called from initView and from the error view. A "000000"
     * reply hands its info to setCheckRoleFunctionResult. Any other reply shows the picker area
     * with an empty list and an error view.
     */
    fun checkRoleFunction(){

        showProgressDialog()

        if(mainTabViewModel!=null){
            val resultData=mainTabViewModel!!.getCheckRoleFunctionResult(labelValue)
            resultData?.observe(this) { treeResult ->
                if (!isFinishing) {
                    mDataBinding?.contentLayout?.postDelayed(
                        {
                            dismissProgressDialog()
                        },
                        400
                    )
                    if("000000"==treeResult?.code){
                        setCheckRoleFunctionResult(treeResult?.info)
                    }else{
                        mDataBinding?.chooseRoleLayout?.visibility=View.VISIBLE
                        mDataBinding?.refreshLayout?.visibility=View.GONE
                        if("-000002" ==treeResult?.errorCodeLocal){
                            ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                        }else{
                            ToastUtils.show(this,treeResult?.msg)
                        }
                        // Inflated against roleRecyclerView without attaching it, so the adapter
                        // can use it as its empty view. Tapping it reruns this whole check.
                        val errorEmptyView=layoutInflater.inflate(com.fenbevex.baseresmodule.R.layout.view_error1, mDataBinding?.roleRecyclerView, false)
                        errorEmptyView.setOnClickListener(object : OnMultiClickListener(){
                            override fun onMultiClick(v: View?) {
                                checkRoleFunction()
                            }

                        })
                        roleFunctionChooseAdapter?.setNewInstance(ArrayList<RolesBean>())
                        roleFunctionChooseAdapter?.setEmptyView(errorEmptyView)
                    }
                }
            }
        }

    }

    /**
     * The stored role name is updated whenever the reply carries one, before the layout is chosen.
     * When need_change_role is "1", content stays hidden and the grid is filled with the roles, or
     * emptied when none arrive. Any other value, null included, loads content and shows the
     * current role name.
     */
    private fun setCheckRoleFunctionResult(result: CheckRoleFunctionResult.InfoBean?){
        //存储角色功能名称
        if(!TextUtils.isEmpty(result?.user_role?.name)){
            MMKVHelper.putString("UserInfoRoleName",result?.user_role?.name)
        }
        if("1"==result?.need_change_role){
            mDataBinding?.chooseRoleLayout?.visibility=View.VISIBLE
            mDataBinding?.refreshLayout?.visibility=View.GONE
            if(result!=null && result.roles!=null && result.roles!!.isNotEmpty()){
                roleFunctionChooseAdapter?.setList(result.roles)
            }else{
                roleFunctionChooseAdapter?.setNewInstance(ArrayList<RolesBean>())
            }
        }else{
            //拉取数据
            refreshAllData()
            mDataBinding?.chooseRoleLayout?.visibility=View.GONE
            roleFunctionChooseAdapter?.setNewInstance(ArrayList<RolesBean>())
            mDataBinding?.refreshLayout?.visibility=View.VISIBLE
            //显示角色功能名称
            if(!TextUtils.isEmpty(result?.user_role?.name)){
                mDataBinding?.showRoleTextView?.text=result?.user_role?.name
            }
        }
    }

    /**
     * Single-choice marking: every entry is unchecked, then the tapped one is checked and the list
     * redrawn. If the adapter holds no data, the selection stays as it was. The button colour is
     * rechecked in every case.
     */
    private fun changeRoleFunctionItem(listItem:RolesBean?){
        try {
            if(roleFunctionChooseAdapter?.data!=null && roleFunctionChooseAdapter!!.data!!.isNotEmpty()){
                for(element in roleFunctionChooseAdapter!!.data!!){
                    element?.isLocalChecked=false
                }
                listItem?.isLocalChecked=true
                roleFunctionChooseAdapter?.notifyDataSetChanged()

                selectedRolesBean=listItem
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        checkSelectedResult()
    }

    /**
     * The confirm button gets shape_corner_24_blue478eff once a role with a key is selected and
     * shape_corner_24_bluec9deff otherwise. Only its look changes; confirmRoleAction makes its own
     * key check.
     */
    private fun checkSelectedResult(){
        val bean=selectedRolesBean
        val confirmSelectedBtn=mDataBinding?.confirmRoleTextView

        if(!TextUtils.isEmpty(bean?.key)){
            confirmSelectedBtn?.background=ContextCompat.getDrawable(this,com.fenbevex.baseresmodule.R.drawable.shape_corner_24_blue478eff)
        }else{
            confirmSelectedBtn?.background=ContextCompat.getDrawable(this,com.fenbevex.baseresmodule.R.drawable.shape_corner_24_bluec9deff)
        }
    }

    // 15dp in pixels, falls back to 15 if the conversion fails
    private fun getSpaceValue15(context: Context):Int{
        return try {
            DpAndPxUtils.dp2px(context, 15f).toInt()
        }catch (e:Exception){
            e.printStackTrace()
            15
        }
    }

    /**
     * showProgress controls only the dialog. The pull-to-refresh animation is ended whenever it is
     * running, whatever the flag. A "000000" reply with null info shows a toast and still reaches
     * setExamInfo, which then receives null.
     */
    private fun requestExamInfo(showProgress:Boolean){

        if(showProgress) {
            showProgressDialog()
        }

        if(examInfoViewModel!=null){
            val resultData=examInfoViewModel!!.getExamInfoLand()
            resultData?.observe(this) { treeResult ->
                if (!isFinishing) {
                    if(showProgress) {
                        dismissProgressDialog()
                    }
                    if(mDataBinding!=null && mDataBinding!!.refreshLayout!=null && mDataBinding!!.refreshLayout.isRefreshing){
                        mDataBinding!!.refreshLayout.finishRefresh()
                    }
                    if("000000"==treeResult?.code){
                        if(treeResult?.info==null){
                            ToastUtils.show(this, "暂无数据!")
                        }
                        setExamInfo(treeResult?.info)
                    }else{
                        if("-000002" ==treeResult?.errorCodeLocal){
                            ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                        }else{
                            ToastUtils.show(this,treeResult?.msg)
                        }
                    }
                }
            }
        }

    }

    /**
     * Articles are set as received. The guide header shows only when there is at least one guide
     * item. With three items it is visible and the list holds all three. With null or an empty
     * list it is hidden, the adapter is cleared and the shared view_empty layout becomes the empty
     * view.
     */
    private fun setExamInfo(data: ExamInfoLandInfo?){

        examInfoArticleAdapter?.setList(data?.articles)
        var guideSize=0
        if(data!=null && data.guide!=null && data.guide!!.isNotEmpty()){
            guideSize=data.guide!!.size
        }
        if(guideSize>0){
            mDataBinding?.guideTextView?.visibility=View.VISIBLE
            examInfoGuideAdapter?.setList(data!!.guide)
        }else{
            mDataBinding?.guideTextView?.visibility=View.GONE
            examInfoGuideAdapter?.setList(ArrayList<ExamGuideItem>())
            examInfoGuideAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }

    }

    private fun checkAdvertisingItem(itemData:AdvertisingItem?){
        BannerClickUtils.onBannerClick(itemData,this,this)
    }

    private fun getExamInfoList():ArrayList<ExamGuideItem> {
        val list: ArrayList<ExamGuideItem> = ArrayList<ExamGuideItem>()
        if (examInfoGuideAdapter != null && examInfoGuideAdapter!!.getData() != null && !examInfoGuideAdapter!!.getData().isNullOrEmpty()) {
            for (element in examInfoGuideAdapter!!.getData()!!) {
                if (element != null && !TextUtils.isEmpty(element.id)) {
                    list.add(element)
                }
            }
        }
        return list
    }

    private fun getTopBanner(){
    }

}
