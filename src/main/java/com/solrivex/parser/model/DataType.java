/*
 * Enumerates register value types and maps their exact upper-case names back to these constants.
 */
package com.solrivex.parser.model;

public enum DataType {
    U8, INT, S16, U16, UTF8, S32, U32;

    /**
     * Matching is case-sensitive, so "u16" returns null, as does any unknown name; a null argument
     * throws NullPointerException at the first equals call.
     */
    public static DataType fromString(String str) {
        if (str.equals("U8")) {
            return U8;
        } else if (str.equals("INT")) {
            return INT;
        } else if (str.equals("S16")) {
            return S16;
        } else if (str.equals("U16")) {
            return U16;
        } else if (str.equals("UTF8")) {
            return UTF8;
        } else if (str.equals("S32")) {
            return S32;
        } else if (str.equals("U32")) {
            return U32;
        } else {
            return null;
        }
    }

}
