/*
 * Checks that ConnectionProvider.connect turns a bare server name into the https URL with port 443
 * and the em-edm path. It stores that URL in the global SDKConfig, fetches metadata once through
 * the given adapter, raises the retries to 3 and caches the returned object under its id.
 */
package com.se.edm.stack.services

import com.se.edm.bridge.client.apis.BridgeClient
import com.se.edm.stack.cache.Container
import com.se.edm.stack.models.MetadataObject
import com.se.edm.stack.models.OkHttpAdapter
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import sdk.SDKConfig

class ConnectionRulesTest {

    @Test
    fun aServerNameBecomesTheHttpsEdmUrlAndTheDeviceIsRefreshedThere() = runBlocking {
        val config = NetworkConfig()
        val container = Container(config)
        val accessor = ContainerAccessor(container)
        val requested = mutableListOf<String>()
        // A fake transport that records each requested URL and answers every call with 200 and an
        // object whose id is edm-1.
        val server = object : OkHttpAdapter {
            override suspend fun sendRequest(request: Request, timeout: Int?): Response {
                requested.add(request.url.toString())
                return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("")
                    .body("""{"id":"edm-1"}""".toResponseBody()).build()
            }
        }
        val provider = ConnectionProvider(
            config, container, Container(config), Container(config),
            DeviceService(accessor, BridgeClient()), RefreshService(container)
        )

        provider.connect("edm.example.com", server)

        assertEquals("https://edm.example.com:443/em-edm", SDKConfig.serverUrl)
        // OkHttp drops the default port of https.
        assertEquals(listOf("https://edm.example.com/em-edm/metadata"), requested)
        // NetworkConfig starts with a retryCount of 1, so 3 shows that connect changed it.
        assertEquals(3, config.retryCount)
        // The id from the response body, edm-1, is the key the object is cached under.
        assertNotNull(container.getObject("edm-1", MetadataObject::class))

        // A plain http address or a trailing slash gives the same https URL.
        provider.connect("http://edm.example.com/", server)
        assertEquals("https://edm.example.com:443/em-edm", SDKConfig.serverUrl)
    }
}
