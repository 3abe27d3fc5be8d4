/*
 * Exposes the FirmwareManagerUtilsInterface produced by a FirmwareManagerUtils module to
 * dependency injection. get delegates to the static provideFirmwareManagerUtils, which rejects a
 * null result.
 */
package com.se.module.seevlinkhomesmart.injection;

import java.util.Objects;

import dagger.internal.Factory;

public final class FirmwareManagerUtils_ProvideFirmwareManagerUtilsFactory implements Factory<FirmwareManagerUtilsInterface> {
  private final FirmwareManagerUtils module;

  public FirmwareManagerUtils_ProvideFirmwareManagerUtilsFactory(FirmwareManagerUtils module) {
    this.module = module;
  }

  @Override
  public FirmwareManagerUtilsInterface get() {
    return provideFirmwareManagerUtils(module);
  }

  public static FirmwareManagerUtils_ProvideFirmwareManagerUtilsFactory create(
      FirmwareManagerUtils module) {
    return new FirmwareManagerUtils_ProvideFirmwareManagerUtilsFactory(module);
  }

  public static FirmwareManagerUtilsInterface provideFirmwareManagerUtils(
      FirmwareManagerUtils instance) {
    FirmwareManagerUtilsInterface utils = instance.provideFirmwareManagerUtils();
    // If the module returns null, a NullPointerException carrying this message is thrown instead
    // of passing null on to dependents.
    Objects.requireNonNull(utils, "Cannot return null from a non-@Nullable @Provides method");
    return utils;
  }
}
