/*
 * Declares the data binding holder for the contact detail layout: four public view fields that a
 * subclass fills in through the protected constructor, plus static factories. The factory
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Unlike the view binding holders in this package, nothing here checks that
 * child views exist; that work is done in the library calls.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnozo.hosplatform.R;

public abstract class ActivityProfileContactDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRelation;

  /**
   * The first three arguments go straight to ViewDataBinding. _localFieldCount tells the base
   * class how many observable fields to track, and the view references are only stored.
   */
  protected ActivityProfileContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, RecyclerView recyclerView2, TextView textName, TextView textRelation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.recyclerView2 = recyclerView2;
    this.textName = textName;
    this.textRelation = textRelation;
  }

  @NonNull
  public static ActivityProfileContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged, and the library's default component fills the
    // component slot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type. The layout id tells the library which
    // binding class to build.
    return ViewDataBinding.<ActivityProfileContactDetailBinding>inflateInternal(inflater, R.layout.activity_profile_contact_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and then the overload below, which always inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attaching means the result is detached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityProfileContactDetailBinding>inflateInternal(inflater, R.layout.activity_profile_contact_detail, null, false, component);
  }

  public static ActivityProfileContactDetailBinding bind(@NonNull View view) {
    // Same as the deprecated overload below, with the default component supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileContactDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding. The cast assumes view was inflated from
    // activity_profile_contact_detail and fails with ClassCastException otherwise.
    return (ActivityProfileContactDetailBinding)bind(component, view, R.layout.activity_profile_contact_detail);
  }
}
