package com.welnozo.hosplatform.activity.appointment.dialog;

/**
 * Whether one check-in question was answered: data is "ok" once it was.
 */
class CheckRequire {
    String qCode;
    String data;
}
