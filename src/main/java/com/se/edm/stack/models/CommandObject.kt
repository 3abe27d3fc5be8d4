package com.se.edm.stack.models

import java.io.File

/** A command run on the device (firmware update start, install, finish) and its state. */
class CommandObject(id: String?, val name: String, val module: String?, val status: String, val running: Boolean) :
    RootObject(id, 0) {
    fun isCommandFailed() = status == "FAILED"
}

/** The firmware files to upload, one per device module. */
data class FirmwareUpdatePreparationResult(val version: String, val modules: Map<String, File>)
