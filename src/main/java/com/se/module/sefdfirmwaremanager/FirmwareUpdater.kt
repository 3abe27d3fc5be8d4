/*
 * Starts a firmware download for one system. The three update overloads all end in
 * update(systemType, matrix). The matrix is taken either from a given model or from the global
 * firmware model's target version. That method first wipes the system's firmware directory under
 * the asset directory. It then builds a DownloadOrder from the release files and hands it to
 * DownloadService as JSON in an Intent. Because delete runs before download, old files are gone
 * before new ones arrive.
 */
package com.se.module.sefdfirmwaremanager

import android.content.Intent
import androidx.core.os.bundleOf
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareGlobalModel
import com.se.module.sefdfirmwaremanager.firmwareModel.Matrix
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.sefdfirmwaremanager.service.DownloadService
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils.SystemType
import java.io.File

object FirmwareUpdater {

    const val TAG = "FirmwareUpdater"

    /**
     * Read anew from the module singleton on each access, so it follows whatever model is
     * currently held and may be null.
     */
    private val globalModel: FirmwareGlobalModel? get() = ModuleSingletonFWM.getInstance().getFirmwareGlobalModel()

    fun update(model: FirmwareUpdateModel) {
        val system = SystemType.fromString(model.systemType)
        val matrix = model.releaseNote.matrix
        update(system, matrix)
    }

    fun update(systemType: SystemType) {
        val model = globalModel ?: return
        val firmware = model.systems?.firstOrNull { it.systemType == systemType.systemType } ?: return
        // Uses the release note of the system's target version. The method returns silently, with
        // nothing deleted, when there is no global model, no matching system, no note for that
        // version, or no systemRelease in the matrix.
        val matrix = firmware.releaseNoteHistory[firmware.targetVersion]?.matrix?.takeIf { it.systemRelease != null } ?: return
        update(systemType, matrix)
    }

    fun update(systemType: SystemType, matrix: Matrix) {
        // UNKNOW is rejected here, before any file is touched.
        if (systemType == SystemType.UNKNOW) return
        delete(systemType)
        download(systemType, matrix)
    }

    private fun delete(system: SystemType) {
        File(ModuleSingletonFWM.getAssetDirectory(), system.firmwareDirectory).let {
            if (it.isDirectory) {
                deleteFiles(it)
            }
        }
    }

    /**
     * Depth-first, so children go before their parent directory, which could not be removed while
     * non-empty; the top directory itself is deleted too. Exceptions are swallowed, so a failed
     * delete leaves files behind without notice.
     */
    private fun deleteFiles(file: File) {
        try {
            if (file.isDirectory) {
                file.listFiles()?.forEach { deleteFiles(it) }
            }
            file.delete()
        } catch (e: Exception) {
        }
    }

    private fun download(system: SystemType, matrix: Matrix) {
        val repositoryProtocol = matrix.repositoryProtocol
        val hostOverride = FirmwareEnv.getCurrentEnv().hostOverride
        val downloadOrder = DownloadService.DownloadOrder().apply {
            systemType = system.systemType
            // Each release file becomes one item. The local path is the asset directory string
            // followed by swPath, and the URL is protocol, "://", host override, swPath and
            // swName. So swPath must begin with a slash to join the directory and end with one to
            // separate the file name.
            itemList = matrix.systemRelease.files.map { file ->
                DownloadService.DownloadItem().apply {
                    path = ModuleSingletonFWM.getAssetDirectory().toString() + file.swPath
                    fileName = file.swName
                    url = "$repositoryProtocol://$hostOverride${file.swPath}${file.swName}"
                    size = file.swFileSize
                }
            }
        }
        download(downloadOrder)
    }

    private fun download(order: DownloadService.DownloadOrder) {
        // The order travels as a JSON string extra named "order". DownloadService is addressed
        // explicitly by class, so the action does not choose the receiver.
        val downloadService = Intent(ModuleSingletonMaster.getInstance().applicationContext, DownloadService::class.java).apply {
            action = Intent.ACTION_CREATE_DOCUMENT
            putExtra("order", order.toGsonString())
        }
        // Android throws IllegalStateException when a background service may not be started. That
        // case is reported as a failed download, as the service itself would report it.
        try {
            ModuleSingletonMaster.getInstance().applicationContext.startService(downloadService)
        } catch (e: IllegalStateException) {
            ModuleSingletonMaster.getInstance().applicationContext.sendBroadcast(
                Intent(DownloadService.ACTION_DOWNLOAD_SERVICE).putExtra(DownloadService.ACTION_DOWNLOAD_SERVICE, bundleOf(
                    DownloadService.SYSTEM_TYPE_ARG to order.systemType, DownloadService.ACTION_ARG to DownloadService.FAILED))
            )
        }
    }
}
