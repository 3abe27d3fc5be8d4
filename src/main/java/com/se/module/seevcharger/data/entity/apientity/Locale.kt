/*
 * Pairs a country and language code, defaulting to FR and fr.
 */
package com.se.module.seevcharger.data.entity.apientity

import z5.n

data class Locale(
    @n(name = "isoCountry") val isoCountry: String = "FR",
    @n(name = "isoLanguage") val isoLanguage: String = "fr"
)
