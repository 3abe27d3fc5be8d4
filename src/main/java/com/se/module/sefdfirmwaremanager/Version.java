package com.se.module.sefdfirmwaremanager;

import androidx.annotation.NonNull;

/**
 * This class manages device-specific firmware versions and compares a version with another
 * (e.g. downloaded version)
 */
public class Version implements Comparable<Version> {
    /**
     * Reference version strings; each VERSION_ constant pairs with the DWN_VERSION_ constant of
     * the same suffix. Parts compare as integers, so "1.1.05" equals "1.1.5".
     */
    public static final String VERSION_SL = "1.1.5";
    public static final String DWN_VERSION_SL = "1.0.8";
    public static final String VERSION_WL_MIP = "1.3.8";
    public static final String DWN_VERSION_WL_MIP = "1.0.9";
    public static final String VERSION_WL_MPR = "1.1.05";
    public static final String DWN_VERSION_WL_MPR = "1.1.03";
    public static final String VERSION_WL_M2I = "1.1.19";
    public static final String DWN_VERSION_WL_M2I = "1.1.19";
    public static final String VERSION_AS_EM5_FR = "1.6.0";
    public static final String DWN_VERSION_AS_EM5_FR = "1.5.01";
    public static final String VERSION_AS_EM5_INT = "1.3.0";
    public static final String DWN_VERSION_AS_EM5_INT = "1.2.01";
    public static final String VERSION_AS_MIP = "1.4.24";
    public static final String DWN_VERSION_AS_MIP = "1.3.2";
    public static final String VERSION_AS_MIO = "1.1.13";
    public static final String DWN_VERSION_AS_MIO = "1.1.11";
    private String version;

    /**
     * Create a new custom version.
     * The version string should have the form "x.y.z" where x, y and z are integer numbers (e.g. "2.1.0").
     * Arbitrary characters after a hyphen (e.g. "2.1.0-master-582") are accepted, but they do not
     * interfere with actual version comparisons. Any "V" is removed.
     *
     * @param ver Version string should have the form "x.y.z"
     */
    public Version(@NonNull String ver) {
        // Upper-casing first means both "v" and "V" are removed, e.g. "v2.1.0" becomes "2.1.0".
        // Other letters stay, upper-cased.
        version = ver.toUpperCase().replaceAll("V", "");
    }

    /**
     * Returns the version string
     */
    public final String get() {
        return version;
    }

    /**
     * Lower than the other gives OUTDATED, higher gives HIGHER_THAN_EMBEDDED, equal gives
     * UP_TO_DATE.
     */
    private Status compareForStatusTo(Version other) {
        int result = compareTo(other);
        if (result == 0) {
            return Status.UP_TO_DATE;
        }
        if (result < 0) {
            return Status.OUTDATED;
        }
        return Status.HIGHER_THAN_EMBEDDED;
    }

    /**
     * Compares two custom versions.
     * This compares the version string this.version with the version of the given Version-object compareVersionObj.
     *
     * @param compareVersionObj The Version-object with which this version string should be compared
     * @return -1 if this version is lower than the given version; 1 if this version is higher than the given version;
     * 0 if both versions are the same or cannot be parsed.
     */
    @Override
    public int compareTo(@NonNull Version compareVersionObj) {
        try {
            // remove any characters potentially in the custom version string after a hyphen (e.g. 2.1.0-hotfix-23 becomes 2.1.0)
            String[] thisVersionParts = removeCharactersAfterHyphen(version).split("\\.");
            String[] compVersionParts = removeCharactersAfterHyphen(compareVersionObj.get()).split("\\.");

            // Missing trailing parts count as 0, so "2.1" equals "2.1.0".
            int length = Math.max(thisVersionParts.length, compVersionParts.length);
            for (int i = 0; i < length; i++) { // go through the version sub-numbers
                // Parts are parsed only as far as the comparison goes: "2.x" vs "3.0" returns -1,
                // but "2.x" vs "2.1" throws here.
                int digitThis = i < thisVersionParts.length ? Integer.parseInt(thisVersionParts[i]) : 0;
                int digitCompare = i < compVersionParts.length ? Integer.parseInt(compVersionParts[i]) : 0;
                if (digitThis < digitCompare) {
                    return -1;
                } else if (digitThis > digitCompare) {
                    return 1;
                }

            }
            return 0;
        } catch (Exception ex) {
            // A parse failure makes the versions equal, so equals() returns true and the status is
            // UP_TO_DATE.
            return 0;
        }
    }

    /**
     * Compares this Version with a given Version.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Version other = (Version) obj;
        // Equality follows compareTo, so "1.1.05" equals "1.1.5" and "2.1.0-a" equals "2.1.0".
        return compareTo(other) == 0;
    }

    /**
     * Checks if this version is lower than the given one.
     *
     * @param compareVersionStr version to compare with
     * @return true if an update is needed
     */
    public boolean shouldUpdateWLSS(String compareVersionStr) {
        // True only when strictly lower; an equal or unparsable version gives false.
        return this.compareTo(new Version(compareVersionStr)) == -1;
    }

    /**
     * Checks if this version supports pre-pairing (version 1.1.0 or higher).
     *
     * @return true if pre-pairing is supported
     */
    public boolean slSupportsPrePairing() {
        return this.compareTo(new Version("1.1.0")) >= 0;
    }

    private String removeCharactersAfterHyphen(String version) {
        // Cuts at the first hyphen only, e.g. "2.1.0-a-b" becomes "2.1.0".
        return version.contains("-") ? version.substring(0, version.indexOf("-")) : version;
    }

    /**
     * Possible states of Firmwares.
     */
    public enum Status {
        UP_TO_DATE, OUTDATED, HIGHER_THAN_EMBEDDED;

        /**
         * Merges two Statuses.
         *
         * @param otherStatus other status to merge with
         * @return a variable of type Status with the merged status
         */
        public Status merge(Status otherStatus) {
            // HIGHER_THAN_EMBEDDED outranks OUTDATED, which outranks UP_TO_DATE; the result does
            // not depend on argument order.
            if (this == HIGHER_THAN_EMBEDDED || otherStatus == HIGHER_THAN_EMBEDDED)
                return HIGHER_THAN_EMBEDDED;

            if (this == OUTDATED || otherStatus == OUTDATED)
                return OUTDATED;

            return UP_TO_DATE;
        }
    }
}
