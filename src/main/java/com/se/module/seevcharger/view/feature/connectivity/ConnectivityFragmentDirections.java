/*
 * Supplies the navigation actions that leave the connectivity screen: two argument-free actions
 * toward the embedded modem and network settings screens, plus the app-wide action to the detected
 * device screen, which it takes from NavGraphDirections instead of building its own.
 */
package com.se.module.seevcharger.view.feature.connectivity;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seevcharger.NavGraphDirections;
import com.se.module.seevcharger.R;

public class ConnectivityFragmentDirections {
  /**
   * Private constructor: the class only carries static factories and is never instantiated.
   */
  private ConnectivityFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConnectivityFragmentToEmbeddedModemFragment() {
    // ActionOnlyNavDirections carries only the action id, so the destination receives an empty
    // argument bundle.
    return new ActionOnlyNavDirections(R.id.action_connectivityFragment_to_embeddedModemFragment);
  }

  @NonNull
  public static NavDirections actionConnectivityFragmentToNetworkSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_connectivityFragment_to_networkSettingsFragment);
  }

  @NonNull
  public static NavDirections actionGlobalDetectedDeviceFragment() {
    return NavGraphDirections.actionGlobalDetectedDeviceFragment();
  }
}
