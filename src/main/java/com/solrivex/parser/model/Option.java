/*
 * Serializable choice entry with a label, index and enabled flag, optionally carrying a pre-action
 * and a combined action.
 */
package com.solrivex.parser.model;

import java.io.Serializable;

public final class Option implements Serializable {
    public String label;
    public short index;
    public boolean enabled = true;
    public PreAction preAction;
    public CombinedAction combinedAction;
}
