/*
 * Keeps an EditText two-way bound to the handler's serialNoFromUser field and routes taps on the
 * confirm button to a chain of checks on the handler. Pending work is tracked as bits in
 * mDirtyFlags, which setHandler, invalidateAll and the observed field set and executeBindings
 * consumes in one pass. Typed text flows back into the field through an inverse listener. Clicks
 * reach _internalCallbackOnClick through mCallback59, which reports each outcome to
 * handler.callback.
 */
package com.se.module.sesolar.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.generated.callback.OnClickListener;
import com.solrivex.ble.BleErrorCodes;


import kotlin.text.StringsKt;

import handlers.ConfirmSerialNoHandler;

public class SesolarConfirmSerialNoLayoutBindingImpl extends SesolarConfirmSerialNoLayoutBinding implements OnClickListener.Listener {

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
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback59;
    /**
     * Runs when the EditText text changes and copies it into handler.serialNoFromUser. If the
     * handler or its field is null, the typed text is dropped rather than stored.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.serialNoFromUser.get()
            //         is handler.serialNoFromUser.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // handler
            ConfirmSerialNoHandler handler = mHandler;
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            // handler.serialNoFromUser
            ObservableField<String> handlerSerialNoFromUser = null;
            // handler.serialNoFromUser != null
            boolean handlerSerialNoFromUserJavaLangObjectNull = false;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                handlerSerialNoFromUser = handler.serialNoFromUser;

                handlerSerialNoFromUserJavaLangObjectNull = (handlerSerialNoFromUser) != (null);
                if (handlerSerialNoFromUserJavaLangObjectNull) {

                    handlerSerialNoFromUser.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set so the first executeBindings does all the work. Bit 0x1 marks a
     * serialNoFromUser change, 0x2 a new handler, and 0x4 a full invalidation that also installs
     * the listeners.
     */
    private long mDirtyFlags = -1L;

    public SesolarConfirmSerialNoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the LinearLayout root, 1 the EditText and 2
        // the confirm button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SesolarConfirmSerialNoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, serialNoFromUser, registered as slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            );
        this.confirmBt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        // Sets bit 0x4 and schedules a rebind, so the first pass installs the click listener and
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x4 alone still satisfies the 0x7 masks in
                // executeBindings, so every block reruns.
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
        // Only the handler variable belongs to this layout. Any other id returns false, so the
        // caller knows the value was not applied.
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
            // Bit 0x2 makes the next pass re-read handler.serialNoFromUser and refresh the text.
            // The notification below informs observers of the handler property, then requestRebind
            // schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerSerialNoFromUser((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerSerialNoFromUser(ObservableField<String> HandlerSerialNoFromUser, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set raises, marks bit 0x1.
        // Returning true reports the change so a rebind follows.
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
            // Flags are read and cleared under the lock, so changes that arrive during binding set
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        ConfirmSerialNoHandler handler = mHandler;
        // handler.serialNoFromUser
        ObservableField<String> handlerSerialNoFromUser = null;
        // handler != null
        boolean HandlerJavaLangObjectNull = false;
        // handler.serialNoFromUser.get()
        String HandlerSerialNoFromUserGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                HandlerJavaLangObjectNull = (handler) != (null);
                if (HandlerJavaLangObjectNull) {

                    handlerSerialNoFromUser = handler.serialNoFromUser;
                }
            // Points observer slot 0 at the current field, or clears it when the handler or field
            // is null, so a replaced field no longer triggers rebinds.
            updateRegistration(0, handlerSerialNoFromUser);

            if (handlerSerialNoFromUser != null) {
                // read handler.serialNoFromUser.get()
                HandlerSerialNoFromUserGet = handlerSerialNoFromUser.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are installed only when bit 0x4 is set, which happens only through
            // invalidateAll or the initial all-ones flags.
            this.confirmBt.setOnClickListener(mCallback59);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Pushes the field's value into the EditText; the value is null when the handler or
            // field is missing.
            TextViewBindingAdapter.setText(this.mboundView1, HandlerSerialNoFromUserGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        // handler
        ConfirmSerialNoHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);

        // Checks run in a fixed order and stop at the first failure: connection, then empty user
        // input, then empty device serial, and only then the comparison. sourceId is not examined
        // because mCallback59 is the only click source, and handler.callback must be non-null for
        // any branch to report.
        if (handlerJavaLangObjectNull) {

            if (!handler.appData().isDeviceConnected.get()) {

                handler.callback.onNotConnected();
            }
            else {

                if (TextUtils.isEmpty(handler.serialNoFromUser.get())) {

                    handler.callback.onSerialNoEmpty();
                }
                else {

                    if (TextUtils.isEmpty(handler.serialNoFromDevice.get())) {

                        // An empty device serial counts as bad data, so the handler is reset
                        // before the error is reported.
                        handler.reset();

                        handler.callback.onError(BleErrorCodes.INVALID_DATA_RECEIVED);
                    }
                    else {

                        // compare the device serial number with the trimmed user input, ignoring case
                        if (StringsKt.equals(handler.serialNoFromDevice.get(), (handler.serialNoFromUser.get() == null) ? null : StringsKt.trim(handler.serialNoFromUser.get()).toString(), true)) {

                            // For example, with device value ABC123 and typed " abc123 ", trimming
                            // gives abc123, the case-insensitive check passes, and this branch
                            // runs.
                            handler.callback.onSerialNoMatched();
                        }
                        else {

                            // Any other non-empty input, such as ABC124 against ABC123, lands
                            // here.
                            handler.callback.onSerialNoMismatched();
                        }
                    }
                }
            }
        }
    }
}
