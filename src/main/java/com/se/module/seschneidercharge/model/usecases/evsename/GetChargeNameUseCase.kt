/*
 * Reads the charger's name through repository.read and wraps it in ChargeName, turning a missing
 * name into an empty string; read supplies the flow of Resource states.
 */
package com.se.module.seschneidercharge.model.usecases.evsename

import com.se.module.seschneidercharge.data.Repository
import com.se.module.seschneidercharge.model.Resource
import kotlinx.coroutines.flow.Flow

data class ChargeName(val chargerName: String)

/** The charger's name, read from the charger. */
class GetChargeNameUseCase(private val repository: Repository) {
    operator fun invoke(): Flow<Resource<ChargeName>> =
        repository.read { ChargeName(it.getChargeName().chargerName.orEmpty()) }
}
