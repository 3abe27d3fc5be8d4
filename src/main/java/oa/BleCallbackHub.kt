package oa

import com.solrivex.ble.BleErrorCodes

/** Where a record download's BLE failures go: to the one listener that runs the download. */
class BleCallbackHub private constructor() {
    var listener: Callback? = null

    interface Callback {
        fun onBleError(errorCode: BleErrorCodes)
    }

    companion object {
        private val instance = BleCallbackHub()

        @JvmStatic
        fun getInstance() = instance
    }
}
