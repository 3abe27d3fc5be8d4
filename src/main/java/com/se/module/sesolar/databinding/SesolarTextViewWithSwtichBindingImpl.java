/*
 * Binds a settings row (a FrameLayout around a LinearLayout holding a TextView and a SwitchCompat)
 * to a SwitchTextHandler, and turns a switch toggle into a Modbus write sent over BLE. Four
 * ObservableBoolean fields drive the row: visibility shows or hides the frame, enabled enables the
 * three inner views, clickable arms the row and switch listeners, and isChecked sets the switch.
 * Changes only set bits in mDirtyFlags, and executeBindings applies them. Clicks reach
 * _internalCallbackOnClick with id 1 for the row, which calls handler.onClick(), or id 2 for the
 * switch, which updates isChecked and may send a command.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.generated.callback.OnClickListener;
import com.solrivex.ble.command.BleCommand2;
import com.solrivex.ble.modbus.ModbusRequestPacket;
import com.solrivex.ble.modbus.ModbusRegisterRange;

import ma.BleCommandManager;
import handler.BlankViewModel;
import handler.SwitchCheckedCallback;
import handler.SwitchTextHandler;

public class SesolarTextViewWithSwtichBindingImpl extends SesolarTextViewWithSwtichBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public SesolarTextViewWithSwtichBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SesolarTextViewWithSwtichBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves local field ids 0 to 3, one each for visibility, enabled, clickable and
        // isChecked, matching the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "everything" bit; every mask in executeBindings (0x30, 0x31, 0x32,
                // 0x34, 0x38) includes it, so the first pass writes every view.
                mDirtyFlags = 0x20L;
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
        if (BR.handler == variableId) {
            setHandler((SwitchTextHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable SwitchTextHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x10 marks a new handler and, like 0x20, is in every mask, so all five view
            // properties are reread from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Registration id to bit: 0 visibility 0x1, 1 enabled 0x2, 2 clickable 0x4, 3 isChecked
        // 0x8. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHandlerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHandlerClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHandlerIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerVisibility(androidx.databinding.ObservableBoolean HandlerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerEnabled(androidx.databinding.ObservableBoolean HandlerEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerClickable(androidx.databinding.ObservableBoolean HandlerClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerIsChecked(androidx.databinding.ObservableBoolean HandlerIsChecked, int fieldId) {
        // Case 2 of the click callback calls isChecked.set with a changed value, so a user toggle
        // also sets 0x8 and the value is applied to the switch on the next pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes that arrive during this
            // pass for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String HandlerTitle = null;
        androidx.databinding.ObservableBoolean HandlerVisibility = null;
        boolean handlerVisibilityBoolean = false;
        int handlerVisibilityViewGROUPVISIBLEViewGROUPGONE = 0;
        androidx.databinding.ObservableBoolean HandlerEnabled = null;
        boolean handlerEnabledBoolean = false;
        SwitchTextHandler Handler = mHandler;
        androidx.databinding.ObservableBoolean HandlerClickable = null;
        boolean handlerClickableBoolean = false;
        androidx.databinding.ObservableBoolean HandlerIsChecked = null;
        boolean handlerIsCheckedBoolean = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask joins one observable bit with the handler bit 0x10 and the all bit 0x20.
            // Example: clickable.set(false) leaves 0x4; 0x4 & 0x34 is nonzero while 0x30, 0x31,
            // 0x32 and 0x38 give zero, so only the two setOnClick calls run.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (Handler != null) {
                        // read handler.title
                        HandlerTitle = Handler.title;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (Handler != null) {
                        // read handler.enabled
                        HandlerEnabled = Handler.enabled;
                    }
                    updateRegistration(1, HandlerEnabled);


                    if (HandlerEnabled != null) {
                        // read handler.enabled.get()
                        handlerEnabledBoolean = HandlerEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (Handler != null) {
                        // read handler.clickable
                        HandlerClickable = Handler.clickable;
                    }
                    updateRegistration(2, HandlerClickable);


                    if (HandlerClickable != null) {
                        // read handler.clickable.get()
                        handlerClickableBoolean = HandlerClickable.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (Handler != null) {
                        // read handler.isChecked
                        HandlerIsChecked = Handler.isChecked;
                    }
                    // Registering again on each pass ties id 3 to the current handler's isChecked,
                    // so changes to an earlier handler's observable stop reaching this binding.
                    updateRegistration(3, HandlerIsChecked);


                    if (HandlerIsChecked != null) {
                        // read handler.isChecked.get()
                        handlerIsCheckedBoolean = HandlerIsChecked.get();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (Handler != null) {
                        // read handler.visibility
                        HandlerVisibility = Handler.visibility;
                    }
                    updateRegistration(0, HandlerVisibility);


                    if (HandlerVisibility != null) {
                        // read handler.visibility.get()
                        handlerVisibilityBoolean = HandlerVisibility.get();
                    }
                    // Records the chosen side of the conditional in the local copy only; the
                    // view-update masks below do not test these bits.
                    dirtyFlags |= handlerVisibilityBoolean ? 0x80L : 0x40L;
                    // A null handler or null visibility observable leaves the flag false, so the
                    // frame is GONE.
                    handlerVisibilityViewGROUPVISIBLEViewGROUPGONE = handlerVisibilityBoolean ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView0.setVisibility((handlerVisibilityViewGROUPVISIBLEViewGROUPGONE));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // One enabled value is applied to the row, the label and the switch together.
            this.mboundView1.setEnabled(handlerEnabledBoolean);
            this.mboundView2.setEnabled(handlerEnabledBoolean);
            this.mboundView3.setEnabled(handlerEnabledBoolean);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // ViewBindingAdapter.setOnClick installs the listener and sets the view's clickable
            // state to the third argument. With false the row and the switch stop taking clicks,
            // which is how clickable.set(false) in the switch branch locks them.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, mCallback16, handlerClickableBoolean);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback17, handlerClickableBoolean);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, HandlerTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // CompoundButtonBindingAdapter.setChecked writes only when the state differs, so
            // reapplying the value a user just toggled to does nothing.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, handlerIsCheckedBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // row click
                BlankViewModel handler = mHandler;
                if (handler != null) {
                    handler.onClick();
                }
                break;
            }
            case 2: {
                // switch toggle: write the matching command to the device
                SwitchTextHandler handler = mHandler;
                if (handler != null) {
                    // The source view is the switch, whose checked state has already flipped when
                    // its click listener runs.
                    CompoundButton button = (SwitchCompat) callbackArg_0;
                    if (button != null) {
                        boolean checked = button.isChecked();
                        // Skips clicks where the switch already matches the model. Example: the
                        // model is false and the user turns the switch on, so checked is true; the
                        // two differ, the model becomes true and checkedCommand is chosen. Turning
                        // it off later picks uncheckedCommand.
                        if (checked != handler.isChecked.get()) {
                            // isChecked is updated before the register-range check, so the model
                            // follows the switch even when no command is sent.
                            handler.isChecked.set(checked);
                            byte[] command = checked ? handler.checkedCommand : handler.uncheckedCommand;
                            ModbusRegisterRange registerRange = handler.getRegisterRange();
                            if (registerRange != null) {
                                // Sets bit 0x4; the next pass makes the row and the switch
                                // unclickable, so no further click is taken until clickable is set
                                // true again.
                                handler.clickable.set(false);
                                // The packet pairs the range's address with the chosen command
                                // bytes. It is handed to the shared BleCommandManager instance
                                // with a SwitchCheckedCallback built on this handler.
                                ModbusRequestPacket packet = new ModbusRequestPacket(registerRange.address, command);
                                BleCommandManager.getInstance().send(new BleCommand2(packet, new SwitchCheckedCallback(handler)));
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.visibility
        flag 1 (0x2L): handler.enabled
        flag 2 (0x4L): handler.clickable
        flag 3 (0x8L): handler.isChecked
        flag 4 (0x10L): handler
        flag 5 (0x20L): null
        flag 6 (0x40L): handler.visibility.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): handler.visibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
