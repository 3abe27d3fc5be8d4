/*
 * Builds the EV charger offer adapter by passing ModuleOfferAdapter a lambda for the module
 * singleton, the master, the AllDevices and EVChargers categories, and 10.
 */
package com.valvador.configelec.offer.evcharger

import com.valvador.configelec.offer.Category
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seevcharger.SEEVChargerModule
import g8.ModuleOfferAdapter

class EVChargerAdapter(master: ModuleSingletonMaster) :
    ModuleOfferAdapter(
        { SEEVChargerModule.getInstance() },
        master,
        listOf(Category.AllDevices, Category.EVChargers),
        10
    )
