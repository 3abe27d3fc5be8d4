/*
 * Joins each route of the module's flows to the wrapper that renders it, for the nav graph
 * builders to call. Most functions build a wrapper from the page scope and the view models passed
 * in, then run it with the back stack entry that currentEntry reads from the composition.
 * currentEntry casts LocalViewModelStoreOwner to NavBackStackEntry, so these functions only work
 * inside a NavHost destination's content; elsewhere the cast throws. A few members are plain
 * values or non-composable builders used while the graphs are declared.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.PopUpToBuilder
import com.se.module.seschneidercharge.model.ErrorCause
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.chargerselection.ChargerSelectionViewModel
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

/*
 * The destinations the hosts and graph builders name, each joined to its wrapper. A destination's
 * back stack entry is the ViewModelStoreOwner that NavHost provides to its content.
 */

@Composable
internal fun currentEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

/**
 * Aliases that give the graph builders local names for the firmware-update boolean argument, the
 * pop-up configuration and the firmware check-up action.
 */
internal val isFromFirmwareUpdateScreenArgument: NavArgumentBuilder.() -> Unit = BoolNavArgumentConfig
internal val PopUpToGraphConfig: PopUpToBuilder.() -> Unit = PopUpToInclusive
internal fun FirmwareCheckUpNavigateAction(scope: PageScope): () -> Unit = NavigateToCommissioning(scope)

/** Back to the start of the commissioning graph: ELECTRICAL (standard) or HOMEPAGE (Pro). */
internal fun navigateToHome(scope: PageScope) {
    // Navigating to the graph route while popping up to it inclusively first removes the current
    // copy of the graph. The back stack then ends with one fresh copy started at its start
    // destination, and back does not return to the pages left behind.
    scope.navController.navigate("COMMISSIONING") { popUpTo("COMMISSIONING") { inclusive = true } }
}

/**
 * Like most entries here, builds the wrapper from the scope, then calls it with the current back
 * stack entry, which gives it that entry's view models and arguments.
 */
@Composable
internal fun TutorialOneContent(scope: PageScope) = TutorialOneEntry(scope)(currentEntry())

@Composable
internal fun TutorialTwoContent(scope: PageScope) = TutorialTwoEntry(scope)(currentEntry())

/**
 * Unlike the wrappers that return a function, ConnectionEntry takes the entry directly as its
 * third argument.
 */
@Composable
internal fun ConnectionContent(scope: PageScope, onFinish: () -> Unit) = ConnectionEntry(scope, onFinish, currentEntry())

@Composable
internal fun WifiScanQrCodeContent(scope: PageScope) = ChargerQrCodeScanEntry(scope, currentEntry())

@Composable
internal fun ChargerSelectionDemoContent(scope: PageScope, viewModel: ChargerSelectionViewModel) =
    ChargerSelectionEntry(scope, viewModel, currentEntry())

@Composable
internal fun PinDefinitionContent(scope: PageScope) = DefinePinCodeEntry(scope, currentEntry())

/**
 * The step coordinator is passed in, so this page works on the instance the caller holds instead
 * of one scoped to its own entry.
 */
@Composable
internal fun LoginContent(scope: PageScope, model: StepCoordinatorViewModel) = LoginEntry(scope, model)(currentEntry())

@Composable
internal fun PageScope.firmwareCheckUp(scvm: StepCoordinatorViewModel, onFinish: () -> Unit) =
    FirmwareCheckUpRouteContent(this, scvm, onFinish)(currentEntry())

/**
 * The error state is the caller's MutableState, so errors the page writes land in state the caller
 * reads too.
 */
@Composable
internal fun PageScope.firmwareUpgradeUpdate(errorState: MutableState<ErrorCause>, onFinish: () -> Unit) =
    AuroraNavHostCommissioningGraph2(errorState, this, onFinish)(currentEntry())

@Composable
internal fun PageScope.energy(scvm: StepCoordinatorViewModel) = AuroraNavHostCommissioningGraph3(this, scvm)(currentEntry())

@Composable
internal fun PageScope.supervisionDefault(scvm: StepCoordinatorViewModel) = AuroraNavHostCommissioningGraph4(this, scvm)(currentEntry())

@Composable
internal fun PageScope.supervision(scvm: StepCoordinatorViewModel) = AuroraNavHostCommissioningGraph5(this, scvm)(currentEntry())

@Composable
internal fun PageScope.network(scvm: StepCoordinatorViewModel) = CommissioningGraph1_6(this, scvm)(currentEntry())

@Composable
internal fun PageScope.scanQrCode() = CommissioningGraph1_7(this)(currentEntry())

@Composable
internal fun PageScope.wifiDetection() = CommissioningGraph1_8(this)(currentEntry())

@Composable
internal fun PageScope.electrical(scvm: StepCoordinatorViewModel) = CommissioningGraph1_9(this, scvm)(currentEntry())

