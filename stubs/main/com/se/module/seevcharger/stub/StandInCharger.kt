/*
 * STAND-IN for an EV charger (a device these machines lack). It answers the calls the EV charger
 * module makes to a connected charger from the settings it is given, and keeps what the module
 * writes to it. A scan finds it by its [name] when a ChargerRadio of the module's scanner lists it
 * (the phone's Bluetooth stands in no charger here); connecting it links these calls.
 */
package com.se.module.seevcharger.stub

import com.se.module.seevcharger.data.entity.device.DetectedCharger
import com.se.module.seevcharger.data.entity.device.EVChargerRepositoryAPI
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
import kotlinx.coroutines.flow.flow

class StandInCharger(
    var connectivitySettings: ConnectivitySettings,
    var productInfo: ProductInfo,
    var energyManagement: EnergyManagementInformation,
    var cdrEmailSettings: CdrEmailSettings,
    var badges: List<Badge> = emptyList(),
    var clusterDevices: List<ClusterDevice> = emptyList(),
    /** Session states answered one per call; the last one stays. */
    var sessionStates: List<Boolean> = listOf(false),
    /** Answers of the CDR communication test. */
    var cdrServerReachable: Boolean = true,
    /** The name the charger advertises. */
    override val name: String = "EV charger",
) : EVChargerRepositoryAPI, DetectedCharger {

    override fun connect(): EVChargerRepositoryAPI = this

    var cdrSettings: CdrSettings? = null
        private set
    var restarts = 0
        private set
    private var sessionCalls = 0

    override fun getConnectivitySettings(): Flow<ConnectivitySettings> = flow { emit(connectivitySettings) }

    override fun restart(): Flow<Unit> = flow { restarts++; emit(Unit) }

    override fun getConnectedDevices(): Flow<List<ClusterDevice>> = flow { emit(clusterDevices) }

    override fun getCurrentSessionStatus(): Flow<BadgeCommissioningSessionStatus> = flow {
        emit(BadgeCommissioningSessionStatus(sessionStates[minOf(sessionCalls++, sessionStates.lastIndex)]))
    }

    override fun getTotalBadgesNumber(filter: BadgeTypeFilter): Flow<Int> = flow {
        emit(badges.count { filter == BadgeTypeFilter.ALL || it.type == filter })
    }

    override fun putUpdateBadgeList(badges: List<Badge>): Flow<Unit> = flow { this@StandInCharger.badges = badges; emit(Unit) }

    override fun putCdrSettings(cdrSettings: CdrSettings): Flow<Unit> = flow { this@StandInCharger.cdrSettings = cdrSettings; emit(Unit) }

    override fun postTestCdrCommunication(): Flow<Unit> = flow {
        check(cdrServerReachable) { "CDR server unreachable" }
        emit(Unit)
    }

    override fun getCdrEmailSettings(): Flow<CdrEmailSettings> = flow { emit(cdrEmailSettings) }

    override fun putCdrEmailSettings(cdrEmailSettings: CdrEmailSettings): Flow<Unit> =
        flow { this@StandInCharger.cdrEmailSettings = cdrEmailSettings; emit(Unit) }

    override fun getEnergyManagementInformation(): Flow<EnergyManagementInformation> = flow { emit(energyManagement) }

    override fun getProductInfo(): Flow<ProductInfo> = flow { emit(productInfo) }
}
