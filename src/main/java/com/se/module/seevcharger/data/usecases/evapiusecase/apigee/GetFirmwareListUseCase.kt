/*
 * Resolves the firmware list the rest of the module consumes. Demo mode yields an empty list, and
 * a non-empty FIRMWARE_CLOUD_LIST is returned as is. Otherwise it fetches references for the old
 * document version and passes their ids to GetCloudFWFilesUseCase. If that first lookup errors, it
 * falls back to references for the latest document version. Most failures become an empty Success,
 * so collectors receive Error only when an exception escapes the collection.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.apigee

import com.se.module.seevcharger.data.cloudapi.auth.CloudRepository
import com.se.module.seevcharger.data.entity.apientity.DocVersionType
import com.se.module.seevcharger.data.usecases.InternalErrorCause
import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.helper.FIRMWARE_CLOUD_LIST
import com.se.module.seevcharger.view.model.EVChargerFirmware
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetFirmwareListUseCase(private val getCloudFWReferencesUseCase: GetCloudFWReferencesUseCase,
                             private val getCloudFWFilesUseCase: GetCloudFWFilesUseCase,
                             private val repository: CloudRepository
) {
    operator fun invoke(): Flow<Resource<List<EVChargerFirmware>>> = flow<Resource<List<EVChargerFirmware>>> {
        if(repository.isDemoMode()) {
            emit(Resource.Success(emptyList()))
            return@flow
        }
        // A non-empty FIRMWARE_CLOUD_LIST skips every network call below.
        if(FIRMWARE_CLOUD_LIST.isNotEmpty()) {
            emit(Resource.Success(FIRMWARE_CLOUD_LIST))
            return@flow
        }
        run {
            // Loading states from the nested flows are ignored throughout, so this flow emits only
            // final results.
            getCloudFWReferencesUseCase(DocVersionType.OLD_DOCUMENT.value).collect { docResponse ->
                when (docResponse) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // Only each entry's fwReference is forwarded, and the file lookup builds
                        // the final list from those ids.
                        val docIds = docResponse.value.map { it.fwReference }
                        getCloudFWFilesUseCase(docIds).collect {
                            when(it) {
                                is Resource.Loading -> {}
                                is Resource.Error -> {
                                    // A failed file fetch is reported as an empty list rather than
                                    // an error.
                                    emit(Resource.Success(emptyList()))
                                }
                                is Resource.Success -> {
                                    emit(Resource.Success(it.value))
                                }
                            }
                        }
                    }
                    is Resource.Error -> {
                        // This fallback emits the latest-document references directly and never
                        // runs them through the file lookup.
                        getCloudFWReferencesUseCase(DocVersionType.LATEST_DOCUMENT.value).collect { docResponse ->
                            when (docResponse) {
                                is Resource.Loading -> {}
                                is Resource.Success -> {
                                    emit(Resource.Success(docResponse.value))
                                }
                                is Resource.Error -> {
                                    emit(Resource.Success(emptyList()))
                                }
                            }
                        }
                    }
                }

            }
        }
    }.catch { exception ->
        if (exception !is Exception) throw exception
        // Any exception thrown while collecting either nested flow ends here as an
        // InternalErrorCause error.
        emit(Resource.Error(InternalErrorCause))
    }
}
