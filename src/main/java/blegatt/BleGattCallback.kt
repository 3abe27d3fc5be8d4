package blegatt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import com.se.edm.stack.models.enums.BleLevels
import kotlinx.coroutines.channels.Channel

/** Passes each RSSI read on the link as a signal level. */
class BleGattCallback(private val levelChannel: Channel<BleLevels>?) : BluetoothGattCallback() {
    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            levelChannel?.trySend(BleLevels.fromRssi(rssi))
        }
    }
}
