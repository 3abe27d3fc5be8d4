/*
 * Abstract data-binding base for a log list row that carries one bindable RecordItem. Subclasses
 * supply setLogEntry. All inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * bind with this row's layout, passing the default DataBindingComponent when the caller gives
 * none.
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
import com.solrivex.handler.LogsBleFragmentHandler;

public abstract class SesolarItemLogsListItemLayoutBinding extends ViewDataBinding {
  /**
   * Public and written by the subclass's setLogEntry. Until a record is set it stays null, and
   * getLogEntry returns it unchanged.
   */
  @Bindable
  public LogsBleFragmentHandler.RecordItem mLogEntry;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the implementation
   * passes 1 for the record's enabled flag.
   */
  public SesolarItemLogsListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public LogsBleFragmentHandler.RecordItem getLogEntry() {
    return mLogEntry;
  }

  /**
   * The implementation stores the record, marks it dirty, notifies BR.logEntry and requests a
   * rebind, so views update on the next binding pass.
   */
  public abstract void setLogEntry(@Nullable LogsBleFragmentHandler.RecordItem logEntry);

  @NonNull
  public static SesolarItemLogsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarItemLogsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies layout params, and the row joins it only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarItemLogsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SesolarItemLogsListItemLayoutBinding>inflateInternal(inflater, R.layout.sesolar_item_logs_list_item_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SesolarItemLogsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return ViewDataBinding.<SesolarItemLogsListItemLayoutBinding>inflateInternal(inflater, R.layout.sesolar_item_logs_list_item_layout, null, false, component);
  }

  public static SesolarItemLogsListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarItemLogsListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding registered for this layout id from the view; the cast
    // narrows it to this row type.
    return (SesolarItemLogsListItemLayoutBinding)bind(component, view, R.layout.sesolar_item_logs_list_item_layout);
  }
}
