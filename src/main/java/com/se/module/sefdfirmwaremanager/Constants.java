/*
 * Shared numeric codes and strings for the firmware module: form and help types, configuration and
 * device kinds, HTTP, upgrade and local error codes, and text patterns. The groups reuse values
 * across one another: -1 is both HTTP_ON_FAILURE and UPGRADE_ERROR_DURING_PROCESS, and 1 appears
 * in several groups. A code is only meaningful together with the group it is compared against.
 */
package com.se.module.sefdfirmwaremanager;

public class Constants {

    public static final String DEFAULT_HOST = "http://localhost";
    public static final String CHANNEL_ID = "Channel_ID";
    public static final String PARENT_ID = "Parent_ID";
    public static final int OF_SD_DIGITAL_CHANNEL_SL_FORM = 1;
    public static final int PULSE_AND_IEM_DIGITAL_CHANNEL_SL_FORM = 2;
    public static final int INPUT_STANDARD_DIGITAL_CHANNEL_SL_FORM = 3;
    public static final int REMOTE_DIGITAL_CHANNEL_SL__FORM = 4;
    public static final int GENERIC_METER_CHANNEL_SL_FORM = 5;
    public static final int PULSE_AND_IEM_2110_DIGITAL_CHANNEL_SL_FORM = 6;
    public static final int RCA_DIGITAL_CHANNEL_SL_FORM = 7;

    public static final int HELP_TYPE_DESCRIPTION = 1;
    public static final int HELP_TYPE_ACTION = 2;

    public static final int CONFIG_INITIAL = 0;
    public static final int CONFIG_IS_PUSHED = 1;
    public static final int CONFIG_DELETE = 2;
    public static final int CONFIG_FAILED = 3;

    /**
     * Device kinds run 0 to 4; FIRMWARE follows at 5, the value every BaseHttpAPI.ReqTypes
     * constant carries.
     */
    public static final int DEVICE_UNKNOWN = 0;
    public static final int DEVICE_SMARTLINK = 1;
    public static final int DEVICE_WISERLINK = 2;
    public static final int DEVICE_ARAMIS = 3;
    public static final int DEVICE_WISERONE = 4;

    public static final int FIRMWARE = 5;

    public static final int ADVANCED_HELP_WIFI_ACTIVATION = 1;
    public static final int ADVANCED_HELP_LOCAL_NETWORK = 2;
    public static final int ADVANCED_HELP_USE_WIFER = 3;
    public static final int ADVANCED_HELP_BLE_ACTIVATION = 4;

    /**
     * Negative codes for failures that have no HTTP status of their own.
     */
    public static final int HTTP_ON_FAILURE = -1;
    public static final int HTTP_RECONNECTION_FAILED = -2;
    public static final int HTTP_THROWABLE_ERROR = -3;
    public static final int HTTP_NO_WIFI_CONNECTION_ERROR = -5;

    // upgrade error
    public static final int UPGRADE_ERROR_DURING_PROCESS = -1;
    /**
     * Upgrade states: success is 0 and the others are negative, so a check for a value below zero
     * does not tell a failure from start or progress.
     */
    public static final int UPGRADE_SUCCESSFULL = 0;
    public static final int UPGRADE_START = -3;
    public static final int UPGRADE_IN_PROGRESS = -4;

    public static final int DISCONNECTED_PT = -100;

    // http error
    // HTTP 400 Bad Request
    public static final int BAD_REQUEST = 128;
    // HTTP 404 Not Found
    public static final int NOT_FOUND = 132;
    // HTTP 503 Service Unavailable
    public static final int SERVICE_UNAVAILABLE = 163;

    // http code
    public static final int HTTP_THROWABLE = 0;
    /**
     * Raw HTTP status numbers, unlike BAD_REQUEST, NOT_FOUND and SERVICE_UNAVAILABLE above, whose
     * values are not the statuses named in their comments. HTTP_THROWABLE (0) is what reCallMethod
     * reports when there is no status at all.
     */
    public static final int HTTP_400 = 400;
    public static final int HTTP_401 = 401;
    public static final int HTTP_403 = 403;
    public static final int HTTP_404 = 404;
    public static final int HTTP_405 = 405;
    /**
     * Equal to HTTP 503, the same status the SERVICE_UNAVAILABLE comment names.
     */
    public static final int HTTP_TOO_MANY_SESSIONS_ERROR = 503;
    public static final int HTTP_500 = 500;
    public static final int HTTP_TIMEOUT = 504;

