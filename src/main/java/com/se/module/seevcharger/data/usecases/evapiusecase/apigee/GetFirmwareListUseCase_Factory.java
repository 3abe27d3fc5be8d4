/*
 * Assembles GetFirmwareListUseCase from the references use case, the files use case and a
 * CloudRepository. get() asks each Provider in that fixed order, casts the results and passes them to
 * newInstance, which calls the constructor in the same order. Both use-case arguments are
 * themselves built around a CloudRepository, so a repository can reach the new object directly and
 * also through them. Whether these are the same object depends on what the Provider objects return.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.apigee;

import dagger.internal.Factory;

import com.se.module.seevcharger.data.cloudapi.auth.CloudRepository;

import javax.inject.Provider;

public final class GetFirmwareListUseCase_Factory implements Factory {
  private final Provider getCloudFWReferencesUseCaseProvider;

  private final Provider getCloudFWFilesUseCaseProvider;

  private final Provider repositoryProvider;

  public GetFirmwareListUseCase_Factory(
      Provider getCloudFWReferencesUseCaseProvider,
      Provider getCloudFWFilesUseCaseProvider,
      Provider repositoryProvider) {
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
      Provider getCloudFWReferencesUseCaseProvider,
      Provider getCloudFWFilesUseCaseProvider,
      Provider repositoryProvider) {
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
