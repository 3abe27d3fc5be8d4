/*
 * Concrete binding for the firmware file-list layout; it forwards its FileListViewModel handler to
 * the included header binding and binds nothing else itself. The bits in mDirtyFlags are 0x1
 * header change, 0x2 handler and 0x4 full refresh. executeBindings clears them under the lock and
 * calls header.setHandler when 0x2 or 0x4 is set, then runs the header's own pending bindings.
 */
package com.se.module.sesolar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

public class SesolarActivityFirmwareListFilesBindingImpl extends SesolarActivityFirmwareListFilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root, 1 the included header, 2 firmwareFragment.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"sesolar_header_ble_activity"},
            new int[] {1},
            new int[] {R.layout.sesolar_header_ble_activity});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firmwareFragment, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public SesolarActivityFirmwareListFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SesolarActivityFirmwareListFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, is reserved, and onFieldChange maps it to the header.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.se.module.sesolar.databinding.SesolarHeaderBleActivityBinding) bindings[1]
            );
        setContainedBinding(this.header);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the handler, even when null, is pushed to the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full refresh replaces any partial bits.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.handler; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((wa.FileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable wa.FileListViewModel Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 makes the next pass send the handler to the header again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives the header the same lifecycle owner.
        header.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.se.module.sesolar.databinding.SesolarHeaderBleActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.se.module.sesolar.databinding.SesolarHeaderBleActivityBinding Header, int fieldId) {
        // Only BR._all marks bit 0x1, and returning true requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        wa.FileListViewModel handler = mHandler;
        // Mask 0x6 means handler changed or full refresh; for example, flags 0x2 after setHandler
        // match, while 0x1 alone does not send the handler again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setHandler(handler);
        }
        // The header's pending bindings run in the same pass, after it has received the handler.
        executeBindingsOn(header);
    }
}
