/*
 * Full-screen viewer that pages through a list of image strings in a banner and shows the current
 * page number against the total. onCreate binds the layout, wires the back button and the banner's
 * lifecycle, and posts a KEY_SHOW_PICTURE_OPEN message on the default EventBus. It then reads the
 * list, start position and original-size flag from the intent extras. When the list is not empty,
 * a BannerShowImageAdapter is built over it, the counters are filled in, and a page listener keeps
 * the current number in step with swipes. The banner stays hidden while its adapter is set and is
 * shown again 200 ms later, after it jumps to the start position.
 */
package com.fenbevex.baselibmodule.widget.showimageview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityShowImageviewsBinding
import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.EventBus

/**
 * 图片查看界面 可以多图
 */
class ShowImageViewPage : BaseLibActivity() {
    private var imgListBeen: ArrayList<String>? = null
    private var currentPosition = 0
    private var imageAdapter: BannerShowImageAdapter? = null
    private var isOriginal: Boolean = false
    private var mDataBinding: ActivityShowImageviewsBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_show_imageviews)
        initView()
        sendEventBusMsg()
        getShowImageInfo()
    }

    private fun sendEventBusMsg() {
        val msg = EventBusMsg("KEY_SHOW_PICTURE_OPEN")
        EventBus.getDefault()
            .post(msg)
    }

    private fun initView() {
        // Registers this activity as the lifecycle owner the banner observes.
        mDataBinding?.banner?.addBannerLifecycleObserver(this)//添加绑定
        mDataBinding?.backImageView?.setOnClickListener {
            // Stops a second tap from finishing an activity that is already closing.
            if (!this.isFinishing)
                finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getShowImageInfo()
    }

    private fun getShowImageInfo() {
        try {
            intent?.apply {
                imgListBeen = getIntent().getStringArrayListExtra("KEY_IMAGEVIEW_LIST")
                isOriginal =
                    getIntent().getBooleanExtra("KEY_IMAGEVIEW_ORIGINAL", false)
                currentPosition = getIntent().getIntExtra("KEY_IMAGEVIEW_POSITION", 0)
            }

            // A missing or empty list leaves the banner with no adapter and the counters
            // untouched.
            imgListBeen?.let { mData ->
                if (mData.isNotEmpty()) {
                    imageAdapter =
                        BannerShowImageAdapter(mData, this)
                    imageAdapter?.setOnItemClickCallBack {
                    }
                    if (isOriginal) {
                        imageAdapter?.isOriginal = true
                    }
                    // The counters are 1-based: a start position of 2 in a list of 5 shows 3 and
                    // 5.
                    mDataBinding?.let { binding ->
                        binding.currentNumberTextView?.text = (currentPosition + 1).toString()
                        binding.maxNumberTextView?.text = (mData.size).toString()
                    }

                    mDataBinding?.let { binding ->
                        binding.banner?.addOnPageChangeListener(
                            object : OnPageChangeListener {
                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {

                                }

                                // position is the 0-based page, so the first page shows 1.
                                override fun onPageSelected(position: Int) {
                                    mDataBinding?.currentNumberTextView?.text =
                                        (position + 1).toString()
                                }

                                override fun onPageScrollStateChanged(state: Int) {

                                }
                            })
                    }
                    // Hiding the banner first keeps page 0 from showing before the delayed jump to
                    // currentPosition.
                    mDataBinding?.banner?.visibility = View.INVISIBLE
                    mDataBinding?.banner?.setAdapter(imageAdapter)
                    mDataBinding?.banner?.postDelayed({
                        // An out-of-range position, such as 7 for five images, is ignored and the
                        // banner stays on its first page; either way the banner is made visible.
                        if (currentPosition in 0 until mData.size)
                            mDataBinding?.banner?.setCurrentItem(currentPosition, false)
                        mDataBinding?.banner?.visibility = View.VISIBLE

                    }, 200)
                }
            }
        } catch (e: Exception) {
            // Any exception while reading extras or setting up the banner is only printed, and the
            // screen keeps whatever setup had already happened.
            e.printStackTrace()
        }
    }
}
