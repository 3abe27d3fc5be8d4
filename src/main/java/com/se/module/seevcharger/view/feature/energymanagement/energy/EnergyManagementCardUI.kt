/*
 * Maps each EnergyManagementType to the string resources used as its card's title and subtitle,
 * and looks up an entry by type.
 */
package com.se.module.seevcharger.view.feature.energymanagement.energy

import com.se.module.seevcharger.R
import com.se.module.seevcharger.view.model.EnergyManagementType

enum class EnergyManagementCardUI(
    val energyManagementType: EnergyManagementType,
    val title: Int,
    val subtitle: Int,

) {
    NO_ENERGY_MANAGEMENT_CARDUI(
        EnergyManagementType.NO_ENERGY_MANAGEMENT,
        R.string.ev_no_energy_management,
        R.string.ev_no_management
    ),

    UNIVERSAL_SYSTEM_CARDUI(
        EnergyManagementType.UNIVERSAL_SYSTEM,
        R.string.ev_universal_system,
        R.string.ev_universal_system
    ),

    ENERGY_MANAGEMENT_VIA_TIC_CARDUI(
        EnergyManagementType.ENERGY_MANAGEMENT_VIA_TIC,
        R.string.ev_energy_management_tic_input,
        R.string.ev_TIC
    );


    companion object {
        fun fromEnergyManagementType(type: EnergyManagementType): EnergyManagementCardUI {
            // first throws NoSuchElementException when no entry carries the given type, so any
            // type passed in needs a matching entry here.
            return values().first { it.energyManagementType == type }
        }
    }
}
