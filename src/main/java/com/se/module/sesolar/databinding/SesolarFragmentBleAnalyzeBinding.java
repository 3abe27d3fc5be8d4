/*
 * Declares the binding for the analyze layout: it holds the TabLayout analyzeTabs and the
 * FrameLayout analyzeFragments and offers static factories. The inflate overloads without a
 * component pass DataBindingUtil's default component to the ones that call inflateInternal with
 * R.layout.sesolar_fragment_ble_analyze. bind does the same for a view that already exists.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.se.module.sesolar.R;

public abstract class SesolarFragmentBleAnalyzeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout analyzeFragments;

  @NonNull
  public final TabLayout analyzeTabs;

  /**
   * _localFieldCount is passed up to size the table of observed fields. The views arrive already
   * cast by the subclass from its bindings array.
   */
  public SesolarFragmentBleAnalyzeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout analyzeFragments, TabLayout analyzeTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analyzeFragments = analyzeFragments;
    this.analyzeTabs = analyzeTabs;
  }

  @NonNull
  public static SesolarFragmentBleAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarFragmentBleAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice; when attachToRoot is false, the parent only
    // supplies layout params during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SesolarFragmentBleAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SesolarFragmentBleAnalyzeBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_analyze, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SesolarFragmentBleAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarFragmentBleAnalyzeBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_analyze, null, false, component);
  }

  public static SesolarFragmentBleAnalyzeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarFragmentBleAnalyzeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id, then casts it to this type.
    return (SesolarFragmentBleAnalyzeBinding)bind(component, view, R.layout.sesolar_fragment_ble_analyze);
  }
}
