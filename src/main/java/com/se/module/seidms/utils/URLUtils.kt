package com.se.module.seidms.utils

import java.net.URI

object URLUtils {
    fun getDomainName(url: String): String {
        val uri = URI(url)
        var domain: String? = uri.host
        return if (domain == null) {
            ""
        } else if (domain.startsWith("www.")) {
            domain.substring(4)
        } else domain
    }
}
