package com.se.edm.cloud.almproxy.models

import fb.g

data class CcProxyUser (

    @g(name = "role")
    val role: CcProxyUser.Role,

    @g(name = "name")
    val name: kotlin.String

) {

    /**
     * The only role is the whole string "Reader, Writer, Admin".
     */
    enum class Role(value: kotlin.String) {
        @g(name = "Reader, Writer, Admin") reader_comma_writer_comma_admin("Reader, Writer, Admin");
    }
}
