/*
 * Holds a footer layout whose root is an ImageView with no child views to resolve, so the binding
 * stores only that root. Each inflate overload inflates without attaching, adds the view to the
 * parent only when asked, then hands it to bind.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.sesolar.R;

public final class SesolarBrandFooterBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private SesolarBrandFooterBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SesolarBrandFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesolarBrandFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sesolar_brand_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesolarBrandFooterBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is rejected here with a NullPointerException naming
    // rootView. A non-null root that is not an ImageView fails the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SesolarBrandFooterBinding((ImageView) rootView);
  }
}
