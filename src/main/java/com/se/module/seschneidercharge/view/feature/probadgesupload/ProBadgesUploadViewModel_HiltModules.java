/*
 * Holds two nested helpers for ProBadgesUploadViewModel: BindsModule declares an abstract method
 * typing the view model as a ViewModel, and KeyModule returns its fully qualified class name as a
 * string key.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload;

import androidx.lifecycle.ViewModel;

public final class ProBadgesUploadViewModel_HiltModules {
  private ProBadgesUploadViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ProBadgesUploadViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.se.module.seschneidercharge.view.feature.probadgesupload.ProBadgesUploadViewModel";
    }
  }
}
