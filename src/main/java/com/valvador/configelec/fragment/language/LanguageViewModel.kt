/*
 * Holds the language screen's state: all offered languages, plus the stored language, which starts
 * as both saved and selected.
 */
package com.valvador.configelec.fragment.language

import androidx.lifecycle.ViewModel
import com.valvador.configelec.infrastructure.config.AppPreferences
import com.se.module.seesetuptoolkit.offer.LanguageEnum
import kotlinx.coroutines.flow.MutableStateFlow
import languages.LanguageState

class LanguageViewModel(private val preferences: AppPreferences) : ViewModel() {
    /**
     * Saved and selected start out equal, so the fragment's confirm button stays disabled until
     * the user picks a different language.
     */
    val state = MutableStateFlow(
        LanguageState(
            languages = LanguageEnum.getValues().toList(),
            saved = preferences.currentLanguageEnum,
            selected = preferences.currentLanguageEnum
        )
    )

}
