/*
 * Callback that navigates to a page by using its name as the route string.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class NavigateToRoute(private val scope: PageScope) : (NavRoutePage) -> Unit {
    override fun invoke(page: NavRoutePage) {
        scope.navController.navigate(page.name)
    }
}
