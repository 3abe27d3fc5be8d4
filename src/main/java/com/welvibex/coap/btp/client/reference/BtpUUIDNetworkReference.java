/*
 * Names the GATT service and characteristic identifiers used for CoAP over BTP, stored as strings
 * and converted to UUID objects on demand.
 */
package com.welvibex.coap.btp.client.reference;

import java.util.UUID;

public enum BtpUUIDNetworkReference {
  COAP_BTP_PRIMARY_SERVICE_UUID("A0000700-0451-4000-B000-000000000001"),
  COAP_BTP_READ_CHARACTERISTIC_UUID("A0000701-0451-4000-B000-000000000001"),
  COAP_BTP_WRITE_CHARACTERISTIC_UUID("A0000702-0451-4000-B000-000000000001"),
  COAP_BTP_CONTROL_CHARACTERISTIC_UUID("A0000703-0451-4000-B000-000000000001");

  public final String uuidString;

  BtpUUIDNetworkReference(String uuid) {
    this.uuidString = uuid;
  }

  public UUID toUuid() {
    // The string is parsed again on each call; UUID.fromString throws IllegalArgumentException if
    // the text is malformed.
    return UUID.fromString(uuidString);
  }
}
