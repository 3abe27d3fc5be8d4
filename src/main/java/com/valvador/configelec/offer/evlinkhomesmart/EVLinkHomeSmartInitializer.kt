/*
 * Configures ModuleInitializer for the EVLink Home Smart module with 3000, the application, the
 * root check and a lambda that fetches the module singleton when invoked.
 */
package com.valvador.configelec.offer.evlinkhomesmart

import android.app.Application
import com.valvador.configelec.model.usecase.IsPhoneRooted
import com.se.module.seevlinkhomesmart.EVLinkHomeSmartModule
import g8.ModuleInitializer

class EVLinkHomeSmartInitializer(application: Application, isPhoneRooted: IsPhoneRooted) :
    ModuleInitializer(
        3000,
        application,
        { EVLinkHomeSmartModule.getInstance() },
        isPhoneRooted
    )
