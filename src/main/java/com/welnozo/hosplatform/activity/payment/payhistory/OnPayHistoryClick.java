package com.welnozo.hosplatform.activity.payment.payhistory;

import java.util.ArrayList;

public interface OnPayHistoryClick {
    /** A paid row whose receipt is missing: the invoices it covered. */
    void refEmpty(ArrayList<ObjPayHistoryInvoice> list);
}
