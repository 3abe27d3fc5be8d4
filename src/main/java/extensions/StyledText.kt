/*
 * Formats a string resource with text arguments, then colors and bolds the arguments flagged true.
 */
package extensions

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * The string formatted with the arguments; each argument flagged true is shown bold in the color.
 */
fun styledText(
    @StringRes text: Int,
    @ColorRes color: Int,
    context: Context,
    vararg args: Pair<String, Boolean>
): CharSequence {
    val formatted = context.getString(text, *args.map { it.first }.toTypedArray())
    val spannable = SpannableString(formatted)
    // Only the first occurrence of each flagged argument in the formatted text is styled; an
    // argument that is not found is left plain.
    args.filter { it.second }.forEach { (arg, _) ->
        val start = formatted.indexOf(arg)
        if (start >= 0) {
            val end = start + arg.length
            // Exclusive spans do not spread to text inserted at their edges.
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}
