/*
 * Runs CoapOkHttpAdapter under Robolectric against a fake CoAP transport that records every sent
 * message and never answers. A timed-out request is sent twice and then fails with
 * BLE_RESPONSE_TIMEOUT. With Bluetooth off, a request fails with BLE_RESPONSE_ERROR before
 * anything is sent. A cancelled request does not block the next one, and https URLs are refused
 * with BLE_INVALID_URL. Koin is restarted around each test with a HttpResponseCode single.
 */
package com.se.edm.stack.services.bluetooth

import android.bluetooth.BluetoothAdapter
import com.se.edm.stack.models.HttpResponseCode
import com.se.edm.stack.tools.EDMConstants.EdmErrors
import com.se.edm.stack.tools.EDMException
import fr.odonata.surf.coapclient.CoAPEndpoint
import fr.odonata.surf.coapclient.CoAPMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoapOkHttpAdapterTest {
    private val sent = mutableListOf<CoAPMessage>()
    private val silentDevice = object : CoAPEndpoint.Transport {
        override fun send(message: ByteArray) { sent.add(CoAPMessage.decode(message)) }
        // Ignoring the receiver means no response ever arrives, so a request can only end by
        // timeout, cancellation or an earlier check.
        override fun setReceiver(receiver: (ByteArray) -> Unit) = Unit
        override fun close() = Unit
    }

    @Before
    fun start() {
        // Stopping first clears any Koin context another test left behind, since startKoin throws
        // when one is already started.
        stopKoin()
        startKoin { modules(module { single { HttpResponseCode() } }) }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    @After
    fun stop() {
        stopKoin()
    }

    private val metadata = Request.Builder().url("http://192.168.0.0:8080/em-edm/metadata").build()

    private fun linkedAdapter() = CoapOkHttpAdapter().apply {
        endpoint = CoAPEndpoint(silentDevice)
        enabled = true
    }

    @Test
    fun aRequestThatTimesOutIsSentOnceMoreThenFails() = runBlocking {
        val adapter = linkedAdapter()
        val error = runCatching {
            adapter.sendRequest(metadata, 1)
        }.exceptionOrNull() as EDMException
        assertEquals(EdmErrors.BLE_RESPONSE_TIMEOUT, error.error)
        // Two sends: the first one, then one more after it timed out.
        assertEquals(2, sent.size)
        assertEquals(listOf("em-edm", "metadata"), sent[0].options(CoAPMessage.URI_PATH).map { String(it) })
    }

    @Test
    fun aRequestWhileBluetoothIsOffFailsWithoutBeingSent() = runBlocking {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val adapter = linkedAdapter()
        // withTimeout makes the test fail, rather than hang, if the request waits for an answer
        // although Bluetooth is off.
        val error = withTimeout(5_000) {
            runCatching { adapter.sendRequest(metadata, null) }
        }.exceptionOrNull() as EDMException
        assertEquals(EdmErrors.BLE_RESPONSE_ERROR, error.error)
        assertEquals(0, sent.size)
    }

    @Test
    fun aCancelledRequestLeavesTheLinkFreeForTheNextOne() = runBlocking {
        val adapter = linkedAdapter()
        val waiting = launch(Dispatchers.IO) { adapter.sendRequest(metadata, 30) }
        while (sent.isEmpty()) delay(10)
        waiting.cancelAndJoin()
        val error = withTimeout(10_000) { runCatching { adapter.sendRequest(metadata, 1) } }.exceptionOrNull() as EDMException
        assertEquals(EdmErrors.BLE_RESPONSE_TIMEOUT, error.error)
        // Three sends: one from the cancelled request, then the next request's first send and its
        // resend.
        assertEquals(3, sent.size)
    }

    @Test
    fun onlyHttpUrlsGoToTheDeviceOverBle() = runBlocking {
        val error = runCatching {
            CoapOkHttpAdapter().sendRequest(Request.Builder().url("https://192.168.0.0:8080/em-edm/metadata").build(), null)
        }.exceptionOrNull() as EDMException
        assertEquals(EdmErrors.BLE_INVALID_URL, error.error)
    }
}
