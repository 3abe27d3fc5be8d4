/*
 * Serializable description of where and how a system release is fetched: repository host, port and
 * protocol, the system type, an upgrade time string, and the FirmwareSystemRelease it describes. A
 * transient flag records the fetch outcome at runtime.
 */
package com.se.module.sefdfirmwaremanager.firmwareModel;

import java.io.Serializable;

public class Matrix implements Serializable {
    private String repositoryHost;
    /**
     * Boxed Integer, so the port may be null and must be checked before unboxing.
     */
    private Integer repositoryPort;
    private String repositoryProtocol;
    /**
     * FirmwareSystemRelease is itself Serializable, so it is written out with the matrix, except
     * for that class's transient onDisk flag.
     */
    private FirmwareSystemRelease systemRelease;
    private String systemType;
    private String upgradeTime;

    /**
     * Transient tri-state flag kept out of serialization: null until set, then true or false.
     */
    public transient Boolean achieveGet = null;

    public String getRepositoryHost() {
        return repositoryHost;
    }

    public Integer getRepositoryPort() {
        return repositoryPort;
    }

    public String getRepositoryProtocol() {
        return repositoryProtocol;
    }

    public FirmwareSystemRelease getSystemRelease() {
        return systemRelease;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getUpgradeTime() {
        return upgradeTime;
    }

    public void setRepositoryHost(String repositoryHost) {
        this.repositoryHost = repositoryHost;
    }

    public void setRepositoryPort(Integer repositoryPort) {
        this.repositoryPort = repositoryPort;
    }

    public void setRepositoryProtocol(String repositoryProtocol) {
        this.repositoryProtocol = repositoryProtocol;
    }

    public void setSystemRelease(FirmwareSystemRelease systemRelease) {
        this.systemRelease = systemRelease;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setUpgradeTime(String upgradeTime) {
        this.upgradeTime = upgradeTime;
    }
}
