/*
 * Declares a reactive Bluetooth connection: streams for connection and bonding state, writes,
 * reads and notifications, a one-shot RSSI read, and an MTU request that completes without a
 * value. The nested enum lists the connection states with their display labels.
 */
package com.welvibex.btp.core.api;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import result.ReadResult;
import result.WriteResult;

public interface BtpConnection {
  Observable<?> observeConnection();

  Observable<Boolean> observeBonding();

  Observable<WriteResult> write(byte[] data);

  Observable<ReadResult> read();

  Observable<byte[]> observeNotifications();

  Single<Integer> observeRssi();

  Completable requestMtu(int mtu);

  enum BtpConnectionState {
    CONNECTING("CONNECTING"),
    /**
     * The label differs from the constant name ("CONNECTED_NOT_BONDED"), so compare states by
     * constant, not by label.
     */
    CONNECTED_BUT_NOT_BONDED("CONNECTED_NOT_BONDED"),
    CONNECTED_AND_BONDED("CONNECTED_AND_BONDED"),
    DISCONNECTED("DISCONNECTED"),
    DISCONNECTING("DISCONNECTING");
    public final String label;

    BtpConnectionState(String label) {
      this.label = label;
    }

    @Override
    public String toString() {
      // For example, CONNECTED_AND_BONDED prints as "RxBleConnectionState{CONNECTED_AND_BONDED}".
      return new StringBuilder("RxBleConnectionState{").append(label).append('}').toString();
    }
  }
}
