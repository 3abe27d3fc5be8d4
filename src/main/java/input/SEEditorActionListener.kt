/*
 * Hides the soft keyboard on the Done action and consumes that action, while every other action
 * passes through.
 */
package input

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/** "Done" on the keyboard closes it. */
class SEEditorActionListener(private val view: TextView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves any other action to the view's default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        (view.context.getSystemService(InputMethodManager::class.java))?.hideSoftInputFromWindow(view.windowToken, 0)
        return true
    }
}
