/*
 * Binds one string, the value, into the row's number text view. setValue, or setVariable with the
 * value id, stores the string, sets the dirty bit and asks for a rebind. executeBindings later
 * clears the flags and copies the stored string into the view. The dirty flags are only touched
 * under the object's lock, while mValue is written outside it.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

/** A picker row showing its value (generated form). */
public class SesolarListItemNumberPickerBindingImpl extends SesolarListItemNumberPickerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The number text view takes slot 1 of the array that mapBindings fills; slot 0 is the
        // root view.
        sViewsWithIds.put(R.id.numberTextView, 1);
    }

    private long mDirtyFlags = -1L;

    public SesolarListItemNumberPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SesolarListItemNumberPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0), which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Any other variable id is left unset and reported with false.
        if (BR.value != variableId) return false;
        setValue((String) variable);
        return true;
    }

    @Override
    public void setValue(@Nullable String value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null value reaches setText as null, which a TextView shows as empty text.
        numberTextView.setText(mValue);
    }
}
