/*
 * Binds a password change or reset layout to a ConfirmSerialNoHandler. The handler's userName,
 * isUserNameEditable and showOldPassword observables drive a username EditText, whether it is
 * enabled, a heading, the button label and the visibility of a TextInputLayout. Each change
 * arrives through setHandler or one of the three observables, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views tied to them. Text typed into the username field flows back into handler.userName through
 * an inverse listener, and a click on btChangePwd reaches the handler's changePasswordListener
 * through mCallback57.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;
import com.se.module.sesolar.generated.callback.OnClickListener;
import com.solrivex.custom.SEInputEditText;

import handlers.ConfirmSerialNoHandler;

/**
 * Implements OnClickListener.Listener so the generated click callback built in the constructor can
 * call back into _internalCallbackOnClick.
 */
public class SesolarResetPasswordLayoutBindingImpl extends SesolarResetPasswordLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get the fixed slots 5 to 7 of the
        // bindings array that mapBindings fills; the constructor takes the other bound views from
        // slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oldPasswordEditText, 5);
        sViewsWithIds.put(R.id.newPasswordEditText, 6);
        sViewsWithIds.put(R.id.confirmPasswordEditText, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final TextInputLayout mboundView3;
    // variables
    @Nullable
    private final View.OnClickListener mCallback57;
    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of mboundView2 changes: it reads the current text and stores it into
        // handler.userName, and if either the handler or its userName field is null the typed text
        // is dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of handler.userName.get()
            //         is handler.userName.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // handler
            ConfirmSerialNoHandler handler = mHandler;
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            // handler.userName
            ObservableField<String> handlerUserName = null;
            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handlerUserName = handler.userName;
                // handler.userName != null
                boolean handlerUserNameJavaLangObjectNull = false;
                handlerUserNameJavaLangObjectNull = (handlerUserName) != (null);
                if (handlerUserNameJavaLangObjectNull) {
                    handlerUserName.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public SesolarResetPasswordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, one more than the highest slot, 7, read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SesolarResetPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks, matching local field ids 0
        // to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (Button) bindings[4]
            , (SEInputEditText) bindings[7]
            , (SEInputEditText) bindings[6]
            , (SEInputEditText) bindings[5]
            );
        this.btChangePwd.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new OnClickListener(this, 1);
        // Queues the first full bind with bit 0x10, which is also the only bit that attaches the
        // click and text-change listeners in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the dirty bits with 0x10 rather than ORing it in; every mask tested in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c and 0x10) contains this bit, so a full
                // refresh of all views follows.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field is declared
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.handler is a variable of this layout; any other id returns false so the caller
        // knows the value was not applied.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((ConfirmSerialNoHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ConfirmSerialNoHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new handler makes executeBindings
            // re-read all three of its observables and re-register on them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for userName,
        // 1 for isUserNameEditable, 2 for the showOldPassword field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerUserName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeHandlerIsUserNameEditable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHandlerValidateCurrentPassword((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerUserName(ObservableField<String> HandlerUserName, int fieldId) {
        // Only a whole-object change (BR._all), which is how ObservableField and ObservableBoolean
        // report set calls, marks the field dirty; any other property id is ignored and false is
        // returned.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerIsUserNameEditable(ObservableBoolean HandlerIsUserNameEditable, int fieldId) {
        // Sets bit 0x2, which the 0x1a mask tests, so the enabled state of mboundView2 is
        // refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerValidateCurrentPassword(ObservableBoolean HandlerValidateCurrentPassword, int fieldId) {
        // Sets bit 0x4, part of the 0x1c mask, so the heading, the button text and the visibility
        // of mboundView3 are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving while the views
            // are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int handlerValidateCurrentPasswordViewVISIBLEViewGONE = 0;
        String handlerValidateCurrentPasswordMboundView1AndroidStringStringResourceChangePasswordHandlerMboundView1AndroidStringStringResourceResetPassword = null;
        ConfirmSerialNoHandler handler = mHandler;
        String handlerUserNameGet = null;
        boolean handlerValidateCurrentPassword = false;
        boolean handlerIsUserNameEditable = false;
        String handlerValidateCurrentPasswordBtChangePwdAndroidStringStringResourceStrChangePasswordHandlerBtChangePwdAndroidStringStringResourceStrResetPassword = null;
        ObservableField<String> handlerUserName = null;
        ObservableBoolean handlerIsUserNameEditable1 = null;
        ObservableBoolean handlerValidateCurrentPassword1 = null;

        // 0x1f covers the four source bits and the full-refresh bit 0x10. For example, a typed
        // username change sets only 0x1, so only the 0x19 block runs and only the text of
        // mboundView2 is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    if (handler != null) {
                        // read handler.userName
                        handlerUserName = handler.userName;
                    }
                    // Slot 0 ties later changes of this ObservableField to onFieldChange with
                    // localFieldId 0, and it follows whichever object the current handler holds.
                    updateRegistration(0, handlerUserName);


                    if (handlerUserName != null) {
                        // read handler.userName.get()
                        handlerUserNameGet = handlerUserName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (handler != null) {
                        // read handler.isUserNameEditable
                        handlerIsUserNameEditable1 = handler.isUserNameEditable;
                    }
                    updateRegistration(1, handlerIsUserNameEditable1);


                    if (handlerIsUserNameEditable1 != null) {
                        // read handler.isUserNameEditable.get()
                        handlerIsUserNameEditable = handlerIsUserNameEditable1.get();
                    }
            }
            // When showOldPassword is true, the heading shows sesolar_change_your_password, the
            // button shows sesolar_str_change_password and mboundView3 is VISIBLE. When it is
            // false, or the handler or field is null, the default false selects the reset strings
            // and GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // Slot 2 is filled from the handler's showOldPassword field, and its value
                    // picks both strings and the visibility below.
                    if (handler != null) {
                        // read handler.validateCurrentPassword
                        handlerValidateCurrentPassword1 = handler.showOldPassword;
                    }
                    updateRegistration(2, handlerValidateCurrentPassword1);


                    if (handlerValidateCurrentPassword1 != null) {
                        // read handler.validateCurrentPassword.get()
                        handlerValidateCurrentPassword = handlerValidateCurrentPassword1.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(handlerValidateCurrentPassword) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                        // read handler.validateCurrentPassword ? @string/sesolar_change_your_password : @string/sesolar_reset_your_password
                        handlerValidateCurrentPasswordMboundView1AndroidStringStringResourceChangePasswordHandlerMboundView1AndroidStringStringResourceResetPassword = ((handlerValidateCurrentPassword) ? (mboundView1.getResources().getString(R.string.sesolar_change_your_password)) : (mboundView1.getResources().getString(R.string.sesolar_reset_your_password)));
                        // read handler.validateCurrentPassword ? @string/sesolar_str_change_password : @string/sesolar_str_reset_password
                        handlerValidateCurrentPasswordBtChangePwdAndroidStringStringResourceStrChangePasswordHandlerBtChangePwdAndroidStringStringResourceStrResetPassword = ((handlerValidateCurrentPassword) ? (btChangePwd.getResources().getString(R.string.sesolar_str_change_password)) : (btChangePwd.getResources().getString(R.string.sesolar_str_reset_password)));
                if((dirtyFlags & 0x1cL) != 0) {
                    if(handlerValidateCurrentPassword) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                        // read handler.validateCurrentPassword ? View.VISIBLE : View.GONE
                        handlerValidateCurrentPasswordViewVISIBLEViewGONE = ((handlerValidateCurrentPassword) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Listeners are attached only when bit 0x10 is set, that is, on the first bind and after
        // invalidateAll, and not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btChangePwd.setOnClickListener(mCallback57);
            // The only watcher passed is the inverse listener, so every text change in mboundView2
            // is pushed into handler.userName.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.btChangePwd, handlerValidateCurrentPasswordBtChangePwdAndroidStringStringResourceStrChangePasswordHandlerBtChangePwdAndroidStringStringResourceStrResetPassword);
            TextViewBindingAdapter.setText(this.mboundView1, handlerValidateCurrentPasswordMboundView1AndroidStringStringResourceChangePasswordHandlerMboundView1AndroidStringStringResourceResetPassword);
            this.mboundView3.setVisibility(handlerValidateCurrentPasswordViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // With a null handler or field the flag stays false, so the EditText is disabled.
            this.mboundView2.setEnabled(handlerIsUserNameEditable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null handler or a null userName field sets null text on the field.
            TextViewBindingAdapter.setText(this.mboundView2, handlerUserNameGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ConfirmSerialNoHandler handler = mHandler;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // Neither sourceId nor the clicked view is checked, so any click on btChangePwd calls
            // onChangePassword; with no handler the click does nothing.
            handler.changePasswordListener.onChangePassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.userName
        flag 1 (0x2L): handler.isUserNameEditable
        flag 2 (0x4L): handler.showOldPassword
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
        flags 5-10 (0x20L-0x400L): branches of handler.validateCurrentPassword
    flag mapping end*/
}
