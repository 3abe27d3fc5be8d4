/*
 * Shows a cloud device's configuration for the given id, loaded through CloudViewModel, as one
 * "key: value" line per entry. An error line appears when the load fails.
 */
package com.se.module.seschneidercharge.view.feature.evce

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

/** A cloud device's configuration. */
@Composable
fun EVCEPage(pageScope: PageScope, evseId: String, onNavToPro: () -> Unit) {
    val viewModel = hiltViewModel<CloudViewModel>()
    // Keyed on evseId, the load runs when the page enters composition and again only if the id
    // changes, not on each recomposition.
    LaunchedEffect(evseId) { viewModel.loadConfiguration(evseId) }
    pageScope.Page(R.string.seschneidercharge_evce_title) {
        Text(evseId)
        if (viewModel.failed) Text(stringResource(R.string.seschneidercharge_error_message))
        // While the configuration is null, no entry lines are drawn, and only the id and the Back
        // button show.
        viewModel.configuration?.forEach { (key, value) -> Text("$key: $value") }
        PageButton(R.string.seschneidercharge_back, onNavToPro)
    }
}
