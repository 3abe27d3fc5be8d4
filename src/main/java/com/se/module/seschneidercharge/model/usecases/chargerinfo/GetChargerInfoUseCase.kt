/*
 * Merges the charger name, time settings and product status streams into one resource for editing
 * the home charger. The lambda runs again whenever any source emits, but only once all three have
 * emitted at least once. It checks the name, then the time, then the status. The first result that
 * is not a success is passed on, so the later ones are not looked at. A success is built only when
 * all three succeed.
 */
package com.se.module.seschneidercharge.model.usecases.chargerinfo

import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.model.entity.HomeChargerEditInfo
import com.se.module.seschneidercharge.model.usecases.evsename.GetChargeNameUseCase
import com.se.module.seschneidercharge.model.usecases.time.GetTimeSettingsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetChargerInfoUseCase(
    private val getChargeNameUseCase: GetChargeNameUseCase,
    private val getTimeSettingsUseCase: GetTimeSettingsUseCase,
    private val getProductStatusUseCase: GetProductStatusUseCase,
) {
    /**
     * For example, name Success, time Error and status Loading give time's Error. Name Loading
     * gives Loading whatever the other two hold.
     */
    operator fun invoke(): Flow<Resource<HomeChargerEditInfo>> =
        combine(
            getChargeNameUseCase(),
            getTimeSettingsUseCase(),
            getProductStatusUseCase(),
        ) { chargeName, time, productStatus ->
            // The first resource that is not a success is passed on as is
            when (chargeName) {
                is Resource.Loading -> return@combine chargeName
                is Resource.Error -> return@combine chargeName
                is Resource.Success -> Unit
            }
            val chargerName = chargeName.value.chargerName

            when (time) {
                is Resource.Loading -> return@combine time
                is Resource.Error -> return@combine time
                is Resource.Success -> Unit
            }
            // The current time and the timezone both come from the same time settings success.
            val currentTime = time.value.currentTime
            val timeZone = time.value.timezone
            when (productStatus) {
                is Resource.Error -> return@combine productStatus
                is Resource.Loading -> return@combine productStatus
                is Resource.Success -> Unit
            }
            // The order of the constructor arguments is time, timezone, name, then product status.
            Resource.Success(
                HomeChargerEditInfo(
                    currentTime,
                    timeZone,
                    chargerName,
                    productStatus.value
                )
            )
        }
}
