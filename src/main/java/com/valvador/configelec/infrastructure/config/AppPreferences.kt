package com.valvador.configelec.infrastructure.config

/** The language preferences, as the language screens name them. */
typealias AppPreferences = LanguagesPreferences
