/*
 * Declares the typed binding for the firmware file-list layout: a FrameLayout slot named
 * firmwareFragment, the included header binding and a bindable FileListViewModel handler. The
 * static inflate and bind methods all resolve through ViewDataBinding with the fixed layout id,
 * and the shorter overloads only supply DataBindingUtil's default component. setHandler is
 * abstract, while getHandler just returns the stored mHandler.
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

import wa.FileListViewModel;

public abstract class SesolarActivityFirmwareListFilesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout firmwareFragment;

  @NonNull
  public final SesolarHeaderBleActivityBinding header;

  @Bindable
  public FileListViewModel mHandler;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; header is the
   * binding of the included layout, not a view.
   */
  public SesolarActivityFirmwareListFilesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout firmwareFragment, SesolarHeaderBleActivityBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firmwareFragment = firmwareFragment;
    this.header = header;
  }

  public abstract void setHandler(@Nullable FileListViewModel handler);

  @Nullable
  public FileListViewModel getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarActivityFirmwareListFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarActivityFirmwareListFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarActivityFirmwareListFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new views.
    return ViewDataBinding.<SesolarActivityFirmwareListFilesBinding>inflateInternal(inflater, R.layout.sesolar_activity_firmware_list_files, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SesolarActivityFirmwareListFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<SesolarActivityFirmwareListFilesBinding>inflateInternal(inflater, R.layout.sesolar_activity_firmware_list_files, null, false, component);
  }

  public static SesolarActivityFirmwareListFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarActivityFirmwareListFilesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return (SesolarActivityFirmwareListFilesBinding)bind(component, view, R.layout.sesolar_activity_firmware_list_files);
  }
}
