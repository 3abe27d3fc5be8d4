/*
 * Builds Modbus request frames, either a register read or a multi-register write. Each constructor
 * stores the given register number minus one as the address sent on the wire. toBytes writes slave
 * id 1, the function code, and the address and quantity big-endian, then a write frame adds a byte
 * count and the payload. A shared calculator fills the trailing CRC.
 */
package com.solrivex.ble.modbus;

import com.se.module.seinverteriec.components.ModbusCrcCalculator;

import java.util.Arrays;

public class ModbusRequestPacket {
    public final int address;
    public final short quantity;
    public final RequestType requestType;
    public final byte[] data;

    public enum RequestType {
        MODBUS_READ_HOLDING_REGISTERS_3X,
        MODBUS_READ_REGISTERS_4X,
        MODBUS_WRITE_MULTIPLE_REGISTERS
    }

    public ModbusRequestPacket(ModbusRegisterRange registerRange){
        this.address = registerRange.address - 1;
        this.quantity = registerRange.quantity;
        this.requestType = registerRange.requestType;
        data = null;
    }

    public ModbusRequestPacket(int address, short quantity, RequestType requestType) {
        this.address = address - 1;
        this.quantity = quantity;
        this.requestType = requestType;
        data = null;
    }

    public ModbusRequestPacket(int address, byte[] data) {
        this.address = address - 1;
        // Registers are two bytes wide, so for example a 6-byte payload writes 3 registers.
        this.quantity = (short)(data.length / 2);
        this.data = data;
        this.requestType = RequestType.MODBUS_WRITE_MULTIPLE_REGISTERS;
    }

    public byte[] toBytes() {
        if (data == null) {
            byte[] packet = new byte[8];
            packet[0] = 1;
            // Any type other than MODBUS_READ_HOLDING_REGISTERS_3X gets function 4 here, since
            // frames without data are always reads.
            packet[1] = requestType == RequestType.MODBUS_READ_HOLDING_REGISTERS_3X ? (byte)3 : (byte)4;
            // High byte first; for example an address of 0x1234 becomes 0x12, then 0x34.
            packet[2] = (byte)((address >> 8) & 0xff);
            packet[3] = (byte)(address & 0xff);
            packet[4] = (byte)((quantity >> 8) & 0xff);
            packet[5] = (byte)(quantity & 0xff);

            // The last two bytes are left for the checksum.
            ModbusCrcCalculator.getInstance().append(packet);
            return packet;
        }
        else
        {
            // 7 header bytes, the payload and 2 CRC bytes; for example 4 data bytes give a 13-byte
            // frame.
            byte[] packet = new byte[data.length + 9];
            packet[0] = 1;
            packet[1] = 16;
            packet[2] = (byte)((address >> 8) & 0xff);
            packet[3] = (byte)(address & 0xff);
            packet[4] = (byte)((quantity >> 8) & 0xff);
            packet[5] = (byte)(quantity & 0xff);
            // The cast keeps only the low 8 bits, so the byte count is exact only for payloads of
            // at most 255 bytes.
            packet[6] = (byte)data.length;
            System.arraycopy(data, 0, packet, 7, data.length);

            ModbusCrcCalculator.getInstance().append(packet);
            return packet;
        }
    }

    /**
     * Zeroes the stored array in place. The constructor keeps the caller's array, so the caller's
     * buffer is wiped too, and any later toBytes would send zeros.
     */
    public void clearData() {
        if (data != null) {
            Arrays.fill(data, (byte)0);
        }
    }
}
