/*
 * Holds the title text and the help, back and action icons of the header layout, together with the
 * header handler. Screens that include this layout reach it through their own binding, and inflate
 * or bind create it directly.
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
import wa.BleHeaderHandler;

/** Binding of sesolar_header_ble_activity (generated form). */
public abstract class SesolarHeaderBleActivityBinding extends ViewDataBinding {
  /**
   * Title text; the concrete binding does not bind it, so its text is set from outside.
   */
  @NonNull
  public final android.widget.TextView headerTextView;

  @NonNull
  public final android.widget.ImageView ivHelpHeader;

  @NonNull
  public final android.widget.ImageView ivBackHeader;

  @NonNull
  public final android.widget.ImageView ivActionHeader;

  /**
   * Handler last passed to setHandler; each including screen's binding sets it during its passes.
   */
  @Bindable
  protected BleHeaderHandler mHandler;

  /**
   * The four views arrive in slot order from the subclass; the local field count is the number of
   * observables it may register.
   */
  protected SesolarHeaderBleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerTextView, android.widget.ImageView ivHelpHeader, android.widget.ImageView ivBackHeader, android.widget.ImageView ivActionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
    this.ivHelpHeader = ivHelpHeader;
    this.ivBackHeader = ivBackHeader;
    this.ivActionHeader = ivActionHeader;
  }

  public abstract void setHandler(@Nullable BleHeaderHandler handler);

  @Nullable
  public BleHeaderHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarHeaderBleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<SesolarHeaderBleActivityBinding>inflateInternal(inflater, R.layout.sesolar_header_ble_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarHeaderBleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SesolarHeaderBleActivityBinding>inflateInternal(inflater, R.layout.sesolar_header_ble_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SesolarHeaderBleActivityBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return (SesolarHeaderBleActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sesolar_header_ble_activity);
  }
}
