/*
 * Shows a check-in failure notification row as a FrameLayout. It inflates its layout straight into
 * itself, looks up the views by id and fills the title and body with fixed literal text rather
 * than with model fields. The only input that changes what is shown is isRead, which controls the
 * new badge. The constructor must set isRead before initCustomView reads it.
 */
package com.welnozo.hosplatform.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.model.NotifyDescQueueModel;

public class CustomCheckinFailNotiItem extends FrameLayout {
    /**
     * These views are found by id after inflation. They are only valid once initCustomView has
     * run.
     */
    private TextView tvTitle,tvBody,tvTime;
    private ImageView imgNew;
    private Context mCtx;
    private OnItemClickCustomQueueListener mOnItemClickCustomQueueListener;
    private NotifyDescQueueModel notifyDescQueueModel;
    boolean isRead;
    private String createDate;

    /**
     * The listener receives the clicked view and the queue model for this row.
     */
    public interface OnItemClickCustomQueueListener {
        void onItemClick(View view, NotifyDescQueueModel pos);
    }

    public void setOnItemClickCustomQueueListener(OnItemClickCustomQueueListener listener) {
        this.mOnItemClickCustomQueueListener = listener;
    }

    /**
     * isRead is assigned before initCustomView, which reads it to choose the badge visibility.
     */
    public CustomCheckinFailNotiItem(Context context, NotifyDescQueueModel notifyDescQueueModel, boolean isRead, String createDate) {
        super (context);
        this.mCtx = context;
        this.isRead = isRead;
        this.createDate = createDate;
        this.notifyDescQueueModel = notifyDescQueueModel;
        initCustomView();
    }

    public CustomCheckinFailNotiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView();
    }

    private void initCustomView() {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater)mCtx.getSystemService(infService);
        // attachToRoot true adds the inflated views as children of this frame, which is why
        // findViewById on this view can find them just below.
        li.inflate(R.layout.custom_noti_checkin_fail, this, true);


        // findViewById searches this frame's children, so these ids must exist in
        // custom_noti_checkin_fail.
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTime  = (TextView) findViewById(R.id.tvTime);
        imgNew = (ImageView) findViewById(R.id.imgNew);
        // This call relies on the generic return type of findViewById, so no cast is needed.
        tvBody = findViewById(R.id.checkinFailBody);

        // The title is a fixed literal, the same for every check-in failure row.
        tvTitle.setText("CheckinFail");

        // The body is one sentence repeated many times. Because every piece is a literal, Java
        // joins them into a single constant string when compiling.
        tvBody.setText("PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!" +
                "PLEASE TRY AGAIN!!!");

        // An unread item shows the new badge. A read one hides it with INVISIBLE, so the row
        // layout keeps the same shape.
        if(isRead) {
            imgNew.setVisibility(INVISIBLE);
        } else {
            imgNew.setVisibility(VISIBLE);
        }
    }
}
