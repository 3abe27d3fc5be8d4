/*
 * Creates GetCloudFWFilesUseCase objects around a CloudRepository. get() takes the repository from
 * the stored Provider, casts it, and newInstance wraps it in a new use case on every call.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.apigee;

import dagger.internal.Factory;

import com.se.module.seevcharger.data.cloudapi.auth.CloudRepository;

import javax.inject.Provider;

public final class GetCloudFWFilesUseCase_Factory implements Factory {
  private final Provider repositoryProvider;

  public GetCloudFWFilesUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCloudFWFilesUseCase get() {
    // Throws ClassCastException if the Provider returns something other than a CloudRepository.
    return newInstance((CloudRepository) repositoryProvider.get());
  }

  public static GetCloudFWFilesUseCase_Factory create(
      Provider repositoryProvider) {
    return new GetCloudFWFilesUseCase_Factory(repositoryProvider);
  }

  public static GetCloudFWFilesUseCase newInstance(CloudRepository repository) {
    return new GetCloudFWFilesUseCase(repository);
  }
}
