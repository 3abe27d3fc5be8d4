/*
 * Kinds of event a UI component reports: a click, or the success or failure of a read or a write.
 */
package com.solrivex.component.constant;

public enum ComponentAction {
    COMPONENT_CLICK,
    COMPONENT_READ_SUCCESSFUL,
    COMPONENT_READ_FAILED,
    COMPONENT_WRITE_SUCCESSFUL,
    COMPONENT_WRITE_FAILED
}
