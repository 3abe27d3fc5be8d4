/*
 * Serializable description of one system release: its list of firmware files, a separately stored
 * file count, a release date string, and a runtime flag for whether the release is on disk.
 */
package com.se.module.sefdfirmwaremanager.firmwareModel;

import java.io.Serializable;
import java.util.List;

public class FirmwareSystemRelease implements Serializable {
    private List<FirmwareFile> files;

    /**
     * Stored on its own rather than derived from files, and nothing here keeps it equal to
     * files.size().
     */
    private Integer nbFiles;
    private String releaseDate;

    /**
     * Transient, so it is not serialized; after Java deserialization it is false regardless of its
     * value before.
     */
    private transient boolean onDisk = false;

    public List<FirmwareFile> getFiles() {
        return files;
    }

    public Integer getNbFiles() {
        return nbFiles;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public boolean isOnDisk() {
        return onDisk;
    }

    public void setFiles(List<FirmwareFile> files) {
        this.files = files;
    }

    public void setNbFiles(Integer nbFiles) {
        this.nbFiles = nbFiles;
    }

    public void setOnDisk(boolean onDisk) {
        this.onDisk = onDisk;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }
}
