/*
 * Declares the Hilt hook that injects dependencies into a ConnectivityFragment instance.
 */
package com.se.module.seevcharger.view.feature.connectivity;

public interface ConnectivityFragment_GeneratedInjector {
  void injectConnectivityFragment(ConnectivityFragment connectivityFragment);
}
