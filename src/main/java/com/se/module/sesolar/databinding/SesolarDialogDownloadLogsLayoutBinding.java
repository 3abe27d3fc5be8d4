/*
 * Declares the data-bound view holder for the log download dialog, exposing a close button, the
 * list view of log download items and a bindable handler. setHandler is abstract, so a concrete
 * subclass decides how the handler is stored and rebound. The plain inflate and bind calls supply
 * DataBindingUtil's default component and forward to deprecated overloads that take a component
 * explicitly and work against sesolar_dialog_download_logs_layout.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;
import com.solrivex.handler.LogsBleFragmentHandler;

public abstract class SesolarDialogDownloadLogsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button closeBt;

  @NonNull
  public final ListView logDownloadItemsListView;

  /**
   * Holds the last handler given to setHandler, possibly null; getHandler returns it as is.
   */
  @Bindable
  public LogsBleFragmentHandler mHandler;

  public SesolarDialogDownloadLogsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeBt, ListView logDownloadItemsListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBt = closeBt;
    this.logDownloadItemsListView = logDownloadItemsListView;
  }

  public abstract void setHandler(@Nullable LogsBleFragmentHandler handler);

  @Nullable
  public LogsBleFragmentHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SesolarDialogDownloadLogsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarDialogDownloadLogsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SesolarDialogDownloadLogsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SesolarDialogDownloadLogsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SesolarDialogDownloadLogsLayoutBinding>inflateInternal(inflater, R.layout.sesolar_dialog_download_logs_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SesolarDialogDownloadLogsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<SesolarDialogDownloadLogsLayoutBinding>inflateInternal(inflater, R.layout.sesolar_dialog_download_logs_layout, null, false, component);
  }

  @Deprecated
  public static SesolarDialogDownloadLogsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed along with the view and the result is cast to this type, so the view
    // must come from this layout.
    return (SesolarDialogDownloadLogsLayoutBinding)bind(component, view, R.layout.sesolar_dialog_download_logs_layout);
  }
}
