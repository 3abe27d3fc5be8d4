package com.se.module.seevcharger.data.usecases.evapiusecase.energymanagement;

import com.se.module.seevcharger.data.usecases.evapiusecase.productinfo.GetProductInfoUseCase;

import vc.a_2;

/**
 * Builds a new GetEnergyManagementAndFirmwareUseCase on every get(); no instance is kept.
 */
public final class GetEnergyManagementAndFirmwareUseCase_Factory implements a_2<GetEnergyManagementAndFirmwareUseCase> {
  private final a_2<GetEnergyManagementInformationUseCase> getEnergyManagementInformationUseCaseProvider;

  private final a_2<GetProductInfoUseCase> getProductInfoUseCaseProvider;

  public GetEnergyManagementAndFirmwareUseCase_Factory(
      a_2<GetEnergyManagementInformationUseCase> getEnergyManagementInformationUseCaseProvider,
      a_2<GetProductInfoUseCase> getProductInfoUseCaseProvider) {
    this.getEnergyManagementInformationUseCaseProvider = getEnergyManagementInformationUseCaseProvider;
    this.getProductInfoUseCaseProvider = getProductInfoUseCaseProvider;
  }

  @Override
  public GetEnergyManagementAndFirmwareUseCase get() {
    // Both dependencies are fetched anew on each call, so each use case gets whatever its sources
    // return at that moment.
    return newInstance(getEnergyManagementInformationUseCaseProvider.get(), getProductInfoUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor; exists so callers can create the factory through a static
   * method.
   */
  public static GetEnergyManagementAndFirmwareUseCase_Factory create(
      a_2<GetEnergyManagementInformationUseCase> getEnergyManagementInformationUseCaseProvider,
      a_2<GetProductInfoUseCase> getProductInfoUseCaseProvider) {
    return new GetEnergyManagementAndFirmwareUseCase_Factory(getEnergyManagementInformationUseCaseProvider, getProductInfoUseCaseProvider);
  }

  /**
   * Skips the sources entirely, for callers that already hold both dependencies.
   */
  public static GetEnergyManagementAndFirmwareUseCase newInstance(
      GetEnergyManagementInformationUseCase getEnergyManagementInformationUseCase,
      GetProductInfoUseCase getProductInfoUseCase) {
    return new GetEnergyManagementAndFirmwareUseCase(getEnergyManagementInformationUseCase, getProductInfoUseCase);
  }
}
