/*
 * Reads the charger's clock and time zone through repository.read and maps them into TimeSettings,
 * a missing value becoming an empty string.
 */
package com.se.module.seschneidercharge.model.usecases.time

import com.se.module.seschneidercharge.data.Repository
import com.se.module.seschneidercharge.model.Resource
import kotlinx.coroutines.flow.Flow

data class TimeSettings(val currentTime: String, val timezone: String)

/** The charger's clock and time zone. */
class GetTimeSettingsUseCase(private val repository: Repository) {
    operator fun invoke(): Flow<Resource<TimeSettings>> =
        repository.read { api -> api.getTimeSettings().let { TimeSettings(it.currentTime.orEmpty(), it.timezone.orEmpty()) } }
}
