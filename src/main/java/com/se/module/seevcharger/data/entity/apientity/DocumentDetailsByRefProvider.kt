/*
 * Builds firmware reference requests for a commercial reference from one request stored in this
 * singleton, always at the latest document version.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData

object DocumentDetailsByRefProvider {

    private val scope = Scope("Schneider", "FR")
    private val version = DocVersionType.LATEST_DOCUMENT.value
    private val locale = Locale()
    private var request: GetDocDetailsByRef = GetDocDetailsByRef(scope, locale, "", version)

    fun createRequest(commercialRef: String): FirmwareReferencesNetwork {
        // Without a country code the stored request keeps its scope, and only the reference is
        // replaced.
        if (SeEvChargerModuleData.getInstance().countryCode.isNotEmpty()) {
            request = request.copy(
                scope = scope.copy(countryCode = SeEvChargerModuleData.getInstance().countryCode),
                reference = commercialRef,
                version = version
            )
        } else {
            request = request.copy(reference = commercialRef)
        }

        return FirmwareReferencesNetwork(request)
    }

}
