/*
 * Interface that declares no methods, so implementing it adds no callbacks.
 */
package com.welnozo.hosplatform.listener;

public interface ReturnMedicalRightListener {
}
