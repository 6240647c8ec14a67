/*
 * Resolves a numeric message code to display text. Text stored in the local database is used
 * first, and bundled string resources are the fallback. with keeps one shared instance, so the
 * Context passed on its first call serves every later lookup.
 */
package com.welnozo.hosplatform.util;

import android.content.Context;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.database.DBAdapter;

public class MessageUiManager {

    private static MessageUiManager instance;
    private Context mContext;

    public MessageUiManager(Context context) {
        this.mContext = context;
    }

    /**
     * Once the instance exists, later calls ignore their context argument.
     */
    public static MessageUiManager with(Context context) {
        if(null == instance)
            instance = new MessageUiManager(context);
        return instance;
    }

    public String getMessageUi(int code) {
        // A fresh adapter is opened and closed on each lookup, so nothing is held between calls.
        DBAdapter dbAdapter = new DBAdapter(mContext);
        String message = dbAdapter.queryStringMessage(code);
        dbAdapter.close();
        // Null and empty database results both fall back to resources; codes other than the five
        // handled below then yield an empty string.
        if(message == null || message.equals("")) {
            message = getTextResource(code);
        }
        return message;
    }

    private String getTextResource(int code) {
        String text = "";
        if (code == 701001) {
            text = mContext.getString(R.string.text_th_701001);
        }else if (code == 701002) {
            text = mContext.getString(R.string.text_th_701002);
        }else if (code == 701003) {
            text = mContext.getString(R.string.text_th_701003);
        }else if (code == 701004) {
            text = mContext.getString(R.string.text_th_701004);
        }else if (code == 701005) {
            text = mContext.getString(R.string.text_th_701005);
        }
        return text;
    }

}
