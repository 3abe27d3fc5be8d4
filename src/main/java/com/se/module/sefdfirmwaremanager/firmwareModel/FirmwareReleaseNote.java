/*
 * Serializable release note for one system type and version, holding per-language note texts keyed
 * by string, a release date and size, and a link to a matrix. getMatrixLink rewrites that link so
 * its host comes from the current FirmwareEnv. The parsed Matrix and a request flag are transient
 * runtime state. clone copies only the identifying fields and the notes map.
 */
package com.se.module.sefdfirmwaremanager.firmwareModel;

import com.se.module.sefdfirmwaremanager.FirmwareEnv;


import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

public class FirmwareReleaseNote implements Serializable {
    /**
     * Transient, so it is dropped by Java serialization and is null after deserialization until
     * setMatrix is called again.
     */
    private transient Matrix matrix;

    private Long releaseDate;
    private HashMap<String, String> releaseNotes;

    private Long releaseSize;
    private String systemType;
    private String version;
    private String matrixLink;

    /**
     * Transient tri-state flag: null until set, then true or false.
     */
    public transient Boolean requestGetSuccess = null;

    /**
     * Builds the link from the stored matrixLink by keeping its scheme and encoded path and
     * replacing the host with the current environment's override. Port, query and fragment of the
     * stored link are not carried over. A null matrixLink fails the Intrinsics check with a
     * NullPointerException.
     */
    public String getMatrixLink() {
        String link = this.matrixLink;
        Intrinsics.checkNotNull(link, "<this>");
        HttpUrl url = null;
        try {
            url = HttpUrl.get(link);
        } catch (IllegalArgumentException e) {
            // A malformed link is rethrown with the link text added to the message, keeping the
            // parser's error as the cause.
            throw new IllegalArgumentException("Invalid matrix link: " + link, e);
        }
        // Same scheme and path, host replaced by the current environment's override
        return url.scheme() + "://" + FirmwareEnv.getCurrentEnv().getHostOverride() + url.encodedPath();
    }

    @Override
    public FirmwareReleaseNote clone() {
        // Copies only systemType, version, matrixLink and the releaseNotes reference. releaseDate,
        // releaseSize and matrix stay null, and the notes map is shared, so changes to it show in
        // both objects.
        FirmwareReleaseNote newReleaseNote = new FirmwareReleaseNote();
        newReleaseNote.systemType = systemType;
        newReleaseNote.version = version;
        newReleaseNote.matrixLink = matrixLink;
        newReleaseNote.releaseNotes = releaseNotes;
        return newReleaseNote;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Long getReleaseDate() {
        return releaseDate;
    }

    public HashMap<String, String> getReleaseNotes() {
        return releaseNotes;
    }

    public Long getReleaseSize() {
        return releaseSize;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getVersion() {
        return version;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void setMatrixLink(String matrixLink) {
        this.matrixLink = matrixLink;
    }

    /**
     * Replaces any existing notes with a new map of fixed sample texts under four language keys.
     */
    public void setMokeReleaseNotes() {
        releaseNotes = new HashMap<>();
        releaseNotes.put("en", "New release 7.10.5");
        releaseNotes.put("fr", "Nouvelle release 7.10.5");
        releaseNotes.put("he", "ה חדשה 7.10.5");
        releaseNotes.put("iw", "ה חדשה 7.10.5");
    }

    public void setReleaseDate(Long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setReleaseNotes(HashMap<String, String> releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    public void setReleaseSize(Long releaseSize) {
        this.releaseSize = releaseSize;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
