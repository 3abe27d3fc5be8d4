/*
 * Four small dialogs collect a value and hand it to a listener only through OK, or, for the option
 * picker, through a tap on a choice. Their setters only store values. InputDialog and
 * DatePickerDialog copy those values into their widgets in show, so they must be set before show,
 * while TimePickerDialog writes into its pickers at once.
 */
package dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.se.module.sesolar.databinding.SesolarDialogTextInputBinding
import com.solrivex.parser.model.Option

/* The quick-settings pickers: plain alert dialogs whose OK button hands the choice to a listener. */

/** A text field with a hint, an input type and a length limit. */
class InputDialog(context: Context, title: String) : AlertDialog(context) {
    /**
     * Read in show, so changes must be made before the dialog is shown.
     */
    class Config {
        var maxLength = 0
        var hint: String? = null
        var inputType = 0
        var value: String = ""
        var max = 0
        var min = 0
    }

    interface Listener {
        fun onChanged(text: String)
        fun onConfirm(text: String)
    }

    /**
     * Also installs the listener as the dialog's own dismiss listener.
     */
    var dismissListener: DialogInterface.OnDismissListener? = null
        set(value) {
            field = value
            setOnDismissListener(value)
        }
    var config = Config()
    private var listener: Listener? = null
    private val binding = SesolarDialogTextInputBinding.inflate(LayoutInflater.from(context))

    init {
        setTitle(title)
        setView(binding.root)
        binding.clearTextImg.setOnClickListener { binding.inputEditText.text?.clear() }
        // Every edit, including the value placed in show, goes to onChanged.
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener?.onChanged(s?.toString().orEmpty())
            }
        })
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            listener?.onConfirm(binding.inputEditText.text.toString())
        }
    }

    fun setInputListener(listener: Listener) {
        this.listener = listener
    }

    override fun show() {
        binding.inputWrapper.hint = config.hint
        binding.inputEditText.inputType = config.inputType
        // This filter replaces any other filters on the field.
        binding.inputEditText.filters = arrayOf(InputFilter.LengthFilter(config.maxLength))
        // The value is set after the filter, so a longer value is cut to maxLength.
        binding.inputEditText.setText(config.value)
        super.show()
    }
}

/** One choice among options, starting at [selectedIndex]. */
class OptionPickerDialog(context: Context, title: String) : AlertDialog.Builder(context) {
    fun interface SelectionListener {
        fun onSelected(option: Option?)
    }

    /**
     * Compared with each Option's index field, not with its position in the list.
     */
    var selectedIndex: Short = 0
    private var options: MutableList<Option> = mutableListOf()
    private var listener: SelectionListener? = null
    private var dialog: AlertDialog? = null

    init {
        setTitle(title)
    }

    fun setOptions(options: MutableList<Option>) {
        this.options = options
    }

    fun setSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }

    override fun show(): AlertDialog {
        // The checked row is the first option whose index equals selectedIndex; with no match,
        // indexOfFirst gives -1 and no row is checked. A tap reports the option and closes the
        // dialog.
        setSingleChoiceItems(options.map { it.label }.toTypedArray(), options.indexOfFirst { it.index == selectedIndex }) { d, which ->
            listener?.onSelected(options[which])
            d.dismiss()
        }
        return super.show().also { dialog = it }
    }
}

/** Year, month (1 to 12) and day. */
class DatePickerDialog(context: Context, title: String) : AlertDialog(context) {
    fun interface DateListener {
        fun onDateSet(year: Int, month: Int, day: Int)
    }

    private val picker = DatePicker(context)
    /**
     * These defaults are used until the setters run: day 1 of month 1 of year 2000.
     */
    private var year = 2000
    private var month = 1
    private var day = 1
    private var listener: DateListener? = null

    init {
        setTitle(title)
        setView(picker)
        // DatePicker months are 0-based, so +1 gives the listener 1 to 12.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            listener?.onDateSet(picker.year, picker.month + 1, picker.dayOfMonth)
        }
    }

    fun setYear(year: Int) { this.year = year }
    fun setMonth(month: Int) { this.month = month }
    fun setDay(day: Int) { this.day = day }
    fun setDateListener(listener: DateListener) { this.listener = listener }

    override fun show() {
        // Converts back to the picker's 0-based month.
        picker.updateDate(year, month - 1, day)
        super.show()
    }
}

/** Hour, minute and second. */
class TimePickerDialog(context: Context, title: String) : AlertDialog(context) {
    fun interface TimeListener {
        fun onTimeSet(hour: Int, minute: Int, second: Int)
    }

    /**
     * Pickers for hour 0 to 23, minute 0 to 59 and second 0 to 59, side by side in a horizontal
     * LinearLayout.
     */
    private val pickers = listOf(23, 59, 59).map { NumberPicker(context).apply { minValue = 0; maxValue = it } }
    private var listener: TimeListener? = null

    init {
        setTitle(title)
        setView(LinearLayout(context).apply { pickers.forEach { addView(it) } })
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            listener?.onTimeSet(pickers[0].value, pickers[1].value, pickers[2].value)
        }
    }

    /**
     * These setters write straight into the pickers, so they take effect even after show.
     */
    fun setHour(hour: Int) { pickers[0].value = hour }
    fun setMinute(minute: Int) { pickers[1].value = minute }
    fun setSecond(second: Int) { pickers[2].value = second }
    fun setTimeListener(listener: TimeListener) { this.listener = listener }
}
