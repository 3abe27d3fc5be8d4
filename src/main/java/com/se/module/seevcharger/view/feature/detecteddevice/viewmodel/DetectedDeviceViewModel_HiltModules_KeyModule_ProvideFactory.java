/*
 * Exposes the detected device view model key as a Dagger Factory of String. It delegates to
 * KeyModule.provide and shares one stateless instance through a holder class, so create never
 * allocates.
 */
package com.se.module.seevcharger.view.feature.detecteddevice.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DetectedDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetectedDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = DetectedDeviceViewModel_HiltModules.KeyModule.provide();
    // Throws if the module returns null, so callers always receive a non-null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded; JVM class initialisation handles thread
     * safety without explicit locking.
     */
    private static final DetectedDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetectedDeviceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DetectedDeviceViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
