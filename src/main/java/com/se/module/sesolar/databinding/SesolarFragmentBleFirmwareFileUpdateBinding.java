/*
 * Declares the binding type for the firmware file update layout: each static inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in the
 * base-class bind for a view that is already inflated. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setHandler, which stores
 * the FirmwareUpdateHandler in mHandler. getHandler returns that field, and the layout's
 * expressions read from it.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

import handlers.FirmwareUpdateHandler;

public abstract class SesolarFragmentBleFirmwareFileUpdateBinding extends ViewDataBinding {
  @NonNull
  public static SesolarFragmentBleFirmwareFileUpdateBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so root and attachToRoot
    // keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarFragmentBleFirmwareFileUpdateBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarFragmentBleFirmwareFileUpdateBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<SesolarFragmentBleFirmwareFileUpdateBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_firmware_file_update, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SesolarFragmentBleFirmwareFileUpdateBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<SesolarFragmentBleFirmwareFileUpdateBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_firmware_file_update, null, false, component);
  }

  public static SesolarFragmentBleFirmwareFileUpdateBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarFragmentBleFirmwareFileUpdateBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (SesolarFragmentBleFirmwareFileUpdateBinding)bind(component, view, R.layout.sesolar_fragment_ble_firmware_file_update);
  }

  /**
   * Abstract because storing the handler must also raise a dirty bit and request a rebind, which
   * only the concrete binding knows how to do.
   */
  public abstract void setHandler(@Nullable FirmwareUpdateHandler handler);

  @Nullable
  public FirmwareUpdateHandler getHandler() {
    return mHandler;
  }

  /**
   * Public and bindable, but a direct assignment raises no dirty bit, so views update only when
   * the handler is set through setHandler.
   */
  @Bindable
  public FirmwareUpdateHandler mHandler;

  public SesolarFragmentBleFirmwareFileUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
