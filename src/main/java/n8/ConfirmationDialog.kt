package n8

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.se.module.sesolar.databinding.SesolarSetAlertDialogBinding
import dialog.AlertDialogModel

/** An alert with the module's title and message layout, and an optional content view below them. */
class ConfirmationDialog(context: Context, title: CharSequence?, message: CharSequence?, content: View?) : AlertDialog(context) {
    init {
        val binding = SesolarSetAlertDialogBinding.inflate(LayoutInflater.from(context))
        binding.model = AlertDialogModel(title, message)
        content?.let { binding.contentRootLayout.addView(it) }
        setView(binding.root)
    }
}
