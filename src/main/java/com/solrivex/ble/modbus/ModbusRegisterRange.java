package com.solrivex.ble.modbus;

import java.io.Serializable;

/** A block of registers: the 1-based start address, how many, and how they are read. */
public class ModbusRegisterRange implements Serializable {
    public final int address;
    public final short quantity;
    public final ModbusRequestPacket.RequestType requestType;

    public ModbusRegisterRange(int address, short quantity, ModbusRequestPacket.RequestType requestType) {
        this.address = address;
        this.quantity = quantity;
        this.requestType = requestType;
    }
}
