/*
 * Shows one image in a full-screen photo view, choosing its source from intent extras. onCreate
 * applies the header theme, then extras reads the title and sources and calls loadImage. loadImage
 * shows the loading indicator and uses the first available source: a remote URL fetched on the IO
 * dispatcher from a main-thread coroutine scope, a content URI resized through ResizeUtils, or
 * else a file path decoded directly. Each branch hides the indicator when it finishes.
 */
package com.welnozo.hosplatform.activity.common

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.ActivityPhotoBinding
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import com.welnozo.hosplatform.util.resize.ResizeUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoPreviewActivity: BaseActivity(), View.OnClickListener {
    private val binding by lazy { ActivityPhotoBinding.inflate(layoutInflater) }

    private var mImagePath: String? = null
    private var mImageUri: String? = ""
    /**
     * Set by openBase64 and decoded as a plain file path in the last branch of loadImage, only
     * when imagePath is absent.
     */
    private var file_base64_uri : String? = null
    /**
     * Coroutines launched here resume on the main thread, where the views can be updated.
     */
    private val scope = MainScope()
    private var title: String? = ""

    var mImageUrl:String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        initialTheme()
        extras()
        initialEvent()
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
    }

    private fun extras() {
        if(intent!=null) {
            mImagePath = intent.getStringExtra(EXTRA_IMAGE_PATH)
            mImageUri = intent.getStringExtra(EXTRA_IMAGE_URI)
            mImageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)
            file_base64_uri = intent.getStringExtra(EXTRA_IMAGE_PATH_BASE64)
            title = intent.getStringExtra(EXTRA_IMAGE_TITLE)

            if(title != null) {
                binding.tvTitle.text = title
            }
            loadImage()
        }
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener(this)
        binding.photoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.photoView.setOnTouchImageViewListener {  }
    }

    /**
     * Precedence is URL, then URI, then file. open() puts both uri and url, but a missing url
     * reads back as null, so passing only a uri reaches the second branch; openBase64 sets neither
     * and reaches the file branch.
     */
    private fun loadImage() {
        showLoading()

        if(mImageUrl != null) {
            scope.launch {
                // The fetch runs on the IO dispatcher and its result returns to the main thread. A
                // null bitmap leaves the view empty.
                var bitmap = withContext(Dispatchers.IO) {
                    Utility(this@PhotoPreviewActivity).getBitmapFromURL(mImageUrl)
                }
                bitmap?.let {
                    binding.photoView.setImageBitmap(bitmap)
                }
                // This runs once the fetch has finished.
                stopLoading()
            }
        }

        else if(mImageUri != null) {
            // ResizeUtils passes a result that may be null; only its bitmap is shown.
            ResizeUtils.runResizingToResult(contentResolver, Uri.parse(mImageUri)) {
                // The spinner is hidden whether or not the resize yields a result.
                it?.let {
                    binding.photoView.setImageBitmap(it.bitmap)
                }
                stopLoading()
            }
        }
        else {
            // The path comes from the imagePath extra, else from openBase64. With neither, the file
            // name is empty and decodeFile returns null. createBitmap then throws, and the catch
            // leaves the view blank.
            val file = File(mImagePath ?: file_base64_uri ?: "")
            val bmOptions = BitmapFactory.Options()

            try {
                val decodeBitmap = Bitmap.createBitmap(
                    BitmapFactory.decodeFile(
                        file.absolutePath,
                        bmOptions
                    )
                )
                binding.photoView.setImageBitmap(decodeBitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            stopLoading()
        }
    }

    /**
     * Only imgBack is registered with this listener, so any other id is ignored.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.imgBack -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the scope drops an unfinished URL fetch so it does not go on to update the
        // views of a destroyed activity.
        scope.cancel()
        super.onDestroy()
    }

    private fun showLoading() {
        ViewUtils.showLoading(this, true)
    }

    private fun stopLoading()
    {
        ViewUtils.showLoading(this, false)
    }

    companion object {
        /**
         * Read in extras, but neither opener below writes this key.
         */
        private const val EXTRA_IMAGE_PATH = "imagePath"
        private const val EXTRA_IMAGE_URI = "extra_image_uri"
        private const val EXTRA_IMAGE_URL = "extra_image_url"
        private const val EXTRA_IMAGE_PATH_BASE64 = "extra_image_path_base_64"
        private const val EXTRA_IMAGE_TITLE = "extra_image_fvtitle"

        /**
         * Either uri or url may be null; when both are given, loadImage uses url.
         */
        @JvmStatic
        fun open(context: Context, uri: String?, url: String?, title: String?) {
            val intent = Intent(context, PhotoPreviewActivity::class.java)
            intent.putExtra("extra_image_uri", uri)
            intent.putExtra("extra_image_url", url)
            intent.putExtra("extra_image_fvtitle", title)
            context.startActivity(intent)
        }

        /**
         * The file at this path is decoded at full size, without the resizing used for URIs.
         */
        @JvmStatic
        fun openBase64(context: Context, imagePath: String?, title: String?) {
            val intent = Intent(context, PhotoPreviewActivity::class.java)
            intent.putExtra("extra_image_path_base_64", imagePath)
            intent.putExtra("extra_image_fvtitle", title)

            context.startActivity(intent)
        }
    }
}
