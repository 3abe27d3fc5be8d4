/*
 * Holds typed references to every view of one firmware update card: name, version, size,
 * description, picture, release date title, install and release-notes buttons, status icon, text
 * and container, the progress indicator with its icon, and the header and top-row containers.
 * inflate reads the card layout and passes its root to bind. bind checks fifteen child ids in a
 * fixed order and builds the binding only when all of them resolve. If one is missing, it throws
 * with the resource name of the first id that failed. The card itself is the root, so it is
 * exposed twice: through getRoot and through firmwareUpdateCard.
 */
package com.se.module.sefdfirmwaremanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.se.module.sefdfirmwaremanager.R;

public final class SefdfirmwaremanagerItemFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root card, reached by casting in bind rather than by id lookup.
   */
  @NonNull
  public final MaterialCardView firmwareUpdateCard;

  @NonNull
  public final TextView firmwareUpdateDescription;

  @NonNull
  public final Button firmwareUpdateInstallButton;

  @NonNull
  public final TextView firmwareUpdateName;

  @NonNull
  public final ImageView firmwareUpdatePicture;

  /**
   * Paired with firmwareUpdateProgressIndicatorIcon; both are looked up separately, so both ids
   * must be present in the layout.
   */
  @NonNull
  public final CircularProgressIndicator firmwareUpdateProgressIndicator;

  @NonNull
  public final TextView firmwareUpdateProgressIndicatorIcon;

  @NonNull
  public final TextView firmwareUpdateReleasedOnTitle;

  @NonNull
  public final TextView firmwareUpdateSize;

  @NonNull
  public final TextView firmwareUpdateStatusIcon;

  @NonNull
  public final RelativeLayout firmwareUpdateStatusLayout;

  @NonNull
  public final TextView firmwareUpdateStatusText;

  @NonNull
  public final TextView firmwareUpdateVersion;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final Button releaseNotesButton;

  @NonNull
  public final ConstraintLayout topRow;

  /**
   * Private, so instances come only from bind, which rejects a null for any of the fifteen
   * looked-up views before calling it.
   */
  private SefdfirmwaremanagerItemFirmwareUpdateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView firmwareUpdateCard, @NonNull TextView firmwareUpdateDescription,
      @NonNull Button firmwareUpdateInstallButton, @NonNull TextView firmwareUpdateName,
      @NonNull ImageView firmwareUpdatePicture,
      @NonNull CircularProgressIndicator firmwareUpdateProgressIndicator,
      @NonNull TextView firmwareUpdateProgressIndicatorIcon,
      @NonNull TextView firmwareUpdateReleasedOnTitle, @NonNull TextView firmwareUpdateSize,
      @NonNull TextView firmwareUpdateStatusIcon,
      @NonNull RelativeLayout firmwareUpdateStatusLayout, @NonNull TextView firmwareUpdateStatusText,
      @NonNull TextView firmwareUpdateVersion, @NonNull ConstraintLayout header,
      @NonNull Button releaseNotesButton, @NonNull ConstraintLayout topRow) {
    this.rootView = rootView;
    this.firmwareUpdateCard = firmwareUpdateCard;
    this.firmwareUpdateDescription = firmwareUpdateDescription;
    this.firmwareUpdateInstallButton = firmwareUpdateInstallButton;
    this.firmwareUpdateName = firmwareUpdateName;
    this.firmwareUpdatePicture = firmwareUpdatePicture;
    this.firmwareUpdateProgressIndicator = firmwareUpdateProgressIndicator;
    this.firmwareUpdateProgressIndicatorIcon = firmwareUpdateProgressIndicatorIcon;
    this.firmwareUpdateReleasedOnTitle = firmwareUpdateReleasedOnTitle;
    this.firmwareUpdateSize = firmwareUpdateSize;
    this.firmwareUpdateStatusIcon = firmwareUpdateStatusIcon;
    this.firmwareUpdateStatusLayout = firmwareUpdateStatusLayout;
    this.firmwareUpdateStatusText = firmwareUpdateStatusText;
    this.firmwareUpdateVersion = firmwareUpdateVersion;
    this.header = header;
    this.releaseNotesButton = releaseNotesButton;
    this.topRow = topRow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SefdfirmwaremanagerItemFirmwareUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated without layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SefdfirmwaremanagerItemFirmwareUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card itself rather than the parent, while
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.sefdfirmwaremanager_item_firmware_update, parent, false);
    // Passing true adds the card to parent at once, so parent must be non-null in that case or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SefdfirmwaremanagerItemFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and reaches the throw, with id set to
    // the lookup that failed.
    missingId: {
      // findChildViewById searches only below the root, so the card is taken by casting. If the
      // layout root is not a MaterialCardView, this cast throws ClassCastException before any id
      // is checked.
      MaterialCardView firmwareUpdateCard = (MaterialCardView) rootView;

      id = R.id.firmware_update_description;
      // Returns null when no descendant carries the id. A view of the wrong class under the id
      // makes the assignment throw ClassCastException instead.
      TextView firmwareUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateDescription == null) {
        break missingId;
      }

      id = R.id.firmware_update_install_button;
      Button firmwareUpdateInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateInstallButton == null) {
        break missingId;
      }

      id = R.id.firmware_update_name;
      TextView firmwareUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateName == null) {
        break missingId;
      }

      id = R.id.firmware_update_picture;
      ImageView firmwareUpdatePicture = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdatePicture == null) {
        break missingId;
      }

      id = R.id.firmware_update_progress_indicator;
      // The assignment requires the found view to be a CircularProgressIndicator; a plain
      // ProgressBar under this id throws ClassCastException.
      CircularProgressIndicator firmwareUpdateProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProgressIndicator == null) {
        break missingId;
      }

      id = R.id.firmware_update_progress_indicator_icon;
      TextView firmwareUpdateProgressIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProgressIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.firmware_update_released_on_title;
      TextView firmwareUpdateReleasedOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateReleasedOnTitle == null) {
        break missingId;
      }

      id = R.id.firmware_update_size;
      TextView firmwareUpdateSize = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateSize == null) {
        break missingId;
      }

      id = R.id.firmware_update_status_icon;
      // The status icon is declared as a TextView, so the view under this id must be a TextView or
      // a subclass of it.
      TextView firmwareUpdateStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateStatusIcon == null) {
        break missingId;
      }

      id = R.id.firmware_update_status_layout;
      RelativeLayout firmwareUpdateStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateStatusLayout == null) {
        break missingId;
      }

      id = R.id.firmware_update_status_text;
      TextView firmwareUpdateStatusText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateStatusText == null) {
        break missingId;
      }

      id = R.id.firmware_update_version;
      TextView firmwareUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateVersion == null) {
        break missingId;
      }

      id = R.id.header;
      // header and topRow are both ConstraintLayouts found by id; neither is the root, so each
      // must appear as a descendant of the card.
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.release_notes_button;
      Button releaseNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesButton == null) {
        break missingId;
      }

      id = R.id.top_row;
      ConstraintLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      // The root is cast a second time here; this always succeeds, because the cast at the top of
      // the block already passed for the same object.
      return new SefdfirmwaremanagerItemFirmwareUpdateBinding((MaterialCardView) rootView,
          firmwareUpdateCard, firmwareUpdateDescription, firmwareUpdateInstallButton,
          firmwareUpdateName, firmwareUpdatePicture, firmwareUpdateProgressIndicator,
          firmwareUpdateProgressIndicatorIcon, firmwareUpdateReleasedOnTitle, firmwareUpdateSize,
          firmwareUpdateStatusIcon, firmwareUpdateStatusLayout, firmwareUpdateStatusText,
          firmwareUpdateVersion, header, releaseNotesButton, topRow);
    }
    // Example: if release_notes_button is absent, every earlier lookup succeeds, id is
    // R.id.release_notes_button at the break, and the message ends with a name of the form
    // package:id/release_notes_button. Only that first missing id is reported, even if later ones
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
