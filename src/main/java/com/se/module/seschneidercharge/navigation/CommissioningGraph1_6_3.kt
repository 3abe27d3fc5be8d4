/*
 * Opens the QR code scan destination when invoked, with no arguments and default navigation
 * options.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class CommissioningGraph1_6_3(
    private val scope: PageScope,
) : Function0<Unit> {
    override fun invoke() {
        scope.navController.navigate("SCAN_QR_CODE")
    }
}
