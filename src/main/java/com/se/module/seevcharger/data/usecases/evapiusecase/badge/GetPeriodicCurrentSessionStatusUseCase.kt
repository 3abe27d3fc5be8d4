/*
 * Polls the session status every 500 ms and re-emits each Success until the device reports the
 * session inactive or a poll fails. Loading is emitted once at the start, and the Loading states
 * from each poll are dropped.
 */
package com.se.module.seevcharger.data.usecases.evapiusecase.badge

import com.se.module.seevcharger.data.usecases.Resource
import com.se.module.seevcharger.view.model.BadgeCommissioningSessionStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPeriodicCurrentSessionStatusUseCase (
        private val getCurrentSessionStatusUseCase: GetCurrentSessionStatusUseCase
) {

    suspend operator fun invoke(): Flow<Resource<BadgeCommissioningSessionStatus>> = flow<Resource<BadgeCommissioningSessionStatus>> {
        var isSessionActive = true

        emit(Resource.Loading)

        while(isSessionActive) {
            getCurrentSessionStatusUseCase()
                    .collect { state ->
                        when(state) {
                            is Resource.Success -> {
                                emit(state)
                                // The inactive status is still emitted before polling stops, so
                                // the collector receives the final state.
                                if (!state.value.activeSession) {
                                    isSessionActive = false
                                }
                            }
                            is Resource.Error -> {
                                // Any error, including not-connected, is emitted without its cause
                                // and ends polling.
                                emit(Resource.Error())
                                isSessionActive = false
                            }
                            else -> { /* do nothing */ }
                        }
                    }

            if (isSessionActive) {
                delay(500)
            }
        }
    }
}
