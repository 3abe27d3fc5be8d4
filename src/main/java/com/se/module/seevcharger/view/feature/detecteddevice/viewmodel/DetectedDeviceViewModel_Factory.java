/*
 * Builds DetectedDeviceViewModel for Dagger from eleven providers: the scan start, stop and
 * restart use cases, the Bluetooth and location checks, the connect, disconnect and
 * connection-lookup use cases, the module data object, the device list use case and the cloud
 * firmware list use case. On each get the factory draws one value from every provider and passes
 * them, in a fixed order, to the view model constructor. The instance holds only the providers, so
 * repeated get calls may yield different dependency objects.
 */
package com.se.module.seevcharger.view.feature.detecteddevice.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.se.module.seevcharger.data.usecases.bluetooth.AssertBluetoothEnabledUseCase;
import com.se.module.seevcharger.data.usecases.connection.ConnectAndPreAuthenticateUseCase;
import com.se.module.seevcharger.data.usecases.connection.DisconnectUseCase;
import com.se.module.seevcharger.data.usecases.connection.GetConnectionUseCase;
import com.se.module.seevcharger.data.usecases.evapiusecase.firmwareupdate.GetFirmwareListFromCloudUseCase;
import com.se.module.seevcharger.data.usecases.location.AssertLocationEnabledUseCase;
import com.se.module.seevcharger.data.usecases.scan.GetEvListUseCase;
import com.se.module.seevcharger.data.usecases.scan.RestartScanUseCase;
import com.se.module.seevcharger.data.usecases.scan.StartScanUseCase;
import com.se.module.seevcharger.data.usecases.scan.StopScanUseCase;
import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData;

public final class DetectedDeviceViewModel_Factory implements Factory<DetectedDeviceViewModel> {
  /**
   * The three scan providers are kept as separate fields and read in start, stop, restart order.
   */
  private final Provider<StartScanUseCase> startScanUseCaseProvider;

  private final Provider<StopScanUseCase> stopScanUseCaseProvider;

  private final Provider<RestartScanUseCase> restartScanUseCaseProvider;

  /**
   * Providers for the Bluetooth and location assertion use cases, read fourth and fifth.
   */
  private final Provider<AssertBluetoothEnabledUseCase> assertBluetoothEnabledUseCaseProvider;

  private final Provider<AssertLocationEnabledUseCase> assertLocationEnabledUseCaseProvider;

  /**
   * Connection providers (connect with pre-authentication, disconnect, get connection), read sixth
   * to eighth.
   */
  private final Provider<ConnectAndPreAuthenticateUseCase> connectAndPreAuthenticateUseCaseProvider;

  private final Provider<DisconnectUseCase> disconnectUseCaseProvider;

  private final Provider<GetConnectionUseCase> getConnectionUseCaseProvider;

  /**
   * Provides the SeEvChargerModuleData object under the name moduleSingletonMaster; it is the
   * ninth constructor argument.
   */
  private final Provider<SeEvChargerModuleData> moduleSingletonMasterProvider;

  /**
   * Supplies GetEvListUseCase instances under the name getDeviceListUseCaseProvider; it is read
   * tenth.
   */
  private final Provider<GetEvListUseCase> getDeviceListUseCaseProvider;

  /**
   * Provider for the cloud firmware list use case, the last argument.
   */
  private final Provider<GetFirmwareListFromCloudUseCase> getFirmwareListFromCloudUseCaseProvider;

  /**
   * Only stores the providers; none is called until get, so building the factory triggers no
   * dependency creation.
   */
  public DetectedDeviceViewModel_Factory(
      Provider<StartScanUseCase> startScanUseCaseProvider,
      Provider<StopScanUseCase> stopScanUseCaseProvider,
      Provider<RestartScanUseCase> restartScanUseCaseProvider,
      Provider<AssertBluetoothEnabledUseCase> assertBluetoothEnabledUseCaseProvider,
      Provider<AssertLocationEnabledUseCase> assertLocationEnabledUseCaseProvider,
      Provider<ConnectAndPreAuthenticateUseCase> connectAndPreAuthenticateUseCaseProvider,
      Provider<DisconnectUseCase> disconnectUseCaseProvider,
      Provider<GetConnectionUseCase> getConnectionUseCaseProvider,
      Provider<SeEvChargerModuleData> moduleSingletonMasterProvider,
      Provider<GetEvListUseCase> getDeviceListUseCaseProvider,
      Provider<GetFirmwareListFromCloudUseCase> getFirmwareListFromCloudUseCaseProvider) {
    this.startScanUseCaseProvider = startScanUseCaseProvider;
    this.stopScanUseCaseProvider = stopScanUseCaseProvider;
    this.restartScanUseCaseProvider = restartScanUseCaseProvider;
    this.assertBluetoothEnabledUseCaseProvider = assertBluetoothEnabledUseCaseProvider;
    this.assertLocationEnabledUseCaseProvider = assertLocationEnabledUseCaseProvider;
    this.connectAndPreAuthenticateUseCaseProvider = connectAndPreAuthenticateUseCaseProvider;
    this.disconnectUseCaseProvider = disconnectUseCaseProvider;
    this.getConnectionUseCaseProvider = getConnectionUseCaseProvider;
    this.moduleSingletonMasterProvider = moduleSingletonMasterProvider;
    this.getDeviceListUseCaseProvider = getDeviceListUseCaseProvider;
    this.getFirmwareListFromCloudUseCaseProvider = getFirmwareListFromCloudUseCaseProvider;
  }

