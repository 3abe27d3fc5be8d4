/*
 * Stand-in for the unserved BTP transport library: options of a BTP connection.
 */
package options

import java.util.concurrent.TimeUnit

class BtpOptions {
    var autoConnect: Boolean = false
    /** How long the link may take to connect and shake hands. */
    var timeout: Long = 30L
    var timeoutUnit: TimeUnit = TimeUnit.SECONDS
    var retryCount: Int = 1
}
