/*
 * Binds one fault-log Event to a details screen inside a SwipeRefreshLayout. It shows the event's
 * code name, number, message, detail, raw text, an icon and a type label, or a fallback panel when
 * no event is set. setEvent stores the event and marks dirty bit 0x1, and invalidateAll sets bit
 * 0x2; either one requests a rebind. executeBindings then takes and clears the bits under the lock
 * and, when either bit is set, recomputes every view value from the event. The mDirtyFlags field
 * is shared by all these methods and guarded by synchronizing on this.
 */
package com.se.module.sesolar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

/**
 * Keeps the twelve child views besides the root as final fields, so executeBindings writes to them
 * directly without looking views up again.
 */
public class SesolarFragmentBleFaultDetailsBindingImpl extends SesolarFragmentBleFaultDetailsBinding {

    /**
     * Both tables are null: there are no included layouts and no view is mapped by id, so
     * mapBindings finds the views through their layout tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Collects the 13 tagged views of the root into an array indexed by tag number; index 0 is the
     * SwipeRefreshLayout handed to the superclass.
     */
    public SesolarFragmentBleFaultDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because the event is not observed. Each setTag(null)
     * clears a view's binding tag once the view has been captured, and invalidateAll at the end
     * schedules the first full bind.
     */
    private SesolarFragmentBleFaultDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns exactly 0x2 rather than OR-ing it in, which also replaces the all-ones initial value
     * of the field; executeBindings treats 0x2 like an event change through its 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains; executeBindings sets the flags back to 0.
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
     * Accepts only the event variable id; any other id leaves state untouched and returns false so
     * the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.event == variableId) {
            setEvent((com.solrivex.ble.ymodem.parser.model.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the event, marks bit 0x1, notifies observers of the event property and requests a
     * rebind, so the views change only when executeBindings later runs, not inside this call.
     */
    @Override
    public void setEvent(@Nullable com.solrivex.ble.ymodem.parser.model.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, so a change inside an Event
     * object is not shown until setEvent is called again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock so that a setEvent arriving mid-bind sets fresh
     * bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrivex.ble.ymodem.parser.model.Event event = mEvent;
        android.graphics.drawable.Drawable eventTypeDrawableMboundView2 = null;
        int eventTypeEventViewGONEViewVISIBLE = 0;
        java.lang.String stringValueOfEventCodeCode = null;
        java.lang.String eventCodeMessage = null;
        java.lang.String eventCodeName = null;
        java.lang.String eventTypeTextMboundView3 = null;
        int eventNullViewVISIBLEViewGONE = 0;
        int eqNAViewGONEViewVISIBLE = 0;
        java.lang.String eventCodeDetail = null;
        java.lang.String importanceTextMboundView9 = null;
        boolean eventTypeFault = false;
        com.solrivex.parser.events.EventCode.EventType eventCodeType = null;
        int bVisRoot = 0;
        java.lang.String eventRawString = null;

        // Bits above 0x3 are set only on the local copy, to record which way each condition went;
        // of these, only 0x4000 is read later.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null event still flows through: the code is null, so the type is null and the
                // number 0 shows as "0". The raw string stays null, mboundView1 is hidden and the
                // fallback panel mboundView12 is shown.
                boolean eventNull = event == null;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (eventNull) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                com.solrivex.parser.events.EventCode eventCode = null;
                if (event != null) {
                    // read event.code
                    eventCode = event.code;
                    // read event.toRawString()
                    eventRawString = event.toRawString();
                }

                bVisRoot = eventNull ? View.GONE : View.VISIBLE;
                eventNullViewVISIBLEViewGONE = eventNull ? View.VISIBLE : View.GONE;

                // "NA".equals is null-safe, so a missing raw string counts as not NA and leaves
                // mboundView6 visible; only the exact text NA hides it.
                boolean eqNA = "NA".equals(eventRawString);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (eqNA) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                int eventCodeCode = 0;
                if (eventCode != null) {
                    eventCodeType = eventCode.type;
                    eventCodeDetail = eventCode.detail;
                    eventCodeCode = eventCode.code;
                    eventCodeMessage = eventCode.message;
                    eventCodeName = eventCode.name;
                }

                eqNAViewGONEViewVISIBLE = eqNA ? View.GONE : View.VISIBLE;
                // Both the icon and the importance label follow whether the type is Fault: a Fault
                // code gets ic_fault and sesolar_important, and any other type, including null,
                // gets ic_standby and sesolar_general.
                eventTypeFault = eventCodeType == com.solrivex.parser.events.EventCode.EventType.Fault;
                boolean eventTypeImportant = eventCodeType == com.solrivex.parser.events.EventCode.EventType.Fault;
                stringValueOfEventCodeCode = java.lang.Integer.toString(eventCodeCode);
                // mboundView4 is hidden only for type Event; Fault, any other type and a null type
                // leave it visible.
                boolean eventCodeTypeEvent = eventCodeType == com.solrivex.parser.events.EventCode.EventType.Event;
                if ((dirtyFlags & 0x3L) != 0) {
                    if (eventTypeFault) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (eventTypeImportant) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (eventCodeTypeEvent) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                eventTypeDrawableMboundView2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), eventTypeFault ? R.drawable.ic_fault : R.drawable.ic_standby);
                importanceTextMboundView9 = this.mboundView9.getResources().getString(eventTypeImportant ? R.string.sesolar_important : R.string.sesolar_general);
                eventTypeEventViewGONEViewVISIBLE = eventCodeTypeEvent ? View.GONE : View.VISIBLE;
        }
        // the event/alarm text is only needed when the type is not a fault
        if ((dirtyFlags & 0x4000L) != 0) {
                boolean eventCodeTypeEvent = eventCodeType == com.solrivex.parser.events.EventCode.EventType.Event;
                if ((dirtyFlags & 0x4000L) != 0) {
                    if (eventCodeTypeEvent) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Traced: type Event sets 0x4000 and yields sesolar_event, and a null or other
                // non-fault type yields sesolar_alarm. A Fault never enters this block and gets
                // its label in the next step.
                eventTypeTextMboundView3 = this.mboundView3.getResources().getString(eventCodeTypeEvent ? R.string.sesolar_event : R.string.sesolar_alarm);
        }
        // The else branch nulls the label when neither 0x1 nor 0x2 was set, but in that case no
        // view is written below either.
        if ((dirtyFlags & 0x3L) != 0) {
                if (eventTypeFault) {
                    eventTypeTextMboundView3 = this.mboundView3.getResources().getString(R.string.sesolar_fault);
                }
        }
        else {
                eventTypeTextMboundView3 = null;
        }

        // All views are written together only when the event changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView1.setVisibility(bVisRoot);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, eventCodeMessage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, eventCodeDetail);
                this.mboundView12.setVisibility(eventNullViewVISIBLEViewGONE);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, eventTypeDrawableMboundView2);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, eventTypeTextMboundView3);
                this.mboundView4.setVisibility(eventTypeEventViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, eventCodeName);
                this.mboundView6.setVisibility(eqNAViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, eventRawString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringValueOfEventCodeCode);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, importanceTextMboundView9);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
