/*
 * Binds the active event layout to an ActiveEventHandler. The handler's allActiveEvents list
 * decides whether the ListView or the LinearLayout is shown, and a click on that LinearLayout goes
 * to the handler's onEmptyViewClick. Setting the handler, or a change reported by the watched
 * list, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object's lock and updates the views. The list is watched as local field 0
 * through updateRegistration, so when the handler is replaced, observation moves to the new
 * handler's list.
 */
package com.se.module.sesolar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

import wa.ActiveEventHandler;

public class SesolarFragmentBleActiveEventBindingImpl extends SesolarFragmentBleActiveEventBinding implements com.se.module.sesolar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the swipe refresh layout is looked up by id, at slot 3 of the bindings array; slots
        // 0 to 2 come from the layout's binding tags.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    }
    // 0x1: handler's active event list, 0x2: handler, 0x4: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * This is one listener object with source id 1. It sends each click back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public SesolarFragmentBleActiveEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 4-slot array, indexed by tag number and by
        // the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SesolarFragmentBleActiveEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the single observable that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // The binding tag is cleared once the view has been mapped to its slot.
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback55 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 1);
        // The first pass runs with only the full-rebind bit set, which both sets visibility and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites instead of ORing, because bit 0x4 alone passes every test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unapplied bit, including the starting value -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.handler is accepted. Any other id returns false, and a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((ActiveEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ActiveEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told the handler changed, and requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerAllActiveEvents((androidx.databinding.ObservableArrayList<com.solrivex.ble.ymodem.parser.model.Event>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerAllActiveEvents(androidx.databinding.ObservableArrayList<com.solrivex.ble.ymodem.parser.model.Event> HandlerAllActiveEvents, int fieldId) {
        // Only a BR._all notification marks the list dirty. Returning true tells the caller a
        // rebind is owed.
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
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are updating then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveEventHandler Handler = mHandler;
        androidx.databinding.ObservableArrayList<com.solrivex.ble.ymodem.parser.model.Event> HandlerAllActiveEvents = null;
        int handlerAllActiveEventsSize = 0;
        int viewVISIBLEViewGONE = 0;
        int viewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (Handler != null) {
                    // read Handler.allActiveEvents
                    HandlerAllActiveEvents = Handler.allActiveEvents;
                }
            // Registers the current list as local field 0. When the handler or its list is null,
            // this drops the old registration, so a previous handler's list stops triggering
            // rebinds.
            updateRegistration(0, HandlerAllActiveEvents);


                // read Handler.allActiveEvents.size()
                handlerAllActiveEventsSize = HandlerAllActiveEvents != null ? HandlerAllActiveEvents.size() : 0;

            if ((dirtyFlags & 0x7L) != 0) {

                if (handlerAllActiveEventsSize > 0) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

                // read Handler.allActiveEvents.size() > 0 ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((handlerAllActiveEventsSize) > (0)) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read Handler.allActiveEvents.size() > 0 ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = ((handlerAllActiveEventsSize) > (0)) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The two views are always set opposite each other. With 3 events the ListView is VISIBLE
        // and the LinearLayout GONE. With an empty list, a null list or no handler, the size
        // counts as 0 and the LinearLayout shows instead.
        if ((dirtyFlags & 0x7L) != 0) {

            this.listView.setVisibility(viewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewGONEViewVISIBLE);
        }
        // The listener never changes, so it is attached only on a full rebind. The handler it
        // calls is looked up at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback55);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ActiveEventHandler Handler = mHandler;



        // A click before setHandler, or after the handler was set to null, does nothing. sourceId
        // is not checked because only one listener exists.
        handlerJavaLangObjectNull = (Handler) != (null);
        if (handlerJavaLangObjectNull) {


            Handler.onEmptyViewClick();
        }
    }
}
