/*
 * Builds the Compose navigation hosts for two charger workflows and the nested commissioning
 * graphs their destinations live in. Each host gets its view models through hiltViewModel and
 * tells the step coordinator which workflow is active. It then publishes the current route name
 * through LocalRouteName and installs a default error handler keyed to that route. Finally it
 * provides the demo country from the charger selection state and renders the host content. The two
 * graph builders each register a nested "COMMISSIONING" navigation whose destinations share the
 * step coordinator, the error state and the finish callback, and getArgumentString reports a
 * missing string argument into that same error state.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import com.se.module.seschneidercharge.injection.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import com.se.module.seschneidercharge.model.ErrorCause
import com.se.module.seschneidercharge.model.InternalErrorCause
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.ChargerType
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.ProvideDemoCountry
import com.se.module.seschneidercharge.ui.error.DefaultErrorHandler
import com.se.module.seschneidercharge.ui.error.rememberMutableErrorState
import com.se.module.seschneidercharge.ui.error.update
import com.se.module.seschneidercharge.view.activity.LocalOnFinishListener
import com.se.module.seschneidercharge.view.feature.chargerselection.ChargerSelectionViewModel
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

/**
 * Standard Schneider Charge host: sets the coordinator to the SCHNEIDER_CHARGE workflow and
 * renders SchneiderChargeNavHostContent inside the route-name, error-handler and demo-country
 * providers.
 */
@Composable
fun PageScope.SchneiderChargeNavHost(
    navHostController: NavHostController,
    modifier: Modifier = Modifier
) {
    val stepCoordinatorViewModel = hiltViewModel<StepCoordinatorViewModel>()
    val chargerSelectionViewModel = hiltViewModel<ChargerSelectionViewModel>()
    val onFinish = LocalOnFinishListener.current
    // Sits in the composable body, so it runs on the first composition and again on every
    // recomposition of this host.
    stepCoordinatorViewModel.updateWorkFlow(ChargerType.SCHNEIDER_CHARGE)

    // Reading the back stack entry as state makes this host recompose whenever the destination
    // changes. The route is null until an entry with a route is on the stack.
    val currentRoutePrimitives =
        navController.currentBackStackEntryAsState().value?.destination?.route
    // orEmpty maps a null route to "", the same value LocalRouteName yields when nothing provides
    // it.
    CompositionLocalProvider(LocalRouteName provides currentRoutePrimitives.orEmpty()) {
        val error = rememberMutableErrorState()
        // Receives the route name just provided, so the handler is tied to whichever destination
        // is showing, together with a fixed message about navigation arguments.
        error.DefaultErrorHandler(LocalRouteName.current, "Failed retrieving navigation arguments")

        // collectAsState subscribes to the selection state, so a new country recomposes this block
        // and provides the new value.
        val country = chargerSelectionViewModel.state.collectAsState().value.country
        ProvideDemoCountry(value = country) {
            // The same error state instance goes to the content, so errors raised inside the graph
            // reach the handler installed above.
            SchneiderChargeNavHostContent(
                navHostController,
                modifier,
                this@SchneiderChargeNavHost,
                stepCoordinatorViewModel,
                error,
                onFinish,
                chargerSelectionViewModel
            )
        }
    }
}

/**
 * Schneider Charge Pro workflow navigation graph
 */
@Composable
fun PageScope.SchneiderChargeProNavHost(
    navHostController: NavHostController,
    modifier: Modifier = Modifier
) {
    val stepCoordinatorViewModel = hiltViewModel<StepCoordinatorViewModel>()
    val chargerSelectionViewModel = hiltViewModel<ChargerSelectionViewModel>()
    // Only the Pro host obtains the home page view model, and it passes it on to its content.
    var homePageViewModel = hiltViewModel<HomePageViewModel>()
    val onFinish = LocalOnFinishListener.current
    // Selects the SCHNEIDER_CHARGE_PRO workflow before the Pro content is built.
    stepCoordinatorViewModel.updateWorkFlow(ChargerType.SCHNEIDER_CHARGE_PRO)

    val currentRoutePrimitives =
        navController.currentBackStackEntryAsState().value?.destination?.route
    CompositionLocalProvider(LocalRouteName provides currentRoutePrimitives.orEmpty()) {
        val error = rememberMutableErrorState()
        error.DefaultErrorHandler(LocalRouteName.current, "Failed retrieving navigation arguments")

        val country = chargerSelectionViewModel.state.collectAsState().value.country
        ProvideDemoCountry(value = country) {
            SchneiderChargeProNavHostContent(
                navHostController,
                modifier,
                this@SchneiderChargeProNavHost,
                stepCoordinatorViewModel,
                error,
                onFinish,
                homePageViewModel,
                chargerSelectionViewModel
            )()
        }
    }
}

/**
 * Provides the commissioning navigation graph
 */
