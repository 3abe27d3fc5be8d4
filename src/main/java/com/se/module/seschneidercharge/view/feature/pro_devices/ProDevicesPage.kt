/*
 * Lists one cloud site's devices, loaded through CloudViewModel, under the site's name. Each
 * device gets two buttons that pass its deviceId to the caller, one for configuration and one for
 * the EVCE page. An error text shows when the load failed, and back is left to the caller.
 */
package com.se.module.seschneidercharge.view.feature.pro_devices

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.injection.hiltViewModel
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pro_manage_site.CloudViewModel

/** A site's devices: configure one (Pro flow) or open its EVCE page. */
@Composable
fun ProDevicesPage(
    pageScope: PageScope,
    onDeviceSelected: (String) -> Unit,
    onNavToEVCE: (String) -> Unit,
    onBackPressed: () -> Unit,
    siteId: String,
    siteName: String
) {
    val viewModel = hiltViewModel<CloudViewModel>()
    // Keyed on siteId, the load runs again when the page is shown for another site, not on every
    // recomposition.
    LaunchedEffect(siteId) { viewModel.loadDevices(siteId) }
    pageScope.Page(R.string.seschneidercharge_devices_title) {
        Text(siteName)
        if (viewModel.failed) Text(stringResource(R.string.seschneidercharge_error_message))
        // Null until a load sets it, so no device rows appear before then.
        viewModel.devices?.forEach { device ->
            Row {
                Button({ onDeviceSelected(device.deviceId) }) { Text(device.name) }
                Button({ onNavToEVCE(device.deviceId) }) { Text(stringResource(R.string.seschneidercharge_evce_title)) }
            }
        }
        PageButton(R.string.seschneidercharge_back, onBackPressed)
    }
}
