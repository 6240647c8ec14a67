/*
 * Value object for one payment in the history list: the constructor sets all eleven fields and the
 * getters return them unchanged. Amounts and statuses are kept as display strings, so no
 * arithmetic or parsing happens here.
 */
package com.welnozo.hosplatform.activity.payment.payhistory;

import java.util.ArrayList;

/**
 * One payment row of the history.
 */
public class ObjPayHistoryData {
    private final String receiptNo;
    private final String method;
    private final String netAmount;
    private final String paymentResult;
    private final String viewReceipt;
    /**
     * fileStatus and claimFileStatus are separate fields kept side by side, and this class gives
     * no meaning to either.
     */
    private final String fileStatus;
    private final String logPaymentID;
    private final String rightDesc;
    /**
     * The invoice list is stored by reference, not copied, so the caller's list and getInvoiceList
     * share every later change even though the field is final.
     */
    private final ArrayList<ObjPayHistoryInvoice> invoiceList;
    private final String reference1;
    private final String claimFileStatus;

    /**
     * The constructor takes eleven positional parameters, ten of them Strings, so swapping two
     * such as receiptNo and reference1 compiles and silently mislabels the row.
     */
    public ObjPayHistoryData(String receiptNo, String method, String netAmount, String paymentResult,
                             String viewReceipt, String fileStatus, String logPaymentID, String rightDesc,
                             ArrayList<ObjPayHistoryInvoice> invoiceList, String reference1, String claimFileStatus) {
        this.receiptNo = receiptNo;
        this.method = method;
        this.netAmount = netAmount;
        this.paymentResult = paymentResult;
        this.viewReceipt = viewReceipt;
        this.fileStatus = fileStatus;
        this.logPaymentID = logPaymentID;
        this.rightDesc = rightDesc;
        this.invoiceList = invoiceList;
        this.reference1 = reference1;
        this.claimFileStatus = claimFileStatus;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public String getMethod() {
        return method;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getPaymentResult() {
        return paymentResult;
    }

    public String getViewReceipt() {
        return viewReceipt;
    }

    public String getFileStatus() {
        return fileStatus;
    }

    public String getLogPaymentID() {
        return logPaymentID;
    }

    public String getRightDesc() {
        return rightDesc;
    }

    public ArrayList<ObjPayHistoryInvoice> getInvoiceList() {
        return invoiceList;
    }

    public String getReference1() {
        return reference1;
    }

    public String getClaimFileStatus() {
        return claimFileStatus;
    }
}
