/*
 * Marks the onboarding settings screen as having back navigation, which returns to the previous
 * destination.
 */
package com.valvador.configelec.fragment.onboarding;

import androidx.navigation.NavController;

import navigation.BaseNavigationFragment;

public class OnBoardingSettingsFragment extends BaseNavigationFragment {
  @Override
  public boolean hasBackNavigation() {
    return true;
  }

  @Override
  public void navigateBack(NavController navController) {
    // Pops only the top destination of the back stack.
    navController.popBackStack();
  }
}
