/*
 * Declares the binding for sesolar_text_with_list_layout, which exposes no view fields and holds
 * only the current SesolarTextWithListHandler. setHandler is left to a concrete subclass, while
 * the static inflate and bind methods create or attach a binding for that layout, using
 * DataBindingUtil's default component when none is passed.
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

import handler.SesolarTextWithListHandler;

public abstract class SesolarTextWithListLayoutBinding extends ViewDataBinding {
  @Bindable
  public SesolarTextWithListHandler mHandler;

  /**
   * _localFieldCount is passed through unchanged; it is the number of observable slots the
   * subclass may register.
   */
  public SesolarTextWithListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getHandler returns only what an implementation of this method has stored.
   */
  public abstract void setHandler(@Nullable SesolarTextWithListHandler handler);

  @Nullable
  public SesolarTextWithListHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarTextWithListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarTextWithListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarTextWithListLayoutBinding>inflateInternal(inflater, R.layout.sesolar_text_with_list_layout, null, false, component);
  }

  /**
   * When root is given it supplies layout parameters, and the view is added to it only if
   * attachToRoot is true.
   */
  @NonNull
  public static SesolarTextWithListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarTextWithListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SesolarTextWithListLayoutBinding>inflateInternal(inflater, R.layout.sesolar_text_with_list_layout, root, attachToRoot, component);
  }

  public static SesolarTextWithListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found or created for this view and layout; this deprecated form takes an
   * explicit component.
   */
  @Deprecated
  public static SesolarTextWithListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SesolarTextWithListLayoutBinding)bind(component, view, R.layout.sesolar_text_with_list_layout);
  }
}
