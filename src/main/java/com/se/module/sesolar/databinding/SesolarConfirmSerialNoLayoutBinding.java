/*
 * Declares the data-bound view holder for the serial number confirmation layout, exposing the
 * confirm button and a bindable handler variable. How setHandler stores the handler and schedules
 * a rebind is left to the implementing subclass; this class supplies the static inflate and bind
 * entry points. The short overloads fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which inflate or bind against sesolar_confirm_serial_no_layout.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

import handlers.ConfirmSerialNoHandler;

public abstract class SesolarConfirmSerialNoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmBt;

  /**
   * Holds the handler last passed to setHandler and may be null. It is public so the subclass
   * reads it directly when binding and when handling clicks.
   */
  @Bindable
  public ConfirmSerialNoHandler mHandler;

  public SesolarConfirmSerialNoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBt = confirmBt;
  }

  public abstract void setHandler(@Nullable ConfirmSerialNoHandler handler);

  @Nullable
  public ConfirmSerialNoHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarConfirmSerialNoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarConfirmSerialNoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SesolarConfirmSerialNoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SesolarConfirmSerialNoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SesolarConfirmSerialNoLayoutBinding>inflateInternal(inflater, R.layout.sesolar_confirm_serial_no_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SesolarConfirmSerialNoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarConfirmSerialNoLayoutBinding>inflateInternal(inflater, R.layout.sesolar_confirm_serial_no_layout, null, false, component);
  }

  @Deprecated
  public static SesolarConfirmSerialNoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout's id, so the view must come from
    // sesolar_confirm_serial_no_layout for the cast to hold.
    return (SesolarConfirmSerialNoLayoutBinding)bind(component, view, R.layout.sesolar_confirm_serial_no_layout);
  }
}
