/*
 * Holds the included header binding, the fragment container and the review handler for the review
 * layout. The concrete subclass binds the handler, and callers get instances through inflate or
 * bind.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;
import wa.SetupReviewHandler;

/** Binding of sesolar_activity_solar_setup_review (generated form). */
public abstract class SesolarActivitySolarSetupReviewBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout, so the header's own views and handler are reached
   * through it rather than as plain views.
   */
  @NonNull
  public final SesolarHeaderBleActivityBinding header;

  @NonNull
  public final android.widget.FrameLayout fragmentLayout;

  /**
   * Handler last passed to setHandler, or null; getHandler returns it unchanged.
   */
  @Bindable
  protected SetupReviewHandler mHandler;

  protected SesolarActivitySolarSetupReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, SesolarHeaderBleActivityBinding header, android.widget.FrameLayout fragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.fragmentLayout = fragmentLayout;
  }

  public abstract void setHandler(@Nullable SetupReviewHandler handler);

  @Nullable
  public SetupReviewHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarActivitySolarSetupReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<SesolarActivitySolarSetupReviewBinding>inflateInternal(inflater, R.layout.sesolar_activity_solar_setup_review, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarActivitySolarSetupReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SesolarActivitySolarSetupReviewBinding>inflateInternal(inflater, R.layout.sesolar_activity_solar_setup_review, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SesolarActivitySolarSetupReviewBinding bind(@NonNull View view) {
    // The view must be the root of a view inflated from this layout.
    return (SesolarActivitySolarSetupReviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sesolar_activity_solar_setup_review);
  }
}
