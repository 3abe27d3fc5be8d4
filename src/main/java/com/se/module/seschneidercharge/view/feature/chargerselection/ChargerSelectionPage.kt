/*
 * Lets the user pick a country for the demo charger from every ProductCountry value, shown as a
 * radio list. The choice lives in a view model's state flow and starts at France. The Next button
 * moves on without reading the choice on this page.
 */
package com.se.module.seschneidercharge.view.feature.chargerselection

import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.model.entity.ProductCountry
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class ChargerSelectionState(val country: ProductCountry = ProductCountry.FRANCE)

/** The demo charger's country. */
class ChargerSelectionViewModel : ViewModel() {
    private val _state = MutableStateFlow(ChargerSelectionState())
    val state: StateFlow<ChargerSelectionState> = _state

    /**
     * Replaces the whole state. Selecting the current country again sets an equal value, which a
     * StateFlow does not emit again.
     */
    fun select(country: ProductCountry) {
        _state.value = ChargerSelectionState(country)
    }
}

@Composable
fun ChargerSelectionPage(
    scope: PageScope,
    navigateToChargerConnectionScreen: () -> Unit,
    viewModel: ChargerSelectionViewModel
) = scope.Page(R.string.seschneidercharge_demo) {
    val selected = viewModel.state.collectAsState().value.country
    ProductCountry.values().forEach { country ->
        Row {
            // Each row's radio is on only when its country equals the collected state, so exactly
            // one row is selected.
            RadioButton(selected = country == selected, onClick = { viewModel.select(country) })
            Text(country.name)
        }
    }
    PageButton(R.string.seschneidercharge_next, navigateToChargerConnectionScreen)
}
