package com.se.module.seschneidercharge.data.entity

/** How the charger reaches the internet. */
enum class ConnectivityMediaType(val code: Int) { WIFI(0), ETHERNET(1), CELLULAR(2) }
