/*
 * Builds one drug-refill notification row as a FrameLayout from a model, read flag and creation
 * timestamp. initCustomView inflates the data-bound layout, adds it to fill this frame, sets the
 * new badge, turns createDate into relative time text, and copies the title and body. The delete
 * button and the whole row send clicks to the same listener with this row's model. The view is
 * filled once, when it is built, and nothing here updates it later.
 */
package com.welnozo.hosplatform.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.CustomNotiDrugRefillBinding;
import com.welnozo.hosplatform.model.NotifyDescDrugRefill;
import com.welnozo.hosplatform.util.StoreData;
import com.welnozo.hosplatform.util.TimeAgo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomDrugRefillNotiItem extends FrameLayout {
    private Context mCtx;
    private CustomNotiDrugRefillBinding binding;
    private NotifyDescDrugRefill notifyDescDrugRefill;
    private OnItemClickCustomDrugRefillListener onItemClickCustomDrugRefillListener;
    private String lang;
    /**
     * This is read during initCustomView, so it must be set before that call.
     */
    boolean isRead;
    private String createDate;

    /**
     * The second argument is the whole refill model, not an index.
     */
    public interface OnItemClickCustomDrugRefillListener {
        void onItemClick(View view, NotifyDescDrugRefill pos);
    }

    public void setOnItemClickCustomDrugRefillListener(OnItemClickCustomDrugRefillListener listener) {
        this.onItemClickCustomDrugRefillListener = listener;
    }

    /**
     * Field assignment comes before initCustomView because that method reads all three fields.
     */
    public CustomDrugRefillNotiItem(Context context, NotifyDescDrugRefill notifyDescDrugRefill,boolean isRead,String createDate) {
        super (context);
        this.mCtx = context;
        this.isRead = isRead;
        this.createDate = createDate;
        this.notifyDescDrugRefill = notifyDescDrugRefill;
        initCustomView();
        StoreData store = new StoreData(mCtx);
        lang = store.getUserLang();

    }

    public CustomDrugRefillNotiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView();
        StoreData store = new StoreData(mCtx);
        lang = store.getUserLang();
    }

    private void initCustomView() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The root is inflated unattached so that addView below can attach it with MATCH_PARENT
        // params.
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_noti_drug_refill, this, false);
        View view = binding.getRoot();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT
        );

        addView(view, layoutParams);

        // INVISIBLE keeps the badge's space when the item has been read.
        if(isRead == true) {
            binding.imgNew.setVisibility(INVISIBLE);
        } else {
            binding.imgNew.setVisibility(VISIBLE);
        }

        String dtStart = createDate;
        // createDate must match dd/MM/yyyy HH:mm:ss. If parsing fails, the exception is only
        // logged and tvTime keeps its layout text.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            Date date = format.parse(dtStart);

            TimeAgo timeAgo = new TimeAgo(mCtx);
            // TimeAgo is given both the parsed Date and the original string.
            String lastSeenAgo = timeAgo.timeAgo(date,dtStart);

            binding.tvTime.setText(lastSeenAgo);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // String.valueOf converts title and body to text whatever their declared types are.
        binding.tvTitle.setText(String.valueOf(notifyDescDrugRefill.title));
        binding.tvDetail.setText(String.valueOf(notifyDescDrugRefill.body));

        binding.btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickCustomDrugRefillListener.onItemClick(view,notifyDescDrugRefill);
            }
        });

        // A row tap and a delete tap reach the same callback, which tells them apart by the view
        // passed in.
        binding.rlNotificationItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickCustomDrugRefillListener.onItemClick(view,notifyDescDrugRefill);
            }
        });
    }

}
