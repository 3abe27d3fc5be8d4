/*
 * Binds the seevcharger_item_title_and_password_input layout to typed fields for the error text,
 * the text input layout, the password edit field and the title. inflate builds the view tree and
 * then calls bind, which finds each required child by id. The layout root itself serves as
 * itemTitleAndTextInput. bind either returns a binding with every field set or throws, so a caller
 * never gets a partly filled binding.
 */
package com.se.module.seevcharger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.se.module.seevcharger.R;
import com.se.module.seevcharger.view.utils.ui.component.ItemPasswordEditTextInput;

public final class SeevchargerItemTitleAndPasswordInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout itemTitleAndTextInput;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final ItemPasswordEditTextInput textValue;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance and every field has been checked first.
   */
  private SeevchargerItemTitleAndPasswordInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull ConstraintLayout itemTitleAndTextInput,
      @NonNull TextInputLayout textInput, @NonNull ItemPasswordEditTextInput textValue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.itemTitleAndTextInput = itemTitleAndTextInput;
    this.textInput = textInput;
    this.textValue = textValue;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeevchargerItemTitleAndPasswordInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root takes no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeevchargerItemTitleAndPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the call returns the layout root and not the parent.
    // When a parent is given it still supplies the layout parameters, and the root is attached by
    // hand below.
    View root = inflater.inflate(R.layout.seevcharger_item_title_and_password_input, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeevchargerItemTitleAndPasswordInputBinding bind(@NonNull View rootView) {
    // The id of the first missing child is kept for the error message.
    int id;
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // Uses no lookup: the root itself is cast and reused as itemTitleAndTextInput. A root that
      // is not a ConstraintLayout throws ClassCastException here, but only after error_message has
      // been found.
      ConstraintLayout itemTitleAndTextInput = (ConstraintLayout) rootView;

      id = R.id.text_input;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.text_value;
      ItemPasswordEditTextInput textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SeevchargerItemTitleAndPasswordInputBinding((ConstraintLayout) rootView,
          errorMessage, itemTitleAndTextInput, textInput, textValue, title);
    }
    // Example: if text_input is missing, id still holds R.id.text_input, and the exception message
    // ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
