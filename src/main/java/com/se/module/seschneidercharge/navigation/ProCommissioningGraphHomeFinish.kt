/*
 * Finish action for the home page. Its outcome depends on a flag fixed when the object is built.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class ProCommissioningGraphHomeFinish(
    private val tokenStatus: Boolean,
    private val pageScope: PageScope,
    private val onFinish: () -> Unit
) :
    () -> Unit {
    override fun invoke() {
        // When tokenStatus is true it only pops the back stack. Otherwise the caller's onFinish
        // runs and nothing is popped here.
        if (tokenStatus) {
            pageScope.navController.popBackStack()
        } else {
            onFinish()
        }
    }
}
