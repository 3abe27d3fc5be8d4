/*
 * Pairs a user name with a role; the Role enum's only constant has the single JSON string "Reader,
 * Writer, Admin".
 */
package com.se.edm.cloud.almproxy.models

import com.squareup.moshi.Json

data class CcProxyUser (

    @Json(name = "role")
    val role: CcProxyUser.Role,

    @Json(name = "name")
    val name: kotlin.String

) {

    enum class Role(value: kotlin.String) {
        @Json(name = "Reader, Writer, Admin") reader_comma_writer_comma_admin("Reader, Writer, Admin");
    }
}
