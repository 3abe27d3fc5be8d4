/*
 * Stand-in for the unserved CoAP client library: a CoAP client endpoint over any message
 * transport (BTP over BLE here). It matches responses by token, sends request bodies larger
 * than the Block1 size block-wise (waiting for 2.31 Continue), fetches Block2 responses block
 * by block, and fails a request with "request timed out" when no answer comes in time.
 */
package fr.odonata.surf.coapclient

import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class CoAPEndpoint(private val transport: Transport) {

    /** Carries whole CoAP messages; receiver is called with each message that arrives. */
    interface Transport {
        fun send(message: ByteArray)
        fun setReceiver(receiver: (ByteArray) -> Unit)
        fun close()
    }

    private class Exchange(val request: CoAPRequest, val timeoutSeconds: Int) {
        var block1 = 0
        var block2 = 0
        val received = ByteArrayOutputStream()
        var timer: ScheduledFuture<*>? = null
    }

    private val exchanges = ConcurrentHashMap<String, Exchange>()
    private val messageId = AtomicInteger(Random.nextInt(0xFFFF))
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "coap-timer").apply { isDaemon = true } }

    init {
        transport.setReceiver(::onMessage)
    }

    fun sendRequest(request: CoAPRequest) = sendRequest(request, DEFAULT_TIMEOUT_SECONDS)

    /** timeout is in seconds, per message exchanged. */
    fun sendRequest(request: CoAPRequest, timeout: Int) {
        val token = Random.nextBytes(4)
        val exchange = Exchange(request, timeout)
        exchanges[token.key()] = exchange
        send(token, exchange)
    }

    fun dispose() {
        exchanges.keys.toList().forEach { fail(it, CoAPError("endpoint disposed")) }
        transport.close()
    }

    private fun send(token: ByteArray, exchange: Exchange) {
        val request = exchange.request
        val options = request.uriOptions().toMutableList()
        request.accept?.let { options.add(CoAPMessage.ACCEPT to CoAPMessage.uint(it.toInt())) }
        var payload = ByteArray(0)
        if (exchange.block2 == 0 && request.body.isNotEmpty()) {
            request.contentFormat?.let { options.add(CoAPMessage.CONTENT_FORMAT to CoAPMessage.uint(it.toInt())) }
            val size = request.block1Size.size
            if (request.body.size > size) {
                val from = exchange.block1 * size
                val to = minOf(from + size, request.body.size)
                options.add(CoAPMessage.BLOCK1 to CoAPMessage.block(exchange.block1, to < request.body.size, request.block1Size.szx))
                payload = request.body.copyOfRange(from, to)
            } else {
                payload = request.body
            }
        }
        if (exchange.block2 > 0) {
            options.add(CoAPMessage.BLOCK2 to CoAPMessage.block(exchange.block2, false, BLOCK2_SZX))
        }
        val type = if (request.confirmable) CoAPMessage.CON else CoAPMessage.NON
        val message = CoAPMessage(type, request.method.code, messageId.incrementAndGet() and 0xFFFF, token, options, payload)
        val key = token.key()
        exchange.timer?.cancel(false)
        exchange.timer = timer.schedule({ fail(key, CoAPError("request timed out")) }, exchange.timeoutSeconds.toLong(), TimeUnit.SECONDS)
        try {
            transport.send(message.encode())
        } catch (e: Exception) {
            fail(key, CoAPError(e.message ?: "send failed"))
        }
    }

    private fun onMessage(data: ByteArray) {
        val message = runCatching { CoAPMessage.decode(data) }.getOrNull() ?: return
        if (message.code == 0) return // empty ACK or RST
        val key = message.token.key()
        val exchange = exchanges[key] ?: return
        exchange.timer?.cancel(false)
        val block1 = message.option(CoAPMessage.BLOCK1)
        if (message.code == CoAPResponse.Code.CONTINUE.value && block1 != null) {
            exchange.block1 = CoAPMessage.blockNum(CoAPMessage.uint(block1)) + 1
            send(message.token, exchange)
            return
        }
        exchange.received.write(message.payload)
        val block2 = message.option(CoAPMessage.BLOCK2)?.let { CoAPMessage.uint(it) }
        if (block2 != null && CoAPMessage.blockMore(block2)) {
            exchange.block2 = CoAPMessage.blockNum(block2) + 1
            send(message.token, exchange)
            return
        }
        exchanges.remove(key)
        val format = message.option(CoAPMessage.CONTENT_FORMAT)?.let { CoAPMessage.uint(it) } ?: -1
        val location = message.options(CoAPMessage.LOCATION_PATH).takeIf { it.isNotEmpty() }
            ?.joinToString("/", prefix = "/") { String(it) }
        exchange.request.completionListener?.onResponseReceived(
            CoAPResponse(message.code, format, location), exchange.received.toByteArray(), null
        )
    }

    private fun fail(key: String, error: CoAPError) {
        val exchange = exchanges.remove(key) ?: return
        exchange.timer?.cancel(false)
        exchange.request.completionListener?.onResponseReceived(null, null, error)
    }

    private fun ByteArray.key() = joinToString("") { "%02x".format(it) }

    companion object {
        const val DEFAULT_TIMEOUT_SECONDS = 30
        private const val BLOCK2_SZX = 6
    }
}
