package com.welvibex.btp.core.api;

import bc.j_2;
import bc.q_2;

import result.ReadResult;
import result.WriteResult;

public interface BtpConnection {
  j_2<?> observeConnection();

  j_2<Boolean> observeBonding();

  j_2<WriteResult> write(byte[] data);

  j_2<ReadResult> read();

  j_2<byte[]> observeNotifications();

  q_2<Integer> observeRssi();

  bc.a_2 requestMtu(int mtu);

  enum BtpConnectionState {
    CONNECTING("CONNECTING"),
    /**
     * The label differs from the constant name here, so code matching on label must use
     * "CONNECTED_NOT_BONDED".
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
      // Wraps the label, e.g. CONNECTED_AND_BONDED prints as
      // "RxBleConnectionState{CONNECTED_AND_BONDED}".
      return new StringBuilder("RxBleConnectionState{").append(label).append('}').toString();
    }
  }
}
