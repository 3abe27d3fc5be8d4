/*
 * Fetches the firmware reference list from the cloud as a flow of Resource states. When offline
 * and not in demo mode it returns a single no-internet error without touching the network.
 * Otherwise it first runs the auth retry helper. On success it emits Loading, then Success with
 * the mapped firmware list. If authentication fails it emits an unauthorized error instead.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.apigee

import com.se.module.seevcharger.data.cloudapi.auth.CloudRepository
import com.se.module.seevcharger.data.entity.apientity.FirmwareUpgradeNetworkProvider
import com.se.module.seevcharger.data.usecases.CloudUnauthorizedErrorCause
import com.se.module.seevcharger.data.usecases.NoInternetErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.runAuthRetry
import com.se.module.seevcharger.view.model.EVChargerFirmware
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class GetCloudFWReferencesUseCase(private val repository: CloudRepository) {
    operator fun invoke(fwVersion: Int): Flow<Resource<List<EVChargerFirmware>>> {
        // Both conditions must hold to fail early, so demo mode still takes the request path even
        // without a connection.
        return if (!repository.isInternetConnected() && !repository.isDemoMode()) {
            flowOf(Resource.Error(NoInternetErrorCause))
        } else {
            flow {
                // The block is empty because only the auth outcome matters here; the actual
                // request runs afterwards inside subFlow.
                val authResult = runAuthRetry(repository) { }
                if (authResult.isSuccess) {
                    val subFlow = flow {
                        emit(Resource.Loading)
                        val commonRequest = FirmwareUpgradeNetworkProvider.getCommonRequest(version = fwVersion)
                        val requestResponse = repository.getCloudApi().getAllFirmwares(commonRequest)
                        val response = EVChargerFirmware.fromNetwork(requestResponse)
                        emit(Resource.Success(response))
                    }

                    // Only the inner flow goes through catchError, so that is where failures from
                    // the request and from the mapping are handled.
                    emitAll(subFlow.catchError())
                } else {
                    emit(Resource.Error(CloudUnauthorizedErrorCause))
                }
            }
        }

    }

}
