/*
 * Keeps a header row (a LinearLayout holding one TextView) in step with a BlankViewHandler. The
 * row's visibility follows handler.visibility, the text view's enabled state follows
 * handler.enabled, and its text is handler.title. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The two ObservableBoolean fields are
 * registered again on each pass that reads them, so a new handler's observables replace the old
 * ones as change sources.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.BR;

import handler.BlankViewModel;
import handler.BlankViewHandler;

public class SesolarTextViewHeaderBindingImpl extends SesolarTextViewHeaderBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public SesolarTextViewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two bound views into an array that the private
        // constructor reads by index: 0 for the LinearLayout and 1 for the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SesolarTextViewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field ids 0 and 1, which executeBindings uses to register
        // handler.visibility and handler.enabled.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all three view properties even with no
        // handler: null text, a disabled TextView and a GONE row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "everything" bit. It is part of each mask in executeBindings (0xc,
                // 0xd, 0xe), so assigning it rather than OR-ing it still refreshes every view.
                mDirtyFlags = 0x8L;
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
        // Only the handler variable belongs to this layout; any other id returns false so the
        // caller knows it was not taken.
        if (BR.handler == variableId) {
            setHandler((BlankViewHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable BlankViewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x4 marks a new handler reference; it appears in all three masks, so title, enabled
            // and visibility are all reread from the new handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHandlerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerVisibility(androidx.databinding.ObservableBoolean HandlerVisibility, int fieldId) {
        // ObservableBoolean reports a new value with BR._all, so only that id sets the bit and
        // returns true to ask for a rebind.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes made during the rebind land in a
            // fresh mDirtyFlags and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String HandlerTitle = null;
        BlankViewHandler Handler = mHandler;
        androidx.databinding.ObservableBoolean HandlerVisibility = null;
        boolean handlerVisibilityBoolean = false;
        int handlerVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean HandlerEnabled = null;
        boolean handlerEnabledBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // The title depends only on the handler, so 0xc = handler 0x4 | all 0x8. Example: a
            // lone visibility change leaves dirtyFlags at 0x1, which fails this test and the 0xe
            // test and passes only the 0xd test.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (Handler != null) {
                        // read handler.title
                        HandlerTitle = Handler.title;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Handler != null) {
                        // read handler.enabled
                        HandlerEnabled = Handler.enabled;
                    }
                    // Runs even when HandlerEnabled is null, so the id 1 registration always
                    // tracks whatever observable the current handler holds.
                    updateRegistration(1, HandlerEnabled);


                    if (HandlerEnabled != null) {
                        // read handler.enabled.get()
                        handlerEnabledBoolean = HandlerEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Handler != null) {
                        // read handler.visibility
                        HandlerVisibility = Handler.visibility;
                    }
                    updateRegistration(0, HandlerVisibility);


                    if (HandlerVisibility != null) {
                        // read handler.visibility.get()
                        handlerVisibilityBoolean = HandlerVisibility.get();
                    }
                    // Records in the local copy which side of the visibility conditional was
                    // taken; the view-update masks below do not test these bits.
                    dirtyFlags |= handlerVisibilityBoolean ? 0x20L : 0x10L;
                    if (handlerVisibilityBoolean) {

                        handlerVisibilityViewVISIBLEViewGONE = View.VISIBLE;
                    } else {

                        handlerVisibilityViewVISIBLEViewGONE = View.GONE;
                    }
            }
        }
        // These view writes run outside the lock with the values computed above; a null handler or
        // null observable gives GONE and disabled.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(handlerVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setEnabled(handlerEnabledBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, HandlerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.visibility
        flag 1 (0x2L): handler.enabled
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
        flag 4 (0x10L): handler.visibility.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): handler.visibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
