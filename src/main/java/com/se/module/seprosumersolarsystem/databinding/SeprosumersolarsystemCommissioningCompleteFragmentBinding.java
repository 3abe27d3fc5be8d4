/*
 * Declares the fields and the headerHandler property of the commissioning complete binding and
 * leaves the setter to the Impl class; inflate builds the binding from the layout with the default
 * binding component.
 */
package com.se.module.seprosumersolarsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seprosumersolarsystem.R;
import com.se.module.seprosumersolarsystem.nam.ui.BaseFragment;

/** Data binding of seprosumersolarsystem_commissioning_complete_fragment (the commissioning complete screen); its header's handler is headerHandler. */
public abstract class SeprosumersolarsystemCommissioningCompleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SeprosumersolarsystemHeaderLayoutBinding headerLayout;

  @NonNull
  public final android.widget.Button goBackBT;

  @Bindable
  protected BaseFragment mHeaderHandler;

  /**
   * setContainedBinding registers the header binding as contained by this one, so the header's
   * rebind requests are routed through this binding.
   */
  protected SeprosumersolarsystemCommissioningCompleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeprosumersolarsystemHeaderLayoutBinding headerLayout, android.widget.Button goBackBT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    setContainedBinding(this.headerLayout);
    this.goBackBT = goBackBT;
  }

  /**
   * The Impl stores the value, marks it dirty and asks for a rebind, so the handler reaches the
   * header only at the next executeBindings.
   */
  public abstract void setHeaderHandler(@Nullable BaseFragment headerHandler);

  @Nullable
  public BaseFragment getHeaderHandler() {
    return mHeaderHandler;
  }

  @NonNull
  public static SeprosumersolarsystemCommissioningCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToParent is false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<SeprosumersolarsystemCommissioningCompleteFragmentBinding>inflateInternal(inflater, R.layout.seprosumersolarsystem_commissioning_complete_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
