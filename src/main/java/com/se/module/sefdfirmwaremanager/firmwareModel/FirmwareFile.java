/*
 * Serializable record of one firmware file's metadata (integrity value, size, type, name, path and
 * version), exposed through plain getters and setters. Boxed number types let each value be null
 * when it has not been set.
 */
package com.se.module.sefdfirmwaremanager.firmwareModel;

import java.io.Serializable;

public class FirmwareFile implements Serializable {
    /**
     * Marked transient, so Java serialization skips it and it comes back null after
     * deserialization; no accessor for it is declared here.
     */
    private transient String path;
    /**
     * Boxed Integer, so getSwFileIntegrity can return null and callers that unbox it must check
     * first.
     */
    private Integer swFileIntegrity;

    /**
     * Boxed Long; unboxing a null size throws NullPointerException.
     */
    private Long swFileSize;
    private String swFileType;

    private String swName;
    private String swPath;

    private String swVersion;

    public Integer getSwFileIntegrity() {
        return swFileIntegrity;
    }

    public Long getSwFileSize() {
        return swFileSize;
    }

    public String getSwFileType() {
        return swFileType;
    }

    public String getSwName() {
        return swName;
    }

    public String getSwPath() {
        return swPath;
    }

    public String getSwVersion() {
        return swVersion;
    }

    public void setSwFileIntegrity(Integer swFileIntegrity) {
        this.swFileIntegrity = swFileIntegrity;
    }

    public void setSwFileSize(Long swFileSize) {
        this.swFileSize = swFileSize;
    }

    public void setSwFileType(String swFileType) {
        this.swFileType = swFileType;
    }

    public void setSwName(String swName) {
        this.swName = swName;
    }

    public void setSwPath(String swPath) {
        this.swPath = swPath;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }
}
