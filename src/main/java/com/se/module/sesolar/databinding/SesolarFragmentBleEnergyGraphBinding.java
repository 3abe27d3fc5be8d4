/*
 * Declares the binding for the energy graph layout: three radio buttons, a RadioGroup, the
 * FrameLayout energyGraphLayout and a bindable EnergyGraphHandler. The handler is kept in mHandler
 * and read back by getHandler. setHandler is abstract, so the concrete class can mark it dirty and
 * schedule a rebind. The static inflate and bind overloads resolve
 * R.layout.sesolar_fragment_ble_energy_graph, and use DataBindingUtil's default component when
 * none is given.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

import handlers.EnergyGraphHandler;

public abstract class SesolarFragmentBleEnergyGraphBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton dailyRadioBt;

  @NonNull
  public final FrameLayout energyGraphLayout;

  @NonNull
  public final RadioButton monthlyRadioBt;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton yearlyRadioBt;

  @Bindable
  public EnergyGraphHandler mHandler;

  /**
   * The views arrive already cast from the subclass's bindings array; this constructor only stores
   * them.
   */
  public SesolarFragmentBleEnergyGraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton dailyRadioBt, FrameLayout energyGraphLayout,
      RadioButton monthlyRadioBt, RadioGroup radioGroup, RadioButton yearlyRadioBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyRadioBt = dailyRadioBt;
    this.energyGraphLayout = energyGraphLayout;
    this.monthlyRadioBt = monthlyRadioBt;
    this.radioGroup = radioGroup;
    this.yearlyRadioBt = yearlyRadioBt;
  }

  /**
   * In the concrete class, setVariable with BR.handler routes here.
   */
  public abstract void setHandler(@Nullable EnergyGraphHandler handler);

  @Nullable
  public EnergyGraphHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarFragmentBleEnergyGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarFragmentBleEnergyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SesolarFragmentBleEnergyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SesolarFragmentBleEnergyGraphBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_energy_graph, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SesolarFragmentBleEnergyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<SesolarFragmentBleEnergyGraphBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_energy_graph, null, false, component);
  }

  public static SesolarFragmentBleEnergyGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarFragmentBleEnergyGraphBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout id, then casts it to this type.
    return (SesolarFragmentBleEnergyGraphBinding)bind(component, view, R.layout.sesolar_fragment_ble_energy_graph);
  }
}
