/*
 * Builds FirmwareDownloadViewModel instances for dependency injection. Each get() asks the two
 * stored providers for a firmware utility and a module singleton, then hands both to newInstance,
 * which calls the view model constructor directly. create wraps a pair of providers in a new
 * factory. newInstance can be called on its own when both dependencies are already at hand.
 */
package com.se.module.seevlinkhomesmart.view.feature.connection;

import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster;
import com.se.module.seevlinkhomesmart.injection.FirmwareManagerUtilsInterface;

import javax.inject.Provider;

public final class FirmwareDownloadViewModel_Factory implements Provider<FirmwareDownloadViewModel> {
  private final Provider<FirmwareManagerUtilsInterface> firmwareManagerUtilsProvider;

  private final Provider<ModuleSingletonMaster> moduleSingletonMasterProvider;

  public FirmwareDownloadViewModel_Factory(
      Provider<FirmwareManagerUtilsInterface> firmwareManagerUtilsProvider,
      Provider<ModuleSingletonMaster> moduleSingletonMasterProvider) {
    this.firmwareManagerUtilsProvider = firmwareManagerUtilsProvider;
    this.moduleSingletonMasterProvider = moduleSingletonMasterProvider;
  }

  @Override
  public FirmwareDownloadViewModel get() {
    // The providers are asked again on every call, so whether two view models share dependencies
    // depends on what those providers return.
    return newInstance(firmwareManagerUtilsProvider.get(), moduleSingletonMasterProvider.get());
  }

  public static FirmwareDownloadViewModel_Factory create(
      Provider<FirmwareManagerUtilsInterface> firmwareManagerUtilsProvider,
      Provider<ModuleSingletonMaster> moduleSingletonMasterProvider) {
    return new FirmwareDownloadViewModel_Factory(firmwareManagerUtilsProvider, moduleSingletonMasterProvider);
  }

  public static FirmwareDownloadViewModel newInstance(
      FirmwareManagerUtilsInterface firmwareManagerUtils,
      ModuleSingletonMaster moduleSingletonMaster) {
    return new FirmwareDownloadViewModel(firmwareManagerUtils, moduleSingletonMaster);
  }
}
