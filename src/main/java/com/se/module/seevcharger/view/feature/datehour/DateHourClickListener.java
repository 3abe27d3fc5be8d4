/*
 * Routes a view click to one of two static handlers on DateHourFragment, chosen by the integer
 * fixed at construction.
 */
package com.se.module.seevcharger.view.feature.datehour;

public final class DateHourClickListener implements android.view.View.OnClickListener {
  public final int clickId;

  public final DateHourFragment fragment;

  public DateHourClickListener(DateHourFragment fragment, int clickId) {
    this.clickId = clickId;
    this.fragment = fragment;
  }

  // Dispatches to the fragment's click handler selected by clickId
  @Override
  public final void onClick(android.view.View view) {
    // Only 0 selects the first handler; every other value, negative ones included, goes to the
    // second.
    switch (clickId) {
      case 0:
      DateHourFragment.onFirstClick(fragment, view);
      break;
      default:
      DateHourFragment.onSecondClick(fragment, view);
      break;
    }
  }
}
