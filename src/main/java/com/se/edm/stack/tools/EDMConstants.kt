/*
 * Groups two enums: error codes for stack operations, and outcomes of input validation checks.
 */
package com.se.edm.stack.tools

class EDMConstants {
    /**
     * The trailing numbers equal each constant's ordinal. Inserting or reordering an entry shifts
     * the code of every entry after it.
     */
    enum class EdmErrors {
        OK,                                     // 00
        EXCEPTION,                              // 01
        WRONG_VERSION,                          // 02
        INVALID_VALUE,                          // 03
        ILLEGAL_STATE,                          // 04
        OBJECT_NOT_FOUND,                       // 05
        OBJECT_CREATION_FAILURE,                // 06
        BLE_RESPONSE_ERROR,                     // 07
        BLE_RESPONSE_TIMEOUT,                   // 08
        BLE_INVALID_URL,                        // 09
        UNSUPPORTED_DEVICE,                     // 10
        UNABLE_TO_SET_RUNNING_STATE,            // 11
        UNABLE_TO_ACTIVATE,                     // 12
        CLOUD_ERROR,                            // 13
        WRONG_CREDENTIALS,                      // 14
        CHANGE_PASSWORD_FAILED,                 // 15
        IDMS_TOKEN_EXPIRED,                     // 16
        NETWORK_SCANNING_ERROR,                 // 17
        RESET_PASSWORD_FAILURE,                 // 18
        MANDATORY_PARAM_MISSING,                // 19
        NO_COMMUNICATION_NETWORK,               // 20
        SOCKET_TIMEOUT_ERROR                    // 21
    }

    /**
     * OK means the input passed. Each other value names a rule the input broke: empty input,
     * length or numeric bounds, bad characters or value, or too few words, upper-case, lower-case
     * or special characters.
     */
    enum class ValidationResults {
        OK,
        NULL_OR_EMPTY,
        TOO_SHORT,
        TOO_LONG,
        TOO_LOW,
        TOO_HIGH,
        INVALID_CHAR,
        INVALID_VALUE,
        NOT_ENOUGH_WORDS,
        NOT_ENOUGH_UPPER_CASE,
        NOT_ENOUGH_LOWER_CASE,
        NOT_ENOUGH_SPECIAL_CHAR
    }
}
