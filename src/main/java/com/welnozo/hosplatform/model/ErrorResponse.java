package com.welnozo.hosplatform.model;

/**
 * An error handed from a view model to its screen: the HTTP status (or a stand-in code) and the
 * text to show.
 */
public class ErrorResponse {
    private final Integer statusCode;
    private final String msg;

    public ErrorResponse(Integer statusCode, String msg) {
        this.statusCode = statusCode;
        this.msg = msg;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }
}
