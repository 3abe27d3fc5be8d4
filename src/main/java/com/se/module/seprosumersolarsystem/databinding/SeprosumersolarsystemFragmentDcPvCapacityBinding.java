/*
 * Declares the views and the headerHandler property of the DC-PV capacity binding: the included
 * header, four SEInputEditText fields named dcpv1 to dcpv4, and the next button. The setter of
 * headerHandler is left to the Impl class, while the getter reads the protected field that the
 * setter fills.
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

/** Data binding of seprosumersolarsystem_fragment_dc_pv_capacity (the DC-PV capacity screen); its header's handler is headerHandler. */
public abstract class SeprosumersolarsystemFragmentDcPvCapacityBinding extends ViewDataBinding {
  @NonNull
  public final SeprosumersolarsystemHeaderLayoutBinding headerLayout;

  @NonNull
  public final com.se.module.seprosumersolarsystem.custom.SEInputEditText dcpv1EdtText;

  @NonNull
  public final com.se.module.seprosumersolarsystem.custom.SEInputEditText dcpv2EdtText;

  @NonNull
  public final com.se.module.seprosumersolarsystem.custom.SEInputEditText dcpv3EdtText;

  @NonNull
  public final com.se.module.seprosumersolarsystem.custom.SEInputEditText dcpv4EdtText;

  @NonNull
  public final android.widget.Button nextBt;

  @Bindable
  protected BaseFragment mHeaderHandler;

  /**
   * The views arrive in the same order as the fields, header first. A subclass must keep that
   * order, since all four input fields share one type and a swap would still compile.
   */
  protected SeprosumersolarsystemFragmentDcPvCapacityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeprosumersolarsystemHeaderLayoutBinding headerLayout, com.se.module.seprosumersolarsystem.custom.SEInputEditText dcpv1EdtText, com.se.module.seprosumersolarsystem.custom.SEInputEditText dcpv2EdtText, com.se.module.seprosumersolarsystem.custom.SEInputEditText dcpv3EdtText, com.se.module.seprosumersolarsystem.custom.SEInputEditText dcpv4EdtText, android.widget.Button nextBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    // The header is registered as contained before the input fields are stored, and it is the only
    // child binding in this class.
    setContainedBinding(this.headerLayout);
    this.dcpv1EdtText = dcpv1EdtText;
    this.dcpv2EdtText = dcpv2EdtText;
    this.dcpv3EdtText = dcpv3EdtText;
    this.dcpv4EdtText = dcpv4EdtText;
    this.nextBt = nextBt;
  }

  public abstract void setHeaderHandler(@Nullable BaseFragment headerHandler);

  @Nullable
  public BaseFragment getHeaderHandler() {
    return mHeaderHandler;
  }

  @NonNull
  public static SeprosumersolarsystemFragmentDcPvCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    // The DC-PV layout is inflated with no parent, so the returned root stays detached until the
    // caller adds it.
    return ViewDataBinding.<SeprosumersolarsystemFragmentDcPvCapacityBinding>inflateInternal(inflater, R.layout.seprosumersolarsystem_fragment_dc_pv_capacity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
