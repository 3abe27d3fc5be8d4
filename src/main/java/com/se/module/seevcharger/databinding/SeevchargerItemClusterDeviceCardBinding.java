/*
 * Wraps one cluster-device card, giving typed access to its name and data text views. Either
 * inflate overload ends in bind, which looks up both views by id and throws a NullPointerException
 * naming the first one not found. A returned binding therefore holds both views.
 */
package com.se.module.seevcharger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seevcharger.R;

/** View binding of seevcharger_item_cluster_device_card. */
public final class SeevchargerItemClusterDeviceCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceData;

  @NonNull
  public final TextView deviceName;

  private SeevchargerItemClusterDeviceCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceData, @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.deviceData = deviceData;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeevchargerItemClusterDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeevchargerItemClusterDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind always gets the card's root. With attachToParent true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.seevcharger_item_cluster_device_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeevchargerItemClusterDeviceCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_data;
      TextView deviceData = ViewBindings.findChildViewById(rootView, id);
      if (deviceData == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The unchecked cast requires the card's root to be a LinearLayout; any other root type
      // fails here.
      return new SeevchargerItemClusterDeviceCardBinding((LinearLayout) rootView, deviceData,
          deviceName);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
