package com.se.edm.stack.services.firmware.update

import com.se.edm.bridge.client.apis.BridgeClient
import com.se.edm.stack.models.CommandObject
import com.se.edm.stack.services.command.DeviceCommandService
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File

/** Firmware update of the device's modules: start, upload and install each module, finish. */
class FirmwareUpdateService(private val bridgeClient: BridgeClient) {
    val deviceCommandService = DeviceCommandService(bridgeClient)

    /** Whether the command is done, and whether the device still runs the module. */
    fun pairWithRunningState(command: CommandObject): Pair<Any?, Boolean> = (command.status == "DONE") to command.running

    suspend fun start(version: String) =
        command("update-start", version).through { FirmwareUpdateStartMapCollector1(it, this) }.awaitFirst()

    /** Uploads the module's file, installs it, and starts the module again if it no longer runs. */
    suspend fun install(moduleName: String, file: File) {
        bridgeClient.uploadFirmware(moduleName, file)
        command("install", moduleName)
            .through { InstallModuleAsyncMapCollector1(it, this) }
            .through { FinishInstallMapCollector2(it, this, moduleName) }
            .awaitFirst()
    }

    suspend fun finish() =
        command("update-finish", null).through { FirmwareUpdateFinishMapCollector1(it, this) }.awaitFirst()

    private fun command(name: String, module: String?): Flow<CommandObject> = flow {
        val command = bridgeClient.runCommand(name, module)
        emit(CommandObject(command.id, command.name, command.module, command.status.orEmpty(), command.running))
    }

    private fun <T> Flow<T>.through(collector: (FlowCollector<Any?>) -> FlowCollector<T>): Flow<Any?> =
        flow { this@through.collect(collector(this)) }

    private suspend fun Flow<Any?>.awaitFirst() = coroutineScope {
        suspendCancellableCoroutine<Unit> { continuation ->
            launch { take(1).collect(CompleteOnEmit(continuation)) }
        }
    }
}
