/*
 * Gives each subclass the module lifecycle and its home-screen listing. Construction records the
 * module name as the item id. The activate and deactivate methods set the activation state
 * directly. getModuleItems offers the single item only when the user's countries overlap the
 * offer's supported ones. A rooted-phone notice from the host is kept in a flag that callers read
 * later.
 */
package com.se.module.seevcharger.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.se.module.seesetuptoolkit.modulesingleton.ModuleInterface;
import com.se.module.seesetuptoolkit.modulesingleton.ModuleItemModel;
import com.se.module.seesetuptoolkit.modulesingleton.ModuleRooted;
import com.se.module.seesetuptoolkit.modulesingleton.SettingItemModel;
import com.se.module.seesetuptoolkit.offer.BaseOffer;
import com.se.module.semodulemanager.model.ActivationState;
import com.se.module.semodulemanager.model.SEModule;
import com.se.module.semodulemanager.model.mode.SEMode;

import java.util.Collections;
import java.util.List;

/**
 * The module side shared by the EV charger offers' singletons: an SEModule on the bus and the ModuleInterface
 * the host's offer reads, offered in the EV charger offer's countries with one home item (id, name, icon).
 */
public abstract class EVOfferModule extends SEModule implements ModuleInterface, ModuleRooted {

    private final String itemId;
    @StringRes
    private final int itemName;
    @DrawableRes
    private final int itemIcon;
    /**
     * Starts false and only turns true, in onRootedPhone. Nothing here resets it.
     */
    private boolean isPhoneRooted = false;

    protected EVOfferModule(@NonNull Context context, @NonNull String name, @StringRes int itemName, @DrawableRes int itemIcon) {
        super(context, name);
        this.itemId = name;
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    public boolean isPhoneRooted() {
        return isPhoneRooted;
    }

    @Override
    public void activate() {
        setActivationState(ActivationState.ACTIVATED);
    }

    @Override
    public void activate(@NonNull SEMode mode) {
        // The mode is set before the state moves to ACTIVATED.
        setMode(mode);
        activate();
    }

    @Override
    public void deactivate(@NonNull String reason) {
        // The reason is ignored; every call simply marks the module deactivated.
        setActivationState(ActivationState.DEACTIVATED);
    }

    @Override
    public List<BaseOffer.BaseCountry> getCountryList() {
        return Offer.INSTANCE.getSupportedCountries();
    }

    @Nullable
    @Override
    public List<ModuleItemModel> getModuleItems(List<BaseOffer.BaseCountry> userCountries) {
        // Example: with supported countries {A, B} and user countries {C}, nothing is shared, so
        // the home screen gets an empty list. With user countries {B, C}, B matches, so it gets
        // the one item. Countries are compared with equals.
        if (Collections.disjoint(getCountryList(), userCountries)) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new ModuleItemModel(itemId, itemName, itemIcon, this));
    }

    @Nullable
    @Override
    public String getModuleVersionsText() {
        return null;
    }

    @Nullable
    @Override
    public List<SettingItemModel> getSettingsItems(List<BaseOffer.BaseCountry> userCountries) {
        return null;
    }

    @Override
    public void onCreateApp(Application application) {
        // The module becomes active when the app is created, with no separate activate call from
        // the host.
        activate();
    }

    @Override
    public void onRootedPhone() {
        isPhoneRooted = true;
    }
}
