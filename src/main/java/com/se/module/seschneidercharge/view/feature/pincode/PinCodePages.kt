/*
 * Writes a new charger PIN and logs in with a PIN, through two pages and the view model they both
 * obtain through hiltViewModel. The definition page writes the PIN through the repository. On
 * success it opens the login route with that PIN preset and removes the definition route from the
 * back stack. The login page logs in, reads the product information, hands it to the step
 * coordinator and only then calls its navigation callback. Any failed write, login or read leaves
 * the page in place and shows an error text.
 */
package com.se.module.seschneidercharge.view.feature.pincode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.data.Repository
import com.se.module.seschneidercharge.injection.hiltViewModel
import com.se.module.seschneidercharge.model.entity.ProductCountry
import com.se.module.seschneidercharge.model.entity.ProductInformation
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import kotlinx.coroutines.launch

/** Sets the charger's PIN, and logs in with it against the charger. */
class PinCodeViewModel(private val repository: Repository) : ViewModel() {
    /**
     * Compose state, so setting it from the coroutine redraws the error text. Each attempt
     * overwrites it, so it stays true until an attempt succeeds.
     */
    var failed by mutableStateOf(false)
        private set

    fun definePin(pin: String, onDone: () -> Unit) {
        viewModelScope.launch {
            // runCatching turns any exception from the write into failed = true, and onDone runs
            // only after a successful write, so a failed write never navigates.
            failed = runCatching { repository.writeSettings("pin", mapOf("pin" to pin)) }.isFailure
            if (!failed) onDone()
        }
    }

    /** A PIN the charger accepts starts the commissioning of the charger's product. */
    fun login(password: String, coordinator: StepCoordinatorViewModel, onDone: () -> Unit) {
        viewModelScope.launch {
            // Login and the settings read share one runCatching block, so a rejected PIN, a failed
            // read, or a country text that matches no ProductCountry constant (valueOf throws) all
            // give null.
            val product = runCatching {
                repository.login(password)
                repository.readSettings("productInformation").let {
                    ProductInformation(ProductCountry.valueOf(it["country"].toString()), it["commercialReference"].toString())
                }
            }.getOrNull()
            // Commissioning is started on the coordinator before onDone runs, so navigation
            // happens only after the product has been handed over.
            failed = product == null
            if (product != null) {
                coordinator.initCommissioning(product)
                onDone()
            }
        }
    }
}

@Composable
fun PageScope.DefinePinCodePage() {
    val viewModel = hiltViewModel<PinCodeViewModel>()
    // remember keeps the typed PIN across recompositions while the page stays composed.
    var pin by remember { mutableStateOf("") }
    Page(R.string.seschneidercharge_pin_definition_title) {
        OutlinedTextField(pin, { pin = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.seschneidercharge_field_pin)) })
        if (viewModel.failed) Text(stringResource(R.string.seschneidercharge_error_message))
        PageButton(R.string.seschneidercharge_next) {
            viewModel.definePin(pin) {
                // The PIN travels in the route's query so the login field starts filled. popUpTo
                // with inclusive removes PIN_DEFINITION itself, so Back from login does not return
                // to the definition page.
                navController.navigate("LOGIN?password=$pin") { popUpTo("PIN_DEFINITION") { inclusive = true } }
            }
        }
    }
}

@Composable
fun PageScope.LoginPage(
    model: StepCoordinatorViewModel,
    presetPassword: String?,
    navigateToFirmwareCheckUp: () -> Unit,
    onSkipLogin: () -> Unit = {},
    onResetLink: () -> Unit = { navController.navigate("RESET_PIN") }
) {
    val viewModel = hiltViewModel<PinCodeViewModel>()
    // The preset comes from the route: after DefinePinCodePage, "LOGIN?password=1234" presets
    // 1234, and null gives an empty field. remember uses it only on first composition.
    var password by remember { mutableStateOf(presetPassword.orEmpty()) }
    Page(R.string.seschneidercharge_login_title) {
        OutlinedTextField(password, { password = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.seschneidercharge_field_pin)) })
        if (viewModel.failed) Text(stringResource(R.string.seschneidercharge_login_failed))
        // navigateToFirmwareCheckUp is passed as onDone, so it runs only after both login and the
        // product read succeed.
        PageButton(R.string.seschneidercharge_login) { viewModel.login(password, model, navigateToFirmwareCheckUp) }
        // By default the forgot-PIN button navigates to RESET_PIN, while skip does nothing unless
        // the caller passes onSkipLogin.
        PageButton(R.string.seschneidercharge_forgot_pin, onResetLink)
        PageButton(R.string.seschneidercharge_skip, onSkipLogin)
    }
}
