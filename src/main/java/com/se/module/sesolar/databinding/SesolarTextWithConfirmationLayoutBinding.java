/*
 * Abstract binding for the sesolar_text_with_confirmation_layout layout, holding a bindable
 * TextWithConfirmationLayoutHandler. Its static factories either inflate that layout or bind an
 * existing view to it. The short overloads pass DataBindingUtil's default component to the
 * deprecated overloads, which call inflateInternal or bind with the layout id. The concrete
 * subclass supplies setHandler.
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

import ra.TextWithConfirmationLayoutHandler;

public abstract class SesolarTextWithConfirmationLayoutBinding extends ViewDataBinding {
  @NonNull
  public static SesolarTextWithConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a root still lets root supply layout parameters without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarTextWithConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SesolarTextWithConfirmationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SesolarTextWithConfirmationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sesolar_text_with_confirmation_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SesolarTextWithConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sesolar_text_with_confirmation_layout, null, false, component);
  }

  @Deprecated
  public static SesolarTextWithConfirmationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout, bound through the layout id.
    return (SesolarTextWithConfirmationLayoutBinding)bind(component, view, R.layout.sesolar_text_with_confirmation_layout);
  }

  @Bindable
  public TextWithConfirmationLayoutHandler mHandler;

  public SesolarTextWithConfirmationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable ra.TextWithConfirmationLayoutHandler Handler);

  @Nullable
  public TextWithConfirmationLayoutHandler getHandler() {
    return mHandler;
  }
}
