/*
 * Lists the operations a connected charger answers, each as a cold Flow.
 * DeviceConnection.ConnectedDevice carries an implementation, and MasterDeviceManager closes that
 * implementation on disconnect when it is Closeable.
 */
package com.se.module.seevcharger.data.entity.device

import com.se.module.seevcharger.view.model.Badge
import com.se.module.seevcharger.view.model.BadgeCommissioningSessionStatus
import com.se.module.seevcharger.view.model.BadgeTypeFilter
import com.se.module.seevcharger.view.model.CdrEmailSettings
import com.se.module.seevcharger.view.model.CdrSettings
import com.se.module.seevcharger.view.model.ClusterDevice
import com.se.module.seevcharger.view.model.ConnectivitySettings
import com.se.module.seevcharger.view.model.EnergyManagementInformation
import com.se.module.seevcharger.view.model.ProductInfo
import kotlinx.coroutines.flow.Flow

/**
 * The calls a connected charger answers. Each flow sends the request when collected and emits the
 * answer, or fails with the charger's error.
 */
interface EVChargerRepositoryAPI {
    fun getConnectivitySettings(): Flow<ConnectivitySettings>
    /**
     * Emits Unit once the charger has accepted the restart; the answer carries no data.
     */
    fun restart(): Flow<Unit>
    fun getConnectedDevices(): Flow<List<ClusterDevice>>
    fun getCurrentSessionStatus(): Flow<BadgeCommissioningSessionStatus>
    /**
     * The filter chooses which badges are counted.
     */
    fun getTotalBadgesNumber(filter: BadgeTypeFilter): Flow<Int>
    /**
     * Sends the whole list in one request, and emits Unit when the charger accepts it.
     */
    fun putUpdateBadgeList(badges: List<Badge>): Flow<Unit>
    fun putCdrSettings(cdrSettings: CdrSettings): Flow<Unit>
    fun postTestCdrCommunication(): Flow<Unit>
    fun getCdrEmailSettings(): Flow<CdrEmailSettings>
    fun putCdrEmailSettings(cdrEmailSettings: CdrEmailSettings): Flow<Unit>
    fun getEnergyManagementInformation(): Flow<EnergyManagementInformation>
    fun getProductInfo(): Flow<ProductInfo>
}
