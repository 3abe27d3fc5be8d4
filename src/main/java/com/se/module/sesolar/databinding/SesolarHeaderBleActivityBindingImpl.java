/*
 * Turns the header handler's three visibility flags into the visibility of the help, back and
 * action icons, and routes each icon's click to the matching handler method. Each flag is
 * registered under its own local id, so flipping one schedules a pass that rewrites all three
 * icons; a new handler does the same through its own dirty bit. The title text is left alone.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

import wa.BleHeaderHandler;

/** Shows the header icons the handler asks for and sends their clicks to it (generated form). */
public class SesolarHeaderBleActivityBindingImpl extends SesolarHeaderBleActivityBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 hold the title and the three icons; slot 0 is the root, five slots in all.
        sViewsWithIds.put(R.id.headerTextView, 1);
        sViewsWithIds.put(R.id.iv_help_header, 2);
        sViewsWithIds.put(R.id.iv_back_header, 3);
        sViewsWithIds.put(R.id.iv_action_header, 4);
    }

    /**
     * Bits 0, 1 and 2 follow the help, back and action flags, and bit 3 (0x8) the handler; the
     * value is -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SesolarHeaderBleActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SesolarHeaderBleActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2],
            (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handler != variableId) return false;
        setHandler((BleHeaderHandler) variable);
        return true;
    }

    @Override
    public void setHandler(@Nullable BleHeaderHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            // For example, the back flag, local id 1, sets 1L << 1 = 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a flag flipped during this pass sets its bit again and gets
            // another pass.
            mDirtyFlags = 0;
        }
        BleHeaderHandler handler = mHandler;
        ObservableBoolean help = handler == null ? null : handler.helpVisible;
        ObservableBoolean back = handler == null ? null : handler.backVisible;
        ObservableBoolean action = handler == null ? null : handler.actionVisible;
        // Re-registering under the same id drops the listener on a previous handler's flag, and
        // null drops it entirely.
        updateRegistration(0, help);
        updateRegistration(1, back);
        updateRegistration(2, action);
        // An icon shows only when its flag exists and is true; with no handler, all three are
        // hidden.
        ivHelpHeader.setVisibility(help != null && help.get() ? View.VISIBLE : View.GONE);
        ivBackHeader.setVisibility(back != null && back.get() ? View.VISIBLE : View.GONE);
        ivActionHeader.setVisibility(action != null && action.get() ? View.VISIBLE : View.GONE);
        // With no handler the click listeners are removed too.
        ivHelpHeader.setOnClickListener(handler == null ? null : v -> handler.onHelpClick());
        ivBackHeader.setOnClickListener(handler == null ? null : v -> handler.onBackClick());
        ivActionHeader.setOnClickListener(handler == null ? null : v -> handler.onActionClick());
    }
}
