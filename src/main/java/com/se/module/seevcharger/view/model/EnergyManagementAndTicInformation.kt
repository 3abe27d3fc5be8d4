/*
 * Pairs energy management information with a flag telling whether advanced TIC is supported.
 */
package com.se.module.seevcharger.view.model

data class EnergyManagementAndTicInformation(
    val energyManagementInformation: EnergyManagementInformation,
    val isAdvancedTicSupported: Boolean
)
