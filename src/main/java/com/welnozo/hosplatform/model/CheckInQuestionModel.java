/*
 * Empty class with no fields or methods to map or call.
 */
package com.welnozo.hosplatform.model;

public class CheckInQuestionModel {
}
