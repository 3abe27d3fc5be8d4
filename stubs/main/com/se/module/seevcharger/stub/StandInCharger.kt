/*
 * STAND-IN for an EV charger (a device these machines lack), behind RxAndroidBle's device and
 * connection interfaces (standin.BtpCoapStandIn: BTP and the CoAP server). It advertises the
 * charger service (BleChargerRadio.SERVICE) under its name, answers the module's CoAP requests
 * (JSON) from the settings it is given, and keeps what the module writes to it. Tests put it in
 * reach of the module's radio through standin.StandInBleClient.
 */
package com.se.module.seevcharger.stub

import com.se.module.seevcharger.data.entity.device.BleChargerRadio
import com.se.module.seevcharger.view.model.Badge
import com.se.module.seevcharger.view.model.BadgeCommissioningSessionStatus
import com.se.module.seevcharger.view.model.BadgeTypeFilter
import com.se.module.seevcharger.view.model.CdrEmailSettings
import com.se.module.seevcharger.view.model.CdrSettings
import com.se.module.seevcharger.view.model.ClusterDevice
import com.se.module.seevcharger.view.model.ConnectivitySettings
import com.se.module.seevcharger.view.model.EnergyManagementInformation
import com.se.module.seevcharger.view.model.ProductInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fr.odonata.surf.coapclient.CoAPResponse.Code
import standin.BtpCoapStandIn
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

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
    name: String = "EV charger",
    mac: String = "00:00:5E:00:53:01",
) : BtpCoapStandIn(mac, BleChargerRadio.SERVICE) {

    private val advertisedName = name

    @Volatile
    var cdrSettings: CdrSettings? = null
        private set
    @Volatile
    var restarts = 0
        private set
    private var sessionCalls = 0

    override fun getName() = advertisedName

    override fun resource(method: Int, path: List<String>, body: ByteArray): Triple<Code, ByteArray, String?> {
        val changed = Triple(Code.CHANGED, ByteArray(0), null)
        val resource = path.joinToString("/")
        return when {
            method == GET && resource == "connectivity" -> json(connectivitySettings)
            method == POST && resource == "restart" -> changed.also { restarts++ }
            method == GET && resource == "cluster/devices" -> json(clusterDevices)
            method == GET && resource == "badges/session" ->
                json(BadgeCommissioningSessionStatus(sessionStates[minOf(sessionCalls++, sessionStates.lastIndex)]))
            method == GET && path.size == 3 && resource.startsWith("badges/count/") -> {
                val filter = BadgeTypeFilter.valueOf(path[2])
                json(badges.count { filter == BadgeTypeFilter.ALL || it.type == filter })
            }
            method == PUT && resource == "badges" -> changed.also { badges = read(body) }
            method == PUT && resource == "cdr/settings" -> changed.also { cdrSettings = read(body) }
            method == POST && resource == "cdr/test" ->
                if (cdrServerReachable) changed else Triple(Code.SERVICE_UNAVAILABLE, ByteArray(0), null)
            method == GET && resource == "cdr/email" -> json(cdrEmailSettings)
            method == PUT && resource == "cdr/email" -> changed.also { cdrEmailSettings = read(body) }
            method == GET && resource == "energy-management" -> json(energyManagement)
            method == GET && resource == "product-info" -> json(productInfo)
            else -> Triple(Code.NOT_FOUND, ByteArray(0), null)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private inline fun <reified T> json(value: T) =
        Triple(Code.CONTENT, moshi.adapter<T>(typeOf<T>().javaType).toJson(value).toByteArray(), null)

    @OptIn(ExperimentalStdlibApi::class)
    private inline fun <reified T> read(body: ByteArray): T = moshi.adapter<T>(typeOf<T>().javaType).fromJson(String(body))!!

    private companion object {
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
}