    // local error
    public static final int DPWS_ERROR = 5000;

    /**
     * Local error codes start at 5000, above every HTTP_* value here, so they cannot clash with
     * those.
     */
    public static final int FTP_UPLOAD_ERROR = 5001;
    public static final int HTTP_FILE_UPLOAD_ERROR = 5002;
    public static final int HTTP_SYSTEM_UPGRADE_ERROR = 5003;
    public static final int FIRMWARE_SIZE_ERROR = 5004;

    // Sl Icons full
    public static final boolean SL_ICONS_FULL_LEGACY = true;
    public static final int REQUEST_TIMEOUT = 60000;
    public static final int FTP_CONNECT_RECOVERY_SUCCESS = 1;
    public static final int SWAP_BLE_TO_ZIGBEE_RESET=13;

    public static final int RESULT_OK_ARAMIS = 666;

    public static final int STATUS_EMPTY = 0;
    public static final int STATUS_MODIFIED = 1;
    public static final int STATUS_CONFIGURED = 2;


    /**
     * Shares the value 2 with STATUS_CONFIGURED, CONFIG_DELETE and DEVICE_WISERLINK.
     */
    public static final int UPGRADE_PROGRESS_STATUS = 2;

    public static final String DEFAULT_VALUE = "";

    public static final boolean USE_SCALABILITY = true;

    public static final long BLE_REFRESH_LOCK = 10000;

    public static final String EGAL = "=";
    /**
     * Used as the key for ScotUtils.decrypt when FirmwareEnv builds each environment's password.
     */
    public static final String KEY = "KEY_PLACEHOLDER";

    public static final String GOOGLE_PLAY_LINK = "market://details?id=";

    public static final String IO = "IO";
    public static final String INPUT = "Input";

    public static final String Current_Level_Feedback_Ch1 = "Current Level Feedback Ch1";
    public static final String Current_Level_Feedback_Ch2 = "Current Level Feedback Ch2";
    public static final String External_Flash_BLE_Slot_Info = "External Flash BLE Slot Info";
    public static final String External_Flash_ZigBee_Slot_Info = "External Flash ZigBee Slot Info";
    public static final String Product_Firmware_Version = "Product Firmware Version";


    public static final String DEMO_SUFFIX_EM5 = " + EM5";
    public static final String DEMO_SUFFIX_PT = " + Powertags";

    /**
     * Single-character strings for building or splitting key=value;key=value text together with
     * EGAL.
     */
    public static final String SEPARATOR = ";";

    public static final String MODEL_NUMBER_ELKO = "EKO0C10";
    public static final String MODEL_NUMBER_MIP_AS = "EER31800";
    public static final String MODEL_NUMBER_SL_EL_B = "9AEXCL80";
    public static final String MODEL_NUMBER_SL_EL_D = "A9XELC10";
    public static final String MODEL_NUMBER_SL_EL_Bz = "A9XELC09";


    public static final String EMAIL_PATTERN = "^[a-zA-Z0-9_.+-]+@(?:(?:[a-zA-Z0-9-]+\\.)?[a-zA-Z]+\\.)?(yopmail|mailinator|harakirimail)\\.[A-Za-z]{2,}$";
    /**
     * One or more ASCII letters or digits, with no spaces or symbols.
     */
    public static final String REGULAR_EXPRESSION = "[a-zA-Z0-9]{1,}";
    /**
     * Under a full match: an optional minus, up to three digits, an optional dot, then up to two
     * digits. So -12.5 and 12345 match but 123456 does not, and because every part is optional the
     * pattern also accepts empty input.
     */
    public static final String REGULAR_EXPRESSION_RANGE_MIN_MAX_SENSOR = "\\-?\\d{0,3}\\.?\\d{0,2}";

}
