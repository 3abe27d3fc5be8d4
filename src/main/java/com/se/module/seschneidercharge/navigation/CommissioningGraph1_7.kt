package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.network.qrcode.QRCodeScanPage

internal class CommissioningGraph1_7(
    private val scope: PageScope,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Only the scope is given; this destination supplies no navigation callbacks.
        QRCodeScanPage(
            scope = scope,
            contentPadding = null,
            composer,
        )
    }
}
