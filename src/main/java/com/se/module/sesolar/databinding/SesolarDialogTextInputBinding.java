/*
 * Wraps an inflated text-input dialog layout, holding its LinearLayout root, a clear-text image,
 * the edit text and its TextInputLayout wrapper. The inflate overloads create the view tree and
 * hand it to bind, which looks up each required child by id and throws if any is absent.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.se.module.sesolar.R;

/**
 * A view binding class for the layout file R.layout.sesolar_dialog_text_input.
 *
 * <p>Provides direct access to all the views that have an id in the layout, as well as the root
 * view, with a type-safe variable for each view.
 *
 */
public final class SesolarDialogTextInputBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearTextImg;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputWrapper;

  private SesolarDialogTextInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearTextImg, @NonNull TextInputEditText inputEditText,
      @NonNull TextInputLayout inputWrapper) {
    this.rootView = rootView;
    this.clearTextImg = clearTextImg;
    this.inputEditText = inputEditText;
    this.inputWrapper = inputWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesolarDialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesolarDialogTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand when asked; attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.sesolar_dialog_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesolarDialogTextInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block reports the
    // first missing view, and later views are not checked.
    missingId: {
      id = R.id.clear_text_img;
      ImageView clearTextImg = ViewBindings.findChildViewById(rootView, id);
      if (clearTextImg == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_wrapper;
      TextInputLayout inputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inputWrapper == null) {
        break missingId;
      }

      return new SesolarDialogTextInputBinding((LinearLayout) rootView, clearTextImg,
          inputEditText, inputWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name; for example, a layout lacking input_edit_text fails
    // with that id's name even though clear_text_img was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
