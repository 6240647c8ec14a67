/*
 * Base binding for the home queue layout, with no view fields. The inflate overloads load
 * R.layout.custom_home_queue through inflateInternal, and the bind overloads pass the same id to
 * the parent bind. DataBindingUtil's default component is used whenever none is given.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public abstract class CustomHomeQueueBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the local field count are forwarded, since there are no views
   * to store.
   */
  protected CustomHomeQueueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomHomeQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHomeQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, which differs only by having a
    // null root and no attachment.
    return ViewDataBinding.<CustomHomeQueueBinding>inflateInternal(inflater, R.layout.custom_home_queue, root, attachToRoot, component);
  }

  @NonNull
  public static CustomHomeQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHomeQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomHomeQueueBinding>inflateInternal(inflater, R.layout.custom_home_queue, null, false, component);
  }

  public static CustomHomeQueueBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below lets a caller pass its own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomHomeQueueBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomHomeQueueBinding)bind(component, view, R.layout.custom_home_queue);
  }
}
