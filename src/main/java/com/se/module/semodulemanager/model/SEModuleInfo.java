package com.se.module.semodulemanager.model;

import androidx.annotation.NonNull;

/**
 * What a module tells about itself; the name is also its name on the bus.
 */
public final class SEModuleInfo {
    private final String name;

    public SEModuleInfo(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
