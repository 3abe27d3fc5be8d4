package handler

import com.solrivex.ble.BleErrorCodes
import com.solrivex.ble.command.BleCommand
import com.solrivex.ble.modbus.ModbusRequestPacket
import ma.BleCommandManager

/** The inverter's input registers the dashboard, About and run info read. */
object InverterRegisters {
    /** ARM, DSP, PVD and CPLD versions, then the serial number: 10 registers of ASCII each. */
    const val VERSIONS = 4950
    const val PV_POWER = 5017
    const val STATE = 5038
    const val GRID_POWER = 5083

    fun read(address: Int, count: Int, onError: (BleErrorCodes) -> Unit = {}, onValue: (ByteArray) -> Unit) {
        val packet = ModbusRequestPacket(address, count.toShort(), ModbusRequestPacket.RequestType.MODBUS_READ_REGISTERS_4X)
        BleCommandManager.getInstance().send(BleCommand(packet, object : BleCommand.Callback {
            override fun onResponse(data: ByteArray, modbusRequestPacket: ModbusRequestPacket) = onValue(data)
            override fun onError(status: BleErrorCodes) = onError(status)
        }))
    }

    /** The [index]th 10-register text of a block. */
    fun text(data: ByteArray, index: Int) = String(data, index * 20, 20, Charsets.US_ASCII).trimEnd('\u0000', ' ')

    fun word(data: ByteArray, at: Int = 0) = ((data[at].toInt() and 0xff) shl 8) or (data[at + 1].toInt() and 0xff)
}
