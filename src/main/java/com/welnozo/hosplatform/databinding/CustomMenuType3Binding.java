/*
 * Declares the six child views of the custom_menu_type_3 layout as public final fields set once by
 * the constructor: two ImageViews, two RelativeLayouts and two TextViews. Static inflate overloads
 * build that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * tree that already exists. The non-deprecated overloads fill in DataBindingUtil's default
 * component and forward to the deprecated ones that take it explicitly.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class CustomMenuType3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackground1;

  @NonNull
  public final ImageView imgBackground2;

  @NonNull
  public final RelativeLayout rlMenu1;

  @NonNull
  public final RelativeLayout rlMenu2;

  @NonNull
  public final TextView tvMenuName1;

  @NonNull
  public final TextView tvMenuName2;

  /**
   * Subclasses pass the views in this parameter order, which is grouped by widget type and need
   * not match the order of their mapped slots.
   */
  protected CustomMenuType3Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBackground1, ImageView imgBackground2, RelativeLayout rlMenu1, RelativeLayout rlMenu2, TextView tvMenuName1, TextView tvMenuName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground1 = imgBackground1;
    this.imgBackground2 = imgBackground2;
    this.rlMenu1 = rlMenu1;
    this.rlMenu2 = rlMenu2;
    this.tvMenuName1 = tvMenuName1;
    this.tvMenuName2 = tvMenuName2;
  }

  @NonNull
  public static CustomMenuType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true and a non-null root, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMenuType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomMenuType3Binding>inflateInternal(inflater, R.layout.custom_menu_type_3, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMenuType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMenuType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view comes back detached and the
    // caller must add it itself.
    return ViewDataBinding.<CustomMenuType3Binding>inflateInternal(inflater, R.layout.custom_menu_type_3, null, false, component);
  }

  public static CustomMenuType3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMenuType3Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's protected static bind, which picks the binding class for this
    // layout id. The cast assumes the view was inflated from custom_menu_type_3.
    return (CustomMenuType3Binding)bind(component, view, R.layout.custom_menu_type_3);
  }
}
