package validators

import android.os.ParcelUuid
import com.polidea.rxandroidble2.scan.ScanRecord
import com.se.edm.stack.models.QrCodeData
import network.BleConfig

/** Tells whether an advertisement comes from the device of a QR code, or from a device of a type. */
class BleDeviceValidator {
    fun isValid(qrCodeData: QrCodeData?, scanRecord: ScanRecord, bleConfig: BleConfig): Boolean {
        val data = advertised(scanRecord, bleConfig) ?: return false
        if (qrCodeData == null || data.size < 4) return false
        val ref = (data[0].toInt() and 0xFF) or (data[1].toInt() and 0xFF shl 8)
        val checksum = (data[2].toInt() and 0xFF) or (data[3].toInt() and 0xFF shl 8)
        return ref == qrCodeData.ref && checksum == qrCodeData.checksum &&
            (qrCodeData.devType == null || qrCodeData.devType == devType(data))
    }

    fun isValid(deviceType: String, scanRecord: ScanRecord, bleConfig: BleConfig): Boolean {
        val data = advertised(scanRecord, bleConfig) ?: return false
        return data.size >= 4 && devType(data) == deviceType
    }

    private fun advertised(scanRecord: ScanRecord, bleConfig: BleConfig): ByteArray? =
        if (scanRecord.serviceUuids?.contains(ParcelUuid.fromString(bleConfig.serviceUuid)) == true) {
            scanRecord.getManufacturerSpecificData(bleConfig.manufacturerId)
        } else {
            null
        }

    private fun devType(data: ByteArray) = String(data, 4, data.size - 4, Charsets.US_ASCII)
}

/** Checks of a QR code's text before it is parsed. */
class QrCodeValidator
