/*
 * Merges the energy-management result with the product-info result into one Resource stream and
 * derives from the firmware version whether advanced TIC is supported. Each sub-use-case is called
 * once, and combine emits a new value whenever either flow emits, pairing it with the latest value
 * of the other. The energy-management status takes precedence: its Loading or Error is passed on
 * unchanged, and the product result is examined only after it succeeds.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.energymanagement

import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.data.usecases.evapiusecase.productinfo.GetProductInfoUseCase
import com.se.module.seevcharger.view.model.EnergyManagementAndTicInformation
import com.se.module.seevcharger.view.model.Version
import com.se.module.seevcharger.view.utils.Constants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetEnergyManagementAndFirmwareUseCase(
    private val getEnergyManagementInformationUseCase: GetEnergyManagementInformationUseCase,
    private val getProductInfoUseCase: GetProductInfoUseCase
) {
    suspend operator fun invoke() : Flow<Resource<EnergyManagementAndTicInformation>> {
        val energyManagementInfoFlow = getEnergyManagementInformationUseCase()
        val productInfoFlow = getProductInfoUseCase()

        // combine produces nothing until both flows have emitted at least once.
        return energyManagementInfoFlow.combine(productInfoFlow) { energyManagementInfoResource,
                                                                   productInfoResource ->

            when (energyManagementInfoResource) {
                is Resource.Success -> {
                    val energyManagementInfoValue = energyManagementInfoResource.value

                    when (productInfoResource) {
                        is Resource.Success -> {
                            val productInfoValue = productInfoResource.value

                            val firmwareVersion = Version(productInfoValue.firmwareVersion)
                            // The flag is true when the firmware version equals or is newer than
                            // the minimum constant, as ordered by Version's own comparison.
                            val advancedTICSupported = firmwareVersion >= Constants.MINIMUM_FW_VERSION_ADVANCED_TIC

                            Resource.Success(EnergyManagementAndTicInformation(
                                energyManagementInfoValue, advancedTICSupported
                            ))
                        }

                        is Resource.Loading -> {
                            // A product-info Loading or Error replaces a successful energy result,
                            // so callers never receive the information without the TIC flag.
                            productInfoResource
                        }

                        is Resource.Error -> {
                            productInfoResource
                        }
                    }
                }

                is Resource.Loading -> {
                    energyManagementInfoResource
                }

                is Resource.Error -> {
                    energyManagementInfoResource
                }
            }
        }
    }
}
