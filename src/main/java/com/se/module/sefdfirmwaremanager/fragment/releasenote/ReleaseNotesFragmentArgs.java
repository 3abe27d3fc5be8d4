/*
 * Holds the arguments the release notes screen receives: one required, non-null string under the
 * key "systemType". Instances come from a Bundle, from a SavedStateHandle, or from the nested
 * Builder. They go back out through toBundle and toSavedStateHandle, and every path uses that same
 * key. Each path that stores a value rejects null or missing input with IllegalArgumentException,
 * so every instance reachable from outside holds a non-null system type.
 */
package com.se.module.sefdfirmwaremanager.fragment.releasenote;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReleaseNotesFragmentArgs implements NavArgs {
    /**
     * Filled only through fromBundle, fromSavedStateHandle or Builder.build, because both
     * constructors are private.
     */
    private final HashMap arguments = new HashMap();

    private ReleaseNotesFragmentArgs() {
    }

    private ReleaseNotesFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's map, so later builder setters do not change an args object that has
        // already been built.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ReleaseNotesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ReleaseNotesFragmentArgs __result = new ReleaseNotesFragmentArgs();
        // Sets this class's loader on the Bundle before any values are read and unparcelled from
        // it.
        bundle.setClassLoader(ReleaseNotesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("systemType")) {
            String systemType;
            systemType = bundle.getString("systemType");
            // A key that is present with a null value, or with a value that is not a String, reads
            // as null here and is rejected.
            if (systemType == null) {
                throw new IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("systemType", systemType);
        } else {
            // There is no fallback value, so every navigation to this screen must supply
            // systemType.
            throw new IllegalArgumentException("Required argument \"systemType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ReleaseNotesFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ReleaseNotesFragmentArgs __result = new ReleaseNotesFragmentArgs();
        if (savedStateHandle.contains("systemType")) {
            String systemType;
            // The generic get is cast to String here, so a stored value of another type throws
            // ClassCastException at this line before the null check runs.
            systemType = savedStateHandle.get("systemType");
            if (systemType == null) {
                throw new IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("systemType", systemType);
        } else {
            throw new IllegalArgumentException("Required argument \"systemType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSystemType() {
        // The @NonNull promise holds because the factories and the builder all refuse null values.
        return (String) arguments.get("systemType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is always present in reachable instances, so passing this Bundle back through
        // fromBundle yields an equal object.
        if (arguments.containsKey("systemType")) {
            String systemType = (String) arguments.get("systemType");
            __result.putString("systemType", systemType);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @SuppressLint({"RestrictedApi", "VisibleForTests"})
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Returns a new handle that holds only systemType, which fromSavedStateHandle can read
        // back.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("systemType")) {
            String systemType = (String) arguments.get("systemType");
            __result.set("systemType", systemType);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReleaseNotesFragmentArgs that = (ReleaseNotesFragmentArgs) object;
        // A missing key and a null value both read as null, so key presence is compared on its own
        // first.
        if (arguments.containsKey("systemType") != that.arguments.containsKey("systemType")) {
            return false;
        }
        if (getSystemType() != null ? !getSystemType().equals(that.getSystemType()) : that.getSystemType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash depends only on systemType: 31*1 plus the string's hash, for example 31 + h.
        result = 31 * result + (getSystemType() != null ? getSystemType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReleaseNotesFragmentArgs{"
                + "systemType=" + getSystemType()
                + "}";
    }

    public static final class Builder {
        /**
         * The builder keeps its own map, apart from any args object it copies from or builds.
         */
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull ReleaseNotesFragmentArgs original) {
            // Copies the original's entries, so setters on this builder leave the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String systemType) {
            if (systemType == null) {
                throw new IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("systemType", systemType);
        }

        @NonNull
        public ReleaseNotesFragmentArgs build() {
            // Each build copies the current map, so one builder can be reused without changing
            // results it built earlier.
            ReleaseNotesFragmentArgs result = new ReleaseNotesFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSystemType(@NonNull String systemType) {
            if (systemType == null) {
                throw new IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("systemType", systemType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSystemType() {
            return (String) arguments.get("systemType");
        }
    }
}
