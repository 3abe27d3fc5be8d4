/*
 * Binds a list-item layout whose root is itself a single TextView. inflate inflates the layout
 * detached, adds it to the parent only when asked, and passes the view to bind, which casts it and
 * exposes the same view as both the root and deviceName.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.sesolar.R;

public final class SesolarItemBleDevicesLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView deviceName;

  private SesolarItemBleDevicesLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SesolarItemBleDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesolarItemBleDevicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only for layout params, and then
    // added by hand. So parent must be non-null whenever attachToParent is true, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.sesolar_item_ble_devices_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesolarItemBleDevicesLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the name view itself, so deviceName and rootView refer to one object. A root
    // that is not a TextView fails here with a ClassCastException.
    TextView deviceName = (TextView) rootView;

    return new SesolarItemBleDevicesLayoutBinding((TextView) rootView, deviceName);
  }
}
