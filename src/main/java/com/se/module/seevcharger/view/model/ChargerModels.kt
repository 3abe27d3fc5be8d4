package com.se.module.seevcharger.view.model

/** Network settings of the charger: DHCP client or server, and its embedded modem. */
data class ConnectivitySettings(
    val embeddedModem: EmbeddedModem,
    val dhcpEnabled: Boolean,
    val dhcpServerEnabled: Boolean,
    val modemEnabled: Boolean,
)

/** Whether the charger has an embedded modem. */
enum class EmbeddedModem { YES, NO }

/** A charger of the cluster on the local network. */
data class ClusterDevice(val id: String, val ipAddress: String, val isV3: Boolean)

/** An RFID badge allowed on the charger. */
data class Badge(val uid: String, val type: BadgeTypeFilter)

/** Badge kinds the charger counts. */
enum class BadgeTypeFilter { ALL, USER, MASTER }

/** The charger's badge commissioning session. */
data class BadgeCommissioningSessionStatus(val activeSession: Boolean)

/** Where the charger sends its charge records (CDR). */
data class CdrSettings(val enabled: Boolean, val serverUrl: String)

/** E-mail address the charger sends its charge records to. */
data class CdrEmailSettings(val enabled: Boolean, val email: String)

/** Energy management the charger uses. */
enum class EnergyManagementType { NO_ENERGY_MANAGEMENT, UNIVERSAL_SYSTEM, ENERGY_MANAGEMENT_VIA_TIC }

data class EnergyManagementInformation(val type: EnergyManagementType)

/** Identity of the charger's product, with its firmware version. */
data class ProductInfo(val firmwareVersion: String)

/** Link the charger is reached through. */
enum class CommunicationType { WIFI, BLUETOOTH }
