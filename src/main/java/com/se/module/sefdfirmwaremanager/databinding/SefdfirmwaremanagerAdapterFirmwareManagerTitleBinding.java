/*
 * Binds the section title row layout. Its root LinearLayout is also exposed as relative1, and it
 * has one required child, a TextView with the id text. inflate creates the row detached and passes
 * it to bind, which casts the root and then fails with the resource name if the text view is
 * missing.
 */
package com.se.module.sefdfirmwaremanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sefdfirmwaremanager.R;

public final class SefdfirmwaremanagerAdapterFirmwareManagerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relative1;

  @NonNull
  public final TextView text;

  private SefdfirmwaremanagerAdapterFirmwareManagerTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relative1, @NonNull TextView text) {
    this.rootView = rootView;
    this.relative1 = relative1;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SefdfirmwaremanagerAdapterFirmwareManagerTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SefdfirmwaremanagerAdapterFirmwareManagerTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sefdfirmwaremanager_adapter_firmware_manager_title, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SefdfirmwaremanagerAdapterFirmwareManagerTitleBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
    // before the missing-id check runs.
    LinearLayout relative1 = (LinearLayout) rootView;

    int id;
    // There is only one lookup, so when the block is left by break, id can only be R.id.text.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SefdfirmwaremanagerAdapterFirmwareManagerTitleBinding((LinearLayout) rootView,
          relative1, text);
    }
    // Produces the full package:type/entry name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
