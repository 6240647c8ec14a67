/*
 * Immutable value that carries one event number, fixed when it is constructed.
 */
package com.welnozo.hosplatform.util;

public class AnswerAvailableEvent {

    public final int eventNumber;
    public AnswerAvailableEvent(int eventNumber) {
        this.eventNumber = eventNumber;
    }
}
