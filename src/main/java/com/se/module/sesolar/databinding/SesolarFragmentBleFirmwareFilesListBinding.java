/*
 * Declares the binding type for the firmware files list layout, exposing the ListView and the
 * included no-files layout's binding as final fields set by the constructor. Static inflate and
 * bind overloads resolve to the base-class inflateInternal or bind with this layout's id. Where no
 * component is passed, they fill in DataBindingUtil.getDefaultComponent(). The subclass implements
 * setHandler to store a FirmwareFilesListHandler in mHandler, which getHandler returns.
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

import com.se.module.sesolar.R;

import handlers.FirmwareFilesListHandler;

public abstract class SesolarFragmentBleFirmwareFilesListBinding extends ViewDataBinding {
  @NonNull
  public static SesolarFragmentBleFirmwareFilesListBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarFragmentBleFirmwareFilesListBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarFragmentBleFirmwareFilesListBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<SesolarFragmentBleFirmwareFilesListBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_firmware_files_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SesolarFragmentBleFirmwareFilesListBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Inflates detached with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<SesolarFragmentBleFirmwareFilesListBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_firmware_files_list, null, false, component);
  }

  public static SesolarFragmentBleFirmwareFilesListBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarFragmentBleFirmwareFilesListBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (SesolarFragmentBleFirmwareFilesListBinding)bind(component, view, R.layout.sesolar_fragment_ble_firmware_files_list);
  }

  /**
   * The concrete subclass stores the handler, raises its dirty bit and also hands the same handler
   * to noFilesLayout during binding.
   */
  public abstract void setHandler(@Nullable FirmwareFilesListHandler handler);

  @Nullable
  public FirmwareFilesListHandler getHandler() {
    return mHandler;
  }

  /**
   * Write this through setHandler, because a direct assignment raises no dirty bit and no view
   * updates.
   */
  @Bindable
  public FirmwareFilesListHandler mHandler;

  @NonNull
  public final ListView firmwareFilesList;

  /**
   * Binding of the included layout, which is shown in place of the list while the handler's file
   * list is empty.
   */
  @NonNull
  public final SesolarNoFirmwareFileAvailableLayoutBinding noFilesLayout;

  /**
   * The subclass passes in the ListView and the included binding taken from its mapped views
   * array.
   */
  public SesolarFragmentBleFirmwareFilesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView firmwareFilesList,
      SesolarNoFirmwareFileAvailableLayoutBinding noFilesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firmwareFilesList = firmwareFilesList;
    this.noFilesLayout = noFilesLayout;
  }
}
