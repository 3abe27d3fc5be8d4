/*
 * Holds typed references to the views of the firmware manager screen: retry button, content and
 * no-content containers, progress spinner, list, auto-update card and switch, and action bar. Both
 * inflate overloads read the layout and pass its root to bind. bind looks up every required child
 * in a fixed order and builds the instance only when all of them are found. If any lookup fails,
 * the id that failed is turned into its resource name and thrown, so a layout that drops or
 * renames one of these ids fails at bind time instead of at first use of a field.
 */
package com.se.module.sefdfirmwaremanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seesetuptoolkit.ui.toolbar.ActionBarHomePage;
import com.se.module.sefdfirmwaremanager.R;

public final class SefdfirmwaremanagerFragmentFirmwareManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btFwRetry;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout sefwmAutoUpdateCard;

  @NonNull
  public final FrameLayout sefwmFirmwareManagerFragmentLayout;

  @NonNull
  public final ActionBarHomePage sefwmOnboardingActionBar;

  @NonNull
  public final Switch switchAutoUpdate;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private SefdfirmwaremanagerFragmentFirmwareManagerBinding(@NonNull FrameLayout rootView,
      @NonNull Button btFwRetry, @NonNull LinearLayout llContent, @NonNull LinearLayout llNoContent,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout sefwmAutoUpdateCard, @NonNull FrameLayout sefwmFirmwareManagerFragmentLayout,
      @NonNull ActionBarHomePage sefwmOnboardingActionBar, @NonNull Switch switchAutoUpdate) {
    this.rootView = rootView;
    this.btFwRetry = btFwRetry;
    this.llContent = llContent;
    this.llNoContent = llNoContent;
    this.progressCircular = progressCircular;
    this.recyclerView = recyclerView;
    this.sefwmAutoUpdateCard = sefwmAutoUpdateCard;
    this.sefwmFirmwareManagerFragmentLayout = sefwmFirmwareManagerFragmentLayout;
    this.sefwmOnboardingActionBar = sefwmOnboardingActionBar;
    this.switchAutoUpdate = switchAutoUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SefdfirmwaremanagerFragmentFirmwareManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SefdfirmwaremanagerFragmentFirmwareManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, while
    // a non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sefdfirmwaremanager_fragment_firmware_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SefdfirmwaremanagerFragmentFirmwareManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.bt_fw_retry;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // If a view is found but is not a Button, the assignment throws ClassCastException instead.
      Button btFwRetry = ViewBindings.findChildViewById(rootView, id);
      if (btFwRetry == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sefwm_auto_update_card;
      RelativeLayout sefwmAutoUpdateCard = ViewBindings.findChildViewById(rootView, id);
      if (sefwmAutoUpdateCard == null) {
        break missingId;
      }

      // The root is this view, and findChildViewById looks only below the root, so the root is
      // cast rather than looked up. A root of another type makes this cast throw
      // ClassCastException.
      FrameLayout sefwmFirmwareManagerFragmentLayout = (FrameLayout) rootView;

      id = R.id.sefwm_onboarding_action_bar;
      ActionBarHomePage sefwmOnboardingActionBar = ViewBindings.findChildViewById(rootView, id);
      if (sefwmOnboardingActionBar == null) {
        break missingId;
      }

      id = R.id.switch_auto_update;
      Switch switchAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoUpdate == null) {
        break missingId;
      }

      return new SefdfirmwaremanagerFragmentFirmwareManagerBinding((FrameLayout) rootView, btFwRetry,
          llContent, llNoContent, progressCircular, recyclerView, sefwmAutoUpdateCard,
          sefwmFirmwareManagerFragmentLayout, sefwmOnboardingActionBar, switchAutoUpdate);
    }
    // Example: if ll_content is absent, the block breaks with id = R.id.ll_content,
    // getResourceName gives a name of the form package:id/ll_content, and the thrown message ends
    // with that name. Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
