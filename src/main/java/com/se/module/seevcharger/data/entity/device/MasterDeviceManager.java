package com.se.module.seevcharger.data.entity.device;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the current charger connection. Java, so that callers may use both getConnection() and
 * the property form.
 */
public class MasterDeviceManager {

    /** Finds the chargers in reach, to connect one of them. */
    @NonNull
    public final ChargerScanner scanner = new ChargerScanner();

    private final MutableStateFlow<DeviceConnection> connection =
            StateFlowKt.MutableStateFlow(DeviceConnection.NotConnected.INSTANCE);

    @NonNull
    public Flow<DeviceConnection> getConnection() {
        return connection;
    }

    /** The charger is connected: its calls go to repositoryAPI. */
    public void connect(@NonNull EVChargerRepositoryAPI repositoryAPI) {
        connection.setValue(new DeviceConnection.ConnectedDevice(repositoryAPI));
    }

    public void disconnect() {
        connection.setValue(DeviceConnection.NotConnected.INSTANCE);
    }
}
