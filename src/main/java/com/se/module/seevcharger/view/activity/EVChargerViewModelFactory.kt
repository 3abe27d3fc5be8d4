package com.se.module.seevcharger.view.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.se.module.seevcharger.data.entity.device.MasterDeviceManager
import com.se.module.seevcharger.data.usecases.cluster.GetConnectedDevicesUseCase
import com.se.module.seevcharger.data.usecases.evapiusecase.connectivity.GetConnectivitySettingsUseCase
import com.se.module.seevcharger.view.feature.cluster.list.ClusterListViewModel
import com.se.module.seevcharger.view.feature.connectivity.ConnectivityViewModel
import com.se.module.seevcharger.view.feature.connectivity.ConnectivityViewModel_Factory

/**
 * Builds the module's view models where Hilt would inject them; holds the one
 * [MasterDeviceManager] of the module.
 */
object EVChargerViewModelFactory : ViewModelProvider.Factory {

    val masterDeviceManager = MasterDeviceManager()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ConnectivityViewModel::class.java ->
            ConnectivityViewModel_Factory.create { GetConnectivitySettingsUseCase(masterDeviceManager) }.get()
        GenericBannerSharedViewModel::class.java -> GenericBannerSharedViewModel(masterDeviceManager)
        ClusterListViewModel::class.java -> ClusterListViewModel(GetConnectedDevicesUseCase(masterDeviceManager))
        else -> throw IllegalArgumentException("Unknown view model ${modelClass.name}")
    } as T
}
