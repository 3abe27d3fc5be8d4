/*
 * Holds typed references to the views of the sesolar_fragment_language_select layout: a flag icon,
 * a language icon, a label, the selected-language text and their containers. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal. The bind overloads attach
 * to a view that already exists. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and hands them to
 * the constructor. No bindable variables are declared, so callers set texts and images on the
 * exposed fields directly.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.sesolar.R;

public abstract class SesolarFragmentLanguageSelectBinding extends ViewDataBinding {@NonNull
    public final ImageView ivFlag;
  @NonNull
    public final ImageView ivLanguage;
  @NonNull
    public final TextView labelTextView;
  @NonNull
    public final LinearLayout languageLyt;
  @NonNull
    public final RelativeLayout rlLanguageSelect;
  @NonNull
    public final TextView tvSelectedLanguage;

  /**
   * Each argument lands in the final field of the same name, so the subclass must pass flag icon,
   * language icon, label, container, row, selected text in that order.
   */
  public SesolarFragmentLanguageSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFlag, ImageView ivLanguage, TextView labelTextView,
      LinearLayout languageLyt, RelativeLayout rlLanguageSelect, TextView tvSelectedLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.ivLanguage = ivLanguage;
    this.labelTextView = labelTextView;
    this.languageLyt = languageLyt;
    this.rlLanguageSelect = rlLanguageSelect;
    this.tvSelectedLanguage = tvSelectedLanguage;
  }

  @NonNull
  public static SesolarFragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent true adds the inflated root to parent. False only borrows parent's layout
   * parameters.
   */
  @NonNull
  public static SesolarFragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads still work and carry the layout id that the others all reach.
   */
  @Deprecated
  @NonNull
  public static SesolarFragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SesolarFragmentLanguageSelectBinding>inflateInternal(inflater, R.layout.sesolar_fragment_language_select, parent, attachToParent, component);
  }

  /**
   * Equivalent to the four-argument form with no parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static SesolarFragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarFragmentLanguageSelectBinding>inflateInternal(inflater, R.layout.sesolar_fragment_language_select, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component.
   */
  public static SesolarFragmentLanguageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view coming from sesolar_fragment_language_select.
   */
  @Deprecated
  public static SesolarFragmentLanguageSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SesolarFragmentLanguageSelectBinding)bind(component, view, R.layout.sesolar_fragment_language_select);
  }
}
