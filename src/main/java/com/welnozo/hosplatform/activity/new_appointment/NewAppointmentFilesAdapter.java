/*
 * Shows attached appointment files as thumbnails: PDFs get a tinted icon, other files are loaded
 * into the image view with Glide. Each model is either uploaded, so it is loaded and opened by
 * URL, or local, so it uses its URI, and tapping opens the matching PDF or photo preview.
 * updateData replaces the list and redraws every row, and a per-row delete callback goes to the
 * listener given to setItemClickListener.
 */
package com.welnozo.hosplatform.activity.new_appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnozo.hosplatform.BaseTheme;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.common.PDFPreviewActivity;
import com.welnozo.hosplatform.activity.common.PhotoPreviewActivity;
import com.welnozo.hosplatform.activity.new_appointment.response.NewAppointmentFilesModel;
import com.welnozo.hosplatform.util.StoreData;

import java.util.ArrayList;

public class NewAppointmentFilesAdapter extends RecyclerView.Adapter<NewAppointmentFilesAdapter.ViewHolder> {

    /**
     * Null until updateData is first called; getItemCount dereferences it, so data must be
     * supplied before the RecyclerView queries the adapter.
     */
    private ArrayList<NewAppointmentFilesModel> files;
    private Context mCtx;
    private String lang;
    private OnItemClickListener mOnItemClickListener;

    public NewAppointmentFilesAdapter(Context mCtx) {
        this.mCtx = mCtx;
        this.lang = new StoreData(mCtx).getUserLang();
    }

    /**
     * Keeps the caller's list reference without copying, and notifyDataSetChanged rebinds every
     * row because no finer change is worked out.
     */
    public void updateData(final ArrayList<NewAppointmentFilesModel> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_appointment_files, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NewAppointmentFilesModel image = files.get(position);
        // The comparison is exact, so only the lowercase value pdf takes the icon branch; anything
        // else is treated as an image.
        if (image.getExtension().equals("pdf")) {
            // set pdf icon
            Glide.with(mCtx).clear(holder.fileView);
            // With the Glide request cleared above, removing the drawable leaves only the
            // background icon on a recycled holder that earlier showed a photo.
            holder.fileView.setImageDrawable(null);
            holder.fileView.setBackground(mCtx.getDrawable(R.drawable.icon_pdf));
            // Tint is applied here and removed in the image branch, because holders move between
            // both kinds of rows.
            BaseTheme.setImageTintColor(holder.fileView, mCtx);
            holder.fileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (image.isUpload()) {
                        PDFPreviewActivity.openInternalPdfUrl(mCtx, image.getUrl(), mCtx.getString(R.string.new_appointment_title), false);
                    }else{
                        PDFPreviewActivity.openInternalPdfLocalUri(mCtx, image.getUri(), mCtx.getString(R.string.new_appointment_title));
                    }
                }
            });
        } else {
            // Background and tint are reset because a recycled holder may still carry the PDF icon
            // and its tint.
            holder.fileView.setBackground(null);
            BaseTheme.clearImageTintColor(holder.fileView, mCtx);
            if (image.isUpload()) {
                // clearOnDetach releases the request when the view detaches from the window, so
                // thumbnails scrolled away stop loading.
                Glide.with(mCtx).load(image.getUrl())
                        .centerCrop()
                        .into(holder.fileView)
                        .clearOnDetach();
            } else {
                Glide.with(mCtx).load(image.getUri())
                        .centerCrop()
                        .into(holder.fileView)
                        .clearOnDetach();
            }
            holder.fileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (image.isUpload()) {
                        // The preview gets exactly one source: the URL with a null URI for
                        // uploaded files, or the local URI with a null URL.
                        PhotoPreviewActivity.open(mCtx, null, image.getUrl(), mCtx.getString(R.string.new_appointment_title));
                    } else {
                        PhotoPreviewActivity.open(mCtx, image.getUri(), null, mCtx.getString(R.string.new_appointment_title));
                    }
                }
            });
        }
        // The delete icon is hidden on every bind; its handler passes the bind-time position to
        // the listener, which must be set by then.
        holder.deleteFile.setVisibility(View.GONE);
        holder.deleteFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.deleteFile(position);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView fileView;
        AppCompatImageView deleteFile;
        public View layout;

        public ViewHolder(View v) {
            super(v);
            layout = v;
            fileView = v.findViewById(R.id.fileView);
            deleteFile = v.findViewById(R.id.deleteFile);
        }
    }

    /**
     * Replaces the single delete listener; it is read at click time, so it can be set after
     * binding.
     */
    public void setItemClickListener(OnItemClickListener _mOnItemClickListener) {
        this.mOnItemClickListener = _mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void deleteFile(int position);
    }
}
