/*
 * Holds typed references to three views of the widget_home_menu_1x_normal layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. The deprecated twin then hands R.layout.widget_home_menu_1x_normal to ViewDataBinding,
 * which builds the binding object. The fields are final and are set once, by a subclass
 * constructor.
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

public abstract class WidgetHomeMenu1xNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TextView tvName;

  /**
   * Only subclasses call this, passing views they have already found in the inflated tree;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected WidgetHomeMenu1xNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBackground, RelativeLayout rlMenu, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground = imgBackground;
    this.rlMenu = rlMenu;
    this.tvName = tvName;
  }

  @NonNull
  public static WidgetHomeMenu1xNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHomeMenu1xNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding object ViewDataBinding creates for the new tree.
    return ViewDataBinding.<WidgetHomeMenu1xNormalBinding>inflateInternal(inflater, R.layout.widget_home_menu_1x_normal, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetHomeMenu1xNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHomeMenu1xNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the root's layout
    // params are not resolved against any parent.
    return ViewDataBinding.<WidgetHomeMenu1xNormalBinding>inflateInternal(inflater, R.layout.widget_home_menu_1x_normal, null, false, component);
  }

  public static WidgetHomeMenu1xNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetHomeMenu1xNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of widget_home_menu_1x_normal, because the binding is
    // looked up by that layout id.
    return (WidgetHomeMenu1xNormalBinding)bind(component, view, R.layout.widget_home_menu_1x_normal);
  }
}
