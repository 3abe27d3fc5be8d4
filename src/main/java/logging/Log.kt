package logging

import android.util.Log

enum class Level(val priority: Int) {
    DEBUG(Log.DEBUG),
    ERROR(Log.ERROR)
}

/** Logs the message under the caller's class name. */
inline fun Any.log(level: Level = Level.DEBUG, message: () -> String) {
    Log.println(level.priority, javaClass.simpleName, message())
}
