/*
 * Supplies GetProductStatusUseCase instances built from a single Repository provider. get() asks
 * the provider for a repository each time and hands it to newInstance, which calls the
 * constructor.
 */
package com.se.module.seschneidercharge.model.usecases.chargerinfo;

import dagger.internal.Factory;

import com.se.module.seschneidercharge.data.Repository;

import javax.inject.Provider;

public final class GetProductStatusUseCase_Factory implements Factory<GetProductStatusUseCase> {
  private final Provider<Repository> repositoryProvider;

  public GetProductStatusUseCase_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProductStatusUseCase get() {
    // No use case is kept between calls, so every get() builds a new one.
    return newInstance(repositoryProvider.get());
  }

  public static GetProductStatusUseCase_Factory create(Provider<Repository> repositoryProvider) {
    return new GetProductStatusUseCase_Factory(repositoryProvider);
  }

  public static GetProductStatusUseCase newInstance(Repository repository) {
    return new GetProductStatusUseCase(repository);
  }
}
