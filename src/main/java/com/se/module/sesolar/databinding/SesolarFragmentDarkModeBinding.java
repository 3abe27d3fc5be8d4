/*
 * Holds typed references to the views of the sesolar_fragment_dark_mode layout: a toggle, two
 * containers and the text that names the selected mode. Callers create an instance through the
 * static inflate overloads, which go through ViewDataBinding.inflateInternal, or through bind for
 * a view that already exists. The view lookup and text binding live in the concrete subclass,
 * which passes the found views into the constructor here. This layout declares no bindable
 * variables, so it has no getter or setter.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

public abstract class SesolarFragmentDarkModeBinding extends ViewDataBinding {@NonNull
    public final SwitchCompat darkModeToggle;
  @NonNull
    public final LinearLayout llModeRight;
  @NonNull
    public final RelativeLayout rlMode;
  @NonNull
    public final TextView tvSelectedMode;

  /**
   * The arguments fill the final view fields one to one. The subclass must pass them in this
   * order: toggle, right-hand container, mode row, text.
   */
  public SesolarFragmentDarkModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat darkModeToggle, LinearLayout llModeRight,
      RelativeLayout rlMode, TextView tvSelectedMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.darkModeToggle = darkModeToggle;
    this.llModeRight = llModeRight;
    this.rlMode = rlMode;
    this.tvSelectedMode = tvSelectedMode;
  }

  @NonNull
  public static SesolarFragmentDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent is allowed. When attachToParent is true, the inflated root is added to the
   * parent as well as returned.
   */
  @NonNull
  public static SesolarFragmentDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pins the binding to R.layout.sesolar_fragment_dark_mode, so the views handed to the subclass
   * come from that layout.
   */
  @Deprecated
  @NonNull
  public static SesolarFragmentDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SesolarFragmentDarkModeBinding>inflateInternal(inflater, R.layout.sesolar_fragment_dark_mode, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SesolarFragmentDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarFragmentDarkModeBinding>inflateInternal(inflater, R.layout.sesolar_fragment_dark_mode, null, false, component);
  }

  /**
   * For a view inflated elsewhere. It uses the default component, like the inflate overloads that
   * take no component.
   */
  public static SesolarFragmentDarkModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarFragmentDarkModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (SesolarFragmentDarkModeBinding)bind(component, view, R.layout.sesolar_fragment_dark_mode);
  }
}
