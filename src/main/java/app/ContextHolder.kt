package app

import android.content.Context

/** Gives the use cases the application context. */
class ContextHolder(val context: Context)
