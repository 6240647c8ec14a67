/*
 * Mutable pair of an invoice amount and an invoice id, both strings, which stay null until the
 * setters are called.
 */
package com.welnozo.hosplatform.activity.payment.payhistory;

public class ObjPayHistoryInvoice {
    private String invoiceAmount;
    private String invoiceId;

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
