/*
 * Holds typed references to one release note row: description, release date, update version and
 * size, an update button, and a progress indicator with its icon. inflate reads the row layout and
 * passes its root to bind. bind resolves all seven child ids in order, and only then casts the
 * root to RelativeLayout and builds the binding. The first unresolved id is turned into its
 * resource name and thrown as a NullPointerException.
 */
package com.se.module.sefdfirmwaremanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.se.module.sefdfirmwaremanager.R;

public final class SefdfirmwaremanagerItemReleaseNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is not found by id, and no public field
   * exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView releaseNoteDescription;

  @NonNull
  public final CircularProgressIndicator releaseNoteProgressIndicator;

  @NonNull
  public final TextView releaseNoteProgressIndicatorIcon;

  @NonNull
  public final TextView releaseNoteReleaseDate;

  @NonNull
  public final Button releaseNoteUpdateButton;

  @NonNull
  public final TextView releaseNoteUpdateSize;

  @NonNull
  public final TextView releaseNoteUpdateVersion;

  /**
   * Private, so instances come only from bind, after all seven lookups have returned non-null.
   */
  private SefdfirmwaremanagerItemReleaseNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView releaseNoteDescription,
      @NonNull CircularProgressIndicator releaseNoteProgressIndicator,
      @NonNull TextView releaseNoteProgressIndicatorIcon,
      @NonNull TextView releaseNoteReleaseDate, @NonNull Button releaseNoteUpdateButton,
      @NonNull TextView releaseNoteUpdateSize, @NonNull TextView releaseNoteUpdateVersion) {
    this.rootView = rootView;
    this.releaseNoteDescription = releaseNoteDescription;
    this.releaseNoteProgressIndicator = releaseNoteProgressIndicator;
    this.releaseNoteProgressIndicatorIcon = releaseNoteProgressIndicatorIcon;
    this.releaseNoteReleaseDate = releaseNoteReleaseDate;
    this.releaseNoteUpdateButton = releaseNoteUpdateButton;
    this.releaseNoteUpdateSize = releaseNoteUpdateSize;
    this.releaseNoteUpdateVersion = releaseNoteUpdateVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SefdfirmwaremanagerItemReleaseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SefdfirmwaremanagerItemReleaseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root, not the parent. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sefdfirmwaremanager_item_release_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SefdfirmwaremanagerItemReleaseNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block bypasses the return and ends in the throw, with id
    // holding the last lookup tried.
    missingId: {
      id = R.id.release_note_description;
      // findChildViewById returns null when no descendant of the row has this id. A view of the
      // wrong class here makes the assignment throw ClassCastException.
      TextView releaseNoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteDescription == null) {
        break missingId;
      }

      id = R.id.release_note_progress_indicator;
      // This view must be a CircularProgressIndicator; its icon below is a separate TextView that
      // must also be present.
      CircularProgressIndicator releaseNoteProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteProgressIndicator == null) {
        break missingId;
      }

      id = R.id.release_note_progress_indicator_icon;
      TextView releaseNoteProgressIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteProgressIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.release_note_release_date;
      TextView releaseNoteReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteReleaseDate == null) {
        break missingId;
      }

      id = R.id.release_note_update_button;
      Button releaseNoteUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteUpdateButton == null) {
        break missingId;
      }

      id = R.id.release_note_update_size;
      TextView releaseNoteUpdateSize = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteUpdateSize == null) {
        break missingId;
      }

      id = R.id.release_note_update_version;
      TextView releaseNoteUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteUpdateVersion == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a layout whose root is not a
      // RelativeLayout throws ClassCastException here, and only when all seven ids are found.
      return new SefdfirmwaremanagerItemReleaseNoteBinding((RelativeLayout) rootView,
          releaseNoteDescription, releaseNoteProgressIndicator, releaseNoteProgressIndicatorIcon,
          releaseNoteReleaseDate, releaseNoteUpdateButton, releaseNoteUpdateSize,
          releaseNoteUpdateVersion);
    }
    // Example: if release_note_release_date is missing, the first three lookups succeed, id equals
    // R.id.release_note_release_date at the break, and the thrown message ends with a name of the
    // form package:id/release_note_release_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
