/*
 * Declares the binding type for the history events layout, exposing its FrameLayout as
 * fragmentLayout. The static inflate overloads all resolve to ViewDataBinding.inflateInternal with
 * this layout's id, and the bind overloads resolve to the base-class bind. When no component is
 * given, they substitute DataBindingUtil.getDefaultComponent(). A HistoryEventsHandler is stored
 * in mHandler through the subclass's setHandler and read back by getHandler.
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

import handlers.HistoryEventsHandler;

public abstract class SesolarFragmentBleHistoryEventsBinding extends ViewDataBinding {
  @NonNull
  public static SesolarFragmentBleHistoryEventsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarFragmentBleHistoryEventsBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarFragmentBleHistoryEventsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<SesolarFragmentBleHistoryEventsBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_history_events, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SesolarFragmentBleHistoryEventsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // No parent and no attachment, so the caller adds the returned root to its container.
    return ViewDataBinding.<SesolarFragmentBleHistoryEventsBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_history_events, null, false, component);
  }

  public static SesolarFragmentBleHistoryEventsBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarFragmentBleHistoryEventsBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (SesolarFragmentBleHistoryEventsBinding)bind(component, view, R.layout.sesolar_fragment_ble_history_events);
  }

  /**
   * Abstract here; this type holds only the field and the getter, and leaves storing and any
   * rebind to the concrete binding.
   */
  public abstract void setHandler(@Nullable HistoryEventsHandler handler);

  @Nullable
  public HistoryEventsHandler getHandler() {
    return mHandler;
  }

  /**
   * Public and bindable, but assigning it directly skips whatever the subclass's setHandler does
   * to refresh views.
   */
  @Bindable
  public HistoryEventsHandler mHandler;

  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * fragmentLayout is set once from the views the subclass maps and is final, so it cannot be
   * swapped afterwards.
   */
  public SesolarFragmentBleHistoryEventsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLayout = fragmentLayout;
  }
}
