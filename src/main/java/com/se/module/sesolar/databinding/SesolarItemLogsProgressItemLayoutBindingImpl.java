/*
 * Binds one log record row to its views: the title from the record's title resource, a state
 * label, a percent label, and two icons for the failed and not-available cases. Setting the
 * logEntry variable, or a change in any of the three observables it exposes (the state field, that
 * state's progress int and its status field), sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then snapshots and clears those bits, moves its listeners to whatever
 * observables the current record holds, and recomputes only the views whose inputs were marked.
 * After construction mDirtyFlags only holds bits 0x1 to 0x10; higher bits exist only in the local
 * copy, where they route the choice of state label.
 */
package com.se.module.sesolar.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;
import com.solrivex.handler.LogsBleFragmentHandler;

public class SesolarItemLogsProgressItemLayoutBindingImpl extends SesolarItemLogsProgressItemLayoutBinding  {

    /**
     * With no included layouts and no views found by id alone, mapBindings locates all six views
     * through their binding tags.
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
    private final LinearLayout mboundView0;
    /**
     * Title text, filled from logEntry.titleRes.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * State label; its text is picked from five string resources by the status chain in
     * executeBindings.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Percent text; it is hidden when the status is FAILED or NOT_AVAILABLE.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Visible only when the status is FAILED.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Visible only when the status is NOT_AVAILABLE.
     */
    @NonNull
    private final ImageView mboundView5;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a six-slot array whose indexes match the mboundView numbers used below.
     */
    public SesolarItemLogsProgressItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SesolarItemLogsProgressItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching localFieldId 0 to 2 in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Ties this binding to the root view so later lookups from that view return it.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x10, which falls in every mask tested later
        // (0x1f, 0x1d, 0x1e, 0x18), so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, so a change that arrives while
        // executeBindings takes its snapshot is kept for the next pass.
        synchronized(this) {
                // Bit map: 0x1 progress int, 0x2 status field, 0x4 state field, 0x8 logEntry, 0x10
                // full rebind. Assigning instead of OR-ing drops the finer bits, which 0x10
                // already covers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only logEntry is recognised; any other id returns false and changes nothing.
        if (BR.logEntry == variableId) {
            setLogEntry((LogsBleFragmentHandler.RecordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogEntry(@Nullable LogsBleFragmentHandler.RecordItem LogEntry) {
        // 0x8 sits in masks 0x1d, 0x1e and 0x18, so a new record refreshes the title, percent and
        // every status-driven view.
        this.mLogEntry = LogEntry;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners that logEntry changed, then schedules executeBindings.
        notifyPropertyChanged(BR.logEntry);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 progress int, 1 status field, 2
        // state field. A true result asks for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLogEntryDownloadProgressProgress((ObservableInt) object, fieldId);
            case 1 :
                return onChangeLogEntryDownloadProgressState((ObservableField<LogsBleFragmentHandler.State>) object, fieldId);
            case 2 :
                return onChangeLogEntryDownloadProgress((ObservableField<LogsBleFragmentHandler.RecordState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogEntryDownloadProgressProgress(ObservableInt LogEntryDownloadProgressProgress, int fieldId) {
        // Only BR._all marks the row dirty; any other field id returns false and causes no rebind.
        // Bit 0x1 is only in masks 0x1f and 0x1d, so only the percent text is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogEntryDownloadProgressState(ObservableField<LogsBleFragmentHandler.State> LogEntryDownloadProgressState, int fieldId) {
        // Bit 0x2 is only in 0x1f and 0x1e, so the state label, percent visibility and icons are
        // recomputed but not the percent text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogEntryDownloadProgress(ObservableField<LogsBleFragmentHandler.RecordState> LogEntryDownloadProgress, int fieldId) {
        // Bit 0x4 is in both 0x1d and 0x1e, because a new state object brings its own progress and
        // status.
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
        synchronized(this) {
            // Taking and clearing the bits in one locked step means any change made during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogsBleFragmentHandler.RecordItem logEntry = mLogEntry;
        ObservableField<LogsBleFragmentHandler.RecordState> LogEntryDownloadProgress = null;
        LogsBleFragmentHandler.RecordState logEntryDownloadProgress = null;
        ObservableField<LogsBleFragmentHandler.State> LogEntryDownloadProgressState = null;
        LogsBleFragmentHandler.State logEntryState = null;
        String progressPercentText = null;
        String stringLogEntryTitleResViewInt = null;
        boolean notStarted = false;
        boolean notAvailable = false;
        boolean failed = false;
        boolean inProgress = false;
        int failedVisibility = 0;
        int notAvailableVisibility = 0;
        int progressVisibility = 0;
        String stateText = null;

        // 0x1f covers every bit mDirtyFlags can hold.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (logEntry != null) {
                // read logEntry.state
                LogEntryDownloadProgress = logEntry.state;
            }
            // Moves listener slot 2 onto the current record's state field; a null value leaves the
            // slot with no listener, so an old record's field no longer triggers rebinds.
            updateRegistration(2, LogEntryDownloadProgress);

            if (LogEntryDownloadProgress != null) {
                // read logEntry.state.get()
                logEntryDownloadProgress = LogEntryDownloadProgress.get();
            }

            // 0x1d: progress, state, logEntry or full rebind.
            if ((dirtyFlags & 0x1dL) != 0) {
                ObservableInt LogEntryDownloadProgressProgress = null;
                if (logEntryDownloadProgress != null) {
                    // read logEntry.state.progress
                    LogEntryDownloadProgressProgress = logEntryDownloadProgress.progress;
                }
                updateRegistration(0, LogEntryDownloadProgressProgress);

                // A missing progress object shows "0%"; a progress of 42 gives "42%".
                progressPercentText = ((LogEntryDownloadProgressProgress != null) ? LogEntryDownloadProgressProgress.get() : 0) + "%";
            }
            // 0x1e: status, state, logEntry or full rebind.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (logEntryDownloadProgress != null) {
                    // read logEntry.state.status
                    LogEntryDownloadProgressState = logEntryDownloadProgress.status;
                }
                updateRegistration(1, LogEntryDownloadProgressState);

                if (LogEntryDownloadProgressState != null) {
                    // read logEntry.state.status.get()
                    logEntryState = LogEntryDownloadProgressState.get();
                }
                // A null status leaves all three flags false.
                notStarted = logEntryState == LogsBleFragmentHandler.State.NOT_STARTED;
                notAvailable = logEntryState == LogsBleFragmentHandler.State.NOT_AVAILABLE;
                failed = logEntryState == LogsBleFragmentHandler.State.FAILED;

                // 0x100000 marks NOT_STARTED; 0x80000 marks any other status and is the only one
                // that leads on to the in-progress test below.
                if (notStarted) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    if (notAvailable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (notAvailable) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // When not failed, 0x80 sends control into the re-check block below, where
                // notAvailable is derived again.
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (failed) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                notAvailableVisibility = notAvailable ? View.VISIBLE : View.GONE;
                failedVisibility = failed ? View.VISIBLE : View.GONE;
            }
            // 0x18: the title depends only on logEntry or a full rebind, and needs a record to
            // read from.
            if ((dirtyFlags & 0x18L) != 0 && logEntry != null) {
                // read logEntry.handler.context
                Context logEntryHandlerContext = logEntry.getHandler().context;
                // A null context leaves the title null, and the title view is then set to null
                // text.
                if (logEntryHandlerContext != null) {
                    // read logEntry.handler.context.getString(logEntry.titleRes)
                    stringLogEntryTitleResViewInt = logEntryHandlerContext.getString(logEntry.titleRes);
                }
            }
        }

        // Second stage, reached when the status is not FAILED (0x80) or not NOT_STARTED (0x80000).
        // It walks the state and status chain again and refreshes both listeners, so the locals
        // hold current values on this path too.
        if ((dirtyFlags & 0x80080L) != 0) {
            if (logEntry != null) {
                LogEntryDownloadProgress = logEntry.state;
            }
            updateRegistration(2, LogEntryDownloadProgress);
            if (LogEntryDownloadProgress != null) {
                logEntryDownloadProgress = LogEntryDownloadProgress.get();
            }
            if (logEntryDownloadProgress != null) {
                LogEntryDownloadProgressState = logEntryDownloadProgress.status;
            }
            updateRegistration(1, LogEntryDownloadProgressState);
            if (LogEntryDownloadProgressState != null) {
                logEntryState = LogEntryDownloadProgressState.get();
            }

            if ((dirtyFlags & 0x80L) != 0) {
                notAvailable = logEntryState == LogsBleFragmentHandler.State.NOT_AVAILABLE;
                if ((dirtyFlags & 0x800L) != 0) {
                    dirtyFlags |= notAvailable ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (notAvailable) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                // IN_PROGRESS sets 0x1000; any other started status sets 0x800, which routes to
                // the completed, failed or not-available label.
                inProgress = logEntryState == LogsBleFragmentHandler.State.IN_PROGRESS;
                if (inProgress) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // For FAILED, progressHidden is true, so the percent view becomes GONE and the failed icon
        // becomes VISIBLE.
        if ((dirtyFlags & 0x1eL) != 0) {
            // the percentage is hidden once the download failed or is not available
            boolean progressHidden = failed || notAvailable;
            dirtyFlags |= progressHidden ? 0x400L : 0x200L;
            progressVisibility = progressHidden ? View.GONE : View.VISIBLE;
        }

        // 0x800 means started but not in progress. Here notAvailable is derived again, and 0x20
        // marks the case where the label is either completed or failed.
        if ((dirtyFlags & 0x800L) != 0) {
            if (logEntry != null) {
                LogEntryDownloadProgress = logEntry.state;
            }
            updateRegistration(2, LogEntryDownloadProgress);
            if (LogEntryDownloadProgress != null) {
                logEntryDownloadProgress = LogEntryDownloadProgress.get();
            }
            if (logEntryDownloadProgress != null) {
                LogEntryDownloadProgressState = logEntryDownloadProgress.status;
            }
            updateRegistration(1, LogEntryDownloadProgressState);
            if (LogEntryDownloadProgressState != null) {
                logEntryState = LogEntryDownloadProgressState.get();
            }
            notAvailable = logEntryState == LogsBleFragmentHandler.State.NOT_AVAILABLE;
            dirtyFlags |= notAvailable ? 0x40L : 0x20L;
            if ((dirtyFlags & 0x1eL) != 0) {
                if (notAvailable) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // Reached for a started status that is neither IN_PROGRESS nor NOT_AVAILABLE: COMPLETED
        // shows the completed text and any other value shows the failed text.
        if ((dirtyFlags & 0x20L) != 0) {
            boolean completed = logEntryState == LogsBleFragmentHandler.State.COMPLETED;
            dirtyFlags |= completed ? 0x10000L : 0x8000L;
            stateText = mboundView2.getResources().getString(completed ? R.string.sesolar_completed : R.string.sesolar_failed);
        }
        // The label checks run in order, each keeping or replacing stateText. Without 0x800 (in
        // progress or not started), stateText is reset to null before the in-progress check.
        if ((dirtyFlags & 0x800L) != 0) {
            if (notAvailable) {
                stateText = mboundView2.getResources().getString(R.string.sesolar_logs_not_available);
            }
        }
        else {
            stateText = null;
        }
        // Without 0x80000 the status is NOT_STARTED, so stateText is cleared and the not-started
        // string is chosen below.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (inProgress) {
                stateText = mboundView2.getResources().getString(R.string.sesolar_in_progress);
            }
        }
        else {
            stateText = null;
        }
        String mboundView2Text = null;
        // Example for NOT_AVAILABLE: not NOT_STARTED gives 0x80, not IN_PROGRESS gives 0x800,
        // notAvailable gives 0x40 and no 0x20, so stateText becomes the not-available string and
        // the in-progress check keeps it.
        if ((dirtyFlags & 0x1eL) != 0) {
            mboundView2Text = notStarted ? mboundView2.getResources().getString(R.string.sesolar_not_started) : stateText;
        }

        // The title is rewritten only when the record changed or a full rebind was asked for.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stringLogEntryTitleResViewInt);
        }
        // The state label and the three visibilities share mask 0x1e, so they always change
        // together.
        if ((dirtyFlags & 0x1eL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            this.mboundView3.setVisibility(progressVisibility);
            this.mboundView4.setVisibility(failedVisibility);
            this.mboundView5.setVisibility(notAvailableVisibility);
        }
        // A progress-only change reaches just this view.
        if ((dirtyFlags & 0x1dL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, progressPercentText);
        }
    }
}
