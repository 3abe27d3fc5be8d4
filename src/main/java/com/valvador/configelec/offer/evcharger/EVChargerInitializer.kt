/*
 * Configures ModuleInitializer for the EV charger module with 3000, the application, a lambda that
 * fetches the module singleton when invoked, and the root check.
 */
package com.valvador.configelec.offer.evcharger

import android.app.Application
import com.valvador.configelec.model.usecase.IsPhoneRooted
import com.se.module.seevcharger.SEEVChargerModule
import g8.ModuleInitializer

class EVChargerInitializer(application: Application, isPhoneRooted: IsPhoneRooted) :
    ModuleInitializer(
        3000,
        application,
        { SEEVChargerModule.getInstance() },
        isPhoneRooted
    )
