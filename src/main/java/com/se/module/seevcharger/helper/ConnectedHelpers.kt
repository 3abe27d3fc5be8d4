package com.se.module.seevcharger.helper

import com.se.module.seevcharger.data.usecases.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** A charger answer as Resource: Loading first, then its value, or an Error if the call fails. */
fun <T> Flow<T>.ifConnected(): Flow<Resource<T>> =
    map<T, Resource<T>> { Resource.Success(it) }
        .onStart { emit(Resource.Loading) }
        .catch { emit(Resource.Error()) }

/** The result of a write to the charger, as Resource. */
fun <T> Flow<T>.ifConnectedMap(): Flow<Any> = ifConnected()

/** A settings answer of the charger, as Resource. */
fun <T> Flow<T>.ifConnectedStoreResponseMap(): Flow<Any?> = ifConnected()
