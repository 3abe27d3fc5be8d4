package com.se.module.seconstants.feedback

/** How the feedback form ended. */
enum class SEFeedbackStatus {
    COMPLETED,
    POSTPONED,
    ABORTED
}
