package com.se.edm.cloud.almproxy.models

import fb.g

/**
 * fileSize, documentPermission and documentName are required. The other fields are nullable but
 * have no defaults, so callers must pass them, even as null. fileSize cannot exceed 2147483647.
 * Generated equals and hashCode compare tags by array identity, not by contents.
 */
data class CcProxyCreateDocumentRequest (

    @g(name = "fileSize")
    val fileSize: kotlin.Int,

    @g(name = "authorName")
    val authorName: kotlin.String?,

    @g(name = "documentPermission")
    val documentPermission: CcProxyCreateDocumentRequest.DocumentPermission,

    @g(name = "description")
    val description: kotlin.String?,

    @g(name = "comment")
    val comment: kotlin.String?,

    @g(name = "documentName")
    val documentName: kotlin.String,

    @g(name = "title")
    val title: kotlin.String?,

    @g(name = "classification")
    val classification: CcProxyCreateDocumentRequest.Classification?,

    @g(name = "tags")
    val tags: kotlin.Array<kotlin.String>?

) {

    /**
     * Wire names match the constant names exactly.
     */
    enum class DocumentPermission(value: kotlin.String) {
        @g(name = "PUBLIC") PUBLIC("PUBLIC"),
        @g(name = "PRIVATE") PRIVATE("PRIVATE"),
        @g(name = "RESTRICTED") RESTRICTED("RESTRICTED"),
        @g(name = "SE_INTERNAL") SE_INTERNAL("SE_INTERNAL");
    }

    /**
     * Wire strings contain spaces, slashes and plus signs and differ in case from the constant
     * names, so only the annotated name is sent or accepted.
     */
    enum class Classification(value: kotlin.String) {
        @g(name = "Asset image") ASSET_IMAGE("Asset image"),
        @g(name = "Customer BOM") CUSTOMER_BOM("Customer BOM"),
        @g(name = "Front View") FRONT_VIEW("Front View"),
        @g(name = "Installation") INSTALLATION("Installation"),
        @g(name = "Maintenance and Operation Guide") MAINTENANCE_AND_OPERATION_GUIDE("Maintenance and Operation Guide"),
        @g(name = "Inter Cubicle Connection") INTER_CUBICLE_CONNECTION("Inter Cubicle Connection"),
        @g(name = "Layout/General Arrangement") LAYOUT_GENERAL_ARRANGEMENT("Layout/General Arrangement"),
        /**
         * The wire value spells "datasheet" as one word.
         */
        @g(name = "Product datasheet") PRODUCT_DATA_SHEET("Product datasheet"),
        @g(name = "Single Line Diagram") SINGLE_LINE_DIAGRAM("Single Line Diagram"),
        @g(name = "Wiring/Schematic Diagram") WIRINIG_SCHEMATIC_DIAGRAM("Wiring/Schematic Diagram"),
        @g(name = "Routine test report") ROUTINE_TEST_REPORT("Routine test report"),
        @g(name = "FAT report") FAT_REPORT("FAT report"),
        @g(name = "Project report") PROJECT_REPORT("Project report"),
        @g(name = "Report") REPORT("Report"),
        @g(name = "Setting report") SETTING_REPORT("Setting report"),
        /**
         * A single value, not a combination of other classifications.
         */
        @g(name = "SLD+FTV+LYO") SLD_FTV_LYO("SLD+FTV+LYO"),
        @g(name = "Communication report") COMMUNICATION_REPORT("Communication report"),
        @g(name = "Others") OTHERS("Others");
    }
}
