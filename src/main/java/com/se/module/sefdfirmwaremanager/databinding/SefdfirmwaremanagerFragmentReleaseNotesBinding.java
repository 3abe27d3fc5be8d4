/*
 * Holds typed references to the release notes screen: a system-type label, the notes list and the
 * action bar, with the ConstraintLayout root doubling as the fragment layout field. inflate reads
 * the layout and passes its root to bind. bind resolves each child id in order and returns a
 * binding only if all are present; otherwise it throws with the resource name of the first id it
 * could not find.
 */
package com.se.module.sefdfirmwaremanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seesetuptoolkit.ui.toolbar.ActionBarHomePage;
import com.se.module.sefdfirmwaremanager.R;

public final class SefdfirmwaremanagerFragmentReleaseNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView releaseNoteSystemType;

  @NonNull
  public final RecyclerView releaseNotesRecycler;

  @NonNull
  public final ConstraintLayout sefwmFirmwareManagerFragmentLayout;

  @NonNull
  public final ActionBarHomePage sefwmOnboardingActionBar;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private SefdfirmwaremanagerFragmentReleaseNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView releaseNoteSystemType, @NonNull RecyclerView releaseNotesRecycler,
      @NonNull ConstraintLayout sefwmFirmwareManagerFragmentLayout,
      @NonNull ActionBarHomePage sefwmOnboardingActionBar) {
    this.rootView = rootView;
    this.releaseNoteSystemType = releaseNoteSystemType;
    this.releaseNotesRecycler = releaseNotesRecycler;
    this.sefwmFirmwareManagerFragmentLayout = sefwmFirmwareManagerFragmentLayout;
    this.sefwmOnboardingActionBar = sefwmOnboardingActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SefdfirmwaremanagerFragmentReleaseNotesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SefdfirmwaremanagerFragmentReleaseNotesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.sefdfirmwaremanager_fragment_release_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SefdfirmwaremanagerFragmentReleaseNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the throw, and id keeps the value of the lookup that
    // failed.
    missingId: {
      id = R.id.release_note_system_type;
      // A view that exists under this id but is not a TextView fails the assignment with
      // ClassCastException, not with the missing-view error.
      TextView releaseNoteSystemType = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteSystemType == null) {
        break missingId;
      }

      id = R.id.release_notes_recycler;
      RecyclerView releaseNotesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesRecycler == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast here. This throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout sefwmFirmwareManagerFragmentLayout = (ConstraintLayout) rootView;

      id = R.id.sefwm_onboarding_action_bar;
      ActionBarHomePage sefwmOnboardingActionBar = ViewBindings.findChildViewById(rootView, id);
      if (sefwmOnboardingActionBar == null) {
        break missingId;
      }

      return new SefdfirmwaremanagerFragmentReleaseNotesBinding((ConstraintLayout) rootView,
          releaseNoteSystemType, releaseNotesRecycler, sefwmFirmwareManagerFragmentLayout,
          sefwmOnboardingActionBar);
    }
    // Example: when release_notes_recycler is missing, id is R.id.release_notes_recycler at the
    // break, and the message reads "Missing required view with ID: " followed by a name ending in
    // id/release_notes_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
