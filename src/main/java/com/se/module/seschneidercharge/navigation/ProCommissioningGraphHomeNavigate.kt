/*
 * Navigates to any page the home screen asks for, using the enum constant's name as the route
 * string.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class ProCommissioningGraphHomeNavigate(private val pageScope: PageScope) :
    (NavRoutePage) -> Unit {
    override fun invoke(page: NavRoutePage) {
        pageScope.navController.navigate(page.name)
    }

}
