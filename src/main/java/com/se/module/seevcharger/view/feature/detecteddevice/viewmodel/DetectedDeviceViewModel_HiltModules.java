/*
 * Groups the two Hilt modules for DetectedDeviceViewModel: one binds it as a ViewModel, the other
 * supplies the string key it is registered under.
 */
package com.se.module.seevcharger.view.feature.detecteddevice.viewmodel;

import androidx.lifecycle.ViewModel;

public final class DetectedDeviceViewModel_HiltModules {
  private DetectedDeviceViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DetectedDeviceViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the view model's fully qualified class name, including the viewmodel
      // subpackage.
      return "com.se.module.seevcharger.view.feature.detecteddevice.viewmodel.DetectedDeviceViewModel";
    }
  }
}
