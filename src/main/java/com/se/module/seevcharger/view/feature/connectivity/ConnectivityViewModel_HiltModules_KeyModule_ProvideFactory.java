/*
 * Exposes the connectivity view model key as a Dagger Factory of String. It delegates to
 * KeyModule.provide, and holds no state, so one instance kept in a holder class serves every
 * caller.
 */
package com.se.module.seevcharger.view.feature.connectivity;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ConnectivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = ConnectivityViewModel_HiltModules.KeyModule.provide();
    // Dagger's check throws if the module returns null, so get and provide never hand out a null
    // key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded; JVM class initialisation runs this once, with
     * no explicit locking.
     */
    private static final ConnectivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ConnectivityViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
