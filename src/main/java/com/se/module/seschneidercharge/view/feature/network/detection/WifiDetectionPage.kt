/*
 * Shows the chosen connection media type by its enum name, and returns to the previous page when
 * the user continues.
 */
package com.se.module.seschneidercharge.view.feature.network.detection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.data.entity.ConnectivityMediaType
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope

/** The media the charger connects through. */
@Composable
fun WifiDetectionPage(scope: PageScope, contentPadding: PaddingValues?, selectedMediaType: ConnectivityMediaType) =
    scope.Page(R.string.seschneidercharge_media_detection) {
        Text(selectedMediaType.name)
        // Continue pops the back stack through the scope's nav controller instead of a passed
        // action, so it goes back to whichever page opened this one.
        PageButton(R.string.seschneidercharge_wifi_detection_dialog_continue) { scope.navController.popBackStack() }
    }
