/*
 * Inflates or wraps the connectivity screen's layout and looks up its four required child views
 * once. The fragment gets typed references to the modem row, the network-settings row, the error
 * banner and the action bar. Both inflate overloads end in bind, which throws if any of these
 * views is absent. The constructor is private and only bind calls it, so a built binding holds all
 * four views.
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
import com.se.module.seevcharger.view.utils.ui.component.ItemTitleValue;
import com.se.module.seevcharger.view.utils.ui.component.SeEvActionBar;

/** View binding of seevcharger_fragment_connectivity. */
public final class SeevchargerFragmentConnectivityBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout whose root has another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemTitleValue embeddedModem;

  @NonNull
  public final TextView errorBanner;

  @NonNull
  public final ItemTitleValue networkSettings;

  @NonNull
  public final SeEvActionBar seEvActionBar;

  private SeevchargerFragmentConnectivityBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTitleValue embeddedModem, @NonNull TextView errorBanner,
      @NonNull ItemTitleValue networkSettings, @NonNull SeEvActionBar seEvActionBar) {
    this.rootView = rootView;
    this.embeddedModem = embeddedModem;
    this.errorBanner = errorBanner;
    this.networkSettings = networkSettings;
    this.seEvActionBar = seEvActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeevchargerFragmentConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeevchargerFragmentConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done by addView afterwards. This way bind
    // receives the layout's own root and not the parent. When attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.seevcharger_fragment_connectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeevchargerFragmentConnectivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. On break, id therefore names the first missing
    // view, checked in this order: modem, banner, network settings, action bar.
    missingId: {
      id = R.id.embedded_modem;
      ItemTitleValue embeddedModem = ViewBindings.findChildViewById(rootView, id);
      if (embeddedModem == null) {
        break missingId;
      }

      id = R.id.error_banner;
      TextView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.network_settings;
      ItemTitleValue networkSettings = ViewBindings.findChildViewById(rootView, id);
      if (networkSettings == null) {
        break missingId;
      }

      id = R.id.se_ev_action_bar;
      SeEvActionBar seEvActionBar = ViewBindings.findChildViewById(rootView, id);
      if (seEvActionBar == null) {
        break missingId;
      }

      return new SeevchargerFragmentConnectivityBinding((LinearLayout) rootView, embeddedModem,
          errorBanner, networkSettings, seEvActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
