/*
 * Binding id table with only _all, the id 0 that data binding uses to mean every property.
 */
package com.welnozo.hosplatform;

public class BR {
  public static final int _all = 0;
}
