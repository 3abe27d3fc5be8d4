package com.se.module.seevlinkhomesmart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster;
import com.se.module.seevcharger.module.EVOfferModule;
import com.se.module.seevlinkhomesmart.view.feature.connection.FirmwareDownloadActivity;

/**
 * The EVlink Home Smart module singleton: an SEModule on the bus (its subscriptions serve bus requests)
 * and the ModuleInterface the host's offer reads (countries: the EV charger offer's, name, icon, click).
 * Java, so callers can read both EVLinkHomeSmartModule.instance (null until created) and getInstance().
 */
public class EVLinkHomeSmartModule extends EVOfferModule {

    public static final String ID_CLICK_ON_MODULE = "seevlinkhomesmart";

    @SuppressLint("StaticFieldLeak")
    @Nullable
    public static volatile EVLinkHomeSmartModule instance = null;

    private EVLinkHomeSmartModule(@NonNull Context context) {
        super(context, ID_CLICK_ON_MODULE, R.string.seevlinkhomesmart_module_name, R.drawable.seevlinkhomesmart_module_icon);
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

    @Override
    public void destroy() {
        instance = null;
    }

    /**
     * Opens the module's first screen, the charger firmware check.
     */
    @Override
    public void onModuleItemClick(String itemId, Context context) {
        context.startActivity(new Intent(context, FirmwareDownloadActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
