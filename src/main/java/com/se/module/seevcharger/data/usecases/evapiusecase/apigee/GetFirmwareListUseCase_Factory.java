/*
 * Assembles GetFirmwareListUseCase from the references use case, the files use case and a
 * CloudRepository. get() asks each a_2 in that fixed order, casts the results and passes them to
 * newInstance, which calls the constructor in the same order. Both use-case arguments are
 * themselves built around a CloudRepository, so a repository can reach the new object directly and
 * also through them. Whether these are the same object depends on what the a_2 objects return.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.apigee;

import L5.c;

import com.se.module.seevcharger.data.cloudapi.auth.CloudRepository;

import k6.a_2;

public final class GetFirmwareListUseCase_Factory implements c {
  private final a_2 getCloudFWReferencesUseCaseProvider;

  private final a_2 getCloudFWFilesUseCaseProvider;

  private final a_2 repositoryProvider;

  public GetFirmwareListUseCase_Factory(
      a_2 getCloudFWReferencesUseCaseProvider,
      a_2 getCloudFWFilesUseCaseProvider,
      a_2 repositoryProvider) {
    this.getCloudFWReferencesUseCaseProvider = getCloudFWReferencesUseCaseProvider;
    this.getCloudFWFilesUseCaseProvider = getCloudFWFilesUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFirmwareListUseCase get() {
    // Builds a new use case on each call, and the references provider is asked first.
    return newInstance((GetCloudFWReferencesUseCase) getCloudFWReferencesUseCaseProvider.get(), (GetCloudFWFilesUseCase) getCloudFWFilesUseCaseProvider.get(), (CloudRepository) repositoryProvider.get());
  }

  public static GetFirmwareListUseCase_Factory create(
      a_2 getCloudFWReferencesUseCaseProvider,
      a_2 getCloudFWFilesUseCaseProvider,
      a_2 repositoryProvider) {
    return new GetFirmwareListUseCase_Factory(getCloudFWReferencesUseCaseProvider, getCloudFWFilesUseCaseProvider, repositoryProvider);
  }

  public static GetFirmwareListUseCase newInstance(
      GetCloudFWReferencesUseCase getCloudFWReferencesUseCase,
      GetCloudFWFilesUseCase getCloudFWFilesUseCase, CloudRepository repository) {
    // The arguments go in the same order as newInstance receives them: references, files,
    // repository.
    return new GetFirmwareListUseCase(getCloudFWReferencesUseCase, getCloudFWFilesUseCase, repository);
  }
}
