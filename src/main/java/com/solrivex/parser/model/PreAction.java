/*
 * Serializable step pairing a register read with a data type, an AND/OR operator, operand, mask,
 * bytes and a target state, and turning its register into a Modbus range.
 */
package com.solrivex.parser.model;

import com.solrivex.ble.modbus.ModbusRequestPacket;
import com.solrivex.ble.modbus.ModbusRegisterRange;

import java.io.Serializable;

public final class PreAction implements Serializable {
    public DataType dataType;
    public State state;
    public Math operator;
    public long operand;
    public long mask;
    public byte[] bytes;
    /**
     * -1 means no register is set, which makes toModbusRequest return null.
     */
    public int register = -1;
    public ModbusRequestPacket.RequestType requestType = ModbusRequestPacket.RequestType.MODBUS_READ_HOLDING_REGISTERS_3X;
    public short count = 1;

    public ModbusRegisterRange toModbusRequest() {
      if (register == -1) {
        return null;
      }

      return new ModbusRegisterRange(register, count, requestType);
    }
}
