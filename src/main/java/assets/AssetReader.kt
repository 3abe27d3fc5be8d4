package assets

import android.content.Context

/** Reads a file of the app's assets. */
object AssetReader {
    @JvmStatic
    fun readAsset(context: Context, name: String): ByteArray = context.assets.open(name).use { it.readBytes() }
}
