/*
 * Declares the views and the headerHandler property of the AC-PV capacity binding: the included
 * header, the edtText input field and the next button, with the setter left to the Impl class.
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

/** Data binding of seprosumersolarsystem_fragment_ac_pv_capacity (the AC-PV capacity screen); its header's handler is headerHandler. */
public abstract class SeprosumersolarsystemFragmentAcPvCapacityBinding extends ViewDataBinding {
  @NonNull
  public final SeprosumersolarsystemHeaderLayoutBinding headerLayout;

  @NonNull
  public final com.se.module.seprosumersolarsystem.custom.SEInputEditText edtText;

  @NonNull
  public final android.widget.Button nextBt;

  @Bindable
  protected BaseFragment mHeaderHandler;

  /**
   * The header binding is marked as contained right after it is stored, so its rebinds go through
   * this binding; edtText and nextBt are plain view references.
   */
  protected SeprosumersolarsystemFragmentAcPvCapacityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeprosumersolarsystemHeaderLayoutBinding headerLayout, com.se.module.seprosumersolarsystem.custom.SEInputEditText edtText, android.widget.Button nextBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    setContainedBinding(this.headerLayout);
    this.edtText = edtText;
    this.nextBt = nextBt;
  }

  /**
   * A null handler is accepted, and the header is then given null at the next binding pass.
   */
  public abstract void setHeaderHandler(@Nullable BaseFragment headerHandler);

  @Nullable
  public BaseFragment getHeaderHandler() {
    return mHeaderHandler;
  }

  @NonNull
  public static SeprosumersolarsystemFragmentAcPvCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast relies on the mapper returning this binding's Impl for the AC-PV layout inflated
    // here.
    return ViewDataBinding.<SeprosumersolarsystemFragmentAcPvCapacityBinding>inflateInternal(inflater, R.layout.seprosumersolarsystem_fragment_ac_pv_capacity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
