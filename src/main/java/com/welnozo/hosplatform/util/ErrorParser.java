/*
 * Turns an HTTP error response body into a message by reading its "error" field through
 * ApiErrorParser, and falls back to an empty string when that field is absent.
 */
package com.welnozo.hosplatform.util;

import android.content.Context;

import okhttp3.ResponseBody;

public class ErrorParser {

    private Context mCtx;
    private static ErrorParser instance;

    private static final String TAG = "HTTP_ERROR_CONTENT";
    private static final String EMPTY_STRING = "";

    public ErrorParser(Context context) {
        mCtx = context;
    }

    /**
     * Keeps the first instance, built from that first call's application context; contexts passed
     * in later calls are ignored.
     */
    public static ErrorParser with(Context context) {
        if (instance == null)
            instance = new ErrorParser(context.getApplicationContext());
        return instance;
    }

    public String getErrorContent(ResponseBody errorBody) {
        String errorContent = ApiErrorParser.field(errorBody, "error");
        if (errorContent != null) {
            return errorContent;
        }
        return EMPTY_STRING;
    }

}
