/*
 * Declares the Hilt hook that injects dependencies into a DateHourFragment instance.
 */
package com.se.module.seevcharger.view.feature.datehour;

public interface DateHourFragment_GeneratedInjector {
  void injectDateHourFragment(DateHourFragment dateHourFragment);
}
