/*
 * Declares the binding type for the sesolar_text_view_with_two_fields layout. It exposes four of
 * the layout's views as final fields and holds a TwoFieldsHandler variable that subclasses bind.
 * Callers get an instance by inflating the layout or by binding an existing view tree. The shorter
 * overloads supply the default DataBindingComponent, and the longer ones cast the lookup result to
 * this type.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

import ra.TwoFieldsHandler;

public abstract class SesolarTextViewWithTwoFieldsBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the views the concrete binding found in the layout; the
     * reference cannot be replaced afterwards.
     */
    @NonNull
    public final TextView firstValueTextView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView secondValueTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Written by the subclass in setHandler; getHandler returns it unchanged, and it is null until
     * set.
     */
    @Bindable
    public TwoFieldsHandler mHandler;

    /**
     * The concrete subclass passes the layout's views in this order; the parameter layout_2 is
     * stored in the field layout.
     */
    public SesolarTextViewWithTwoFieldsBinding(Object bindingComponent, View root, int localFieldCount
  , TextView firstValueTextView
  , LinearLayout layout_2
  , TextView secondValueTextView
  , TextView titleTextView
) {
        super(bindingComponent, root, localFieldCount);
        this.firstValueTextView = firstValueTextView;
        this.layout = layout_2;
        this.secondValueTextView = secondValueTextView;
        this.titleTextView = titleTextView;
    }

    public abstract void setHandler(@Nullable TwoFieldsHandler handler);

    @Nullable
    public TwoFieldsHandler getHandler() {
        return mHandler;
    }


    @NonNull
    public static SesolarTextViewWithTwoFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot decides whether the new tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SesolarTextViewWithTwoFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SesolarTextViewWithTwoFieldsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sesolar_text_view_with_two_fields, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SesolarTextViewWithTwoFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SesolarTextViewWithTwoFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view comes back detached, for the
        // caller to add.
        return (SesolarTextViewWithTwoFieldsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sesolar_text_view_with_two_fields, null, false, bindingComponent);
    }

    public static SesolarTextViewWithTwoFieldsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SesolarTextViewWithTwoFieldsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view tree inflated from this layout.
        return (SesolarTextViewWithTwoFieldsBinding)bind(bindingComponent, view, R.layout.sesolar_text_view_with_two_fields);
    }
}
