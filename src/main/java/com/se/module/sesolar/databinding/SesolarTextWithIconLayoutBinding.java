/*
 * Declares the binding for sesolar_text_with_icon_layout: it holds the left and right ImageViews,
 * the TextView and the current SesolarTextWithIconHandler, and leaves setHandler to a concrete
 * subclass that writes the views. The static inflate and bind methods create or attach a binding
 * for that layout through ViewDataBinding, using DataBindingUtil's default component when none is
 * given.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

import handler.SesolarTextWithIconHandler;

public abstract class SesolarTextWithIconLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView textView;

  @Bindable
  public SesolarTextWithIconHandler mHandler;

  /**
   * The views arrive already resolved. _localFieldCount is the number of observable slots the
   * subclass may register: 3 in SesolarTextWithIconLayoutBindingImpl.
   */
  public SesolarTextWithIconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.textView = textView;
  }

  /**
   * Implementations store the handler and schedule a rebind; getHandler only returns the stored
   * field.
   */
  public abstract void setHandler(@Nullable SesolarTextWithIconHandler handler);

  @Nullable
  public SesolarTextWithIconHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarTextWithIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false are passed, so the new view is left unattached and its root layout
   * parameters get no parent to resolve against.
   */
  @NonNull
  @Deprecated
  public static SesolarTextWithIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarTextWithIconLayoutBinding>inflateInternal(inflater, R.layout.sesolar_text_with_icon_layout, null, false, component);
  }

  @NonNull
  public static SesolarTextWithIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarTextWithIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SesolarTextWithIconLayoutBinding>inflateInternal(inflater, R.layout.sesolar_text_with_icon_layout, root, attachToRoot, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one,
   * then casts the result to this type.
   */
  public static SesolarTextWithIconLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarTextWithIconLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SesolarTextWithIconLayoutBinding)bind(component, view, R.layout.sesolar_text_with_icon_layout);
  }
}
