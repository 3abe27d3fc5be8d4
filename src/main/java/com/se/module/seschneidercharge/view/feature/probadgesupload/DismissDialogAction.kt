package com.se.module.seschneidercharge.view.feature.probadgesupload

private class DismissDialogAction(
    /** Sets the visibility state of the dialog. */
    private val showDialog: (Boolean) -> Unit
) : () -> Unit {
    /**
     * Always passes false, so this action never makes the dialog visible.
     */
    override fun invoke() { showDialog.invoke(false) }
}
