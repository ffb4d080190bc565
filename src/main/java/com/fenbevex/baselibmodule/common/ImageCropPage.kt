/*
 * Hosts a uCrop GestureCropImageView and OverlayView so the user can crop one image, then returns
 * the outcome to the caller through setResult. onCreate binds the layout and wires the cancel and
 * complete buttons. It then takes the views from the binding, reads the input and output URIs and
 * the crop options from the launching intent, and enables gestures for index 0 of the
 * allowed-gesture array. Complete crops and saves to the output URI and finishes with RESULT_OK
 * and that URI. A load failure, a crop failure or missing input finishes with result code 96 and
 * the Throwable in an Error extra.
 */
package com.fenbevex.baselibmodule.common

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil

import com.fenbevex.baselibmodule.R
import com.fenbevex.baselibmodule.base.BaseLibActivity
import com.fenbevex.baselibmodule.databinding.ActivityImageCropBinding
import com.fenbevex.baselibmodule.utils.clicklistener.OnMultiClickListener
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.model.AspectRatio
import com.yalantis.ucrop.view.CropImageView
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView.TransformImageListener

class ImageCropPage : BaseLibActivity() {
    private var mDataBinding: ActivityImageCropBinding? = null
    private var mGestureCropImageView: GestureCropImageView? = null
    private var mOverlayView: OverlayView? = null
    /**
     * Fades the crop view to full opacity over 300 ms once the image has loaded. A load failure
     * returns the exception as the result and closes the page. Rotate and scale events are
     * ignored.
     */
    private val mImageListener: TransformImageListener = object : TransformImageListener {
        override fun onRotate(currentAngle: Float) {}
        override fun onScale(currentScale: Float) {}
        override fun onLoadComplete() {
            mDataBinding?.ucrop?.animate()?.alpha(1f)?.setDuration(300)?.interpolator = AccelerateInterpolator()
        }

        override fun onLoadFailure(e: java.lang.Exception) {
            setResultError(e)
            finish()
        }
    }

    /**
     * Format and quality used when the crop is saved; processOptions may replace both from the
     * intent.
     */
    private var mCompressFormat: Bitmap.CompressFormat = DEFAULT_COMPRESS_FORMAT
    private var mCompressQuality: Int = DEFAULT_COMPRESS_QUALITY
    /**
     * One gesture mode per index, each compared with SCALE, ROTATE or ALL. An intent array
     * replaces this only when it has exactly TABS_COUNT entries.
     */
    private var mAllowedGestures = intArrayOf(SCALE, ROTATE, ALL)

