/*
 * Checks whether a stream parses as an X.509 certificate and reports any parsing failure as false
 * instead of throwing.
 */
package com.se.module.seevcharger.helper

import java.io.InputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

fun isX509Certificate(certInputStream: InputStream): Boolean {
    return try {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        // Reads from the caller's stream; the caller keeps ownership of it.
        val certificate = certificateFactory.generateCertificate(certInputStream)
        certificate is X509Certificate
    } catch (e: Exception) {
        // Any exception, such as one from malformed or empty input, yields false.
        false
    }
}
