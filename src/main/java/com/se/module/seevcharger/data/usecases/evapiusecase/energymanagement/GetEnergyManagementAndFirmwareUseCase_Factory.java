/*
 * Supplies GetEnergyManagementAndFirmwareUseCase instances to dependency injection by pulling both
 * of its dependencies from providers. create wraps the providers once, and get resolves them each
 * time it is called, so whether the use cases are shared depends on how those providers are
 * scoped.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.energymanagement;

import com.se.module.seevcharger.data.usecases.evapiusecase.productinfo.GetProductInfoUseCase;

import javax.inject.Provider;

public final class GetEnergyManagementAndFirmwareUseCase_Factory implements Provider<GetEnergyManagementAndFirmwareUseCase> {
  private final Provider<GetEnergyManagementInformationUseCase> getEnergyManagementInformationUseCaseProvider;

  private final Provider<GetProductInfoUseCase> getProductInfoUseCaseProvider;

  public GetEnergyManagementAndFirmwareUseCase_Factory(
      Provider<GetEnergyManagementInformationUseCase> getEnergyManagementInformationUseCaseProvider,
      Provider<GetProductInfoUseCase> getProductInfoUseCaseProvider) {
    this.getEnergyManagementInformationUseCaseProvider = getEnergyManagementInformationUseCaseProvider;
    this.getProductInfoUseCaseProvider = getProductInfoUseCaseProvider;
  }

  @Override
  public GetEnergyManagementAndFirmwareUseCase get() {
    // Both providers are queried on every call, so each call returns a new use case object.
    return newInstance(getEnergyManagementInformationUseCaseProvider.get(), getProductInfoUseCaseProvider.get());
  }

  public static GetEnergyManagementAndFirmwareUseCase_Factory create(
      Provider<GetEnergyManagementInformationUseCase> getEnergyManagementInformationUseCaseProvider,
      Provider<GetProductInfoUseCase> getProductInfoUseCaseProvider) {
    return new GetEnergyManagementAndFirmwareUseCase_Factory(getEnergyManagementInformationUseCaseProvider, getProductInfoUseCaseProvider);
  }

  /**
   * Builds the use case directly from already-resolved dependencies, without any providers.
   */
  public static GetEnergyManagementAndFirmwareUseCase newInstance(
      GetEnergyManagementInformationUseCase getEnergyManagementInformationUseCase,
      GetProductInfoUseCase getProductInfoUseCase) {
    return new GetEnergyManagementAndFirmwareUseCase(getEnergyManagementInformationUseCase, getProductInfoUseCase);
  }
}
