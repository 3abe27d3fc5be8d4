/*
 * Stand-in for the unserved BTP transport library: opens the BLE link, sets up notifications,
 * asks for a larger MTU, shakes hands on the control characteristic and then hands a CoAP
 * endpoint whose messages travel as BTP packets. Outgoing packets queue in a
 * BluetoothRequestBuffer and are written one after the other.
 */
package btp

import btp.schneider.com.bluetooth.core.BluetoothRequestBuffer
import fr.odonata.surf.coapclient.CoAPEndpoint
import io.reactivex.Completable
import io.reactivex.ObservableEmitter
import options.BtpOptions
import request.BluetoothRequest
import transport.RxBleTransport
import java.util.concurrent.TimeoutException

class BtpConnector(private val transport: RxBleTransport) {

    fun connect(options: BtpOptions, emitter: ObservableEmitter<CoAPEndpoint>) {
        transport.autoConnect = options.autoConnect
        val link = Link(transport)
        val connection = transport.observeConnection()
            .flatMap { transport.requestMtu(MTU).onErrorComplete().andThen(transport.observeNotificationSetup()) }
            // Listens to the packets before the handshake is written, so its answer cannot be missed.
            .flatMap { packets -> packets.mergeWith(transport.writeControl(BtpCodec.handshakeRequest(MTU))) }
            .retry(options.retryCount.toLong())
            .subscribe(
                { packet -> if (link.onPacket(packet)) emitter.onNext(CoAPEndpoint(link)) },
                { error -> link.close(); emitter.tryOnError(error) }
            )
        val timer = Completable.timer(options.timeout, options.timeoutUnit).subscribe {
            if (!link.ready) {
                connection.dispose()
                emitter.tryOnError(TimeoutException("BTP handshake timed out"))
            }
        }
        emitter.setCancellable {
            timer.dispose()
            connection.dispose()
            link.close()
        }
    }

    private class Link(private val transport: RxBleTransport) : CoAPEndpoint.Transport {
        private val codec = BtpCodec()
        private val buffer = BluetoothRequestBuffer()
        private var receiver: ((ByteArray) -> Unit)? = null
        private var busy = false

        @Volatile
        var ready = false

        /** Returns true when the packet completes the handshake. */
        fun onPacket(packet: ByteArray): Boolean {
            if (!ready && BtpCodec.isHandshake(packet)) {
                codec.fragmentSize = BtpCodec.sizeOf(packet)
                ready = true
                return true
            }
            codec.receive(packet)?.let { receiver?.invoke(it) }
            return false
        }

        override fun send(message: ByteArray) {
            synchronized(this) { codec.segment(message).forEach { buffer.enqueue(BluetoothRequest(it)) } }
            drain()
        }

        private fun drain() {
            val next = synchronized(this) {
                if (busy) return
                buffer.requests.poll()?.also { busy = true } ?: return
            }
            transport.write(next.data).subscribe(
                { synchronized(this) { busy = false }; drain() },
                { synchronized(this) { busy = false; buffer.requests.clear() } }
            )
        }

        override fun setReceiver(receiver: (ByteArray) -> Unit) {
            this.receiver = receiver
        }

        override fun close() {
            synchronized(this) { buffer.requests.clear() }
        }
    }

    companion object {
        const val MTU = 247
    }
}
