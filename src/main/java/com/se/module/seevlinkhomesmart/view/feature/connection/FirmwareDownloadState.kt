/*
 * Models the firmware download screen's progress as Parcelable singleton states, so the current
 * state can be stored in a Bundle.
 */
package com.se.module.seevlinkhomesmart.view.feature.connection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FirmwareDownloadState: Parcelable {

    @Parcelize
    object NotStarted : FirmwareDownloadState()

    @Parcelize
    object UpToDate : FirmwareDownloadState()

    /**
     * Only from this state do download and dismiss move on to a navigation state.
     */
    @Parcelize
    object ToBeDownloaded : FirmwareDownloadState()

    @Parcelize
    object NavigateToFirmwareDownloader : FirmwareDownloadState()

    @Parcelize
    object NavigateToHome : FirmwareDownloadState()

}
