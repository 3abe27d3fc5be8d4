/*
 * A shared click callback that does nothing when invoked.
 */
package com.se.module.seschneidercharge.view.feature.probadgesupload

internal object RenameConformDialogNoOp : () -> Unit {
    override fun invoke() {}
}
