/*
 * Wraps an event list row: a LinearLayout root holding an icon, title, event type and date texts,
 * and a right arrow image. The inflate overloads create the row and pass its root to bind, which
 * finds the five children in a fixed order. If all are found it returns an instance; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesolar.R;

public final class SesolarListItemEventLayoutBinding implements ViewBinding {

  /**
   * Row root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventDateTextView;

  @NonNull
  public final TextView eventTypeTextView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind supplies every view after checking each one for null.
   */
  private SesolarListItemEventLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventDateTextView, @NonNull TextView eventTypeTextView,
      @NonNull ImageView icon, @NonNull ImageView rightArrowIcon,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.eventDateTextView = eventDateTextView;
    this.eventTypeTextView = eventTypeTextView;
    this.icon = icon;
    this.rightArrowIcon = rightArrowIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesolarListItemEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesolarListItemEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the row's root, not the parent; attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.sesolar_list_item_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesolarListItemEventLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, and each stores its id before searching. When several views are
    // missing, the error names the one checked first, for example the date text ahead of the
    // title.
    missingId: {
      id = R.id.eventDateTextView;
      TextView eventDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTextView == null) {
        break missingId;
      }

      id = R.id.eventTypeTextView;
      TextView eventTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new SesolarListItemEventLayoutBinding((LinearLayout) rootView, eventDateTextView,
          eventTypeTextView, icon, rightArrowIcon, titleTextView);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
