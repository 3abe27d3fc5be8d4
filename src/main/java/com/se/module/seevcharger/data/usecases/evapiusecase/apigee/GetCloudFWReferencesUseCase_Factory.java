/*
 * Creates GetCloudFWReferencesUseCase objects around a CloudRepository. get() obtains the
 * repository from the stored Provider, casts it, and passes it to newInstance, which builds a new use
 * case each time.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.apigee;

import dagger.internal.Factory;

import com.se.module.seevcharger.data.cloudapi.auth.CloudRepository;

import javax.inject.Provider;

public final class GetCloudFWReferencesUseCase_Factory implements Factory {
  private final Provider repositoryProvider;

  public GetCloudFWReferencesUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCloudFWReferencesUseCase get() {
    // The cast fails with ClassCastException if the Provider yields an object of another type.
    return newInstance((CloudRepository) repositoryProvider.get());
  }

  public static GetCloudFWReferencesUseCase_Factory create(
      Provider repositoryProvider) {
    return new GetCloudFWReferencesUseCase_Factory(repositoryProvider);
  }

  public static GetCloudFWReferencesUseCase newInstance(CloudRepository repository) {
    return new GetCloudFWReferencesUseCase(repository);
  }
}
