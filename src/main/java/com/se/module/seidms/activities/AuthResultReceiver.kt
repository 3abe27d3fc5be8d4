/*
 * Forwards each result Bundle, null included, to a lambda and ignores resultCode; with a null
 * handler the lambda runs on the sending thread.
 */
package com.se.module.seidms.activities

import android.os.Bundle
import android.os.ResultReceiver

class AuthResultReceiver(
    private val receiver: (Bundle?) -> Unit
) : ResultReceiver(null) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        receiver(resultData)
    }
}
