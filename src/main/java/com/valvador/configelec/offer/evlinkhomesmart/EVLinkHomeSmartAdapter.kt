/*
 * Builds the EVLink Home Smart offer adapter, listed under AllDevices and EVChargers like the EV
 * charger adapter, passing a singleton lambda, the master and 20.
 */
package com.valvador.configelec.offer.evlinkhomesmart

import com.valvador.configelec.offer.Category
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seevlinkhomesmart.EVLinkHomeSmartModule
import g8.ModuleOfferAdapter

class EVLinkHomeSmartAdapter(master: ModuleSingletonMaster) : ModuleOfferAdapter(
    { EVLinkHomeSmartModule.getInstance() },
    master,
    listOf(Category.AllDevices, Category.EVChargers),
    20
)
