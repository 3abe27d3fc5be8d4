/*
 * Forwards each result to a lambda, replacing a null Bundle with an empty one so the lambda never
 * sees null.
 */
package com.se.module.seidms.activities.receiver

import android.os.Bundle
import android.os.ResultReceiver

class SECIAMResultReceiver(
    private val receiver: (Bundle) -> Unit
) : ResultReceiver(null) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        receiver(resultData ?: Bundle())
    }
}
