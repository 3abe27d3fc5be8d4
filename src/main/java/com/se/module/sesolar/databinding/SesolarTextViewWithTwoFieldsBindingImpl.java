/*
 * Binds a TwoFieldsHandler to a root FrameLayout that holds a clickable LinearLayout row with a
 * title TextView and two value TextViews, and keeps the views in step with the handler's
 * observable fields. setHandler and the observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock,
 * recomputes only the values whose bits are set, and writes them to the views. When displayValue
 * is "NA", both value texts show "NA"; otherwise they combine displayValue and displayValue1 with
 * the handler's property. Clicks on the row go to the handler's onClick.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.generated.callback.OnClickListener;

import ra.TwoFieldsHandler;

/**
 * Implements OnClickListener.Listener so the click callback created in the constructor is
 * delivered to _internalCallbackOnClick.
 */
public class SesolarTextViewWithTwoFieldsBindingImpl extends SesolarTextViewWithTwoFieldsBinding implements OnClickListener.Listener {

    /**
     * Both of these are null because the layout has no included layouts and no extra views mapped
     * by id, so mapBindings returns only the tagged views.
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    /**
     * mapBindings walks root and returns 5 views, which the private constructor's casts place as
     * follows: 0 is the root FrameLayout, 1 the row, 2 the title, 3 the first value and 4 the
     * second value.
     */
    public SesolarTextViewWithTwoFieldsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SesolarTextViewWithTwoFieldsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the 5 is the number of observable slots, matching the registration ids 0 to 4 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag is cleared once its view has been found, which frees the view tag; setRootTag
        // then links the root to this binding.
        this.firstValueTextView.setTag(null);
        this.layout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondValueTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 1);
        // This forces a first full bind and overwrites the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so a full pass recomputes
                // and writes every value. The assignment drops other bits, which 0x40 already
                // covers.
                mDirtyFlags = 0x40L;
        }
        // This schedules executeBindings instead of running it at once.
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
        // Any id other than BR.handler returns false, which tells the caller that this layout has
        // no such variable. A handler id paired with the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((TwoFieldsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable TwoFieldsHandler Handler) {
        // The field is stored before the bit is set so that the next executeBindings reads the new
        // handler. Bit 0x20 is in every mask, so a new handler re-reads all values and moves every
        // registration to its observables.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 is displayValue1, 1 displayValue,
        // 2 enabled, 3 visibility and 4 clickable. Returning true asks the base class to rebind,
        // and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerDisplayValue1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHandlerDisplayValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHandlerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHandlerVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHandlerClickable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a whole-value change, marks anything dirty. Bit 0x1 is in mask 0x63 but not
     * 0x62, so only the second text is rewritten, although displayValue is still read again to
     * make the "NA" test.
     */
    private boolean onChangeHandlerDisplayValue1(androidx.databinding.ObservableField<java.lang.String> HandlerDisplayValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in both 0x63 and 0x62, so a change re-runs the "NA" test and rewrites both value
     * texts.
     */
    private boolean onChangeHandlerDisplayValue(androidx.databinding.ObservableField<java.lang.String> HandlerDisplayValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only meets mask 0x64, so only the three enabled states are rewritten.
     */
    private boolean onChangeHandlerEnabled(androidx.databinding.ObservableBoolean HandlerEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only meets mask 0x68, so only the root visibility is rewritten.
     */
    private boolean onChangeHandlerVisibility(androidx.databinding.ObservableBoolean HandlerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only meets mask 0x70, so only the row's click setup is redone.
     */
    private boolean onChangeHandlerClickable(androidx.databinding.ObservableBoolean HandlerClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views update
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> handlerDisplayValue = null;
        java.lang.String handlerDisplayValueGet = null;
        boolean handlerDisplayValueIsNa = false;
        androidx.databinding.ObservableBoolean handlerEnabled = null;
        boolean handlerEnabledGetBoolean = false;
        androidx.databinding.ObservableBoolean handlerVisibility = null;
        boolean handlerVisibilityGetBoolean = false;
        int handlerVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean handlerClickable = null;
        boolean handlerClickableGetBoolean = false;
        java.lang.String handlerTitle = null;
        androidx.databinding.ObservableField<java.lang.String> handlerDisplayValue1 = null;
        java.lang.String handlerDisplayValue1Get = null;
        java.lang.String handlerDisplayValue1WithSpace = null;
        com.solrivex.parser.model.Properties handlerProperty = null;
        java.lang.String handlerPropertyDescription = null;
        java.lang.String firstValueText = null;
        java.lang.String secondValueText = null;
        // mHandler is read once, so the whole pass uses one handler even if setHandler runs
        // meanwhile.
        TwoFieldsHandler handler = mHandler;

        // ----------------------------
        // Calculate Variables

        if ((dirtyFlags & 0x7fL) != 0) {
                // displayValue is read even when only displayValue1 changed, because the "NA" test
                // decides whether displayValue1 is shown at all.
                if ((dirtyFlags & 0x63L) != 0) {
                        if (handler != null) {
                            // read Handler.displayValue
                            handlerDisplayValue = handler.displayValue;
                        }
                        // This runs even with null: it drops the listener on an earlier handler's
                        // observable and listens to the current one, if any.
                        updateRegistration(1, handlerDisplayValue);
                        if (handlerDisplayValue != null) {
                            // read Handler.displayValue.get()
                            handlerDisplayValueGet = handlerDisplayValue.get();
                        }

                        // A null displayValue is not "NA", so it takes the non-"NA" path.
                        if (handlerDisplayValueGet != null) {
                            // read Handler.displayValue.get().equals("NA")
                            handlerDisplayValueIsNa = handlerDisplayValueGet.equals("NA");
                        }
                        // These derived bits live only in the local copy. For example, with
                        // displayValue "NA" and dirty 0x20, bits 0x100 and 0x400 are set, the
                        // displayValue1 and property blocks below are skipped, and both texts
                        // become "NA".
                        if((dirtyFlags & 0x63L) != 0) {
                            if(handlerDisplayValueIsNa) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        // Mask 0x62 leaves out 0x1, so a change to displayValue1 alone sets no
                        // first-text bit and leaves the first view alone.
                        if((dirtyFlags & 0x62L) != 0) {
                            if(handlerDisplayValueIsNa) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (handler != null) {
                            // read Handler.enabled
                            handlerEnabled = handler.enabled;
                        }
                        updateRegistration(2, handlerEnabled);
                        if (handlerEnabled != null) {
                            // read Handler.enabled.get()
                            handlerEnabledGetBoolean = handlerEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (handler != null) {
                            // read Handler.visibility
                            handlerVisibility = handler.visibility;
                        }
                        updateRegistration(3, handlerVisibility);
                        if (handlerVisibility != null) {
                            // read Handler.visibility.get()
                            handlerVisibilityGetBoolean = handlerVisibility.get();
                        }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(handlerVisibilityGetBoolean) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                        // read Handler.visibility.get() ? View.VISIBLE : View.GONE
                        handlerVisibilityViewVISIBLEViewGONE = ((handlerVisibilityGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (handler != null) {
                            // read Handler.clickable
                            handlerClickable = handler.clickable;
                        }
                        updateRegistration(4, handlerClickable);
                        if (handlerClickable != null) {
                            // read Handler.clickable.get()
                            handlerClickableGetBoolean = handlerClickable.get();
                        }
                }
                // title is a plain field, read only under the handler or invalidate bits, so
                // editing it in place shows nothing until setHandler or invalidateAll runs.
                if ((dirtyFlags & 0x60L) != 0) {
                        if (handler != null) {
                            // read Handler.title
                            handlerTitle = handler.title;
                        }
                }
        }
        // This block sits outside the 0x7f block and depends on the derived bit 0x80, so it runs
        // only when displayValue is not "NA". It is the only place that calls updateRegistration
        // for id 0.
        if((dirtyFlags & 0x80L) != 0) {
                if (handler != null) {
                    // read Handler.displayValue1
                    handlerDisplayValue1 = handler.displayValue1;
                }
                updateRegistration(0, handlerDisplayValue1);
                if (handlerDisplayValue1 != null) {
                    // read Handler.displayValue1.get()
                    handlerDisplayValue1Get = handlerDisplayValue1.get();
                }

                // read Handler.displayValue1.get() + ' '
                handlerDisplayValue1WithSpace = (handlerDisplayValue1Get + " ");
        }
        // 0x280 reads property when either non-"NA" bit is set, because each text uses a different
        // property member.
        if((dirtyFlags & 0x280L) != 0) {
                if (handler != null) {
                    // read Handler.property
                    handlerProperty = handler.property;
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if (handlerProperty != null) {
                        // read Handler.property.description
                        handlerPropertyDescription = handlerProperty.description;
                    }
                }
                if((dirtyFlags & 0x80L) != 0) {
                    // read Handler.displayValue1.get() + ' ' + Handler.property.unitLabel
                    secondValueText = (handlerDisplayValue1WithSpace + (handlerProperty != null ? handlerProperty.unitLabel : null));
                }
        }
        if((dirtyFlags & 0x200L) != 0) {
                // read Handler.displayValue.get() + ' ' + Handler.property.description
                firstValueText = ((handlerDisplayValueGet + " ") + handlerPropertyDescription);
        }
        // An "NA" result overrides any composed second text. When the mask misses, the null
        // assigned below is never written, because setText is behind the same mask.
        if((dirtyFlags & 0x63L) != 0) {
                if(handlerDisplayValueIsNa) {
                        secondValueText = "NA";
                }
        }
        else {
                secondValueText = null;
        }
        // This is the same "NA" override for the first text, under the first text's own mask 0x62.
        if((dirtyFlags & 0x62L) != 0) {
                if(handlerDisplayValueIsNa) {
                        firstValueText = "NA";
                }
        }
        else {
                firstValueText = null;
        }

        // ----------------------------
        // Update UI Values Here

        if ((dirtyFlags & 0x64L) != 0) {
            // Enabled applies to the three text views and not to the row.
            this.firstValueTextView.setEnabled(handlerEnabledGetBoolean);
            this.secondValueTextView.setEnabled(handlerEnabledGetBoolean);
            this.titleTextView.setEnabled(handlerEnabledGetBoolean);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstValueTextView, firstValueText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // setOnClick installs mCallback36 on the row and then applies handlerClickable as its
            // clickable state.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.layout, mCallback36, handlerClickableGetBoolean);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView0.setVisibility(handlerVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondValueTextView, secondValueText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, handlerTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // mHandler is read at click time, so a later setHandler takes effect and a null handler
        // ignores the click. sourceId is not checked because only callback id 1 exists.
        TwoFieldsHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.displayValue1
        flag 1 (0x2L): handler.displayValue
        flag 2 (0x4L): handler.enabled
        flag 3 (0x8L): handler.visibility
        flag 4 (0x10L): handler.clickable
        flag 5 (0x20L): handler
        flag 6 (0x40L): null
        flag 7 (0x80L): handler.displayValue.get() is not "NA" (second value)
        flag 8 (0x100L): handler.displayValue.get() is "NA" (second value)
        flag 9 (0x200L): handler.displayValue.get() is not "NA" (first value)
        flag 10 (0x400L): handler.displayValue.get() is "NA" (first value)
        flag 11 (0x800L): handler.visibility.get() is false
        flag 12 (0x1000L): handler.visibility.get() is true
    flag mapping end*/
}
