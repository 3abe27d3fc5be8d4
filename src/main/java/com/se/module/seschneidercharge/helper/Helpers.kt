/*
 * Stateless helpers used across the module's screens for logging, error mapping of resource flows,
 * Compose lifecycle hooks, navigation results and charger wiring display; none keeps state between
 * calls. catchError ends a flow with a Resource.Error carrying the HTTP code, or 0 for any other
 * exception.
 */
package com.se.module.seschneidercharge.helper

import android.content.Context
import android.location.LocationManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.model.NetworkErrorCause
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.model.entity.PhaseWiring
import com.se.module.seschneidercharge.model.entity.ProElectricalSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import retrofit2.HttpException

/** Log tag: the simple class name. */
val Any.TAG: String
    get() = javaClass.simpleName

/** An exception upstream becomes one final Resource.Error (HTTP code, or 0 when unreachable). */
fun <T> Flow<Resource<T>>.catchError(): Flow<Resource<T>> = catch { error ->
    emit(Resource.Error(NetworkErrorCause((error as? HttpException)?.code() ?: 0)))
}

/** Runs onResume each time the page's lifecycle resumes. */
@Composable
fun RepeatOnResume(onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer calls the latest onResume through this state, so recomposing with a new lambda
    // needs no re-registration.
    val current = rememberUpdatedState(onResume)
    // Keyed on the owner, so a new lifecycle owner unregisters the old observer and registers on
    // the new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) current.value()
        }
        // If the lifecycle is already resumed, adding the observer delivers ON_RESUME at once, so
        // onResume also runs on first composition.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** Hands a value back to the page below this one. */
fun NavController.setOnPreviousEntry(key: String, value: Any) {
    previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/**
 * The when over the enum is exhaustive, so a new PhaseWiring value must get its drawable here.
 */
fun getDrawableId(phaseWiring: PhaseWiring): Int = when (phaseWiring) {
    PhaseWiring.MONO1 -> R.drawable.seschneidercharge_phase_mono1
    PhaseWiring.MONO2 -> R.drawable.seschneidercharge_phase_mono2
    PhaseWiring.MONO3 -> R.drawable.seschneidercharge_phase_mono3
    PhaseWiring.FOUR_PHASES -> R.drawable.seschneidercharge_phase_four
}

/** The wirings the installer can choose from. */
fun ProElectricalSettings.getPhaseList(): List<PhaseWiring> = PhaseWiring.values().toList()

fun isLocationEnabled(context: Context): Boolean =
    LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager::class.java))
