package com.se.module.semodulemanager.model;

/**
 * Whether a module is running. A new module starts DEACTIVATED.
 */
public enum ActivationState {
    ACTIVATED,
    DEACTIVATED
}
