package com.welnozo.hosplatform.activity.payment.payhistory;

import java.util.ArrayList;

/**
 * One paid date of the history with the payments made on it.
 */
public class ObjPayHistoryMenuHeader {
    private String title;
    private ArrayList<ObjPayHistoryData> list = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<ObjPayHistoryData> getList() {
        return list;
    }

    public void setList(ArrayList<ObjPayHistoryData> list) {
        this.list = list;
    }
}
