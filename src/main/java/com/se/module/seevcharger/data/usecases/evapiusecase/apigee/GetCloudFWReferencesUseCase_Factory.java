/*
 * Creates GetCloudFWReferencesUseCase objects around a CloudRepository. get() obtains the
 * repository from the stored a_2, casts it, and passes it to newInstance, which builds a new use
 * case each time.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.apigee;

import L5.c;

import com.se.module.seevcharger.data.cloudapi.auth.CloudRepository;

import k6.a_2;

public final class GetCloudFWReferencesUseCase_Factory implements c {
  private final a_2 repositoryProvider;

  public GetCloudFWReferencesUseCase_Factory(a_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCloudFWReferencesUseCase get() {
    // The cast fails with ClassCastException if the a_2 yields an object of another type.
    return newInstance((CloudRepository) repositoryProvider.get());
  }

  public static GetCloudFWReferencesUseCase_Factory create(
      a_2 repositoryProvider) {
    return new GetCloudFWReferencesUseCase_Factory(repositoryProvider);
  }

  public static GetCloudFWReferencesUseCase newInstance(CloudRepository repository) {
    return new GetCloudFWReferencesUseCase(repository);
  }
}
