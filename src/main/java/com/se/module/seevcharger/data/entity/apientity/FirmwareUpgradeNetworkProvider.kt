/*
 * Builds one firmware document-page request at first use and hands out country-specific copies of
 * it. The init block fixes the scope, a query with one search term and type Firmware, and a
 * display of reference, files and revision. getCommonRequest then applies the module's country
 * code and a version.
 */
package com.se.module.seevcharger.data.entity.apientity

import com.se.module.seevcharger.toolkit.modulesingletoninterface.SeEvChargerModuleData

object FirmwareUpgradeNetworkProvider {

    private var query: Query
    private var version: Int
    private val scope: Scope
    private var displayBeanRef: DisplayBean
    private var displayBeanFile: DisplayBean
    private var displayBeanRevision: DisplayBean
    private var display: Display
    private var documentPage: GetDocumentPage
    /**
     * Last request handed out; when no country code is set, its scope stays and only the version
     * changes.
     */
    private var firmwareUpgradeNetworkInstance: FirmwareUpgradeNetwork

    init {
        scope = Scope("Schneider Electric", "FR") // static

        val searchField = listOf("23107242") // static
        val type = listOf("Firmware") // static

        // set query object for request
        query = Query(searchField, type)

        // set display object for request
        displayBeanRef = DisplayBean("doc_reference")
        displayBeanFile = DisplayBean("doc_files")
        displayBeanRevision = DisplayBean("doc_revision")
        val props = listOf(displayBeanRef, displayBeanFile, displayBeanRevision)
        display = Display(props)

        // set version object
        version = DocVersionType.LATEST_DOCUMENT.value

        // create the document page
        documentPage = GetDocumentPage(scope, query, display,version)

        // creating object of FirmwareUpgradeNetwork
        firmwareUpgradeNetworkInstance = FirmwareUpgradeNetwork(getDocumentPage = documentPage)
    }


    /**
     * This method returns the FirmwareUpgradeNetwork
     * instance on basis of user country code.
     *
     * @param version the document version to request
     * @return the denoted FirmwareUpgradeNetwork instance
     */
    fun getCommonRequest(version : Int = DocVersionType.LATEST_DOCUMENT.value): FirmwareUpgradeNetwork {

        // With an empty country code the stored request, possibly from an earlier call, keeps its
        // scope and only takes the version argument.
        if (SeEvChargerModuleData.getInstance().countryCode.isNotEmpty()) {
            // update country code on scope and creating new instance of FirmwareUpgradeNetwork
            var scopeData = scope.copy(
                countryCode = SeEvChargerModuleData.getInstance().countryCode
            )
            // Copies always start from documentPage, which is never reassigned, so only the scope
            // country and version change; e.g. country "DE" and version 2 keep init's query and
            // display.
            firmwareUpgradeNetworkInstance = firmwareUpgradeNetworkInstance.copy(
                getDocumentPage = documentPage.copy(scope = scopeData, version = version)
            )
            // return request
            return firmwareUpgradeNetworkInstance
        }

        // return request without update country code, at the requested version
        firmwareUpgradeNetworkInstance = firmwareUpgradeNetworkInstance.copy(
            getDocumentPage = firmwareUpgradeNetworkInstance.getDocumentPage.copy(version = version)
        )
        return firmwareUpgradeNetworkInstance
    }

}
