/*
 * Declares the binding of the reset password layout: a change password button, three
 * SEInputEditText fields for the old, new and confirm passwords, and one bindable
 * ConfirmSerialNoHandler. The constructor stores the view references passed by the concrete
 * subclass. The static inflate and bind methods resolve that subclass through ViewDataBinding with
 * the default component.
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
import handlers.ConfirmSerialNoHandler;

/** Binding of sesolar_reset_password_layout (generated form). */
public abstract class SesolarResetPasswordLayoutBinding extends ViewDataBinding {
  /**
   * Final and non-null: set once from the subclass's mapped views and never replaced.
   */
  @NonNull
  public final android.widget.Button btChangePwd;

  @NonNull
  public final com.solrivex.custom.SEInputEditText confirmPasswordEditText;

  @NonNull
  public final com.solrivex.custom.SEInputEditText newPasswordEditText;

  @NonNull
  public final com.solrivex.custom.SEInputEditText oldPasswordEditText;

  /**
   * Written only by the subclass's setHandler; null until then.
   */
  @Bindable
  protected ConfirmSerialNoHandler mHandler;

  /**
   * The views come in by position in the order button, confirm, new, old, so a caller must pass
   * them exactly in that order.
   */
  protected SesolarResetPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btChangePwd, com.solrivex.custom.SEInputEditText confirmPasswordEditText, com.solrivex.custom.SEInputEditText newPasswordEditText, com.solrivex.custom.SEInputEditText oldPasswordEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChangePwd = btChangePwd;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.oldPasswordEditText = oldPasswordEditText;
  }

  public abstract void setHandler(@Nullable ConfirmSerialNoHandler handler);

  @Nullable
  public ConfirmSerialNoHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, when given, supplies layout parameters; it only receives the view if
    // attachToRoot is true.
    return ViewDataBinding.<SesolarResetPasswordLayoutBinding>inflateInternal(inflater, R.layout.sesolar_reset_password_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<SesolarResetPasswordLayoutBinding>inflateInternal(inflater, R.layout.sesolar_reset_password_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SesolarResetPasswordLayoutBinding bind(@NonNull View view) {
    // The view must be a root inflated from this layout for the cast to hold.
    return (SesolarResetPasswordLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sesolar_reset_password_layout);
  }
}
