package com.se.module.semodulemanager.model.mode;

/**
 * The mode a module is activated in.
 */
public interface SEMode {
}
