/*
 * Declares the binding for the fault-history events layout. It exposes four views as final fields
 * (the from-date and to-date rows, the list and the SwipeRefreshLayout) and holds the bindable
 * FaultHistoryHandler, leaving setHandler abstract. The static inflate and bind methods all reach
 * the same layout; the short forms fill in DataBindingUtil's default component.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.se.module.sesolar.R;

import wa.FaultHistoryHandler;

public abstract class SesolarFragmentBleFaultHistoryEventsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout fromDateLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout toDateLayout;

  @Bindable
  public FaultHistoryHandler mHandler;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the view arguments arrive already taken from the inflated root.
   */
  public SesolarFragmentBleFaultHistoryEventsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fromDateLayout, ListView listView,
      SwipeRefreshLayout swipeRefreshLayout, LinearLayout toDateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromDateLayout = fromDateLayout;
    this.listView = listView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toDateLayout = toDateLayout;
  }

  public abstract void setHandler(@Nullable FaultHistoryHandler handler);

  /**
   * Returns the handler stored by the subclass's setHandler, or null before one is set.
   */
  @Nullable
  public FaultHistoryHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarFragmentBleFaultHistoryEventsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarFragmentBleFaultHistoryEventsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view that is already inflated from this layout instead of inflating a
   * new one.
   */
  public static SesolarFragmentBleFaultHistoryEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarFragmentBleFaultHistoryEventsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot are forwarded as for LayoutInflater; passing null for root with false
    // makes a detached view, as the overload below does.
    return ViewDataBinding.<SesolarFragmentBleFaultHistoryEventsBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_fault_history_events, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SesolarFragmentBleFaultHistoryEventsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SesolarFragmentBleFaultHistoryEventsBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_fault_history_events, null, false, component);
  }

  @Deprecated
  public static SesolarFragmentBleFaultHistoryEventsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SesolarFragmentBleFaultHistoryEventsBinding)bind(component, view, R.layout.sesolar_fragment_ble_fault_history_events);
  }
}
