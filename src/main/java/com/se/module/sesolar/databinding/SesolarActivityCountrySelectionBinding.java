/*
 * Base of the country selection binding. It holds the included header binding and the countries
 * ListView as final fields and the handler as a bindable field. Its static inflate and bind
 * methods create a binding for R.layout.sesolar_activity_country_selection with the default
 * binding component, and setHandler is left to the implementation.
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
import handlers.CountryHandler;

/** Binding of sesolar_activity_country_selection (generated form). */
public abstract class SesolarActivityCountrySelectionBinding extends ViewDataBinding {
  @NonNull
  public final SesolarHeaderBleActivityBinding header;

  @NonNull
  public final android.widget.ListView countriesListView;

  /**
   * Set through setHandler, which the implementation also uses to trigger a rebind; getHandler
   * returns the value last set.
   */
  @Bindable
  protected CountryHandler mHandler;

  protected SesolarActivityCountrySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, SesolarHeaderBleActivityBinding header, android.widget.ListView countriesListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.countriesListView = countriesListView;
  }

  public abstract void setHandler(@Nullable CountryHandler handler);

  @Nullable
  public CountryHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarActivityCountrySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<SesolarActivityCountrySelectionBinding>inflateInternal(inflater, R.layout.sesolar_activity_country_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarActivityCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<SesolarActivityCountrySelectionBinding>inflateInternal(inflater, R.layout.sesolar_activity_country_selection, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SesolarActivityCountrySelectionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (SesolarActivityCountrySelectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sesolar_activity_country_selection);
  }
}
