/*
 * Holds typed references to the sesolar_fragment_run_info layout: a SwipeRefreshLayout and the
 * LinearLayout inside it. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that already exists. The
 * concrete subclass locates both views and passes them to the constructor. No bindable variables
 * are declared, so callers work with the two fields directly.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.se.module.sesolar.R;

public abstract class SesolarFragmentRunInfoBinding extends ViewDataBinding {@NonNull
    public final LinearLayout rootLayout;
  @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass must pass the content layout first and the swipe container second, matching the
   * field order.
   */
  public SesolarFragmentRunInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static SesolarFragmentRunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent may be null. With attachToParent true, the root is also added to parent.
   */
  @NonNull
  public static SesolarFragmentRunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads end in inflateInternal with this layout id.
   */
  @Deprecated
  @NonNull
  public static SesolarFragmentRunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SesolarFragmentRunInfoBinding>inflateInternal(inflater, R.layout.sesolar_fragment_run_info, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SesolarFragmentRunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarFragmentRunInfoBinding>inflateInternal(inflater, R.layout.sesolar_fragment_run_info, null, false, component);
  }

  /**
   * For an existing view, using the default component.
   */
  public static SesolarFragmentRunInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from sesolar_fragment_run_info.
   */
  @Deprecated
  public static SesolarFragmentRunInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (SesolarFragmentRunInfoBinding)bind(component, view, R.layout.sesolar_fragment_run_info);
  }
}
