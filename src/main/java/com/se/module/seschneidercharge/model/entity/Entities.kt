package com.se.module.seschneidercharge.model.entity

import android.os.Parcelable
import com.se.module.seschneidercharge.ui.StepState
import kotlinx.parcelize.Parcelize

/** Country version of the charger: the French one with or without TIC (energy meter) input. */
enum class ProductCountry { FRANCE, FRANCE_NO_TIC, INTERNATIONAL }

/** The charger's identity, read once logged in. */
@Parcelize
data class ProductInformation(
    val country: ProductCountry,
    val commercialReference: String
) : Parcelable {
    companion object {
        val invalidProductInformation = ProductInformation(ProductCountry.INTERNATIONAL, "")
    }
}

/** The charger's state as its API gives it. */
data class ProductStatusDto(val status: String?, val firmwareVersion: String?)

data class ProductStatus(val status: String, val firmwareVersion: String) {
    companion object {
        fun fromNetwork(dto: ProductStatusDto) = ProductStatus(dto.status.orEmpty(), dto.firmwareVersion.orEmpty())
    }
}

data class HomeChargerEditInfo(
    val currentTime: String,
    val timeZone: String,
    val chargerName: String,
    val productStatus: ProductStatus
)

enum class PhaseWiring { MONO1, MONO2, MONO3, FOUR_PHASES }

/** Wirings that warn when the user current limit is above 10 A. */
fun infoMessagePhases(): List<PhaseWiring> = listOf(PhaseWiring.MONO2, PhaseWiring.MONO3)

/** Electrical settings: hardware and user current limits (A) and the wiring. */
data class ProElectricalSettings(val iMaxHw: Int, val iMaxUser: Int?, val phaseWiring: PhaseWiring)

data class StepperItem(val name: String, val description: String, val currentState: StepState)

/** The charger's Wi-Fi client settings; updatePassword asks it to take the new password. */
data class WifiNetworkSettings(val ssid: String, val password: String, val updatePassword: Boolean = false)

/** Ethernet addressing: DHCP, or the fixed address. */
data class WiredNetworkSettings(val dhcp: Boolean, val ipAddress: String)

/** An RFID/NFC badge the charger accepts. */
data class ProBadges(val lid: Int, val uid: String, var name: String, val comments: String)

/** A certificate stored on the charger (or on the cloud device configuration). */
data class Certificate(val name: String, val content: String)

/** The peak controller subscription of the power management. */
@Parcelize
data class PeakControllerSubscription(val subscribedPower: Int) : Parcelable
