package com.se.module.seesetuptoolkit.modulesingleton;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.se.module.seesetuptoolkit.offer.BaseOffer;

import java.util.List;

/**
 * What the host asks of a module singleton: where it is offered, its home and settings entries,
 * and what a click on one of them does.
 */
public interface ModuleInterface {

    List<BaseOffer.BaseCountry> getCountryList();

    @Nullable
    List<ModuleItemModel> getModuleItems(List<BaseOffer.BaseCountry> userCountries);

    @Nullable
    String getModuleVersionsText();

    @Nullable
    List<SettingItemModel> getSettingsItems(List<BaseOffer.BaseCountry> userCountries);

    void onCreateApp(Application application);

    void onModuleItemClick(String itemId, Context context);
}
