package com.se.module.semodulemanager.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.se.module.semodulemanager.bus.SEBus;
import com.se.module.semodulemanager.bus.SEBusSubscription;
import com.se.module.semodulemanager.bus.message.handlers.SEBusRequestHandler;
import com.se.module.semodulemanager.model.mode.SEMode;
import com.se.module.semodulemanager.model.mode.SEModuleMode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of every module singleton. Written in Java so that subclasses can use both
 * setActivationState(..) / setMode(..) and the property forms.
 */
public abstract class SEModule {

    private final Context context;
    private final SEModuleInfo moduleInfo;
    private volatile ActivationState activationState = ActivationState.DEACTIVATED;
    private volatile SEMode mode = SEModuleMode.STANDARD;

    /**
     * The module's bus subscriptions by name. SEBus.request also keeps its pending reply here.
     */
    private final Map<String, SEBusSubscription> subscriptions = new ConcurrentHashMap<>();

    public SEModule(@NonNull Context context, @NonNull String name) {
        this.context = context;
        this.moduleInfo = new SEModuleInfo(name);
    }

    /**
     * The context given at creation, kept as is (it may be an Activity).
     */
    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public SEModuleInfo getModuleInfo() {
        return moduleInfo;
    }

    @NonNull
    public ActivationState getActivationState() {
        return activationState;
    }

    public void setActivationState(@NonNull ActivationState activationState) {
        this.activationState = activationState;
    }

    @NonNull
    public SEMode getMode() {
        return mode;
    }

    public void setMode(@NonNull SEMode mode) {
        this.mode = mode;
    }

    @NonNull
    public Map<String, SEBusSubscription> getSubscriptions() {
        return subscriptions;
    }

    /**
     * Subscribes the handler to the subject on the bus and keeps the subscription under name.
     * A second subscription under the same name replaces the first.
     */
    public void subscribe(@NonNull String subject, @NonNull String name, @NonNull SEBusRequestHandler handler) {
        unsubscribe(name);
        subscriptions.put(name, SEBus.subscribe(subject, handler));
    }

    public void unsubscribe(@NonNull String name) {
        SEBusSubscription subscription = subscriptions.remove(name);
        if (subscription != null) {
            SEBus.unsubscribe(subscription);
        }
    }

    public abstract void activate();

    public abstract void activate(@NonNull SEMode mode);

    public abstract void deactivate(@NonNull String reason);

    public abstract void destroy();
}
