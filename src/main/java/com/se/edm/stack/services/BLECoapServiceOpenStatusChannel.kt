/*
 * Sends the last stored connection state, mapped to a status, into the given channel from a
 * detached coroutine, so a new reader gets the current state.
 */
package com.se.edm.stack.services

import com.se.edm.stack.models.enums.BleStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

fun BLECoapService.openStatusChannel(channel: Channel<BleStatus>) {
    CoroutineScope(Job()).launch {
        channel.send(BleStatus.valueOf(lastRssi))
    }
}
