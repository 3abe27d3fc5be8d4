/*
 * Binds the DC PV capacity screen's layout. It finds the included header, the four capacity inputs
 * and the next button, and feeds the screen's headerHandler into the header's handler. Setting the
 * handler or invalidating sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * reads and clears those bits under the object lock and passes the handler down. The header is a
 * child binding, so invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to it.
 */
package com.se.module.seprosumersolarsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.se.module.seprosumersolarsystem.BR;
import com.se.module.seprosumersolarsystem.R;
import com.se.module.seprosumersolarsystem.nam.ui.BaseFragment;

/** headerLayout (include of seprosumersolarsystem_header_layout): handler = headerHandler. */
public class SeprosumersolarsystemFragmentDcPvCapacityBindingImpl extends SeprosumersolarsystemFragmentDcPvCapacityBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven binding slots: the root at 0, the header include at 1 under the root, and the ids
    // mapped below at 2 to 6, matching the casts in the private constructor.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"seprosumersolarsystem_header_layout"}, new int[] {1},
        new int[] {R.layout.seprosumersolarsystem_header_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dcpv1EdtText, 2);
    sViewsWithIds.put(R.id.dcpv2EdtText, 3);
    sViewsWithIds.put(R.id.dcpv3EdtText, 4);
    sViewsWithIds.put(R.id.dcpv4EdtText, 5);
    sViewsWithIds.put(R.id.nextBt, 6);
  }

  /* flag mapping
      flag 0 (0x1L): headerHandler
      flag 1 (0x2L): null
  flag mapping end*/
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SeprosumersolarsystemFragmentDcPvCapacityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SeprosumersolarsystemFragmentDcPvCapacityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (SeprosumersolarsystemHeaderLayoutBinding) bindings[1], (com.se.module.seprosumersolarsystem.custom.SEInputEditText) bindings[2], (com.se.module.seprosumersolarsystem.custom.SEInputEditText) bindings[3], (com.se.module.seprosumersolarsystem.custom.SEInputEditText) bindings[4], (com.se.module.seprosumersolarsystem.custom.SEInputEditText) bindings[5], (android.widget.Button) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with the full-invalidate bit, so the first pass pushes the
    // handler into the header even while it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return headerLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.headerHandler == variableId) {
      setHeaderHandler((BaseFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHeaderHandler(@Nullable BaseFragment headerHandler) {
    this.mHeaderHandler = headerHandler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.headerHandler);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs when the handler changed (0x1) or on a full invalidate (0x2); for example,
    // setHeaderHandler gives 0x1, 0x1 & 0x3 is nonzero, so the header gets the new handler.
    if ((dirtyFlags & 0x3L) != 0) {
      headerLayout.setHandler(mHeaderHandler);
    }
    // Executes the header's own pending bindings now, so its icon visibilities follow the handler
    // in the same pass.
    executeBindingsOn(headerLayout);
  }
}
