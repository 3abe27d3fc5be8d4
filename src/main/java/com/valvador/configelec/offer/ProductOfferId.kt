package com.valvador.configelec.offer

/** The keys of the home's offer map; stored by name in the recent offers. */
enum class ProductOfferId {
    EV_CHARGER,
    EV_LINK_HOME_SMART,
    SMART_CT,
    SOLAR,
    SCHNEIDER_CHARGE,
    SCHNEIDER_CHARGE_PRO,
    PROSUMER_NAM,
}
