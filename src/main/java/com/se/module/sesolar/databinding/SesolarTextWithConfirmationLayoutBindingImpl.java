/*
 * Binds a TextWithConfirmationLayoutHandler to a root FrameLayout that holds a clickable
 * LinearLayout with two TextViews: one shows the handler's title, the other "Tap here for "
 * followed by the title. setHandler and the observable callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object lock, recomputes
 * only what they cover and writes it to the views. Visibility, enabled state and clickability
 * follow the handler's observable booleans, and a click on the row calls the handler's onClick.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.generated.callback.OnClickListener;

import ra.TextWithConfirmationLayoutHandler;

public class SesolarTextWithConfirmationLayoutBindingImpl extends SesolarTextWithConfirmationLayoutBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no extra views mapped by id.
     */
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
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    public SesolarTextWithConfirmationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views: 0 is the root FrameLayout, 1 the clickable row, 2 the title
        // text and 3 the prompt text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SesolarTextWithConfirmationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching registration ids 0 to 2 for
        // visibility, enabled and clickable.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared after mapping, and setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new OnClickListener(this, 1);
        // This replaces the all-ones starting flags with 0x10 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask in executeBindings, so every value is recomputed
                // and written.
                mDirtyFlags = 0x10L;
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
        // This returns false for any id other than BR.handler, so callers can tell that the layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((TextWithConfirmationLayoutHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable TextWithConfirmationLayoutHandler Handler) {
        // The field is stored before the flag so the next pass reads the new handler. Bit 0x8 is
        // in every mask, so all values are recomputed and every registration moves to the new
        // handler's observables.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match updateRegistration: 0 is visibility, 1 enabled and 2 clickable. True asks
        // the base class to rebind.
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
    private boolean onChangeHandlerVisibility(androidx.databinding.ObservableBoolean HandlerVisibility, int fieldId) {
        // Only BR._all, a whole-value change, counts. Bit 0x1 meets only mask 0x19, so just the
        // root visibility is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerEnabled(androidx.databinding.ObservableBoolean HandlerEnabled, int fieldId) {
        // Bit 0x2 meets only mask 0x1a, so the enabled state of the row and both texts is
        // rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerClickable(androidx.databinding.ObservableBoolean HandlerClickable, int fieldId) {
        // Bit 0x4 meets only mask 0x1c, so the row's click setup is redone.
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
        // The flags are copied and cleared under the lock, so changes made during the view updates
        // set fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tapHereForHandlerTitle  = null;
        int handlerVisibilityViewVISIBLEViewGONE = 0;
        boolean handlerClickableGetBoolean = false;
        java.lang.String handlerTitle = null;
        boolean handlerEnabled = false;
        androidx.databinding.ObservableBoolean handlerEnabled1 = null;
        // mHandler is read once, so one pass uses a single handler throughout.
        TextWithConfirmationLayoutHandler Handler = mHandler;
        androidx.databinding.ObservableBoolean handlerVisibility1 = null;
        androidx.databinding.ObservableBoolean handlerClickable = null;
        boolean handlerVisibilityGetBoolean = false;

        // ----------------------------
        // Calculate Variables

        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if (Handler != null) {
                            // read Handler.visibility
                            handlerVisibility1 = Handler.visibility;
                        }
                        // This is called even with null, which detaches the listener from an
                        // earlier handler's observable.
                        updateRegistration(0, handlerVisibility1);
                        if (handlerVisibility1 != null) {
                            // read Handler.visibility.get()
                            handlerVisibilityGetBoolean = handlerVisibility1.get();
                        }
                    // The derived bits 0x40 and 0x20 exist only in the local copy; nothing below
                    // reads them.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(handlerVisibilityGetBoolean) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read Handler.visibility.get() ? View.VISIBLE : View.GONE
                        handlerVisibilityViewVISIBLEViewGONE = ((handlerVisibilityGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (Handler != null) {
                            // read Handler.enabled
                            handlerEnabled1 = Handler.enabled;
                        }
                        updateRegistration(1, handlerEnabled1);
                        if (handlerEnabled1 != null) {
                            // read Handler.enabled.get()
                            handlerEnabled = handlerEnabled1.get();
                        }
                }
                // A null handler or clickable leaves handlerClickableGetBoolean false, so the row
                // ends up not clickable.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (Handler != null) {
                            // read Handler.clickable
                            handlerClickable = Handler.clickable;
                        }
                        updateRegistration(2, handlerClickable);
                        if (handlerClickable != null) {
                            // read Handler.clickable.get()
                            handlerClickableGetBoolean = handlerClickable.get();
                        }
                }
                // title is a plain field, read only under the handler or invalidate bits, so
                // changing it in place shows nothing until setHandler or invalidateAll runs.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (Handler != null) {
                            // read Handler.title
                            handlerTitle = Handler.title;
                        }

                        // read 'Tap here for ' + Handler.title
                        tapHereForHandlerTitle  = ("Tap here for " + handlerTitle);
                }
        }

        // ----------------------------
        // Update UI Values Here

        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView0.setVisibility(handlerVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Enabled goes to the row and both texts alike.
            this.mboundView1.setEnabled(handlerEnabled);
            this.mboundView2.setEnabled(handlerEnabled);
            this.mboundView3.setEnabled(handlerEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // setOnClick installs mCallback54 on the row and then applies
            // handlerClickableGetBoolean as its clickable state.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, mCallback54, handlerClickableGetBoolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both texts are written under the same mask, so they always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, handlerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tapHereForHandlerTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The handler is read at click time, and a null handler makes the click do nothing.
        // sourceId is not checked because only id 1 exists.
        TextWithConfirmationLayoutHandler Handler = mHandler;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;


        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {


            Handler.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.visibility
        flag 1 (0x2L): handler.enabled
        flag 2 (0x4L): handler.clickable
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
        flag 5 (0x20L): handler.visibility.get() is false
        flag 6 (0x40L): handler.visibility.get() is true
    flag mapping end*/
}