@Composable
internal fun PageScope.device(scvm: StepCoordinatorViewModel) = DeviceRouteContent(this, scvm)(currentEntry())

@Composable
internal fun PageScope.handover(scvm: StepCoordinatorViewModel) = HandoverRouteContent(this, scvm)(currentEntry())

@Composable
internal fun PageScope.endOfCommissioning() = EndOfCommissioningRouteContent(this)(currentEntry())

@Composable
internal fun PageScope.applySettings(scvm: StepCoordinatorViewModel) = ApplySettingRouteContent(this, scvm)(currentEntry())

@Composable
internal fun PageScope.restart(scvm: StepCoordinatorViewModel, onFinish: () -> Unit) =
    AuroraNavHostCommissioningGraph14(this, scvm, onFinish)(currentEntry())

/**
 * Not composable: it returns the (Boolean) -> Unit callback built from the coordinator and scope,
 * so it can be created outside composition.
 */
internal fun CommissioningGraph1_6_1(stepCoordinatorViewModel: StepCoordinatorViewModel, scope: PageScope): (Boolean) -> Unit =
    AuroraNavHostCommissioningGraph6_1(stepCoordinatorViewModel, scope)

/** A destination given as a class: its route and its content. */
internal interface Destination {
    val route: NavRoutePage

    @Composable
    fun Content(entry: NavBackStackEntry)
}

/**
 * Returns the wrapper without calling it; the caller supplies the entry.
 */
internal fun SiteManagementRouteContent(scope: PageScope) = ProManageSiteEntry(scope)

/**
 * Applies the graph builder to this NavGraphBuilder, so its routes are registered in the enclosing
 * graph.
 */
internal fun NavGraphBuilder.proSiteManagementGraph(scope: PageScope, homePageViewModel: HomePageViewModel, navHostController: NavHostController) =
    SchneiderChargeProGraph(scope, homePageViewModel, navHostController)(this)

@Composable
internal fun ConnectionContent(scope: PageScope, homePageViewModel: HomePageViewModel, onFinish: () -> Unit) =
    ConnectionEntry(scope, onFinish, currentEntry())

@Composable
internal fun ResetPinContent(scope: PageScope) = ResetPinRoute(scope)(currentEntry())

/**
 * Here and below, the overloads taking a HomePageViewModel differ from their namesakes only by
 * parameter types, so the call's arguments pick which wrapper renders.
 */
@Composable
internal fun PageScope.proPowerManagement(hpvm: HomePageViewModel, scvm: StepCoordinatorViewModel) =
    ProCommissioningPowerManagementRoute(this, hpvm, scvm)(currentEntry())

@Composable
internal fun PageScope.supervision(hpvm: HomePageViewModel, scvm: StepCoordinatorViewModel) =
    ProCommissioningSupervisionRoute(this, hpvm, scvm)(currentEntry())

@Composable
internal fun PageScope.certificatesUpload(hpvm: HomePageViewModel) = ProCertificatesUploadContent(this, hpvm)(currentEntry())

@Composable
internal fun PageScope.network(hpvm: HomePageViewModel, scvm: StepCoordinatorViewModel) =
    ProNetworkContent(this, hpvm, scvm)(currentEntry())

@Composable
internal fun PageScope.proDhcpIpSettings() = ProCommissioningGraph1_10(this)(currentEntry())

@Composable
internal fun PageScope.proAuthAndBadges() = ProAuthBadgesEntry(this)(currentEntry())

@Composable
internal fun PageScope.proBadgesList() = ProBadgesUploadEntry(this)(currentEntry())

@Composable
internal fun PageScope.proAddBadges() = ProAddBadgesEntry(this)(currentEntry())

@Composable
internal fun PageScope.homepage(scvm: StepCoordinatorViewModel, hpvm: HomePageViewModel) =
    HomePageEntry(this, scvm, hpvm)(currentEntry())

@Composable
internal fun PageScope.proResetConfig(onFinish: () -> Unit) = ResetConfigEntry(this, onFinish)(currentEntry())

@Composable
internal fun PageScope.editProductInfo(scvm: StepCoordinatorViewModel) = ChargerInfoEntry(this, scvm)(currentEntry())

@Composable
internal fun PageScope.proElectrical(scvm: StepCoordinatorViewModel, hpvm: HomePageViewModel) =
    ProCommissioningGraphProElectrical(this, scvm, hpvm)(currentEntry())

/**
 * Builds the destination object and calls its Content with the current entry instead of invoking a
 * returned function.
 */
@Composable
internal fun PageScope.device(hpvm: HomePageViewModel, scvm: StepCoordinatorViewModel) =
    DeviceDestination(this, hpvm, scvm).Content(currentEntry())

@Composable
internal fun PageScope.handover(hpvm: HomePageViewModel, scvm: StepCoordinatorViewModel) =
    ProHandoverDestination(this, hpvm, scvm).Content(currentEntry())
