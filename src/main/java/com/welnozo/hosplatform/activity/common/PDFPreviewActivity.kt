/*
 * Shows a single PDF in a full-screen viewer, taking its source from intent extras written by the
 * companion's three open helpers. onCreate calls extras, which sets the title, may reveal the
 * download controls and picks one source. A content URI goes straight to the viewer, while a
 * remote URL is fetched on a background AsyncTask whose stream is handed to the viewer on the main
 * thread. The download button passes a storage-permission check before giving the URL to Download,
 * and the loading indicator is shown only for the remote fetch.
 */
package com.welnozo.hosplatform.activity.common

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.databinding.ActivityPdfpreviewBinding
import com.welnozo.hosplatform.util.Download
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.PermissionUtils
import com.welnozo.hosplatform.util.ViewUtils
import java.io.BufferedInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class PDFPreviewActivity : BaseActivity() {

    private val binding by lazy { ActivityPdfpreviewBinding.inflate(layoutInflater) }

    /**
     * internalPDF starts null while the other sources start empty. extras overwrites all of them
     * with getStringExtra, which yields null for any missing key, so these defaults only remain if
     * intent is null, and then loadPDF is never called.
     */
    private var internalPDF: String? = null
    private var pdfUrl: String? = ""
    private var pdfLocalUri: String? = ""
    private var title: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        // extras also starts loading the PDF, so the content view must already be set; the theme
        // and click handlers are applied after loading has begun.
        extras()
        initialTheme()
        initialEvent()
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires. The download goes ahead only if
     * PermissionUtils accepts the returned grant map; otherwise nothing happens.
     */
    private val requestPermissionDownload =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (PermissionUtils.checkGrantedDownload(it)) {
                callDownload()
            }
        }

    private fun extras() {
        if(intent!= null) {
            internalPDF = intent.getStringExtra(EXTRA_IMAGE_URI)
            title = intent.getStringExtra(EXTRA_IMAGE_TITLE)
            pdfUrl = intent.getStringExtra(EXTRA_PDF_URL)
            pdfLocalUri = intent.getStringExtra(EXTRA_PDF_LOCAL_URI)
            val allowDownload = intent.getBooleanExtra(EXTRA_ALLOW_DOWNLOAD, false)

            if(title != null) {
                binding.tvTitle.text = title
            }
            // With downloads allowed, the download icon and bottom toolbar are shown and the
            // forward icon is drawn at 40% opacity; otherwise they keep their layout visibility.
            if(allowDownload) {
                binding.imgDownload.visibility = View.VISIBLE
                binding.bottomToolbarContainer.visibility = View.VISIBLE
                binding.forwardIcon.alpha=0.4f
            }
            loadPDF()
        }
    }

    /**
     * One source is used, in fixed precedence: internal URI, then remote URL, then local URI. Each
     * opener sets only one of these keys, so openInternalPdfLocalUri leaves the first two null and
     * reaches the last branch. With none set, nothing loads.
     */
    private fun loadPDF() {
        if(internalPDF !=null) {
            val myUri: Uri = Uri.parse(internalPDF)
            loadPdfFromUri(myUri)
        }
        else if(pdfUrl != null) {
            showLoading()
            RetrivePDFfromUrl().execute(pdfUrl)
        }
        else if(pdfLocalUri !=null) {
            val myUri: Uri = Uri.parse(pdfLocalUri)
            loadPdfFromUri(myUri)
        }
    }

    private fun checkPermission() {
        // From Android 10 (API 29) the write permission is not requested and the download starts
        // directly. Below that it starts at once if already granted; otherwise the launcher asks
        // and its callback continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callDownload()
            return
        }
        val permissions = arrayOf(WRITE_EXTERNAL_STORAGE)
        if (PermissionUtils.hasPermissions(this, permissions)) {
            callDownload()
            return
        }
        PermissionUtils.checkPermissionAllow(
            this,
            requestPermissionDownload,
            permissions
        )
    }

    /**
     * Acts only when pdfUrl is non-null, so for URI sources the button has no effect. Completion
     * and failure are shown as short toasts whose text MessageUiManager looks up by message id.
     */
    private fun callDownload() {
        pdfUrl?.let {
            val msg = MessageUiManager.with(this)
            Download.request(this, it, object: Download.DownloadListener {
                override fun onDownloadCompleted() {
                    Toast.makeText(
                        this@PDFPreviewActivity,
                        msg.getMessageUi(11070282),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onDownloadFailed() {
                    Toast.makeText(
                        this@PDFPreviewActivity,
                        msg.getMessageUi(11070283),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            })
        }
    }

    private fun loadPdfFromUri(myUri: Uri) {
        binding.pdfView.fromUri(myUri)
            .onRender {
                OnRenderListener {
                    stopLoading()
                }
            }
            .onLoad {
                OnLoadCompleteListener {
                    stopLoading()
                }
            }
            .onError {
                stopLoading()
            }
            .load()
    }

    /**
     * Both the header back button and the bottom backward icon close the screen.
     */
    private fun initialEvent() {
        binding.imgBack.setOnClickListener{
            finish()
        }
        binding.imgDownload.setOnClickListener{
           checkPermission()
        }
        binding.backwardIcon.setOnClickListener{
            finish()
        }
        binding.forwardIcon.setOnClickListener{
        }
    }

    private fun showLoading() {
        ViewUtils.showLoading(this, true)
    }

    private fun stopLoading()
    {
        ViewUtils.showLoading(this, false)
    }

    /**
     * Fetches the remote PDF off the main thread and returns the open stream to onPostExecute,
     * which runs on the main thread. As an inner class it reaches the activity's binding and
     * loading helpers.
     */
    inner class RetrivePDFfromUrl : AsyncTask<String, Void, InputStream?>() {

        override fun doInBackground(vararg params: String?): InputStream? {
            var inputStream: InputStream? = null
            try {
                val url = URL(params[0])
                // Only the exact protocol http gets a plain HttpURLConnection. Every other
                // protocol is cast to HttpsURLConnection, so a URL that is neither http nor https
                // throws here and ends in the catch with a null result.
                if (url.protocol == "http") {
                    val urlConnection: HttpURLConnection = url.openConnection() as HttpURLConnection
                    // Any status other than 200 leaves inputStream null without an exception,
                    // which onPostExecute handles like a failure.
                    if (urlConnection.responseCode == 200) {
                        inputStream =
                            BufferedInputStream(urlConnection.inputStream)
                    }
                } else {
                    val httpsURLConnection: HttpsURLConnection =
                        url.openConnection() as HttpsURLConnection
                    if (httpsURLConnection.responseCode == 200) {
                        inputStream =
                            BufferedInputStream(httpsURLConnection.inputStream)
                    }
                }
            } catch (e: Exception) {
                // A missing or malformed URL, a failed connection or a failed cast all land here
                // and yield null.
                e.printStackTrace()
                ViewUtils.showLoading(this@PDFPreviewActivity, false)
                return null
            }
            return inputStream
        }

        override fun onPostExecute(result: InputStream?) {
            // A non-null stream goes to the viewer, and the indicator is hidden right after load()
            // is started rather than after rendering. A null result only hides the indicator.
            if(result!=null) {
                binding.pdfView.fromStream(result)
                    .onRender {
                        OnRenderListener {
                            stopLoading()
                        }
                    }
                    .onLoad {
                        OnLoadCompleteListener {
                            stopLoading()
                        }
                    }
                    .onError {
                        stopLoading()
                    }
                    .load()
                stopLoading()
            } else {
                stopLoading()
            }
        }
    }

    companion object {
        private const val EXTRA_IMAGE_URI = "extra_image_uri"
        private const val EXTRA_IMAGE_TITLE  = "extra_image_title"
        private const val EXTRA_PDF_URL= "extra_pdf_url"
        private const val EXTRA_PDF_LOCAL_URI = "extra_pdf_local_uri"
        private const val EXTRA_ALLOW_DOWNLOAD = "extra_allow_download"

        /**
         * The openers write literal key strings that must match the private constants read in
         * extras. allowDownload defaults to false, which keeps the download controls hidden.
         */
        @JvmStatic
        fun openInternalPdf(context: Context, imagePath: String?, title: String?, allowDownload:Boolean = false) {
            val intent = Intent(context, PDFPreviewActivity::class.java)
            intent.putExtra("extra_image_uri", imagePath)
            intent.putExtra("extra_image_title", title)
            intent.putExtra("extra_allow_download", allowDownload)
            context.startActivity(intent)
        }
        /**
         * Puts no download flag, so getBooleanExtra falls back to false and the download controls
         * stay hidden.
         */
        @JvmStatic
        fun openInternalPdfLocalUri(context: Context, imagePath: String?, title: String?) {
            val intent = Intent(context, PDFPreviewActivity::class.java)
            intent.putExtra("extra_pdf_local_uri", imagePath)
            intent.putExtra("extra_image_title", title)
            context.startActivity(intent)
        }
        /**
         * The only opener whose source callDownload can act on.
         */
        @JvmStatic
        fun openInternalPdfUrl(context: Context, imagePath: String?, title: String?, allowDownload:Boolean = false) {
            val intent = Intent(context, PDFPreviewActivity::class.java)
            intent.putExtra("extra_pdf_url", imagePath)
            intent.putExtra("extra_image_title", title)
            intent.putExtra("extra_allow_download", allowDownload)
            context.startActivity(intent)
        }
    }
}
