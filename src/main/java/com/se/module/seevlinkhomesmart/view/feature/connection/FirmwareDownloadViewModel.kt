package com.se.module.seevlinkhomesmart.view.feature.connection

import androidx.lifecycle.ViewModel
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seevlinkhomesmart.Constant
import com.se.module.seevlinkhomesmart.injection.EVLinkHomeSmart
import com.se.module.seevlinkhomesmart.injection.FirmwareManagerUtilsInterface
import com.se.module.seevlinkhomesmart.view.feature.connection.FirmwareDownloadState.NavigateToFirmwareDownloader
import com.se.module.seevlinkhomesmart.view.feature.connection.FirmwareDownloadState.NavigateToHome
import com.se.module.seevlinkhomesmart.view.feature.connection.FirmwareDownloadState.NotStarted
import com.se.module.seevlinkhomesmart.view.feature.connection.FirmwareDownloadState.ToBeDownloaded
import com.se.module.seevlinkhomesmart.view.feature.connection.FirmwareDownloadState.UpToDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * VM driving the firmware download flow
 */
class FirmwareDownloadViewModel(
    @EVLinkHomeSmart private val firmwareManagerUtils: FirmwareManagerUtilsInterface,
    @EVLinkHomeSmart private val moduleSingletonMaster: ModuleSingletonMaster
) : ViewModel() {

    /**
     * Starts at NotStarted; no method ever sets it back.
     */
    private val _state: MutableStateFlow<FirmwareDownloadState> = MutableStateFlow(NotStarted)
    val state: StateFlow<FirmwareDownloadState>
        get() = _state

    /**
     * Using [firmwareManagerUtils] check the downloaded firmware folder of type [Constant.FIRMWARE_SYSTEM_TYPE]
     * @return [Boolean] true if the folder exist
     */
    private val isLastFirmwareOnDisk: Boolean
        get() {
            // Re-queried on every read, since the getter has no backing field.
            return firmwareManagerUtils.isTargetFirmwareFolderOnDisk(Constant.FIRMWARE_SYSTEM_TYPE)
        }

    /**
     * Sets the state to [UpToDate] in demo mode or when the last firmware is on disk, to [ToBeDownloaded] otherwise
     */
    fun fetch() {
        // Demo mode is checked first, so the disk lookup is skipped when it is true.
        _state.value = if (moduleSingletonMaster.isDemoMode() || isLastFirmwareOnDisk) {
            // demo mode or firmware already on disk: nothing to download
            UpToDate
        } else {
            ToBeDownloaded
        }
    }

    fun download() {

        // Only ToBeDownloaded may move on; otherwise the return skips the assignment and the state
        // stays as it was, so a second call does nothing.
        _state.value = if (_state.value !is ToBeDownloaded) {
            return
        } else {
            NavigateToFirmwareDownloader
        }
    }


    fun dismiss() {
        // Same guard as download: only ToBeDownloaded can become NavigateToHome.
        _state.value = if (_state.value !is ToBeDownloaded) {
            return
        } else {
            NavigateToHome
        }
    }
}
