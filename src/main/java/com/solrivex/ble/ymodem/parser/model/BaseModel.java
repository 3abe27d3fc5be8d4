/*
 * Serializable base for parsed model types; it adds no members.
 */
package com.solrivex.ble.ymodem.parser.model;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {
}
