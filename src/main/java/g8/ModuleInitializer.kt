/*
 * Runs a module's app-level setup as an Initializer at a given priority: create gets the module
 * from the provider, calls onCreateApp, then reports a rooted phone.
 */
package g8

import android.app.Application
import android.content.Context
import com.se.module.seesetuptoolkit.modulesingleton.ModuleInterface
import com.se.module.seesetuptoolkit.modulesingleton.ModuleRooted
import com.valvador.configelec.model.usecase.IsPhoneRooted
import d8.Initializer

/** Starts a module singleton with the app, and tells it when the phone is rooted. */
open class ModuleInitializer(
    private val priority: Int,
    private val application: Application,
    private val moduleProvider: () -> ModuleInterface,
    private val isPhoneRooted: IsPhoneRooted
) : Initializer {

    override fun priority(): Int = priority

    override fun create(context: Context) {
        val module = moduleProvider()
        module.onCreateApp(application)
        // Only modules that also implement ModuleRooted are told; all others are skipped.
        if (isPhoneRooted.isRooted) (module as? ModuleRooted)?.onRootedPhone()
    }
}
