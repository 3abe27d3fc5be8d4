/*
 * Stand-in for the Bugfender SDK (com.bugfender.sdk, not served here): no server; it keeps the user
 * feedback it is sent, in order, for the life of the process. Only the members the app calls.
 */
package com.bugfender.sdk

import java.util.Collections

object Bugfender {

    /** The feedback sent so far, as subject and message. */
    val userFeedback: MutableList<Pair<String, String>> = Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun sendUserFeedback(subject: String, message: String) {
        userFeedback += subject to message
    }
}
