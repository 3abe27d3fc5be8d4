package com.se.module.seevcharger.data.entity.device;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.IOException;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the current charger connection. Java, so that callers may use both getConnection() and
 * the property form.
 */
public class MasterDeviceManager {

    /** Finds the chargers in reach with the phone's Bluetooth, to connect one of them. */
    @NonNull
    public final ChargerScanner scanner = new ChargerScanner(new BleChargerRadio());

    private final MutableStateFlow<DeviceConnection> connection =
            StateFlowKt.MutableStateFlow(DeviceConnection.NotConnected.INSTANCE);

    @NonNull
    public Flow<DeviceConnection> getConnection() {
        return connection;
    }

    /** The charger is connected: its calls go to repositoryAPI; the one connected before is let go. */
    public void connect(@NonNull EVChargerRepositoryAPI repositoryAPI) {
        disconnect();
        connection.setValue(new DeviceConnection.ConnectedDevice(repositoryAPI));
    }

    /** Lets the charger go, closing its link. */
    public void disconnect() {
        DeviceConnection current = connection.getValue();
        Object repositoryAPI = current instanceof DeviceConnection.ConnectedDevice
                ? ((DeviceConnection.ConnectedDevice) current).getRepositoryAPI() : null;
        if (repositoryAPI instanceof Closeable) {
            try {
                ((Closeable) repositoryAPI).close();
            } catch (IOException ignored) {
                // the link is gone either way
            }
        }
        connection.setValue(DeviceConnection.NotConnected.INSTANCE);
    }
}
