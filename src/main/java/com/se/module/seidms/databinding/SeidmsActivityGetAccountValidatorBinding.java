/*
 * Wraps the root CoordinatorLayout of the seidms_activity_get_account_validator layout. No child
 * views are looked up, so binding only checks the root for null and casts it.
 */
package com.se.module.seidms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.se.module.seidms.R;

public final class SeidmsActivityGetAccountValidatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private SeidmsActivityGetAccountValidatorBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeidmsActivityGetAccountValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeidmsActivityGetAccountValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent must be non-null when attachToParent is true,
    // because it then receives the view through addView.
    View root = inflater.inflate(R.layout.seidms_activity_get_account_validator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeidmsActivityGetAccountValidatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CoordinatorLayout makes this cast throw ClassCastException.
    return new SeidmsActivityGetAccountValidatorBinding((CoordinatorLayout) rootView);
  }
}
