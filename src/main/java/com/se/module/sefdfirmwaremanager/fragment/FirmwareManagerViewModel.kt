package com.se.module.sefdfirmwaremanager.fragment

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.se.module.sefdfirmwaremanager.FirmwareUpdateModel
import com.se.module.sefdfirmwaremanager.FirmwareUpdater
import com.se.module.sefdfirmwaremanager.R
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.sefdfirmwaremanager.service.DownloadService
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils

/**
 * A progress of -1 on an item means no download is running for it; 0 to 100 is a running download.
 */
class FirmwareManagerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Whether automatic firmware updates were canceled during the current session.
     *
     * `true` if automatic updates were canceled for this session, `false` otherwise.
     */
    var automaticUpdatesCanceledForSession = false
        private set

    private val _updates = UpdatesLiveData()
    val updates: LiveData<List<FirmwareUpdateModel>>
        get() = _updates

    /**
     * Broadcasts without the bundle or a system type are ignored. A missing action reads as 0,
     * which matches no branch.
     */
    private val downloadServiceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadService.ACTION_DOWNLOAD_SERVICE == intent.action) {
                val extras = intent.getBundleExtra(DownloadService.ACTION_DOWNLOAD_SERVICE)
                    ?: return
                val systemType = extras.getString(DownloadService.SYSTEM_TYPE_ARG) ?: return
                when (extras.getInt(DownloadService.ACTION_ARG)) {
                    // Reset the progress to zero.
                    DownloadService.GETTING_HEADER,
                    DownloadService.READY,
                    DownloadService.ORDER_WAITING ->
                        _updates.postProgress(systemType, 0)

                    // Progress.
                    DownloadService.IN_PROGRESS -> {
                        val percentage = extras.getInt(DownloadService.DOWNLOAD_PERCENT)
                        _updates.postProgress(systemType, percentage)
                    }

                    // Progress cleared without a message.
                    DownloadService.CANCELED_BY_USER ->
                        _updates.postProgress(systemType, -1)

                    // In case of failure.
                    DownloadService.NETWORK_PROBLEM -> {
                        _updates.postProgress(systemType, -1)
                        Toast.makeText(
                            context,
                            context.getString(R.string.firmware_manager_pop_up_download_network_problem),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    DownloadService.FAILED -> {
                        _updates.postProgress(systemType, -1)
                        Toast.makeText(
                            context,
                            context.getString(R.string.firmware_manager_pop_up_download_failed_badly),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    DownloadService.LOW_SPACE -> {
                        _updates.postProgress(systemType, -1)
                        Toast.makeText(
                            context,
                            context.getString(R.string.firmware_manager_pop_up_download_low_disk_space),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // Completed.
                    DownloadService.ORDER_COMPLETED -> {
                        // This runs before the list is rebuilt, because updateFirmwareLiveData
                        // rebuilds every model with progress -1. That also clears the progress of
                        // any other running download.
                        FirmwareManagerUtils.setFirmwareGlobalModelFilesAlreadyOnDisk(
                            ModuleSingletonFWM.getInstance().firmwareGlobalModel
                        )
                        updateFirmwareLiveData()
                        Toast.makeText(
                            context,
                            context.getString(R.string.sefdfirmwaremanager_download_completed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * appContext is a getter with no backing field, so using it here, before its declaration, is
     * valid.
     */
    init {
        FirmwareManagerUtils.setFirmwareGlobalModelFilesAlreadyOnDisk(
            ModuleSingletonFWM.getInstance().firmwareGlobalModel
        )
        val intentFilter = IntentFilter()
        intentFilter.addAction(DownloadService.ACTION_DOWNLOAD_SERVICE)
        // Not exported, so the receiver only gets broadcasts sent from within this app.
        ContextCompat.registerReceiver(
            appContext,
            downloadServiceReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private val appContext: Context
        get() = getApplication()


    /**
     * Cancels download.
     *
     * @param firmwareUpdateModel - the firmware item to cancel.
     */
    fun cancelDownload(firmwareUpdateModel: FirmwareUpdateModel) {
        val intent = Intent(appContext, DownloadService::class.java)
            .setAction(Intent.ACTION_DELETE)
            .putExtra(DownloadService.ORDER_ARG, firmwareUpdateModel.systemType)
        appContext.startService(intent)
        // This is set whenever a cancel is sent. Nothing in this class sets it back to false.
        automaticUpdatesCanceledForSession = true
    }

    /**
     * Starts downloading a system firmware release.
     *
     * @param firmwareUpdateModel - the firmware item to download.
     */
    fun download(firmwareUpdateModel: FirmwareUpdateModel) {
        FirmwareUpdater.update(firmwareUpdateModel)
    }

    /**
     * Attempts to download the next system firmware release.
     *
     * This method checks whether there is an ongoing download. If no download is active,
     * it determines the next release to download that should not be up-to-date.
     */
    fun downloadNextFirmware() {
        // Does nothing while the list is still null, i.e. before the live data first became
        // active. Example: progresses [-1, 40, -1] return early, since one item is downloading.
        // [-1, -1] start the first item that is not up to date.
        updates.value?.let { currentUpdates ->
            if (currentUpdates.any { it.progress >= 0 }) return

            // Find the next update that should be downloaded
            val nextUpdate = currentUpdates
                .filterNot { it.isUpToDate }
                .firstOrNull()

            if (nextUpdate != null) {
                FirmwareUpdater.update(nextUpdate)
            }
        }
    }

    /**
     * Called when the ViewModel is no longer used and will be destroyed.
     *
     * Unregisters any registered receivers to avoid memory leaks.
     */
    override fun onCleared() {
        super.onCleared()
        // Unregisters from the same application context it was registered on, so the receiver does
        // not outlive the ViewModel.
        appContext.unregisterReceiver(downloadServiceReceiver)
    }

    fun updateFirmwareLiveData() {
        val firmwareList = getFirmwareList()
        _updates.postValue(firmwareList)
    }

    /**
     * Live data which holds a list of [FirmwareUpdateModel] with reactive properties.
     *
     * On "active" it will retrieve the firmware list.
     */
    class UpdatesLiveData : MutableLiveData<List<FirmwareUpdateModel>>() {

        override fun onActive() {
            super.onActive()
            // This assigns the value synchronously, so observers see a fresh list each time the
            // live data becomes active.
            value = getFirmwareList()
        }

        /**
         * Only the item matching systemType changes; the others are kept as they are. If the list
         * is still null, it stays null. Set at once (broadcasts arrive on the main thread), so the
         * next broadcast maps this list and not an older one.
         */
        fun postProgress(systemType: String, percentage: Int) {
            setValue(value?.map {
                if (it.systemType == systemType) {
                    it.copy(progress = percentage)
                } else {
                    it
                }
            })
        }

    }

    companion object {
        const val TAG: String = "FirmwareManagerViewModel"

        /**
         * Fetches firmware update information.
         *
         * This builds the list from the systems of the global firmware model, using the release
         * note of each system's target version, and encapsulates the data in a [FirmwareUpdateModel].
         */
        fun getFirmwareList(): List<FirmwareUpdateModel> {
            val moduleFWM = ModuleSingletonFWM.getInstance()
            // Gives an empty list when the singleton or its systems are missing.
            val systems = moduleFWM?.firmwareGlobalModel?.systems ?: return listOf()
            return buildList {
                systems
                    .forEach { system ->
                        val targetNote = system.releaseNoteHistory[system.targetVersion]
                            ?: return@forEach
                        val targetNoteMatrix = targetNote.matrix ?: return@forEach
                        val targetRelease = targetNoteMatrix.systemRelease ?: return@forEach
                        // New models start at progress -1, so a rebuilt list never shows a
                        // download as running.
                        add(
                            FirmwareUpdateModel(
                                system.systemType,
                                system.name,
                                system.icon,
                                targetNote,
                                -1,
                                targetRelease.isOnDisk,
                                true
                            )
                        )
                    }
            }
        }
    }
}
