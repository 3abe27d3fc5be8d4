package com.se.module.seschneidercharge.model.usecases.connection;

import com.se.module.seschneidercharge.infrastructure.wifi.WifiConnect;

import vc.a_2;

/**
 * Each get() call builds a new ConnectWifiNetworksUseCase from a fresh wifiConnectProvider.get().
 * Nothing is cached here.
 */
public final class ConnectWifiNetworksUseCase_Factory implements a_2<ConnectWifiNetworksUseCase> {
  private final a_2<WifiConnect> wifiConnectProvider;

  public ConnectWifiNetworksUseCase_Factory(a_2<WifiConnect> wifiConnectProvider) {
    this.wifiConnectProvider = wifiConnectProvider;
  }

  @Override
  public ConnectWifiNetworksUseCase get() {
    return newInstance(wifiConnectProvider.get());
  }

  public static ConnectWifiNetworksUseCase_Factory create(a_2<WifiConnect> wifiConnectProvider) {
    return new ConnectWifiNetworksUseCase_Factory(wifiConnectProvider);
  }

  public static ConnectWifiNetworksUseCase newInstance(WifiConnect wifiConnect) {
    return new ConnectWifiNetworksUseCase(wifiConnect);
  }
}
