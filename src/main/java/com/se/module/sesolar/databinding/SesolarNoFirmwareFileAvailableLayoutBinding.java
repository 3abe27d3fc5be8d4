/*
 * Declares the binding of the no-firmware-file layout, which exposes no child views and one
 * bindable variable, a FirmwareFilesListHandler. The static inflate and bind methods go through
 * ViewDataBinding with the default DataBindingComponent and this layout id, and the data binding
 * runtime returns the concrete subclass. That subclass supplies setHandler.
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
import handlers.FirmwareFilesListHandler;

/** Binding of sesolar_no_firmware_file_available_layout (generated form). */
public abstract class SesolarNoFirmwareFileAvailableLayoutBinding extends ViewDataBinding {

  /**
   * Null until the subclass's setHandler writes it; getHandler returns it as stored.
   */
  @Bindable
  protected FirmwareFilesListHandler mHandler;

  protected SesolarNoFirmwareFileAvailableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  public abstract void setHandler(@Nullable FirmwareFilesListHandler handler);

  @Nullable
  public FirmwareFilesListHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarNoFirmwareFileAvailableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<SesolarNoFirmwareFileAvailableLayoutBinding>inflateInternal(inflater, R.layout.sesolar_no_firmware_file_available_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarNoFirmwareFileAvailableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToRoot false, so no container's layout parameters apply to
    // the root view.
    return ViewDataBinding.<SesolarNoFirmwareFileAvailableLayoutBinding>inflateInternal(inflater, R.layout.sesolar_no_firmware_file_available_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SesolarNoFirmwareFileAvailableLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated root view of this layout instead of inflating a new one.
    return (SesolarNoFirmwareFileAvailableLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sesolar_no_firmware_file_available_layout);
  }
}
