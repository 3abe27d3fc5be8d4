/*
 * Checked exception with no message or fields; it signals failure by type alone.
 */
package com.solrivex.ble.exceptions;

public final class DataParserException extends Exception {
}
