/*
 * Checks two small inverter helpers: that the Modbus CRC is written into a frame in place, and
 * that the positive answer to a disconnect dialog finishes the activity.
 */
package com.se.module.seinverteriec

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.se.module.seinverteriec.components.ModbusCrcCalculator
import com.se.module.seinverteriec.ui.DisconnectListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InverterHelpersTest {

    @Test
    fun modbusFrameGetsItsCrcLowByteFirst() {
        // Read 10 holding registers from address 0 of unit 1: the CRC is 0xCDC5.
        val frame = byteArrayOf(1, 3, 0, 0, 0, 10, 0, 0)
        ModbusCrcCalculator.getInstance().append(frame)
        assertArrayEquals(byteArrayOf(1, 3, 0, 0, 0, 10, 0xC5.toByte(), 0xCD.toByte()), frame)
    }

    @Test
    fun disconnectAnswerLeavesTheScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = AlertDialog.Builder(activity).create()
        DisconnectListener(activity, 4).onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }
}