  @Override
  public DetectedDeviceViewModel get() {
    // Calls each provider exactly once, in declaration order, and hands the eleven results to
    // newInstance by position. Several parameters share the UseCase suffix but differ in type, so
    // a misordering would fail to compile rather than wire the wrong object.
    return newInstance(startScanUseCaseProvider.get(), stopScanUseCaseProvider.get(), restartScanUseCaseProvider.get(), assertBluetoothEnabledUseCaseProvider.get(), assertLocationEnabledUseCaseProvider.get(), connectAndPreAuthenticateUseCaseProvider.get(), disconnectUseCaseProvider.get(), getConnectionUseCaseProvider.get(), moduleSingletonMasterProvider.get(), getDeviceListUseCaseProvider.get(), getFirmwareListFromCloudUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the eleven providers in a new factory; it adds no caching or
   * checks of its own.
   */
  public static DetectedDeviceViewModel_Factory create(
      Provider<StartScanUseCase> startScanUseCaseProvider,
      Provider<StopScanUseCase> stopScanUseCaseProvider,
      Provider<RestartScanUseCase> restartScanUseCaseProvider,
      Provider<AssertBluetoothEnabledUseCase> assertBluetoothEnabledUseCaseProvider,
      Provider<AssertLocationEnabledUseCase> assertLocationEnabledUseCaseProvider,
      Provider<ConnectAndPreAuthenticateUseCase> connectAndPreAuthenticateUseCaseProvider,
      Provider<DisconnectUseCase> disconnectUseCaseProvider,
      Provider<GetConnectionUseCase> getConnectionUseCaseProvider,
      Provider<SeEvChargerModuleData> moduleSingletonMasterProvider,
      Provider<GetEvListUseCase> getDeviceListUseCaseProvider,
      Provider<GetFirmwareListFromCloudUseCase> getFirmwareListFromCloudUseCaseProvider) {
    return new DetectedDeviceViewModel_Factory(startScanUseCaseProvider, stopScanUseCaseProvider, restartScanUseCaseProvider, assertBluetoothEnabledUseCaseProvider, assertLocationEnabledUseCaseProvider, connectAndPreAuthenticateUseCaseProvider, disconnectUseCaseProvider, getConnectionUseCaseProvider, moduleSingletonMasterProvider, getDeviceListUseCaseProvider, getFirmwareListFromCloudUseCaseProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold all eleven dependencies; the
   * argument order matches the view model constructor.
   */
  public static DetectedDeviceViewModel newInstance(StartScanUseCase startScanUseCase,
      StopScanUseCase stopScanUseCase, RestartScanUseCase restartScanUseCase,
      AssertBluetoothEnabledUseCase assertBluetoothEnabledUseCase,
      AssertLocationEnabledUseCase assertLocationEnabledUseCase,
      ConnectAndPreAuthenticateUseCase connectAndPreAuthenticateUseCase,
      DisconnectUseCase disconnectUseCase, GetConnectionUseCase getConnectionUseCase,
      SeEvChargerModuleData moduleSingletonMaster, GetEvListUseCase getDeviceListUseCase,
      GetFirmwareListFromCloudUseCase getFirmwareListFromCloudUseCase) {
    return new DetectedDeviceViewModel(startScanUseCase, stopScanUseCase, restartScanUseCase, assertBluetoothEnabledUseCase, assertLocationEnabledUseCase, connectAndPreAuthenticateUseCase, disconnectUseCase, getConnectionUseCase, moduleSingletonMaster, getDeviceListUseCase, getFirmwareListFromCloudUseCase);
  }
}
