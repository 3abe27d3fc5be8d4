/*
 * Binds the firmware list row layout: it looks up each child view by id once and holds them as
 * final fields, so callers can set texts, icons and progress without repeated lookups. inflate
 * creates the row detached, optionally attaches it to the parent, and hands it to bind. bind
 * checks every required id in a fixed order and fails with the resource name of the first one that
 * is absent. relative1 is the root itself, cast to LinearLayout, and not a separate child.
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

public final class SefdfirmwaremanagerAdapterFirmwareManagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDownloadCancel;

  @NonNull
  public final LinearLayout llProgressThings;

  @NonNull
  public final LinearLayout llReleaseNote;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarInderterminate;

  /**
   * Same object as rootView and getRoot(), so changing its visibility or size affects the whole
   * row.
   */
  @NonNull
  public final LinearLayout relative1;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFwDate;

  @NonNull
  public final TextView tvReleaseNote;

  @NonNull
  public final TextView tvReleaseNoteMore;

  @NonNull
  public final TextView tvReleaseNotes;

  @NonNull
  public final TextView tvUpdateUpdated;

  @NonNull
  public final TextView tvVersionAndSize;

  /**
   * Private, so instances come only from bind, which has already checked that no view argument is
   * null.
   */
  private SefdfirmwaremanagerAdapterFirmwareManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivDownloadCancel,
      @NonNull LinearLayout llProgressThings, @NonNull LinearLayout llReleaseNote,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarInderterminate,
      @NonNull LinearLayout relative1, @NonNull TextView tvDeviceName, @NonNull TextView tvFwDate,
      @NonNull TextView tvReleaseNote, @NonNull TextView tvReleaseNoteMore,
      @NonNull TextView tvReleaseNotes, @NonNull TextView tvUpdateUpdated,
      @NonNull TextView tvVersionAndSize) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDownloadCancel = ivDownloadCancel;
    this.llProgressThings = llProgressThings;
    this.llReleaseNote = llReleaseNote;
    this.progressBar = progressBar;
    this.progressBarInderterminate = progressBarInderterminate;
    this.relative1 = relative1;
    this.tvDeviceName = tvDeviceName;
    this.tvFwDate = tvFwDate;
    this.tvReleaseNote = tvReleaseNote;
    this.tvReleaseNoteMore = tvReleaseNoteMore;
    this.tvReleaseNotes = tvReleaseNotes;
    this.tvUpdateUpdated = tvUpdateUpdated;
    this.tvVersionAndSize = tvVersionAndSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SefdfirmwaremanagerAdapterFirmwareManagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SefdfirmwaremanagerAdapterFirmwareManagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sefdfirmwaremanager_adapter_firmware_manager_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the view is added only after the
      // detached inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SefdfirmwaremanagerAdapterFirmwareManagerItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if tv_fw_date is absent, the lookups through tv_device_name succeed, id is
    // R.id.tv_fw_date at the break, and the exception names that entry.
    missingId: {
      id = R.id.iv_device_icon;
      // findChildViewById searches the descendants of rootView, so deeply nested views are found,
      // but an id on the root view itself is not matched.
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_download_cancel;
      ImageView ivDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadCancel == null) {
        break missingId;
      }

      id = R.id.ll_progress_things;
      LinearLayout llProgressThings = ViewBindings.findChildViewById(rootView, id);
      if (llProgressThings == null) {
        break missingId;
      }

      id = R.id.ll_release_note;
      LinearLayout llReleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (llReleaseNote == null) {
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

      // Taken from the root without a lookup, so this step cannot cause a break; a root that is
      // not a LinearLayout throws ClassCastException here instead.
      LinearLayout relative1 = (LinearLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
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

      id = R.id.tv_release_note_more;
      TextView tvReleaseNoteMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNoteMore == null) {
        break missingId;
      }

      id = R.id.tv_release_notes;
      TextView tvReleaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNotes == null) {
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

      // Reached only when all thirteen lookups succeeded, so every field satisfies its NonNull
      // annotation.
      return new SefdfirmwaremanagerAdapterFirmwareManagerItemBinding((LinearLayout) rootView,
          ivDeviceIcon, ivDownloadCancel, llProgressThings, llReleaseNote, progressBar,
          progressBarInderterminate, relative1, tvDeviceName, tvFwDate, tvReleaseNote,
          tvReleaseNoteMore, tvReleaseNotes, tvUpdateUpdated, tvVersionAndSize);
    }
    // getResourceName returns the full package:type/entry form, so the message points at the exact
    // view entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
