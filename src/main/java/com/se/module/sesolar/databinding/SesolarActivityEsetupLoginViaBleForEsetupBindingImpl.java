/*
 * Binds the BLE login screen's views to a wa.BleDevicesHandler and to the shared BleAppData
 * instance, and keeps an included header binding in step. Setters and observable-change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose inputs changed. The bits are: 0x1 user name, 0x2
 * connection state, 0x4 device name, 0x8 isModuleForeSetup, 0x10 handler and 0x20 full refresh.
 * Text typed into the user-name field flows back into the handler's BleAppData through an inverse
 * listener, and five click sources route through _internalCallbackOnClick to handler actions.
 */
package com.se.module.sesolar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

import ma.BleAppData;

/**
 * Implements the callback Listener so each click wrapper built in the constructor can hand its
 * numeric source id back to _internalCallbackOnClick.
 */
public class SesolarActivityEsetupLoginViaBleForEsetupBindingImpl extends SesolarActivityEsetupLoginViaBleForEsetupBinding implements com.se.module.sesolar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; slot 0, the root, holds one included header layout, whose binding
        // lands at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"sesolar_header_ble_activity"},
            new int[] {8},
            new int[] {R.layout.sesolar_header_ble_activity});
        // Views that have ids but no binding expressions still get slots 9 to 11, so the private
        // constructor can pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomContainerLayout, 9);
        sViewsWithIds.put(R.id.password_input_layout, 10);
        sViewsWithIds.put(R.id.scanListLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout firstClickLayout;
    @NonNull
    private final android.widget.EditText userNameEdit;
    @NonNull
    private final android.widget.TextView actionText;
    @NonNull
    private final android.widget.FrameLayout buttonLayout;
    @NonNull
    private final android.widget.TextView lastActionText;
    // include
    @Nullable
    private final com.se.module.sesolar.databinding.SesolarHeaderBleActivityBinding headerBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener userNameTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in userNameEdit, because executeBindings installs it as the
        // text watcher's change listener, and copies the current text into the handler's userName
        // field.
        @Override
        public void onChange() {
            // Inverse of handler.getBleAppData().userName.get()
            //         is handler.getBleAppData().userName.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameEdit);
            // localize variables for thread safety
            // handler.getBleAppData()
            BleAppData handlerGetBleAppData = null;
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            // handler.getBleAppData().userName != null
            boolean handlerGetBleAppDataUserNameJavaLangObjectNull = false;
            // handler
            wa.BleHeaderHandler handler = mHandler;
            // handler.getBleAppData().userName
            androidx.databinding.ObservableField<java.lang.String> handlerGetBleAppDataUserName = null;


            // mHandler was read once into a local, so a concurrent setHandler cannot swap it
            // mid-way; with no handler, or no userName field, the typed text is dropped.
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                // handler.getBleAppData()
                handlerGetBleAppData = handler.getBleAppData();


                handlerGetBleAppDataUserName = handlerGetBleAppData.userName;

                handlerGetBleAppDataUserNameJavaLangObjectNull = (handlerGetBleAppDataUserName) != (null);
                if (handlerGetBleAppDataUserNameJavaLangObjectNull) {




                    // Setting the observable fires slot 0, which marks bit 0x1 and rebinds the
                    // text into the same EditText; the text adapter leaves the view alone when the
                    // text is unchanged, so the round trip does not loop.
                    handlerGetBleAppDataUserName.set(((java.lang.String) (text)));
                }
            }
        }
    };

    /**
     * Starts with all bits set so a binding is pending from creation; invalidateAll in the
     * constructor then narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills the 12-slot array that the private constructor
     * unpacks.
     */
    public SesolarActivityEsetupLoginViaBleForEsetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SesolarActivityEsetupLoginViaBleForEsetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, ids 0 to 3, used by updateRegistration and
        // onFieldChange; the casts must match the view types at those layout indices or
        // construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.solrivex.custom.SEInputEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.btnLogin.setTag(null);
        this.deviceNameTxt.setTag(null);
        this.headerBinding = (com.se.module.sesolar.databinding.SesolarHeaderBleActivityBinding) bindings[8];
        setContainedBinding(this.headerBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstClickLayout = (android.widget.LinearLayout) bindings[1];
        this.firstClickLayout.setTag(null);
        this.userNameEdit = (android.widget.EditText) bindings[3];
        this.userNameEdit.setTag(null);
        this.actionText = (android.widget.TextView) bindings[5];
        this.actionText.setTag(null);
        this.buttonLayout = (android.widget.FrameLayout) bindings[6];
        this.buttonLayout.setTag(null);
        this.lastActionText = (android.widget.TextView) bindings[7];
        this.lastActionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty so the first executeBindings installs the listeners and sets
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 is in every mask in executeBindings, so this one
                // bit forces a complete refresh.
                mDirtyFlags = 0x20L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set or the included header still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.handler is accepted; any other id returns false and changes nothing, and a value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((wa.BleDevicesHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null handler is allowed: the next pass binds null text, treats the device as disconnected,
     * and clicks do nothing.
     */
    @Override
    public void setHandler(@Nullable wa.BleDevicesHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x10 is in the masks for device name, user name, connection state and header, so
            // all handler-derived views refresh; the userNameEdit visibility does not, because it
            // reads the BleAppData singleton.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives the header the same lifecycle owner.
        headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 userName, 1
        // isDeviceConnected, 2 deviceName, 3 isModuleForeSetup; unknown slots report no change.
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
        // Each of these handlers reacts only to BR._all, the id an ObservableField or
        // ObservableBoolean reports when its value is set, and ORs in one dirty bit; returning
        // true makes the base class request a rebind.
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
        // Snapshot and clear under the lock; changes that arrive during binding set fresh bits and
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handlerGetBleAppDataUserNameGet = null;
        java.lang.String handlerDeviceNameGet = null;
        boolean handlerGetBleAppDataIsDeviceConnectedGet = false;
        int handlerGetBleAppDataIsDeviceConnectedViewINVISIBLEViewVISIBLE = 0;
        boolean handlerGetBleAppDataIsDeviceConnectedNot = false;
        int handlerGetBleAppDataIsDeviceConnectedViewVISIBLEViewGONE = 0;
        boolean bleAppDataGetInstanceIsModuleForeSetupGet = false;
        int bleAppDataGetInstanceIsModuleForeSetupViewGONEViewVISIBLE = 0;
        // mHandler is read once so every view in this pass sees the same handler.
        wa.BleDevicesHandler handler = mHandler;
        androidx.databinding.ObservableField<java.lang.String> handlerDeviceName = null;
        androidx.databinding.ObservableField<java.lang.String> handlerGetBleAppDataUserName = null;
        BleAppData handlerGetBleAppData = null;
        androidx.databinding.ObservableBoolean handlerGetBleAppDataIsDeviceConnected = null;
        androidx.databinding.ObservableBoolean bleAppDataGetInstanceIsModuleForeSetup = null;

        if ((dirtyFlags & 0x37L) != 0) {


            // 0x34 means full refresh, handler changed or deviceName changed.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (handler != null) {
                        // read handler.deviceName
                        handlerDeviceName = handler.deviceName;
                    }
                    // Re-registers slot 2 on the current field, which moves the listener if the
                    // handler now holds a different object; null unregisters it.
                    updateRegistration(2, handlerDeviceName);


                    if (handlerDeviceName != null) {
                        // read handler.deviceName.get()
                        handlerDeviceNameGet = handlerDeviceName.get();
                    }
            }
            // BleAppData is fetched once here for both the user-name and connection branches.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (handler != null) {
                        // read handler.getBleAppData()
                        handlerGetBleAppData = handler.getBleAppData();
                    }


                    // 0x31 means full refresh, handler changed or userName changed.
                    if ((dirtyFlags & 0x31L) != 0) {

                            if (handlerGetBleAppData != null) {
                                // read handler.getBleAppData().userName
                                handlerGetBleAppDataUserName = handlerGetBleAppData.userName;
                            }
                            updateRegistration(0, handlerGetBleAppDataUserName);


                            if (handlerGetBleAppDataUserName != null) {
                                // read handler.getBleAppData().userName.get()
                                handlerGetBleAppDataUserNameGet = handlerGetBleAppDataUserName.get();
                            }
                    }
                    // 0x32 means full refresh, handler changed or isDeviceConnected changed.
                    if ((dirtyFlags & 0x32L) != 0) {

                            if (handlerGetBleAppData != null) {
                                // read handler.getBleAppData().isDeviceConnected
                                handlerGetBleAppDataIsDeviceConnected = handlerGetBleAppData.isDeviceConnected;
                            }
                            updateRegistration(1, handlerGetBleAppDataIsDeviceConnected);


                            // With no handler, no BleAppData or no field, the value stays false,
                            // so the screen shows the disconnected state.
                            if (handlerGetBleAppDataIsDeviceConnected != null) {
                                // read handler.getBleAppData().isDeviceConnected.get()
                                handlerGetBleAppDataIsDeviceConnectedGet = handlerGetBleAppDataIsDeviceConnected.get();
                            }
                        if((dirtyFlags & 0x32L) != 0) {
                            if(handlerGetBleAppDataIsDeviceConnectedGet) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read handler.getBleAppData().isDeviceConnected.get() ? View.INVISIBLE : View.VISIBLE
                        handlerGetBleAppDataIsDeviceConnectedViewINVISIBLEViewVISIBLE = handlerGetBleAppDataIsDeviceConnectedGet ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                        // read !handler.getBleAppData().isDeviceConnected.get()
                        handlerGetBleAppDataIsDeviceConnectedNot = !handlerGetBleAppDataIsDeviceConnectedGet;
                        // read handler.getBleAppData().isDeviceConnected.get() ? View.VISIBLE : View.GONE
                        handlerGetBleAppDataIsDeviceConnectedViewVISIBLEViewGONE = handlerGetBleAppDataIsDeviceConnectedGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
        }

        // 0x28 means full refresh or isModuleForeSetup changed; the handler bit is left out
        // because this field comes from BleAppData.getInstance(), not from the handler.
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


            // read BleAppData.getInstance().isModuleForeSetup.get() ? View.GONE : View.VISIBLE
            bleAppDataGetInstanceIsModuleForeSetupViewGONEViewVISIBLE = bleAppDataGetInstanceIsModuleForeSetupGet ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Click listeners and the text watcher are installed only on a full refresh; they are
        // fixed objects, so later passes leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnLogin.setOnClickListener(mCallback1);
            // Only the after-change hook is set, and it carries the inverse listener that writes
            // user edits back to userName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameTextAttrChanged);
            this.actionText.setOnClickListener(mCallback3);
            this.lastActionText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTxt, handlerDeviceNameGet);
        }
        // When connected, the device name is VISIBLE, the button layout INVISIBLE (it keeps its
        // space), the first-click layout clickable and the button layout not; when disconnected it
        // is the reverse, with the device name GONE. setOnClick sets both the listener and the
        // clickable state.
        if ((dirtyFlags & 0x32L) != 0) {

            this.deviceNameTxt.setVisibility(handlerGetBleAppDataIsDeviceConnectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.firstClickLayout, mCallback2, handlerGetBleAppDataIsDeviceConnectedGet);
            this.buttonLayout.setVisibility(handlerGetBleAppDataIsDeviceConnectedViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonLayout, mCallback4, handlerGetBleAppDataIsDeviceConnectedNot);
        }
        // 0x30 means full refresh or handler changed; the header receives the same handler object.
        if ((dirtyFlags & 0x30L) != 0) {

            this.headerBinding.setHandler(handler);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameEdit, handlerGetBleAppDataUserNameGet);
        }
        // isModuleForeSetup true hides the user-name field as GONE, false shows it.
        if ((dirtyFlags & 0x28L) != 0) {

            this.userNameEdit.setVisibility(bleAppDataGetInstanceIsModuleForeSetupViewGONEViewVISIBLE);
        }
        // Runs the header's pending bindings within this pass, after it has been given the handler
        // above.
        executeBindingsOn(headerBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given to each click wrapper in the constructor; each case reads
        // mHandler once and does nothing when no handler is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                wa.BleDevicesHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Source 1, the first-click layout, clickable only while connected.
                    handler.deviceListHandler.onFirstAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                wa.BleDevicesHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Source 2, the login button.
                    handler.deviceListHandler.onLoginClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                wa.BleDevicesHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Source 3, the action text; unlike the others, this calls the handler itself
                    // rather than its deviceListHandler.
                    handler.onSecondaryAction();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                wa.BleDevicesHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Source 4, the button layout, clickable only while disconnected.
                    handler.deviceListHandler.onButtonAction();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                wa.BleDevicesHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Source 5, the last-action text.
                    handler.deviceListHandler.onLastAction();
                }
                break;
            }
        }
    }
}
