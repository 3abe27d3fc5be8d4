package com.se.module.seprosumersolarsystem.nam.ui.configuration.systemconfig.configselection;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.se.module.seprosumersolarsystem.SeprosumersolarsystemDirections;

/** Safe-Args directions of the system configuration screen (global actions used from this project). */
public class SystemConfigurationFragmentDirections {
  private SystemConfigurationFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToCommisioningdashboard() {
    return SeprosumersolarsystemDirections.actionToCommisioningdashboard();
  }
}
