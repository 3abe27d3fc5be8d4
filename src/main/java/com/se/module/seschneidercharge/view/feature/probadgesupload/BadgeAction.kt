package com.se.module.seschneidercharge.view.feature.probadgesupload

/**
 * Actions that can be performed on a badge
 */
sealed class BadgeAction {
    
    /**
     * Sealed with no state, so an exhaustive `when` needs no else.
     */
    object Rename : BadgeAction()
    
    object Delete : BadgeAction()
}
