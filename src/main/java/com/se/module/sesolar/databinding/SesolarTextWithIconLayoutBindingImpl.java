/*
 * Binds a SesolarTextWithIconHandler to a five-view layout: the root FrameLayout's visibility, a
 * LinearLayout's enabled state and click listener, a TextView's text and enabled state, and the
 * visibility of the left and right ImageViews. Setter and observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings copies and clears those bits, re-reads the
 * handler values they cover, re-registers the three observables in slots 0 to 2, then writes the
 * views. Clicks on the LinearLayout reach _internalCallbackOnClick, which calls the current
 * handler.
 */
package com.se.module.sesolar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.sesolar.BR;

import handler.BlankViewModel;
import handler.SesolarTextWithIconHandler;

/**
 * The Listener interface is the path by which mCallback9 hands clicks back to
 * _internalCallbackOnClick.
 */
public class SesolarTextWithIconLayoutBindingImpl extends SesolarTextWithIconLayoutBinding implements com.se.module.sesolar.generated.callback.OnClickListener.Listener {

    /**
     * With both tables null, mapBindings gathers only tagged views, five here.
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
     * Index 1 of the bindings array; it gets the enabled state and the click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings returns five tagged views in index order: 0 root, 1 LinearLayout, 2 left icon, 3
     * text, 4 right icon.
     */
    public SesolarTextWithIconLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SesolarTextWithIconLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, 0 to 2. The array is passed as 2, 4, 3 because the
        // base constructor takes leftIcon, rightIcon and textView in that order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each tag is dropped once mapBindings has read it.
        this.leftIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rightIcon.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones start value with 0x10, which still makes the first pass fill
        // every view.
        invalidateAll();
    }

    /**
     * 0x10 is part of every mask in executeBindings, so this single bit refreshes every view;
     * assigning it discards any bits already set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings clears the flags.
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
     * Any id other than BR.handler returns false; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((SesolarTextWithIconHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * i, j and h are plain fields read only under mask 0x18. After they change on the same
     * handler, the icons and text update only when setHandler or invalidateAll runs again.
     */
    @Override
    public void setHandler(@Nullable SesolarTextWithIconHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Slots map to bits: 0 to 0x1, 1 to 0x2, 2 to 0x4. A true return makes the base class request
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHandlerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHandlerClickable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id ObservableBoolean sends on set, marks the slot; other ids return false.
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
    private boolean onChangeHandlerEnabled(androidx.databinding.ObservableBoolean Handlerenable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerClickable(androidx.databinding.ObservableBoolean Handlerclickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 are slots 0 to 2, 0x8 is setHandler and 0x10 is invalidateAll, so 0x1f
     * is everything. If only slot 2 fires, dirtyFlags is 0x4: 0x4 & 0x1c is nonzero, so clickable
     * is re-read, while 0x4 & 0x18 is 0, so the icons and text are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps a change that arrives during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean handlerVisibilityGet = false;
        int handlerIsLeftIconViewVISIBLEViewGONE = 0;
        boolean handlerIsRightIcon = false;
        androidx.databinding.ObservableBoolean handlerEnable = null;
        int handlerVisibilityViewVISIBLEViewGONE = 0;
        int handlerIsRightIconViewVISIBLEViewGONE = 0;
        boolean handlerIsLeftIcon = false;
        androidx.databinding.ObservableBoolean handlerClickable = null;
        boolean handlerClickableGet = false;
        // A null handler leaves the defaults: root and both icons GONE, text null, views disabled
        // and not clickable.
        SesolarTextWithIconHandler handler = mHandler;
        androidx.databinding.ObservableBoolean handlerVisibility = null;
        boolean handlerEnableGet = false;
        java.lang.String handlerDisplayValueGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read handler == null ? null : handler.visibility
                    handlerVisibility = (handler != null) ? handler.b : null;
                    // Moves the slot 0 listener to the current observable; null only drops the old
                    // registration.
                    updateRegistration(0, handlerVisibility);


                    if (handlerVisibility != null) {
                        // read handler.visibility.get()
                        handlerVisibilityGet = handlerVisibility.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(handlerVisibilityGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read handlerVisibility.get() ? View.VISIBLE : View.GONE
                    handlerVisibilityViewVISIBLEViewGONE = ((handlerVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 1's boolean drives the enabled state.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read handler == null ? null : handler.Enable
                    handlerEnable = (handler != null) ? handler.c : null;
                    updateRegistration(1, handlerEnable);


                    if (handlerEnable != null) {
                        // read handler.Enable.get()
                        handlerEnableGet = handlerEnable.get();
                    }
            }
            // Slot 2's boolean drives clickability.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read handler == null ? null : handler.clickable
                    handlerClickable = (handler != null) ? handler.d : null;
                    updateRegistration(2, handlerClickable);


                    if (handlerClickable != null) {
                        // read handler.clickable.get()
                        handlerClickableGet = handlerClickable.get();
                    }
            }
            // These plain fields get no listener. For example, after setHandler with i true and j
            // false, dirtyFlags is 0x8 and 0x8 & 0x18 is nonzero, so leftIcon becomes VISIBLE and
            // rightIcon GONE.
            if ((dirtyFlags & 0x18L) != 0) {
                    // read handler == null ? false : handler.isLeftIcon
                    handlerIsLeftIcon = (handler != null) ? handler.i : false;
                    // read handler == null ? false : handler.isRightIcon
                    handlerIsRightIcon = (handler != null) ? handler.j : false;
                    // read handler == null ? null : handler.displayValue
                    handlerDisplayValueGet = (handler != null) ? handler.h : null;
                if((dirtyFlags & 0x18L) != 0) {
                    if(handlerIsLeftIcon) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(handlerIsRightIcon) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read handlerIsLeftIcon ? View.VISIBLE : View.GONE
                    handlerIsLeftIconViewVISIBLEViewGONE = ((handlerIsLeftIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read handlerIsRightIcon ? View.VISIBLE : View.GONE
                    handlerIsRightIconViewVISIBLEViewGONE = ((handlerIsRightIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            this.leftIcon.setVisibility(handlerIsLeftIconViewVISIBLEViewGONE);
            this.rightIcon.setVisibility(handlerIsRightIconViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, handlerDisplayValueGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView0.setVisibility(handlerVisibilityViewVISIBLEViewGONE);
        }
        // The enabled value goes to the LinearLayout and the TextView but not to the icons.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setEnabled(handlerEnableGet);
            this.textView.setEnabled(handlerEnableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The listener stays attached either way; handlerClickableGet only sets whether the
            // view is clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, mCallback9, handlerClickableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        BlankViewModel handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler is copied so the check and the call see one object; sourceId is ignored
        // because mCallback9 is the only listener, and a null handler makes the click do nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.c();
        }
    }
}
