package com.se.module.seevcharger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster;
import com.se.module.seevcharger.module.EVOfferModule;
import com.se.module.seevcharger.view.activity.EVChargerActivity;

/**
 * The EV charger module singleton: an SEModule on the bus (its subscriptions serve bus requests)
 * and the ModuleInterface the host's offer reads (countries from Offer, name, icon, click).
 * Java, so callers can read both SEEVChargerModule.instance (null until created) and getInstance().
 */
public class SEEVChargerModule extends EVOfferModule {

    public static final String ID_CLICK_ON_MODULE = "seevcharger";

    @SuppressLint("StaticFieldLeak")
    @Nullable
    public static volatile SEEVChargerModule instance = null;

    private SEEVChargerModule(@NonNull Context context) {
        super(context, ID_CLICK_ON_MODULE, R.string.seevcharger_module_name, R.drawable.seevcharger_module_icon);
    }

    @NonNull
    public static synchronized SEEVChargerModule createInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new SEEVChargerModule(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Creates the module with the master's application context on first call.
     */
    @NonNull
    public static SEEVChargerModule getInstance() {
        SEEVChargerModule module = instance;
        return module != null ? module : createInstance(ModuleSingletonMaster.getInstance().getApplicationContext());
    }

    @Override
    public void destroy() {
        instance = null;
    }

    /**
     * Opens the module's activity, which hosts its navigation graph.
     */
    @Override
    public void onModuleItemClick(String itemId, Context context) {
        context.startActivity(new Intent(context, EVChargerActivity.class));
    }
}
