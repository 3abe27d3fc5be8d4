/*
 * Dispatches a Resource to the callback for its state, so at most one of the loading, success or
 * error callbacks runs.
 */
package com.se.module.seevcharger.helper

import androidx.lifecycle.ViewModel
import com.se.module.seevcharger.data.usecases.Resource

fun ViewModel.collectResourceBehaviour(
    resourceData: Resource<*>,
    loadingResource: () -> Unit,
    successResource: () -> Unit,
    errorResource: () -> Unit
) {
    // Callbacks receive no payload, so they must get any data from elsewhere.
    when (resourceData) {
        is Resource.Loading -> {
            loadingResource.invoke()
        }

        is Resource.Success -> {
            successResource.invoke()
        }

        is Resource.Error -> {
            errorResource.invoke()
        }
    }
}
