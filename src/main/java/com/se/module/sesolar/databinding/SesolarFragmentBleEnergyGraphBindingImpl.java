/*
 * Connects the energy graph layout to an EnergyGraphHandler. Checking or unchecking the daily,
 * monthly or yearly radio button calls onPeriodChecked with period 0, 1 or 2 and the button's new
 * checked state. setHandler sets a dirty bit and schedules executeBindings. That pass resets the
 * three check states and, on a full rebind only, attaches the three listeners. Each listener
 * carries its own source id, so one callback method serves all three buttons.
 */
package com.se.module.sesolar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

import handlers.EnergyGraphHandler;

public class SesolarFragmentBleEnergyGraphBindingImpl extends SesolarFragmentBleEnergyGraphBinding implements com.se.module.sesolar.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The graph frame and the radio group are found by id at slots 4 and 5; slots 0 to 3 are
        // the tagged root and buttons.
        sViewsWithIds.put(R.id.energyGraphLayout, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
    }
    // 0x1: local field 0, 0x2: handler, 0x4: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each listener wraps this binding with a source id: 3 here for yearly, 1 for mCallback21
     * (daily) and 2 for mCallback22 (monthly), matching the setListeners calls.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback23;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback21;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback22;

    public SesolarFragmentBleEnergyGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, three buttons, graph frame and radio group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SesolarFragmentBleEnergyGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            );
        this.dailyRadioBt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthlyRadioBt.setTag(null);
        this.yearlyRadioBt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.se.module.sesolar.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback21 = new com.se.module.sesolar.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback22 = new com.se.module.sesolar.generated.callback.OnCheckedChangeListener(this, 2);
        // The first pass runs with only the full-rebind bit, so the check states are set and the
        // listeners attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with the full-rebind bit, which every branch of executeBindings
                // accepts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is accepted; any other id returns false.
        if (BR.handler == variableId) {
            setHandler((EnergyGraphHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable EnergyGraphHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are told the handler changed, and the rebind is scheduled rather than run now.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is treated as an ObservableInt; any other slot id is ignored.
                return onChangeHandlerSelectedIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerSelectedIndex(androidx.databinding.ObservableInt HandlerSelectedIndex, int fieldId) {
        // Only a BR._all notification sets bit 0x1. Any other field id returns false and causes no
        // rebind.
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
        // The flags are snapshotted and zeroed under the lock, so changes made during the pass set
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dailyChecked = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Slot 0 is registered with null, so any observable held there stops reporting. Any
            // dirty bit makes dailyChecked true.
            updateRegistration(0, (Observable) null);
            dailyChecked = true;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each pass checks daily and unchecks monthly and yearly, whatever the handler holds.
            // For example, if the user picked yearly and setHandler is called, the buttons go back
            // to daily.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dailyRadioBt, dailyChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.monthlyRadioBt, false);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yearlyRadioBt, false);
        }
        // The check states are applied before the listeners are attached. So on the first pass,
        // checking daily does not call onPeriodChecked. On later passes the listeners are already
        // in place, and a state change made above reaches the handler.
        if ((dirtyFlags & 0x4L) != 0) {

            // With a null InverseBindingListener, the checked state is not written back anywhere;
            // the handler learns of it only through onPeriodChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dailyRadioBt, mCallback21, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.monthlyRadioBt, mCallback22, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.yearlyRadioBt, mCallback23, (androidx.databinding.InverseBindingListener)null);
        }
    }

    // sourceId 1, 2 and 3 are the daily, monthly and yearly buttons
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        EnergyGraphHandler Handler1 = mHandler;
        // callbackArg_1 is the button's new state, so unchecks reach the handler as well as
        // checks. An unknown source id, or a missing handler, does nothing.
        switch (sourceId) {
            case 1: {
                if (Handler1 != null) {
                    Handler1.onPeriodChecked(0, callbackArg_1);
                }
                break;
            }
            case 2: {
                if (Handler1 != null) {
                    Handler1.onPeriodChecked(1, callbackArg_1);
                }
                break;
            }
            case 3: {
                if (Handler1 != null) {
                    Handler1.onPeriodChecked(2, callbackArg_1);
                }
                break;
            }
        }
    }
}
