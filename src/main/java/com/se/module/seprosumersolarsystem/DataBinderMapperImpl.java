/*
 * Maps five bound layouts to their binding classes. getDataBinder checks that the root view
 * carries the expected tag before it builds a binding, and getLayoutId goes the other way, from
 * tag to layout id. convertBrIdToString names the bound variable ids. Ids and tags this mapper
 * does not know give null or 0, and the base adapters mapper is listed as its one dependency.
 */
package com.se.module.seprosumersolarsystem;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.seprosumersolarsystem.databinding.SeprosumersolarsystemCommissioningCompleteFragmentBindingImpl;
import com.se.module.seprosumersolarsystem.databinding.SeprosumersolarsystemFragmentAcPvCapacityBindingImpl;
import com.se.module.seprosumersolarsystem.databinding.SeprosumersolarsystemFragmentDcPvCapacityBindingImpl;
import com.se.module.seprosumersolarsystem.databinding.SeprosumersolarsystemFragmentGridCodeSelectionBindingImpl;
import com.se.module.seprosumersolarsystem.databinding.SeprosumersolarsystemHeaderLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

/** Data binding's generated mapper of this module: a bound layout is known by its id and by its root tag "layout/<name>_0". */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * LAYOUTS and TAGS are parallel: index i of each names the same layout, and the switch in
   * getDataBinder uses that same order. An entry added to one needs its twin at the same index in
   * the other, and a matching case below.
   */
  private static final int[] LAYOUTS = {
      R.layout.seprosumersolarsystem_commissioning_complete_fragment,
      R.layout.seprosumersolarsystem_fragment_ac_pv_capacity,
      R.layout.seprosumersolarsystem_fragment_dc_pv_capacity,
      R.layout.seprosumersolarsystem_fragment_grid_code_selection,
      R.layout.seprosumersolarsystem_header_layout
  };

  private static final String[] TAGS = {
      "layout/seprosumersolarsystem_commissioning_complete_fragment_0",
      "layout/seprosumersolarsystem_fragment_ac_pv_capacity_0",
      "layout/seprosumersolarsystem_fragment_dc_pv_capacity_0",
      "layout/seprosumersolarsystem_fragment_grid_code_selection_0",
      "layout/seprosumersolarsystem_header_layout_0"
  };

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The loop has no break, so the last matching index is kept; index stays -1 when the id is not
    // one of these layouts, and the caller then gets null.
    int index = -1;
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] == layoutId) {
        index = i;
      }
    }
    if (index < 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For example, a layoutId of the DC-PV capacity layout gives index 2, and the view's tag must
    // then equal "layout/seprosumersolarsystem_fragment_dc_pv_capacity_0".
    if (!TAGS[index].equals(tag)) {
      throw new IllegalArgumentException("The tag for " + TAGS[index] + " is invalid. Received: " + tag);
    }
    switch (index) {
      case 0:
        return new SeprosumersolarsystemCommissioningCompleteFragmentBindingImpl(component, view);
      case 1:
        return new SeprosumersolarsystemFragmentAcPvCapacityBindingImpl(component, view);
      case 2:
        return new SeprosumersolarsystemFragmentDcPvCapacityBindingImpl(component, view);
      case 3:
        return new SeprosumersolarsystemFragmentGridCodeSelectionBindingImpl(component, view);
      // Only index 4, the header layout, reaches here, since index is at least 0 and below
      // LAYOUTS.length.
      default:
        return new SeprosumersolarsystemHeaderLayoutBindingImpl(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag matches no entry and gives 0.
    for (int i = 0; i < TAGS.length; i++) {
      if (TAGS[i].equals(tag)) {
        return LAYOUTS[i];
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all:
        return "_all";
      case BR.handler:
        return "handler";
      case BR.headerHandler:
        return "headerHandler";
      default:
        return null;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
