/*
 * Serializable description of one configurable item: its view type, labels, scaling, visibility,
 * edit flags and the Modbus register it maps to, plus pre-actions, options and child items that
 * nest into a tree of properties.
 */
package com.solrivex.parser.model;

import com.solrivex.ble.modbus.ModbusRequestPacket;

import java.io.Serializable;
import java.util.ArrayList;

public class Properties implements Serializable {

    public ViewType viewType;
    public String name;
    public String key;
    public String unit;
    public String title;
    public String hint;
    public String caption;
    public boolean required;
    public float scale = 1;
    public float step = 1f;
    public boolean hidden;
    public boolean visible = true;
    public boolean editable = true;
    public ModbusRequestPacket.RequestType requestType = ModbusRequestPacket.RequestType.MODBUS_READ_HOLDING_REGISTERS_3X;
    public short count = 1;
    public DataType dataType = DataType.U16;
    /**
     * Defaults to -1, the same no-value marker that PreAction and CombinedAction test before
     * building a request.
     */
    public int address = -1;
    public int index = -1;
    public ModbusRequestPacket.RequestType altRequestType = ModbusRequestPacket.RequestType.MODBUS_READ_HOLDING_REGISTERS_3X;
    public short altCount = 1;
    public String description = "";
    public String unitLabel = "";
    public Ack ack;
    /**
     * These lists start empty rather than null, so entries can be added or iterated without a null
     * check.
     */
    public ArrayList<PreAction> preActions = new ArrayList<>();
    public ArrayList<Option> options = new ArrayList<>();
    public ArrayList<Properties> children = new ArrayList<>();
    public CombinedAction combinedAction;
}
