/*
 * Callback that pushes the EDIT_PRODUCT_INFO route onto the scope's navigation controller.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class NavigateToEditProductInfo(private val scope: PageScope) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("EDIT_PRODUCT_INFO")
    }
}
