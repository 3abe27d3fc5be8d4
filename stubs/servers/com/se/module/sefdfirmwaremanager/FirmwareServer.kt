// Stand-in for the firmware file server (release list, release notes, matrices, firmware files): serves
// the files of a folder by their URL path over TLS on this machine, with a certificate of its own that it
// hands to the JVM as its trust store. HEAD answers the file's size. Started by tests. TLS contexts are made
// at first use, from the security provider the test sandbox has installed by then.
package com.se.module.sefdfirmwaremanager

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

class FirmwareServer(private val root: File) : Closeable {

    /** Bytes per 100 ms for file bodies; 0 sends them at once. */
    @Volatile
    var throttleBytes = 0L

    private val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
    private val server = MockWebServer()

    val baseUrl: String

    private val jvmDefaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
    private val trustProperties = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
    private val jvmTrust = trustProperties.associateWith { System.getProperty(it) }

    init {
        val keyManager = HandshakeCertificates.Builder().heldCertificate(certificate).build().keyManager
        server.useHttps(LazySslSocketFactory { init(arrayOf(keyManager), null, null) }, false)
        server.protocolNegotiationEnabled = false
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val file = File(root, request.requestUrl!!.encodedPath).canonicalFile
                if (!file.isFile || !file.path.startsWith(root.canonicalPath)) return MockResponse().setResponseCode(404)
                if (request.method == "HEAD") return MockResponse().setHeader("Content-Length", file.length())
                val response = MockResponse().setBody(Buffer().write(file.readBytes()))
                return if (throttleBytes > 0) response.throttleBody(throttleBytes, 100, TimeUnit.MILLISECONDS) else response
            }
        }
        server.start(InetAddress.getByName("localhost"), 0)
        baseUrl = "https://localhost:${server.port}"
        trustInThisJvm()
    }

    /** Writes the certificate into a trust store and makes it the JVM's (properties and default SSL context). */
    private fun trustInThisJvm() {
        val password = "firmware".toCharArray()
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("firmware-server", certificate.certificate)
        }
        val file = File.createTempFile("firmware-server-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, password) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", String(password))
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        HttpsURLConnection.setDefaultSSLSocketFactory(LazySslSocketFactory {
            init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }.trustManagers, null)
        })
    }

    private class LazySslSocketFactory(private val setUp: SSLContext.() -> Unit) : SSLSocketFactory() {
        private val factory by lazy { SSLContext.getInstance("TLS").apply(setUp).socketFactory }
        override fun getDefaultCipherSuites(): Array<String> = factory.defaultCipherSuites
        override fun getSupportedCipherSuites(): Array<String> = factory.supportedCipherSuites
        override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket = factory.createSocket(s, host, port, autoClose)
        override fun createSocket(host: String, port: Int): Socket = factory.createSocket(host, port)
        override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket = factory.createSocket(host, port, localHost, localPort)
        override fun createSocket(host: InetAddress, port: Int): Socket = factory.createSocket(host, port)
        override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket = factory.createSocket(address, port, localAddress, localPort)
    }

    /** Stops the server and gives the JVM its own trust back. */
    override fun close() {
        server.shutdown()
        HttpsURLConnection.setDefaultSSLSocketFactory(jvmDefaultFactory)
        jvmTrust.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
    }
}
