/*
 * Holds a web-service key that is fixed at construction next to a display label that can still be
 * changed, with a getter for each.
 */
package com.se.module.seesetuptoolkit.offer;

public class SetBaseEnum {
    public final String wsKey;
    public String displayLabel;

    public SetBaseEnum(String wsKey, String displayLabel) {
        this.wsKey = wsKey;
        this.displayLabel = displayLabel;
    }

    public String getDisplayLabel() {
        return this.displayLabel;
    }

    public String getWsKey() {
        return this.wsKey;
    }
}
