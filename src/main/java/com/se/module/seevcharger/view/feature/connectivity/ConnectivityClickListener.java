/*
 * Routes a view click to one of three static handlers on ConnectivityFragment, chosen by the
 * integer fixed at construction, so one listener class can serve several views of the same
 * fragment.
 */
package com.se.module.seevcharger.view.feature.connectivity;

public final class ConnectivityClickListener implements android.view.View.OnClickListener {
  public final int clickId;

  public final ConnectivityFragment fragment;

  public ConnectivityClickListener(ConnectivityFragment fragment, int clickId) {
    this.clickId = clickId;
    this.fragment = fragment;
  }

  // Dispatches to the fragment's click handler selected by clickId
  @Override
  public final void onClick(android.view.View view) {
    // Any clickId other than 0 or 1, negative values included, reaches the third handler; no id is
    // rejected.
    switch (clickId) {
      case 0:
      ConnectivityFragment.onFirstClick(fragment, view);
      break;
      case 1:
      ConnectivityFragment.onSecondClick(fragment, view);
      break;
      default:
      ConnectivityFragment.onThirdClick(fragment, view);
      break;
    }
  }
}
