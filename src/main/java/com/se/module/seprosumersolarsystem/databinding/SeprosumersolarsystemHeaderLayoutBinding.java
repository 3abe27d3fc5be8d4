/*
 * Declares the header's binding: the title text and the back and help icons, with a bindable
 * BaseFragment handler whose flags the generated subclass turns into icon visibility.
 */
package com.se.module.seprosumersolarsystem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seprosumersolarsystem.nam.ui.BaseFragment;

/** Data binding of seprosumersolarsystem_header_layout: back icon, title and help icon of a screen. */
public abstract class SeprosumersolarsystemHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHelp;

  /**
   * Written only by setHandler in the subclass; the back icon's click listener reads it at the
   * moment of the click.
   */
  @Bindable
  protected BaseFragment mHandler;

  protected SeprosumersolarsystemHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerTitle, ImageView imgBack, ImageView imgHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.imgBack = imgBack;
    this.imgHelp = imgHelp;
  }

  /**
   * The screen bindings call this from their executeBindings whenever their headerHandler changes.
   */
  public abstract void setHandler(@Nullable BaseFragment handler);

  @Nullable
  public BaseFragment getHandler() {
    return mHandler;
  }
}
