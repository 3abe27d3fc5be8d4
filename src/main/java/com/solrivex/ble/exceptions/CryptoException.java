/*
 * Checked exception that only wraps another throwable as its cause.
 */
package com.solrivex.ble.exceptions;

public class CryptoException extends Exception {
    public CryptoException(Throwable source) {
        super(source);
    }
}
