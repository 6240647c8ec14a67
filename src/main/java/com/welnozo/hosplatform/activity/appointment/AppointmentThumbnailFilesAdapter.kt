/*
 * Shows appointment attachments as a RecyclerView list of thumbnails and sends taps either to
 * preview screens or to a listener the caller supplies. The caller passes a list through
 * updateData, which replaces the data and redraws all rows. The caller also registers an
 * OnItemClickListener through setItemClickListener. Binding takes one of two paths per item: files
 * already uploaded outside the new-appointment flow show a decoded base64 thumbnail and report
 * taps by file id, while local files load from their uri and open the PDF or photo preview
 * directly.
 */
package com.welnozo.hosplatform.activity.appointment

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.appointment.reponse.AppointmentThumbnailFilesModel
import com.welnozo.hosplatform.activity.common.PDFPreviewActivity
import com.welnozo.hosplatform.activity.common.PhotoPreviewActivity
import com.welnozo.hosplatform.util.StoreData

import java.util.ArrayList

class AppointmentThumbnailFilesAdapter(
    private val mCtx: Context, private val title: String?
) : RecyclerView.Adapter<AppointmentThumbnailFilesAdapter.ViewHolder>() {

    /**
     * Stays null until updateData is called. getItemCount and onBindViewHolder both dereference it
     * with !!, so updateData must run before the list is laid out.
     */
    private var files: List<AppointmentThumbnailFilesModel>? =
        null
    private val lang = StoreData(mCtx).userLang

    /**
     * Must be set before anyone taps an uploaded file or a delete icon, since both of those calls
     * use !!.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Keeps the caller's list by reference rather than copying it, then redraws every row. Passing
     * null makes the next count or bind throw.
     */
    fun updateData(files: ArrayList<AppointmentThumbnailFilesModel>?) {
        this.files = files
        notifyDataSetChanged()
    }

    override fun getItemCount() = files!!.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_new_appointment_files,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = files!![position]

        // Already uploaded files show their base64 thumbnail, or a PDF icon when there is none
        if (model.isUploaded && !model.isNewAppointment) {
            // Uploaded files cannot be deleted here. The listener is cleared so that a recycled
            // holder from a deletable row cannot fire a stale delete.
            holder.deleteFile.visibility = View.GONE
            holder.deleteFile.setOnClickListener(null)
            try {
                if (model.base64.isNullOrEmpty()) {
                    // Cancels any Glide request on this view, so an earlier image load cannot
                    // cover the PDF icon drawn as the background.
                    Glide.with(mCtx).clear(holder.fileView)
                    holder.fileView.background = mCtx.getDrawable(R.drawable.icon_pdf)
                    BaseTheme.setImageTintColor(holder.fileView, mCtx)
                } else {
                    holder.fileView.background = null
                    BaseTheme.clearImageTintColor(holder.fileView, mCtx)
                    // Flag 0 is Base64.DEFAULT. The decoded bytes become a Bitmap, which Glide
                    // then sets on the view.
                    val imageBytes = Base64.decode(model.base64, 0)
                    val image =

                        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    // clearOnDetach releases the request when the view is detached from its
                    // window.
                    Glide.with(mCtx)

                        .load(image)
                        .into(holder.fileView)
                        .clearOnDetach()
                }
            } catch (e: Exception) {
                // Reached when decoding fails, for example when an invalid base64 string makes
                // Base64.decode throw IllegalArgumentException.
                holder.fileView.background = null
                Glide.with(mCtx)
                    .load("")
                    .into(holder.fileView)
                    .clearOnDetach()
            }
            // Uploaded files are opened by id through the listener, not from a local uri.
            holder.fileView.setOnClickListener {
                mOnItemClickListener!!.viewPDF(model.id)
            }
            // Returning here skips the uri-based loading below, which only local files use.
            return
        } else {
            // Local files can be deleted only outside the new-appointment flow. Inside that flow
            // the delete icon stays hidden.
            if (!model.isNewAppointment) {
                holder.deleteFile.visibility = View.VISIBLE
                holder.deleteFile.setOnClickListener(
                    View.OnClickListener {
                        // Reports the position captured when the row was bound, for example 2 for
                        // the third row.
                        mOnItemClickListener!!.deleteFile(
                            position
                        )
                    }
                )
            } else {
                holder.deleteFile.visibility = View.GONE
            }
        }

        // The match ignores case. Every other extension is loaded as an image.
        if (model.extension.equals("pdf", true)) {
            // Both the PDF icon and the local images skip the disk and memory caches, so each bind
            // loads again from the source.
            Glide.with(mCtx).load(R.drawable.icon_pdf)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(holder.fileView)
            holder.fileView.setOnClickListener(View.OnClickListener {
                PDFPreviewActivity.openInternalPdfLocalUri(
                    mCtx, model.uri, title
                )
            })
            // The tint is set only for the PDF icon and cleared for photos, so a recycled holder
            // never keeps the wrong tint.
            BaseTheme.setImageTintColor(holder.fileView, mCtx)
        } else {
            BaseTheme.clearImageTintColor(holder.fileView, mCtx)
            Glide.with(mCtx).load(model.uri).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(holder.fileView)
            holder.fileView.setOnClickListener {
                PhotoPreviewActivity.open(
                    mCtx,
                    model.uri, null, title
                )
            }
        }
    }

    /**
     * Both image views are looked up once per holder, so each bind reuses them.
     */
    inner class ViewHolder(var layout: View) : RecyclerView.ViewHolder(layout) {
        var fileView: AppCompatImageView =
            layout.findViewById(R.id.fileView)
        var deleteFile: AppCompatImageView =
            layout.findViewById(R.id.deleteFile)
    }

    fun setItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * deleteFile receives the row position, while viewPDF receives the model id of a file that is
     * already uploaded.
     */
    interface OnItemClickListener {
        fun deleteFile(position: Int)
        fun viewPDF(id: Int)
    }
}
