/*
 * Turns the handler's two ObservableBooleans into the header icons' visibility and wires the back
 * icon to the handler. setHandler sets flag 0x4, and a change to either observable comes back
 * through onFieldChange as flag 0x1 or 0x2. executeBindings then updates only the icons whose own
 * flag, the handler flag or the full-invalidate flag is set, re-registering on the current
 * handler's observables each time.
 */
package com.se.module.seprosumersolarsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.se.module.seprosumersolarsystem.BR;
import com.se.module.seprosumersolarsystem.R;
import com.se.module.seprosumersolarsystem.nam.ui.BaseFragment;

/**
 * imgBack: visibility = handler.hideBackIcon ? GONE : VISIBLE, onClick = handler.onBackPressed();
 * imgHelp: visibility = handler.showHelpIcon ? VISIBLE : GONE.
 */
public class SeprosumersolarsystemHeaderLayoutBindingImpl extends SeprosumersolarsystemHeaderLayoutBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerTitle, 3);
  }

  /* flag mapping
      flag 0 (0x1L): handler.showHelpIcon
      flag 1 (0x2L): handler.hideBackIcon
      flag 2 (0x4L): handler
      flag 3 (0x8L): null
  flag mapping end*/
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SeprosumersolarsystemHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SeprosumersolarsystemHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: slot 0 watches showHelpIcon and slot 1 watches hideBackIcon. The bindings
    // hold the root at 0, imgBack at 1, imgHelp at 2 and headerTitle at 3.
    super(bindingComponent, root, 2, (TextView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.imgBack.setTag(null);
    this.imgHelp.setTag(null);
    // Reads mHandler at click time, so a later setHandler needs no new listener; with no handler
    // the click does nothing.
    this.imgBack.setOnClickListener(v -> {
      BaseFragment handler = mHandler;
      if (handler != null) {
        handler.onBackPressed();
      }
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.handler == variableId) {
      setHandler((BaseFragment) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHandler(@Nullable BaseFragment handler) {
    this.mHandler = handler;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // ObservableBoolean.set reports BR._all; only slots 0 and 1 exist, so anything else is
    // ignored.
    if (fieldId != BR._all || localFieldId > 1) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseFragment handler = mHandler;
    // 0xd is showHelpIcon, handler and invalidate; for example, showHelpIcon.set(true) gives flag
    // 0x1, which passes here but not the 0xe test, so only imgHelp is updated.
    if ((dirtyFlags & 0xdL) != 0) {
      ObservableBoolean showHelpIcon = handler != null ? handler.getShowHelpIcon() : null;
      // Moves slot 0 to the current handler's observable, or clears it when the handler is null,
      // so a later set() arrives in onFieldChange.
      updateRegistration(0, showHelpIcon);
      imgHelp.setVisibility(showHelpIcon != null && showHelpIcon.get() ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      ObservableBoolean hideBackIcon = handler != null ? handler.getHideBackIcon() : null;
      updateRegistration(1, hideBackIcon);
      // A null handler leaves the back icon visible and the help icon gone.
      imgBack.setVisibility(hideBackIcon != null && hideBackIcon.get() ? View.GONE : View.VISIBLE);
    }
  }
}
