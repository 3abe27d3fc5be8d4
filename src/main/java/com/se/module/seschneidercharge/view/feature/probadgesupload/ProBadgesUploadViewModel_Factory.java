/*
 * Builds ProBadgesUploadViewModel objects from two stored providers, one for GetBadgesListUseCase
 * and one for PutBadgesListUseCase. get() pulls one value from each provider, get-list first, and
 * hands both to newInstance, which calls the view-model constructor directly. newInstance can also
 * be called without a factory when both use cases are already at hand.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload;

import com.se.module.seschneidercharge.model.usecases.pro_auth_badges.GetBadgesListUseCase;
import com.se.module.seschneidercharge.model.usecases.pro_auth_badges.PutBadgesListUseCase;

import javax.inject.Provider;

public final class ProBadgesUploadViewModel_Factory implements Provider<ProBadgesUploadViewModel> {
  private final Provider<GetBadgesListUseCase> getBadgesListUseCaseProvider;

  private final Provider<PutBadgesListUseCase> putBadgesListUseCaseProvider;

  public ProBadgesUploadViewModel_Factory(
      Provider<GetBadgesListUseCase> getBadgesListUseCaseProvider,
      Provider<PutBadgesListUseCase> putBadgesListUseCaseProvider) {
    this.getBadgesListUseCaseProvider = getBadgesListUseCaseProvider;
    this.putBadgesListUseCaseProvider = putBadgesListUseCaseProvider;
  }

  @Override
  public ProBadgesUploadViewModel get() {
    // Each call constructs a new view model, and the use cases it receives are whatever the two
    // providers return on that call.
    return newInstance(getBadgesListUseCaseProvider.get(), putBadgesListUseCaseProvider.get());
  }

  /**
   * Returns a new factory that keeps the two Provider references for later get() calls.
   */
  public static ProBadgesUploadViewModel_Factory create(
      Provider<GetBadgesListUseCase> getBadgesListUseCaseProvider,
      Provider<PutBadgesListUseCase> putBadgesListUseCaseProvider) {
    return new ProBadgesUploadViewModel_Factory(getBadgesListUseCaseProvider, putBadgesListUseCaseProvider);
  }

  public static ProBadgesUploadViewModel newInstance(GetBadgesListUseCase getBadgesListUseCase,
      PutBadgesListUseCase putBadgesListUseCase) {
    return new ProBadgesUploadViewModel(getBadgesListUseCase, putBadgesListUseCase);
  }
}
