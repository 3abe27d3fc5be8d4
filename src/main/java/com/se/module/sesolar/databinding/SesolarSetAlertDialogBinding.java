/*
 * Declares the typed data binding for an alert dialog layout, exposing its title and message views
 * and a bindable AlertDialogModel. Every static inflate and bind overload passes the
 * sesolar_set_alert_dialog layout id to ViewDataBinding. Unless a component is given, each uses
 * DataBindingUtil's default component. The concrete subclass supplies setModel and the view
 * updates.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

import dialog.AlertDialogModel;

public abstract class SesolarSetAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentRootLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public AlertDialogModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * arrive already found and are only stored.
   */
  public SesolarSetAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentRootLayout, TextView messageText, LinearLayout rootLayout,
      LinearLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRootLayout = contentRootLayout;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable AlertDialogModel model);

  /**
   * Returns mModel, which is null until a model is assigned.
   */
  @Nullable
  public AlertDialogModel getModel() {
    return mModel;
  }

  @NonNull
  public static SesolarSetAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the dialog view gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarSetAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SesolarSetAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SesolarSetAlertDialogBinding>inflateInternal(inflater, R.layout.sesolar_set_alert_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SesolarSetAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarSetAlertDialogBinding>inflateInternal(inflater, R.layout.sesolar_set_alert_dialog, null, false, component);
  }

  /**
   * Uses the layout id to pick the binding class for view, and casts the result to this type.
   */
  public static SesolarSetAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarSetAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SesolarSetAlertDialogBinding)bind(component, view, R.layout.sesolar_set_alert_dialog);
  }
}
