/*
 * Holds typed references to the views of the sesolar_fragment_ble_setup_review layout, plus a
 * bindable BleSetupReviewHandler variable for that screen. The static inflate overloads build the
 * layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that is
 * already inflated from that layout. Overloads that take no component fall through to
 * DataBindingUtil.getDefaultComponent(). The class is abstract: a concrete subclass supplies
 * setHandler, so callers obtain instances only through these factories and then read the public
 * view fields or set a handler.
 */
package com.se.module.sesolar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.se.module.sesolar.R;

import handler.BleSetupReviewHandler;

public abstract class SesolarFragmentBleSetupReviewBinding extends ViewDataBinding {@NonNull
    public final LinearLayout advanceSettingLayout;
  @NonNull
    public final ImageView blueIcon;
  @NonNull
    public final ImageView faultIconView;
  @NonNull
    public final View firstLineView;
  @NonNull
    public final ImageView imgGrid;
  @NonNull
    public final ImageView imgInverter;
  @NonNull
    public final ImageView imgSolar;
  @NonNull
    public final ImageView orangeIcon;
  @NonNull
    public final View secondLineView;
  @NonNull
    public final Button seeReportView;
  @NonNull
    public final ImageView stateIconView;
  @NonNull
    public final TextView stateTextView;
  @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Handler that the layout's expressions read. It stays null until a handler is set, and
   * getHandler returns it unchanged.
   */
  @Bindable
  public BleSetupReviewHandler mHandler;

  /**
   * Each view field is assigned exactly once here, so the arguments must arrive in this exact
   * order. _localFieldCount is handed to ViewDataBinding as the number of observed local fields.
   */
  public SesolarFragmentBleSetupReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout advanceSettingLayout, ImageView blueIcon,
      ImageView faultIconView, View firstLineView, ImageView imgGrid, ImageView imgInverter,
      ImageView imgSolar, ImageView orangeIcon, View secondLineView, Button seeReportView,
      ImageView stateIconView, TextView stateTextView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advanceSettingLayout = advanceSettingLayout;
    this.blueIcon = blueIcon;
    this.faultIconView = faultIconView;
    this.firstLineView = firstLineView;
    this.imgGrid = imgGrid;
    this.imgInverter = imgInverter;
    this.imgSolar = imgSolar;
    this.orangeIcon = orangeIcon;
    this.secondLineView = secondLineView;
    this.seeReportView = seeReportView;
    this.stateIconView = stateIconView;
    this.stateTextView = stateTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Left abstract, so how a new handler reaches the views depends on the concrete subclass. The
   * signature accepts null.
   */
  public abstract void setHandler(@Nullable BleSetupReviewHandler handler);

  @Nullable
  public BleSetupReviewHandler getHandler() {
    return mHandler;
  }

  /**
   * Shortest entry point: it inflates with no parent and the default component.
   */
  @NonNull
  public static SesolarFragmentBleSetupReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, the parent only supplies layout parameters and the returned root is
   * not added to it. Parent may be null.
   */
  @NonNull
  public static SesolarFragmentBleSetupReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is the single link between this class and its XML. Renaming the layout without
   * updating it here breaks both inflate paths.
   */
  @Deprecated
  @NonNull
  public static SesolarFragmentBleSetupReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SesolarFragmentBleSetupReviewBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_setup_review, parent, attachToParent, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToParent false.
   */
  @Deprecated
  @NonNull
  public static SesolarFragmentBleSetupReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SesolarFragmentBleSetupReviewBinding>inflateInternal(inflater, R.layout.sesolar_fragment_ble_setup_review, null, false, component);
  }

  /**
   * Wraps an existing view tree. The cast in the two-argument bind assumes the view was inflated
   * from sesolar_fragment_ble_setup_review.
   */
  public static SesolarFragmentBleSetupReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
   */
  @Deprecated
  public static SesolarFragmentBleSetupReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SesolarFragmentBleSetupReviewBinding)bind(component, view, R.layout.sesolar_fragment_ble_setup_review);
  }
}
