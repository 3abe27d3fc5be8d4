/*
 * Declares the view-holding base for the sesolar_activity_ble_reset_password_layout layout on
 * androidx ViewDataBinding. It keeps a FrameLayout and the binding of the included header, plus a
 * bindable ConfirmSerialNoHandler. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with that layout id, using DataBindingUtil's default component when none is passed. bind casts
 * the binding found for an existing view to this type. Storing a handler is left to the abstract
 * setHandler, while getHandler reads mHandler back.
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

import handlers.ConfirmSerialNoHandler;

public abstract class SesolarActivityBleResetPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The header is held as its own binding object rather than as a view, so callers reach the
   * header's views and variables through it.
   */
  @NonNull
  public final SesolarHeaderBleActivityBinding header;

  @Bindable
  public ConfirmSerialNoHandler mHandler;

  public SesolarActivityBleResetPasswordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, SesolarHeaderBleActivityBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.header = header;
  }

  public abstract void setHandler(@Nullable ConfirmSerialNoHandler handler);

  @Nullable
  public ConfirmSerialNoHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarActivityBleResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarActivityBleResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SesolarActivityBleResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarActivityBleResetPasswordLayoutBinding>inflateInternal(inflater, R.layout.sesolar_activity_ble_reset_password_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SesolarActivityBleResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SesolarActivityBleResetPasswordLayoutBinding>inflateInternal(inflater, R.layout.sesolar_activity_ble_reset_password_layout, root, attachToRoot, component);
  }

  public static SesolarActivityBleResetPasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarActivityBleResetPasswordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SesolarActivityBleResetPasswordLayoutBinding)bind(component, view, R.layout.sesolar_activity_ble_reset_password_layout);
  }
}
