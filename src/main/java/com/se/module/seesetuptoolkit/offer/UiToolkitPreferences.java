package com.se.module.seesetuptoolkit.offer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.se.module.semodulemanager.storage.SEPersistentData;

/**
 * Reads the app language the host saves ("scot_prefs_name" / "language").
 */
public class UiToolkitPreferences {

    private final Context context;

    public UiToolkitPreferences(Context context) {
        this.context = context;
    }

    /**
     * The saved language key, or English's when none is saved.
     */
    @NonNull
    public String getCurrentLanguage() {
        String language = SEPersistentData.getString(context, "scot_prefs_name", "language", null);
        if (language == null || language.isEmpty()) {
            return LanguageEnum.ENGLISH.wsKey;
        }
        return language;
    }
}
