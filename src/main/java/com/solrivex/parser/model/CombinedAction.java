/*
 * Serializable description of one register read that turns itself into a Modbus register range
 * once a register is set.
 */
package com.solrivex.parser.model;

import com.solrivex.ble.modbus.ModbusRequestPacket;
import com.solrivex.ble.modbus.ModbusRegisterRange;

import java.io.Serializable;

public final class CombinedAction implements Serializable {
    /**
     * -1 marks that no register is set, and toModbusRequest then returns null instead of a range.
     */
    public int register = -1;
    public int index;
    public ModbusRequestPacket.RequestType requestType = ModbusRequestPacket.RequestType.MODBUS_READ_HOLDING_REGISTERS_3X;
    public short count = 1;

    public ModbusRegisterRange toModbusRequest() {
      if (register == -1) {
        return null;
      }

      return new ModbusRegisterRange(register, count, requestType);
    }
}
