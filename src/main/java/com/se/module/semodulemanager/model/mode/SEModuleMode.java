package com.se.module.semodulemanager.model.mode;

/**
 * Modes every module knows. activate() without a mode means STANDARD.
 */
public enum SEModuleMode implements SEMode {
    STANDARD
}
