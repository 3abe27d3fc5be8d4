/*
 * Describes a document to create: its size, name and permission, plus optional author,
 * description, comment, title, classification and tags. Moshi maps the fields to JSON through the
 * @Json names, and the enum constants through their labels. fileSize, documentPermission and
 * documentName are non-nullable. No field has a default, so a caller must pass every argument and
 * use null for unknown optional values.
 */
package com.se.edm.cloud.almproxy.models

import com.squareup.moshi.Json

/**
 * Because tags is an Array, the generated equals and hashCode compare it by identity, not by
 * content, so two requests built with equal but separate tag arrays are not equal.
 */
data class CcProxyCreateDocumentRequest (

    @Json(name = "fileSize")
    val fileSize: kotlin.Int,

    @Json(name = "authorName")
    val authorName: kotlin.String?,

    @Json(name = "documentPermission")
    val documentPermission: CcProxyCreateDocumentRequest.DocumentPermission,

    @Json(name = "description")
    val description: kotlin.String?,

    @Json(name = "comment")
    val comment: kotlin.String?,

    @Json(name = "documentName")
    val documentName: kotlin.String,

    @Json(name = "title")
    val title: kotlin.String?,

    @Json(name = "classification")
    val classification: CcProxyCreateDocumentRequest.Classification?,

    @Json(name = "tags")
    val tags: kotlin.Array<kotlin.String>?

) {

    enum class DocumentPermission(value: kotlin.String) {
        @Json(name = "PUBLIC") PUBLIC("PUBLIC"),
        @Json(name = "PRIVATE") PRIVATE("PRIVATE"),
        @Json(name = "RESTRICTED") RESTRICTED("RESTRICTED"),
        @Json(name = "SE_INTERNAL") SE_INTERNAL("SE_INTERNAL");
    }

    enum class Classification(value: kotlin.String) {
        @Json(name = "Asset image") ASSET_IMAGE("Asset image"),
        @Json(name = "Customer BOM") CUSTOMER_BOM("Customer BOM"),
        @Json(name = "Front View") FRONT_VIEW("Front View"),
        @Json(name = "Installation") INSTALLATION("Installation"),
        @Json(name = "Maintenance and Operation Guide") MAINTENANCE_AND_OPERATION_GUIDE("Maintenance and Operation Guide"),
        @Json(name = "Inter Cubicle Connection") INTER_CUBICLE_CONNECTION("Inter Cubicle Connection"),
        @Json(name = "Layout/General Arrangement") LAYOUT_GENERAL_ARRANGEMENT("Layout/General Arrangement"),
        @Json(name = "Product datasheet") PRODUCT_DATA_SHEET("Product datasheet"),
        @Json(name = "Single Line Diagram") SINGLE_LINE_DIAGRAM("Single Line Diagram"),
        /**
         * On the wire only the label "Wiring/Schematic Diagram" counts, not the spelling of the
         * constant name.
         */
        @Json(name = "Wiring/Schematic Diagram") WIRINIG_SCHEMATIC_DIAGRAM("Wiring/Schematic Diagram"),
        @Json(name = "Routine test report") ROUTINE_TEST_REPORT("Routine test report"),
        @Json(name = "FAT report") FAT_REPORT("FAT report"),
        @Json(name = "Project report") PROJECT_REPORT("Project report"),
        @Json(name = "Report") REPORT("Report"),
        @Json(name = "Setting report") SETTING_REPORT("Setting report"),
        @Json(name = "SLD+FTV+LYO") SLD_FTV_LYO("SLD+FTV+LYO"),
        @Json(name = "Communication report") COMMUNICATION_REPORT("Communication report"),
        @Json(name = "Others") OTHERS("Others");
    }
}
