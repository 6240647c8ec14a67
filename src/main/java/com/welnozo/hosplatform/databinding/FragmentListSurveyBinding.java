/*
 * Holds final references to the three views of the fragment_list_survey layout, a RecyclerView, a
 * SwipeRefreshLayout and a status TextView, which a subclass sets once through the constructor.
 * The static inflate overloads build the tree from that layout, and bind(View) wraps a tree that
 * is already inflated. The overloads without a component pass DataBindingUtil's default component
 * on to the ones that take it, and those delegate to ViewDataBinding.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnozo.hosplatform.R;

public abstract class FragmentListSurveyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvStatus;

  /**
   * Passes the binding component, the root and the count of observed fields to ViewDataBinding
   * before storing the views.
   */
  protected FragmentListSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItems, SwipeRefreshLayout swipeRefresh, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItems = rvItems;
    this.swipeRefresh = swipeRefresh;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static FragmentListSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, as in LayoutInflater.
    return ViewDataBinding.<FragmentListSurveyBinding>inflateInternal(inflater, R.layout.fragment_list_survey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is not attached anywhere.
    return ViewDataBinding.<FragmentListSurveyBinding>inflateInternal(inflater, R.layout.fragment_list_survey, null, false, component);
  }

  public static FragmentListSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_list_survey.
    return (FragmentListSurveyBinding)bind(component, view, R.layout.fragment_list_survey);
  }
}