fun PageScope.commissioningGraph(
    navGraphBuilder: NavGraphBuilder,
    stepCoordinatorViewModel: StepCoordinatorViewModel,
    errorState: MutableState<ErrorCause>,
    onFinish: () -> Unit
) {
    // Navigating to "COMMISSIONING" opens ELECTRICAL first, because the nested graph's start
    // destination is that route.
    navGraphBuilder.navigation(
        startDestination = "ELECTRICAL",
        route = "COMMISSIONING"
    ) {
        composable(route = "FIRMWARE_CHECK_UP") { firmwareCheckUp(stepCoordinatorViewModel, onFinish) }
        // "{filepath}" is a path argument, e.g. "FIRMWARE_UPGRADE_UPDATE/update.bin" matches with
        // filepath = "update.bin". Within this graph, this destination is the only one that
        // receives errorState.
        composable(route = "FIRMWARE_UPGRADE_UPDATE/{filepath}") { firmwareUpgradeUpdate(errorState, onFinish) }
        composable(route = "ENERGY") { energy(stepCoordinatorViewModel) }
        composable(route = "SUPERVISION_DEFAULT") { supervisionDefault(stepCoordinatorViewModel) }
        composable(route = "SUPERVISION") { supervision(stepCoordinatorViewModel) }
        composable(route = "NETWORK") { network(stepCoordinatorViewModel) }
        composable(route = "SCAN_QR_CODE") { scanQrCode() }
        // The "{ConnectivityMediaType}" segment must be filled in when navigating here, or the
        // route does not match.
        composable(route = "WIFI_DETECTION/{ConnectivityMediaType}") { wifiDetection() }
        composable(route = "ELECTRICAL") { electrical(stepCoordinatorViewModel) }
        composable(route = "DEVICE") { device(stepCoordinatorViewModel) }
        composable(route = "HANDOVER") { handover(stepCoordinatorViewModel) }
        composable(route = "END_OF_COMMISSIONING") { endOfCommissioning() }
        composable(route = "APPLY_SETTINGS") { applySettings(stepCoordinatorViewModel) }
        // Restart receives both the coordinator and onFinish, so it can end the flow through the
        // listener taken from LocalOnFinishListener.
        composable(route = "RESTART") { restart(stepCoordinatorViewModel, onFinish) }
    }
}

/** Reads a string argument, flagging an internal error when it is missing. */
internal fun NavBackStackEntry.getArgumentString(
    key: String, errorState: MutableState<ErrorCause>
): String? {
    // When the entry has no arguments bundle, the safe call yields null, just as it does for a
    // missing key.
    val value = arguments?.getString(key)
    // A missing value sets the error state to InternalErrorCause but still returns null, so the
    // caller must handle null as well. E.g. key "filepath" absent → error updated, result null.
    if (value == null) {
        errorState.update(InternalErrorCause)
    }
    return value
}

/**
 * Provides the Pro commissioning navigation graph
 */
fun PageScope.proCommissioningGraph(
    navGraphBuilder: NavGraphBuilder,
    stepCoordinatorViewModel: StepCoordinatorViewModel,
    errorState: MutableState<ErrorCause>,
    onFinish: () -> Unit,
    homePageViewModel: HomePageViewModel
) {
    // Uses the same nested route name as the standard graph, but starts at "HOMEPAGE", so
    // navigating to "COMMISSIONING" lands on the home page here.
    navGraphBuilder.navigation(
        startDestination = "HOMEPAGE",
        route = "COMMISSIONING"
    ) {
        composable(route = "FIRMWARE_CHECK_UP") { firmwareCheckUp(stepCoordinatorViewModel, onFinish) }
        composable(route = "FIRMWARE_UPGRADE_UPDATE/{filepath}") { firmwareUpgradeUpdate(errorState, onFinish) }
        // Unlike the standard graph, several Pro destinations also receive homePageViewModel,
        // sharing the one instance created in the Pro host.
        composable(route = "PRO_POWER_MANAGEMENT") { proPowerManagement(homePageViewModel, stepCoordinatorViewModel) }
        composable(route = "SUPERVISION") { supervision(homePageViewModel, stepCoordinatorViewModel) }
        composable(route = "SUPERVISION_DEFAULT") { supervisionDefault(stepCoordinatorViewModel) }
        composable(route = "CERTIFICATES_UPLOAD") { certificatesUpload(homePageViewModel) }
        composable(route = "NETWORK") { network(homePageViewModel, stepCoordinatorViewModel) }
        composable(route = "SCAN_QR_CODE") { scanQrCode() }
        composable(route = "WIFI_DETECTION/{ConnectivityMediaType}") { wifiDetection() }
        composable(route = "PRO_DHCP_IP_SETTINGS") { proDhcpIpSettings() }
        composable(route = "PRO_AUTH_AND_BADGES") { proAuthAndBadges() }
        composable(route = "PRO_BADGES_LIST") { proBadgesList() }
        composable(route = "PRO_ADD_BADGES") { proAddBadges() }
        // The start destination gets both view models.
        composable(route = "HOMEPAGE") { homepage(stepCoordinatorViewModel, homePageViewModel) }
        // Resetting the configuration receives onFinish, as do the firmware and restart routes.
        composable(route = "PRO_RESET_CONFIG") { proResetConfig(onFinish) }
        composable(route = "EDIT_PRODUCT_INFO") { editProductInfo(stepCoordinatorViewModel) }
        composable(route = "PRO_ELECTRICAL") { proElectrical(stepCoordinatorViewModel, homePageViewModel) }
        composable (route = "DEVICE") { device(homePageViewModel, stepCoordinatorViewModel) }
        composable(route = "HANDOVER") { handover(homePageViewModel, stepCoordinatorViewModel) }
        composable(route = "END_OF_COMMISSIONING") { endOfCommissioning() }
        composable(route = "APPLY_SETTINGS") { applySettings(stepCoordinatorViewModel) }
        composable(route = "RESTART") { restart(stepCoordinatorViewModel, onFinish) }
    }
}

/** Name of the current route in the navigation graph */
val LocalRouteName: ProvidableCompositionLocal<String> = compositionLocalOf { "" }
