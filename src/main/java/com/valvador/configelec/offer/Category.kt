/*
 * Lists product categories, each pairing a string resource for its label with an icon name.
 */
package com.valvador.configelec.offer

import androidx.annotation.StringRes
import com.valvador.ConfigElec.R

enum class Category(@StringRes val labelRes: Int, val iconName: String) {
    /**
     * AllDevices is declared first, so it has ordinal 0 and heads entries.
     */
    AllDevices(R.string.esetup_category_all_devices, "product_selector"),
    ConnectedHome(R.string.esetup_category_connected_home, "segment_residential"),
    ElectricalPanel(R.string.esetup_category_electrical_panel, "electricity_protection_MVrelay"),
    EVChargers(R.string.esetup_category_ev_chargers, "electric_vehicle_terminal"),
    SolarEnergyStorage(R.string.esetup_category_solar_energy_storage, "weather_sunny"),
}
