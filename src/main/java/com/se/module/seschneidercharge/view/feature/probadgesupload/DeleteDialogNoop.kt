/*
 * Function object taking no arguments that does nothing and returns Unit.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

private object DeleteDialogNoop : () -> Unit {
    override fun invoke() = Unit
}
