/*
 * Offers two choices and passes each to the caller: connecting a device runs onSelectProFlow, and
 * Wi-Fi configuration runs onSelectProDpFlow.
 */
package com.se.module.seschneidercharge.view.feature.pro_choose_commissioning_type

import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope

/** Commission a charger at hand, or configure one of the cloud's sites. */
@Composable
fun ProChooseCommissioningTypePage(scope: PageScope, onSelectProFlow: () -> Unit, onSelectProDpFlow: () -> Unit) =
    scope.Page(R.string.seschneidercharge_choose_commissioning_title) {
        // The page holds no state of its own; what each choice starts is left to the caller's
        // callbacks.
        PageButton(R.string.seschneidercharge_connect_device, onSelectProFlow)
        PageButton(R.string.seschneidercharge_wifi_configuration, onSelectProDpFlow)
    }
