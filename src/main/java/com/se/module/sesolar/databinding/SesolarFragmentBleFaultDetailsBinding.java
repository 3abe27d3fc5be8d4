/*
 * Declares the data binding for the fault details layout. It exposes the layout's
 * SwipeRefreshLayout and a bindable Event, which is kept in mEvent and returned by getEvent.
 * setEvent is abstract and left to the concrete binding. The static inflate overloads and bind
 * resolve R.layout.sesolar_fragment_ble_fault_details, and fall back to DataBindingUtil's default
 * component when none is passed.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.se.module.sesolar.R;
import com.solrivex.ble.ymodem.parser.model.Event;

public abstract class SesolarFragmentBleFaultDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  public Event mEvent;

  /**
   * _localFieldCount sizes the observed-field table; the refresh layout arrives already cast by
   * the subclass.
   */
  public SesolarFragmentBleFaultDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  @NonNull
  public static SesolarFragmentBleFaultDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarFragmentBleFaultDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SesolarFragmentBleFaultDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, honouring the caller's parent
    // and attach choice.
    return ViewDataBinding.<SesolarFragmentBleFaultDetailsBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_fault_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SesolarFragmentBleFaultDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the caller must add the returned root view itself.
    return ViewDataBinding.<SesolarFragmentBleFaultDetailsBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_fault_details, null, false, component);
  }

  public static SesolarFragmentBleFaultDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarFragmentBleFaultDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout id, then casts it to this type.
    return (SesolarFragmentBleFaultDetailsBinding)bind(component, view, R.layout.sesolar_fragment_ble_fault_details);
  }
}
