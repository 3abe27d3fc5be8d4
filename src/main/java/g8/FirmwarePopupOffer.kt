package g8

import android.os.Bundle
import androidx.annotation.StringRes
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils

/** An offer that needs a firmware on the phone before it opens; the home asks it first. */
interface FirmwarePopupOffer {
    val firmwarePopupStrings: PopupStrings

    /** The firmware the offer needs, or null when it needs none (e.g. in demo mode). */
    fun firmwareSystemType(options: Bundle): FirmwareManagerUtils.SystemType?

    data class PopupStrings(
        @StringRes val title: Int,
        @StringRes val message: Int,
        @StringRes val download: Int,
        @StringRes val cancel: Int
    )
}
