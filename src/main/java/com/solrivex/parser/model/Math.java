/*
 * Two logical operators, AND and OR, held by PreAction as its operator.
 */
package com.solrivex.parser.model;

public enum Math {
    AND, OR;

}
