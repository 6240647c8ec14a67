/*
 * Shows referral attachments in a RecyclerView. An item whose type is true is the attach tile, and
 * every other item is an image. The owner passes items in through updateData and must do so before
 * the first layout, because getItemCount dereferences files. The remove flag chooses between local
 * images loaded from uri with a delete button and remote images loaded from url without one. Taps
 * on the attach tile and on delete go back to the owner through OnItemClickListener, and taps on
 * an image open PhotoPreviewActivity.
 */
package com.welnozo.hosplatform.activity.referrals

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.common.PhotoPreviewActivity
import com.welnozo.hosplatform.util.StoreData

class ReferralsFilesAdapter(
    private val mCtx: Context, private var remove: Boolean
) : RecyclerView.Adapter<ReferralsFilesAdapter.ViewHolder>() {

    private var files: List<ReferralsFilesModel>? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    private val lang = StoreData(mCtx).userLang

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(files: List<ReferralsFilesModel>) {
        this.files = files
        // No diff is computed, so every visible item is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return files!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_new_appointment_files, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = files!![position]

        // When type is true, this item is the attach tile: a camera icon on its own background,
        // 55px padding, and no delete button.
        if (model.type) {
            // Clearing first cancels any load still pending on a recycled holder, so an older
            // image cannot land on top of this item.
            Glide.with(mCtx).clear(holder.fileView)
            holder.fileView.scaleType = ImageView.ScaleType.FIT_CENTER
            holder.fileView.background = mCtx.getDrawable(R.drawable.bg_attach_referral)
            holder.fileView.setImageResource(R.drawable.ic_camera_referral)
            holder.fileView.setPadding(55, 55, 55, 55)
            holder.deleteFile.visibility = View.GONE
        } else {
            Glide.with(mCtx).clear(holder.fileView)
            holder.fileView.scaleType = ImageView.ScaleType.CENTER_CROP
            // A holder that last showed the attach tile keeps its background and padding otherwise.
            holder.fileView.background = null
            holder.fileView.setPadding(0, 0, 0, 0)
            holder.deleteFile.visibility = View.VISIBLE
            // This branch sets the delete button's final visibility, replacing the value set just
            // above.
            if (remove) {
                // clearOnDetach releases the request when the view is detached from the window.
                Glide.with(mCtx).load(model.uri).into(holder.fileView).clearOnDetach()
                holder.deleteFile.visibility = View.VISIBLE
            } else {
                Glide.with(mCtx).load(model.url).into(holder.fileView).clearOnDetach()
                holder.deleteFile.visibility = View.GONE
            }
        }

        holder.fileView.setOnClickListener {
            if (model.type) {
                // The listener must be set through setItemClickListener before the first tap, or
                // the !! throws.
                mOnItemClickListener!!.attachFiles()
            } else {
                if (remove) {
                    // In remove mode the local Uri is passed as a string in the first argument;
                    // otherwise the url goes in the second argument.
                    PhotoPreviewActivity.open(mCtx, (model.uri).toString(), null, mCtx.getString(R.string.title_referral_th))
                } else {
                    PhotoPreviewActivity.open(mCtx, null, model.url, mCtx.getString(R.string.title_referral_th))
                }
            }
        }
        holder.deleteFile.setOnClickListener {
            // Passes the position captured at bind time. updateData rebinds every item, so the
            // position stays current as long as the owner calls it after each removal.
            mOnItemClickListener!!.deleteFile(
                position
            )
        }
    }

    fun setItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun attachFiles()
        fun deleteFile(position: Int)
    }

    /**
     * Looks up the two image views once for each inflated row.
     */
    inner class ViewHolder(var layout: View) :
        RecyclerView.ViewHolder(layout) {
        var fileView: ImageView = layout.findViewById(R.id.fileView)
        var deleteFile: ImageView = layout.findViewById(R.id.deleteFile)
    }
}
