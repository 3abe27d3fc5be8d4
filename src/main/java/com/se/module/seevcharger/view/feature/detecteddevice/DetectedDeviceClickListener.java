/*
 * Routes a view click to one of two static handlers on DetectedDeviceFragment, chosen by the
 * integer fixed at construction.
 */
package com.se.module.seevcharger.view.feature.detecteddevice;

public final class DetectedDeviceClickListener implements android.view.View.OnClickListener {
  public final int clickId;

  public final DetectedDeviceFragment fragment;

  public DetectedDeviceClickListener(DetectedDeviceFragment fragment, int clickId) {
    this.clickId = clickId;
    this.fragment = fragment;
  }

  // Dispatches to the fragment's click handler selected by clickId
  @Override
  public final void onClick(android.view.View view) {
    // Only 0 selects the first handler; any other value, negative ones included, reaches the
    // second.
    switch (clickId) {
      case 0:
      DetectedDeviceFragment.onFirstClick(fragment, view);
      break;
      default:
      DetectedDeviceFragment.onSecondClick(fragment, view);
      break;
    }
  }
}
