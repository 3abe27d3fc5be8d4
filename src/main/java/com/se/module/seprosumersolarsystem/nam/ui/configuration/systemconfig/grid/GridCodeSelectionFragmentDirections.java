/*
 * Gives the grid-code selection screen its two onward actions, to ACPV and to GridCodeJA, each
 * delegating to the global action of SeprosumersolarsystemDirections with the next step as its
 * argument.
 */
package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.grid;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.se.module.seprosumersolarsystem.SeprosumersolarsystemDirections;
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse;

/** Safe-Args directions of GridCodeSelectionFragment (global actions used from this project). */
public class GridCodeSelectionFragmentDirections {
  /**
   * Only static members; no instances.
   */
  private GridCodeSelectionFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToACPV actionToACPV(@NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToACPV(nextStep);
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGridCodeJA actionToGridCodeJA(@NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToGridCodeJA(nextStep);
  }
}
