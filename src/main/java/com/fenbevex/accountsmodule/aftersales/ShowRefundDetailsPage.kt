package com.fenbevex.accountsmodule.aftersales

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbevex.accountsmodule.R
import com.fenbevex.accountsmodule.aftersales.adapter.ShowEvidenceAdapter
import com.fenbevex.accountsmodule.databinding.ActivityShowRefundDetailsBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.javabeen.aftersales.ShowAfterSaleInfoResultInfo
import com.fenbevex.baselibmodule.utils.DpAndPxUtils
import com.fenbevex.baselibmodule.utils.qmui.BaseLibStatusBarHelperUtils
import com.fenbevex.baselibmodule.widget.layoutmanager.NoScrollLinearlayoutFocusableManager

/**
 * 售后退款详情
 */
class ShowRefundDetailsPage : BaseLibActivity() {

    private var mDataBinding: ActivityShowRefundDetailsBinding? = null

    //售后信息
    private var showAfterSaleInfoResultInfo: ShowAfterSaleInfoResultInfo? = null

    private var showEvidenceAdapter: ShowEvidenceAdapter? = null

    /**
     * Both this hook and onCreate read the extra. Running the read twice does no harm because it
     * only assigns the field when the extra has the right type.
     */
    override fun getIntentData(intent: Intent) {
        super.getIntentData(intent)
        //售后信息
        getShowAfterSaleInfoResultInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, since every view update goes through
        // mDataBinding and would silently do nothing if it were null.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_show_refund_details)
        BaseLibStatusBarHelperUtils.setStatusBarLightMode(this);//状态栏白底黑字
        //售后信息
        getShowAfterSaleInfoResultInfo()

        // initView depends on showAfterSaleInfoResultInfo, so it has to run after the intent data
        // has been read.
        initView()
    }


