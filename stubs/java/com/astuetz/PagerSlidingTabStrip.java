// Stand-in for com.astuetz:pagerslidingtabstrip: the served 1.0.1 is built on the old support library
// (android.support.v4), which no registry here serves. The app only places it in a layout.
package com.astuetz;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