    /**
     * Marks int parameters meant as indexes into mAllowedGestures; it is kept only in source, so
     * it adds no runtime check.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class GestureTypes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_crop)
        try {
            // Lets vector drawables load from resources; a failure here is only logged, so the
            // page still opens.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        mDataBinding?.cancelTextView?.setOnClickListener(object :
            OnMultiClickListener() {
            override fun onMultiClick(view: View) {
                // Ignored once the activity is finishing. No result is set here, so the caller
                // gets the default canceled result.
                if (!isFinishing) {
                    finish()
                }
            }
        })

        mDataBinding?.completeTextView?.setOnClickListener(object :
            OnMultiClickListener() {
            override fun onMultiClick(view: View) {
                // Prevents a second crop from starting after a result has already closed the page.
                if (!isFinishing) {
                    cropAndSaveImage()
                }
            }
        })

        // Order matters. The views must come out of the binding before setImageData, which
        // configures them and calls setImageUri on the crop view. Gestures are set last, on the
        // configured view.
        initiateRootViews()
        setImageData(intent)
        setInitialState()
    }

    private fun setInitialState() {
        setAllowedGestures(0)
    }

    /**
     * Enables scaling when the entry at tab is ALL or SCALE, and rotation when it is ALL or
     * ROTATE. With the default array and tab 0 the entry is SCALE (1), so scaling is on and
     * rotation is off. An index outside the array throws and is only logged, and the view keeps
     * its previous settings.
     */
    private fun setAllowedGestures(@GestureTypes tab: Int) {
        try {
            if (mGestureCropImageView != null) {
                mGestureCropImageView!!.isScaleEnabled =
                    mAllowedGestures[tab] == ALL || mAllowedGestures[tab] == SCALE
            }

            if (mGestureCropImageView != null) {
                mGestureCropImageView!!.isRotateEnabled =
                    mAllowedGestures[tab] == ALL || mAllowedGestures[tab] == ROTATE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Crops image and sets result to the result intent
     * 剪裁并保存图像
     */
    private fun cropAndSaveImage() {
        // Crops the visible region and writes it in mCompressFormat at mCompressQuality. The
        // callback then finishes with either the saved URI or the failure. If the view is null,
        // nothing happens and the page stays open.
        try {
            if (mGestureCropImageView != null) {
                mGestureCropImageView!!.cropAndSaveImage(
                    mCompressFormat, mCompressQuality,
                    object : BitmapCropCallback {

                        override fun onBitmapCropped(
                            resultUri: Uri,
                            offsetX: Int,
                            offsetY: Int,
                            imageWidth: Int,
                            imageHeight: Int
                        ) {
                            setResultUri(resultUri)
                            finish()
                        }

                        override fun onCropFailure(t: Throwable) {
                            setResultError(t)
                            finish()
                        }
                    }
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the URI with cropped image to the target Activity
     *
     * @param uri resource Uri pointing to cropped image
     */
    private fun setResultUri(uri: Uri?) {
        // Puts the cropped image's URI under the same OutputUri key the caller used to pass the
        // destination.
        setResult(RESULT_OK, Intent().putExtra("com.fenbevex.baselibmodule.OutputUri", uri))
    }

    /**
     * Takes the crop image view and the overlay view from the layout.
     */
    private fun initiateRootViews() {
        // Null when the binding or its ucrop view is missing; the overlay and listener calls below
        // then do nothing through their safe calls.
        mGestureCropImageView = if (mDataBinding!=null && mDataBinding?.ucrop!=null){
            mDataBinding?.ucrop?.cropImageView
        }else{
            null
        }

        mOverlayView = mDataBinding?.ucrop?.overlayView
        // Registered before any image is set, so that onLoadComplete or onLoadFailure fires for
        // the load started in setImageData.
        mGestureCropImageView?.setTransformImageListener(mImageListener)
    }

    /**
     * This method extracts [Uri] of source image from the Intent.
     * 此方法从意图中提取源图像的 [Uri]。
     *
     * @param intent - intent that setups the crop properly
     */
    private fun setImageData(intent: Intent?) {
        // A null intent sets no result and leaves the page open.
        if (intent != null) {
            val inputUri: Uri? = intent.getParcelableExtra("com.fenbevex.baselibmodule.InputUri")
            val outputUri: Uri? = intent.getParcelableExtra("com.fenbevex.baselibmodule.OutputUri")
            // Applies the options before the load begins, so the view is configured first.
            processOptions(intent)
            if (inputUri != null && outputUri != null) {
                try {
                    // The non-null assertion throws if the crop view was not found. That
                    // exception, like any other from setImageUri, becomes the error result and
                    // closes the page.
                    mGestureCropImageView!!.setImageUri(inputUri, outputUri)
                } catch (e: java.lang.Exception) {
                    setResultError(e)
                    finish()
                }
            } else {
                // If either URI is missing, the page reports a NullPointerException carrying the
                // input-absent message and closes.
                setResultError(NullPointerException(getString(R.string.ucrop_error_input_data_is_absent_base)))
                finish()
            }
        }
    }

    /**
     * Adds error to the result intent and sets the error result code
     * 向结果意图添加错误并设置错误结果代码
     *
     * @param error an error to add to intent under Error key
     */
    private fun setResultError(error: Throwable) {
        // The Throwable travels as a Serializable extra under the Error key, with result code 96.
        setResult(96, Intent().putExtra("com.fenbevex.baselibmodule.Error", error))
    }

    /**
     * Reads the crop options from the intent and applies them to the views.
     *
     * @param intent - intent that setups the crop properly
     */
    private fun processOptions(intent: Intent?) {
        // Initialize options of the Activity
        // 初始化活动的选项
        if (intent != null) {

            val compressionFormatName: String? = intent.getStringExtra("com.fenbevex.baselibmodule.CompressionFormatName")
            // A missing or empty name keeps JPEG. Otherwise the name must match a
            // Bitmap.CompressFormat constant such as "PNG"; valueOf throws
            // IllegalArgumentException for a name that matches none.
            val format: Bitmap.CompressFormat? = if (!TextUtils.isEmpty(compressionFormatName)) {
                Bitmap.CompressFormat.valueOf(compressionFormatName!!)
            } else {
                null
            }
            mCompressFormat = format ?: DEFAULT_COMPRESS_FORMAT
            // Quality stays at 90 when the extra is absent.
            mCompressQuality = intent.getIntExtra(
                "com.fenbevex.baselibmodule.CompressionQuality", DEFAULT_COMPRESS_QUALITY
            )
            val allowedGestures: IntArray? = intent.getIntArrayExtra("com.fenbevex.baselibmodule.AllowedGestures")
            // An array of any other length, for example two entries, is ignored, and the SCALE,
            // ROTATE, ALL default stays.
            if (allowedGestures != null && allowedGestures.size == TABS_COUNT) {
                mAllowedGestures = allowedGestures
            }

            // [START] Gestures options
            // 【开始】手势选项
            mGestureCropImageView?.setMaxBitmapSize(
                intent.getIntExtra(
                    "com.fenbevex.baselibmodule.MaxBitmapSize",
                    CropImageView.DEFAULT_MAX_BITMAP_SIZE
                )
            )
            mGestureCropImageView?.setMaxScaleMultiplier(intent
                .getFloatExtra(
                    "com.fenbevex.baselibmodule.MaxScaleMultiplier",
                    CropImageView.DEFAULT_MAX_SCALE_MULTIPLIER
                )
            )
            // The duration is read as an Int and widened to Long for the view.
            mGestureCropImageView?.setImageToWrapCropBoundsAnimDuration(
                intent.getIntExtra(
                    "com.fenbevex.baselibmodule.ImageToCropBoundsAnimDuration",
                    CropImageView.DEFAULT_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION
                ).toLong()
            )
            // [END] Gestures options

            // [START] Crop image View options
            //【开始】裁剪图像视图选项
            mOverlayView?.setFreestyleCropEnabled(
                intent.getBooleanExtra("com.fenbevex.baselibmodule.FreeStyleCrop", false)
            )
            // Colors and stroke widths fall back to the module's own ucrop color and dimension
            // resources when the extras are absent.
            mOverlayView?.setDimmedColor(
                intent.getIntExtra(
                    "com.fenbevex.baselibmodule.DimmedLayerColor",
                    resources.getColor(R.color.ucrop_color_default_dimmed_base)
                )
            )
            mOverlayView?.setCircleDimmedLayer(
                intent.getBooleanExtra(
                    "com.fenbevex.baselibmodule.CircleDimmedLayer",
                    false
                )
            )
            // The crop frame and grid are shown unless the caller passes false.
            mOverlayView?.setShowCropFrame(
                intent.getBooleanExtra(
                    "com.fenbevex.baselibmodule.ShowCropFrame",
                    true
                )
            )
            mOverlayView?.setCropFrameColor(
                intent.getIntExtra(
                    "com.fenbevex.baselibmodule.CropFrameColor",
                    resources.getColor(R.color.ucrop_color_default_crop_frame_base)
                )
            )
            mOverlayView?.setCropFrameStrokeWidth(
                intent.getIntExtra(
                    "com.fenbevex.baselibmodule.CropFrameStrokeWidth",
                    resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width_base)
                )
            )
            mOverlayView?.setCropFrameStrokeWidth(
                intent.getIntExtra(
                    "com.fenbevex.baselibmodule.CropFrameStrokeWidth",
                    resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width_base)
                )
            )
            mOverlayView?.setShowCropGrid(
                intent.getBooleanExtra(
                    "com.fenbevex.baselibmodule.ShowCropGrid",
                    true
                )
            )
            // Grid row and column counts fall back to the OverlayView defaults.
            mOverlayView?.setCropGridRowCount(
                intent.getIntExtra(
                    "com.fenbevex.baselibmodule.CropGridRowCount",
                    OverlayView.DEFAULT_CROP_GRID_ROW_COUNT
                )
            )
            mOverlayView?.setCropGridColumnCount(
                intent.getIntExtra(
                    "com.fenbevex.baselibmodule.CropGridColumnCount",
                    OverlayView.DEFAULT_CROP_GRID_COLUMN_COUNT
                )
            )
            mOverlayView?.setCropGridColor(
                intent.getIntExtra(
                    "com.fenbevex.baselibmodule.CropGridColor",
                    resources.getColor(R.color.ucrop_color_default_crop_grid_base)
                )
            )
            mOverlayView?.setCropGridStrokeWidth(
                intent.getIntExtra(
                    "com.fenbevex.baselibmodule.CropGridStrokeWidth",
                    resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width_base)
                )
            )

            // [END] Crop image View options

            // [START] Aspect ratio options

            // Aspect ratio options
            // 宽高比
            val aspectRatioX: Float = intent.getFloatExtra("com.fenbevex.baselibmodule.AspectRatioX", -1f)
            // -1 marks an absent ratio. An explicit ratio is used only when both the X and Y
            // extras are non-negative.
            val aspectRatioY: Float = intent.getFloatExtra("com.fenbevex.baselibmodule.AspectRatioY", -1f)

            val aspectRatioSelectedByDefault: Int =
                intent.getIntExtra("com.fenbevex.baselibmodule.AspectRatioSelectedByDefault", 0)
            val aspectRatioList: ArrayList<AspectRatio>? = intent.getParcelableArrayListExtra(
                "com.fenbevex.baselibmodule.AspectRatioOptions"
            )
            //比例x
            if (aspectRatioX >= 0 && aspectRatioY >= 0) {
                // For example, 16 and 9 give about 1.78. 0 and 0 give NaN, which is passed on as
                // 0f.
                val targetAspectRatio = aspectRatioX / aspectRatioY
                mGestureCropImageView?.setTargetAspectRatio(if (java.lang.Float.isNaN(targetAspectRatio)) 0f else targetAspectRatio)
            } else if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size) {

                //默认比例
                val targetAspectRatio: Float =
                    aspectRatioList.get(aspectRatioSelectedByDefault).aspectRatioX / aspectRatioList.get(
                        aspectRatioSelectedByDefault
                    ).aspectRatioY
                // Otherwise the list entry at the default index supplies X/Y, for example 4:3
                // gives about 1.33, and NaN again maps to 0f. This branch needs the index to be
                // below the list size.
                mGestureCropImageView?.setTargetAspectRatio(if (java.lang.Float.isNaN(targetAspectRatio)) 0f else targetAspectRatio)
            } else {
                // With no explicit ratio and no usable list entry, the crop follows the source
                // image's own proportions.
                mGestureCropImageView?.setTargetAspectRatio(CropImageView.SOURCE_IMAGE_ASPECT_RATIO)
            }

            // Result bitmap max size options
            //结果位图最大尺寸选项
            val maxSizeX: Int = intent.getIntExtra("com.fenbevex.baselibmodule.MaxSizeX", 0)
            val maxSizeY: Int = intent.getIntExtra("com.fenbevex.baselibmodule.MaxSizeY", 0)

            // Both limits must be positive. For instance, 1080 and 0 leaves the view's own
            // result-size limits unchanged.
            if (maxSizeX > 0 && maxSizeY > 0) {
                mGestureCropImageView?.setMaxResultImageSizeX(maxSizeX)
                mGestureCropImageView?.setMaxResultImageSizeY(maxSizeY)
            }
        }
    }


    /**
     * Stops any running crop-view animations when the page leaves the screen; errors are only
     * logged.
     */
    override fun onStop() {
        super.onStop()
        try {
            if (mGestureCropImageView != null) {
                mGestureCropImageView!!.cancelAllAnimations()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The defaults are JPEG at quality 90. TABS_COUNT is the required length of an
     * allowed-gestures array, and SCALE, ROTATE and ALL are the values its entries are compared
     * with in setAllowedGestures.
     */
    companion object {
        private val DEFAULT_COMPRESS_QUALITY = 90
        private val DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG

        private val TABS_COUNT = 3

        private const val SCALE = 1
        private const val ROTATE = 2
        private const val ALL = 3
    }
}
