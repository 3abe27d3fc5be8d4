/*
 * Wires a header-plus-fragment screen: this binding keeps the header handler and passes it to the
 * included header binding, which binds the header views. Each pass clears the dirty flags, hands
 * the current handler to the header and runs the header's bindings at once, so both layouts update
 * in one frame. Invalidation, pending-binding checks and the lifecycle owner all reach the header
 * too.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

import wa.BleHeaderHandler;

/** A screen made of the header and one fragment (generated form). */
public class SesolarGenericFragmentActivityLayoutBindingImpl extends SesolarGenericFragmentActivityLayoutBinding {
    /**
     * Three slots: the root at 0, the included header at 1, and the fragment container at 2 from
     * the id map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"sesolar_header_ble_activity"}, new int[] {1},
            new int[] {R.layout.sesolar_header_ble_activity});
        sViewsWithIds.put(R.id.fragmentLayout, 2);
    }

    /**
     * Bit 31 (0x80000000) marks a changed handler; -1 is the value until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SesolarGenericFragmentActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SesolarGenericFragmentActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2], (SesolarHeaderBleActivityBinding) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding((SesolarHeaderBleActivityBinding) bindings[1]);
        setRootTag(root);
        
        invalidateAll();
    }

    private SesolarHeaderBleActivityBinding headerBinding() {
        return header;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000000L;
        }
        headerBinding().invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has a dirty bit, or if the header still has one of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return headerBinding().hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handler != variableId) return false;
        setHandler((BleHeaderHandler) variable);
        return true;
    }

    @Override
    public void setHandler(@Nullable BleHeaderHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        // The header gets the same owner, so lifecycle-aware deferral of rebinds covers it as
        // well.
        super.setLifecycleOwner(owner);
        headerBinding().setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing first means a handler set during this pass marks the binding dirty again
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        BleHeaderHandler handler = mHandler;
        headerBinding().setHandler(handler);

        executeBindingsOn(headerBinding());
    }
}
