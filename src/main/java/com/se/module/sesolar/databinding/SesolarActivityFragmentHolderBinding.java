/*
 * Declares the typed binding for the fragment-holder layout: a FrameLayout named fragmentLayout,
 * the included header binding exposed as include, and a bindable BleHeaderHandler. Every inflate
 * and bind overload ends in ViewDataBinding with the fixed layout id, and the shorter ones pass
 * DataBindingUtil's default component. setHandler is abstract, while getHandler just returns the
 * stored mHandler.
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

public abstract class SesolarActivityFragmentHolderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final SesolarHeaderBleActivityBinding include;

  @Bindable
  public BleHeaderHandler mHandler;

  /**
   * _localFieldCount sizes the subclass's observable slots; include is the header's binding, not a
   * view.
   */
  public SesolarActivityFragmentHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentLayout, SesolarHeaderBleActivityBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLayout = fragmentLayout;
    this.include = include;
  }

  public abstract void setHandler(@Nullable BleHeaderHandler handler);

  @Nullable
  public BleHeaderHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding for
    // the new views.
    return ViewDataBinding.<SesolarActivityFragmentHolderBinding>inflateInternal(inflater, R.layout.sesolar_activity_fragment_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SesolarActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<SesolarActivityFragmentHolderBinding>inflateInternal(inflater, R.layout.sesolar_activity_fragment_holder, null, false, component);
  }

  public static SesolarActivityFragmentHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarActivityFragmentHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return (SesolarActivityFragmentHolderBinding)bind(component, view, R.layout.sesolar_activity_fragment_holder);
  }
}
