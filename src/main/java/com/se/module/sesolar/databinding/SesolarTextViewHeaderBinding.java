/*
 * Declares the typed data binding for the sesolar_text_view_header layout. It exposes no view
 * fields and carries only a bindable BlankViewHandler. Its inflate and bind overloads hand the
 * layout id to ViewDataBinding, using DataBindingUtil's default component unless one is given; the
 * concrete subclass implements setHandler.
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

import header.BlankViewHandler;

public abstract class SesolarTextViewHeaderBinding extends ViewDataBinding {
  @Bindable
  public BlankViewHandler mHandler;

  /**
   * No view references are passed, only the component, the root and the number of observable
   * slots.
   */
  public SesolarTextViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable BlankViewHandler handler);

  @Nullable
  public BlankViewHandler getHandler() {
    // Returns mHandler, which is null until it is assigned.
    return mHandler;
  }

  @NonNull
  public static SesolarTextViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarTextViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so parent and attaching behave as in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SesolarTextViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SesolarTextViewHeaderBinding>inflateInternal(inflater, R.layout.sesolar_text_view_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SesolarTextViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarTextViewHeaderBinding>inflateInternal(inflater, R.layout.sesolar_text_view_header, null, false, component);
  }

  public static SesolarTextViewHeaderBinding bind(@NonNull View view) {
    // Binds with the default component; the layout id then selects the binding class, and the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarTextViewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SesolarTextViewHeaderBinding)bind(component, view, R.layout.sesolar_text_view_header);
  }
}
