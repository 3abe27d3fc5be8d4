/*
 * Holds the date picker dialog layout: a LinearLayout root with day, month and year RecyclerViews
 * plus a message area and its text. The inflate overloads inflate without attaching, add the root
 * to the parent only on request, and finish in bind. bind resolves all five children before
 * constructing the holder.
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

public final class SesolarDialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dayRV;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView monthRV;

  @NonNull
  public final RecyclerView yearRV;

  private SesolarDialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dayRV, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageText, @NonNull RecyclerView monthRV, @NonNull RecyclerView yearRV) {
    this.rootView = rootView;
    this.dayRV = dayRV;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.monthRV = monthRV;
    this.yearRV = yearRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesolarDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesolarDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.sesolar_dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesolarDialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a child is missing, the labeled break
    // leaves id naming that child. Lookups go day, message layout, message text, month, then year,
    // and only the first missing one is reported.
    missingId: {
      id = R.id.dayRV;
      RecyclerView dayRV = ViewBindings.findChildViewById(rootView, id);
      if (dayRV == null) {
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

      id = R.id.monthRV;
      RecyclerView monthRV = ViewBindings.findChildViewById(rootView, id);
      if (monthRV == null) {
        break missingId;
      }

      id = R.id.yearRV;
      RecyclerView yearRV = ViewBindings.findChildViewById(rootView, id);
      if (yearRV == null) {
        break missingId;
      }

      // Reached only when all five children were found. A root that is not a LinearLayout fails
      // this cast.
      return new SesolarDialogDatePickerBinding((LinearLayout) rootView, dayRV, messageLayout,
          messageText, monthRV, yearRV);
    }
    // For example, a layout without the month list exits after the monthRV lookup, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
