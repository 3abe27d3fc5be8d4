package com.se.module.sefeedback

import android.content.Context
import android.content.Intent
import com.bugfender.sdk.Bugfender
import com.se.module.sefeedback.model.bugfender.SEBugfenderFormData

/**
 * The in-app feedback form. runFeedbackFlow opens the form (SEFeedbackActivity) and gives its
 * outcome to onResult once the user sends it, postpones it or leaves it. A sent
 * form also goes to Bugfender: its origin and rating as the subject, the comment as the message.
 */
object SEFeedback {

    data class SEFeedbackItem(val rating: Int, val comment: String)

    data class SEFeedbackResult(
        val feedbackStatus: com.se.module.seconstants.feedback.SEFeedbackStatus?,
        val feedbackItem: SEFeedbackItem?
    )

    internal var pending: Pair<SEBugfenderFormData, (Result<SEFeedbackResult>) -> Unit>? = null

    fun runFeedbackFlow(context: Context, formData: SEBugfenderFormData, onResult: (Result<SEFeedbackResult>) -> Unit) {
        pending = formData to onResult
        context.startActivity(
            Intent(context, SEFeedbackActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    internal fun finish(result: SEFeedbackResult) {
        val (formData, callback) = pending ?: return
        pending = null
        result.feedbackItem?.let { Bugfender.sendUserFeedback("${formData.origin} feedback, rating ${it.rating}/10", it.comment) }
        callback(Result.success(result))
    }
}
