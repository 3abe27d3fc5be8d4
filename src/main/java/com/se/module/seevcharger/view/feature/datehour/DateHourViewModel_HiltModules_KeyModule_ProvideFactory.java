/*
 * Exposes the date-hour view model key as a Dagger Factory of String. It delegates to
 * KeyModule.provide and shares one stateless instance through a holder class.
 */
package com.se.module.seevcharger.view.feature.datehour;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DateHourViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DateHourViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = DateHourViewModel_HiltModules.KeyModule.provide();
    // Throws if the module returns null, so no null key reaches the caller.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded, through JVM class initialisation.
     */
    private static final DateHourViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DateHourViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DateHourViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
