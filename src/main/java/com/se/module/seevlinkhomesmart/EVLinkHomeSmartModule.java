package com.se.module.seevlinkhomesmart;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seesetuptoolkit.modulesingleton.ModuleInterface;
import com.se.module.seesetuptoolkit.modulesingleton.ModuleItemModel;
import com.se.module.seesetuptoolkit.modulesingleton.ModuleRooted;
import com.se.module.seesetuptoolkit.modulesingleton.SettingItemModel;
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster;
import com.se.module.seesetuptoolkit.offer.BaseOffer;
import com.se.module.seevcharger.module.Offer;
import com.se.module.seevlinkhomesmart.view.feature.connection.FirmwareDownloadActivity;
import com.se.module.semodulemanager.model.ActivationState;
import com.se.module.semodulemanager.model.SEModule;
import com.se.module.semodulemanager.model.mode.SEMode;

import java.util.Collections;
import java.util.List;

/**
 * The EVlink Home Smart module singleton: an SEModule on the bus (its subscriptions serve bus requests)
 * and the ModuleInterface the host's offer reads (countries: the EV charger offer's, name, icon, click).
 * Java, so callers can read both EVLinkHomeSmartModule.instance (null until created) and getInstance().
 */
public class EVLinkHomeSmartModule extends SEModule implements ModuleInterface, ModuleRooted {

    public static final String ID_CLICK_ON_MODULE = "seevlinkhomesmart";

    @SuppressLint("StaticFieldLeak")
    @Nullable
    public static volatile EVLinkHomeSmartModule instance = null;

    private boolean isPhoneRooted = false;

    private EVLinkHomeSmartModule(@NonNull Context context) {
        super(context, "seevlinkhomesmart");
    }

    @NonNull
    public static synchronized EVLinkHomeSmartModule createInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new EVLinkHomeSmartModule(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Creates the module with the master's application context on first call.
     */
    @NonNull
    public static EVLinkHomeSmartModule getInstance() {
        EVLinkHomeSmartModule module = instance;
        return module != null ? module : createInstance(ModuleSingletonMaster.getInstance().getApplicationContext());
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
        setMode(mode);
        activate();
    }

    @Override
    public void deactivate(@NonNull String reason) {
        setActivationState(ActivationState.DEACTIVATED);
    }

    @Override
    public void destroy() {
        instance = null;
    }

    @Override
    public List<BaseOffer.BaseCountry> getCountryList() {
        return Offer.INSTANCE.getSupportedCountries();
    }

    @Nullable
    @Override
    public List<ModuleItemModel> getModuleItems(List<BaseOffer.BaseCountry> userCountries) {
        if (Collections.disjoint(getCountryList(), userCountries)) {
            return Collections.emptyList();
        }
        return Collections.singletonList(
                new ModuleItemModel(ID_CLICK_ON_MODULE, R.string.seevlinkhomesmart_module_name, R.drawable.seevlinkhomesmart_module_icon, this));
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
        activate();
    }

    /**
     * Opens the module's first screen, the charger firmware check.
     */
    @Override
    public void onModuleItemClick(String itemId, Context context) {
        context.startActivity(new Intent(context, FirmwareDownloadActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onRootedPhone() {
        isPhoneRooted = true;
    }
}
