/*
 * Base class for the number picker row's data binding. It holds the numberTextView and a bindable
 * string value, and provides static ways to inflate or bind the row. The plain inflate and bind
 * overloads pass DataBindingUtil's default component to the deprecated ones, which inflate the
 * number-picker layout or bind an existing view against it. setValue is abstract and left to a
 * concrete subclass.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

public abstract class SesolarListItemNumberPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView numberTextView;

  @Bindable
  public String mValue;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  public SesolarListItemNumberPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView numberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberTextView = numberTextView;
  }

  /**
   * Subclasses decide how a new value is stored and shown; getValue reads mValue.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static SesolarListItemNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SesolarListItemNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SesolarListItemNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the number-picker layout and returns the binding the library maps
    // to it, cast to this type.
    return ViewDataBinding.<SesolarListItemNumberPickerBinding>inflateInternal(inflater, R.layout.sesolar_list_item_number_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SesolarListItemNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarListItemNumberPickerBinding>inflateInternal(inflater, R.layout.sesolar_list_item_number_picker, null, false, component);
  }

  public static SesolarListItemNumberPickerBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SesolarListItemNumberPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to come from the number-picker layout, since that layout id is passed
    // to the library's bind.
    return (SesolarListItemNumberPickerBinding)bind(component, view, R.layout.sesolar_list_item_number_picker);
  }
}
