/*
 * Callback handed to the login page. It calls navigate with the FIRMWARE_CHECK_UP route and
 * options built from the same scope.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

/** 导航到固件检查页：清空整个返回栈后进入固件检查 */
internal class NavigateFirmwareCheck(
    private val scope: PageScope
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate(
            "FIRMWARE_CHECK_UP",
            FirmwareCheckOptions(scope)
        )
    }
}
