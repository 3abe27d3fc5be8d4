/*
 * Builds CloudRetrofitBuilder objects from a single SeEvChargerModuleData dependency. get() reads
 * the one a_2 field, casts its result and hands it to newInstance, which calls the constructor, so
 * every get() returns a new builder.
 */
package com.se.module.seevcharger.data.entity.device.wifi.connection;

import L5.c;

import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData;

import k6.a_2;

public final class CloudRetrofitBuilder_Factory implements c {
  private final a_2 evChargerModuleDataProvider;

  public CloudRetrofitBuilder_Factory(
      a_2 evChargerModuleDataProvider) {
    this.evChargerModuleDataProvider = evChargerModuleDataProvider;
  }

  @Override
  public CloudRetrofitBuilder get() {
    return newInstance((SeEvChargerModuleData) evChargerModuleDataProvider.get());
  }

  public static CloudRetrofitBuilder_Factory create(
      a_2 evChargerModuleDataProvider) {
    return new CloudRetrofitBuilder_Factory(evChargerModuleDataProvider);
  }

  /**
   * Lets a caller that already holds the module data skip the factory object.
   */
  public static CloudRetrofitBuilder newInstance(SeEvChargerModuleData evChargerModuleData) {
    return new CloudRetrofitBuilder(evChargerModuleData);
  }
}
