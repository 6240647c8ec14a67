/*
 * Binds the top_sheet_dir layout, whose root is itself the LinearLayout exposed as topSheetDir, so
 * rootView and topSheetDir refer to the same view. No child lookups are needed: bind only
 * null-checks and casts the root.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnozo.hosplatform.R;

public final class TopSheetDirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topSheetDir;

  /**
   * bind passes the same object for both arguments.
   */
  private TopSheetDirBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topSheetDir) {
    this.rootView = rootView;
    this.topSheetDir = topSheetDir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSheetDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSheetDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.top_sheet_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSheetDirBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a binding holding null references
    // could be built. Because no lookup touches rootView, nothing else would reject it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the named view, so the cast requires the layout root to be a
    // LinearLayout.
    LinearLayout topSheetDir = (LinearLayout) rootView;

    return new TopSheetDirBinding((LinearLayout) rootView, topSheetDir);
  }
}
