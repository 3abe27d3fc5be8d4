/*
 * Three states held by PreAction: enable, invisible and visible.
 */
package com.solrivex.parser.model;

public enum State {
    ENABLE, INVISIBLE, VISIBLE;
}
