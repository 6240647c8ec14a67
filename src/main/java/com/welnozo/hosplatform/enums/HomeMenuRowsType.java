/*
 * Maps a numeric row-layout code to one of four constants, falling back to THREE_PART when the
 * code is zero or matches none.
 */
package com.welnozo.hosplatform.enums;

public enum HomeMenuRowsType {
    ONE_PART(1),
    TWO_PART_ONE(2),
    ONE_PART_TWO(3),
    THREE_PART(4);


    HomeMenuRowsType(int type) {
        this.type = type;
    }

    private final int type;

    public int getType() {
        return type;
    }

    /**
     * Example: 3 yields ONE_PART_TWO, while 0 or 7 both yield THREE_PART.
     */
    public static HomeMenuRowsType fromNumber(int type) {
        if(type != 0){
            for (HomeMenuRowsType v : HomeMenuRowsType.values()) {
                if (v.getType() == type) {
                    return v;
                }
            }
        }
        return THREE_PART;
    }

}
