/*
 * Concrete binding for the log list row. It maps the root LinearLayout, two TextViews and a
 * CheckBox, and fills them with a RecordItem's localized title, a ".csv" file name and its enabled
 * flag. Changes set bits in mDirtyFlags under the instance lock and request a rebind;
 * executeBindings then takes and clears those bits and updates only the views they cover. The
 * record's ObservableBoolean is observed in slot 0, so toggling it refreshes the checkbox. A tap
 * on the row reaches _internalCallbackOnClick, which flips that flag and calls the record's
 * handler.
 */
package com.se.module.sesolar.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.se.module.sesolar.BR;

/**
 * Implementing Listener lets mCallback58 forward row clicks, tagged with source id 1, into
 * _internalCallbackOnClick.
 */
public class SesolarItemLogsListItemLayoutBindingImpl extends SesolarItemLogsListItemLayoutBinding implements com.se.module.sesolar.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings yields just the four bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    /**
     * Created once in the constructor and installed on the root during the first full rebind; it
     * never changes afterwards.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    // Dirty flags: 0x1 logEntry.enabled, 0x2 logEntry, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public SesolarItemLogsListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the bindings array, and indexes 0 to 3 match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SesolarItemLogsListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: logEntry.enabled, registered at slot 0.
        super(bindingComponent, root, 1
            );
        android.widget.LinearLayout bindingHolder_item_root = (android.widget.LinearLayout) bindings[0];
        this.mboundView0 = bindingHolder_item_root;
        // Each view's lookup tag is cleared once it has been found; setRootTag then records this
        // binding on the root.
        bindingHolder_item_root.setTag(null);
        android.widget.TextView bindingHolder_logName = (android.widget.TextView) bindings[1];
        this.mboundView1 = bindingHolder_logName;
        bindingHolder_logName.setTag(null);
        android.widget.TextView bindingHolder_logFileName = (android.widget.TextView) bindings[2];
        this.mboundView2 = bindingHolder_logFileName;
        bindingHolder_logFileName.setTag(null);
        android.widget.CheckBox bindingHolder_logEnabled = (android.widget.CheckBox) bindings[3];
        this.mboundView3 = bindingHolder_logEnabled;
        bindingHolder_logEnabled.setTag(null);
        setRootTag(root);
        mCallback58 = new com.se.module.sesolar.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first binding pass installs the click listener and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 alone passes all three masks used in
                // executeBindings (0x7, 0x6 and 0x4), so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so callers can tell that this layout has no
        // such variable.
        if (BR.logEntry == variableId) {
            setLogEntry((com.solrivex.handler.LogsBleFragmentHandler.RecordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogEntry(@Nullable com.solrivex.handler.LogsBleFragmentHandler.RecordItem LogEntry) {
        this.mLogEntry = LogEntry;
        synchronized(this) {
            // Bit 0x2 falls inside masks 0x6 and 0x7, so a new record refreshes the name, the file
            // name and the checkbox, and re-registers the observed flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.logEntry);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot is ignored and reports
                // no change.
                return onChangeLogEntryIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogEntryIsSelected(androidx.databinding.ObservableBoolean LogEntryIsSelected, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag dirty; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once, so the null check and the toggle act on the same record even if
        // setLogEntry runs meanwhile.
        com.solrivex.handler.LogsBleFragmentHandler.RecordItem logEntry = mLogEntry;

        // True when a record is bound; a click before setLogEntry does nothing.
        boolean logEntryJavaLangObjectNull = (logEntry) != (null);
        if (logEntryJavaLangObjectNull) {
            // toggle the selection, then let the handler refresh its state
            ObservableBoolean isSelected = logEntry.enabled;
            // Setting the observable also fires its change, which sets bit 0x1 and later updates
            // the checkbox.
            isSelected.set(!isSelected.get());
            // Runs after the toggle, so the handler sees the new selection state.
            logEntry.getHandler().updateSelectionFlags();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: changes that arrive during this pass set fresh bits
            // and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logEntryTitleConcatCsv = null;
        java.lang.String logEntryTitle = null;
        ObservableBoolean logEntryIsSelected = null;
        boolean logEntryIsSelectedGet = false;
        com.solrivex.handler.LogsBleFragmentHandler.RecordItem logEntry = mLogEntry;
        java.lang.String logEntryRecordHandlerRetContext = null;
        Context logEntryRecordHandlerContext = null;

        // Any dirty bit re-reads the flag. For example, if only 0x1 is set (flag toggled), the 0x6
        // block is skipped and only the checkbox changes.
        if ((dirtyFlags & 0x7L) != 0) {
            if (logEntry != null) {
                // read logEntry.enabled
                logEntryIsSelected = logEntry.enabled;
            }
            // Moves the slot-0 listener to the current record's flag; passing null when no record
            // is bound only removes the previous listener.
            updateRegistration(0, logEntryIsSelected);

            if (logEntryIsSelected != null) {
                // read logEntry.enabled.get()
                logEntryIsSelectedGet = logEntryIsSelected.get();
            }
            // Title and context are read only when the record itself changed (0x2) or on a full
            // rebind (0x4).
            if ((dirtyFlags & 0x6L) != 0) {
                if (logEntry != null) {
                    // read logEntry.title
                    logEntryTitle = logEntry.getTitle();
                    // read logEntry.recordHandler.context
                    logEntryRecordHandlerContext = logEntry.recordHandler.context;
                    // Without a context the localized name stays null, and the name TextView is
                    // given null.
                    if (logEntryRecordHandlerContext != null) {
                        // read logEntry.recordHandler.context.getString(logEntry.titleRes)
                        logEntryRecordHandlerRetContext = logEntryRecordHandlerContext.getString(logEntry.titleRes);
                    }
                }
                // Builds the file name shown in the second TextView, e.g. title "events" becomes
                // "events.csv".
                logEntryTitleConcatCsv = logEntryTitle + ".csv";
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is set only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The first TextView shows the localized title resource, and the second shows the
            // title-based file name.
            TextViewBindingAdapter.setText(this.mboundView1, logEntryRecordHandlerRetContext);
            TextViewBindingAdapter.setText(this.mboundView2, logEntryTitleConcatCsv);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The checkbox mirrors the enabled flag and is unchecked when no record is bound.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, logEntryIsSelectedGet);
        }
    }
}
