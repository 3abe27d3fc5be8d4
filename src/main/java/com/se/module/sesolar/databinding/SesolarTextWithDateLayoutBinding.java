/*
 * Abstract binding for the sesolar_text_with_date_layout layout, holding a bindable
 * SesolarTextWithDateHandler. Its static factories inflate the layout or bind an existing view.
 * Overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which call inflateInternal or bind with this layout id. A subclass supplies
 * setHandler, which is expected to store mHandler and request a rebind.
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

import ra.SesolarTextWithDateHandler;

public abstract class SesolarTextWithDateLayoutBinding extends ViewDataBinding {
  @NonNull
  public static SesolarTextWithDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarTextWithDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SesolarTextWithDateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SesolarTextWithDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sesolar_text_with_date_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SesolarTextWithDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sesolar_text_with_date_layout, null, false, component);
  }

  @Deprecated
  public static SesolarTextWithDateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a sesolar_text_with_date_layout inflation.
    return (SesolarTextWithDateLayoutBinding)bind(component, view, R.layout.sesolar_text_with_date_layout);
  }

  @Bindable
  public SesolarTextWithDateHandler mHandler;

  public SesolarTextWithDateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable ra.SesolarTextWithDateHandler Handler);

  @Nullable
  public SesolarTextWithDateHandler getHandler() {
    return mHandler;
  }
}
