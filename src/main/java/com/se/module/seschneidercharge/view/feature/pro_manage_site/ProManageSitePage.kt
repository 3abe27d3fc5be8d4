/*
 * Lists the user's cloud sites and passes the picked site's id and name to the caller as
 * SiteViewData. CloudViewModel holds sites, a site's devices and a device's configuration as
 * Compose state. Each is filled by one call on the CloudApi returned by the injected api function,
 * and one failed flag is shared by the three loads. The page starts the site load once on entry
 * and warns when the phone has no internet connection.
 */
package com.se.module.seschneidercharge.view.feature.pro_manage_site

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.infrastructure.network.NetworkObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.data.cloud.CloudApi
import com.se.module.seschneidercharge.data.cloud.CloudDevice
import com.se.module.seschneidercharge.data.cloud.CloudSite
import com.se.module.seschneidercharge.injection.hiltViewModel
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import kotlinx.coroutines.launch

/**
 * The site as handed to the next page, carrying only its id and name.
 */
data class SiteViewData(val siteId: String, val siteName: String)

/** What the cloud pages show: sites, a site's devices, a device's configuration. */
class CloudViewModel(private val api: () -> CloudApi) : ViewModel() {
    var sites by mutableStateOf<List<CloudSite>?>(null)
    var devices by mutableStateOf<List<CloudDevice>?>(null)
    var configuration by mutableStateOf<Map<String, Any?>?>(null)
    /**
     * Shared by all three loads and overwritten by each, so it reflects only the most recent load
     * to finish.
     */
    var failed by mutableStateOf(false)

    private fun load(block: suspend CloudApi.() -> Unit) {
        // runCatching catches exceptions from the api function and from the call alike, so on
        // failure failed is true and the target field keeps its previous value.
        viewModelScope.launch { failed = runCatching { api().block() }.isFailure }
    }

    fun loadSites() = load { sites = getSites() }
    fun loadDevices(siteId: String) = load { devices = getDevices(siteId) }
    fun loadConfiguration(deviceId: String) = load { configuration = getConfiguration(deviceId) }
}

@Composable
fun PageScope.ProManageSitePage(onSiteSelected: (SiteViewData) -> Unit) {
    val viewModel = hiltViewModel<CloudViewModel>()
    val context = LocalContext.current
    // Keyed on Unit, the sites load once when the page enters composition, not on recomposition.
    LaunchedEffect(Unit) { viewModel.loadSites() }
    Page(R.string.seschneidercharge_sites_title) {
        // remember checks connectivity only on first composition, so the warning does not follow
        // later changes of the connection.
        if (!remember { NetworkObserver(context).isInternetConnected() }) Text(stringResource(R.string.seschneidercharge_no_internet))
        if (viewModel.failed) Text(stringResource(R.string.seschneidercharge_error_message))
        viewModel.sites?.forEach { site ->
            PageButton(site.siteName) { onSiteSelected(SiteViewData(site.siteId, site.siteName)) }
        }
    }
}
