/*
 * Holds the views of the sesolar_generic_fragment_activity_layout layout: a FrameLayout container
 * and the binding of an included header layout. It also exposes a bindable BleHeaderHandler
 * variable. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). setHandler is left to a concrete
 * subclass, and getHandler reads the mHandler field directly.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

import wa.BleHeaderHandler;

public abstract class SesolarGenericFragmentActivityLayoutBinding extends ViewDataBinding {@NonNull
    public final FrameLayout fragmentLayout;
  /**
   * The header is itself a binding object rather than a plain view, so its views are reached
   * through its own fields.
   */
  @NonNull
    public final SesolarHeaderBleActivityBinding header;
  /**
   * Null until a handler is set. getHandler returns whatever this field holds.
   */
  @Bindable
  public BleHeaderHandler mHandler;

  /**
   * Arguments fill the two final fields in order: container first, then header binding.
   */
  public SesolarGenericFragmentActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentLayout, SesolarHeaderBleActivityBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLayout = fragmentLayout;
    this.header = header;
  }

  /**
   * How the handler reaches the header is left to the concrete subclass. Null is accepted.
   */
  public abstract void setHandler(@Nullable BleHeaderHandler handler);

  @Nullable
  public BleHeaderHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarGenericFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent false leaves the root detached and only uses parent's layout parameters.
   */
  @NonNull
  public static SesolarGenericFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the two-argument form, each with this layout id.
   */
  @Deprecated
  @NonNull
  public static SesolarGenericFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SesolarGenericFragmentActivityLayoutBinding>inflateInternal(inflater, R.layout.sesolar_generic_fragment_activity_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SesolarGenericFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarGenericFragmentActivityLayoutBinding>inflateInternal(inflater, R.layout.sesolar_generic_fragment_activity_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view. The cast in the two-argument form assumes it came from this
   * layout.
   */
  public static SesolarGenericFragmentActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarGenericFragmentActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SesolarGenericFragmentActivityLayoutBinding)bind(component, view, R.layout.sesolar_generic_fragment_activity_layout);
  }
}
