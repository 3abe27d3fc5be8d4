/*
 * Builds DateHourViewModel for Dagger from two providers, one for reading date-hour settings and
 * one for saving the time. On each get it pulls one value from each provider and passes both to
 * the view model constructor.
 */
package com.se.module.seevcharger.view.feature.datehour;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.se.module.seevcharger.data.usecases.evapiusecase.datehour.GetDateHourSettingsUseCase;
import com.se.module.seevcharger.data.usecases.evapiusecase.datehour.SaveTimeUseCase;

public final class DateHourViewModel_Factory implements Factory<DateHourViewModel> {
  private final Provider<GetDateHourSettingsUseCase> getDateHourSettingsUseCaseProvider;

  /**
   * Supplies SaveTimeUseCase instances under the name saveDateHourUseCaseProvider.
   */
  private final Provider<SaveTimeUseCase> saveDateHourUseCaseProvider;

  public DateHourViewModel_Factory(
      Provider<GetDateHourSettingsUseCase> getDateHourSettingsUseCaseProvider,
      Provider<SaveTimeUseCase> saveDateHourUseCaseProvider) {
    this.getDateHourSettingsUseCaseProvider = getDateHourSettingsUseCaseProvider;
    this.saveDateHourUseCaseProvider = saveDateHourUseCaseProvider;
  }

  @Override
  public DateHourViewModel get() {
    // Settings come first and the save use case second, matching newInstance's parameter order;
    // because the two types differ, swapping them would fail to compile.
    return newInstance(getDateHourSettingsUseCaseProvider.get(), saveDateHourUseCaseProvider.get());
  }

  public static DateHourViewModel_Factory create(
      Provider<GetDateHourSettingsUseCase> getDateHourSettingsUseCaseProvider,
      Provider<SaveTimeUseCase> saveDateHourUseCaseProvider) {
    return new DateHourViewModel_Factory(getDateHourSettingsUseCaseProvider, saveDateHourUseCaseProvider);
  }

  /**
   * Static path that skips providers, for callers already holding both use cases.
   */
  public static DateHourViewModel newInstance(
      GetDateHourSettingsUseCase getDateHourSettingsUseCase, SaveTimeUseCase saveDateHourUseCase) {
    return new DateHourViewModel(getDateHourSettingsUseCase, saveDateHourUseCase);
  }
}
