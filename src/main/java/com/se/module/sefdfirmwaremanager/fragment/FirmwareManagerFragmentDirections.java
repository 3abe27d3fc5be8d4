/*
 * Builds the navigation action that carries a required system type string from the firmware
 * manager screen to the release notes screen. The static factory method creates the action, which
 * keeps the string in a map under the key "systemType". Navigation code then reads getActionId to
 * pick the graph action and getArguments to get a Bundle with that key, which is the same key
 * ReleaseNotesFragmentArgs.fromBundle reads back.
 */
package com.se.module.sefdfirmwaremanager.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.se.module.sefdfirmwaremanager.R;

import java.util.HashMap;

public class FirmwareManagerFragmentDirections {
    /**
     * The private constructor leaves the static factory method as the only entry point.
     */
    private FirmwareManagerFragmentDirections() {
    }

    @NonNull
    public static ActionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment actionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment(
            @NonNull String systemType) {
        // The action constructor does the checking, so a null systemType throws
        // IllegalArgumentException here despite the annotation.
        return new ActionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment(systemType);
    }

    public static class ActionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment implements NavDirections {
        /**
         * A raw map keyed by argument name. The constructor always stores "systemType" and nothing
         * removes it, so the containsKey checks below hold for every instance.
         */
        private final HashMap arguments = new HashMap();

        private ActionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment(
                @NonNull String systemType) {
            // Java does not enforce @NonNull at runtime, so this explicit check turns a null into
            // an IllegalArgumentException.
            if (systemType == null) {
                throw new IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("systemType", systemType);
        }

        @NonNull
        public ActionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment setSystemType(
                @NonNull String systemType) {
            if (systemType == null) {
                throw new IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("systemType", systemType);
            // Returns this same instance so calls can be chained; it changes the action in place
            // rather than copying it.
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes to the returned Bundle never reach
            // the stored map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("systemType")) {
                String systemType = (String) arguments.get("systemType");
                __result.putString("systemType", systemType);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_sefwm_firmware_manager_fragment_dest_to_release_notes_fragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSystemType() {
            return (String) arguments.get("systemType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment that = (ActionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment) object;
            // A missing key and a null value both make getSystemType return null, so key presence
            // is compared first to tell the two apart.
            if (arguments.containsKey("systemType") != that.arguments.containsKey("systemType")) {
                return false;
            }
            if (getSystemType() != null ? !getSystemType().equals(that.getSystemType()) : that.getSystemType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses the usual 31-multiplier mix: with string hash h and action id a, the result is
            // 31*(31+h)+a = 961+31h+a, and int overflow wraps silently.
            result = 31 * result + (getSystemType() != null ? getSystemType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment(actionId=" + getActionId() + "){"
                    + "systemType=" + getSystemType()
                    + "}";
        }
    }
}
