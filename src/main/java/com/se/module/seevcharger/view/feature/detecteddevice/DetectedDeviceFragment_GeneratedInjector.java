/*
 * Declares the Hilt hook that injects dependencies into a DetectedDeviceFragment instance.
 */
package com.se.module.seevcharger.view.feature.detecteddevice;

public interface DetectedDeviceFragment_GeneratedInjector {
  void injectDetectedDeviceFragment(DetectedDeviceFragment detectedDeviceFragment);
}
