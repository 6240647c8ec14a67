/*
 * Lets the user drag the last child sideways to uncover the first child, with a ViewDragHelper
 * doing capture, clamping and settling. The reveal distance is the first child's width, so the
 * main view moves between minus that width and 0. While touchEnabled is true every touch goes to
 * the helper; a release starts a settle that computeScroll advances frame by frame.
 */
package com.welnozo.hosplatform.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose main view (the last child) slides left to reveal the view behind it (the first
 * child, e.g. a delete button).
 */
public class SwipeRevealLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private boolean touchEnabled = true;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return touchEnabled && child == mainView();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // With a 120 px first child, a drag to -150 stops at -120 and a drag to 20 stops
                // at 0.
                return Math.max(-revealWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A zero range, as with one child or an unmeasured first child, stops
                // ViewDragHelper from capturing the drag.
                return revealWidth();
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                // A leftward fling opens and a rightward one closes; at rest, width 120 gives a
                // -60 threshold, so -70 opens and -50 closes.
                boolean open = xvel < 0 || (xvel == 0 && child.getLeft() < -revealWidth() / 2);
                dragHelper.settleCapturedViewAt(open ? -revealWidth() : 0, child.getTop());
                invalidate();
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The first child added is pinned to the end edge and centered vertically, where the
        // sliding main view uncovers it.
        if (indexOfChild(child) == 0) {
            ((LayoutParams) child.getLayoutParams()).gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        }
    }

    /** Stops the row from sliding and closes it. */
    public void disableTouch() {
        touchEnabled = false;
        View main = mainView();
        if (main != null && main.getLeft() != 0) {
            // Shifts the main view back to 0 at once, without animation.
            main.offsetLeftAndRight(-main.getLeft());
        }
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEnabled) return super.onInterceptTouchEvent(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        // Consumes every event so the helper keeps receiving the moves and the final up.
        return true;
    }

    @Override
    public void computeScroll() {
        // True while settling continues; each posted frame calls computeScroll again.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
