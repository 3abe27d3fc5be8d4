package com.se.module.seesetuptoolkit.dialogs.callbacks;

/**
 * Answers of a two-button dialog: accept, cancel, or back out of it.
 */
public interface OnTwoButtonCallback {
    void buttonAcceptPressed();

    void buttonCancelPressed();

    void onBackPressed();
}
