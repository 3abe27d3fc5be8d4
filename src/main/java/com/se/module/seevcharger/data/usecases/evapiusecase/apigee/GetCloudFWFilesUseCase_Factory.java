/*
 * Creates GetCloudFWFilesUseCase objects around a CloudRepository. get() takes the repository from
 * the stored a_2, casts it, and newInstance wraps it in a new use case on every call.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.apigee;

import L5.c;

import com.se.module.seevcharger.data.cloudapi.auth.CloudRepository;

import k6.a_2;

public final class GetCloudFWFilesUseCase_Factory implements c {
  private final a_2 repositoryProvider;

  public GetCloudFWFilesUseCase_Factory(a_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCloudFWFilesUseCase get() {
    // Throws ClassCastException if the a_2 returns something other than a CloudRepository.
    return newInstance((CloudRepository) repositoryProvider.get());
  }

  public static GetCloudFWFilesUseCase_Factory create(
      a_2 repositoryProvider) {
    return new GetCloudFWFilesUseCase_Factory(repositoryProvider);
  }

  public static GetCloudFWFilesUseCase newInstance(CloudRepository repository) {
    return new GetCloudFWFilesUseCase(repository);
  }
}
