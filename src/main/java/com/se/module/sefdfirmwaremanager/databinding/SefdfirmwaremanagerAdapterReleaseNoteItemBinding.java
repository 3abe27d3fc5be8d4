/*
 * Binds the release note row layout, holding its cancel icon, progress bars and text views as
 * final fields so callers can update a row directly. inflate creates the row detached, optionally
 * attaches it to the parent, and passes it to bind. bind looks up each child by id in a fixed
 * order and throws with the resource name of the first one that is absent. llGlobal is the root
 * itself, cast to LinearLayout.
 */
package com.se.module.sefdfirmwaremanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sefdfirmwaremanager.R;

public final class SefdfirmwaremanagerAdapterReleaseNoteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownloadCancel;

  /**
   * Same object as rootView and getRoot(), not a child, so hiding or resizing it affects the whole
   * row.
   */
  @NonNull
  public final LinearLayout llGlobal;

  @NonNull
  public final LinearLayout llProgressThings;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarInderterminate;

  @NonNull
  public final TextView tvFwDate;

  @NonNull
  public final TextView tvReleaseNote;

  @NonNull
  public final TextView tvUpdateUpdated;

  @NonNull
  public final TextView tvVersionAndSize;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private SefdfirmwaremanagerAdapterReleaseNoteItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownloadCancel, @NonNull LinearLayout llGlobal,
      @NonNull LinearLayout llProgressThings, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarInderterminate, @NonNull TextView tvFwDate,
      @NonNull TextView tvReleaseNote, @NonNull TextView tvUpdateUpdated,
      @NonNull TextView tvVersionAndSize) {
    this.rootView = rootView;
    this.ivDownloadCancel = ivDownloadCancel;
    this.llGlobal = llGlobal;
    this.llProgressThings = llProgressThings;
    this.progressBar = progressBar;
    this.progressBarInderterminate = progressBarInderterminate;
    this.tvFwDate = tvFwDate;
    this.tvReleaseNote = tvReleaseNote;
    this.tvUpdateUpdated = tvUpdateUpdated;
    this.tvVersionAndSize = tvVersionAndSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SefdfirmwaremanagerAdapterReleaseNoteItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SefdfirmwaremanagerAdapterReleaseNoteItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sefdfirmwaremanager_adapter_release_note_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SefdfirmwaremanagerAdapterReleaseNoteItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id
    int id;
    // id is updated before each lookup, so on a break it names the view that was not found. For
    // example, a layout lacking tv_update_updated passes the first six lookups, breaks with id set
    // to R.id.tv_update_updated, and reports that name.
    missingId: {
      id = R.id.iv_download_cancel;
      ImageView ivDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadCancel == null) {
        break missingId;
      }

      // Taken from the root between two lookups but never causes a break; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llGlobal = (LinearLayout) rootView;

      id = R.id.ll_progress_things;
      LinearLayout llProgressThings = ViewBindings.findChildViewById(rootView, id);
      if (llProgressThings == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar_inderterminate;
      ProgressBar progressBarInderterminate = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInderterminate == null) {
        break missingId;
      }

      id = R.id.tv_fw_date;
      TextView tvFwDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFwDate == null) {
        break missingId;
      }

      id = R.id.tv_release_note;
      TextView tvReleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNote == null) {
        break missingId;
      }

      id = R.id.tv_update_updated;
      TextView tvUpdateUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateUpdated == null) {
        break missingId;
      }

      id = R.id.tv_version_and_size;
      TextView tvVersionAndSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionAndSize == null) {
        break missingId;
      }

      // rootView is cast again for the root field and is the same object as llGlobal.
      return new SefdfirmwaremanagerAdapterReleaseNoteItemBinding((LinearLayout) rootView,
          ivDownloadCancel, llGlobal, llProgressThings, progressBar, progressBarInderterminate,
          tvFwDate, tvReleaseNote, tvUpdateUpdated, tvVersionAndSize);
    }
    // Produces the full package:type/entry name of the id that was not found for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
