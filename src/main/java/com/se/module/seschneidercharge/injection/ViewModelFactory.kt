/*
 * Builds every view model of the module by hand from one shared set of dependencies.
 * SchneiderChargeComponent.start stores the module data and creates the client and the Wi-Fi
 * helper. ViewModelFactory.create then reads those fields, wraps the client in a fresh Repository
 * and picks the constructor that matches the requested class. hiltViewModel hands this factory to
 * Compose's viewModel. That call returns the instance the store owner already holds under that
 * class and key, or asks the factory for a new one, so a page keeps one view model across
 * recompositions.
 */
package com.se.module.seschneidercharge.injection

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.se.module.seschneidercharge.data.Client
import com.se.module.seschneidercharge.data.Repository
import com.se.module.seschneidercharge.infrastructure.analytics.Analytics
import com.se.module.seschneidercharge.infrastructure.wifi.WifiConnect
import com.se.module.seschneidercharge.model.usecases.chargerinfo.GetProductStatusUseCase
import com.se.module.seschneidercharge.model.usecases.connection.ConnectWifiNetworksUseCase
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.toolkit.modulesingletoninterface.SchneiderChargeModuleData
import com.se.module.seschneidercharge.data.cloud.CloudApi
import com.se.module.seschneidercharge.model.usecases.chargerinfo.GetChargerInfoUseCase
import com.se.module.seschneidercharge.model.usecases.evsename.GetChargeNameUseCase
import com.se.module.seschneidercharge.model.usecases.pro_auth_badges.GetBadgesListUseCase
import com.se.module.seschneidercharge.model.usecases.pro_auth_badges.PutBadgesListUseCase
import com.se.module.seschneidercharge.model.usecases.time.GetTimeSettingsUseCase
import com.se.module.seschneidercharge.ui.ChargerSettingsViewModel
import com.se.module.seschneidercharge.view.feature.chergerinfo.ChargerInfoViewModel
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.pro_add_badges.ProAddBadgesViewModel
import com.se.module.seschneidercharge.view.feature.pro_manage_site.CloudViewModel
import com.se.module.seschneidercharge.view.feature.probadgesupload.ProBadgesUploadViewModel
import com.se.module.seschneidercharge.view.feature.procertificatesupload.ProCertificatesUploadViewModel
import com.se.module.seschneidercharge.view.feature.chargerselection.ChargerSelectionViewModel
import com.se.module.seschneidercharge.view.feature.connection.ConnectionViewModel
import com.se.module.seschneidercharge.view.feature.firmwareupgrade.FirmwareCheckUpViewModel
import com.se.module.seschneidercharge.view.feature.pincode.PinCodeViewModel

/** What the module's view models are built from, set each time the module opens. */
object SchneiderChargeComponent {
    /**
     * Set by start; any read before start throws UninitializedPropertyAccessException, so start
     * must run before the first view model is requested.
     */
    lateinit var moduleData: SchneiderChargeModuleData
    lateinit var client: Client
    lateinit var wifiConnect: WifiConnect
    /**
     * Built once, when the object is first used, and kept across calls to start, unlike the fields
     * above.
     */
    val analytics = Analytics()

    /**
     * Calling start again replaces the client and Wi-Fi helper only for view models built
     * afterwards; those already built keep the repository and helpers they were given.
     */
    fun start(context: Context, data: SchneiderChargeModuleData) {
        moduleData = data
        // The application context is stored rather than the caller's, so this long-lived object
        // does not keep an activity alive.
        client = Client(context.applicationContext)
        wifiConnect = WifiConnect(context.applicationContext)
    }
}

/** Builds the module's view models (in place of Hilt's). */
object ViewModelFactory : ViewModelProvider.Factory {
    /**
     * The cast to T holds because each branch builds exactly the class it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val component = SchneiderChargeComponent
        // Made on every call, even for view models that take none, so each view model gets its own
        // Repository over the one shared client, and client must already be set.
        val repository = Repository(component.client)
        return when (modelClass) {
            // createSavedStateHandle needs the saved-state and store owners in extras, which a
            // back stack entry supplies; without them it throws.
            StepCoordinatorViewModel::class.java ->
                StepCoordinatorViewModel(extras.createSavedStateHandle(), component.analytics, component.moduleData)
            ChargerSelectionViewModel::class.java -> ChargerSelectionViewModel()
            ChargerSettingsViewModel::class.java -> ChargerSettingsViewModel(repository)
            ConnectionViewModel::class.java ->
                ConnectionViewModel(ConnectWifiNetworksUseCase(component.wifiConnect), repository)
            PinCodeViewModel::class.java -> PinCodeViewModel(repository)
            FirmwareCheckUpViewModel::class.java -> FirmwareCheckUpViewModel(GetProductStatusUseCase(repository))
            HomePageViewModel::class.java -> HomePageViewModel()
            ChargerInfoViewModel::class.java -> ChargerInfoViewModel(
                GetChargerInfoUseCase(GetChargeNameUseCase(repository), GetTimeSettingsUseCase(repository), GetProductStatusUseCase(repository))
            )
            ProBadgesUploadViewModel::class.java ->
                ProBadgesUploadViewModel(GetBadgesListUseCase(repository), PutBadgesListUseCase(repository))
            ProAddBadgesViewModel::class.java ->
                ProAddBadgesViewModel(GetBadgesListUseCase(repository), PutBadgesListUseCase(repository))
            // checkNotNull throws IllegalStateException when the extras carry no Application; the
            // trailing lambda delays CloudApi creation until the view model calls it.
            ProCertificatesUploadViewModel::class.java ->
                ProCertificatesUploadViewModel(checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]).contentResolver, repository) {
                    CloudApi.create(component.client.context)
                }
            CloudViewModel::class.java -> CloudViewModel { CloudApi.create(component.client.context) }
            else -> throw IllegalArgumentException("Unknown view model $modelClass")
        } as T
    }
}

/** The view model of the current page (or of [viewModelStoreOwner]), built by [ViewModelFactory]. */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current),
    key: String? = null
): VM = viewModel(viewModelStoreOwner, key, ViewModelFactory)
