package com.se.module.seesetuptoolkit.modulesingletoninterface;

import android.content.Context;

import androidx.annotation.NonNull;

import com.se.module.seesetuptoolkit.offer.BaseOffer;

/**
 * What every module reads from the host: contexts, country, flavor and flags. The host sets it
 * first thing at start, before any module class is loaded.
 */
public class ModuleSingletonMaster {

    private static ModuleSingletonMaster instance;

    private Context applicationContext;
    private Context lokaliseContext;
    private BaseOffer.BaseCountry country = BaseOffer.BaseCountry.DEFAULT;
    private String flavorTarget;
    private boolean prod;
    private boolean allowLogs;
    private boolean demoMode;

    @NonNull
    public static synchronized ModuleSingletonMaster getInstance() {
        if (instance == null) {
            instance = new ModuleSingletonMaster();
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * The context whose resources give the texts in the app language.
     */
    public Context getLokaliseContext() {
        return lokaliseContext;
    }

    public void setLokaliseContext(Context lokaliseContext) {
        this.lokaliseContext = lokaliseContext;
    }

    @NonNull
    public BaseOffer.BaseCountry getCountry() {
        return country;
    }

    public void setCountry(@NonNull BaseOffer.BaseCountry country) {
        this.country = country;
    }

    /**
     * The build flavor; "elko" selects the ELKO countries.
     */
    public String getFlavorTarget() {
        return flavorTarget;
    }

    public void setFlavorTarget(String flavorTarget) {
        this.flavorTarget = flavorTarget;
    }

    public boolean isProd() {
        return prod;
    }

    public void setProd(boolean prod) {
        this.prod = prod;
    }

    public boolean isAllowLogs() {
        return allowLogs;
    }

    public void setAllowLogs(boolean allowLogs) {
        this.allowLogs = allowLogs;
    }

    public boolean isDemoMode() {
        return demoMode;
    }

    public void setDemoMode(boolean demoMode) {
        this.demoMode = demoMode;
    }
}
