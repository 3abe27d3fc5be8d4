/*
 * Returns NavDirections for navigation actions through static factories, one per action, so
 * callers never spell out action ids. All factories but two forward to the method of the same name
 * on SeprosumersolarsystemDirections and return its result untouched, so those actions are defined
 * there. actionBackWifiOnHelp and actionStartPasswordReset instead wrap an R_2 action id in
 * ActionOnlyNavDirections. Factories that take a NextStepResponse, a serial number or an
 * EventsResponse array hand those values on and return the shared class's typed action object. No
 * state is kept, so the factories can be called in any order.
 */
package com.se.module.seprosumersolarsystem.nam.ui.usermanagement.login;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.se.module.seprosumersolarsystem.R_2;
import com.se.module.seprosumersolarsystem.SeprosumersolarsystemDirections;
import com.se.module.seprosumersolarsystem.nam.data.model.response.EventsResponse;
import com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel.NextStepResponse;

public class LoginFragmentDirections {
  /**
   * Private and empty, so the class serves only as a holder for static factories and cannot be
   * instantiated from outside.
   */
  private LoginFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static NavDirections actionBackCommissionCheckDashboard() {
    // Forwards unchanged to the shared factory of the same name, so this action's destination is
    // changed there, not here.
    return SeprosumersolarsystemDirections.actionBackCommissionCheckDashboard();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionBackCommissionDashboard() {
    return SeprosumersolarsystemDirections.actionBackCommissionDashboard();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionBackDeviceDiscovery() {
    return SeprosumersolarsystemDirections.actionBackDeviceDiscovery();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionBackLogin() {
    return SeprosumersolarsystemDirections.actionBackLogin();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionBackToCommissionReport() {
    return SeprosumersolarsystemDirections.actionBackToCommissionReport();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionBackWifiHelp() {
    return SeprosumersolarsystemDirections.actionBackWifiHelp();
  }

  /**
   * Does not forward: it wraps R_2.id.action_back_wifi_on_help itself, so edits to
   * SeprosumersolarsystemDirections do not change what it returns.
   */
  @CheckResult
  @NonNull
  public static NavDirections actionBackWifiOnHelp() {
    // ActionOnlyNavDirections carries just the action id with an empty argument bundle, so the
    // target receives no arguments.
    return new ActionOnlyNavDirections(R_2.id.action_back_wifi_on_help);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionBackWifiscan() {
    return SeprosumersolarsystemDirections.actionBackWifiscan();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionChangePassword() {
    // The change-password action resolves through the shared class, as it does in the
    // change-password directions, so both reach one definition.
    return SeprosumersolarsystemDirections.actionChangePassword();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionCheckfirmwareUpdate() {
    return SeprosumersolarsystemDirections.actionCheckfirmwareUpdate();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionCommissioningReport() {
    return SeprosumersolarsystemDirections.actionCommissioningReport();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionConnection() {
    return SeprosumersolarsystemDirections.actionConnection();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionFirmwareupgrade() {
    return SeprosumersolarsystemDirections.actionFirmwareupgrade();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionInstallCables() {
    return SeprosumersolarsystemDirections.actionInstallCables();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionLoginScreen() {
    // actionLoginScreen and actionBackLogin are separate actions in the shared class; picking one
    // here only decides which of them is used.
    return SeprosumersolarsystemDirections.actionLoginScreen();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionNoPermissionOperate() {
    return SeprosumersolarsystemDirections.actionNoPermissionOperate();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionRapidShutdown() {
    return SeprosumersolarsystemDirections.actionRapidShutdown();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionStartCommissionProgressCheck() {
    return SeprosumersolarsystemDirections.actionStartCommissionProgressCheck();
  }

  /**
   * Built locally like actionBackWifiOnHelp; the R_2 id must be an action valid from the current
   * destination or NavController.navigate throws at runtime.
   */
  @CheckResult
  @NonNull
  public static NavDirections actionStartPasswordReset() {
    return new ActionOnlyNavDirections(R_2.id.action_start_password_reset);
  }

  /**
   * Returns the shared class's own ActionToACPV type rather than plain NavDirections, so callers
   * keep the specific type of the action.
   */
  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToACPV actionToACPV(
      @NonNull NextStepResponse nextStep) {
    // @NonNull is only an annotation; no check runs here, so a null nextStep is handed straight to
    // the shared factory.
    return SeprosumersolarsystemDirections.actionToACPV(nextStep);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToCommisioningdashboard() {
    return SeprosumersolarsystemDirections.actionToCommisioningdashboard();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToCommissionCheckDashboard() {
    return SeprosumersolarsystemDirections.actionToCommissionCheckDashboard();
  }

  /**
   * The only two-argument factory here: serialNumber and the EventsResponse array are passed on in
   * that order, without inspection, so an empty array goes through as is.
   */
  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToCommissionCheckEvents actionToCommissionCheckEvents(
      @NonNull String serialNumber, @NonNull EventsResponse[] deviceList) {
    return SeprosumersolarsystemDirections.actionToCommissionCheckEvents(serialNumber, deviceList);
  }

  /**
   * Power-flow and system-parameter factories take just the serial number, the same value the
   * events factory takes first.
   */
  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToCommissionCheckPowerFlow actionToCommissionCheckPowerFlow(
      @NonNull String serialNumber) {
    return SeprosumersolarsystemDirections.actionToCommissionCheckPowerFlow(serialNumber);
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToCommissionCheckSystemParameters actionToCommissionCheckSystemParameters(
      @NonNull String serialNumber) {
    return SeprosumersolarsystemDirections.actionToCommissionCheckSystemParameters(serialNumber);
  }

  /**
   * Like actionToACPV, the remaining NextStepResponse factories each pass one step object on and
   * return a type specific to their action.
   */
  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToDCPV actionToDCPV(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToDCPV(nextStep);
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToDateTime actionToDateTime(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToDateTime(nextStep);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToDeactivateRapidShutDown() {
    return SeprosumersolarsystemDirections.actionToDeactivateRapidShutDown();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToDeviceDiscovery() {
    // Device discovery and device search are distinct shared actions; neither takes arguments.
    return SeprosumersolarsystemDirections.actionToDeviceDiscovery();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToDeviceSearch() {
    return SeprosumersolarsystemDirections.actionToDeviceSearch();
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToExportLimit actionToExportLimit(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToExportLimit(nextStep);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToFirmwareDeviceUpgrade() {
    return SeprosumersolarsystemDirections.actionToFirmwareDeviceUpgrade();
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGeneratorSettings actionToGeneratorSettings(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToGeneratorSettings(nextStep);
  }

  /**
   * Five grid-code factories follow, each a separate action in the shared class with its own
   * return type; all accept the same NextStepResponse, so the caller's choice of factory alone
   * decides the action.
   */
  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGridCode actionToGridCode(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToGridCode(nextStep);
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGridCodeFragment actionToGridCodeFragment(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToGridCodeFragment(nextStep);
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGridCodeJA actionToGridCodeJA(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToGridCodeJA(nextStep);
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGridCodeState actionToGridCodeState(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToGridCodeState(nextStep);
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToGridCodeUtility actionToGridCodeUtility(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToGridCodeUtility(nextStep);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToMetaDataDeviceDiscovery() {
    return SeprosumersolarsystemDirections.actionToMetaDataDeviceDiscovery();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToMetrics() {
    return SeprosumersolarsystemDirections.actionToMetrics();
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToNetworkSettings actionToNetworkSettings(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToNetworkSettings(nextStep);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToNoInternet() {
    return SeprosumersolarsystemDirections.actionToNoInternet();
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToPanel actionToPanel(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToPanel(nextStep);
  }

  /**
   * PCS mode and PCS safety differ only in which shared action they forward to; both take the same
   * NextStepResponse.
   */
  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToPcsMode actionToPcsMode(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToPcsMode(nextStep);
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToPcsSafety actionToPcsSafety(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToPcsSafety(nextStep);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToPermissionToOperate() {
    return SeprosumersolarsystemDirections.actionToPermissionToOperate();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToScanQRCode() {
    return SeprosumersolarsystemDirections.actionToScanQRCode();
  }

  /**
   * The system backup and system config factories close the NextStepResponse group, with the same
   * one-argument pattern.
   */
  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToSystemBackupController actionToSystemBackupController(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToSystemBackupController(nextStep);
  }

  @CheckResult
  @NonNull
  public static SeprosumersolarsystemDirections.ActionToSystemConfig actionToSystemConfig(
      @NonNull NextStepResponse nextStep) {
    return SeprosumersolarsystemDirections.actionToSystemConfig(nextStep);
  }

  /**
   * The final no-argument factories return the shared NavDirections unchanged; none of them adds
   * arguments of its own.
   */
  @CheckResult
  @NonNull
  public static NavDirections actionToSystemOperationCheckFragment() {
    return SeprosumersolarsystemDirections.actionToSystemOperationCheckFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToTimeZone() {
    return SeprosumersolarsystemDirections.actionToTimeZone();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionToVirtualDevice() {
    return SeprosumersolarsystemDirections.actionToVirtualDevice();
  }
}
