/*
 * Binds the progress dialog layout: a LinearLayout root with one required ProgressBar child.
 * inflate creates the view detached, attaches it only when asked, and hands it to bind. bind looks
 * up the progress bar and throws a NullPointerException that names the missing id if the bar is
 * absent.
 */
package com.se.module.sefdfirmwaremanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sefdfirmwaremanager.R;

public final class SefdfirmwaremanagerDialogProgressFwmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private SefdfirmwaremanagerDialogProgressFwmBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SefdfirmwaremanagerDialogProgressFwmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SefdfirmwaremanagerDialogProgressFwmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sefdfirmwaremanager_dialog_progress_fwm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SefdfirmwaremanagerDialogProgressFwmBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so on a break id is always R.id.progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SefdfirmwaremanagerDialogProgressFwmBinding((LinearLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
