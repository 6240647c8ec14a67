/*
 * Backport-style wrappers for View padding and background calls. The main one tints a view's
 * background through one of three routes. A RippleDrawable takes the tint as its colour. Other
 * backgrounds that cannot take a tint are first wrapped through DrawableCompatUtils. Then either
 * ViewCompat applies the tint on a TintableBackgroundView, or the drawable is tinted directly and
 * set back on the view.
 */
package com.welnozo.hosplatform.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.TintAwareDrawable;
import androidx.core.view.TintableBackgroundView;
import androidx.core.view.ViewCompat;

import com.welnozo.hosplatform.util.DrawableCompatUtils;

public final class ViewCompatUtils {

    private ViewCompatUtils() {
        // Hide constructor
    }

    public static int getPaddingStart(@NonNull View view) {
            return view.getPaddingStart();
    }

    public static int getPaddingEnd(@NonNull View view) {
        return view.getPaddingEnd();
    }

    /**
     * Forwards to View.setBackground; a null background removes it.
     */
    @Deprecated
    public static void setBackgroundDrawable(View view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * Helper method to apply a tint to a view's background.
     *
     * <p>A {@link RippleDrawable} background takes the tint as its color; otherwise the tint
     * is applied through {@link ViewCompat} or directly on the background drawable.</p>
     */
    public static void setBackgroundTintList(@NonNull View view,
                                                      @Nullable ColorStateList tintList) {
            Drawable background = view.getBackground();

            final boolean androidBug = background instanceof InsetDrawable;

            // A ripple uses the tint list as its ripple colour and skips every other tinting step.
            if (background instanceof RippleDrawable) {
                ((RippleDrawable) background).setColor(tintList);
                return;
            } else if (background != null && !(background instanceof TintAwareDrawable)) {
                // The wrapped drawable is set on the view only for a TintableBackgroundView here;
                // for other views it is set later, after tinting.
                background = DrawableCompatUtils.wrap(background);
                if(view instanceof TintableBackgroundView) {
                    ViewCompat.setBackground(view, background);
                }
            }

            // If the background is null and the view is not a TintableBackgroundView, the method
            // ends without doing anything.
            if (view instanceof TintableBackgroundView) {
                ViewCompat.setBackgroundTintList(view, tintList);
            } else if (background != null) {
                // Else we'll set the background ourselves.
                DrawableCompat.setTintList(background, tintList);
                ViewCompat.setBackground(view, background);
            }

    }

}
