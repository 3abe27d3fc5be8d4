/*
 * Supplies ConnectWifiNetworksUseCase objects through javax.inject.Provider. Each get() asks the
 * stored WifiConnect provider for a value and passes it to newInstance, which calls the use case
 * constructor. create wraps a given provider in a new factory.
 */
package com.se.module.seschneidercharge.model.usecases.connection;

import com.se.module.seschneidercharge.infrastructure.wifi.WifiConnect;

import javax.inject.Provider;

public final class ConnectWifiNetworksUseCase_Factory implements Provider<ConnectWifiNetworksUseCase> {
  private final Provider<WifiConnect> wifiConnectProvider;

  public ConnectWifiNetworksUseCase_Factory(Provider<WifiConnect> wifiConnectProvider) {
    this.wifiConnectProvider = wifiConnectProvider;
  }

  @Override
  public ConnectWifiNetworksUseCase get() {
    return newInstance(wifiConnectProvider.get());
  }

  public static ConnectWifiNetworksUseCase_Factory create(Provider<WifiConnect> wifiConnectProvider) {
    return new ConnectWifiNetworksUseCase_Factory(wifiConnectProvider);
  }

  public static ConnectWifiNetworksUseCase newInstance(WifiConnect wifiConnect) {
    return new ConnectWifiNetworksUseCase(wifiConnect);
  }
}
