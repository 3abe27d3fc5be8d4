/*
 * Builds ConnectivityViewModel for Dagger. The factory keeps a provider for
 * GetConnectivitySettingsUseCase and, on each get, pulls a value from it and passes it to the view
 * model constructor.
 */
package com.se.module.seevcharger.view.feature.connectivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.se.module.seevcharger.data.usecases.evapiusecase.connectivity.GetConnectivitySettingsUseCase;

public final class ConnectivityViewModel_Factory implements Factory<ConnectivityViewModel> {
  private final Provider<GetConnectivitySettingsUseCase> getConnectivitySettingsUseCaseProvider;

  public ConnectivityViewModel_Factory(
      Provider<GetConnectivitySettingsUseCase> getConnectivitySettingsUseCaseProvider) {
    this.getConnectivitySettingsUseCaseProvider = getConnectivitySettingsUseCaseProvider;
  }

  @Override
  public ConnectivityViewModel get() {
    // The provider is asked again on every call, so whether instances share one use case depends
    // on that provider's scoping, not on this factory.
    return newInstance(getConnectivitySettingsUseCaseProvider.get());
  }

  public static ConnectivityViewModel_Factory create(
      Provider<GetConnectivitySettingsUseCase> getConnectivitySettingsUseCaseProvider) {
    return new ConnectivityViewModel_Factory(getConnectivitySettingsUseCaseProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold the use case.
   */
  public static ConnectivityViewModel newInstance(
      GetConnectivitySettingsUseCase getConnectivitySettingsUseCase) {
    return new ConnectivityViewModel(getConnectivitySettingsUseCase);
  }
}
