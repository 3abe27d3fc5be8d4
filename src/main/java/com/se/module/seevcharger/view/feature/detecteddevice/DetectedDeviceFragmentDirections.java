/*
 * Supplies the navigation actions out of the detected device screen: three argument-free actions
 * toward the home page, define PIN code and enter PIN code screens, plus the app-wide action to
 * the detected device screen itself.
 */
package com.se.module.seevcharger.view.feature.detecteddevice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seevcharger.NavGraphDirections;
import com.se.module.seevcharger.R;

public class DetectedDeviceFragmentDirections {
  private DetectedDeviceFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDetectedDeviceFragmentToHomePageFragment() {
    // ActionOnlyNavDirections carries only the action id, so these destinations get an empty
    // argument bundle.
    return new ActionOnlyNavDirections(R.id.action_detectedDeviceFragment_to_homePageFragment);
  }

  @NonNull
  public static NavDirections actionDetectedDeviceFragmentToDefinePinCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_detectedDeviceFragment_to_definePinCodeFragment);
  }

  @NonNull
  public static NavDirections actionDetectedDeviceFragmentToEnterPinCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_detectedDeviceFragment_to_enterPinCodeFragment);
  }

  @NonNull
  public static NavDirections actionGlobalDetectedDeviceFragment() {
    // Delegates to NavGraphDirections, so this screen uses the same global action as the
    // connectivity and date-hour screens.
    return NavGraphDirections.actionGlobalDetectedDeviceFragment();
  }
}
