package com.welnozo.hosplatform;

/** Short-lived in-memory values shared between screens. */
public final class TempStorage {
    private static String menuName;

    private TempStorage() {
    }

    public static void setMenuName(String name) { menuName = name; }
}