    private fun initView() {

        // The title bar views come from the base library layout, so they are looked up by id
        // instead of through the binding. The null-safe calls tolerate a layout without them.
        val titleBackImageView = findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)
        titleBackImageView?.setOnClickListener {
            finish()
        }
        val titleCenterTextView = findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)
        titleCenterTextView?.text = "售后详情"

        showEvidenceAdapter = ShowEvidenceAdapter(this)
        mDataBinding?.picRecyclerView?.adapter = showEvidenceAdapter
        // The images scroll horizontally in one row, using the no-scroll focusable manager from
        // the base library.
        val noScrollLinearlayoutFocusableManager = NoScrollLinearlayoutFocusableManager(this);
        noScrollLinearlayoutFocusableManager.orientation = LinearLayoutManager.HORIZONTAL;
        mDataBinding?.picRecyclerView?.layoutManager =
            noScrollLinearlayoutFocusableManager;

        //售后状态 0:待处理 1:同意 2:拒绝
        val refund_status = showAfterSaleInfoResultInfo?.refund?.sub_info?.refund_status

        val constraintSet = ConstraintSet();
        constraintSet.clone(mDataBinding?.constraintLayout);
        // The label always sits 15dp below the right icon. Only its end edge depends on the
        // status.
        constraintSet.connect(R.id.rightTextView, ConstraintSet.TOP, R.id.rightImageView, ConstraintSet.BOTTOM, DpAndPxUtils.dp2pxInt(this, 15F));
        // A pending status ("0") pins the label's end edge to the right icon's end. Every other
        // value, including null or an unknown code, pins it to the parent's end with a 10dp
        // margin. Index 0 here is the parent id that ConstraintSet accepts.
        if ("0" == refund_status) {
            constraintSet.connect(
                R.id.rightTextView,
                ConstraintSet.END,
                R.id.rightImageView,
                ConstraintSet.END,
                0
            );
        } else {
            constraintSet.connect(
                R.id.rightTextView,
                ConstraintSet.END,
                0,
                ConstraintSet.END,
                DpAndPxUtils.dp2pxInt(this, 10F)
            );
        }
        // Applying the set replaces the cloned constraints, so the TOP connection above must stay
        // in this same set or it is lost.
        constraintSet.applyTo(mDataBinding?.constraintLayout);

        //拒绝原因
        mDataBinding?.refuseReasonLayout?.visibility = View.GONE;
        // Status arrives as a string, so the numeric codes are compared as text. A null or
        // unrecognised value falls through to the final branch, which mirrors the pending look.
        if ("0" == refund_status) {
            mDataBinding?.leftTextView?.text = "商家处理中..."
            mDataBinding?.rightTextView?.text = "退款"
            mDataBinding?.leftTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.orangeColorFF9E00
                )
            )
            mDataBinding?.rightTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )
            // Pending, refused and unknown states share the gradient line and the icon_jdp icon.
            // Only approval uses the solid blue line and icon_jdpsd.
            mDataBinding?.centerLine?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_gradient_478eff_c7ddff
            )
            mDataBinding?.rightImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_jdp)
        } else if ("1" == refund_status) {
            mDataBinding?.leftTextView?.text = "商家已处理"
            mDataBinding?.rightTextView?.text = "商家同意退款"
            mDataBinding?.leftTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )
            mDataBinding?.rightTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.greenColour20C272
                )
            )
            mDataBinding?.centerLine?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_blue478eff
            )
            mDataBinding?.rightImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_jdpsd)
        } else if ("2" == refund_status) {
            mDataBinding?.leftTextView?.text = "商家已处理"
            mDataBinding?.rightTextView?.text = "商家拒绝退款"
            mDataBinding?.leftTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )
            mDataBinding?.rightTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.redColorFF4B4D
                )
            )
            mDataBinding?.centerLine?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_gradient_478eff_c7ddff
            )
            mDataBinding?.rightImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_jdp)

            //拒绝原因
            val manager_text = showAfterSaleInfoResultInfo?.refund?.sub_info?.manager_text
            // The refusal reason is shown only for status "2" with non-empty text. Every other
            // path leaves the layout hidden by the reset before this chain.
            if (!TextUtils.isEmpty(manager_text)) {
                mDataBinding?.refuseReasonLayout?.visibility = View.VISIBLE;
                mDataBinding?.refuseReasonTextView?.text =
                    "拒绝原因: ${showAfterSaleInfoResultInfo?.refund?.sub_info?.manager_text}"
            } else {
                // This branch also clears the text, so stale content cannot reappear if the layout
                // is made visible again.
                mDataBinding?.refuseReasonLayout?.visibility = View.GONE;
                mDataBinding?.refuseReasonTextView?.text = ""
            }
        } else {
            mDataBinding?.leftTextView?.text = "商家处理中..."
            mDataBinding?.rightTextView?.text = "退款"
            mDataBinding?.leftTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.orangeColorFF9E00
                )
            )
            mDataBinding?.rightTextView?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenbevex.baseresmodule.R.color.blackColor333333
                )
            )
            mDataBinding?.centerLine?.background = ContextCompat.getDrawable(
                this,
                com.fenbevex.baseresmodule.R.drawable.shape_gradient_478eff_c7ddff
            )
            mDataBinding?.rightImageView?.setImageResource(com.fenbevex.baseresmodule.R.mipmap.icon_jdp)

        }

        //退款原因
        if (!TextUtils.isEmpty(showAfterSaleInfoResultInfo?.refund?.sub_info?.user_text)) {
            // Null or empty user text becomes an empty string instead of the literal "null" that
            // string interpolation would produce.
            mDataBinding?.reasonTextView?.text =
                "${showAfterSaleInfoResultInfo?.refund?.sub_info?.user_text}"
        } else {
            mDataBinding?.reasonTextView?.text = ""
        }

        //联系方式
        if (!TextUtils.isEmpty(showAfterSaleInfoResultInfo?.refund?.sub_info?.user_contact)) {
            // Null or empty contact text likewise becomes an empty string instead of "null".
            mDataBinding?.phoneTextView?.text =
                "${showAfterSaleInfoResultInfo?.refund?.sub_info?.user_contact}"
        } else {
            mDataBinding?.phoneTextView?.text = ""
        }

        //图片
        val user_images = showAfterSaleInfoResultInfo?.refund?.sub_info?.user_images
        // An empty or missing image list hides the strip and gives the adapter a fresh empty list,
        // so no images from an earlier bind remain.
        if (!user_images.isNullOrEmpty()) {
            mDataBinding?.picRecyclerViewLayout?.visibility = View.VISIBLE;
            showEvidenceAdapter?.setList(user_images);
        } else {
            mDataBinding?.picRecyclerViewLayout?.visibility = View.GONE;
            showEvidenceAdapter?.setNewInstance(mutableListOf());
        }

    }

    /**
     * 售后信息
     */
    private fun getShowAfterSaleInfoResultInfo() {
        try {
            // The extra is accepted only if it is a ShowAfterSaleInfoResultInfo. A missing key, a
            // wrong type or a deserialisation exception leaves the field as it was, possibly null,
            // and the page then renders the default "processing" state with empty texts.
            val serializableExtra = intent?.getSerializableExtra("KEY_DATA");
            if (serializableExtra is ShowAfterSaleInfoResultInfo)
                showAfterSaleInfoResultInfo = serializableExtra;
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


}
