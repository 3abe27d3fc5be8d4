/*
 * Binds a firmware-file list row: a LinearLayout root holding a file-name TextView, a file-size
 * TextView and a RadioButton. inflate inflates the layout detached, attaches it only on request,
 * and hands the root to bind. bind looks up each required child by id and, if one is absent,
 * throws with that id's resource name instead of returning a partial binding.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesolar.R;

public final class SesolarItemFirmwareFileListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final LinearLayout listItemLayout;

  @NonNull
  public final RadioButton radioBt;

  private SesolarItemFirmwareFileListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull LinearLayout listItemLayout, @NonNull RadioButton radioBt) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.listItemLayout = listItemLayout;
    this.radioBt = radioBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesolarItemFirmwareFileListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesolarItemFirmwareFileListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sesolar_item_firmware_file_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesolarItemFirmwareFileListItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies exactly which view
    // was missing.
    int id;
    // A labeled block: any failed lookup breaks out to the error path below, while the success
    // path returns from inside the block.
    missingId: {
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // The root itself is exposed as listItemLayout, so no lookup can fail here and getRoot()
      // returns the same view.
      LinearLayout listItemLayout = (LinearLayout) rootView;

      id = R.id.radioBt;
      RadioButton radioBt = ViewBindings.findChildViewById(rootView, id);
      if (radioBt == null) {
        break missingId;
      }

      return new SesolarItemFirmwareFileListItemLayoutBinding((LinearLayout) rootView, fileName,
          fileSize, listItemLayout, radioBt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name;
    // for example, a missing radio button produces a message naming the radioBt id rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
