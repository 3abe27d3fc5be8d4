/*
 * Concrete binding of the no-firmware-file layout. It stores the handler and notifies observers,
 * but binds nothing to views. It keeps no dirty flags, so hasPendingBindings is always false,
 * executeBindings does nothing and invalidateAll only requests a rebind.
 */
package com.se.module.sesolar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.se.module.sesolar.BR;

import handlers.FirmwareFilesListHandler;

/** The "no firmware file" message of the file list (generated form). */
public class SesolarNoFirmwareFileAvailableLayoutBindingImpl extends SesolarNoFirmwareFileAvailableLayoutBinding {
    public SesolarNoFirmwareFileAvailableLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root and no id map, since the layout gives no child view a binding
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SesolarNoFirmwareFileAvailableLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handler != variableId) return false;
        setHandler((FirmwareFilesListHandler) variable);
        return true;
    }

    @Override
    public void setHandler(@Nullable FirmwareFilesListHandler handler) {
        this.mHandler = handler;
        // Only BR.handler observers hear of the change; no rebind is requested, as no view reads
        // the handler.
        notifyPropertyChanged(BR.handler);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty: no view expression in this binding depends on the handler.
     */
    @Override
    protected void executeBindings() {
    }
}
