/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.welnozo.hosplatform.activity.appointment;

public class ObjectAllDateTime {
}
