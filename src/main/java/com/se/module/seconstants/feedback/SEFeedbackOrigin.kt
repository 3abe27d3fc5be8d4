package com.se.module.seconstants.feedback

/** What asked for the feedback form. */
enum class SEFeedbackOrigin {
    EVENT,
    USER
}
