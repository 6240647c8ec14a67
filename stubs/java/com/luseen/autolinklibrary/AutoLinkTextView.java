// Stand-in for com.luseen:autolinklibrary's AutoLinkTextView (not served by any registry here).
package com.luseen.autolinklibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The app's callers link its text themselves (LinkTextBinder, ClickableSpans); they use it as a TextView. */
public class AutoLinkTextView extends TextView {

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
