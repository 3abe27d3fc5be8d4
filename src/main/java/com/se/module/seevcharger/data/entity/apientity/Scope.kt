/*
 * Pairs a brand with a country, both required non-null strings.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.squareup.moshi.Json as n

data class Scope(
    @n(name = "brand") val brand: String,
    @n(name = "country") val countryCode: String
)
