/*
 * Exposes the graph's single global action as a static factory; the private constructor keeps the
 * class from being instantiated.
 */
package com.se.module.seevcharger;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/** Global actions of the module's navigation graph. */
public class NavGraphDirections {
  private NavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalDetectedDeviceFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_detectedDeviceFragment);
  }
}
