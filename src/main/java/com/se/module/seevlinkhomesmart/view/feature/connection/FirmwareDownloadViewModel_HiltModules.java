/*
 * Holds the two binding pieces for FirmwareDownloadViewModel: BindsModule maps it to ViewModel,
 * and KeyModule supplies its lookup key.
 */
package com.se.module.seevlinkhomesmart.view.feature.connection;

import androidx.lifecycle.ViewModel;

public final class FirmwareDownloadViewModel_HiltModules {
  private FirmwareDownloadViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(FirmwareDownloadViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      // The key is the view model's fully qualified class name written as a literal, so moving or
      // renaming the class means changing this string too.
      return "com.se.module.seevlinkhomesmart.view.feature.connection.FirmwareDownloadViewModel";
    }
  }
}
