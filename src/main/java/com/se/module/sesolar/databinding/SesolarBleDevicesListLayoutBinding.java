/*
 * Holds the title row, info text and list view of the BLE scan-list layout, along with the devices
 * handler. The subclass decides what the handler binds, and inflate or bind create instances.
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
import wa.BleDevicesHandler;

/** Binding of sesolar_ble_devices_list_layout (generated form). */
public abstract class SesolarBleDevicesListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bleSearchTitleLayout;

  @NonNull
  public final android.widget.TextView selectInfoTitleView;

  /**
   * No adapter is set in this class; whoever holds the binding supplies one.
   */
  @NonNull
  public final android.widget.ListView bleDeviceListView;

  /**
   * Handler last passed to setHandler; null until set.
   */
  @Bindable
  protected BleDevicesHandler mHandler;

  /**
   * Stores the views looked up by the subclass; the local field count sizes the base class's
   * observable registrations.
   */
  protected SesolarBleDevicesListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bleSearchTitleLayout, android.widget.TextView selectInfoTitleView, android.widget.ListView bleDeviceListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleSearchTitleLayout = bleSearchTitleLayout;
    this.selectInfoTitleView = selectInfoTitleView;
    this.bleDeviceListView = bleDeviceListView;
  }

  public abstract void setHandler(@Nullable BleDevicesHandler handler);

  @Nullable
  public BleDevicesHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarBleDevicesListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<SesolarBleDevicesListLayoutBinding>inflateInternal(inflater, R.layout.sesolar_ble_devices_list_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarBleDevicesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SesolarBleDevicesListLayoutBinding>inflateInternal(inflater, R.layout.sesolar_ble_devices_list_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SesolarBleDevicesListLayoutBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return (SesolarBleDevicesListLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sesolar_ble_devices_list_layout);
  }
}
