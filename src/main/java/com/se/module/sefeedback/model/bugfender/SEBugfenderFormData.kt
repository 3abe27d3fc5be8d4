package com.se.module.sefeedback.model.bugfender

import com.se.module.seconstants.feedback.SEFeedbackOrigin

/** What the feedback form is opened with: its origin, and whether a good rating leads to the store. */
data class SEBugfenderFormData(val origin: SEFeedbackOrigin, val storeFlowEnabled: Boolean)
