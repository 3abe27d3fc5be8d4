package wa

/** The header of the logs screen. */
class LogsHandler : BleHeaderHandler()
