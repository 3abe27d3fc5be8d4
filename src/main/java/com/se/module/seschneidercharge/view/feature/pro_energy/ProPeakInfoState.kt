/*
 * Models loading peak controller subscription info as a closed set of parcelable states, so it can
 * be saved to a Bundle and restored.
 */
package com.se.module.seschneidercharge.view.feature.pro_energy

import android.os.Parcelable
import com.se.module.seschneidercharge.model.ErrorCause
import com.se.module.seschneidercharge.model.entity.PeakControllerSubscription
import kotlinx.parcelize.Parcelize

sealed interface ProPeakInfoState: Parcelable {
    
    @Parcelize
    object NotStarted: ProPeakInfoState

    @Parcelize
    object Loading: ProPeakInfoState

    /**
     * Success carries the loaded subscription, and Error carries its cause.
     */
    @Parcelize
    data class Success(val peakSubscription: PeakControllerSubscription): ProPeakInfoState
    
    @Parcelize
    data class Error(val cause: ErrorCause): ProPeakInfoState
}
