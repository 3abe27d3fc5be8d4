/*
 * View binding for the events layout. It inflates R.layout.sesolar_fragment_ble_events and finds
 * its TabLayout eventTabs and FrameLayout eventsFragments, with no variables and no rebinding.
 * inflate always inflates without attaching, adds the root to the parent itself when asked, then
 * hands the root to bind. bind looks up both children and throws if either is absent.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.se.module.sesolar.R;

public final class SesolarFragmentBleEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout eventTabs;

  @NonNull
  public final FrameLayout eventsFragments;

  /**
   * Private, so instances come only from bind after both views have been found.
   */
  private SesolarFragmentBleEventsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout eventTabs, @NonNull FrameLayout eventsFragments) {
    this.rootView = rootView;
    this.eventTabs = eventTabs;
    this.eventsFragments = eventsFragments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesolarFragmentBleEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesolarFragmentBleEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false, so the parent only supplies layout params, and is
    // added afterwards if requested. If attachToParent is true and the parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.sesolar_fragment_ble_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesolarFragmentBleEventsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup can break out of this labeled block with id still set to the view that was not
    // found. For example, if eventTabs is absent, eventsFragments is never searched, and the
    // message names eventTabs.
    missingId: {
      id = R.id.eventTabs;
      TabLayout eventTabs = ViewBindings.findChildViewById(rootView, id);
      if (eventTabs == null) {
        break missingId;
      }

      id = R.id.eventsFragments;
      FrameLayout eventsFragments = ViewBindings.findChildViewById(rootView, id);
      if (eventsFragments == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new SesolarFragmentBleEventsBinding((LinearLayout) rootView, eventTabs,
          eventsFragments);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
