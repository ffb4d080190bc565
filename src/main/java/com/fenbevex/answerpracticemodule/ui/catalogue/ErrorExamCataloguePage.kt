/*
 * Shows a catalogue of wrong-answer papers and lets the user drill into it. Launch extras are
 * copied into fields, and initView wires the title bar and the list. After each resume, the list
 * is reloaded from ExercisesViewModel.getWrongSetList using typeIdValue and pidValue. A tapped
 * item either opens another catalogue level, keeping the same type id and passing its own id as
 * the parent, or opens the answer display page. Failed or empty results clear the adapter and show
 * an error or empty layout.
 */
package com.fenbevex.answerpracticemodule.ui.catalogue

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenbevex.answerpracticemodule.R
import com.fenbevex.answerpracticemodule.databinding.ActivityExamCatalogueBinding
import com.fenbevex.answerpracticemodule.ui.ExercisesViewModel
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.exercises.paper.PaperListItem
import com.fenbevex.baselibmodule.utils.LogDebug
import com.fenbevex.baselibmodule.utils.arouter.RouteUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.utils.toast.ToastUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.RecyclerViewLinearlayoutManager

/**
 * 错题目录
 * */
class ErrorExamCataloguePage : BaseLibActivity() {

    private var mDataBinding: ActivityExamCatalogueBinding? = null
    private var exercisesViewModel: ExercisesViewModel? = null
    private var errorCatalogueAdapter: ErrorCatalogueAdapter? = null
    /**
     * Loading needs this value: refreshPaperList returns without a request while it is null or
     * empty. It is forwarded unchanged to child catalogue pages.
     */
    private var typeIdValue: String? = ""
    /**
     * Sent with typeIdValue to getWrongSetList; a child catalogue page receives the tapped item's
     * id here.
     */
    private var pidValue:String? = ""
    private var titleValue: String? = ""//标题
    private var typeNameValue: String? = ""//类型名称

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView<ActivityExamCatalogueBinding>(
            this,
            R.layout.activity_exam_catalogue
        )
        //设置状态栏亮色模式
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this)
        // Calling the factory's create directly builds a fresh ExercisesViewModel each time
        // onCreate runs, rather than taking one kept in this activity's ViewModelStore.
        exercisesViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            ExercisesViewModel::class.java
        )
        initView()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Each extra is copied only when non-empty, so a missing or blank extra leaves the field
        // at its "" default. The values are read from getIntent() rather than from the intent
        // parameter.
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_ID"))) {
            typeIdValue = getIntent()?.getStringExtra("KEY_ID")
        }

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_PID"))) {
            pidValue = getIntent()?.getStringExtra("KEY_PID")
        }

        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TITLE"))) {
            titleValue = getIntent()?.getStringExtra("KEY_TITLE")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_TYPE_NAME"))) {
            typeNameValue = getIntent()?.getStringExtra("KEY_TYPE_NAME")
        }
        if (!TextUtils.isEmpty(getIntent()?.getStringExtra("KEY_KEY"))){
            typeKey = getIntent()?.getStringExtra("KEY_KEY")
        }

    }

    private fun initView(){
        val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        //标题设置
        if(!TextUtils.isEmpty(titleValue)){
            val titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            titleCenterTextView?.text = titleValue
        }else{
            val titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
            titleCenterTextView?.text ="答题"
        }

        errorCatalogueAdapter = ErrorCatalogueAdapter(this)
        errorCatalogueAdapter?.setOnItemClickCallBack(object : ErrorCatalogueAdapter.OnItemClickCallBack{
            override fun onClick(dataInfo: PaperListItem?, adapterPosition: Int) {
                // Items with a null or empty id are ignored, so a tap on them does nothing.
                if(!TextUtils.isEmpty(dataInfo?.id)){
                    // Only the exact string "1" counts as having a next level; any other value,
                    // including null, opens the answer page.
                    if("1" == dataInfo?.is_next_level){
                        //是有子类的
                        val bundle = Bundle()
                        // The child catalogue keeps this page's type id and type name; the tapped
                        // item becomes its parent through KEY_PID.
                        bundle.putString("KEY_ID",typeIdValue)
                        bundle.putString("KEY_PID",dataInfo?.id)
                        bundle.putString("KEY_TITLE",dataInfo?.roll_name)
                        bundle.putString("KEY_TYPE_NAME",typeNameValue)
                        RouteUtils.navigation("/needLoginExamPractice/catalogueErrorListPage",this@ErrorExamCataloguePage,bundle,false)
                    }else{
                        //是没有子类的这个时候就展示数据了
                        val bundle = Bundle()
                        // The leaf page gets the item's own id as KEY_ID and no KEY_PID.
                        bundle.putString("KEY_ID",dataInfo?.id)
                        bundle.putString("KEY_TITLE",dataInfo?.roll_name)
                        RouteUtils.navigation("/needLoginExamPractice/ErrorAnswerShowPage",this@ErrorExamCataloguePage,bundle,false)
                    }
                }
            }
        })
        mDataBinding?.catalogueRecyclerView?.adapter = errorCatalogueAdapter
        //创建线性布局管理器
        val reyclerViewLinearlayoutManager = RecyclerViewLinearlayoutManager(this)
        //设置垂直方向
        reyclerViewLinearlayoutManager.orientation = RecyclerView.VERTICAL
        mDataBinding?.catalogueRecyclerView?.layoutManager = reyclerViewLinearlayoutManager

    }

    private var typeKey: String? = ""
    override fun onResume() {
        super.onResume()
        LogDebug.logger("currentTimeMillis-onResume"+System.currentTimeMillis()+"---")
        // The list reloads on every resume, including when returning from a child page. The
        // request starts 300 ms later on the main thread, through the root layout's handler.
        mDataBinding?.rootLinearLayout?.postDelayed(Runnable {
            getListData()
        },300)
    }

    private fun getListData(){
        refreshPaperList(true)
    }

    private fun refreshPaperList(showProgressBar:Boolean){
        if(TextUtils.isEmpty(typeIdValue)){
            return
        }
        // showProgressBar controls both showing the dialog here and dismissing it in the observer,
        // so the two stay paired.
        if(showProgressBar){
            showProgressDialog()
        }
        exercisesViewModel?.getWrongSetList(typeIdValue,pidValue)
            ?.observe(this, Observer {
                // Results that arrive while the activity is finishing are dropped before any UI is
                // touched.
                if(this.isFinishing){
                    return@Observer
                }
                if(showProgressBar){
                    dismissProgressDialog()
                }
                // "000000" is the only code treated as success. For example, errorCodeLocal
                // "-000002" shows the generic server-busy toast, and any other failure toasts the
                // message it carries.
                if("000000" == it?.code){
                    //返回正确的数据
                    setShowData(it?.info)
                }else{
                    if("-000002" == it?.errorCodeLocal){
                        ToastUtils.show(this,"服务器开小差了,请稍后再试！")
                    }else{
                        ToastUtils.show(this,it?.msg)
                    }
                    // On failure, the old rows are replaced with an empty list so that the error
                    // layout is what appears.
                    errorCatalogueAdapter?.setNewInstance(ArrayList())
                    errorCatalogueAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_error)
                }
            })
    }
    private fun setShowData(dataList: List<PaperListItem>?){
        // A null or zero-size list shows the empty layout instead of the error layout.
        if(dataList != null && dataList.size>0){
            errorCatalogueAdapter?.setList(dataList)
        }else{
            errorCatalogueAdapter?.setNewInstance(ArrayList())
            errorCatalogueAdapter?.setEmptyView(com.fenbevex.baseresmodule.R.layout.view_empty)
        }
    }
}
