/*
 * Maps each requested view-model class to an instance built by hand. The use cases are wired
 * around one MasterDeviceManager, so every screen sees the same charger link and scanner. The
 * generated _Factory classes receive Provider lambdas, each of which builds a new use case on
 * every get. The detected-device path also assembles the cloud chain: module data, retrofit
 * builder, network tracker, repository and the firmware-list use case.
 */
package com.se.module.seevcharger.view.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.se.module.seevcharger.data.cloudapi.auth.CloudRepository_Factory
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.entity.device.internet.NetworkStatusTracker
import com.se.module.seevcharger.data.entity.device.wifi.connection.CloudRetrofitBuilder_Factory
import com.se.module.seevcharger.data.usecases.bluetooth.AssertBluetoothEnabledUseCase
import com.se.module.seevcharger.data.usecases.cluster.GetConnectedDevicesUseCase
import com.se.module.seevcharger.data.usecases.connection.ConnectAndPreAuthenticateUseCase
import com.se.module.seevcharger.data.usecases.connection.DisconnectUseCase
import com.se.module.seevcharger.data.usecases.connection.GetConnectionUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.apigee.GetCloudFWFilesUseCase_Factory
import com.se.module.seevcharger.data.usecases.evapiusecase.apigee.GetCloudFWReferencesUseCase_Factory
import com.se.module.seevcharger.data.usecases.evapiusecase.apigee.GetFirmwareListUseCase_Factory
import com.se.module.seevcharger.data.usecases.evapiusecase.connectivity.GetConnectivitySettingsUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.firmwareupdate.GetFirmwareListFromCloudUseCase
import com.se.module.seevcharger.data.usecases.location.AssertLocationEnabledUseCase
import com.se.module.seevcharger.data.usecases.scan.GetEvListUseCase
import com.se.module.seevcharger.data.usecases.scan.RestartScanUseCase
import com.se.module.seevcharger.data.usecases.scan.StartScanUseCase
import com.se.module.seevcharger.data.usecases.scan.StopScanUseCase
import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData
import com.se.module.seevcharger.view.feature.cluster.list.ClusterListViewModel
import com.se.module.seevcharger.view.feature.connectivity.ConnectivityViewModel
import com.se.module.seevcharger.view.feature.connectivity.ConnectivityViewModel_Factory
import com.se.module.seevcharger.view.feature.detecteddevice.viewmodel.DetectedDeviceViewModel
import com.se.module.seevcharger.view.feature.detecteddevice.viewmodel.DetectedDeviceViewModel_Factory
import javax.inject.Provider

/**
 * Builds the module's view models where Hilt would inject them; holds the one
 * [MasterDeviceManager] of the module.
 */
object EVChargerViewModelFactory : ViewModelProvider.Factory {

    /**
     * Created once with the object and handed to every view model built here. Because the factory
     * is a Kotlin object, this link and its scanner outlive any single activity.
     */
    val masterDeviceManager = MasterDeviceManager()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ConnectivityViewModel::class.java ->
            ConnectivityViewModel_Factory.create { GetConnectivitySettingsUseCase(masterDeviceManager) }.get()
        GenericBannerSharedViewModel::class.java -> GenericBannerSharedViewModel(masterDeviceManager)
        ClusterListViewModel::class.java -> ClusterListViewModel(GetConnectedDevicesUseCase(masterDeviceManager))
        DetectedDeviceViewModel::class.java -> detectedDeviceViewModel()
        else -> throw IllegalArgumentException("Unknown view model ${modelClass.name}")
    } as T

    /**
     * Each call wires a fresh set of cloud factories; only the MasterDeviceManager is shared with
     * the other view models.
     */
    private fun detectedDeviceViewModel(): DetectedDeviceViewModel {
        val data = Provider { SeEvChargerModuleData.getInstance() }
        // Read once here, so the Bluetooth, location and network-tracker use cases all capture the
        // master's application context rather than an activity.
        val context = data.get().applicationContext
        val repository = CloudRepository_Factory.create(data, CloudRetrofitBuilder_Factory.create(data), Provider { NetworkStatusTracker(context) })
        // The reference, file and list use cases all draw on the same repository factory.
        val firmwareList = GetFirmwareListUseCase_Factory.create(
            GetCloudFWReferencesUseCase_Factory.create(repository),
            GetCloudFWFilesUseCase_Factory.create(repository),
            repository,
        )
        // The lambdas are positional, so each must sit where the generated factory expects its use
        // case.
        return DetectedDeviceViewModel_Factory.create(
            { StartScanUseCase(masterDeviceManager) },
            { StopScanUseCase(masterDeviceManager) },
            { RestartScanUseCase(masterDeviceManager) },
            { AssertBluetoothEnabledUseCase(context) },
            { AssertLocationEnabledUseCase(context) },
            { ConnectAndPreAuthenticateUseCase(masterDeviceManager) },
            { DisconnectUseCase(masterDeviceManager) },
            { GetConnectionUseCase(masterDeviceManager) },
            data,
            { GetEvListUseCase(masterDeviceManager) },
            { GetFirmwareListFromCloudUseCase(firmwareList.get()) },
        ).get()
    }
}
