/*
 * Exposes KeyModule.provide() as a Provider<String>, so get() and the static provide() both return
 * the same key string. Objects.requireNonNull throws a NullPointerException with the given message
 * if the module ever returned null.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload;

import java.util.Objects;

import javax.inject.Provider;

public final class ProBadgesUploadViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProBadgesUploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Objects.requireNonNull(ProBadgesUploadViewModel_HiltModules.KeyModule.provide(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so one shared factory
   * is built lazily under Java's class-initialization rules.
   */
  public static final class InstanceHolder {
    private static final ProBadgesUploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProBadgesUploadViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
