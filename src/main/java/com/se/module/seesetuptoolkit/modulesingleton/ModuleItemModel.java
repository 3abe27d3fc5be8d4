package com.se.module.seesetuptoolkit.modulesingleton;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One entry a module shows on the home screen; a click goes back to the module with the id.
 */
public class ModuleItemModel {
    private final String id;
    @StringRes
    private final int label;
    @DrawableRes
    private final int icon;
    private final ModuleInterface module;

    public ModuleItemModel(String id, @StringRes int label, @DrawableRes int icon, ModuleInterface module) {
        this.id = id;
        this.label = label;
        this.icon = icon;
        this.module = module;
    }

    public String getId() {
        return id;
    }

    @StringRes
    public int getLabel() {
        return label;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    public ModuleInterface getModule() {
        return module;
    }
}
