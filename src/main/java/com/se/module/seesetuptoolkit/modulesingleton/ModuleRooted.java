package com.se.module.seesetuptoolkit.modulesingleton;

/**
 * A module that changes what it offers on a rooted phone.
 */
public interface ModuleRooted {
    void onRootedPhone();
}
