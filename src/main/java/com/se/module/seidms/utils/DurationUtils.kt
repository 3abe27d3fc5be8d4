/*
 * Reports whole seconds since a millisecond start time, so 2999 ms elapsed gives 2.
 */
package com.se.module.seidms.utils

import java.util.concurrent.TimeUnit

class DurationUtils(private val startDate: Long) {
    fun calculateDuration(): Long {
        val diffInMs = System.currentTimeMillis() - startDate
        return TimeUnit.MILLISECONDS.toSeconds(diffInMs)
    }
}
