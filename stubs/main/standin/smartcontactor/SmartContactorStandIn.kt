/*
 * Stand-in for a smart contactor (a BLE device), behind RxAndroidBle's device and connection
 * interfaces (BtpCoapStandIn: BTP and the CoAP server). It advertises the BTP service with its QR
 * reference, serves the device's REST resources and keeps what it is sent: server settings, output
 * state and automatic mode, uploaded firmware files the commands it was asked to run; it refuses the
 * commands it is told to.
 */
package standin.smartcontactor

import com.welvibex.coap.btp.client.reference.BtpUUIDNetworkReference
import crc.Crc16Table
import fr.odonata.surf.coapclient.CoAPResponse.Code
import org.json.JSONObject
import standin.BtpCoapStandIn
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

class SmartContactorStandIn(
    mac: String,
    val reference: String,
    val serial: String,
    val deviceType: String = "SMARTCT"
) : BtpCoapStandIn(mac, BtpUUIDNetworkReference.COAP_BTP_PRIMARY_SERVICE_UUID.toUuid()) {

    /** What the device keeps. */
    @Volatile var outputState = "AUTO"
    @Volatile var autoMode = true
    val settings = JSONObject().put("id", "DEFAULT_SETTINGS_ID").put("name", "Smart contactor $serial")
        .put("baudrate", 19200).put("stopBits", 1)
    val firmware = ConcurrentHashMap<String, ByteArray>()
    val commands = CopyOnWriteArrayList<String>()
    /** Names of the commands the device refuses (answered FAILED). */
    val refusedCommands = CopyOnWriteArraySet<String>()

    val qrCode get() = "https://go2se.com/ref=$reference/sn=$serial/devType=$deviceType"

    override fun getName() = "SmartCT $serial"

    override fun resource(method: Int, path: List<String>, body: ByteArray): Triple<Code, ByteArray, String?> {
        val path = path.dropWhile { it == "em-edm" }
        fun json(o: JSONObject) = Triple(Code.CONTENT, o.toString().toByteArray(), null)
        val changed = Triple(Code.CHANGED, ByteArray(0), null)
        return when {
            method == GET && path == listOf("metadata") -> json(JSONObject().put("id", serial).put("firmwareVersion", "1.0.0"))
            method == GET && path.size == 2 && path[0] == "settings" && path[1] == settings.getString("id") -> json(settings)
            method == GET && path == listOf("outputs", "state") -> json(JSONObject().put("state", outputState).put("autoMode", autoMode))
            method == PUT && path == listOf("outputs", "state") -> {
                outputState = JSONObject(String(body)).getString("state")
                autoMode = outputState == "AUTO"
                changed
            }
            method == PUT && path == listOf("outputs", "auto-mode") -> {
                autoMode = true
                outputState = "AUTO"
                changed
            }
            method == POST && path.size == 2 && path[0] == "firmware" -> {
                firmware[path[1]] = body
                Triple(Code.CREATED, ByteArray(0), "firmware/${path[1]}")
            }
            method == POST && path == listOf("commands") -> {
                val command = JSONObject(String(body))
                val name = command.getString("name")
                val module = command.optString("module").takeIf { !command.isNull("module") }
                commands.add(listOfNotNull(name, module).joinToString(" "))
                val failed = name in refusedCommands || name == "install" && (module == null || !firmware.containsKey(module))
                json(command.put("id", commands.size.toString()).put("status", if (failed) "FAILED" else "DONE").put("running", name != "install"))
            }
            else -> Triple(Code.NOT_FOUND, ByteArray(0), null)
        }
    }

    override val manufacturerData: ByteArray = run {
        val ref = "ref=$reference/sn=$serial".toByteArray()
        val table = Crc16Table(0xA001).table
        var crc = 0xFFFF
        ref.forEach { crc = table[(crc xor it.toInt()) and 0xFF] xor (crc shr 8) }
        var sum = 0
        ref.forEach { sum = ((sum shl 1) + it) and 0xFFFF }
        byteArrayOf(crc.toByte(), (crc shr 8).toByte(), sum.toByte(), (sum shr 8).toByte()) + deviceType.toByteArray()
    }
}
