/*
 * Exposes to the AC PV capacity screen the navigation action to the commissioning dashboard,
 * delegating to the graph's global action.
 */
package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.acpv;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.se.module.seprosumersolarsystem.SeprosumersolarsystemDirections;

/** Safe-Args directions of ACPVCapacityFragment (global actions it uses). */
public class ACPVCapacityFragmentDirections {
  /**
   * Static holder; not instantiated.
   */
  private ACPVCapacityFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToCommisioningdashboard() {
    return SeprosumersolarsystemDirections.actionToCommisioningdashboard();
  }
}
