/*
 * Supplies navigation actions for the commissioning-complete screen by passing every call to the
 * matching static factory on SeprosumersolarsystemDirections, so this screen offers the shared set
 * of actions under its own class name. Actions without arguments return a plain NavDirections.
 * Actions that take a NextStepResponse, a serial number or an events array return the specific
 * action type from SeprosumersolarsystemDirections, with those values handed on as arguments. The
 * class holds no state and cannot be instantiated.
 */
package com.se.module.seprosumersolarsystem.nam.ui.permissions;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.se.module.seprosumersolarsystem.SeprosumersolarsystemDirections;
import com.se.module.seprosumersolarsystem.nam.data.model.response.EventsResponse;
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse;

public class CommissioningCompleteFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factories.
   */
  private CommissioningCompleteFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackCommissionCheckDashboard() {
    // The result is whatever the shared directions class builds for the same action; nothing about
    // it is changed here.
    return SeprosumersolarsystemDirections.actionBackCommissionCheckDashboard();
  }

  @NonNull
  public static NavDirections actionBackCommissionDashboard() {
    return SeprosumersolarsystemDirections.actionBackCommissionDashboard();
  }

  @NonNull
  public static NavDirections actionBackDeviceDiscovery() {
    return SeprosumersolarsystemDirections.actionBackDeviceDiscovery();
  }

  @NonNull
  public static NavDirections actionBackLogin() {
    // actionBackLogin and actionLoginScreen are separate actions, each delegating to its own
    // factory.
    return SeprosumersolarsystemDirections.actionBackLogin();
  }

  @NonNull
  public static NavDirections actionBackToCommissionReport() {
    return SeprosumersolarsystemDirections.actionBackToCommissionReport();
  }

  @NonNull
  public static NavDirections actionBackWifiHelp() {
    return SeprosumersolarsystemDirections.actionBackWifiHelp();
  }

  @NonNull
  public static NavDirections actionBackWifiscan() {
    return SeprosumersolarsystemDirections.actionBackWifiscan();
  }

  @NonNull
  public static NavDirections actionChangePassword() {
    return SeprosumersolarsystemDirections.actionChangePassword();
  }

  @NonNull
  public static NavDirections actionCheckfirmwareUpdate() {
    return SeprosumersolarsystemDirections.actionCheckfirmwareUpdate();
  }

  @NonNull
  public static NavDirections actionCommissioningReport() {
    return SeprosumersolarsystemDirections.actionCommissioningReport();
  }

  @NonNull
  public static NavDirections actionConnection() {
    return SeprosumersolarsystemDirections.actionConnection();
  }

  @NonNull
  public static NavDirections actionFirmwareupgrade() {
    return SeprosumersolarsystemDirections.actionFirmwareupgrade();
  }

  @NonNull
  public static NavDirections actionInstallCables() {
    return SeprosumersolarsystemDirections.actionInstallCables();
  }

  @NonNull
  public static NavDirections actionLoginScreen() {
    return SeprosumersolarsystemDirections.actionLoginScreen();
  }

  @NonNull
  public static NavDirections actionNoPermissionOperate() {
    return SeprosumersolarsystemDirections.actionNoPermissionOperate();
  }

  @NonNull
  public static NavDirections actionRapidShutdown() {
    return SeprosumersolarsystemDirections.actionRapidShutdown();
  }

  @NonNull
  public static NavDirections actionStartCommissionProgressCheck() {
    return SeprosumersolarsystemDirections.actionStartCommissionProgressCheck();
  }

  /**
   * First of the actions that take a NextStepResponse; the response is required non-null and is
   * handed on unchanged. The typed return lets callers use the action-specific class rather than
   * only NavDirections.
   */
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToACPV actionToACPV(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToACPV(response);
  }

  @NonNull
  public static NavDirections actionToCommisioningdashboard() {
    return SeprosumersolarsystemDirections.actionToCommisioningdashboard();
  }

  @NonNull
  public static NavDirections actionToCommissionCheckDashboard() {
    return SeprosumersolarsystemDirections.actionToCommissionCheckDashboard();
  }

  /**
   * Both the serial number and the events array are required and are passed on together, in this
   * order.
   */
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToCommissionCheckEvents actionToCommissionCheckEvents(
      @NonNull String serialNumber, @NonNull EventsResponse[] allEvents) {
    return SeprosumersolarsystemDirections.actionToCommissionCheckEvents(serialNumber, allEvents);
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToCommissionCheckPowerFlow actionToCommissionCheckPowerFlow(
      @NonNull String serialNumber) {
    // Takes only the serial number, like the system-parameters action below.
    return SeprosumersolarsystemDirections.actionToCommissionCheckPowerFlow(serialNumber);
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToCommissionCheckSystemParameters actionToCommissionCheckSystemParameters(
      @NonNull String serialNumber) {
    return SeprosumersolarsystemDirections.actionToCommissionCheckSystemParameters(serialNumber);
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToDCPV actionToDCPV(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToDCPV(response);
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToDateTime actionToDateTime(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToDateTime(response);
  }

  @NonNull
  public static NavDirections actionToDeactivateRapidShutDown() {
    return SeprosumersolarsystemDirections.actionToDeactivateRapidShutDown();
  }

  @NonNull
  public static NavDirections actionToDeviceDiscovery() {
    return SeprosumersolarsystemDirections.actionToDeviceDiscovery();
  }

  @NonNull
  public static NavDirections actionToDeviceSearch() {
    return SeprosumersolarsystemDirections.actionToDeviceSearch();
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToExportLimit actionToExportLimit(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToExportLimit(response);
  }

  @NonNull
  public static NavDirections actionToFirmwareDeviceUpgrade() {
    return SeprosumersolarsystemDirections.actionToFirmwareDeviceUpgrade();
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGeneratorSettings actionToGeneratorSettings(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToGeneratorSettings(response);
  }

  /**
   * The grid-code actions (plain, Fragment, JA, State, Utility) each take the same
   * NextStepResponse but map to separate factories, so choosing one picks a distinct navigation
   * action.
   */
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGridCode actionToGridCode(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToGridCode(response);
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGridCodeFragment actionToGridCodeFragment(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToGridCodeFragment(response);
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGridCodeJA actionToGridCodeJA(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToGridCodeJA(response);
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGridCodeState actionToGridCodeState(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToGridCodeState(response);
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGridCodeUtility actionToGridCodeUtility(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToGridCodeUtility(response);
  }

  @NonNull
  public static NavDirections actionToMetaDataDeviceDiscovery() {
    return SeprosumersolarsystemDirections.actionToMetaDataDeviceDiscovery();
  }

  @NonNull
  public static NavDirections actionToMetrics() {
    return SeprosumersolarsystemDirections.actionToMetrics();
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToPanel actionToPanel(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToPanel(response);
  }

  /**
   * The PCS mode and PCS safety actions both carry the NextStepResponse, like the other
   * configuration steps.
   */
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToPcsMode actionToPcsMode(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToPcsMode(response);
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToPcsSafety actionToPcsSafety(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToPcsSafety(response);
  }

  /**
   * actionNoPermissionOperate and actionToPermissionToOperate are distinct actions with their own
   * factories.
   */
  @NonNull
  public static NavDirections actionToPermissionToOperate() {
    return SeprosumersolarsystemDirections.actionToPermissionToOperate();
  }

  @NonNull
  public static NavDirections actionToScanQRCode() {
    return SeprosumersolarsystemDirections.actionToScanQRCode();
  }

  /**
   * Passes the NextStepResponse, like the other system configuration steps.
   */
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToSystemBackupController actionToSystemBackupController(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToSystemBackupController(response);
  }

  @NonNull
  public static SeprosumersolarsystemDirections.ActionToSystemConfig actionToSystemConfig(
      @NonNull NextStepResponse response) {
    return SeprosumersolarsystemDirections.actionToSystemConfig(response);
  }

  @NonNull
  public static NavDirections actionToSystemOperationCheckFragment() {
    return SeprosumersolarsystemDirections.actionToSystemOperationCheckFragment();
  }

  @NonNull
  public static NavDirections actionToTimeZone() {
    return SeprosumersolarsystemDirections.actionToTimeZone();
  }

  /**
   * Takes no arguments, like the other plain NavDirections actions in this class.
   */
  @NonNull
  public static NavDirections actionToVirtualDevice() {
    return SeprosumersolarsystemDirections.actionToVirtualDevice();
  }
}
