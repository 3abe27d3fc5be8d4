/*
 * Declares the request kinds of the firmware HTTP layer. Each ReqTypes constant carries a readable
 * label and an int.
 */
package com.se.module.sefdfirmwaremanager;

public interface BaseHttpAPI {

    enum ReqTypes {
        FW_GET_TEST("GET MOKE TEST DATA", 5),
        FW_GET_RELEASES_LIST("GET RELEASES LIST", 5),
        FW_GET_PIN_LIST("GET PIN LIST", 5),
        FW_GET_MATRIX("GET MATRIX", 5),
        FW_GET_RELEASE_NOTE("GET RELEASE NOTE", 5),
        FW_GET_EARLY_ACCESS("GET EARLY ACCESS", 5),
        FW_GET_CONTENT_LENGTH("GET CONTENT_LENGTH", 5);

        public final String msg;
        /**
         * The int is 5 for every constant, the same value as Constants.FIRMWARE.
         */
        public final int typeDevice;

        ReqTypes(String msg, int typeDevice) {
            this.msg = msg;
            this.typeDevice = typeDevice;
        }

        public String getMsg() {
            return msg;
        }

        public int getTypeDevice() {
            return typeDevice;
        }
    }
}
