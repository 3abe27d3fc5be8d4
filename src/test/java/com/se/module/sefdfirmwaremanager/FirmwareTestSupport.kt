package com.se.module.sefdfirmwaremanager

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.sefdfirmwaremanager.fragment.FirmwareManagerViewModel
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM
import com.se.module.sefdfirmwaremanager.service.DownloadService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * The firmware server stand-in for the tests, and what a phone does that Robolectric leaves to the test:
 * running started services, disk space.
 */
object FirmwareTestSupport {

    lateinit var server: FirmwareServer

    /** The folder the server serves: a copy of the test data, restored after each test. */
    val served: File = File(System.getProperty("java.io.tmpdir"), "firmware-server-${ProcessHandle.current().pid()}")

    private fun copyTestData() {
        served.deleteRecursively()
        File(javaClass.getResource("/sefdfirmwaremanager/server")!!.toURI()).copyRecursively(served)
    }

    /** Before the Application starts (a test class's @BeforeClass): the server and the app's setting for it. */
    fun startServer() {
        copyTestData()
        server = FirmwareServer(served)
        System.setProperty(FirmwareEnv.BASE_URL_SETTING, server.baseUrl)
        // An earlier test class in this sandbox has started the app (and its catalog load) already.
        if (ModuleSingletonMaster.getInstance().applicationContext != null) ModuleSingletonFWM.instance = null
    }

    fun stopServer() {
        server.close()
        System.clearProperty(FirmwareEnv.BASE_URL_SETTING)
        served.deleteRecursively()
    }

    /** After each test: the next start loads the catalog anew, with no firmware on the phone. */
    fun reset() {
        ModuleSingletonFWM.instance = null
        service = null
        ModuleSingletonFWM.getAssetDirectory()?.let { File(it, "fw-images").deleteRecursively() }
        copyTestData()
    }

    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitForCatalog() = waitUntil("the catalog") { FirmwareManagerViewModel.getFirmwareList().size == 2 }

    private var service: ServiceController<DownloadService>? = null

    /** Hands the services the app started to the one DownloadService, as Android does. */
    fun runStartedServices(): List<Intent> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000)
        val intents = generateSequence { shadowOf(app).nextStartedService }.toList()
        intents.forEach { intent ->
            service = service?.withIntent(intent)?.startCommand(0, 0)
                ?: Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 0)
        }
        return intents
    }

    fun firmwareFile(system: String, version: String, name: String) =
        File(ModuleSingletonFWM.getAssetDirectory(), "fw-images/$system/$version/$name")

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
