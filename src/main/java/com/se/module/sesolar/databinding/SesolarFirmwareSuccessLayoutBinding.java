/*
 * Declares the typed view fields for a firmware-success layout, a close button and three text
 * views, plus static factories that create or attach it through the data-binding runtime. Each
 * overload without a component delegates to one that takes DataBindingUtil's default component.
 * The runtime returns the concrete binding for this layout cast to this type, and no bindable
 * variables are declared.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

public abstract class SesolarFirmwareSuccessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button closeBt;
  @NonNull
  public final TextView newVersion;
  @NonNull
  public final TextView oldVersion;
  @NonNull
  public final TextView serialNumber;

  /**
   * localFieldCount is the number of observable slots the subclass needs; the four views come from
   * the subclass's mapped bindings array.
   */
  public SesolarFirmwareSuccessLayoutBinding(Object bindingComponent, View root_, int localFieldCount
        , Button closeBt
        , TextView newVersion
        , TextView oldVersion
        , TextView serialNumber
    ) {
        super(bindingComponent, root_, localFieldCount);
          this.closeBt = closeBt;
          this.newVersion = newVersion;
          this.oldVersion = oldVersion;
          this.serialNumber = serialNumber;
  }

  @NonNull
  public static SesolarFirmwareSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SesolarFirmwareSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because the runtime chooses the binding class from the layout id it is given.
    return (SesolarFirmwareSuccessLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sesolar_firmware_success_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SesolarFirmwareSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static SesolarFirmwareSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the returned view is unattached.
    return (SesolarFirmwareSuccessLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sesolar_firmware_success_layout, null, false, bindingComponent);
  }
  public static SesolarFirmwareSuccessLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
    @Deprecated
  public static SesolarFirmwareSuccessLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from sesolar_firmware_success_layout, because the runtime resolves the
    // binding class from that layout id.
    return (SesolarFirmwareSuccessLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.sesolar_firmware_success_layout);
  }
}
