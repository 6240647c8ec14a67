package com.welnozo.hosplatform.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableCompatUtils {
    private DrawableCompatUtils() {
    }

    /** A mutated wrapper that can take a tint without changing other users of the drawable. */
    @NonNull
    public static Drawable wrap(@NonNull Drawable drawable) {
        return DrawableCompat.wrap(drawable.mutate());
    }
}
