/*
 * Downloads a URL through the system DownloadManager into an app-named subfolder of the public
 * Downloads directory, after first checking network availability. request reports onDownloadFailed
 * at once when offline; otherwise downloadFile enqueues the file and registers a receiver bound to
 * the returned id. On the completion broadcast that receiver reads the final status, calls the
 * listener's completed or failed callback, and unregisters itself. The public openFile shows a
 * downloaded file as a PDF through a FileProvider URI.
 */
package com.welnozo.hosplatform.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.welnozo.hosplatform.R
import java.io.File

object DownloadFile {

    interface DownloadListener {
        fun onDownloadCompleted()
        fun onDownloadFailed()
    }

    /**
     * @param context : Context
     */
    @JvmStatic
    fun request( context : Context, url : String, downloadListener: DownloadListener? = null ) {
        val fileName    = getFileNameFromUrl(url)
        // When offline nothing is enqueued, and onDownloadFailed runs synchronously on the
        // caller's thread before request returns.
        val isAvailable = NetworkAvailability.isAvailable(context)

        var isCheck = false

        if (isAvailable) {
            isCheck = true
            downloadFile(context, url, fileName, downloadListener)
        }

        if (!isCheck) {
            downloadListener?.onDownloadFailed()
        }
    }

    /**
     * @param context : Context
     */
    fun downloadFile(context: Context, pdfUrl: String?, fileName : String, downloadListener: DownloadListener? = null) {

        // The subfolder under Downloads takes its name from the app_name string resource, so
        // changing that resource changes where files are saved.
        val folderName = context.getText(R.string.app_name).toString()
        if (pdfUrl != null) {
            val subFolder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName)

            // Creates the subfolder before the enqueue, which names folderName/fileName as its
            // destination.
            if (!subFolder.exists()) {
                subFolder.mkdirs()
            }

            val request = DownloadManager.Request(Uri.parse(pdfUrl))
                .setTitle(fileName)
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folderName + "/" + fileName)

            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadId = downloadManager.enqueue(request)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    DownloadReceiver(downloadListener).apply { expectedId = downloadId },
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    Context.RECEIVER_EXPORTED
                )
            } else {

                // Older releases go through ContextCompat and pass the same exported flag as the
                // branch above.
                ContextCompat.registerReceiver(
                    context,
                    DownloadReceiver(downloadListener).apply { expectedId = downloadId },
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        }
    }

    /**
     * @param context : Context
     */
    private fun openFile(downloadId: Long, context: Context?) {
        if ((downloadId != -1L) && (context != null)) {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query = DownloadManager.Query().apply {
                setFilterById(downloadId)
            }
            val cursor = downloadManager.query(query)
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
            }
            cursor.close()
        }
    }

    class DownloadReceiver(private val listener: DownloadListener?) : BroadcastReceiver() {
        /**
         * -1 means no id has been set, and in that state every completion broadcast is accepted.
         */
        internal var expectedId: Long = -1L

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // Broadcasts for other ids return before the unregister step, so the receiver
                // stays registered until its own download finishes.
                if (expectedId != -1L && downloadId != expectedId) return

                val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query().apply {
                    setFilterById(downloadId)
                }
                val cursor = downloadManager.query(query)
                if (cursor.moveToFirst()) {
                    // A null status, or one that is still running or paused, matches neither
                    // branch below, so no callback fires, though the receiver still unregisters.
                    val status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS).let { columnIndex ->
                        if (cursor.isNull(columnIndex)) null else cursor.getInt(columnIndex)
                    }
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // onDownloadCompleted fires only when a context came with the
                            // broadcast.
                            if (context != null) {
                                openFile(downloadId, context)
                                listener?.onDownloadCompleted()
                            }
                        }
                        DownloadManager.STATUS_FAILED -> {
                            listener?.onDownloadFailed()
                        }
                    }
                }
                cursor.close()

                if (context != null) {
                    context.unregisterReceiver(this)
                }
            }
        }
    }

    /**
     * @param context : Context
     */
    fun openFile(context: Context, file: File?) {
        // file must be non-null and must lie under a path shared by the FileProvider whose
        // authority is the package name plus ".provider"; the content URI and the read grant let
        // the viewer app open it.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file!!)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setDataAndType(uri, "application/pdf")
        }
        try {
            // If no app can view PDFs, startActivity throws and the error is only logged, so
            // callers get no signal.
            context.startActivity(intent)

        } catch (e: Exception) {
            Log.i("log-open-file", "Cannot open file." + e.toString())
        }
    }

    /**
     * @param context : Context
     */
    private fun openFileManagerFolder(context: Context) {
        val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
            // NEW_TASK is set because the context may not be an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        context.startActivity(intent)
    }

    /**
     * @param url : String
     */
    @JvmStatic
    fun getFileNameFromUrl(url: String): String {
        // A path /files/report.pdf yields report.pdf; a URL with no path yields an empty name.
        val uri = Uri.parse(url)
        val path = uri.lastPathSegment ?: uri.path ?: ""
        return File(path).name
    }
}
