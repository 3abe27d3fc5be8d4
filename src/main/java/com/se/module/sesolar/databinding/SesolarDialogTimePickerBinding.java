/*
 * Holds typed references to a time-picker dialog layout: three RecyclerViews named for hours,
 * minutes and seconds, a message layout with its text, and a seconds container. inflate creates
 * the view tree unattached and passes it to bind. bind resolves the six children by id in a fixed
 * order and throws on the first one missing. The object is built only after all six are found.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesolar.R;

/**
 * A view binding class for the layout file R.layout.sesolar_dialog_time_picker.
 *
 * <p>Provides direct access to all the views that have an id in the layout, as well as the root
 * view, with a type-safe variable for each view.
 *
 */
public final class SesolarDialogTimePickerBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout without a check, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hoursRV;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView minutesRV;

  @NonNull
  public final LinearLayout secondsLayout;

  @NonNull
  public final RecyclerView secondsRV;

  private SesolarDialogTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hoursRV, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageText, @NonNull RecyclerView minutesRV,
      @NonNull LinearLayout secondsLayout, @NonNull RecyclerView secondsRV) {
    this.rootView = rootView;
    this.hoursRV = hoursRV;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.minutesRV = minutesRV;
    this.secondsLayout = secondsLayout;
    this.secondsRV = secondsRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesolarDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesolarDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; attachment happens below through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sesolar_dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesolarDialogTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order hoursRV, messageLayout, message_text, minutesRV, secondsLayout,
    // secondsRV, and id is updated before each one. If both minutesRV and secondsRV were missing,
    // only minutesRV is reported.
    missingId: {
      id = R.id.hoursRV;
      RecyclerView hoursRV = ViewBindings.findChildViewById(rootView, id);
      if (hoursRV == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.minutesRV;
      RecyclerView minutesRV = ViewBindings.findChildViewById(rootView, id);
      if (minutesRV == null) {
        break missingId;
      }

      id = R.id.secondsLayout;
      LinearLayout secondsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondsLayout == null) {
        break missingId;
      }

      id = R.id.secondsRV;
      RecyclerView secondsRV = ViewBindings.findChildViewById(rootView, id);
      if (secondsRV == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every public field is non-null.
      return new SesolarDialogTimePickerBinding((LinearLayout) rootView, hoursRV, messageLayout,
          messageText, minutesRV, secondsLayout, secondsRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
