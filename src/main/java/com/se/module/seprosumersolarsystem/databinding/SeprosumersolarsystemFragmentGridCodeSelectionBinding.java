/*
 * Declares the grid code screen's binding: the included header binding, the next button and the
 * grid code list, plus the bindable headerHandler that the generated subclass passes down to the
 * header.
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

/** Data binding of seprosumersolarsystem_fragment_grid_code_selection (the grid code screen); its header's handler is headerHandler. */
public abstract class SeprosumersolarsystemFragmentGridCodeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final SeprosumersolarsystemHeaderLayoutBinding headerLayout;

  @NonNull
  public final android.widget.Button nextBt;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerGrid;

  @Bindable
  protected BaseFragment mHeaderHandler;

  protected SeprosumersolarsystemFragmentGridCodeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeprosumersolarsystemHeaderLayoutBinding headerLayout, android.widget.Button nextBt, androidx.recyclerview.widget.RecyclerView recyclerGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    // Makes the header a contained binding of this one, so the header's rebind requests go through
    // this binding.
    setContainedBinding(this.headerLayout);
    this.nextBt = nextBt;
    this.recyclerGrid = recyclerGrid;
  }

  /**
   * Implemented by the generated binding, which stores the value and schedules a rebind that sets
   * the header's handler.
   */
  public abstract void setHeaderHandler(@Nullable BaseFragment headerHandler);

  @Nullable
  public BaseFragment getHeaderHandler() {
    return mHeaderHandler;
  }

  @NonNull
  public static SeprosumersolarsystemFragmentGridCodeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default binding component; the
    // caller adds the root view itself.
    return ViewDataBinding.<SeprosumersolarsystemFragmentGridCodeSelectionBinding>inflateInternal(inflater, R.layout.seprosumersolarsystem_fragment_grid_code_selection, null, false, DataBindingUtil.getDefaultComponent());
  }
}
