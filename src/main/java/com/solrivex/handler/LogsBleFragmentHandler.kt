/*
 * Runs a sequential download of selected inverter history records over BLE and writes each one as
 * a CSV file into a user-chosen document tree. A fixed list of record items pairs a title resource
 * with a handler set up by command code, and carries observable selection, progress and status
 * fields for data binding. startNextItem picks the next selected NOT_STARTED item on a new thread
 * and marks it IN_PROGRESS. It then calls startRecording, which starts that handler and registers
 * this object with BleCallbackHub. Each BLE callback acts on the enabled IN_PROGRESS item, sets a
 * final status and moves on until onFinished.
 */
package com.solrivex.handler

import android.content.Context
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.documentfile.provider.DocumentFile
import com.se.module.sesolar.R
import com.solrivex.ble.BleErrorCodes
import ma.BleAppData
import oa.BleCallbackHub
import wa.AuxiliaryRecordHandler
import wa.BaseHandler
import wa.DailyEnergyHandler
import wa.FaultHistoryHandler
import wa.PeriodHistoryHandler
import wa.RunRecordHandler
import wa.YearlyEnergyHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * context and outputUri must be set before data arrives: onDataReceived dereferences context with
 * !! and fails the item when outputUri is null.
 */
class LogsBleFragmentHandler(val callback: Callback2) :
    BaseHandler.HistoryActions, BleCallbackHub.Callback {

    /**
     * Set to true when a progress, not-available or startRecording call finds no item IN_PROGRESS;
     * nothing here resets it to false.
     */
    @JvmField
    val isDownloadCompleted = ObservableBoolean()
    /**
     * Both flags are recomputed only by updateSelectionFlags, not when an item's enabled flag
     * changes on its own.
     */
    val allEnabled = ObservableBoolean()
    val anyEnabled = ObservableBoolean()

    /**
     * Status starts NOT_STARTED, moves to IN_PROGRESS, then to one of NOT_AVAILABLE, FAILED or
     * COMPLETED. No code here sets it back, so a finished item is skipped by later startNextItem
     * calls.
     */
    inner class RecordState {
        @JvmField
        val progress = ObservableInt()

        @JvmField
        var status: ObservableField<State?> = ObservableField(State.NOT_STARTED)
    }

    interface Callback2 {
        fun onStorageUnavailable()
        fun onProgressChanged(progress: Int)
        fun onFinished()
    }

    enum class State {
        NOT_STARTED, IN_PROGRESS, NOT_AVAILABLE, FAILED, COMPLETED
    }

    inner class RecordItem(@JvmField val titleRes: Int, @JvmField val recordHandler: BaseHandler) {
        @JvmField
        val enabled = ObservableBoolean()
        @JvmField
        val state: ObservableField<RecordState> = ObservableField(RecordState())

        fun getHandler() = this@LogsBleFragmentHandler

        /**
         * Returns null while context is unset; otherwise removes every space, so a title "A B"
         * yields "AB" for use in the file name.
         */
        fun getTitle(): String? {
            val string = context?.getString(titleRes) ?: return null
            return string.replace(" ", "")
        }
    }

    @JvmField
    var context: Context? = null
    var outputUri: Uri? = null
    val items = ArrayList<RecordItem>()

    /**
     * Builds 31 items in display order: fault (16) and event (32) records, which share
     * FaultHistoryHandler, then power curve (PeriodHistoryHandler 0), daily, monthly
     * (PeriodHistoryHandler 1) and yearly energy, then seven auxiliary records with codes 97 to
     * 103, then eighteen run records.
     */
    init {
        val faultRecordHandler = FaultHistoryHandler(this)
        faultRecordHandler.commandCode = 16
        items.add(RecordItem(R.string.sesolar__FAULT_INFORMATION, faultRecordHandler))

        val eventRecord = FaultHistoryHandler(this)
        eventRecord.commandCode = 32
        items.add(RecordItem(R.string.sesolar__EVENT_RECORD, eventRecord))

        items.add(
            RecordItem(
                R.string.sesolar__POWER_CURVE_RECORD,
                PeriodHistoryHandler(this, 0)
            )
        )
        items.add(
            RecordItem(
                R.string.sesolar__DAILY_ENERGY_RECORD,
                DailyEnergyHandler(this)
            )
        )
        items.add(
            RecordItem(
                R.string.sesolar__MONTHLY_ENERGY_RECORD,
                PeriodHistoryHandler(this, 1)
            )
        )
        items.add(RecordItem(R.string.sesolar__YEARLY_ENERGY_RECORD, YearlyEnergyHandler(this)))

        var auxiliaryRecord1 = AuxiliaryRecordHandler(this)
        auxiliaryRecord1.commandCode = 97
        items.add(
            RecordItem(
                R.string.sesolar_dsp_auxiliary_record_1_1000, auxiliaryRecord1
            )
        )

        var auxiliaryRecord2 = AuxiliaryRecordHandler(this)
        auxiliaryRecord2.commandCode = 98
        items.add(
            RecordItem(
                R.string.sesolar_dsp_auxiliary_record_1001_2000, auxiliaryRecord2
            )
        )

        var auxiliaryRecord3 = AuxiliaryRecordHandler(this)
        auxiliaryRecord3.commandCode = 99
        items.add(
            RecordItem(
                R.string.sesolar_dsp_auxiliary_record_2001_3000, auxiliaryRecord3
            )
        )

        var auxiliaryRecord4 = AuxiliaryRecordHandler(this)
        auxiliaryRecord4.commandCode = 100
        items.add(
            RecordItem(
                R.string.sesolar_dsp_auxiliary_record_3001_4000, auxiliaryRecord4
            )
        )

        var auxiliaryRecord5 = AuxiliaryRecordHandler(this)
        auxiliaryRecord5.commandCode = 101
        items.add(
            RecordItem(
                R.string.sesolar_dsp_auxiliary_record_4001_5000, auxiliaryRecord5
            )
        )

        var auxiliaryRecord6 = AuxiliaryRecordHandler(this)
        auxiliaryRecord6.commandCode = 102
        items.add(
            RecordItem(
                R.string.sesolar_dsp_auxiliary_record_5001_6000, auxiliaryRecord6
            )
        )

        var auxiliaryRecord7 = AuxiliaryRecordHandler(this)
        auxiliaryRecord7.commandCode = 103
        items.add(
            RecordItem(
                R.string.sesolar_dsp_auxiliary_record_6001_7000, auxiliaryRecord7
            )
        )

        var runRecord1 = RunRecordHandler(this)
        runRecord1.commandCode = 80
        items.add(RecordItem(R.string.sesolar_run_records_1_1000, runRecord1))

        var runRecord2 = RunRecordHandler(this)
        runRecord2.commandCode = 81
        items.add(RecordItem(R.string.sesolar_run_records_1001_2000, runRecord2))

        var runRecord3 = RunRecordHandler(this)
        runRecord3.commandCode = 82
        items.add(RecordItem(R.string.sesolar_run_records_2001_3000, runRecord3))

        var runRecord4 = RunRecordHandler(this)
        runRecord4.commandCode = 83
        items.add(RecordItem(R.string.sesolar_run_records_3001_4000, runRecord4))

        var runRecord5 = RunRecordHandler(this)
        runRecord5.commandCode = 84
        items.add(RecordItem(R.string.sesolar_run_records_4001_5000, runRecord5))

        var runRecord6 = RunRecordHandler(this)
        runRecord6.commandCode = 85
        items.add(RecordItem(R.string.sesolar_run_records_5001_6000, runRecord6))

        var runRecord7 = RunRecordHandler(this)
        runRecord7.commandCode = 86
        items.add(RecordItem(R.string.sesolar_run_records_6001_7000, runRecord7))

        var runRecord8 = RunRecordHandler(this)
        runRecord8.commandCode = 87
        items.add(RecordItem(R.string.sesolar_run_records_7001_8000, runRecord8))

        var runRecord9 = RunRecordHandler(this)
        runRecord9.commandCode = 88
        items.add(RecordItem(R.string.sesolar_run_records_8001_9000, runRecord9))

        var runRecord10 = RunRecordHandler(this)
        runRecord10.commandCode = 89
        items.add(RecordItem(R.string.sesolar_run_records_9001_10000, runRecord10))

        var runRecord11 = RunRecordHandler(this)
        runRecord11.commandCode = 90
        items.add(RecordItem(R.string.sesolar_run_records_10001_11000, runRecord11))

        var runRecord12 = RunRecordHandler(this)
        runRecord12.commandCode = 91
        items.add(RecordItem(R.string.sesolar_run_records_11001_12000, runRecord12))

        var runRecord13 = RunRecordHandler(this)
        runRecord13.commandCode = 92
        items.add(RecordItem(R.string.sesolar_run_records_12001_13000, runRecord13))

        var runRecord14 = RunRecordHandler(this)
        runRecord14.commandCode = 93
        items.add(RecordItem(R.string.sesolar_run_records_13001_14000, runRecord14))

        var runRecord15 = RunRecordHandler(this)
        runRecord15.commandCode = 94
        items.add(RecordItem(R.string.sesolar_run_records_14001_15000, runRecord15))

        // Run record codes go from 80 to 94 for the first fifteen ranges, then continue at 65, 66
        // and 67 for the last three; the final range ends at 17280.
        var runRecord16 = RunRecordHandler(this)
        runRecord16.commandCode = 65
        items.add(RecordItem(R.string.sesolar_run_records_15001_16000, runRecord16))

        var runRecord17 = RunRecordHandler(this)
        runRecord17.commandCode = 66
        items.add(RecordItem(R.string.sesolar_run_records_16001_17000, runRecord17))

        var runRecord18 = RunRecordHandler(this)
        runRecord18.commandCode = 67
        items.add(RecordItem(R.string.sesolar_run_records_17001_17280, runRecord18))
    }

    /**
     * In this flow only one item is IN_PROGRESS at a time, so firstOrNull finds the item whose
     * progress to update. An item deselected while IN_PROGRESS is no longer found, and a progress
     * event with none active marks the download completed instead.
     */
    override fun onProgressUpdate(progress: Int) {
        val active = items.firstOrNull {
            it.enabled.get() && it.state.get()?.status?.get() == State.IN_PROGRESS
        }
        if (active == null) {
            isDownloadCompleted.set(true)
            return
        }
        active.state.get()?.progress?.set(progress)
    }

    /**
     * Example: with enabled flags true, false and the rest false, allEnabled is false and
     * anyEnabled is true; with all 31 set, both are true. An empty list would give true and false,
     * but init always adds items.
     */
    fun updateSelectionFlags() {
        var allTrue = true
        var anyTrue = false
        for (item in items) {
            allTrue = allTrue and item.enabled.get()
            anyTrue = anyTrue or item.enabled.get()
        }
        allEnabled.set(allTrue)
        anyEnabled.set(anyTrue)
    }

    /**
     * The device reported no data for the active record, so it is marked NOT_AVAILABLE and the
     * chain continues with the next selected item.
     */
    override fun onNotAvailable() {
        val active = items.firstOrNull {
            it.enabled.get() && it.state.get()?.status?.get() == State.IN_PROGRESS
        }
        if (active == null) {
            isDownloadCompleted.set(true)
            return
        }
        active.state.get()?.status?.set(State.NOT_AVAILABLE)
        startNextItem()
    }

    /**
     * With no item IN_PROGRESS the error is ignored and isDownloadCompleted is left unchanged.
     */
    override fun handleError(bleErrorCodes: BleErrorCodes) {
        val active = items.firstOrNull {
            it.enabled.get() && it.state.get()?.status?.get() == State.IN_PROGRESS
        } ?: return
        active.state.get()?.status?.set(State.FAILED)
        startNextItem()
    }

    /**
     * Data that arrives with no active item is ignored. Otherwise one final status is set and the
     * next item is started; the only path that returns without starting one is a missing
     * outputUri.
     */
    override fun onDataReceived(data: ByteArray?) {
        val active = items.firstOrNull {
            it.enabled.get() && it.state.get()?.status?.get() == State.IN_PROGRESS
        } ?: return
        try {
            if (data != null) {
                // Data the handler does not accept marks the item FAILED; a null payload counts as
                // NOT_AVAILABLE.
                if (active.recordHandler.matches(data)) {
                    val uri = outputUri
                    // Returns before startNextItem, so the remaining selected items stay
                    // NOT_STARTED until startNextItem is called again.
                    if (uri == null) {
                        callback.onStorageUnavailable()
                        active.state.get()?.status?.set(State.FAILED)
                        return
                    }

                    // A null tree document or a null context throws into the outer catch, which
                    // marks the item FAILED.
                    val root = DocumentFile.fromTreeUri(context!!, uri)!!
                    // The timestamp suffix is "_" plus 14 digits; if formatting throws, the name
                    // simply has no suffix.
                    val dateTime = try {
                        val calendar = Calendar.getInstance()
                        "_" + SimpleDateFormat(
                            "yyyyMMddHHmmss",
                            Locale.getDefault()
                        ).format(calendar.time)
                    } catch (e: Exception) {
                        ""
                    }

                    // Format is title, "_", device name, optional timestamp, ".csv". context was
                    // already dereferenced above, so getTitle yields a string here.
                    val filename =
                        active.getTitle() + "_" + BleAppData.getInstance().deviceName.get() + dateTime + ".csv"
                    val file = root.createFile("application/text", filename)
                    // COMPLETED is set only after saveTo returns; if saveTo throws, the catch
                    // marks the item FAILED.
                    if (file != null && file.exists()) {
                        active.recordHandler.saveTo(context!!, file)
                        active.state.get()?.status?.set(State.COMPLETED)
                    } else {
                        active.state.get()?.status?.set(State.FAILED)
                    }
                } else {
                    active.state.get()?.status?.set(State.FAILED)
                }
            } else {
                active.state.get()?.status?.set(State.NOT_AVAILABLE)
            }
        } catch (e: Exception) {
            active.state.get()?.status?.set(State.FAILED)
        }
        startNextItem()
    }

    /**
     * Callers must mark an item IN_PROGRESS first, as startNextItem does; otherwise this only sets
     * isDownloadCompleted.
     */
    override fun startRecording() {
        val first = items.firstOrNull {
            it.enabled.get() && it.state.get()?.status?.get() == State.IN_PROGRESS
        } ?: run {
            isDownloadCompleted.set(true)
            return
        }

        first.recordHandler.start()
        // Registering here routes later BLE callbacks for this record to this object's methods.
        BleCallbackHub.getInstance().listener = this
    }

    // Moves on to the next selected record off the calling thread
    fun startNextItem() {
        // Each call spawns a new thread, and onFinished and startRecording run there, not on the
        // caller's thread. Example with items 0 and 13 selected: the first call starts item 0, and
        // when item 0 ends the next call starts item 13. After that no selected NOT_STARTED item
        // remains, so onFinished fires.
        val thread = Thread {
            val next = items.firstOrNull {
                it.enabled.get() && (it.state.get()?.status?.get() == State.NOT_STARTED)
            }
            if (next == null) {
                callback.onFinished()
                return@Thread
            }

            // Items are taken in list order, so selected records download in the order init added
            // them.
            next.state.get()?.status?.set(State.IN_PROGRESS)
            startRecording()
        }
        thread.start()
    }

    /**
     * BLE errors take the same path as handleError: the item is marked FAILED, then the next item
     * starts.
     */
    override fun onBleError(errorCode: BleErrorCodes) {
        handleError(errorCode)
    }
}
