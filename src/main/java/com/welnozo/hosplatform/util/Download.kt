/*
 * Enqueues a URL with the system DownloadManager, saving it in the public Downloads folder under
 * the URL's last path segment, and registers a broadcast receiver tied to the returned download
 * id. When that download's completion broadcast arrives, the receiver reads its status. On success
 * it opens the saved file through FileUtil and calls onDownloadCompleted; on failure it calls
 * onDownloadFailed. It then unregisters itself, so the listener is held only as long as that
 * registration lasts.
 */
package com.welnozo.hosplatform.util

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import java.io.File

object Download {

    interface DownloadListener {
        fun onDownloadCompleted()
        fun onDownloadFailed()
    }

    /**
     * @param context : Context
     */
    @JvmStatic
    fun request(context: Context, url: String, downloadListener: DownloadListener? = null) {
        val fileName = getFileNameFromUrl(url)
        downloadFile(context, url, fileName, downloadListener)
    }

    /**
     * @param context : Context
     */
    private fun downloadFile(context: Context, pdfUrl: String?, fileName: String, downloadListener: DownloadListener? = null) {
        // A null URL enqueues nothing and registers no receiver, so the listener is never called.
        if (pdfUrl != null) {
            val request = DownloadManager.Request(Uri.parse(pdfUrl))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // enqueue returns at once with the id that the receiver later uses to tell this
            // download's broadcast from others.
            val downloadId = downloadManager.enqueue(request)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Each call registers its own receiver, which acts only on the completion
                // broadcast for the id returned by enqueue.
                context.registerReceiver(
                    DownloadReceiver(downloadListener).apply { expectedId = downloadId },
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(
                    DownloadReceiver(downloadListener).apply { expectedId = downloadId },
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                )
            }
        }
    }

    /**
     * @param context : Context
     */
    private fun openFile(downloadId: Long, context: Context?) {
        // -1 is the sentinel for an unknown id, so nothing is queried for it; a null context also
        // skips the lookup.
        if ((downloadId != -1L) && (context != null)) {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query = DownloadManager.Query().apply {
                setFilterById(downloadId)
            }
            val cursor = downloadManager.query(query)
            if (cursor.moveToFirst()) {
                // COLUMN_LOCAL_URI holds a URI string whose path part becomes the File handed to
                // FileUtil.openFile; a URI with no path becomes an empty path.
                val uriString = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))

                if (uriString != null) {
                    val uri = Uri.parse(uriString)
                    val file = File(uri.path ?: "")
                    try {
                        FileUtil.openFile(context, file)
                    } catch (e: ActivityNotFoundException) {
                        Log.e("OpenFile", "No activity found to handle the file")
                        e.printStackTrace()
                    } catch (e: Exception) {
                        Log.e("OpenFile", "Error opening file $e")
                        e.printStackTrace()
                    }
                } else {
                    Log.e("OpenFile", "Invalid or unsupported URI: $uriString")
                }
            }
            // The cursor is closed whether or not a row was found.
            cursor.close()
        }
    }

    /**
     * One receiver is created per download. expectedId stays -1 until downloadFile sets it, and
     * while it is -1 every completion broadcast is accepted.
     */
    class DownloadReceiver(val listener: DownloadListener?) : BroadcastReceiver() {
        var expectedId: Long = -1L

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // Broadcasts for other downloads return before the unregister step, so the
                // receiver keeps waiting for its own id.
                if (expectedId != -1L && downloadId != expectedId) return

                val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query().apply {
                    setFilterById(downloadId)
                }
                val cursor = downloadManager.query(query)
                if (cursor.moveToFirst()) {
                    // A null status column gives null, which, like a running or paused status,
                    // matches neither branch and notifies nobody.
                    val status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS).let { columnIndex ->
                        if (cursor.isNull(columnIndex)) null else cursor.getInt(columnIndex)
                    }
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // The file is opened before the listener hears of completion.
                            openFile(downloadId, context)
                            listener?.onDownloadCompleted()
                        }

                        DownloadManager.STATUS_FAILED -> {
                            listener?.onDownloadFailed()
                        }
                    }
                }
                cursor.close()

                if (context != null) {
                    // The receiver removes itself after its download's completion broadcast, so
                    // each registration handles at most one.
                    context.unregisterReceiver(this)
                }
            }
        }
    }

    /**
     * @param context : Context
     * @param pdfUrl : String
     */
    private fun shareFile(context: Context, pdfUrl: String?) {
        // Sends the file from Utility.getFileFromURL as a PDF stream and shows the chooser only
        // when some app resolves the send intent, because startActivity would otherwise throw
        // ActivityNotFoundException.
        val file = Utility.getFileFromURL(pdfUrl, context)
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, file)
            type = "application/pdf"
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, "Share File"))
        }
    }

    /**
     * @param context : Context
     */
    private fun openFileManagerFolder(context: Context) {
        val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
            // NEW_TASK is required to start an activity from a context that is not an Activity.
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
        // lastPathSegment is decoded, so an encoded slash can put a separator inside it;
        // File(...).name keeps only the text after the last separator. For example, a path
        // /files/report.pdf gives report.pdf, and a URL with no path gives an empty name.
        val uri = Uri.parse(url)
        val path = uri.lastPathSegment ?: uri.path ?: ""
        return File(path).name
    }
}
