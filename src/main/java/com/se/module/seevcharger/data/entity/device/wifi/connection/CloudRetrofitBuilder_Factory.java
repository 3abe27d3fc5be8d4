/*
 * Builds CloudRetrofitBuilder objects from a single SeEvChargerModuleData dependency. get() reads
 * the one Provider field, casts its result and hands it to newInstance, which calls the constructor, so
 * every get() returns a new builder.
 */
package com.se.module.seevcharger.data.entity.device.wifi.connection;

import dagger.internal.Factory;

import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData;

import javax.inject.Provider;

public final class CloudRetrofitBuilder_Factory implements Factory {
  private final Provider evChargerModuleDataProvider;

  public CloudRetrofitBuilder_Factory(
      Provider evChargerModuleDataProvider) {
    this.evChargerModuleDataProvider = evChargerModuleDataProvider;
  }

  @Override
  public CloudRetrofitBuilder get() {
    return newInstance((SeEvChargerModuleData) evChargerModuleDataProvider.get());
  }

  public static CloudRetrofitBuilder_Factory create(
      Provider evChargerModuleDataProvider) {
    return new CloudRetrofitBuilder_Factory(evChargerModuleDataProvider);
  }

  /**
   * Lets a caller that already holds the module data skip the factory object.
   */
  public static CloudRetrofitBuilder newInstance(SeEvChargerModuleData evChargerModuleData) {
    return new CloudRetrofitBuilder(evChargerModuleData);
  }
}
