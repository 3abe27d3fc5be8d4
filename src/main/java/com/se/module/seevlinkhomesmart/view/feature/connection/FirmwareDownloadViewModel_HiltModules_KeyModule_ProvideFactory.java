/*
 * Exposes the view model's key string as a Provider. get() and the static provide() both read
 * KeyModule.provide() and refuse a null result. create always returns the one shared instance in
 * InstanceHolder, which the JVM builds on first access to that holder.
 */
package com.se.module.seevlinkhomesmart.view.feature.connection;

import java.util.Objects;

import javax.inject.Provider;

public final class FirmwareDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FirmwareDownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String provided = FirmwareDownloadViewModel_HiltModules.KeyModule.provide();
    // A null key throws NullPointerException with this message instead of being passed on.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static final class InstanceHolder {
    private static final FirmwareDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirmwareDownloadViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
