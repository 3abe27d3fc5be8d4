/*
 * Binds a SesolarTextWithDateHandler to a four-view layout: the root FrameLayout's visibility, a
 * LinearLayout's enabled state and click listener, and two TextViews that show a label and a
 * value. Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later copies and clears those bits, re-reads only the handler values the bits
 * cover, re-registers the observables in slots 0 to 3, and writes the results to the views. Clicks
 * on the LinearLayout come back through _internalCallbackOnClick, which calls the current handler.
 */
package com.se.module.sesolar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.sesolar.BR;

import handler.BlankViewModel;
import handler.SesolarTextWithDateHandler;

/**
 * Implementing the Listener interface lets the OnClickListener built in the constructor route
 * clicks back into _internalCallbackOnClick.
 */
public class SesolarTextWithDateLayoutBindingImpl extends SesolarTextWithDateLayoutBinding implements com.se.module.sesolar.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings fills the bindings array only from the layout's tagged
     * views, four of them here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Index 1 of the bindings array; it receives the enabled state and the click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Index 2; it shows handler.h and follows the enabled flag.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Index 3; it shows the String held by the slot 1 observable.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root's tagged views into a four-element array, and the private
     * constructor unpacks that array by index.
     */
    public SesolarTextWithDateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SesolarTextWithDateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, that executeBindings may register through
        // updateRegistration.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each tag is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tagging the root lets a later lookup on this root find this binding instead of creating
        // another.
        setRootTag(root);
        // listeners
        mCallback10 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 1);
        // The field starts with every bit set; this call narrows it to 0x20, which still makes the
        // first executeBindings fill every view.
        invalidateAll();
    }

    /**
     * The call assigns 0x20 instead of ORing it in. Every mask tested in executeBindings includes
     * 0x20, so that one bit already forces every value to be re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the 0x20 left by invalidateAll until
     * executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the BR.handler id is accepted; any other id returns false and changes nothing. A value
     * of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((SesolarTextWithDateHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is stored before bit 0x10 is set, so the rebind reads the new object. Plain
     * fields such as h are read only on 0x10 or 0x20, so changing them on the same handler shows
     * nothing until setHandler or invalidateAll runs again.
     */
    @Override
    public void setHandler(@Nullable SesolarTextWithDateHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, so slot 0 maps to bit 0x1, 1 to 0x2, 2
     * to 0x4 and 3 to 0x8. Returning true makes the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHandlerDisplayValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHandlerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHandlerClickable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot marks nothing and returns false, so no rebind follows.
        return false;
    }
    /**
     * Only a BR._all notification marks the slot dirty; ObservableBoolean and ObservableField send
     * that id on set. Any other field id is ignored and returns false.
     */
    private boolean onChangeHandlerVisibility(androidx.databinding.ObservableBoolean Handlervisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerDisplayValue(androidx.databinding.ObservableField<java.lang.String> HandlerdisplayValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerEnabled(androidx.databinding.ObservableBoolean Handlerenable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerClickable(androidx.databinding.ObservableBoolean Handlerclickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x8 are slots 0 to 3, 0x10 is setHandler and 0x20 is invalidateAll, so 0x3f
     * covers all of them. Each mask pairs one slot bit with 0x30. If slot 1 alone fires,
     * dirtyFlags is 0x2: 0x2 & 0x31 is 0, so visibility is left alone, while 0x2 & 0x32 is 2, so
     * the value text is read and written again.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean handlerVisibilityGet = false;
        androidx.databinding.ObservableField<java.lang.String> handlerDisplayValue = null;
        boolean handlerEnableGet = false;
        java.lang.String handlerDisplayValueGet = null;
        java.lang.String handlerLabel = null;
        int handlerVisibilityViewVISIBLEViewGONE = 0;
        // mHandler is read once, so every value in this pass comes from the same handler. With a
        // null handler the defaults stay: root GONE, views disabled, no click and both texts null.
        SesolarTextWithDateHandler handler = mHandler;
        boolean handlerClickableGet = false;
        androidx.databinding.ObservableBoolean handlerVisibility = null;
        androidx.databinding.ObservableBoolean handlerClickable = null;
        androidx.databinding.ObservableBoolean handlerEnable = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // read handler == null ? null : handler.visibility
                    handlerVisibility = (handler != null) ? handler.b : null;
                    // This moves the slot 0 listener onto the current observable. A null
                    // observable only drops the earlier registration, so an old handler stops
                    // triggering rebinds.
                    updateRegistration(0, handlerVisibility);


                    if (handlerVisibility != null) {
                        // read handler.visibility.get()
                        handlerVisibilityGet = handlerVisibility.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(handlerVisibilityGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read handlerVisibility.get() ? View.VISIBLE : View.GONE
                    handlerVisibilityViewVISIBLEViewGONE = ((handlerVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 1 is registered even when null, so the listener on a replaced handler's
            // observable is released.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (handler != null) {
                        // read handler.displayValue
                        handlerDisplayValue = handler.i;
                    }
                    updateRegistration(1, handlerDisplayValue);


                    if (handlerDisplayValue != null) {
                        // read handler.displayValue.get()
                        handlerDisplayValueGet = handlerDisplayValue.get();
                    }
            }
            // Slot 2's boolean feeds setEnabled on three views below.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read handler == null ? null : handler.Enable
                    handlerEnable = (handler != null) ? handler.c : null;
                    updateRegistration(2, handlerEnable);


                    if (handlerEnable != null) {
                        // read handler.Enable.get()
                        handlerEnableGet = handlerEnable.get();
                    }
            }
            // Slot 3's boolean decides whether the LinearLayout is clickable.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read handler == null ? null : handler.clickable
                    handlerClickable = (handler != null) ? handler.d : null;
                    updateRegistration(3, handlerClickable);


                    if (handlerClickable != null) {
                        // read handler.clickable.get()
                        handlerClickableGet = handlerClickable.get();
                    }
            }
            // handler.h has no registration, so it is read only when bits 0x10 or 0x20 are set.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (handler != null) {
                        // read the handler's label text
                        handlerLabel = handler.h;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView0.setVisibility(handlerVisibilityViewVISIBLEViewGONE);
        }
        // The same enabled value goes to the LinearLayout and to both TextViews.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setEnabled(handlerEnableGet);
            this.mboundView2.setEnabled(handlerEnableGet);
            this.mboundView3.setEnabled(handlerEnableGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // setOnClick attaches mCallback10 and sets clickable to handlerClickableGet. With
            // false, the listener stays attached but the view is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, mCallback10, handlerClickableGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, handlerLabel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, handlerDisplayValueGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        BlankViewModel handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // mHandler is copied first so the null check and the call see the same object. sourceId is
        // not checked because mCallback10, with id 1, is the only listener. With no handler, a
        // click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            // The BlankViewModel local compiles only because SesolarTextWithDateHandler is a
            // BlankViewModel; c() is called through that type.
            handler.c();
        }
    }
}
