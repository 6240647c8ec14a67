/*
 * Holds the nine child views of the custom_menu_type_4 layout as public final fields assigned once
 * in the constructor: three ImageViews, three RelativeLayouts and three TextViews. The inflate
 * overloads build that layout through ViewDataBinding.inflateInternal and return the typed
 * binding, while the bind overloads attach to a view tree that already exists. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones that take it
 * explicitly.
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

public abstract class CustomMenuType4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackground1;

  @NonNull
  public final ImageView imgBackground2;

  @NonNull
  public final ImageView imgBackground3;

  @NonNull
  public final RelativeLayout rlMenu1;

  @NonNull
  public final RelativeLayout rlMenu2;

  @NonNull
  public final RelativeLayout rlMenu3;

  @NonNull
  public final TextView tvMenuName1;

  @NonNull
  public final TextView tvMenuName2;

  @NonNull
  public final TextView tvMenuName3;

  /**
   * Views arrive grouped by type: all images first, then containers, then labels, with each group
   * numbered 1 to 3. Subclass constructors must follow this order.
   */
  protected CustomMenuType4Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBackground1, ImageView imgBackground2, ImageView imgBackground3, RelativeLayout rlMenu1, RelativeLayout rlMenu2, RelativeLayout rlMenu3, TextView tvMenuName1, TextView tvMenuName2, TextView tvMenuName3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground1 = imgBackground1;
    this.imgBackground2 = imgBackground2;
    this.imgBackground3 = imgBackground3;
    this.rlMenu1 = rlMenu1;
    this.rlMenu2 = rlMenu2;
    this.rlMenu3 = rlMenu3;
    this.tvMenuName1 = tvMenuName1;
    this.tvMenuName2 = tvMenuName2;
    this.tvMenuName3 = tvMenuName3;
  }

  @NonNull
  public static CustomMenuType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated views are added to root. With
    // false, root only supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMenuType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomMenuType4Binding>inflateInternal(inflater, R.layout.custom_menu_type_4, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMenuType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMenuType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller adds it.
    return ViewDataBinding.<CustomMenuType4Binding>inflateInternal(inflater, R.layout.custom_menu_type_4, null, false, component);
  }

  public static CustomMenuType4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMenuType4Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id, and the cast relies on the
    // view having been inflated from custom_menu_type_4.
    return (CustomMenuType4Binding)bind(component, view, R.layout.custom_menu_type_4);
  }
}
