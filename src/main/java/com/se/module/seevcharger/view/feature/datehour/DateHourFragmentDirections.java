/*
 * Gives the date-hour screen a single navigation action, the app-wide route to the detected device
 * screen, delegated to NavGraphDirections.
 */
package com.se.module.seevcharger.view.feature.datehour;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.se.module.seevcharger.NavGraphDirections;

public class DateHourFragmentDirections {
  private DateHourFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalDetectedDeviceFragment() {
    return NavGraphDirections.actionGlobalDetectedDeviceFragment();
  }
}
