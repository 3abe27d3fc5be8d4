/*
 * Turns the repository's connection states into a stream of product status resources. Each state
 * from changeOnEnvoyOnly is handled in transform. A Connected state whose api is
 * SchneiderChargeProRetrofitApi starts a one-shot network fetch. Every other case yields a
 * NotConnectedErrorCause error. emitAll suspends until the inner flow completes, so the next
 * connection state waits until the current fetch is done.
 */
package com.se.module.seschneidercharge.model.usecases.chargerinfo

import com.se.module.seschneidercharge.data.Client
import com.se.module.seschneidercharge.data.Repository
import com.se.module.seschneidercharge.data.SchneiderChargeProRetrofitApi
import com.se.module.seschneidercharge.helper.catchError
import com.se.module.seschneidercharge.model.NotConnectedErrorCause
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.model.entity.ProductStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform

class GetProductStatusUseCase(
    private val repository: Repository,
) {
    operator fun invoke(): Flow<Resource<ProductStatus>> =
        repository.connection.changeOnEnvoyOnly().transform { connectionState ->
            if (connectionState is Client.ConnectionState.Connected) {
                emitAll(
                    if (connectionState.api is SchneiderChargeProRetrofitApi) {
                        // This emits Loading first, then the fetched status, once for each
                        // qualifying connection state.
                        flow {
                            emit(Resource.Loading)
                            // The type check above makes api a SchneiderChargeProRetrofitApi.
                            val api = connectionState.api
                            // Failures from the network call or from fromNetwork are handled by
                            // catchError on this inner flow.
                            emit(Resource.Success(ProductStatus.fromNetwork(api.getProductStatus())))
                        }.catchError()
                    } else {
                        // A connection through any other api type is reported the same way as no
                        // connection.
                        flowOf(Resource.Error(NotConnectedErrorCause))
                    }
                )
            } else {
                // Every connection state other than Connected gives this error directly, with no
                // Loading before it.
                emit(Resource.Error(NotConnectedErrorCause))
            }
        }
}
