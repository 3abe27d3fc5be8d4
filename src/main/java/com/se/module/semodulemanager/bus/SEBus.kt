package com.se.module.semodulemanager.bus

import com.se.module.exception.SEModuleException
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.handlers.SEBusMessageHandler
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The in-app bus. Messages go, on the caller's thread, to every subscription whose subject is
 * exactly the message's subject.
 */
object SEBus {

    /** Data key that names the subject a request handler's answer is published on. */
    const val RESPONSE_KEY = "seResponse"

    /** Data key that names the module that sent a request. */
    const val FROM_KEY = "seMessageFrom"

    /** Data key of a failure in a reply. */
    const val ERROR_KEY = "seError"

    private val subscriptions = CopyOnWriteArrayList<SEBusSubscription>()

    @JvmStatic
    fun subscribe(subject: String, handler: SEBusMessageHandler): SEBusSubscription =
        SEBusSubscription(subject, handler, null).also { subscriptions.add(it) }

    @JvmStatic
    fun subscribe(subject: String, handler: SEBusRequestHandler): SEBusSubscription =
        SEBusSubscription(subject, null, handler).also { subscriptions.add(it) }

    @JvmStatic
    fun unsubscribe(subscription: SEBusSubscription) {
        subscriptions.remove(subscription)
    }

    /**
     * Request handlers get a callback that publishes their answer on the message's RESPONSE_KEY
     * subject; without one the answer is dropped.
     */
    @JvmStatic
    fun publish(message: SEBusMessage) {
        val replySubject = message.data[RESPONSE_KEY] as? String
        subscriptions.filter { it.subject == message.subject }.forEach { subscription ->
            subscription.messageHandler?.handleMessage(message)
            subscription.requestHandler?.handleMessage(message) { answer ->
                if (replySubject != null) {
                    publish(SEBusMessage(replySubject, null, answer ?: emptyMap()))
                }
            }
        }
    }

    /**
     * Sends the message to the request handlers of its subject and gives the first answer to
     * callback, once. The pending reply subscription is kept in the requester's subscriptions
     * until the answer comes. With no subscriber on the subject, callback gets at once a reply
     * whose ERROR_KEY holds an SEModuleException.
     */
    @JvmStatic
    fun request(
        message: SEBusMessage,
        subscriptions: MutableMap<String, SEBusSubscription>,
        callback: (SEBusMessage?) -> Unit
    ) {
        if (this.subscriptions.none { it.subject == message.subject }) {
            callback(
                SEBusMessage(
                    message.subject,
                    null,
                    mapOf(ERROR_KEY to SEModuleException("No subscriber for ${message.subject}", "semodulemanager"))
                )
            )
            return
        }
        val replySubject = "${message.subject}.response.${UUID.randomUUID()}"
        val answered = AtomicBoolean(false)
        lateinit var reply: SEBusSubscription
        reply = subscribe(replySubject, SEBusMessageHandler { answer ->
            if (answered.compareAndSet(false, true)) {
                unsubscribe(reply)
                subscriptions.remove(replySubject)
                callback(answer as? SEBusMessage)
            }
        })
        subscriptions[replySubject] = reply
        publish(
            SEBusMessage(
                message.subject,
                message.publisher,
                message.data + mapOf(RESPONSE_KEY to replySubject, FROM_KEY to message.publisher?.moduleInfo?.name)
            )
        )
    }
}
