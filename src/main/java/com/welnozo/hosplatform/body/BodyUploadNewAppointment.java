/*
 * Declares no fields, so Gson serializes an instance as an empty JSON object.
 */
package com.welnozo.hosplatform.body;

public class BodyUploadNewAppointment {
}
