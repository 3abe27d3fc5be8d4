/*
 * Builds CloudRepository objects from three dependencies. Each call of get() asks the three a_2
 * fields in turn, casts their results to SeEvChargerModuleData, CloudRetrofitBuilder and
 * NetworkStatusTracker, and passes them in that order to newInstance, which calls the constructor.
 * create is a static way to build the factory, and newInstance can be called directly when the
 * three dependencies are already at hand.
 */
package com.se.module.seevcharger.data.cloudapi.auth;

import L5.c;

import com.se.module.seevcharger.data.entity.device.internet.NetworkStatusTracker;
import com.se.module.seevcharger.data.entity.device.wifi.connection.CloudRetrofitBuilder;
import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData;

import k6.a_2;

public final class CloudRepository_Factory implements c {
  private final a_2 evChargerDataProvider;

  private final a_2 retrofitBuilderProvider;

  private final a_2 networkStatusProvider;

  public CloudRepository_Factory(
      a_2 evChargerDataProvider,
      a_2 retrofitBuilderProvider,
      a_2 networkStatusProvider) {
    this.evChargerDataProvider = evChargerDataProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public CloudRepository get() {
    // Every call constructs a new CloudRepository, and the a_2 calls run left to right. A cast
    // throws ClassCastException if an a_2 returns an object of another type.
    return newInstance((SeEvChargerModuleData) evChargerDataProvider.get(), (CloudRetrofitBuilder) retrofitBuilderProvider.get(), (NetworkStatusTracker) networkStatusProvider.get());
  }

  public static CloudRepository_Factory create(
      a_2 evChargerDataProvider,
      a_2 retrofitBuilderProvider,
      a_2 networkStatusProvider) {
    return new CloudRepository_Factory(evChargerDataProvider, retrofitBuilderProvider, networkStatusProvider);
  }

  public static CloudRepository newInstance(SeEvChargerModuleData evChargerData,
      CloudRetrofitBuilder retrofitBuilder, NetworkStatusTracker networkStatus) {
    return new CloudRepository(evChargerData, retrofitBuilder, networkStatus);
  }
}
