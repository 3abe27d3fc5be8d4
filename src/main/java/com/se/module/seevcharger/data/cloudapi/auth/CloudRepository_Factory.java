/*
 * Builds CloudRepository objects from three dependencies. Each call of get() asks the three Provider
 * fields in turn, casts their results to SeEvChargerModuleData, CloudRetrofitBuilder and
 * NetworkStatusTracker, and passes them in that order to newInstance, which calls the constructor.
 * create is a static way to build the factory, and newInstance can be called directly when the
 * three dependencies are already at hand.
 */
package com.se.module.seevcharger.data.cloudapi.auth;

import dagger.internal.Factory;

import com.se.module.seevcharger.data.entity.device.internet.NetworkStatusTracker;
import com.se.module.seevcharger.data.entity.device.wifi.connection.CloudRetrofitBuilder;
import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData;

import javax.inject.Provider;

public final class CloudRepository_Factory implements Factory {
  private final Provider evChargerDataProvider;

  private final Provider retrofitBuilderProvider;

  private final Provider networkStatusProvider;

  public CloudRepository_Factory(
      Provider evChargerDataProvider,
      Provider retrofitBuilderProvider,
      Provider networkStatusProvider) {
    this.evChargerDataProvider = evChargerDataProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public CloudRepository get() {
    // Every call constructs a new CloudRepository, and the Provider calls run left to right. A cast
    // throws ClassCastException if an Provider returns an object of another type.
    return newInstance((SeEvChargerModuleData) evChargerDataProvider.get(), (CloudRetrofitBuilder) retrofitBuilderProvider.get(), (NetworkStatusTracker) networkStatusProvider.get());
  }

  public static CloudRepository_Factory create(
      Provider evChargerDataProvider,
      Provider retrofitBuilderProvider,
      Provider networkStatusProvider) {
    return new CloudRepository_Factory(evChargerDataProvider, retrofitBuilderProvider, networkStatusProvider);
  }

  public static CloudRepository newInstance(SeEvChargerModuleData evChargerData,
      CloudRetrofitBuilder retrofitBuilder, NetworkStatusTracker networkStatus) {
    return new CloudRepository(evChargerData, retrofitBuilder, networkStatus);
  }
}
