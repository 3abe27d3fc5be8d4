/*
 * Declares the binding type for the sesolar_text_view_with_swtich layout and offers two ways in:
 * inflate a new view tree from that layout, or bind a tree that already exists. Each shorter
 * overload passes the default DataBindingComponent to the longer one. Both longer forms cast
 * ViewDataBinding's result to this type, so the layout must map to a subclass of it.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

import handler.SwitchTextHandler;

public abstract class SesolarTextViewWithSwtichBinding extends ViewDataBinding {

    /**
     * Written by the subclass in setHandler; getHandler returns it unchanged, and it is null until
     * set.
     */
    @Bindable
    public SwitchTextHandler mHandler;

    public SesolarTextViewWithSwtichBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations store the handler, accept null and schedule a rebind.
     */
    public abstract void setHandler(@Nullable SwitchTextHandler handler);

    @Nullable
    public SwitchTextHandler getHandler() {
        return mHandler;
    }


    @NonNull
    public static SesolarTextViewWithSwtichBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SesolarTextViewWithSwtichBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SesolarTextViewWithSwtichBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sesolar_text_view_with_swtich, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SesolarTextViewWithSwtichBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SesolarTextViewWithSwtichBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated tree comes back detached for the
        // caller to add.
        return (SesolarTextViewWithSwtichBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sesolar_text_view_with_swtich, null, false, bindingComponent);
    }

    public static SesolarTextViewWithSwtichBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SesolarTextViewWithSwtichBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view tree inflated from this layout.
        return (SesolarTextViewWithSwtichBinding)bind(bindingComponent, view, R.layout.sesolar_text_view_with_swtich);
    }
}
