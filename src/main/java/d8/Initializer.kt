package d8

import android.content.Context

/** Work the Application runs once at start, in order of priority. */
interface Initializer {
    fun priority(): Int

    fun create(context: Context)
}
