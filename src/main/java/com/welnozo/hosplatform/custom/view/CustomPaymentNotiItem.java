/*
 * Builds one payment notification row from a payment model, a creation time string and a read
 * flag. initCustomView chooses between a success layout and a failure layout based on the status.
 * The success layout shows either the receipt bar or the failure bar, depending on the receipt
 * number and claim file status. It then fills in the relative time and wires the clicks. Every
 * handler, including delete, calls the same listener method with the clicked view and the model.
 */
package com.welnozo.hosplatform.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.activity.payment.utility.PaymentUtility;
import com.welnozo.hosplatform.model.NotifyDescPaymentModel;
import com.welnozo.hosplatform.util.TimeAgo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomPaymentNotiItem extends FrameLayout {

    CustomPaymentNotiItem binding;
    private Context mCtx;
    private String createDatel;
    private boolean isRead;


    private NotifyDescPaymentModel notifyDescPaymentModel;
    /**
     * Looked up at click time, so the setter may be called after the constructor.
     */
    private OnItemClickCustomPaymentListener mOnItemClickCustomPaymentListener;

    public void setOnItemClickCustomPaymentListener(OnItemClickCustomPaymentListener mOnItemClickCustomPaymentListener) {
        this.mOnItemClickCustomPaymentListener = mOnItemClickCustomPaymentListener;
    }

    public interface OnItemClickCustomPaymentListener {
        public void onItemClick(View lView, NotifyDescPaymentModel notifyDescPaymentModel);
    }

    /**
     * Fields are assigned before initCustomView, which reads all of them.
     */
    public CustomPaymentNotiItem(Context context, NotifyDescPaymentModel notifyDescPaymentModel, String createDate, boolean isRead) {
        super(context);
        this.mCtx = context;
        this.createDatel = createDate;
        this.notifyDescPaymentModel = notifyDescPaymentModel;
        this.isRead = isRead;
        initCustomView();
    }

    public CustomPaymentNotiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView();
    }

    private void initCustomView() {
        // Inflated without a parent, so the root's own layout parameters are dropped and addView
        // applies FrameLayout defaults.
        View mView = ((LayoutInflater) getContext().getSystemService(
                "layout_inflater")).inflate(
                R.layout.custom_noti_payment, null);

        TextView tvTime = (TextView) mView.findViewById(R.id.tvTime);
        TextView tv_receipt_detail = (TextView) mView.findViewById(R.id.tv_receipt_detail);
        TextView tv_right_desc = (TextView) mView.findViewById(R.id.tv_right_desc);
        TextView tv_amount = (TextView) mView.findViewById(R.id.tv_amount);
        TextView btnDelete = (TextView) mView.findViewById(R.id.btnDelete);
        TextView tv_show_receipt = (TextView) mView.findViewById(R.id.tv_show_receipt);
        LinearLayout llBottomPaymentFail = (LinearLayout) mView.findViewById(R.id.llBottomPaymentFail);
        LinearLayout llBottomPayment = (LinearLayout) mView.findViewById(R.id.llBottomPayment);
        TextView tvPaymentFail = (TextView) mView.findViewById(R.id.tvPaymentFail);
        TextView tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
        RelativeLayout rlNotificationItem = (RelativeLayout) mView.findViewById(R.id.rlNotificationItem);
        ImageView imgNew = (ImageView) mView.findViewById(R.id.imgNew);
        addView(mView);


        // INVISIBLE rather than GONE keeps the dot's space, so rows stay aligned.
        if (isRead) {
            imgNew.setVisibility(View.INVISIBLE);
        } else {
            imgNew.setVisibility(View.VISIBLE);
        }

        // String.matches takes a regex that must cover the whole string, so only exactly "success"
        // in the same case counts. A null status or any other value takes the outer else branch.
        if (notifyDescPaymentModel.status != null && notifyDescPaymentModel.status.matches("success")) {
            llBottomPayment.setVisibility(VISIBLE);
            llBottomPaymentFail.setVisibility(GONE);
            // Fixed Thai title for the success case; it is not read from resources.
            tvTitle.setText("ชำระเงินสำเร็จ");
            tv_receipt_detail.setText(notifyDescPaymentModel.receiptDetail);


            // The payer text is the resource prefix followed directly by rightDesc, with no
            // separator added here.
            tv_right_desc.setText(getContext().getResources().getString(R.string.payment_history_inner_pay_by) + notifyDescPaymentModel.rightDesc);

            // Missing claim file status defaults to "N/A"
            if (notifyDescPaymentModel.claimFileStatus == null) {
                // This writes back into the model itself, so anything holding the model later also
                // sees "N/A". It also lets the equals check below run without a null test.
                notifyDescPaymentModel.claimFileStatus = "N/A";
            }

            if (notifyDescPaymentModel.amount != null) {
                // amount arrives as text and is passed to setDecimalFormat as a double. When it is
                // null, the amount view keeps its layout text.
                tv_amount.setText(PaymentUtility.setDecimalFormat(Double.parseDouble(notifyDescPaymentModel.amount)));
            }

            // The receipt bar appears when the receipt number is present and non-empty, or when
            // the claim file status is "Y". For example, with status "success", receiptNo null and
            // claimFileStatus null, the status becomes "N/A" and the else branch runs. That shows
            // the failure bar with statusDescription under the success title.
            if ((notifyDescPaymentModel.receiptNo != null && !notifyDescPaymentModel.receiptNo.matches("")) || notifyDescPaymentModel.claimFileStatus.equals("Y")) {
                tv_show_receipt.setVisibility(VISIBLE);
                llBottomPayment.setVisibility(VISIBLE);
                llBottomPaymentFail.setVisibility(GONE);

                // The row and the receipt bar both report to the listener with the same model, so
                // either tap opens the same item.
                rlNotificationItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickCustomPaymentListener.onItemClick(v, notifyDescPaymentModel);

                    }
                });
                llBottomPayment.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickCustomPaymentListener.onItemClick(v, notifyDescPaymentModel);

                    }
                });
            } else {
                tv_show_receipt.setVisibility(GONE);
                llBottomPayment.setVisibility(GONE);
                llBottomPaymentFail.setVisibility(VISIBLE);

                tvPaymentFail.setText(notifyDescPaymentModel.statusDescription);

                rlNotificationItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickCustomPaymentListener.onItemClick(v, notifyDescPaymentModel);

                    }
                });
                // In this case the failure bar, not the receipt bar, is the second clickable area.
                llBottomPaymentFail.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickCustomPaymentListener.onItemClick(v, notifyDescPaymentModel);

                    }
                });
            }
        } else {
            // Any status other than exactly "success", including null, lands here with a fixed
            // failure title and the status description.
            llBottomPayment.setVisibility(GONE);
            llBottomPaymentFail.setVisibility(VISIBLE);
            tvTitle.setText("ชำระเงินไม่สำเร็จ");
            tvPaymentFail.setText(notifyDescPaymentModel.statusDescription);
            rlNotificationItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickCustomPaymentListener.onItemClick(v, notifyDescPaymentModel);

                }
            });
            llBottomPaymentFail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickCustomPaymentListener.onItemClick(v, notifyDescPaymentModel);

                }
            });
        }


        // Uses the same day/month/year 24-hour format as the other rows. On a parse failure tvTime
        // is left unchanged and only the stack trace is printed.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date mDate = null;
        try {
            mDate = sdf.parse(createDatel);
            TimeAgo mTime = new TimeAgo(mCtx);
            String mstTime = mTime.timeAgo(mDate, createDatel);
            tvTime.setText(mstTime);
        } catch (ParseException e) {
            e.printStackTrace();

        }


        // Delete uses the same callback as opening the item, so the listener must distinguish them
        // by the view passed.
        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickCustomPaymentListener.onItemClick(v, notifyDescPaymentModel);

            }
        });
    }
}
