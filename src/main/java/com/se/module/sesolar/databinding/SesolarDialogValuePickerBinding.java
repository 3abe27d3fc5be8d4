package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.se.module.sesolar.R;

import java.util.Objects;

/**
 * A view binding class for the layout file R.layout.sesolar_dialog_value_picker.
 *
 * <p>Provides direct access to all the views that have an id in the layout, as well as the root
 * view, with a type-safe variable for each view.
 *
 */
public final class SesolarDialogValuePickerBinding implements ViewBinding {
  /**
   * The layout's root is itself the list, so rootView and valueRecyclerView are the same object.
   */
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView valueRecyclerView;

  private SesolarDialogValuePickerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView valueRecyclerView) {
    this.rootView = rootView;
    this.valueRecyclerView = valueRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SesolarDialogValuePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesolarDialogValuePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sesolar_dialog_value_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesolarDialogValuePickerBinding bind(@NonNull View rootView) {
    // No child lookup happens here. A null root fails with a NullPointerException carrying the
    // message "rootView".
    Objects.requireNonNull(rootView, "rootView");
    // Any view that is not a RecyclerView throws ClassCastException here.
    RecyclerView valueRecyclerView = (RecyclerView) rootView;

    return new SesolarDialogValuePickerBinding((RecyclerView) rootView, valueRecyclerView);
  }
}
