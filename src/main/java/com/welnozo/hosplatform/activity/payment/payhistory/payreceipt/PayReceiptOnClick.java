package com.welnozo.hosplatform.activity.payment.payhistory.payreceipt;

/** What a receipt page reports after loading its image. */
public interface PayReceiptOnClick {
    void loadImageFail();

    void loadImageSuccess();
}
