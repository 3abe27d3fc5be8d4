/*
 * Creates three ViewModel types from the application's preferences, offers and rooted-phone check,
 * matched by exact class. Any other class goes with its CreationExtras to the wrapped default
 * factory. The unchecked cast to T holds because each branch builds exactly the class asked for.
 */
package com.valvador.configelec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvador.configelec.activities.PhoneViewModel
import com.valvador.configelec.fragment.initial.LanguageAndLocationViewModel
import com.valvador.configelec.fragment.language.LanguageViewModel
import com.valvador.configelec.model.usecase.IsPhoneRootedUseCase
import offers.ProductOffer

/** Builds the host's ViewModels with what the Application holds; others go to the default factory. */
class HostViewModelFactory(
    private val app: ConfigElecApplication,
    private val default: ViewModelProvider.Factory
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
        LanguageViewModel::class.java -> LanguageViewModel(app.languagesPreferences)
        // Each offer definition is wrapped in a new ProductOffer under the same key.
        LanguageAndLocationViewModel::class.java ->
            LanguageAndLocationViewModel(app.offers.mapValues { ProductOffer(it.value) }, app.countryPreferences)
        // The application's rooted-phone check is shared; only the use-case wrapper is new per
        // ViewModel.
        PhoneViewModel::class.java -> PhoneViewModel(IsPhoneRootedUseCase(app.isPhoneRooted))
        else -> default.create(modelClass, extras)
    } as T
}
