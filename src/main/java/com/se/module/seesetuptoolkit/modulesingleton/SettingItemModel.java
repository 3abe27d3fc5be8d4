package com.se.module.seesetuptoolkit.modulesingleton;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * One entry a module shows in the settings list, with an optional badge number; a click goes back
 * to the module with the id.
 */
public class SettingItemModel {
    private final String id;
    @StringRes
    private final int label;
    @DrawableRes
    private final int icon;
    @Nullable
    private final Integer badge;
    private final ModuleInterface module;

    public SettingItemModel(String id, @StringRes int label, @DrawableRes int icon, @Nullable Integer badge, ModuleInterface module) {
        this.id = id;
        this.label = label;
        this.icon = icon;
        this.badge = badge;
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

    @Nullable
    public Integer getBadge() {
        return badge;
    }

    public ModuleInterface getModule() {
        return module;
    }
}
