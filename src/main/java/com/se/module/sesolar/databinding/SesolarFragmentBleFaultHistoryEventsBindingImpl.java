/*
 * Drives the fault-history screen from a FaultHistoryHandler. It shows the event list or an empty
 * view depending on whether allEvents has items, and writes the from and to date texts. It reveals
 * the date row only when there are events and both texts are non-empty. It sends clicks on the two
 * date rows and on the empty view to the handler's listener. setHandler and invalidateAll mark
 * bits 0x8 and 0x10, and the observables registered as local fields 0 to 2 mark bits 0x1, 0x2 and
 * 0x4 through onFieldChange.
 */
package com.se.module.sesolar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

import wa.BaseHandler;
import wa.FaultHistoryHandler;

public class SesolarFragmentBleFaultHistoryEventsBindingImpl extends SesolarFragmentBleFaultHistoryEventsBinding implements com.se.module.sesolar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The SwipeRefreshLayout is found by its id and placed at index 8, after the tagged views 0 to
     * 7, which gives the array size of 9 used below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Each callback forwards to _internalCallbackOnClick with its source id: mCallback51 is 1
     * (from date), mCallback52 is 2 (to date) and mCallback53 is 3 (empty view).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public SesolarFragmentBleFaultHistoryEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the local field count for the three observables handled in onFieldChange. The
     * callbacks are created once here and attached to views in executeBindings only when bit 0x10
     * is set.
     */
    private SesolarFragmentBleFaultHistoryEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ListView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.fromDateLayout.setTag(null);
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.toDateLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets exactly 0x10, the only bit that attaches the click listeners; every mask below (0x19,
     * 0x1a, 0x1c, 0x1f) includes it, so all views are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((FaultHistoryHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x8, which every mask below includes, so a new handler makes executeBindings re-read
     * all three observables and re-register them.
     */
    @Override
    public void setHandler(@Nullable FaultHistoryHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Local field ids follow the updateRegistration calls in executeBindings: 0 is the from date,
     * 1 the to date and 2 the event list.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerFromDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHandlerToDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHandlerAllEvents((androidx.databinding.ObservableArrayList<com.solrivex.ble.ymodem.parser.model.Event>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to the whole-value change id _all, which ObservableField.set sends; any other id
     * returns false and requests no rebind.
     */
    private boolean onChangeHandlerFromDateText(androidx.databinding.ObservableField<java.lang.String> HandlerFromDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerToDateText(androidx.databinding.ObservableField<java.lang.String> HandlerToDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Returning true makes the base class schedule a rebind, in which bit 0x4 recounts the list
     * and reapplies the list and empty-view visibility.
     */
    private boolean onChangeHandlerAllEvents(androidx.databinding.ObservableArrayList<com.solrivex.ble.ymodem.parser.model.Event> HandlerAllEvents, int fieldId) {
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
        // Takes and clears the flags under the lock; a change arriving during this pass sets new
        // bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handlerToDateTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> handlerToDateText = null;
        androidx.databinding.ObservableArrayList<com.solrivex.ble.ymodem.parser.model.Event> handlerAllEvents = null;
        FaultHistoryHandler handler = mHandler;
        int hasEventsViewGONEViewVISIBLE = 0;
        boolean fromDateTextNotEmpty = false;
        boolean hasEventsAndFromDate = false;
        int datesViewVISIBLEViewGONE = 0;
        java.lang.String handlerFromDateTextGet = null;
        boolean hasEvents = false;
        androidx.databinding.ObservableField<java.lang.String> handlerFromDateText = null;
        int hasEventsViewVISIBLEViewGONE = 0;
        boolean toDateTextNotEmpty = false;
        boolean hasEventsAndDates = false;

        // Mask 0x19 is from date, handler or full invalidation; 0x1a is the same with the to date;
        // 0x1c is events, handler or full invalidation.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (handler != null) {
                        // read Handler.fromDateText
                        handlerFromDateText = handler.fromDateText;
                    }
                    // Moves the observer for local field 0 to the handler's current fromDateText,
                    // or drops it when that is null, so later set calls reach onFieldChange.
                    updateRegistration(0, handlerFromDateText);
                    if (handlerFromDateText != null) {
                        // read Handler.fromDateText.get()
                        handlerFromDateTextGet = handlerFromDateText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (handler != null) {
                        // read Handler.toDateText
                        handlerToDateText = handler.toDateText;
                    }
                    updateRegistration(1, handlerToDateText);
                    if (handlerToDateText != null) {
                        // read Handler.toDateText.get()
                        handlerToDateTextGet = handlerToDateText.get();
                    }
            }
                // The list is read on any dirty bit because hasEvents also feeds the date-row
                // decision; a null handler or null list counts as size 0.
                if (handler != null) {
                    // read Handler.allEvents
                    handlerAllEvents = handler.allEvents;
                }
                updateRegistration(2, handlerAllEvents);

                int handlerAllEventsSize = 0;
                // read Handler.allEvents.size()
                if (handlerAllEvents != null) {
                    handlerAllEventsSize = handlerAllEvents.size();
                }

                // read Handler.allEvents.size() > 0
                hasEvents = (handlerAllEventsSize) > (0);
            // Bits from 0x20 upward exist only on the local copy to record which way each
            // condition went; 0x400 and 0x4000 are then read to decide whether the date texts must
            // be fetched.
            if((dirtyFlags & 0x1cL) != 0) {
                if(hasEvents) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1fL) != 0) {
                if(hasEvents) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    hasEventsViewVISIBLEViewGONE = hasEvents ? View.VISIBLE : View.GONE;
                    hasEventsViewGONEViewVISIBLE = hasEvents ? View.GONE : View.VISIBLE;
            }
        }
        // Runs only when events exist. The from text is read again because a change to the to date
        // alone (bit 0x2) skips the first read but still needs this value for the date row.
        if ((dirtyFlags & 0x400L) != 0) {
                if (handler != null) {
                    // read Handler.fromDateText
                    handlerFromDateText = handler.fromDateText;
                }
                updateRegistration(0, handlerFromDateText);
                if (handlerFromDateText != null) {
                    // read Handler.fromDateText.get()
                    handlerFromDateTextGet = handlerFromDateText.get();
                }

                // read Handler.fromDateText.get().length() > 0
                fromDateTextNotEmpty = (handlerFromDateTextGet != null ? handlerFromDateTextGet.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
                // Short-circuits so that no text is checked without events: two events and from
                // text "a" give true, while zero events give false whatever the texts.
                hasEventsAndFromDate = hasEvents ? fromDateTextNotEmpty : false;
            if((dirtyFlags & 0x1fL) != 0) {
                if(hasEventsAndFromDate) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Reads the to text only when events exist and the from text is non-empty, for the same
        // reason as the from-date read above.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (handler != null) {
                    // read Handler.toDateText
                    handlerToDateText = handler.toDateText;
                }
                updateRegistration(1, handlerToDateText);
                if (handlerToDateText != null) {
                    // read Handler.toDateText.get()
                    handlerToDateTextGet = handlerToDateText.get();
                }

                // read Handler.toDateText.get().length() > 0
                toDateTextNotEmpty = (handlerToDateTextGet != null ? handlerToDateTextGet.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
                hasEventsAndDates = hasEventsAndFromDate ? toDateTextNotEmpty : false;
            if((dirtyFlags & 0x1fL) != 0) {
                if(hasEventsAndDates) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Example: events present, from text "a" and an empty to text leave
                // toDateTextNotEmpty false, so the date row mboundView1 is GONE; a null string
                // counts as length 0.
                datesViewVISIBLEViewGONE = hasEventsAndDates ? View.VISIBLE : View.GONE;
        }

        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.fromDateLayout.setOnClickListener(mCallback51);
            this.mboundView6.setOnClickListener(mCallback53);
            this.toDateLayout.setOnClickListener(mCallback52);
        }
        // The list and the empty view mboundView6 are shown as opposites: with zero events only
        // the clickable empty view is visible.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.listView.setVisibility(hasEventsViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(hasEventsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
                this.mboundView1.setVisibility(datesViewVISIBLEViewGONE);
        }
        // Each date text view is rewritten only when its own text, the handler, or everything
        // changed.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, handlerFromDateTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, handlerToDateTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Reads mHandler at click time, so a handler swapped after binding is used without a
        // rebind; a null handler or listener ignores the click.
        switch (sourceId) {
            case 1: {
                BaseHandler handler = mHandler;
                if (handler != null) {
                    FaultHistoryHandler.Listener listener = (FaultHistoryHandler.Listener) handler.listener;
                    if (listener != null) {
                        listener.onFromDateClick();
                    }
                }
                break;
            }
            case 2: {
                BaseHandler handler = mHandler;
                if (handler != null) {
                    FaultHistoryHandler.Listener listener = (FaultHistoryHandler.Listener) handler.listener;
                    if (listener != null) {
                        listener.onToDateClick();
                    }
                }
                break;
            }
            case 3: {
                BaseHandler handler = mHandler;
                if (handler != null) {
                    // The empty-view click calls onEmptyViewClick only when the listener is a
                    // FaultHistoryHandler.Listener; any other BaseHandler.Listener is ignored.
                    BaseHandler.Listener handlerListener = handler.listener;
                    FaultHistoryHandler.Listener listener = null;
                    if (handlerListener instanceof FaultHistoryHandler.Listener) {
                        listener = (FaultHistoryHandler.Listener) handlerListener;
                    }
                    if (listener != null) {
                        listener.onEmptyViewClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
