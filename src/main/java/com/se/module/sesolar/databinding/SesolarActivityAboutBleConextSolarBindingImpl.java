/*
 * Fills the about-screen views from an AboutHandler and keeps them current. The constructor maps
 * the inflated layout into an 18-slot array, picks out the views and the included header binding,
 * and then calls invalidateAll. setHandler and the five observable fields set bits in mDirtyFlags
 * and ask for a rebind. executeBindings then swaps those bits out under the lock, reads only the
 * handler values whose bits are set, re-registers the observables it read, and writes their text
 * into the matching TextViews. The header binding receives the same handler and is rebound at the
 * end of each pass.
 */
package com.se.module.sesolar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.se.module.sesolar.BR;

import handler.AboutHandler;
import ma.BleAppData;

public class SesolarActivityAboutBleConextSolarBindingImpl extends SesolarActivityAboutBleConextSolarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array and must match the count passed to mapBindings in
        // the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The root at slot 0 contains one include, the header layout, whose binding is placed at
        // slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"sesolar_header_ble_activity"},
            new int[] {10},
            new int[] {com.se.module.sesolar.R.layout.sesolar_header_ble_activity});
        // Views located by resource id land at fixed slots 11 to 17, and the private constructor
        // reads them back from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.se.module.sesolar.R.id.swipeRefreshLayout, 11);
        sViewsWithIds.put(com.se.module.sesolar.R.id.tv_soft_version, 12);
        sViewsWithIds.put(com.se.module.sesolar.R.id.transparentView, 13);
        sViewsWithIds.put(com.se.module.sesolar.R.id.darkView, 14);
        sViewsWithIds.put(com.se.module.sesolar.R.id.tv_user, 15);
        sViewsWithIds.put(com.se.module.sesolar.R.id.tv_privacy_policy, 16);
        sViewsWithIds.put(com.se.module.sesolar.R.id.seWebSiteBt, 17);
    }
    // views
    @Nullable
    private final com.se.module.sesolar.databinding.SesolarHeaderBleActivityBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Footer binding taken from slot 9; it stays null when that slot is empty.
     */
    @Nullable
    private final com.se.module.sesolar.databinding.SesolarBrandFooterGreenBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the inflated tree and returns the 18 slots filled by tag, include and id,
     * which the private constructor then unpacks.
     */
    public SesolarActivityAboutBleConextSolarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SesolarActivityAboutBleConextSolarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the observable slots 0 to 4 handled in onFieldChange. The slot indices
        // must line up with sViewsWithIds and the layout tags; for example tvProductModel comes
        // from slot 2 and darkView from slot 14.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (com.se.module.sesolar.databinding.SesolarHeaderBleActivityBinding) bindings[10];
        // Registering the header as contained routes rebinds it requests through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to locate the view; the same step
        // follows for every view this binding writes to.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The footer is bound only when slot 9 was filled, so a missing view leaves mboundView11
        // null instead of failing.
        this.mboundView11 = (bindings[9] != null) ? com.se.module.sesolar.databinding.SesolarBrandFooterGreenBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvFga.setTag(null);
        this.tvProductModel.setTag(null);
        // Tags the root with this binding so it can be found again from that view.
        setRootTag(root);
        // The field initializer has already set every bit; invalidateAll narrows that to the 0x40
        // bit alone, which is still enough for a full first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask executeBindings tests (0x60, 0x61, 0x62, 0x64, 0x68,
                // 0x70), so every section reruns.
                mDirtyFlags = 0x40L;
        }
        // The header keeps its own dirty flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if any bit is set here or if the header still has changes to apply.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the handler variable is known to this layout; any other id returns false and
        // changes nothing. A value of the wrong type fails the cast with a ClassCastException.
        if (BR.handler == variableId) {
            setHandler((AboutHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable AboutHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x20 is in every section's mask, so a new handler reloads all five observables
            // and moves their registrations to the new handler's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so both bindings observe under one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 PVD, 1 DSP, 2
        // ARM, 3 CPLD, 4 serial number. Returning true makes ViewDataBinding schedule a rebind,
        // and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerVersionPVD((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 1 :
                return onChangeHandlerVersionDSP((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 2 :
                return onChangeHandlerVersionARM((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 3 :
                return onChangeHandlerVersionCPLD((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 4 :
                return onChangeHandlerBleAppDataSerialNumber((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerVersionPVD(androidx.databinding.ObservableField<java.lang.String> HandlerVersionPVD, int fieldId) {
        // ObservableField.set reports a change with BR._all, so only that id marks the field dirty
        // and other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 reruns only the PVD section; a new PVD version rewrites mboundView7
                    // and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerVersionDSP(androidx.databinding.ObservableField<java.lang.String> HandlerVersionDSP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerVersionARM(androidx.databinding.ObservableField<java.lang.String> HandlerVersionARM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerVersionCPLD(androidx.databinding.ObservableField<java.lang.String> HandlerVersionCPLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerBleAppDataSerialNumber(androidx.databinding.ObservableField<java.lang.String> HandlerBleAppDataSerialNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 runs the 0x70 section but skips its inner 0x60 block, so a new
                    // serial number rewrites only mboundView3.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change arriving during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler.versionCpld
        androidx.databinding.ObservableField<java.lang.String> handlerVersionCPLD = null;
        // handler.versionDsp
        androidx.databinding.ObservableField<java.lang.String> handlerVersionDSP = null;
        // handler
        AboutHandler handler = mHandler;
        // handler.bleAppData.inverterType
        com.solrivex.ble.InverterType handlerBleAppDataInverterType = null;
        // handler.versionArm
        androidx.databinding.ObservableField<java.lang.String> handlerVersionARM = null;
        // handler.bleAppData.serialNumber.get()
        java.lang.String handlerBleAppDataSerialNumberGet = null;
        java.lang.String handlerBleAppDataInverterTypeDisplayName = null;
        BleAppData handlerBleAppData = null;
        // handler.versionPvd
        androidx.databinding.ObservableField<java.lang.String> handlerVersionPVD1 = null;
        java.lang.String handlerBleAppDataFga = null;
        java.lang.String handlerVersionPVDGet = null;
        // handler.bleAppData.serialNumber
        androidx.databinding.ObservableField<java.lang.String> handlerBleAppDataSerialNumber1 = null;
        java.lang.String handlerVersionDSPGet = null;
        java.lang.String handlerVersionCPLDGet = null;
        java.lang.String handlerVersionARMGet = null;

        // 0x7f covers all seven bits, so nothing is read when none is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask combines one observable's bit with 0x20 for a new handler and 0x40 for a
            // full refresh.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (handler != null) {
                        // read handler.versionPvd
                        handlerVersionPVD1 = handler.versionPvd;
                    }
                    // Moves slot 0's listener to the field just read; with a null handler or
                    // field, null is passed and the old listener is dropped.
                    updateRegistration(0, handlerVersionPVD1);


                    if (handlerVersionPVD1 != null) {
                        // read handler.versionPvd.get()
                        handlerVersionPVDGet = handlerVersionPVD1.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (handler != null) {
                        // read handler.versionDsp
                        handlerVersionDSP = handler.versionDsp;
                    }
                    updateRegistration(1, handlerVersionDSP);


                    if (handlerVersionDSP != null) {
                        // read handler.versionDsp.get()
                        handlerVersionDSPGet = handlerVersionDSP.get();
                    }
            }
            // The serial number sits under bleAppData, so this section fetches bleAppData first,
            // and the nested 0x60 block reuses that value.
            if ((dirtyFlags & 0x70L) != 0) {



                    if (handler != null) {
                        // read handler.bleAppData
                        handlerBleAppData = handler.getBleAppData();
                    }

                // Inverter type and FGA are plain values, not observables, so they refresh only on
                // a new handler or a full invalidate.
                if ((dirtyFlags & 0x60L) != 0) {

                    if (handlerBleAppData != null) {
                        // read handler.bleAppData.inverterType
                        handlerBleAppDataInverterType = handlerBleAppData.inverterType;
                        // read handler.bleAppData.getFga()
                        handlerBleAppDataFga = handlerBleAppData.getFga();
                    }


                    // The display name stays null when bleAppData or its inverterType is null.
                    if (handlerBleAppDataInverterType != null) {
                        // read handler.bleAppData.inverterType.getDisplayName()
                        handlerBleAppDataInverterTypeDisplayName = handlerBleAppDataInverterType.getDisplayName();
                    }
                }

                    if (handlerBleAppData != null) {
                        // read handler.bleAppData.serialNumber
                        handlerBleAppDataSerialNumber1 = handlerBleAppData.serialNumber;
                    }
                    // Re-registering slot 4 on every pass of this section means a handler with a
                    // different bleAppData gets its serial number field watched.
                    updateRegistration(4, handlerBleAppDataSerialNumber1);


                    if (handlerBleAppDataSerialNumber1 != null) {
                        // read handler.bleAppData.serialNumber.get()
                        handlerBleAppDataSerialNumberGet = handlerBleAppDataSerialNumber1.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (handler != null) {
                        // read handler.versionArm
                        handlerVersionARM = handler.versionArm;
                    }
                    updateRegistration(2, handlerVersionARM);


                    if (handlerVersionARM != null) {
                        // read handler.versionArm.get()
                        handlerVersionARMGet = handlerVersionARM.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (handler != null) {
                        // read handler.versionCpld
                        handlerVersionCPLD = handler.versionCpld;
                    }
                    updateRegistration(3, handlerVersionCPLD);


                    if (handlerVersionCPLD != null) {
                        // read handler.versionCpld.get()
                        handlerVersionCPLDGet = handlerVersionCPLD.get();
                    }
            }
        }
        // The header gets the handler, and tvFga and tvProductModel their text, only when the
        // handler changed or everything was invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView0.setHandler(handler);
            TextViewBindingAdapter.setText(this.tvFga, handlerBleAppDataFga);
            TextViewBindingAdapter.setText(this.tvProductModel, handlerBleAppDataInverterTypeDisplayName);
        }
        // The remaining writes use the same masks as the reads: mboundView7 gets PVD, mboundView3
        // the serial number, mboundView5 ARM, mboundView6 DSP and mboundView8 CPLD. A null value
        // reaches setText as is, and TextView shows null as empty.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, handlerVersionPVDGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, handlerBleAppDataSerialNumberGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, handlerVersionARMGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, handlerVersionDSPGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, handlerVersionCPLDGet);
        }
        // Runs the header's pending bindings after its handler was set above, so both bindings are
        // updated in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.versionPvd
        flag 1 (0x2L): handler.versionDsp
        flag 2 (0x4L): handler.versionArm
        flag 3 (0x8L): handler.versionCpld
        flag 4 (0x10L): handler.bleAppData.serialNumber
        flag 5 (0x20L): handler
        flag 6 (0x40L): null
    flag mapping end*/
}
