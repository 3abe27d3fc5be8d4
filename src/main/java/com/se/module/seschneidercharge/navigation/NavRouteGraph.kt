/*
 * Enumerates three navigation graph identifiers: commissioning and two pro flows.
 */
package com.se.module.seschneidercharge.navigation

enum class NavRouteGraph {
    COMMISSIONING,
    PRO_FLOW,
    PRO_DP_FLOW
}
