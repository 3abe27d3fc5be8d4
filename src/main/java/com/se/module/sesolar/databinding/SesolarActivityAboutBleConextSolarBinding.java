/*
 * Declares the view-holding base for the sesolar_activity_about_ble_conext_solar layout on
 * androidx ViewDataBinding. It keeps final references to nine views of that layout plus a bindable
 * AboutHandler. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, using DataBindingUtil's default component when none is passed. bind casts whatever binding
 * is found for an existing view to this type. Storing a new handler and marking views for refresh
 * is left to the abstract setHandler in a subclass, while getHandler only reads mHandler back.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.se.module.sesolar.R;

import handler.AboutHandler;

public abstract class SesolarActivityAboutBleConextSolarBinding extends ViewDataBinding {
  @NonNull
  public final View darkView;

  @NonNull
  public final Button seWebSiteBt;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View transparentView;

  @NonNull
  public final TextView tvFga;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvProductModel;

  @NonNull
  public final TextView tvSoftVersion;

  @NonNull
  public final TextView tvUser;

  /**
   * Written by the subclass's setHandler and read by getHandler; it holds null until a handler is
   * set.
   */
  @Bindable
  public AboutHandler mHandler;

  /**
   * The view arguments are stored exactly as passed, and _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable fields the subclass can watch.
   */
  public SesolarActivityAboutBleConextSolarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View darkView, Button seWebSiteBt, SwipeRefreshLayout swipeRefreshLayout,
      View transparentView, TextView tvFga, TextView tvPrivacyPolicy, TextView tvProductModel,
      TextView tvSoftVersion, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.darkView = darkView;
    this.seWebSiteBt = seWebSiteBt;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transparentView = transparentView;
    this.tvFga = tvFga;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProductModel = tvProductModel;
    this.tvSoftVersion = tvSoftVersion;
    this.tvUser = tvUser;
  }

  public abstract void setHandler(@Nullable AboutHandler handler);

  @Nullable
  public AboutHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarActivityAboutBleConextSolarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarActivityAboutBleConextSolarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SesolarActivityAboutBleConextSolarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarActivityAboutBleConextSolarBinding>inflateInternal(inflater, R.layout.sesolar_activity_about_ble_conext_solar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SesolarActivityAboutBleConextSolarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SesolarActivityAboutBleConextSolarBinding>inflateInternal(inflater, R.layout.sesolar_activity_about_ble_conext_solar, root, attachToRoot, component);
  }

  public static SesolarActivityAboutBleConextSolarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarActivityAboutBleConextSolarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SesolarActivityAboutBleConextSolarBinding)bind(component, view, R.layout.sesolar_activity_about_ble_conext_solar);
  }
}
