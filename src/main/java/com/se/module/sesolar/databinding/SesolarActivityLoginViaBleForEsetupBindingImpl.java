/*
 * Binds a login screen layout to a handler object through a dirty-flag bit mask. Bits are set when
 * the handler is replaced or when one of four watched observables changes. On rebind, the
 * handler's device name, user name and connection flag, plus the shared module setup flag, are
 * read and pushed into view text, visibility and clickability. Edits in the text field flow back
 * into the handler's user name field through an inverse listener. Five click listeners report a
 * numeric id to one dispatch method that forwards to the handler. An included header binding gets
 * the same handler and lifecycle owner and is invalidated and executed together with this one.
 */
package com.se.module.sesolar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

import ma.BleAppData;

import wa.BleHeaderHandler;

/**
 * Acts as the callback listener so each of the five OnClickListener objects built in the
 * constructor reports back through _internalCallbackOnClick with its own source id.
 */
public class SesolarActivityLoginViaBleForEsetupBindingImpl extends SesolarActivityLoginViaBleForEsetupBinding implements com.se.module.sesolar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 14 covers binding slots 0 to 13; the header layout is included under root slot 0
        // and lands in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"sesolar_header_ble_activity"},
            new int[] {11},
            new int[] {com.se.module.sesolar.R.layout.sesolar_header_ble_activity});
        // Views with ids but no expressions are still mapped so they can be handed to the
        // superclass: the bottom container goes to slot 12 and the view with id p to slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.se.module.sesolar.R.id.bottomContainerLayout, 12);
        sViewsWithIds.put(com.se.module.sesolar.R.id.p, 13);
    }
    // views
    @Nullable
    private final SesolarHeaderBleActivityBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final EditText mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final FrameLayout mboundView9;
    // listeners
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to handler.getBleAppData().userName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // mHandler is read at change time, so text typed before any handler is set is dropped;
            // the null checks on the handler and on userName make the write a no-op in those
            // cases.
            BleHeaderHandler handler = mHandler;
            boolean handlerJavaLangObjectNull = false;
            ObservableField<String> handlerGetBleAppDataUserName = null;
            boolean handlerGetBleAppDataUserNameJavaLangObjectNull = false;

            handlerJavaLangObjectNull = ((handler) != (null));
            if (handlerJavaLangObjectNull) {

                handlerGetBleAppDataUserName = handler.getBleAppData().userName;

                handlerGetBleAppDataUserNameJavaLangObjectNull = (handlerGetBleAppDataUserName) != (null);
                if (handlerGetBleAppDataUserNameJavaLangObjectNull) {

                    // Setting the observable notifies its listeners, which marks bit 0x1 through
                    // local field 0 and schedules a rebind that writes the same string back into
                    // the field.
                    handlerGetBleAppDataUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Source ids used in _internalCallbackOnClick: 1 device row, 2 login, 3 skip, 4 retry frame, 5
     * help text.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public SesolarActivityLoginViaBleForEsetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-slot array using the include and id
        // tables above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SesolarActivityLoginViaBleForEsetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables this binding can watch, matching local field ids 0 to
        // 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.solrivex.custom.SEInputEditText) bindings[13]
            );
        // Bound views carry layout tags that mapBindings used to find them; the tags are cleared
        // once each view is captured.
        this.btnLogin.setTag(null);
        this.deviceNameTxt.setTag(null);
        this.mboundView0 = (com.se.module.sesolar.databinding.SesolarHeaderBleActivityBinding) bindings[11];
        // Registers the included header as a child binding so it is tracked together with this
        // one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback27 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 5);
        mCallback26 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 1);
        // Starts with the full-refresh bit so the first executeBindings attaches listeners and
        // sets every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask tested in executeBindings (0x37, 0x34, 0x33,
                // 0x31, 0x32, 0x28, 0x20, 0x30), so setting only this bit refreshes everything.
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own dirty state, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or the included header still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (BR.handler == variableId) {
            setHandler((wa.BleDevicesHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable wa.BleDevicesHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x10 appears in masks 0x34, 0x33, 0x31, 0x32 and 0x30, so a new handler re-reads
            // device name, user name and connection state and is passed to the header, while the
            // module setup flag (0x28) and the listeners (0x20) are left alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner so both bindings follow one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 userName, 1
        // isDeviceConnected, 2 deviceName, 3 isModuleForeSetup, each mapping to one dirty bit 0x1,
        // 0x2, 0x4 or 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerGetBleAppDataUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHandlerGetBleAppDataIsDeviceConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHandlerDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBleAppDataGetInstanceIsModuleForeSetup((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerGetBleAppDataUserName(androidx.databinding.ObservableField<java.lang.String> HandlerGetBleAppDataUserName, int fieldId) {
        // ObservableField and ObservableBoolean report BR._all when set; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerGetBleAppDataIsDeviceConnected(androidx.databinding.ObservableBoolean HandlerGetBleAppDataIsDeviceConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerDeviceName(androidx.databinding.ObservableField<java.lang.String> HandlerDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBleAppDataGetInstanceIsModuleForeSetup(androidx.databinding.ObservableBoolean BleAppDataGetInstanceIsModuleForeSetup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the handler or a field is null, giving null text and a false
        // connection flag, which selects the disconnected layout.
        androidx.databinding.ObservableField<java.lang.String> handlerDeviceName = null;
        java.lang.String handlerDeviceNameGet = null;
        wa.BleDevicesHandler handler = mHandler;
        androidx.databinding.ObservableField<java.lang.String> handlerGetBleAppDataUserName = null;
        BleAppData handlerGetBleAppData = null;
        java.lang.String handlerGetBleAppDataUserNameGet = null;
        androidx.databinding.ObservableBoolean handlerGetBleAppDataIsDeviceConnected = null;
        boolean handlerGetBleAppDataIsDeviceConnectedBoolean0 = false;
        androidx.databinding.ObservableBoolean bleAppDataGetInstanceIsModuleForeSetup = null;
        boolean bleAppDataGetInstanceIsModuleForeSetupGet = false;


        // 0x37 groups the full, handler, device name, connection and user name bits; the module
        // setup bit 0x8 is handled in its own block below.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x34L) != 0) {

                    if (handler != null) {
                        // read handler.deviceName
                        handlerDeviceName = handler.deviceName;
                    }
                    // Registering slot 2 with the current observable, or null, drops the listener
                    // on any earlier deviceName field, so a replaced handler's old field stops
                    // triggering rebinds.
                    updateRegistration(2, handlerDeviceName);


                    if (handlerDeviceName != null) {
                        // read handler.deviceName.get()
                        handlerDeviceNameGet = handlerDeviceName.get();
                    }
            }
            // 0x33 covers both values read through getBleAppData, so it is fetched once for user
            // name and connection state.
            if ((dirtyFlags & 0x33L) != 0) {


                    if (handler != null) {
                        // read handler.getBleAppData()
                        handlerGetBleAppData = handler.getBleAppData();
                    }


                if ((dirtyFlags & 0x31L) != 0) {


                        if (handlerGetBleAppData != null) {
                            // read handler.getBleAppData().userName
                            handlerGetBleAppDataUserName = handlerGetBleAppData.userName;
                        }
                        // Same re-registration as for deviceName, on slot 0 for the current
                        // userName field.
                        updateRegistration(0, handlerGetBleAppDataUserName);


                        if (handlerGetBleAppDataUserName != null) {
                            // read handler.getBleAppData().userName.get()
                            handlerGetBleAppDataUserNameGet = handlerGetBleAppDataUserName.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {


                        if (handlerGetBleAppData != null) {
                            // read handler.getBleAppData().isDeviceConnected
                            handlerGetBleAppDataIsDeviceConnected = handlerGetBleAppData.isDeviceConnected;
                        }
                        // Slot 1 follows the current isDeviceConnected flag; a null field leaves
                        // the flag false.
                        updateRegistration(1, handlerGetBleAppDataIsDeviceConnected);


                        if (handlerGetBleAppDataIsDeviceConnected != null) {
                            // read handler.getBleAppData().isDeviceConnected.get()
                            handlerGetBleAppDataIsDeviceConnectedBoolean0 = handlerGetBleAppDataIsDeviceConnected.get();
                        }

                    if((dirtyFlags & 0x32L) != 0) {
                        if(handlerGetBleAppDataIsDeviceConnectedBoolean0) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                        }
                    }
                }
            }
        }

        // 0x28 is the full bit or the module setup bit; this flag comes from the shared BleAppData
        // instance rather than the handler, so a new handler does not re-read it.
        if ((dirtyFlags & 0x28L) != 0) {

                    // read BleAppData.getInstance().isModuleForeSetup
                    bleAppDataGetInstanceIsModuleForeSetup = BleAppData.getInstance().isModuleForeSetup;
                    updateRegistration(3, bleAppDataGetInstanceIsModuleForeSetup);


                    if (bleAppDataGetInstanceIsModuleForeSetup != null) {
                        // read BleAppData.getInstance().isModuleForeSetup.get()
                        bleAppDataGetInstanceIsModuleForeSetupGet = bleAppDataGetInstanceIsModuleForeSetup.get();
                    }

            if((dirtyFlags & 0x28L) != 0) {
                if(bleAppDataGetInstanceIsModuleForeSetupGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Listeners and the text watcher are attached only on a full refresh, since the callback
        // objects are final and never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnLogin.setOnClickListener(mCallback25);
            this.mboundView10.setOnClickListener(mCallback28);
            // Only the after-change inverse listener is hooked; it is what writes edits back to
            // userName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTxt, handlerDeviceNameGet);
        }
        // All connection-driven views switch together: when connected, deviceNameTxt and
        // mboundView2 show and the row click (id 1) is enabled; when not, mboundView3, the
        // not-connected text and the retry frame (id 4) show.
        if ((dirtyFlags & 0x32L) != 0) {

            this.deviceNameTxt.setVisibility(((handlerGetBleAppDataIsDeviceConnectedBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback24, handlerGetBleAppDataIsDeviceConnectedBoolean0);
            this.mboundView2.setVisibility(((handlerGetBleAppDataIsDeviceConnectedBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView3.setVisibility(((handlerGetBleAppDataIsDeviceConnectedBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            // When connected the text is emptied as well as hidden.
            TextViewBindingAdapter.setText(this.mboundView5, (handlerGetBleAppDataIsDeviceConnectedBoolean0) ? "" : mboundView5.getResources().getString(R.string.sesolar_txt_not_connected));
            this.mboundView5.setVisibility(((handlerGetBleAppDataIsDeviceConnectedBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            // INVISIBLE rather than GONE keeps the frame's space in the layout while connected.
            this.mboundView9.setVisibility(((handlerGetBleAppDataIsDeviceConnectedBoolean0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
            // The third argument sets clickability, so the retry frame reacts only while
            // disconnected.
            ViewBindingAdapter.setOnClick(this.mboundView9, mCallback27, !handlerGetBleAppDataIsDeviceConnectedBoolean0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The header receives the same handler on a full refresh or a handler change.
            this.mboundView0.setHandler(handler);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, handlerGetBleAppDataUserNameGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The field is GONE when the module setup flag is true; a null flag reads as false and
            // keeps it visible.
            this.mboundView6.setVisibility(((bleAppDataGetInstanceIsModuleForeSetupGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        // Runs after the header received its handler above, so the header renders with it in the
        // same pass.
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandler at click time and does nothing if no handler is set.
        switch(sourceId) {
            case 1: {
                @Nullable wa.BleDevicesHandler loginViaEsetupInit = mHandler;
                boolean handlerBleActionsJavaLangObjectNull = false;

                handlerBleActionsJavaLangObjectNull = ((loginViaEsetupInit) != (null));
                if (handlerBleActionsJavaLangObjectNull) {

                    loginViaEsetupInit.bleActions.onDeviceClick();
                }
                break;
            }
            case 5: {
                @Nullable wa.BleDevicesHandler loginViaEsetupInit = mHandler;
                boolean handlerBleActionsJavaLangObjectNull = false;

                handlerBleActionsJavaLangObjectNull = ((loginViaEsetupInit) != (null));
                if (handlerBleActionsJavaLangObjectNull) {

                    loginViaEsetupInit.bleActions.onHelpClick();
                }
                break;
            }
            case 2: {
                @Nullable wa.BleDevicesHandler loginViaEsetupInit = mHandler;
                boolean handlerBleActionsJavaLangObjectNull = false;

                handlerBleActionsJavaLangObjectNull = ((loginViaEsetupInit) != (null));
                if (handlerBleActionsJavaLangObjectNull) {

                    loginViaEsetupInit.bleActions.onLoginClick();
                }
                break;
            }
            case 4: {
                @Nullable wa.BleDevicesHandler loginViaEsetupInit = mHandler;
                boolean handlerBleActionsJavaLangObjectNull = false;

                handlerBleActionsJavaLangObjectNull = ((loginViaEsetupInit) != (null));
                if (handlerBleActionsJavaLangObjectNull) {

                    loginViaEsetupInit.bleActions.onRetryClick();
                }
                break;
            }
            case 3: {
                @Nullable wa.BleDevicesHandler loginViaEsetupInit = mHandler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = ((loginViaEsetupInit) != (null));
                if (handlerJavaLangObjectNull) {

                    // Skip goes to the handler itself, unlike the other four ids, which go through
                    // bleActions.
                    loginViaEsetupInit.onSkipClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
