/*
 * Opens product-info editing by navigating to a fixed string route, which must be registered in
 * the graph.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class ProCommissioningGraphHomeEditProduct(private val pageScope: PageScope) :
    () -> Unit {
    override fun invoke() {
        pageScope.navController.navigate("EDIT_PRODUCT_INFO")
    }
}
