/*
 * Pairs a country and language code, defaulting to FR and fr.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json as n

data class Locale(
    @n(name = "isoCountry") val isoCountry: String = "FR",
    @n(name = "isoLanguage") val isoLanguage: String = "fr"
)
