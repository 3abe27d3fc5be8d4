package com.se.module.sefdfirmwaremanager.fragment.releasenote

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.sefdfirmwaremanager.FirmwareManagerAPI
import com.se.module.sefdfirmwaremanager.FirmwareUpdateModel
import com.se.module.sefdfirmwaremanager.FirmwareUpdater
import com.se.module.sefdfirmwaremanager.IBaseHttpCallback
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareReleaseNote
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareSystem
import com.se.module.sefdfirmwaremanager.firmwareModel.Matrix
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.sefdfirmwaremanager.service.DownloadService
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils

class ReleaseNoteViewModel(private val appContext: Context, private val systemType: String): ViewModel() {
    private val _updates = MutableLiveData<List<FirmwareUpdateModel>>()
    val updates: LiveData<List<FirmwareUpdateModel>> = _updates

    private val firmwareManagerAPI: FirmwareManagerAPI
        get() = ModuleSingletonFWM.getInstance().firmwareManagerAPI

    val mDownloadServiceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadService.ACTION_DOWNLOAD_SERVICE == intent.action) {
                // Other systems' downloads don't concern this screen.
                if (intent.getBundleExtra(DownloadService.ACTION_DOWNLOAD_SERVICE)?.getString(DownloadService.SYSTEM_TYPE_ARG) != systemType) return
                when (intent.getBundleExtra(DownloadService.ACTION_DOWNLOAD_SERVICE)!!.getInt(DownloadService.ACTION_ARG)) {
                    DownloadService.ORDER_COMPLETED -> {
                        // Rescans the disk before rebuilding, so isOnDisk reflects newly written
                        // files.
                        FirmwareManagerUtils.setFirmwareGlobalModelFilesAlreadyOnDisk(ModuleSingletonFWM.getInstance().firmwareGlobalModel)
                        // -1 clears the target entry's progress.
                        updateAvailableUpdates(progressPercent = -1)
                    }
                    DownloadService.FAILED,
                    DownloadService.LOW_SPACE,
                    DownloadService.NETWORK_PROBLEM,
                    DownloadService.CANCELED_BY_USER -> {
                        updateAvailableUpdates(progressPercent = -1)

                    }
                    DownloadService.GETTING_HEADER,
                    DownloadService.READY,
                    DownloadService.ORDER_WAITING -> {
                        updateAvailableUpdates(progressPercent = 0)
                    }
                    DownloadService.IN_PROGRESS -> {
                        // Only this action carries a percentage. The others reset progress to -1
                        // or 0.
                        val percent =
                            intent.getBundleExtra(DownloadService.ACTION_DOWNLOAD_SERVICE)!!
                                .getInt(DownloadService.DOWNLOAD_PERCENT)
                        updateAvailableUpdates(progressPercent = percent)

                    }
                }
            }
        }
    }

    init {
        // Marca los ficheros de firmware que ya están en disco
        FirmwareManagerUtils.setFirmwareGlobalModelFilesAlreadyOnDisk(ModuleSingletonFWM.getInstance().firmwareGlobalModel)
        // Registrar el BroadcastReceiver
        val filter = IntentFilter().apply {
            addAction(DownloadService.ACTION_DOWNLOAD_SERVICE)
        }
        // Not exported, so only broadcasts from this app reach the receiver. It stays registered
        // until onCleared.
        ContextCompat.registerReceiver(appContext, mDownloadServiceReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Shows the notes already cached before fetchUpdates adds missing ones.
        updateAvailableUpdates(progressPercent = null)
        fetchUpdates()
    }

    /**
     * Filters the list of firmware updates available for a specific system type.
     * @return A filtered list of firmware updates available for the given system type.
     */
    private fun getFirmwareAvailableList(targetSystemType: String): List<FirmwareUpdateModel> {
        val global = ModuleSingletonFWM.getInstance().firmwareGlobalModel
        val finalList = mutableListOf<FirmwareUpdateModel>()

        // Take the first system of the target system type.
        val system = global.systems.find { system ->
            system.systemType == targetSystemType } ?: return emptyList()
            // Continue processing the found system.
            system.releaseNoteHistory.values.mapNotNullTo(finalList) { releaseNote ->
                // Check if the release note has a matrix with a system release.
                releaseNote.matrix?.systemRelease?.let { systemRelease ->
                    val isOnDisk = systemRelease.isOnDisk
                    val isTargetVersion = releaseNote.version == system.targetVersion

                    FirmwareUpdateModel(
                        system.systemType,
                        system.name,
                        system.icon,
                        releaseNote,
                        -1,
                        isOnDisk,
                        isTargetVersion
                    )
                }
            }

        // Target version always comes first. The remaining entries follow newest release date
        // first: negating the date makes the ascending comparator sort descending.
        return finalList.sortedWith(compareBy(
            { !it.isTargetVersion }, // El elemento con isTargetVersion = true irá al principio
            { -it.releaseNote.releaseDate.toLong() } // Ordenar por fecha en orden descendente
        ))

    }

    /**
     * Fetches the matrix data for a given release note asynchronously. If the matrix data is null, it will be loaded from an external source.
     * @param firmwareReleaseNote The release note for which the matrix data is to be fetched.
     * @param system The system associated with the release note.
     */
    fun getMatrix(firmwareReleaseNote: FirmwareReleaseNote, system: FirmwareSystem) {
        // A failed request sets achieveGet to false rather than null, so it is not retried. A null
        // result, or a matrix still missing, leads to another request.
        if (firmwareReleaseNote.matrix == null || firmwareReleaseNote.matrix?.achieveGet == null) {
            firmwareManagerAPI.getMatrix(
                firmwareReleaseNote.matrixLink,
                object : IBaseHttpCallback<Matrix> {
                    override fun onHttpError(errorCode: Int, requestName: String, errorMsg: String) {
                        val matrix = Matrix()
                        matrix.systemType = system.systemType
                        matrix.achieveGet = false
                        updateFirmware(system, matrix, firmwareReleaseNote)
                    }

                    override fun onHttpSuccess(result: Matrix?) {
                        // A null result leaves the note without a matrix, so the note stays out of
                        // the list and a later call refetches.
                        if (result == null) return
                        result.achieveGet = true
                        updateFirmware(system, result, firmwareReleaseNote)
                        updateAvailableUpdates(progressPercent = null)
                    }
                }
            )
        }
    }

    /**
     * Retrieves the release note for a specified version of a system.
     * @param system The system for which the release note is requested.
     * @param version The version of the system for which the release note is requested.
     */
    private fun getReleaseNote(system: FirmwareSystem, version: String) {
        // For system type "abc" and version "2.0" this requests "/release_notes/abc/abc_2.0.json".
        firmwareManagerAPI.getReleaseNote(
            String.format(
                "/release_notes/%s/%s_%s.json",
                system.systemType,
                system.systemType,
                version
            ),
            object : IBaseHttpCallback<FirmwareReleaseNote> {
                override fun onHttpError(errorCode: Int, requestName: String, errorMsg: String) {
                }

                override fun onHttpSuccess(firmwareReleaseNote: FirmwareReleaseNote?) {
                    if (firmwareReleaseNote == null) return
                    // The note is stored before its matrix arrives. getFirmwareAvailableList skips
                    // notes without a system release, so the note stays hidden until
                    // updateFirmware attaches one.
                    system.releaseNoteHistory[version] = firmwareReleaseNote
                    getMatrix(
                        firmwareReleaseNote, system
                    )
                }
            }
        )
    }

    /**
     * Updates the list of available firmware updates.
     * @param progressPercent Optional percentage of download progress for the target version update.
     */
    private fun updateAvailableUpdates(progressPercent: Int?) {
        // Paso 1: Obtener la lista actualizada de actualizaciones filtradas

        val updatedUpdates = getFirmwareAvailableList(systemType).toMutableList()
        // Paso 2: Recuperar el valor actual de progress si no se proporciona uno nuevo
        val newProgress = progressPercent
            ?: _updates.value?.firstOrNull { it.isTargetVersion }?.progress
            ?: -1

        // Paso 3: Actualizar el progreso en el modelo de firmware
        val index = updatedUpdates.indexOfFirst { it.isTargetVersion }
        // Progress lives only on the target-version entry. Every other entry keeps the -1 set when
        // the list is built, and if no entry is the target, no progress is shown.
        if (index > -1) {
            updatedUpdates[index] = updatedUpdates[index].copy(progress = newProgress)
        }
        // Actualiza los LiveData
        _updates.postValue(updatedUpdates)
    }

    /**
     * Cancels the firmware update of this system type through the DownloadService.
     */
    fun cancelFirmwareUpdate() {
        // Crear el Intent para detener la descarga en DownloadService
            val intent = Intent(appContext, DownloadService::class.java).apply {
                action = Intent.ACTION_DELETE
                // DownloadService treats ACTION_DELETE with this system type under "order" as a
                // cancel.
                putExtra(DownloadService.ORDER_ARG, systemType)
            }
            appContext.startService(intent)
    }

    // Solicita las notas de versión que faltan para cada sistema
    fun fetchUpdates() {
        ModuleSingletonFWM.getInstance().firmwareGlobalModel.systems.forEach { system ->
            system.versionsHistory.forEach { version ->
                if (!system.releaseNoteHistory.containsKey(version)) {
                    // Only versions without a stored note are requested. Notes are stored only on
                    // success, so calling this again repeats pending or failed requests.
                    getReleaseNote(system = system, version = version)
                }
            }
        }
    }

    // Instala la actualización indicada
    fun installNewFirmware(model: FirmwareUpdateModel) {
        // Lógica para instalar la actualización
        FirmwareUpdater.update(model)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init. Without it, the receiver outlives the ViewModel on
        // the application context.
        appContext.unregisterReceiver(mDownloadServiceReceiver)
    }

    fun updateFirmware(firmwareSystem: FirmwareSystem, matrix: Matrix, releaseNote: FirmwareReleaseNote) {
        //Get the Firmware global model
        val firmwareGlobalModel = ModuleSingletonFWM.getInstance().firmwareGlobalModel

        // If the system is no longer in the global model, the matrix is discarded and nothing
        // changes.
        val firmwareSystemFinded = firmwareGlobalModel.systems.find { it.systemType == firmwareSystem.systemType } ?: return

        releaseNote.matrix = matrix

        firmwareSystemFinded.releaseNoteHistory[releaseNote.version] = releaseNote
    }
}
