/*
 * Concrete logs binding that maps a three-slot view array, tracks a three-bit dirty mask and on
 * rebind forwards its LogsHandler to the included header. Setting a handler marks bit 0x2 and a
 * full invalidate marks 0x4. A change reported for local field 0, the header, marks 0x1.
 * executeBindings passes the handler down when 0x2 or 0x4 is set and ends by running the header's
 * own pending bindings on every pass.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

public class SesolarActivityLogsBindingImpl extends SesolarActivityLogsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root layout, 1 included header, 2 logs container.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"sesolar_header_ble_activity"},
            new int[] {1},
            new int[] {R.layout.sesolar_header_ble_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logsFragment, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SesolarActivityLogsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SesolarActivityLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched local field, id 0, which onFieldChange treats as the header.
        super(bindingComponent, root, 1
            , (com.se.module.sesolar.databinding.SesolarHeaderBleActivityBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Registers the header as a child binding so it is tracked together with this one.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; it sits in the 0x6 mask, so a full invalidate also resends the
                // handler.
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
        // Pending while the header still has work, even if this binding's own mask is clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((wa.LogsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable wa.LogsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Handler bit 0x2; it is part of mask 0x6 in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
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
        // Only BR._all marks the header bit; returning true schedules a rebind.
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
            // Copying and clearing under the lock keeps changes that arrive during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        wa.LogsHandler handler = mHandler;
        // 0x6 is the handler bit plus the full bit; a header change alone (0x1) skips this and
        // only reaches executeBindingsOn below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setHandler(handler);
        }
        // Runs the header's pending bindings after it received the handler, in the same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
