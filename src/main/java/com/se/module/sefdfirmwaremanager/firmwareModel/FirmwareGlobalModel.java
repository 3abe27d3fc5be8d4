/*
 * Top-level container holding the list of firmware systems and a timestamp string, plus a runtime
 * flag for the outcome of fetching it.
 */
package com.se.module.sefdfirmwaremanager.firmwareModel;

import java.util.List;

public class FirmwareGlobalModel {

    private List<FirmwareSystem> systems;
    private String timestamp;

    /**
     * Transient tri-state flag kept out of serialization: null until set, then true or false for
     * the get request outcome.
     */
    public transient Boolean requestGetSuccess = null;

    public List<FirmwareSystem> getSystems() {
        return systems;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setSystems(List<FirmwareSystem> systems) {
        this.systems = systems;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
