/*
 * Declares the binding type for the quick settings layout, exposing the included header binding,
 * the power company layout and a bindable QuickSettingsHandler. All static inflate and bind
 * overloads end in the data binding library calls with
 * R.layout.sesolar_activity_quick_settings_layout, the shorter ones passing the default binding
 * component. A subclass supplies setHandler.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

import handlers.QuickSettingsHandler;

public abstract class SesolarActivityQuickSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SesolarHeaderBleActivityBinding include;

  @NonNull
  public final LinearLayout powerCompanyLayout;

  @Bindable
  public QuickSettingsHandler mHandler;

  public SesolarActivityQuickSettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SesolarHeaderBleActivityBinding include, LinearLayout powerCompanyLayout) {
    // _localFieldCount sizes the base class's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.powerCompanyLayout = powerCompanyLayout;
  }

  public abstract void setHandler(@Nullable QuickSettingsHandler handler);

  @Nullable
  public QuickSettingsHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarActivityQuickSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarActivityQuickSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarActivityQuickSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true the inflated tree is added to that parent; the result is
    // typed as this binding.
    return ViewDataBinding.<SesolarActivityQuickSettingsLayoutBinding>inflateInternal(inflater, R.layout.sesolar_activity_quick_settings_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SesolarActivityQuickSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<SesolarActivityQuickSettingsLayoutBinding>inflateInternal(inflater, R.layout.sesolar_activity_quick_settings_layout, null, false, component);
  }

  public static SesolarActivityQuickSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarActivityQuickSettingsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already built from this layout; the cast assumes the view came from
    // sesolar_activity_quick_settings_layout.
    return (SesolarActivityQuickSettingsLayoutBinding)bind(component, view, R.layout.sesolar_activity_quick_settings_layout);
  }
}
