/*
 * Wraps the activity layout, whose root is a ConstraintLayout and whose child views are not
 * exposed as fields. Binding only casts the root. inflate always inflates the view detached and
 * then adds it to the parent only when that is requested.
 */
package com.se.module.sefdfirmwaremanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.se.module.sefdfirmwaremanager.R;

public final class SefdfirmwaremanagerActivityFirmwareManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SefdfirmwaremanagerActivityFirmwareManagerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SefdfirmwaremanagerActivityFirmwareManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SefdfirmwaremanagerActivityFirmwareManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sefdfirmwaremanager_activity_firmware_manager, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand after the detached inflation; parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SefdfirmwaremanagerActivityFirmwareManagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new SefdfirmwaremanagerActivityFirmwareManagerBinding((ConstraintLayout) rootView);
  }
}
