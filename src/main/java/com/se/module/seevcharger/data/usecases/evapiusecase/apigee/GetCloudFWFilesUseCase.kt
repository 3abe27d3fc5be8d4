/*
 * Fetches firmware details from the cloud for a list of commercial references and reports them as
 * a Flow of Resource states. The connectivity check runs as soon as invoke is called, while the
 * authorization step runs only when the flow is collected. After authorization succeeds, an inner
 * flow emits Loading and then Success, and each of its values is relayed to the outer collector.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.apigee

import com.se.module.seevcharger.data.cloudapi.auth.CloudRepository
import com.se.module.seevcharger.data.entity.apientity.DocumentDetailsByRefProvider
import com.se.module.seevcharger.data.usecases.CloudUnauthorizedErrorCause
import com.se.module.seevcharger.data.usecases.NoInternetErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.runAuthRetry
import com.se.module.seevcharger.view.model.EVChargerFirmware
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class GetCloudFWFilesUseCase(
    private val repository: CloudRepository
) {

    operator fun invoke(commercialReferences: List<String>): Flow<Resource<List<EVChargerFirmware>>> {
        // Because this check runs before the flow is built, an offline repository outside demo
        // mode gets a single Error with no authorization attempt, while demo mode goes ahead
        // offline.
        if (!repository.isInternetConnected() && !repository.isDemoMode()) return flowOf(Resource.Error(NoInternetErrorCause))

        return flow {
            // Make sure the cloud session is authorized before querying firmware files
            val authResult = runAuthRetry(repository) {}

            if (authResult.isSuccess) {
                flow<Resource<List<EVChargerFirmware>>> {
                    emit(Resource.Loading)

                    if (commercialReferences.isEmpty()) {
                        emit(Resource.Success(emptyList()))
                        return@flow
                    }

                    val fwList = mutableListOf<EVChargerFirmware>()

                    commercialReferences.forEach { commercialReference ->

                        val data = runCatching {
                            repository.getCloudApi().getFirmware(DocumentDetailsByRefProvider.createRequest(commercialReference))
                        }
                            .map { EVChargerFirmware.fromOtherNetwork(it) }
                            .also { it.exceptionOrNull()?.message }
                            .getOrNull()

                        data?.let { fwList += it }
                    }
                    emit(Resource.Success(fwList))
                }.collect {
                    emit(it)
                }
            } else {
                // No Loading is emitted on this path, so collectors see only the Error.
                emit(Resource.Error(CloudUnauthorizedErrorCause))
            }
        }
    }
}
