/*
 * Builds a GetChargerInfoUseCase from three providers: one for the charge-name use case, one for
 * time settings and one for product status. The static create wraps the providers in a factory.
 * Each get() then pulls a value from every provider and passes them to newInstance, which only
 * calls the constructor. Nothing is cached here, so whether instances are shared depends on the
 * providers.
 */
package com.se.module.seschneidercharge.model.usecases.chargerinfo;

import dagger.internal.Factory;

import com.se.module.seschneidercharge.model.usecases.evsename.GetChargeNameUseCase;
import com.se.module.seschneidercharge.model.usecases.time.GetTimeSettingsUseCase;

import javax.inject.Provider;

public final class GetChargerInfoUseCase_Factory implements Factory<GetChargerInfoUseCase> {
  private final Provider<GetChargeNameUseCase> getChargeNameUseCaseProvider;

  private final Provider<GetTimeSettingsUseCase> getTimeSettingsUseCaseProvider;

  private final Provider<GetProductStatusUseCase> getProductStatusUseCaseProvider;

  public GetChargerInfoUseCase_Factory(
      Provider<GetChargeNameUseCase> getChargeNameUseCaseProvider,
      Provider<GetTimeSettingsUseCase> getTimeSettingsUseCaseProvider,
      Provider<GetProductStatusUseCase> getProductStatusUseCaseProvider) {
    this.getChargeNameUseCaseProvider = getChargeNameUseCaseProvider;
    this.getTimeSettingsUseCaseProvider = getTimeSettingsUseCaseProvider;
    this.getProductStatusUseCaseProvider = getProductStatusUseCaseProvider;
  }

  @Override
  public GetChargerInfoUseCase get() {
    // Providers are asked in constructor-argument order. Whether each call returns a new or shared
    // object is decided by that provider, not by this factory.
    return newInstance(getChargeNameUseCaseProvider.get(), getTimeSettingsUseCaseProvider.get(), getProductStatusUseCaseProvider.get());
  }

  public static GetChargerInfoUseCase_Factory create(
      Provider<GetChargeNameUseCase> getChargeNameUseCaseProvider,
      Provider<GetTimeSettingsUseCase> getTimeSettingsUseCaseProvider,
      Provider<GetProductStatusUseCase> getProductStatusUseCaseProvider) {
    return new GetChargerInfoUseCase_Factory(getChargeNameUseCaseProvider, getTimeSettingsUseCaseProvider, getProductStatusUseCaseProvider);
  }

  /**
   * Lets callers that already hold the three use cases build one directly. It adds nothing beyond
   * the constructor call.
   */
  public static GetChargerInfoUseCase newInstance(GetChargeNameUseCase getChargeNameUseCase,
      GetTimeSettingsUseCase getTimeSettingsUseCase, GetProductStatusUseCase getProductStatusUseCase) {
    return new GetChargerInfoUseCase(getChargeNameUseCase, getTimeSettingsUseCase, getProductStatusUseCase);
  }
}
