/*
 * Declares the binding type for the logs layout, exposing the included header binding, the logs
 * fragment container and a bindable LogsHandler. All static inflate and bind overloads end in the
 * data binding library calls with R.layout.sesolar_activity_logs, the shorter ones passing the
 * default binding component. The concrete subclass supplies setHandler and the rebind logic.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

import wa.LogsHandler;

public abstract class SesolarActivityLogsBinding extends ViewDataBinding {
  @NonNull
  public final SesolarHeaderBleActivityBinding header;

  @NonNull
  public final FrameLayout logsFragment;

  @Bindable
  public LogsHandler mHandler;

  public SesolarActivityLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SesolarHeaderBleActivityBinding header, FrameLayout logsFragment) {
    // _localFieldCount sizes the base class's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.logsFragment = logsFragment;
  }

  public abstract void setHandler(@Nullable LogsHandler handler);

  @Nullable
  public LogsHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarActivityLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true the inflated tree is added to that parent; the result is
    // typed as this binding.
    return ViewDataBinding.<SesolarActivityLogsBinding>inflateInternal(inflater, R.layout.sesolar_activity_logs, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SesolarActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<SesolarActivityLogsBinding>inflateInternal(inflater, R.layout.sesolar_activity_logs, null, false, component);
  }

  public static SesolarActivityLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarActivityLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already built from this layout; the cast assumes the view came from
    // sesolar_activity_logs.
    return (SesolarActivityLogsBinding)bind(component, view, R.layout.sesolar_activity_logs);
  }
}
