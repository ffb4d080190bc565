package com.fenbevex.answerpracticemodule.ui.practice

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenbevex.answerpracticemodule.databinding.ActivityExamAnswerBinding
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.utils.AppSettingUtils
import com.fenbevex.baseresmodule.R

/**
 * Activity for the answer page; its only shown job is switching the view colours and icons between
 * a dark and a light scheme.
 */
class AnswerPage : BaseLibActivity() {
    /**
     * Every access goes through ?. so a null binding turns each styling call into a no-op instead
     * of a crash.
     */
    private var mDataBinding: ActivityExamAnswerBinding? = null
    
    /**
     * 设置页面样式
     */
    private fun checkDarkMode() {
        // The scheme comes from the stored app setting, not from the system night mode, so both
        // branches must set every view the other branch touches.
        val isDarkMode = AppSettingUtils.isSettingDarkMode()
        if (isDarkMode) {
            mDataBinding?.examModelsLayout?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            mDataBinding?.examModelLine?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorBlack000000))
            mDataBinding?.examModelTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            
            // Both branches set the same tab-layout properties except the divider colour, which
            // only the dark branch sets; returning to light keeps the black divider.
            mDataBinding?.segmentTabLayout?.apply {
                setBarColorColor(ContextCompat.getColor(this@AnswerPage, R.color.colorBlack000000))
                setBarStrokeColor(ContextCompat.getColor(this@AnswerPage, R.color.colorBlack000000))
                setDividerColor(ContextCompat.getColor(this@AnswerPage, R.color.colorBlack000000))
                setIndicatorColor(ContextCompat.getColor(this@AnswerPage, R.color.colorBlack1A1A1A))
                setTextSelectColor(ContextCompat.getColor(this@AnswerPage, R.color.greyColour999999))
                setTextUnselectColor(ContextCompat.getColor(this@AnswerPage, R.color.greyColour666666))
            }
            
            // These title views belong to the base library layout, not to this page's binding, so
            // they are looked up by id; a missing view gives null and is skipped.
            findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            // The dark scheme swaps in a separate back icon rather than tinting the light one;
            // each of the setting, sheet, note and comment icons below also has a light and a dark
            // mipmap.
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setImageResource(
                R.mipmap.iconnt_navret)
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            
            mDataBinding?.allLayout?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorBlack000000))
            mDataBinding?.topLine30View?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            mDataBinding?.topLayout?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.colorBlack1A1A1A))
            mDataBinding?.numberPeriodsTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.allPeriodsTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.answerBottomLayout?.background = ContextCompat.getDrawable(
                this, R.drawable.shape_view_black1a)
            mDataBinding?.settingTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.collectTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            // Icons here are set as background resources, while the title back icon uses
            // setImageResource; a replacement icon must go through the same call to land in the
            // same layer.
            mDataBinding?.settingImageView?.setBackgroundResource(
                R.mipmap.iconnt_dt_sz)
            mDataBinding?.answerBottomSheetTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.answerBottomSheetImageView?.setBackgroundResource(
                R.mipmap.iconnt_dt_sheet)
            mDataBinding?.noteTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.noteImageView?.setBackgroundResource(
                R.mipmap.iconnt_dt_bj)
            mDataBinding?.commentTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.greyColour999999))
            mDataBinding?.commentImageView?.setBackgroundResource(
                R.mipmap.iconnt_dt_pl)
            // The comment count badge changes shape drawable per scheme (grey 999999 corners in
            // dark, DDDDDD in light) rather than only its colour.
            mDataBinding?.commentNumberTextView?.background = ContextCompat.getDrawable(
                this, R.drawable.shape_corner_8_gray999999)
            mDataBinding?.bottomLineView?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.greyColour666666))
        } else {
            // Light scheme: each view gets the counterpart of its dark value, for example 1A1A1A
            // panels become white and 999999 text becomes 333333.
            mDataBinding?.examModelsLayout?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.whiteColour))
            mDataBinding?.examModelLine?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.greyColourF2F2F2))
            mDataBinding?.examModelTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            
            // The light branch leaves the divider colour untouched, so whatever colour was last
            // set on it stays in place.
            mDataBinding?.segmentTabLayout?.apply {
                setBarColorColor(ContextCompat.getColor(this@AnswerPage, R.color.greyColourF2F2F2))
                setBarStrokeColor(ContextCompat.getColor(this@AnswerPage, R.color.greyColourF2F2F2))
                setIndicatorColor(ContextCompat.getColor(this@AnswerPage, R.color.whiteColour))
                setTextSelectColor(ContextCompat.getColor(this@AnswerPage, R.color.blackColor333333))
                setTextUnselectColor(ContextCompat.getColor(this@AnswerPage, R.color.greyColour999999))
            }
            
            findViewById<ConstraintLayout>(com.fenbevex.baselibmodule.R.id.titleLayout)?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.whiteColour))
            findViewById<AppCompatImageView>(com.fenbevex.baselibmodule.R.id.titleBackImageView)?.setImageResource(
                R.mipmap.icon_ret)
            findViewById<AppCompatTextView>(com.fenbevex.baselibmodule.R.id.titleCenterTextView)?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            
            // The outer layout uses F7F7F7 and the top panels use white, so the panels stand out
            // from the page background; in dark the same pairing is 000000 against 1A1A1A.
            mDataBinding?.allLayout?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.greyColourF7F7F7))
            mDataBinding?.topLine30View?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.whiteColour))
            mDataBinding?.topLayout?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.whiteColour))
            mDataBinding?.numberPeriodsTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.allPeriodsTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.answerBottomLayout?.background = ContextCompat.getDrawable(
                this, R.drawable.shape_white_view)
            mDataBinding?.settingTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.collectTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.settingImageView?.setBackgroundResource(
                R.mipmap.icon_dt_sz)
            mDataBinding?.answerBottomSheetTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.answerBottomSheetImageView?.setBackgroundResource(
                R.mipmap.icon_sheet)
            mDataBinding?.noteTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.noteImageView?.setBackgroundResource(
                R.mipmap.icon_dt_bj)
            mDataBinding?.commentTextView?.setTextColor(
                ContextCompat.getColor(this, R.color.blackColor333333))
            mDataBinding?.commentImageView?.setBackgroundResource(
                R.mipmap.icon_dt_pl)
            mDataBinding?.commentNumberTextView?.background = ContextCompat.getDrawable(
                this, R.drawable.shape_corner_8_graydddddd)
            mDataBinding?.bottomLineView?.setBackgroundColor(
                ContextCompat.getColor(this, R.color.greyColourDDDDDD))
        }
    }
}
