/*
 * Collects the rating and the comment and hands the outcome to SEFeedback, which passes it to the
 * waiting caller.
 */
package com.se.module.sefeedback

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.se.module.seconstants.feedback.SEFeedbackStatus
import com.valvador.ConfigElec.R

/** The feedback form: a rating from 0 to 10 and a comment; Send, Later, or back to leave. */
class SEFeedbackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sefeedback_activity_form)
        val rating = findViewById<SeekBar>(R.id.feedbackRating)
        val comment = findViewById<EditText>(R.id.feedbackComment)
        findViewById<Button>(R.id.feedbackSend).setOnClickListener {
            // The rating is the seek bar's position, and the comment is read as typed, possibly
            // empty.
            end(SEFeedbackStatus.COMPLETED, SEFeedback.SEFeedbackItem(rating.progress, comment.text.toString()))
        }
        findViewById<Button>(R.id.feedbackLater).setOnClickListener { end(SEFeedbackStatus.POSTPONED, null) }
        // This callback replaces the default back handling, so back reports ABORTED before
        // closing.
        onBackPressedDispatcher.addCallback(this) { end(SEFeedbackStatus.ABORTED, null) }
    }

    private fun end(status: SEFeedbackStatus, item: SEFeedback.SEFeedbackItem?) {
        // SEFeedback.finish clears its pending request, so only the first end of a form reaches
        // the caller.
        SEFeedback.finish(SEFeedback.SEFeedbackResult(status, item))
        finish()
    }
}
