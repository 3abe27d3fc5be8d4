/*
 * Binds a log-download dialog layout to a LogsBleFragmentHandler, driving a close button's enabled
 * state and a spacer's visibility from two ObservableBoolean values. setHandler and the observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then recomputes only the views whose inputs changed.
 * The handler's isDownloadCompleted is observed as local field 0, and isDeviceConnected on the
 * BleAppData from getInstance() as local field 1. The connection value is read only while the
 * download is not completed. Bits 0x1, 0x2, 0x4 and 0x8 mean completed-changed, connected-changed,
 * handler-set and full invalidation.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;
import com.solrivex.handler.LogsBleFragmentHandler;

import kotlin.jvm.internal.Intrinsics;

import ma.BleAppData;

public class SesolarDialogDownloadLogsLayoutBindingImpl extends SesolarDialogDownloadLogsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 3 is the list view, found by id; indexes 0 to 2 (root layout, spacer, close
        // button) are filled by mapBindings without an id entry, and the constructor clears their
        // tags afterwards.
        sViewsWithIds.put(R.id.logDownloadItemsListView, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Space mboundView1;

    public SesolarDialogDownloadLogsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one slot per mapped view, indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SesolarDialogDownloadLogsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching the registration ids 0 and 1
        // used in executeBindings.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (ListView) bindings[3]
            );
        this.closeBt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Space) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs only after closeBt and mboundView1 are stored, since the rebind it schedules writes
        // to both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value; 0x8 alone falls
                // inside both the 0xf and 0xd masks, so the first pass recomputes every
                // expression.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit not yet consumed by executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the handler variable is accepted; any other id changes nothing and returns false.
        if (BR.handler == variableId) {
            setHandler((LogsBleFragmentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable LogsBleFragmentHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 falls in both masks, so a new handler recomputes the button and the spacer
            // and re-registers the observables from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for isDownloadCompleted, 1 for
        // isDeviceConnected; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerIsDownloadCompleted((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHandlerBleAppDataIsDeviceConnected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerIsDownloadCompleted(ObservableBoolean HandlerIsDownloadCompleted, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableBoolean sends on set) marks the
        // field dirty; returning false for other ids requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerBleAppDataIsDeviceConnected(ObservableBoolean HandlerBleAppDataIsDeviceConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a change that arrives during this
            // pass sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogsBleFragmentHandler Handler = mHandler;
        ObservableBoolean HandlerBleAppDataIsDeviceConnected = null;
        BleAppData HandlerBleAppData = null;
        ObservableBoolean HandlerIsDownloadCompleted1 = null;
        boolean handlerIsDownloadCompletedBoolean = false;
        int ViewGONEViewVISIBLE = 0;
        boolean HandlerBleAppDataIsDeviceConnectedBoolean = false;
        boolean HandlerBleAppDataIsDeviceConnectedNot = false;
        boolean handlerIsDownloadCompletedBooleanTrueHandler = false;

        // Mask 0xf covers all four input bits, so any change rereads isDownloadCompleted and
        // re-registers it as field 0, moving the listener if the handler changed.
        if ((dirtyFlags & 0xfL) != 0) {

                if (Handler != null) {
                    // read Handler.isDownloadCompleted
                    HandlerIsDownloadCompleted1 = Handler.isDownloadCompleted;
                }
                updateRegistration(0, HandlerIsDownloadCompleted1);

                if (HandlerIsDownloadCompleted1 != null) {
                    // read Handler.isDownloadCompleted.get()
                    handlerIsDownloadCompletedBoolean = HandlerIsDownloadCompleted1.get();
                }
            // Mask 0xd (completed, handler, invalidate) leaves out the connected bit, because the
            // spacer depends only on isDownloadCompleted; a connection change alone skips it.
            if((dirtyFlags & 0xdL) != 0) {
                if(handlerIsDownloadCompletedBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Bit 0x40 (not completed) is the one that gates reading the connection state
                // below; 0x80 marks the completed case.
                if ((dirtyFlags & 0xfL) != 0) {
                    if (handlerIsDownloadCompletedBoolean) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        // read Handler.isDownloadCompleted.get() ? 8 : 0
                        ViewGONEViewVISIBLE = ((handlerIsDownloadCompletedBoolean) ? (8) : (0));
                }
        }

        // When the download is complete the button is enabled regardless, so this block is skipped
        // and the connection value is neither read nor re-registered.
        if ((dirtyFlags & 0x40L) != 0) {
                if (Handler != null) {
                    // read BleAppData.getInstance()
                    HandlerBleAppData = BleAppData.getInstance();
                    // Throws if getInstance() returned null; HandlerBleAppData is still null when
                    // Handler is null, which leaves connected false and its negation true.
                    Intrinsics.checkNotNullExpressionValue(HandlerBleAppData, "getInstance()");
                }

                if (HandlerBleAppData != null) {
                    // read BleAppData.getInstance().isDeviceConnected
                    HandlerBleAppDataIsDeviceConnected = HandlerBleAppData.isDeviceConnected;
                }
                updateRegistration(1, HandlerBleAppDataIsDeviceConnected);

                if (HandlerBleAppDataIsDeviceConnected != null) {
                    // read BleAppData.getInstance().isDeviceConnected.get()
                    HandlerBleAppDataIsDeviceConnectedBoolean = HandlerBleAppDataIsDeviceConnected.get();
                }

                        // read !BleAppData.getInstance().isDeviceConnected.get()
                        HandlerBleAppDataIsDeviceConnectedNot = HandlerBleAppDataIsDeviceConnectedBoolean ? false : true;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // Enabled if completed, otherwise only if the device is not connected. Example:
                // completed false, connected true gives false; a later disconnect sets only 0x2,
                // this becomes true, and the spacer is left alone.
                if (handlerIsDownloadCompletedBoolean) {
                    handlerIsDownloadCompletedBooleanTrueHandler = true;
                }
                else {
                    handlerIsDownloadCompletedBooleanTrueHandler = HandlerBleAppDataIsDeviceConnectedNot;
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.closeBt.setEnabled(handlerIsDownloadCompletedBooleanTrueHandler);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.isDownloadCompleted
        flag 1 (0x2L): BleAppData.getInstance().isDeviceConnected
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
        flag 4 (0x10L): handler.isDownloadCompleted.get() is false (visibility)
        flag 5 (0x20L): handler.isDownloadCompleted.get() is true (visibility)
        flag 6 (0x40L): handler.isDownloadCompleted.get() is false (enabled)
        flag 7 (0x80L): handler.isDownloadCompleted.get() is true (enabled)
    flag mapping end*/
}
