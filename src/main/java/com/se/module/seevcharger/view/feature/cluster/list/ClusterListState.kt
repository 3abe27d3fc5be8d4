/*
 * Models the cluster device list screen as one of four states: not started, loading, failed with
 * an error cause, or loaded with its device list.
 */
package com.se.module.seevcharger.view.feature.cluster.list

import com.se.module.seevcharger.data.usecases.ErrorCause
import com.se.module.seevcharger.view.model.ClusterDevice

internal sealed class ClusterListState {
    object NotStarted : ClusterListState()

    object Loading : ClusterListState()

    data class Error(
        val cause: ErrorCause
    ) : ClusterListState()

    data class Success(
        val devices: List<ClusterDevice>
    ) : ClusterListState()

    fun isLoading() = this is Loading
}
