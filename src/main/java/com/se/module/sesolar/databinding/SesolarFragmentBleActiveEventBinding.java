/*
 * Declares the typed views of an active-event fragment layout, a ListView and a
 * SwipeRefreshLayout, along with a bindable ActiveEventHandler variable. The static factories
 * inflate the layout or bind an existing view through the data-binding runtime, falling back to
 * DataBindingUtil's default component. They return a concrete subclass, which must implement
 * setHandler.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.se.module.sesolar.R;

import wa.ActiveEventHandler;

public abstract class SesolarFragmentBleActiveEventBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * localFieldCount is the number of observable slots the concrete subclass registers; the two
   * views come from its mapped bindings array.
   */
  public SesolarFragmentBleActiveEventBinding(Object bindingComponent, View root_,
      int localFieldCount, ListView listView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(bindingComponent, root_, localFieldCount);
        this.listView = listView;
          this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Bindable
  public ActiveEventHandler mHandler;
  /**
   * Abstract, so the objects returned by the factories below must be concrete subclasses that
   * supply it.
   */
  public abstract void setHandler(@Nullable ActiveEventHandler Handler);
  @Nullable
  public ActiveEventHandler getHandler() { return mHandler; }

  @NonNull
  public static SesolarFragmentBleActiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SesolarFragmentBleActiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because the runtime picks the binding class from this layout id.
    return (SesolarFragmentBleActiveEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sesolar_fragment_ble_active_event, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SesolarFragmentBleActiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SesolarFragmentBleActiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment.
    return (SesolarFragmentBleActiveEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sesolar_fragment_ble_active_event, null, false, bindingComponent);
  }

  public static SesolarFragmentBleActiveEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SesolarFragmentBleActiveEventBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from sesolar_fragment_ble_active_event, the layout id the runtime uses to
    // choose the binding class.
    return (SesolarFragmentBleActiveEventBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.sesolar_fragment_ble_active_event);
  }
}
