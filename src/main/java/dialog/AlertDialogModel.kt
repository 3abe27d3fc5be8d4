package dialog

/** Title and message of the module's alert dialog layout. */
class AlertDialogModel(@JvmField val title: CharSequence?, @JvmField val message: CharSequence?)
