/*
 * Binds a setup-review screen to a BleSetupReviewHandler. It shows four version strings, a
 * formatted serial number and last-update time, solar and grid power texts, grey or coloured icons
 * and line backgrounds for each power value, two flow icons that hide when their value is zero or
 * the device is disconnected, and an inverter state icon and text. Each observable the handler
 * exposes is registered under a fixed slot, and a change to it sets one bit in mDirtyFlags;
 * setHandler sets the handler bit and invalidateAll sets the full-refresh bit. executeBindings
 * snapshots and clears those bits, recomputes only the dirty values and pushes them to views,
 * while five click callbacks log an analytics event and then call the handler's listener.
 */
package com.se.module.sesolar.databinding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics;
import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;
import com.se.module.sesolar.SESolarModule;
import com.solrivex.utils.InverterState;

import ma.BleAppData;

import handler.BleSetupReviewHandler;

/**
 * Receives every click from the five callback objects through _internalCallbackOnClick, which
 * switches on the source id each callback was built with, so one method serves all clickable
 * views.
 */
public class SesolarFragmentBleSetupReviewBindingImpl extends SesolarFragmentBleSetupReviewBinding implements com.se.module.sesolar.generated.callback.OnClickListener.Listener {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Also passed as null, so mapBindings looks up no views by id alone and relies only on the
     * bound views it finds.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * These TextViews and the one Button have no field in the base class; the constructor pulls
     * them from the bindings array at indices 16 to 20 and 3 to 6, and only text, and for the
     * button a click listener, is ever set on them.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    /**
     * Each listener is created once in the constructor around this object with its own source id:
     * mCallback118 uses 2, mCallback119 uses 3, mCallback120 uses 1, mCallback121 uses 4 and
     * mCallback122 uses 5. The ids in _internalCallbackOnClick, not the field names, decide which
     * action runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;

    /**
     * mapBindings walks the root view and collects 22 bound views into an array indexed by binding
     * position; that array is handed to the private constructor, which casts each entry to its
     * view type.
     */
    public SesolarFragmentBleSetupReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 given to the base class is the number of observable slots, matching ids 0 to 11 used
     * with updateRegistration and dispatched in onFieldChange. Index 0 of the array is the
     * SwipeRefreshLayout.
     */
    private SesolarFragmentBleSetupReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clearing each view's tag removes the marker mapBindings used to find it, so the tags
        // hold nothing left over from binding setup.
        this.advanceSettingLayout.setTag(null);
        this.blueIcon.setTag(null);
        this.faultIconView.setTag(null);
        this.firstLineView.setTag(null);
        this.imgGrid.setTag(null);
        this.imgInverter.setTag(null);
        this.imgSolar.setTag(null);
        // The view at index 16 receives the ARM version and index 17 to 19 the other versions, so
        // changing the order here would put versions in the wrong text views.
        this.mboundView1 = (android.widget.TextView) bindings[16];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[17];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[18];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[19];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[20];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.orangeIcon.setTag(null);
        this.secondLineView.setTag(null);
        this.seeReportView.setTag(null);
        this.stateIconView.setTag(null);
        this.stateTextView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback120 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 1);
        mCallback118 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 2);
        mCallback122 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 5);
        mCallback119 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 3);
        mCallback121 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 4);
        // Runs last, after every view and listener exists, so the first binding pass can attach
        // the click listeners; it replaces the -1 start value of both flag words with just the
        // full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only bit 0x2000 is enough for a full refresh, because every mask that guards a
        // view update in executeBindings includes it (data masks such as 0x3201 carry both 0x1000
        // and 0x2000). The second word starts at zero because its bits are only derived during a
        // pass.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
                mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work if either flag word has any bit set, reading both under the same lock
     * the writers use so a half-updated pair is never seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the handler variable id; any other id leaves state untouched and returns false,
     * telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((BleSetupReviewHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler before marking bit 0x1000, so a pass that starts right away sees it.
     * Because every data mask includes 0x1000, the next pass reads each field afresh from the new
     * handler and points each observer slot at the new observables.
     */
    @Override
    public void setHandler(@Nullable BleSetupReviewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered under localFieldId changes. Slot
     * numbers match those used with updateRegistration, so each case casts to the type registered
     * there; an unknown slot returns false and schedules nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerGridPowerValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeHandlerVersionPVD((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHandlerInverterState((androidx.databinding.ObservableField<com.solrivex.utils.InverterState>) object, fieldId);
            case 3 :
                return onChangeHandlerPvPowerValueStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHandlerVersionARM((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHandlerPvPowerValue((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeHandlerBleAppDataSerialNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeHandlerVersionDSP((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeHandlerVersionCPLD((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeHandlerGetBleAppDataIsDeviceConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeHandlerGridPowerValueStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeHandlerTimeStamp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each change handler sets only its own bit and returns true, which makes the base class
     * schedule a rebind. Only BR._all notifications count; ObservableInt and ObservableField
     * setters report BR._all, so plain value changes are always caught. Bit 0x1 is tested by
     * 0x3001 for the grid icon and line and by 0x3201 for the blue icon.
     */
    private boolean onChangeHandlerGridPowerValue(androidx.databinding.ObservableInt HandlerGridPowerValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerVersionPVD(androidx.databinding.ObservableField<java.lang.String> HandlerVersionPVD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 sits in mask 0x3004, which gates the state icon, state text and fault icon together,
     * so any inverter state change redraws all three.
     */
    private boolean onChangeHandlerInverterState(androidx.databinding.ObservableField<com.solrivex.utils.InverterState> HandlerInverterState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerPvPowerValueStr(androidx.databinding.ObservableField<java.lang.String> HandlerPvPowerValueStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerVersionARM(androidx.databinding.ObservableField<java.lang.String> HandlerVersionARM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is tested by 0x3020, for the solar icon and first line colour, and by 0x3220, for
     * the orange icon visibility.
     */
    private boolean onChangeHandlerPvPowerValue(androidx.databinding.ObservableInt HandlerPvPowerValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerBleAppDataSerialNumber(androidx.databinding.ObservableField<java.lang.String> HandlerBleAppDataSerialNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerVersionDSP(androidx.databinding.ObservableField<java.lang.String> HandlerVersionDSP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerVersionCPLD(androidx.databinding.ObservableField<java.lang.String> HandlerVersionCPLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 appears only in the visibility masks 0x3220 and 0x3201, so a connection change
     * refreshes the orange and blue icons without touching texts or colours.
     */
    private boolean onChangeHandlerGetBleAppDataIsDeviceConnected(androidx.databinding.ObservableBoolean HandlerGetBleAppDataIsDeviceConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerGridPowerValueStr(androidx.databinding.ObservableField<java.lang.String> HandlerGridPowerValueStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerTimeStamp(androidx.databinding.ObservableField<java.lang.String> HandlerTimeStamp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes values for the dirty bits and then applies them. Besides the stored bits, it
     * derives extra bits in local copies of both words to record which side of each condition was
     * taken; later steps test those bits to decide what to evaluate next. This lets one pass walk
     * the nested inverter state choice and short-circuit the visibility checks without reading
     * anything it does not need.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Bits are copied and cleared under the lock, so a field that changes while this pass runs
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // One read of the handler serves the whole pass. With a null handler the versions and
        // power texts become null, both power values count as zero, and the inverter state is
        // treated as null.
        BleSetupReviewHandler handler = mHandler;
        int faultIconVisibility = 0;
        boolean inverterStateRunning;
        int firstLineColor;
        String pvPowerValueStr;
        boolean gridPowerValueZero;
        int secondLineColor;
        String gridPowerValueStr;
        boolean pvPowerValueZero;
        String serialNumberText;
        String timeStampText;
        String versionCPLD;
        String versionPVD;
        String versionDSP;
        String versionARM;
        Drawable gridIcon;
        Drawable solarIcon;
        ObservableField<InverterState> inverterState;
        InverterState inverterStateValue;

        // 0x3fff covers the twelve field bits, the handler bit and the full-refresh bit; if none
        // is set, every value keeps its empty default and the views are not updated.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Serial text also depends on the handler bit, because the singleton is consulted only
            // when a handler is present.
            if ((dirtyFlags & 0x3040L) != 0) {
                // BleAppData comes from its singleton, not from the handler; the handler only
                // serves as a presence check.
                BleAppData bleAppData = handler != null ? BleAppData.getInstance() : null;
                ObservableField<String> serialNumber = bleAppData != null ? bleAppData.serialNumber : null;
                updateRegistration(6, serialNumber);
                String serialNumberValue = serialNumber != null ? serialNumber.get() : null;
                // Fills the resource pattern with the current serial number; without a handler, or
                // with an empty field, the argument passed is null.
                serialNumberText = String.format(mboundView4.getResources().getString(R.string.sesolar_serial_number_text), serialNumberValue);
            } else {
                serialNumberText = null;
            }
            // Mask 0x3201 includes the connection bit because the zero check is also an input to
            // the blue icon visibility computed further down.
            if ((dirtyFlags & 0x3201L) != 0) {
                ObservableInt gridPowerValue = handler != null ? handler.gridPowerValue : null;
                updateRegistration(0, gridPowerValue);
                // A missing handler or field counts as zero, so the grid is drawn grey and its
                // flow icon hidden.
                gridPowerValueZero = (gridPowerValue != null ? gridPowerValue.get() : 0) == 0;
                if ((dirtyFlags & 0x3001L) != 0) {
                    if (gridPowerValueZero) {
                        dirtyFlags |= 0x20000000L | 2305843009213693952L;
                    } else {
                        dirtyFlags |= 0x10000000L | 1152921504606846976L;
                    }
                }
                if ((dirtyFlags & 0x3201L) != 0) {
                    // Records the branch taken: 0x200000000000 for zero and 0x100000000000 for
                    // non-zero. The non-zero bit is later one of the two bits that make reading
                    // the connection state worthwhile.
                    dirtyFlags |= gridPowerValueZero ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x3001L) != 0) {
                    // Example: grid power 0 gives the grey grid icon and a light grey line; 1200
                    // gives the coloured icon and a line in the primary colour.
                    gridIcon = AppCompatResources.getDrawable(imgGrid.getContext(),
                            gridPowerValueZero ? R.drawable.icv_grid_grey : R.drawable.icv_grid);
                    secondLineColor = ViewDataBinding.getColorFromResource(secondLineView,
                            gridPowerValueZero ? R.color.sesolar_Light_Grey : R.color.sesolar_set_primary);
                } else {
                    secondLineColor = 0;
                    gridIcon = null;
                }
            } else {
                gridPowerValueZero = false;
                secondLineColor = 0;
                gridIcon = null;
            }
            // Each version string is read and registered only when its own bit, the handler bit or
            // the full-refresh bit is set; a null field leaves its text null.
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> versionPVDField = handler != null ? handler.versionPVD : null;
                updateRegistration(1, versionPVDField);
                versionPVD = versionPVDField != null ? versionPVDField.get() : null;
            } else {
                versionPVD = null;
            }
            // Running is split off first; every other value, null included, goes on to the chain
            // of named states below.
            if ((dirtyFlags & 0x3004L) != 0) {
                inverterState = handler != null ? handler.inverterState : null;
                updateRegistration(2, inverterState);
                inverterStateValue = inverterState != null ? inverterState.get() : null;
                inverterStateRunning = inverterStateValue == InverterState.Running;
                boolean inverterStateShutDown = inverterStateValue == InverterState.ShutDown;
                // Running sets 0x8000 and second-word 0x8, which no later check tests, so the
                // whole state chain is skipped. Any other state sets 0x4000 and second-word 0x4,
                // which start the icon chain and the text chain at the Stopped check.
                if (inverterStateRunning) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags2 |= 0x8L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags2 |= 0x4L;
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                    dirtyFlags |= inverterStateShutDown ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    dirtyFlags |= inverterStateShutDown ? 144115188075855872L : 72057594037927936L;
                }
                if ((dirtyFlags2 & 0x10L) != 0) {
                    dirtyFlags |= inverterStateShutDown ? Long.MIN_VALUE : 4611686018427387904L;
                }
                // Only ShutDown shows the fault icon; every other state, null included, makes it
                // INVISIBLE, so it keeps its layout space.
                faultIconVisibility = inverterStateShutDown ? View.VISIBLE : View.INVISIBLE;
            } else {
                inverterStateValue = null;
                inverterState = null;
                inverterStateRunning = false;
                faultIconVisibility = 0;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableField<String> pvPowerValueStrField = handler != null ? handler.pvPowerValueStr : null;
                updateRegistration(3, pvPowerValueStrField);
                pvPowerValueStr = pvPowerValueStrField != null ? pvPowerValueStrField.get() : null;
            } else {
                pvPowerValueStr = null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField<String> versionARMField = handler != null ? handler.versionARM : null;
                updateRegistration(4, versionARMField);
                versionARM = versionARMField != null ? versionARMField.get() : null;
            } else {
                versionARM = null;
            }
            // Mask 0x3220 includes the connection bit because the zero check also feeds the orange
            // icon visibility.
            if ((dirtyFlags & 0x3220L) != 0) {
                ObservableInt pvPowerValue = handler != null ? handler.pvPowerValue : null;
                updateRegistration(5, pvPowerValue);
                pvPowerValueZero = (pvPowerValue != null ? pvPowerValue.get() : 0) == 0;
                if ((dirtyFlags & 0x3020L) != 0) {
                    if (pvPowerValueZero) {
                        dirtyFlags |= 0x8000000L | 8796093022208L;
                    } else {
                        dirtyFlags |= 0x4000000L | 4398046511104L;
                    }
                }
                if ((dirtyFlags & 0x3220L) != 0) {
                    // 0x200000000 marks zero and 0x100000000 non-zero; the non-zero bit is the
                    // other trigger for reading the connection state.
                    dirtyFlags |= pvPowerValueZero ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    // Example: solar power 0 picks the grey solar icon and a light grey line; any
                    // other value picks the coloured icon and an orange line.
                    solarIcon = AppCompatResources.getDrawable(imgSolar.getContext(),
                            pvPowerValueZero ? R.drawable.icv_solar_grey : R.drawable.icv_solar);
                    firstLineColor = ViewDataBinding.getColorFromResource(firstLineView,
                            pvPowerValueZero ? R.color.sesolar_Light_Grey : R.color.sesolar_color_orange);
                } else {
                    firstLineColor = 0;
                    solarIcon = null;
                }
            } else {
                solarIcon = null;
                firstLineColor = 0;
                pvPowerValueZero = false;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<String> versionDSPField = handler != null ? handler.versionDSP : null;
                updateRegistration(7, versionDSPField);
                versionDSP = versionDSPField != null ? versionDSPField.get() : null;
            } else {
                versionDSP = null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<String> versionCPLDField = handler != null ? handler.versionCPLD : null;
                updateRegistration(8, versionCPLDField);
                versionCPLD = versionCPLDField != null ? versionCPLDField.get() : null;
            } else {
                versionCPLD = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<String> gridPowerValueStrField = handler != null ? handler.gridPowerValueStr : null;
                updateRegistration(10, gridPowerValueStrField);
                gridPowerValueStr = gridPowerValueStrField != null ? gridPowerValueStrField.get() : null;
            } else {
                gridPowerValueStr = null;
            }
            // The time stamp is formatted into a resource pattern taken from mboundView3's
            // resources; a null field passes null as the argument.
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField<String> timeStamp = handler != null ? handler.timeStamp : null;
                updateRegistration(11, timeStamp);
                String timeStampValue = timeStamp != null ? timeStamp.get() : null;
                timeStampText = String.format(mboundView3.getResources().getString(R.string.sesolar_last_updated_text), timeStampValue);
            } else {
                timeStampText = null;
            }
        } else {
            gridPowerValueZero = false;
            inverterStateRunning = false;
            secondLineColor = 0;
            firstLineColor = 0;
            pvPowerValueZero = false;
            timeStampText = null;
            serialNumberText = null;
            versionPVD = null;
            versionCPLD = null;
            versionDSP = null;
            solarIcon = null;
            gridIcon = null;
            versionARM = null;
            gridPowerValueStr = null;
            inverterStateValue = null;
            inverterState = null;
            pvPowerValueStr = null;
        }

        boolean inverterStateStopped;
        boolean deviceDisconnected;
        // Stopped is checked only when the state was not Running. The first word's 0x4000 drives
        // the icon chain and the second word's 0x4 drives the text chain; the mask also carries
        // both power non-zero bits, so the connection can be read inside this block.
        if ((dirtyFlags & 0x100100004000L) == 0 && (dirtyFlags2 & 0x4L) == 0) {
            inverterStateStopped = false;
            deviceDisconnected = false;
        } else {
            if ((dirtyFlags & 0x4000L) == 0 && (dirtyFlags2 & 0x4L) == 0) {
                inverterStateStopped = false;
            } else {
                if (handler != null) {
                    inverterState = handler.inverterState;
                }
                updateRegistration(2, inverterState);
                if (inverterState != null) {
                    inverterStateValue = inverterState.get();
                }
                inverterStateStopped = inverterStateValue == InverterState.Stopped;
                // Each state check writes two results. When the state does not match, it sets the
                // bit that lets the next check run for the text and, separately, for the icon. A
                // Stopped miss hands the text chain 0x1000000000000 and the icon chain second-word
                // 0x100.
                if ((dirtyFlags2 & 0x4L) != 0) {
                    if (inverterStateStopped) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    if (inverterStateStopped) {
                        dirtyFlags2 |= 0x200L;
                    } else {
                        dirtyFlags2 |= 0x100L;
                    }
                }
            }
            // The connection is read only when a power value was non-zero, because a zero value
            // already hides its icon; this mirrors the short-circuit in the visibility expressions
            // below.
            if ((dirtyFlags & 0x100100000000L) != 0) {
                BleAppData bleAppData = handler != null ? BleAppData.getInstance() : null;
                ObservableBoolean isDeviceConnected = bleAppData != null ? bleAppData.isDeviceConnected : null;
                updateRegistration(9, isDeviceConnected);
                // A null BleAppData or field counts as disconnected, which hides both flow icons
                // whenever their power is non-zero.
                deviceDisconnected = !(isDeviceConnected != null ? isDeviceConnected.get() : false);
            } else {
                deviceDisconnected = false;
            }
        }

        // Example: solar power 0 hides the orange icon without reading the connection; power 800
        // with the device disconnected also hides it; power 800 while connected shows it.
        int orangeIconVisibility;
        if ((dirtyFlags & 0x3220L) != 0) {
            boolean hideOrangeIcon = pvPowerValueZero || deviceDisconnected;
            dirtyFlags |= hideOrangeIcon ? 2097152L : 1048576L;
            orangeIconVisibility = hideOrangeIcon ? View.INVISIBLE : View.VISIBLE;
        } else {
            orangeIconVisibility = 0;
        }
        int blueIconVisibility;
        // Same rule for the grid: the blue icon shows only when grid power is non-zero and the
        // device is connected.
        if ((dirtyFlags & 0x3201L) != 0) {
            boolean hideBlueIcon = gridPowerValueZero || deviceDisconnected;
            dirtyFlags |= hideBlueIcon ? 137438953472L : 68719476736L;
            blueIconVisibility = hideBlueIcon ? View.INVISIBLE : View.VISIBLE;
        } else {
            blueIconVisibility = 0;
        }

        // KeyStopped is tested only after Stopped missed on either chain. A miss hands the icon
        // chain 0x10000000000 and the text chain second-word 0x40.
        boolean inverterStateKeyStopped;
        if ((dirtyFlags & 0x1000000000000L) == 0 && (dirtyFlags2 & 0x100L) == 0) {
            inverterStateKeyStopped = false;
        } else {
            if (handler != null) {
                inverterState = handler.inverterState;
            }
            updateRegistration(2, inverterState);
            if (inverterState != null) {
                inverterStateValue = inverterState.get();
            }
            inverterStateKeyStopped = inverterStateValue == InverterState.KeyStopped;
            if ((dirtyFlags2 & 0x100L) != 0) {
                if (inverterStateKeyStopped) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x1000000000000L) != 0) {
                if (inverterStateKeyStopped) {
                    dirtyFlags2 |= 0x80L;
                } else {
                    dirtyFlags2 |= 0x40L;
                }
            }
        }

        // An EmergencyStopped miss sets 0x40000000000000 for the text and 0x400000000000000 for
        // the icon, the two bits the Standby check tests.
        boolean inverterStateEmergencyStopped;
        if ((dirtyFlags & 0x10000000000L) == 0 && (dirtyFlags2 & 0x40L) == 0) {
            inverterStateEmergencyStopped = false;
        } else {
            if (handler != null) {
                inverterState = handler.inverterState;
            }
            updateRegistration(2, inverterState);
            if (inverterState != null) {
                inverterStateValue = inverterState.get();
            }
            inverterStateEmergencyStopped = inverterStateValue == InverterState.EmergencyStopped;
            if ((dirtyFlags2 & 0x40L) != 0) {
                dirtyFlags |= inverterStateEmergencyStopped ? 36028797018963968L : 18014398509481984L;
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                dirtyFlags |= inverterStateEmergencyStopped ? 576460752303423488L : 288230376151711744L;
            }
        }

        // A Standby miss passes 0x40000000 for the text and 0x10000000000000 for the icon on to
        // the InitialStandby check.
        boolean inverterStateStandby;
        if ((dirtyFlags & 0x440000000000000L) != 0) {
            if (handler != null) {
                inverterState = handler.inverterState;
            }
            updateRegistration(2, inverterState);
            if (inverterState != null) {
                inverterStateValue = inverterState.get();
            }
            inverterStateStandby = inverterStateValue == InverterState.Standby;
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                dirtyFlags |= inverterStateStandby ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0x400000000000000L) != 0) {
                dirtyFlags |= inverterStateStandby ? 9007199254740992L : 4503599627370496L;
            }
        } else {
            inverterStateStandby = false;
        }

        // An InitialStandby miss passes 0x400000 for the text and 0x4000000000 for the icon on to
        // Starting.
        boolean inverterStateInitialStandby;
        if ((dirtyFlags & 0x10000040000000L) != 0) {
            if (handler != null) {
                inverterState = handler.inverterState;
            }
            updateRegistration(2, inverterState);
            if (inverterState != null) {
                inverterStateValue = inverterState.get();
            }
            inverterStateInitialStandby = inverterStateValue == InverterState.InitialStandby;
            if ((dirtyFlags & 0x40000000L) != 0) {
                dirtyFlags |= inverterStateInitialStandby ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                dirtyFlags |= inverterStateInitialStandby ? 549755813888L : 274877906944L;
            }
        } else {
            inverterStateInitialStandby = false;
        }

        // A Starting miss passes 0x400000000000 for the text and 0x4000000000000 for the icon on
        // to AlarmRun.
        boolean inverterStateStarting;
        if ((dirtyFlags & 0x4000400000L) != 0) {
            if (handler != null) {
                inverterState = handler.inverterState;
            }
            updateRegistration(2, inverterState);
            if (inverterState != null) {
                inverterStateValue = inverterState.get();
            }
            inverterStateStarting = inverterStateValue == InverterState.Starting;
            if ((dirtyFlags & 0x400000L) != 0) {
                dirtyFlags |= inverterStateStarting ? 140737488355328L : 70368744177664L;
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                dirtyFlags |= inverterStateStarting ? 2251799813685248L : 1125899906842624L;
            }
        } else {
            inverterStateStarting = false;
        }

        // An AlarmRun miss passes 0x400000000 for the icon and second-word 0x1 for the text on to
        // DeRatingRun.
        boolean inverterStateAlarmRun;
        if ((dirtyFlags & 0x4400000000000L) != 0) {
            if (handler != null) {
                inverterState = handler.inverterState;
            }
            updateRegistration(2, inverterState);
            if (inverterState != null) {
                inverterStateValue = inverterState.get();
            }
            inverterStateAlarmRun = inverterStateValue == InverterState.AlarmRun;
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                if (inverterStateAlarmRun) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x400000000000L) != 0) {
                if (inverterStateAlarmRun) {
                    dirtyFlags2 |= 0x2L;
                } else {
                    dirtyFlags2 |= 0x1L;
                }
            }
        } else {
            inverterStateAlarmRun = false;
        }

        // A DeRatingRun miss passes 0x10000 for the text and second-word 0x400 for the icon on to
        // DispatchRun.
        boolean inverterStateDeRatingRun;
        if ((dirtyFlags & 0x400000000L) == 0 && (dirtyFlags2 & 0x1L) == 0) {
            inverterStateDeRatingRun = false;
        } else {
            if (handler != null) {
                inverterState = handler.inverterState;
            }
            updateRegistration(2, inverterState);
            if (inverterState != null) {
                inverterStateValue = inverterState.get();
            }
            inverterStateDeRatingRun = inverterStateValue == InverterState.DeRatingRun;
            if ((dirtyFlags2 & 0x1L) != 0) {
                if (inverterStateDeRatingRun) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (inverterStateDeRatingRun) {
                    dirtyFlags2 |= 0x800L;
                } else {
                    dirtyFlags2 |= 0x400L;
                }
            }
        }

        // A DispatchRun miss sets 0x1000000 for the icon and second-word 0x10 for the text, the
        // bits that reach the final fallback.
        boolean inverterStateDispatchRun;
        if ((dirtyFlags & 0x10000L) == 0 && (dirtyFlags2 & 0x400L) == 0) {
            inverterStateDispatchRun = false;
        } else {
            if (handler != null) {
                inverterState = handler.inverterState;
            }
            updateRegistration(2, inverterState);
            if (inverterState != null) {
                inverterStateValue = inverterState.get();
            }
            inverterStateDispatchRun = inverterStateValue == InverterState.DispatchRun;
            if ((dirtyFlags2 & 0x400L) != 0) {
                if (inverterStateDispatchRun) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (inverterStateDispatchRun) {
                    dirtyFlags2 |= 0x20L;
                } else {
                    dirtyFlags2 |= 0x10L;
                }
            }
        }

        // ShutDown is shown as a fault, any other unmatched state as not available
        String stateText;
        Drawable stateIcon;
        // Both chains land here only after every named state has missed. ShutDown picks the
        // shut-down icon, and any other value, null included, picks the standby icon.
        if ((dirtyFlags & 0x1000000L) == 0 && (dirtyFlags2 & 0x10L) == 0) {
            stateText = null;
            stateIcon = null;
        } else {
            boolean inverterStateShutDown = inverterStateValue == InverterState.ShutDown;
            if ((dirtyFlags & 0x1000000L) != 0) {
                dirtyFlags |= inverterStateShutDown ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                dirtyFlags |= inverterStateShutDown ? 144115188075855872L : 72057594037927936L;
            }
            boolean fallbackTextDirty = (dirtyFlags2 & 0x10L) != 0;
            if (fallbackTextDirty) {
                dirtyFlags |= inverterStateShutDown ? Long.MIN_VALUE : 4611686018427387904L;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                stateIcon = AppCompatResources.getDrawable(stateIconView.getContext(),
                        inverterStateShutDown ? R.drawable.shut_down_svg : R.drawable.ic_standby);
            } else {
                stateIcon = null;
            }
            stateText = fallbackTextDirty
                    ? stateTextView.getResources().getString(inverterStateShutDown
                    ? R.string.sesolar_inverter_state_fault
                    : R.string.sesolar_inverter_state_not_available) : null;
        }
        // Results are now put together from the deepest link back to Stopped. A link whose bit is
        // clear was never reached and clears the value; a link on the taken path keeps the value,
        // or sets it if its state matched. Because shallower links run later and only keep or set,
        // the matched state wins. Example: for DispatchRun this step sets the standby icon and the
        // next sets the dispatch text, and every shallower link sees its bit set and a false
        // state, so it keeps them.
        if ((dirtyFlags2 & 0x400L) != 0) {
            if (inverterStateDispatchRun) {
                stateIcon = AppCompatResources.getDrawable(stateIconView.getContext(), R.drawable.ic_standby);
            }
        } else {
            stateIcon = null;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (inverterStateDispatchRun) {
                stateText = stateTextView.getResources().getString(R.string.sesolar_inverter_state_dispatch_run);
            }
        } else {
            stateText = null;
        }
        if ((dirtyFlags2 & 0x1L) != 0) {
            if (inverterStateDeRatingRun) {
                stateText = stateTextView.getResources().getString(R.string.sesolar_inverter_state_derating_run);
            }
        } else {
            stateText = null;
        }
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (inverterStateDeRatingRun) {
                stateIcon = AppCompatResources.getDrawable(stateIconView.getContext(), R.drawable.ic_standby);
            }
        } else {
            stateIcon = null;
        }
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            if (inverterStateAlarmRun) {
                stateIcon = AppCompatResources.getDrawable(stateIconView.getContext(), R.drawable.ic_standby);
            }
        } else {
            stateIcon = null;
        }
        if ((dirtyFlags & 0x400000000000L) != 0) {
            if (inverterStateAlarmRun) {
                stateText = stateTextView.getResources().getString(R.string.sesolar_inverter_state_alarm_run);
            }
        } else {
            stateText = null;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            if (inverterStateStarting) {
                stateText = stateTextView.getResources().getString(R.string.sesolar_inverter_state_starting);
            }
        } else {
            stateText = null;
        }
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (inverterStateStarting) {
                stateIcon = AppCompatResources.getDrawable(stateIconView.getContext(), R.drawable.ic_standby);
            }
        } else {
            stateIcon = null;
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (inverterStateInitialStandby) {
                stateText = stateTextView.getResources().getString(R.string.sesolar_inverter_state_initial_standby);
            }
        } else {
            stateText = null;
        }
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            if (inverterStateInitialStandby) {
                stateIcon = AppCompatResources.getDrawable(stateIconView.getContext(), R.drawable.ic_standby);
            }
        } else {
            stateIcon = null;
        }
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            if (inverterStateStandby) {
                stateText = stateTextView.getResources().getString(R.string.sesolar_inverter_state_standby);
            }
        } else {
            stateText = null;
        }
        if ((dirtyFlags & 0x400000000000000L) != 0) {
            if (inverterStateStandby) {
                stateIcon = AppCompatResources.getDrawable(stateIconView.getContext(), R.drawable.ic_standby);
            }
        } else {
            stateIcon = null;
        }
        if ((dirtyFlags2 & 0x40L) != 0) {
            if (inverterStateEmergencyStopped) {
                stateText = stateTextView.getResources().getString(R.string.sesolar_inverter_state_emergency_stopped);
            }
        } else {
            stateText = null;
        }
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (inverterStateEmergencyStopped) {
                stateIcon = AppCompatResources.getDrawable(stateIconView.getContext(), R.drawable.ic_stop);
            }
        } else {
            stateIcon = null;
        }
        if ((dirtyFlags2 & 0x100L) != 0) {
            if (inverterStateKeyStopped) {
                stateIcon = AppCompatResources.getDrawable(stateIconView.getContext(), R.drawable.ic_stop);
            }
        } else {
            stateIcon = null;
        }
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            if (inverterStateKeyStopped) {
                stateText = stateTextView.getResources().getString(R.string.sesolar_inverter_state_key_stopped);
            }
        } else {
            stateText = null;
        }
        if ((dirtyFlags2 & 0x4L) != 0) {
            if (inverterStateStopped) {
                stateText = stateTextView.getResources().getString(R.string.sesolar_inverter_state_stopped);
            }
        } else {
            stateText = null;
        }
        // Stopped is assembled last, so its icon and text win when the state is Stopped. Its bits
        // are set for every state other than Running, so it never clears a deeper result.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (inverterStateStopped) {
                stateIcon = AppCompatResources.getDrawable(stateIconView.getContext(), R.drawable.ic_stop);
            }
        } else {
            stateIcon = null;
        }

        // Running skips the chain: both chain values are null in that case, and the run icon and
        // running text are chosen here directly.
        boolean inverterStateDirty = (dirtyFlags & 0x3004L) != 0;
        String stateTextValue;
        Drawable stateIconDrawable;
        if (inverterStateDirty) {
            stateIconDrawable = inverterStateRunning
                    ? AppCompatResources.getDrawable(stateIconView.getContext(), R.drawable.ic_run)
                    : stateIcon;
            stateTextValue = inverterStateRunning
                    ? stateTextView.getResources().getString(R.string.sesolar_inverter_state_running)
                    : stateText;
        } else {
            stateIconDrawable = null;
            stateTextValue = null;
        }

        // leaf setters
        if ((dirtyFlags & 0x2000L) != 0) {
            // Listeners are attached only on a full refresh. A handler swap does not attach them
            // again, and needs nothing more, because each callback reads mHandler at click time.
            this.advanceSettingLayout.setOnClickListener(mCallback119);
            this.faultIconView.setOnClickListener(mCallback118);
            this.imgInverter.setOnClickListener(mCallback120);
            this.mboundView13.setOnClickListener(mCallback121);
            this.seeReportView.setOnClickListener(mCallback122);
        }
        if ((dirtyFlags & 0x3201L) != 0) {
            this.blueIcon.setVisibility(blueIconVisibility);
        }
        if (inverterStateDirty) {
            // The fault icon visibility, state icon and state text are updated together whenever
            // the inverter state, the handler or the full-refresh bit is set.
            this.faultIconView.setVisibility(faultIconVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.stateIconView, stateIconDrawable);
            TextViewBindingAdapter.setText(this.stateTextView, stateTextValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // Turns the chosen colour int into a background drawable. The colour is always
            // computed in the same pass, because any bit in 0x3020 is also in 0x3220, the mask
            // that guards its computation.
            ViewBindingAdapter.setBackground(this.firstLineView, Converters.convertColorToDrawable(firstLineColor));
            ImageViewBindingAdapter.setImageDrawable(this.imgSolar, solarIcon);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgGrid, gridIcon);
            ViewBindingAdapter.setBackground(this.secondLineView, Converters.convertColorToDrawable(secondLineColor));
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // Versions map to views as ARM to mboundView1, DSP to mboundView10, PVD to
            // mboundView11 and CPLD to mboundView12; the solar and grid power strings go to
            // mboundView5 and mboundView6.
            TextViewBindingAdapter.setText(this.mboundView1, versionARM);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, versionDSP);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, versionPVD);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, versionCPLD);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, timeStampText);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, serialNumberText);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, pvPowerValueStr);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, gridPowerValueStr);
        }
        if ((dirtyFlags & 0x3220L) != 0) {
            this.orangeIcon.setVisibility(orangeIconVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id each listener was built with: 1 is run info from the inverter
        // image, 2 is fault, 3 is settings, 4 is finish and 5 is report. An unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // The handler is read at click time, so a click before any handler is set does
                // nothing and logs no event.
                BleSetupReviewHandler handler = mHandler;
                if (handler != null) {
                    Bundle bundle = new Bundle();
                    SESolarModule instance = SESolarModule.Companion.getInstance();
                    // The event is logged with an empty bundle before the listener is checked, so
                    // it is recorded even when no listener is set.
                    SEBusAnalytics.Companion.logEvent("sesolar", "RUN_INFO_CLICK_EVENT", bundle, instance);
                    BleSetupReviewHandler.Listener listener = handler.listener;
                    if (listener != null) {
                        listener.onRunInfoClick();
                    }
                }
                return;
            }
            // Fault clicks come from faultIconView; the event is logged and the listener called in
            // the same order as the other cases.
            case 2: {
                BleSetupReviewHandler handler = mHandler;
                if (handler != null) {
                    Bundle bundle = new Bundle();
                    SESolarModule instance = SESolarModule.Companion.getInstance();
                    SEBusAnalytics.Companion.logEvent("sesolar", "FAULT_CLICK_EVENT", bundle, instance);
                    BleSetupReviewHandler.Listener listener = handler.listener;
                    if (listener != null) {
                        listener.onFaultClick();
                    }
                }
                return;
            }
            // Report clicks come from seeReportView.
            case 5: {
                BleSetupReviewHandler handler = mHandler;
                if (handler != null) {
                    Bundle bundle = new Bundle();
                    SESolarModule instance = SESolarModule.Companion.getInstance();
                    SEBusAnalytics.Companion.logEvent("sesolar", "REPORT_CLICK_EVENT", bundle, instance);
                    BleSetupReviewHandler.Listener listener = handler.listener;
                    if (listener != null) {
                        listener.onReportClick();
                    }
                }
                return;
            }
            // Settings clicks come from advanceSettingLayout.
            case 3: {
                BleSetupReviewHandler handler = mHandler;
                if (handler != null) {
                    Bundle bundle = new Bundle();
                    SESolarModule instance = SESolarModule.Companion.getInstance();
                    SEBusAnalytics.Companion.logEvent("sesolar", "SETTINGS_CLICK_EVENT", bundle, instance);
                    BleSetupReviewHandler.Listener listener = handler.listener;
                    if (listener != null) {
                        listener.onSettingsClick();
                    }
                }
                return;
            }
            // Finish clicks come from the button mboundView13.
            case 4: {
                BleSetupReviewHandler handler = mHandler;
                if (handler != null) {
                    Bundle bundle = new Bundle();
                    SESolarModule instance = SESolarModule.Companion.getInstance();
                    SEBusAnalytics.Companion.logEvent("sesolar", "FINISH_CLICK_EVENT", bundle, instance);
                    BleSetupReviewHandler.Listener listener = handler.listener;
                    if (listener != null) {
                        listener.onFinishClick();
                    }
                }
                return;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    // dirty flag 2
    private  long mDirtyFlags2 = -1L;
    /* flag mapping
        flag 0 (0x1L): handler.gridPowerValue
        flag 1 (0x2L): handler.versionPVD
        flag 2 (0x4L): handler.inverterState
        flag 3 (0x8L): handler.pvPowerValueStr
        flag 4 (0x10L): handler.versionARM
        flag 5 (0x20L): handler.pvPowerValue
        flag 6 (0x40L): handler.bleAppData.serialNumber
        flag 7 (0x80L): handler.versionDSP
        flag 8 (0x100L): handler.versionCPLD
        flag 9 (0x200L): handler.getBleAppData().isDeviceConnected
        flag 10 (0x400L): handler.gridPowerValueStr
        flag 11 (0x800L): handler.timeStamp
        flag 12 (0x1000L): handler
        flag 13 (0x2000L): null
    flag mapping end*/
}
