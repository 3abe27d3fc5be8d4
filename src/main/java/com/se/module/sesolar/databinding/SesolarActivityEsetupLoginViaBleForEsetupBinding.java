/*
 * Holds the views of the BLE login layout and the handler that the concrete subclass binds to
 * them. Callers get an instance through inflate or bind, then pass a handler through setHandler.
 * The view fields are fixed at construction, while the handler can change at any time.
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
import wa.BleDevicesHandler;

/** Binding of sesolar_activity_esetup_login_via_ble_for_esetup (generated form). */
public abstract class SesolarActivityEsetupLoginViaBleForEsetupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomContainerLayout;

  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final android.widget.TextView deviceNameTxt;

  /**
   * Password field, typed as a custom input class rather than a platform widget.
   */
  @NonNull
  public final com.solrivex.custom.SEInputEditText passwordInputLayout;

  @NonNull
  public final android.widget.FrameLayout scanListLayout;

  /**
   * Last handler given to setHandler; it is null until one is set, and getHandler returns it as
   * is.
   */
  @Bindable
  protected BleDevicesHandler mHandler;

  /**
   * Receives each view already looked up by the subclass; the local field count tells the base
   * class how many observables the subclass may register.
   */
  protected SesolarActivityEsetupLoginViaBleForEsetupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bottomContainerLayout, android.widget.Button btnLogin, android.widget.TextView deviceNameTxt, com.solrivex.custom.SEInputEditText passwordInputLayout, android.widget.FrameLayout scanListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainerLayout = bottomContainerLayout;
    this.btnLogin = btnLogin;
    this.deviceNameTxt = deviceNameTxt;
    this.passwordInputLayout = passwordInputLayout;
    this.scanListLayout = scanListLayout;
  }

  public abstract void setHandler(@Nullable BleDevicesHandler handler);

  @Nullable
  public BleDevicesHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarActivityEsetupLoginViaBleForEsetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout into root; with attachToRoot false, root only supplies layout
    // parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<SesolarActivityEsetupLoginViaBleForEsetupBinding>inflateInternal(inflater, R.layout.sesolar_activity_esetup_login_via_ble_for_esetup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarActivityEsetupLoginViaBleForEsetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add the
    // root view itself.
    return ViewDataBinding.<SesolarActivityEsetupLoginViaBleForEsetupBinding>inflateInternal(inflater, R.layout.sesolar_activity_esetup_login_via_ble_for_esetup, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SesolarActivityEsetupLoginViaBleForEsetupBinding bind(@NonNull View view) {
    // The view must be the root of a view inflated from this layout.
    return (SesolarActivityEsetupLoginViaBleForEsetupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sesolar_activity_esetup_login_via_ble_for_esetup);
  }
}
