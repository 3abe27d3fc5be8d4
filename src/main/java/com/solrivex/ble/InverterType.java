/*
 * Lists inverter models, each with a numeric model code, where -1 marks models without one. Two
 * lookups map a model's code to a spaced display label or to a compact model name.
 */
package com.solrivex.ble;

public enum InverterType {
    NotAvailable(-1),
    CL_30(0x2C1B),
    CL_33(0x2C17),
    CL_50(0x2C18),

    SG_33(-1),
    SG_50(-1);

    public final int value;

    InverterType(int value) {
        this.value = value;
    }

    /**
     * Matches on the code rather than the constant, so every constant whose code is -1 gets the
     * label of SG_33; only CL_50 reaches the last branch.
     */
    public String getDisplayName() {
        if (value == CL_30.value) return "CL 30";
        else if (value == SG_33.value) return "CL 33";
        else if (value == CL_33.value) return "CL 33";
        else return "CL 50";
    }

    public String getModelName() {
        if (value == CL_30.value) return "CL30";
        else if (value == SG_33.value) return "CL33";
        else if (value == CL_33.value) return "CL33";
        else return "CL50";
    }
}
