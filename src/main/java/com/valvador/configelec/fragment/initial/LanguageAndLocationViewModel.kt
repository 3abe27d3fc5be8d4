/*
 * Holds the product offers and country preferences for the language and location screen and
 * exposes its state flow, which starts as NotStarted.
 */
package com.valvador.configelec.fragment.initial

import androidx.lifecycle.ViewModel
import com.valvador.configelec.infrastructure.config.CountryPreferences
import com.valvador.configelec.offer.ProductOfferId
import kotlinx.coroutines.flow.MutableStateFlow
import offers.ProductOffer

class LanguageAndLocationViewModel(
    val offers: Map<ProductOfferId, ProductOffer>,
    val preferences: CountryPreferences
) : ViewModel() {
    val state = MutableStateFlow<LanguageAndLocationState>(LanguageAndLocationState.NotStarted)
}
