package com.se.module.seevcharger.data.entity.device

/** The module's link to a charger. */
sealed class DeviceConnection {
    object NotConnected : DeviceConnection()

    data class ConnectedDevice(val repositoryAPI: EVChargerRepositoryAPI) : DeviceConnection()
}
