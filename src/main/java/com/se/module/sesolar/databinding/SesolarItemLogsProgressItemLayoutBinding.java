/*
 * Abstract data-binding base for a log progress row that carries one bindable RecordItem.
 * Subclasses implement setLogEntry. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this row's layout id. Overloads without a component
 * pass DataBindingUtil's default DataBindingComponent.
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

public abstract class SesolarItemLogsProgressItemLayoutBinding extends ViewDataBinding {
  /**
   * Public and set through the subclass's setLogEntry; it stays null until a record is assigned,
   * and getLogEntry returns it as is.
   */
  @Bindable
  public LogsBleFragmentHandler.RecordItem mLogEntry;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public SesolarItemLogsProgressItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public LogsBleFragmentHandler.RecordItem getLogEntry() {
    return mLogEntry;
  }

  /**
   * Subclasses must store the record and schedule a rebind so bound views reflect it.
   */
  public abstract void setLogEntry(@Nullable LogsBleFragmentHandler.RecordItem logEntry);

  @NonNull
  public static SesolarItemLogsProgressItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarItemLogsProgressItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the row is added to it only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarItemLogsProgressItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes this row's layout id so the base class creates the matching binding for the inflated
    // view.
    return ViewDataBinding.<SesolarItemLogsProgressItemLayoutBinding>inflateInternal(inflater, R.layout.sesolar_item_logs_progress_item_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SesolarItemLogsProgressItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and no attach.
    return ViewDataBinding.<SesolarItemLogsProgressItemLayoutBinding>inflateInternal(inflater, R.layout.sesolar_item_logs_progress_item_layout, null, false, component);
  }

  public static SesolarItemLogsProgressItemLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component, which may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarItemLogsProgressItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding registered for this layout id; the cast narrows it to this
    // row type.
    return (SesolarItemLogsProgressItemLayoutBinding)bind(component, view, R.layout.sesolar_item_logs_progress_item_layout);
  }
}
