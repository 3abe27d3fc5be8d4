package input

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import com.solrivex.custom.SEInputEditText

/** The keyboard's connection to the field: editing only, no text is handed out for extraction. */
class SEInputConnection(view: SEInputEditText) : BaseInputConnection(view, true) {
    override fun getExtractedText(request: ExtractedTextRequest?, flags: Int): ExtractedText? = null
}
