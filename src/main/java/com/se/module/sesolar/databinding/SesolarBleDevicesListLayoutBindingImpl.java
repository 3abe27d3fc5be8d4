/*
 * Keeps the devices handler for the scan-list layout without binding anything to it. There are no
 * dirty flags, no observable registrations and an empty executeBindings, so the three views come
 * only from the id map.
 */
package com.se.module.sesolar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.se.module.sesolar.BR;
import com.se.module.sesolar.R;

import wa.BleDevicesHandler;

/** The scan list; the screen fills its list view itself (generated form). */
public class SesolarBleDevicesListLayoutBindingImpl extends SesolarBleDevicesListLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 hold the title row, info text and list view; slot 0 is the root, four slots
        // in all.
        sViewsWithIds.put(R.id.bleSearchTitleLayout, 1);
        sViewsWithIds.put(R.id.selectInfoTitleView, 2);
        sViewsWithIds.put(R.id.bleDeviceListView, 3);
    }

    public SesolarBleDevicesListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SesolarBleDevicesListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[2],
            (android.widget.ListView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A rebind request still goes through the base class's scheduling, but the pass itself
        // changes nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no state here ever needs binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handler != variableId) return false;
        setHandler((BleDevicesHandler) variable);
        return true;
    }

    @Override
    public void setHandler(@Nullable BleDevicesHandler handler) {
        // Only stores and announces the handler; no rebind follows because no view depends on it.
        this.mHandler = handler;
        notifyPropertyChanged(BR.handler);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
