/*
 * Describes one firmware system: its type string, target version and version history list, plus a
 * transient map of release notes. Icon and name are not stored but are derived each call by
 * parsing systemType into FirmwareManagerUtils.SystemType.
 */
package com.se.module.sefdfirmwaremanager.firmwareModel;

import androidx.annotation.NonNull;

import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils;

import java.util.HashMap;
import java.util.List;

public class FirmwareSystem {

    private String systemType;
    private String targetVersion;

    private List<String> versionsHistory;

    /**
     * Starts as an empty map and is transient, so it is excluded from serialized form;
     * setReleaseNoteHistory replaces the whole map, including with null.
     */
    private transient HashMap<String, FirmwareReleaseNote> releaseNoteVersionHistory = new HashMap<>();

    /**
     * Parses systemType again on every call and returns whatever int the resulting SystemType
     * reports as its icon.
     */
    public int getIcon() {
        return getSystemTypeObject().getIcon();
    }

    /**
     * Despite returning an int, the value comes from the SystemType label, parsed fresh from
     * systemType each call.
     */
    public int getName() {
        return getSystemTypeObject().getLabel();
    }

    public HashMap<String, FirmwareReleaseNote> getReleaseNoteHistory() {
        return releaseNoteVersionHistory;
    }

    public String getSystemType() {
        return systemType;
    }

    @NonNull
    public FirmwareManagerUtils.SystemType getSystemTypeObject() {
        // The result is annotated @NonNull, so every systemType string, including null, relies on
        // fromString returning some SystemType.
        return FirmwareManagerUtils.SystemType.fromString(getSystemType());
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public List<String> getVersionsHistory() {
        return versionsHistory;
    }

    public void setReleaseNoteHistory(HashMap<String, FirmwareReleaseNote> releaseNoteVersionHistory) {
        this.releaseNoteVersionHistory = releaseNoteVersionHistory;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public void setVersionsHistory(List<String> versionsHistory) {
        this.versionsHistory = versionsHistory;
    }
}
