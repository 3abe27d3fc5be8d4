/*
 * Creates a ReleaseNoteViewModel for a ViewModelProvider, passing it the application context and
 * the system type captured when the factory was built.
 */
package com.se.module.sefdfirmwaremanager.fragment.releasenote;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ReleaseNoteViewModelFactory implements ViewModelProvider.Factory{
    private final Context appContext;
    private final String systemType;
    public ReleaseNoteViewModelFactory(Context context, String systemType){
        // Keeps the application context rather than the caller's context, so the view model never
        // holds a screen-scoped context.
        appContext = context.getApplicationContext();
        this.systemType = systemType;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any other requested class gets null.
        if (modelClass != null && modelClass.isAssignableFrom(ReleaseNoteViewModel.class)) {
            return (T) new ReleaseNoteViewModel(appContext, systemType);
        }
        return null;
    }
}
